/*
 * Function2 that, when invoked with a Composer, replays a stored ArtistViews.SrtoLyrics call with
 * its nine captured fields. The incoming changed argument is not read; flags come from
 * ExactValue.changedFlags(385) instead, and the result is always UnitValue.INSTANCE.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class BoundCall implements Function2 {
    public boolean visible;
    public Function0 artists;
    public ContentLambda onArtistClick;
    public Chainable albumName;
    public boolean multiLine;
    public Shape modifier;
    public TextStyling textStyle;
    public WeightStyle fontWeight;
    public Spacing paddingLeft;

    @Override
    public final Object invoke(Object composer, Object changed) {
        boolean visible = this.visible;
        Function0 artists = this.artists;
        ContentLambda onArtistClick = this.onArtistClick;
        Chainable albumName = this.albumName;
        boolean multiLine = this.multiLine;
        Shape modifier = this.modifier;
        TextStyling textStyle = this.textStyle;
        WeightStyle fontWeight = this.fontWeight;
        Spacing paddingLeft = this.paddingLeft;
        Composer ui = (Composer) composer;
        ArtistViews.SrtoLyrics(visible, artists, onArtistClick, albumName, multiLine, modifier, textStyle, fontWeight,
                paddingLeft, ui, ExactValue.changedFlags(385));
        return UnitValue.INSTANCE;
    }
}
