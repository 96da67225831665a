package unnamed;

import java.util.List;

/** A font family given as its fonts (FontEntry), matched by weight and style. */
public final class ListSource extends FontSource {
    public final List fonts;

    public ListSource(List fonts) {
        this.fonts = fonts;
    }
}
