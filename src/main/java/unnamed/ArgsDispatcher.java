/*
 * Two-argument callback that draws one of three composables from arguments stored in its fields,
 * with kind choosing which. The caller fills the fields, then invokes it with a Composer and an
 * Integer. Each branch casts the fields to the types its draw call needs and returns Unit.
 */
package unnamed;
import androidx.compose.animation.core.Animatable;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.Map;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ArgsDispatcher implements Function2 {

    /**
     * Fixed at construction: 0 draws a labeled icon, 1 a panel, and any other value the crossfader
     * selector.
     */
    public final byte kind;
    /**
     * The slots change meaning per kind; holder is the action for kinds 0 and 1 but the layout
     * modifier otherwise, so filling them for the wrong kind fails with ClassCastException.
     */
    public Object first;
    public Object second;
    public Object third;
    public long timestamp;
    public int flags;
    public Object holder;

    public ArgsDispatcher(byte kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte currentKind = this.kind;
        Unit functionContinuation = Unit.INSTANCE;
        switch (currentKind) {
            case 0:
                IconAsset icon = (IconAsset) this.first;
                String label = (String) this.second;
                Integer num = (Integer) this.third;
                long iconTimestamp = this.timestamp;
                Function0 iconAction = (Function0) this.holder;
                int iconFlags = this.flags;
                Composer composerImpl = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is set on the stored flags before ExactValue.updatedFlags turns them into
                // the last argument of the draw call; for example 4 becomes 5.
                int iconChanged = iconFlags | 1;
                Objects2.labeledIcon(icon, label, num, iconTimestamp, iconAction, composerImpl, ExactValue.updatedFlags(iconChanged));
                return functionContinuation;
            case 1:
                Function0 panelAction = (Function0) this.holder;
                long panelTimestamp = this.timestamp;
                ItemStyle style = (ItemStyle) this.first;
                Animatable repeatingAction = (Animatable) this.second;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.third;
                int panelFlags = this.flags;
                Composer composerImpl2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int panelChanged = panelFlags | 1;
                DpSizeConverter.drawPanel(panelAction, panelTimestamp, style, repeatingAction, content, composerImpl2, ExactValue.updatedFlags(panelChanged));
                return functionContinuation;
            default:
                ChannelType channel = (ChannelType) this.first;
                Map map = (Map) this.second;
                PositionController controller = (PositionController) this.third;
                long selectorTimestamp = this.timestamp;
                LayoutModifier modifier = (LayoutModifier) this.holder;
                int selectorFlags = this.flags;
                Composer composerImpl3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int selectorChanged = selectorFlags | 1;
                DeckScreenUi.drawCrossfaderSelector(channel, map, controller, selectorTimestamp, modifier, composerImpl3, ExactValue.updatedFlags(selectorChanged));
                return functionContinuation;
        }
    }

}
