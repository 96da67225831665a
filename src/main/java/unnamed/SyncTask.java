package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * LinkManager's queued work, run after its lock is released. Kind 0 hands the peer list to the
 * listener (scheduleUpdate). Kind 1 builds the sharing payload (updateSharing): an 8-byte proof
 * (digest of group id and invite) of each open invite, newest first, at most 15.
 */
public final class SyncTask implements Function0 {
    public final byte kind;
    public LinkManager owner;

    public SyncTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        LinkManager manager = this.owner;
        if (this.kind == 0) {
            manager.dirty = false;
            manager.listener.invoke(manager.getPeers());
            return kotlin.Unit.INSTANCE;
        }
        List<byte[]> proofs = new ArrayList<>();
        for (int i = manager.invites.size() - 1; i >= 0 && proofs.size() < 15; i--) {
            InviteToken invite = manager.invites.get(i);
            if (invite.claimedBy == null) {
                proofs.add(Arrays.copyOf(CryptoHelper.digest(new byte[][]{manager.groupId, invite.bytes}), 8));
            }
        }
        return proofs;
    }
}
