/*
 * Draws one output's card from an OutputStatus: a row with the output's name (weight 1) and one
 * chip per AudioChannel2 entry, then a status line if there is a message, then an offset row while
 * a role is assigned. Nothing changes here: taps only call first with the output key and a role or
 * null, and second with the key and a new offset, so the caller applies the change and recomposes
 * with a new OutputStatus.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 7: one output's card on the sound screen: its name and role chips (a tap gives the output that role, or
 * takes it away again), its status text and, while it has a role, its latency offset with - and + steps of 1 ms.
 */
public final class OutputItemLambda implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public OutputStatus output;
    public Function2 first;
    public Function2 second;

    public OutputItemLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        // The key is read once so every click lambda in this card reports the same output.
        String key = output.output.key;
        Node.layout(composer, RowLayout.measurePolicy(Arrangements.START, CacheKeys.CENTER_VERTICALLY, composer, 48), SizeModifiers.fillMaxWidth(EmptyChainable.INSTANCE, 1.0F), () -> {
            TextViews.text(output.output.name, new ModifierLambda(1.0F, true), PanelColors.labelColor, TextUnitKt.getSp(15), null, null, 0L, null, 0L, 0,
                    false, 1, 0, null, composer, 0, 0, 262120);
            for (Object entry : AudioChannel2.entries) {
                AudioChannel2 role = (AudioChannel2) entry;
                // on marks the chip of the role the output holds now; for example, with role A
                // held, tapping A calls first(key, null) to clear it and tapping B calls
                // first(key, B).
                boolean on = output.channel == role;
                // A selected chip is colorChannelOne for a secondary role and colorChannelZero
                // otherwise, an unselected one Palette.deckOff; the inner padding widens the tap
                // area, the outer padding spaces the chips.
                Chainable chip = SizeModifiers.padding(ModifierUtils.background(ClickModifiers.clickable(SizeModifiers.padding(EmptyChainable.INSTANCE, 4.0F, 0.0F), false, null,
                        () -> first.invoke(key, on ? null : role), 15), on ? (role.secondary ? PanelColors.colorChannelOne : PanelColors.colorChannelZero) : Palette.deckOff,
                        Dimens.rounded(4.0F)), 8.0F, 4.0F);
                TextViews.text(role.displayName.toUpperCase(java.util.Locale.ROOT), chip, on ? PanelColors.textColor : PanelColors.mutedColor, TextUnitKt.getSp(11),
                        FontStyles.PRIMARY.weight, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 262120);
            }
        });
        // The status line appears only for a non-null message, in Palette.CUE when warning is set
        // and secondaryColor otherwise.
        if (output.message != null) {
            TextViews.text(output.message, null, output.warning ? Palette.CUE : PanelColors.secondaryColor, TextUnitKt.getSp(13), null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262122);
        }
        if (output.channel != null) {
            // offset is captured at composition, so each tap sends a value one away from what is
            // shown: at 3 the text reads "Offset +3 ms", minus sends 2 and plus sends 4; zero is
            // written without a sign because %+d would print +0.
            int offset = output.offset;
            Node.layout(composer, RowLayout.measurePolicy(Arrangements.START, CacheKeys.CENTER_VERTICALLY, composer, 48), EmptyChainable.INSTANCE, () -> {
                TextViews.text("-", SizeModifiers.padding(ClickModifiers.clickable(EmptyChainable.INSTANCE, false, null, () -> second.invoke(key, offset - 1), 15), 12.0F, 4.0F),
                        PanelColors.labelColor, TextUnitKt.getSp(15), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 262122);
                TextViews.text(offset == 0 ? "Offset 0 ms" : String.format("Offset %+d ms", offset), null, PanelColors.labelColor, TextUnitKt.getSp(13), null, null, 0L,
                        null, 0L, 0, false, 1, 0, null, composer, 0, 0, 262122);
                TextViews.text("+", SizeModifiers.padding(ClickModifiers.clickable(EmptyChainable.INSTANCE, false, null, () -> second.invoke(key, offset + 1), 15), 12.0F, 4.0F),
                        PanelColors.labelColor, TextUnitKt.getSp(15), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 262122);
            });
        }
        return Unit.INSTANCE;
    }
}
