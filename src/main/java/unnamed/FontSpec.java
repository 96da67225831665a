package unnamed;

import android.net.Uri;

/** One font file of a font family (ControlActionParser.buildFontFamily): where it is, its axes, weight, slant and index in a collection. */
public final class FontSpec {
    public final Uri uri;
    public final String variationSettings;
    public final int weight;
    public final boolean italic;
    public final int ttcIndex;

    public FontSpec(Uri uri, String variationSettings, int weight, boolean italic, int ttcIndex) {
        this.uri = uri;
        this.variationSettings = variationSettings;
        this.weight = weight;
        this.italic = italic;
        this.ttcIndex = ttcIndex;
    }
}
