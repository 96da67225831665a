/*
 * Turns a group of channels on or off together: the observers in the channel list, then the master
 * channel.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class ChannelGroup {
    public Channel masterChannel;
    public ChannelSet channelList;
    public Function0 listener;

    public final void setActive(boolean active) {
        ObserverHolder holder = this.channelList;
        holder.active = active;
        ArrayList observers = holder.observers;
        int size = observers.size();
        int i = 0;
        while (i < size) {
            Object o = observers.get(i);
            i++;
            ChannelObserver observer = (ChannelObserver) o;
            // An observer becomes active only when it is enabled and the group is active, so
            // disabled observers stay off when the group turns on; the master channel then follows
            // the flag directly.
            observer.setActive(observer.enabled && active);
        }
        this.masterChannel.setActive(active);
    }
}
