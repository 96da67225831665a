package unnamed;

/** Maps a ChannelType's ordinal to its branch in a switch over decks (1 for the first deck, ...). */
public abstract class DeckSwitchMaps {
    public static final int[] mapping;

    static {
        ChannelType[] types = ChannelType.values();
        mapping = new int[types.length];
        for (int i = 0; i < types.length; i++) {
            mapping[types[i].ordinal()] = i + 1;
        }
    }
}
