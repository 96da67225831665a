package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The sections in as many columns as the layout size has, each column as wide as the others;
 * section i goes to column i modulo the column count.
 */
public final class LayoutContent implements Function3<ConstraintsScope, Composer, Integer, Unit> {
    public final byte kind;
    public ShownSurfaces config;
    public LayoutSize size;
    public SectionStateHolder holder;
    public ComposableLambda content;

    public LayoutContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(ConstraintsScope scope, Composer composer, Integer flags) {
        ArrayList visible = DeckScreenUi.visibleSections(config, size);
        int columns = size.columns;
        Chainable fill = SizeModifiers.fillMaxWidth(EmptyChainable.INSTANCE, 1.0F);
        // The sections of a column share its height equally.
        Chainable share = SizeModifiers.fillMaxWidth(new ModifierElement(10, 1.0F), 1.0F);
        Node.layout(composer, Rows.policy(Arrangements.spacedBy(8.0F), CacheKeys.TOP, composer, 0), fill, () -> {
            for (int column = 0; column < columns; column++) {
                ModifierElement weight = new ModifierElement(10, 1.0F);
                int first = column;
                Node.layout(composer, Columns.policy(Arrangements.spacedBy(8.0F), CacheKeys.START, composer, 0), weight, () -> {
                    for (int i = first; i < visible.size(); i += columns) {
                        ChannelType channel = (ChannelType) visible.get(i);
                        composer.startMovableGroup(-1424396316, channel);
                        DeckScreenUi.savedSection(holder, content, channel, share, composer, 0);
                        composer.endMovableGroup();
                    }
                });
            }
        });
        return Unit.INSTANCE;
    }
}
