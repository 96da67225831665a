package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The sections shown, in the order they were turned on. The four-deck sections (DECK_C, DECK_D,
 * MIXER_CD) are the extra ones.
 */
public final class SectionConfig {
    public final List<ChannelType> shown;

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
