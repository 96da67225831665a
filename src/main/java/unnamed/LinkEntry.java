package unnamed;

/** One of a guest's links: its id and the section whose color it shows in. */
public final class LinkEntry {
    public final int id;
    public final ChannelType channel;

    public LinkEntry(int id, ChannelType channel) {
        this.id = id;
        this.channel = channel;
    }
}
