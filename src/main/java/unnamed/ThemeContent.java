/*
 * Builds a modifier. It fetches or creates one remembered object through composer, passes it with
 * theme to my0.a, and chains an ma2 built from enabled, that object, expanded and onAction.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class ThemeContent implements eo0 {
    public py0 theme;
    public Function0 onAction;
    public boolean enabled;
    public boolean expanded;

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        wh1 modifier = (wh1) obj;
        ep0 composer = (ep0) obj2;
        ((Number) obj3).intValue();
        composer.X(-1525724089);
        Object remembered = composer.L();
        if (remembered == m10.a) {
            remembered = i63.H();
            composer.g0(remembered);
        }
        ik1 interactionSource = (ik1) remembered;
        wh1 result = my0.a(interactionSource, theme).c(new ma2(enabled, interactionSource, null, expanded, onAction));
        composer.p(false);
        return result;
    }
}
