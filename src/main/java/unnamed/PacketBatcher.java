/*
 * Gathers AckEntry blocks into batches and passes each batch, encoded as one byte array, to
 * downstream together with its force flag and send time. append adds a block to the current batch
 * when it continues that batch and still fits; otherwise it flushes first. flushIfNeeded sends a
 * batch on request, when a forced block is pending, or once the batch is old enough. flush checks
 * the batch and writes it out. blocks, totalBytes, forceSend and batchStartTime are shared by all
 * three methods and are reset together by flush.
 */
package unnamed;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PacketBatcher {

    public final Function3 downstream;

    public final ArrayList blocks;
    public boolean forceSend;
    public long batchStartTime;
    /**
     * Sum of the data lengths of the pending blocks. append keeps it in step and flush resets it.
     */
    public int totalBytes;

    public PacketBatcher(Function3 triFunction) {
        this.downstream = triFunction;
        blocks = new ArrayList<>();
    }

    public final void append(AckEntry x, long now, boolean flush) {
        var newBytes = x.data;
        var seq = x.sequence;
        var channel = x.flowId;
        var pendingBlocks = this.blocks;
        if (!pendingBlocks.isEmpty()) {

            // Only when the new block's flowId is greater than that of the first pending block are
            // trailing blocks with an equal or higher sequence removed; if that empties the batch,
            // its counters are reset too.
            var remChannel = channel - ((AckEntry) pendingBlocks.get(0)).flowId;
            if (remChannel > 0) {
                // drop trailing blocks that the new block supersedes
                while (!pendingBlocks.isEmpty() && ((AckEntry) CollectionUtils.last(pendingBlocks)).sequence >= seq) {
                    this.totalBytes -= ((AckEntry) pendingBlocks.remove(pendingBlocks.size() - 1)).data.length;
                }
                if (pendingBlocks.isEmpty()) {
                    pendingBlocks.clear();
                    this.totalBytes = 0;
                    this.forceSend = false;
                }
            }
        }
        if (!pendingBlocks.isEmpty()) {

            var packBytes = totalBytes;
            var hasSpace = false;
            if (pendingBlocks.size() < 255) {
                var firstBlock = (AckEntry) CollectionUtils.first(pendingBlocks);
                // The sequence that would continue the batch: a first sequence of 100 with 3
                // blocks expects 103.
                var newSeq = firstBlock.sequence + pendingBlocks.size();
                if ((firstBlock.channel == x.channel)
                        && (firstBlock.flowId == channel)
                        && (firstBlock.sessionId == x.sessionId)
                        && (seq == newSeq)) {
                    var timeDelta = x.timestamp - firstBlock.timestamp;
                    // The size rule is the same as in flush. Each block costs 6 bytes (2 for its
                    // length, 4 for its time delta) and the header costs 30, because its 34 bytes
                    // include the delta the first block does not need. Two blocks totalling 800
                    // bytes plus a new 500-byte block give 3*6+30+1300 = 1348, which fits. The
                    // delta must also fit in an int, since it is written with writeInt.
                    hasSpace = (-2147483648L <= timeDelta) && (timeDelta < 2147483648L)
                            && ((pendingBlocks.size() + 1) * 6 + 30 + (packBytes + newBytes.length) <= 1369);
                }
            }

            if (!hasSpace) {
                // Sends the current batch first, so the new block starts a batch of its own.
                flush(now);
            }
        }

        if (pendingBlocks.isEmpty()) {
            batchStartTime = now;
        }
        pendingBlocks.add(x);
        totalBytes += newBytes.length;
        // Once set, forceSend stays set until the next flush.
        this.forceSend = this.forceSend || flush;

        // room must remain for at least one more block of one byte
        var canContinue = (pendingBlocks.size() < 255)
                && ((pendingBlocks.size() + 1) * 6 + 30 + (totalBytes + 1) <= 1369);
        // Sending at 255 blocks keeps the count within the single byte that flush writes for it.
        if (!canContinue) {
            flush(now);
        }
    }

    public final void flushIfNeeded(long m, boolean force) {

        if (!this.blocks.isEmpty()) {
            // The batch age is measured in the units of m: a batch started at 1000 is sent at
            // 41000.
            if (force || this.forceSend || (m - this.batchStartTime >= 40000)) {
                flush(m);
            }
        }
    }

    public final void flush(long lastTimeStamp) {
        var pendingBlocks = this.blocks;
        // The blocks are copied and the batch state is reset before any check, so a batch that
        // fails a check below is dropped after the error is reported.
        List reader = CollectionUtils.toList(pendingBlocks);
        var forse = this.forceSend;

        pendingBlocks.clear();
        totalBytes = 0;
        this.forceSend = false;

        var first = (AckEntry) CollectionUtils.first(reader);
        var packBytes = 0;
        for (Object block : reader) {
            packBytes += ((AckEntry) block).data.length;
        }

        if (reader.size() > 255) {
            Logger2.reportError("blocks that don't follow one another");
            return;
        }

        // every block must continue the first one's channel, flow, session, sequence and time
        Iterator indexed = CollectionUtils.withIndex(reader).iterator();
        while (indexed.hasNext()) {
            kotlin.collections.IndexedValue entry = (kotlin.collections.IndexedValue) indexed.next();
            int index = entry.getIndex();
            var block = (AckEntry) entry.getValue();
            if (block.channel != first.channel
                    || block.flowId != first.flowId
                    || block.sessionId != first.sessionId
                    || block.sequence != first.sequence + index) {
                Logger2.reportError("blocks that don't follow one another");
                return;
            }
            long timeDelta = block.timestamp - first.timestamp;
            if (-2147483648L > timeDelta || timeDelta >= 2147483648L) {
                Logger2.reportError("blocks that don't follow one another");
                return;
            }
        }

        for (Object block : reader) {
            int length = ((AckEntry) block).data.length;
            // Each block must hold 1 to 961 bytes; its length is written as a short.
            if (1 > length || length >= 962) {
                Logger2.reportError("a packed block is 1 to 961 bytes");
                return;
            }
        }

        if (reader.size() * 6 + 30 + packBytes <= 1369) {

            // header: flag, flow id, session id, send time, first sequence, first time, count;
            // then the block lengths, the time deltas of all but the first block and the block data
            var payload = new PacketWriter(reader.size() * 6 + 30 + packBytes);
            var channel = first.channel;
            var firstTime = first.timestamp;
            payload.writeByte(channel.secondary ? 1 : 0);
            payload.writeInt(first.flowId);
            payload.writeInt(first.sessionId);
            payload.writeLong(lastTimeStamp);
            payload.writeLong(first.sequence);
            payload.writeLong(firstTime);
            payload.writeByte(reader.size());
            for (Object block : reader) {
                payload.writeShort(((AckEntry) block).data.length);
            }
            // The first block's delta would be 0, so it is left out; every other delta is relative
            // to the first block's timestamp.
            for (AckEntry block : (List<AckEntry>) CollectionUtils.dropFirst(reader)) {
                payload.writeInt((int) (block.timestamp - firstTime));
            }
            for (Object block : reader) {
                payload.writeBytes(((AckEntry) block).data);
            }

            var compressed = payload.toByteArray();

            // The force flag is the value captured before the reset above.
            Boolean forceFlag = forse;
            Long sendTime = lastTimeStamp;
            this.downstream.invoke(compressed, forceFlag, sendTime);
        } else {
            Logger2.reportError("more than a packet holds");
        }
    }
}
