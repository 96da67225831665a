package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;

import java.util.ArrayList;
import java.util.List;

/**
 * The sections shown, in the order they were turned on. The four-deck sections (DECK_C, DECK_D,
 * MIXER_CD) are the extra ones.
 */
public final class SectionConfig {
    public final List<ChannelType> shown;

    /** Decks A and B with the mixer between them, as the screen first shows them. */
    public static final SectionConfig DEFAULT = new SectionConfig(List.of(ChannelType.DECK_A, ChannelType.MIXER, ChannelType.DECK_B));

    /**
     * Saves a state holding the shown sections as their names (none saves an empty list) and
     * restores a state holding them in the same order (an empty list restores none).
     */
    public static final Saver SAVER = SaverKt.Saver((scope, state) -> {
        ArrayList<String> names = new ArrayList<>();
        SectionConfig config = (SectionConfig) ((MutableState) state).getValue();
        if (config != null) {
            for (ChannelType channel : config.shown) {
                names.add(channel.name());
            }
        }
        return names;
    }, saved -> {
        ArrayList<ChannelType> shown = new ArrayList<>();
        for (Object name : (List) saved) {
            shown.add(ChannelType.valueOf((String) name));
        }
        return ExactValue.of(shown.isEmpty() ? null : new SectionConfig(shown));
    });

    public SectionConfig(List<ChannelType> shown) {
        this.shown = shown;
    }

    private static boolean isExtra(ChannelType channel) {
        return channel == ChannelType.DECK_C || channel == ChannelType.DECK_D || channel == ChannelType.MIXER_CD;
    }

    public final List<ChannelType> primary(LayoutSize size) {
        ArrayList<ChannelType> primary = new ArrayList<>();
        for (ChannelType channel : shown) {
            if (!isExtra(channel)) {
                primary.add(channel);
            }
        }
        return primary;
    }

    public final List<ChannelType> extra(LayoutSize size) {
        ArrayList<ChannelType> extra = new ArrayList<>();
        for (ChannelType channel : shown) {
            if (isExtra(channel)) {
                extra.add(channel);
            }
        }
        return extra;
    }

    public final boolean isWaveformOnly(LayoutSize size) {
        return shown.size() == 1 && shown.get(0) == ChannelType.WAVEFORM;
    }

    /**
     * The same config with the channel turned off when shown, or on (at the end) when not.
     */
    public final SectionConfig toggle(ChannelType channel) {
        ArrayList<ChannelType> next = new ArrayList<>(shown);
        if (!next.remove(channel)) {
            next.add(channel);
        }
        return new SectionConfig(next);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SectionConfig && ((SectionConfig) other).shown.equals(shown);
    }

    @Override
    public final int hashCode() {
        return shown.hashCode();
    }
}
