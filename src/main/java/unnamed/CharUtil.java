package unnamed;

import androidx.compose.runtime.Composer;

public final class CharUtil {
    /**
     * The scroll position of one scrolling node, remembered across passes.
     */
    public static int[] scrollState(Composer composer) {
        Object state = composer.rememberedValue();
        if (state == Composer.Companion.getEmpty()) {
            state = new int[1];
            composer.updateRememberedValue(state);
        }
        return (int[]) state;
    }

    /**
     * Lets the content be as long as it needs along the axis and shows the part at the scroll
     * position.
     */
    public static Chainable scroll(Chainable modifier, int[] state, boolean vertical) {
        ModifierElement scroll = new ModifierElement(9, vertical ? 1.0F : 0.0F);
        scroll.action = state;
        return modifier.then(scroll);
    }
}
