package unnamed;

import android.util.Log;

import java.lang.invoke.VarHandle;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Each kind selects one body in f. T holds the receiver of that body and is cast to the type that
 * body expects.
 */
public final class DispatchLambda extends oo0 implements pn0 {
    public final byte kind;
    public DispatchLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }
    @Override public final Object f(Object arg0) {
        switch (kind) {
            case 0 -> {
                boolean parameters = (Boolean) arg0;
                vx requestPermissions = (vx) T;
                lk1 previousState = requestPermissions.w0;
                // True runs Q0 and leaves the set and y0 alone. False dispatches the pending work,
                // then always empties the set and resets y0.
                if (parameters) {
                    requestPermissions.Q0();
                } else {
                    // The set is cleared and y0 reset even when i0 is null; nothing is dispatched
                    // in that case.
                    if (requestPermissions.i0 != null) {
                        // Walk the occupied slots of the set, eight metadata bytes per group.
                        Object[] elements = previousState.c;
                        long[] metadata = previousState.a;
                        // The last metadata word is never scanned. With fewer than two words,
                        // lastGroup is negative and the walk is skipped.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                // A byte with the high bit set and bit 0 clear is treated as
                                // holding no element. A group made only of such bytes is skipped
                                // whole.
                                if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                                    // Gives 8 for every group before the last and 7 for the last.
                                    // For lastGroup 2: group 0 gives ~(-2) >>> 31 = 0, so 8; group
                                    // 2 gives ~0 >>> 31 = 1, so 7.
                                    int count = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        // A metadata byte below 128 marks an occupied slot whose
                                        // element sits at group * 8 + slot.
                                        if ((0xffL & slots) < 128L) {
                                            ky1 value = (ky1) elements[(group << 3) + slot];
                                            dw2.z(requestPermissions.w0(), null, null, new ScopeRunnable(requestPermissions, value, null, (byte) 0), 3);
                                        }
                                        slots >>= 8;
                                    }
                                    // Only the last group yields a count other than 8, so this
                                    // ends the walk after it.
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        ky1 event = requestPermissions.y0;
                        if (event != null) {
                            dw2.z(requestPermissions.w0(), null, null, new ScopeRunnable(requestPermissions, event, null, (byte) 1), 3);
                        }
                    }
                    previousState.a();
                    requestPermissions.y0 = null;
                }
                return vx2.a;
            }
            case 1 -> {
                List unit = (List) arg0;
                CommandProcessor value = (CommandProcessor) T;
                // Every ForwardCall in the list calls cancel again; a CollectScope starts its
                // handler in value.scope with UNDISPATCHED start.
                for (ParallelExecutor parallelExecutor : (List<ParallelExecutor>) unit) {
                    if (parallelExecutor instanceof ForwardCall) {
                        value.cancel(null);
                    } else if (parallelExecutor instanceof CollectScope collectScope) {
                        dw2.z(value.scope, null, k50.UNDISPATCHED, new SuspendingInputHandler(collectScope, null, (byte) 1), 1);
                    }
                }
                return vx2.a;
            }
            case 2 -> {
                // A negative length throws NegativeArraySizeException; zero yields an empty array.
                int length = ((Number) arg0).intValue();
                byte[] bytes = new byte[length];
                RandomBytes.random.nextBytes(bytes);
                return bytes;
            }
            case 3 -> {
                // The key is boxed to Integer, so a map keyed by Long misses and returns null.
                return (String) ((Map) T).get(((Number) arg0).intValue());
            }
            case 4 -> {
                ((IndexListener) T).onIndex(((Number) arg0).intValue());
                return vx2.a;
            }
            case 5 -> {
                byte[] token = (byte[]) arg0;
                TokenVerifier verifier = (TokenVerifier) T;
                ActivityTracker tracker = verifier.tracker;
                boolean matched = false;
                synchronized (verifier.lock) {
                    // Expiry runs first, under the same lock, so sessions that just expired no
                    // longer contribute keys.
                    verifier.expire(((Number) verifier.clock.a()).longValue());
                    ArrayList keys = verifier.keys;
                    Collection sessions = verifier.sessions.values();
                    ArrayList activeSessions = new ArrayList<>();
                    for (Object session : sessions) {
                        if (TokenVerifier.ACTIVE_STATES.contains(((Session) session).state)) {
                            activeSessions.add(session);
                        }
                    }
                    ArrayList activeKeys = new ArrayList<>(iy.T(activeSessions, 10));
                    int size = activeSessions.size();
                    for (int j = 0; j < size; j++) {
                        activeKeys.add(((Session) activeSessions.get(j)).key);
                    }
                    // Only keys of sessions whose state is in ACTIVE_STATES are added here.
                    ArrayList candidates = hy.q0(keys, activeKeys);
                    int count = candidates.size();
                    for (int j = 0; j < count; j++) {
                        KeyEntry entry = (KeyEntry) candidates.get(j);
                        Base64.Encoder encoder = Encodings.BASE64;
                        // MessageDigest.isEqual does not stop at the first differing byte. The
                        // loop stops at the first key whose salted digest equals the token.
                        if (MessageDigest.isEqual(Digests.compute(verifier.salt, entry.secret), token)) {
                            matched = true;
                            break;
                        }
                    }
                }
                // Runs after the lock is released, whether or not the token matched.
                tracker.touch();
                return matched;
            }
            case 6 -> {
                ((ErrorReporter) T).report((Throwable) arg0);
                return vx2.a;
            }
            case 7 -> {
                ((SessionHost) T).session.send(21, 0, String.valueOf(((Number) arg0).intValue()));
                return vx2.a;
            }
            case 8 -> {
                byte[] code = (byte[]) arg0;
                StreamConnection attachManager = (StreamConnection) T;
                ActivityTracker tracker = attachManager.tracker;
                boolean matched = false;
                synchronized (attachManager.lock) {
                    PeerInfo peer = attachManager.peer;
                    int flags = peer.flags;
                    ConstantValue defaultValue = Constants.DEFAULT;
                    // Needs flag bit 0 and at least 8 bytes. Only the first 8 bytes are compared,
                    // so longer codes are truncated.
                    if ((flags & 1) != 0 && code.length >= 8) {
                        byte[] prefix = Arrays.copyOf(code, 8);
                        List keyIds = peer.keyIds;
                        // An empty key list matches nothing.
                        if (keyIds == null || !keyIds.isEmpty()) {
                            Iterator iterator = keyIds.iterator();
                            while (iterator.hasNext()) {
                                if (MessageDigest.isEqual((byte[]) iterator.next(), prefix)) {
                                    matched = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                tracker.touch();
                return matched;
            }
            case 9 -> {
                // Result is relative to the session epoch: 1500 with epoch 1000 gives 500.
                return ((Number) arg0).longValue() - ((StreamConnection) T).transport.session.epoch;
            }
            default -> {
                List paletteConsumer = (List) arg0;

                // Moves every l32 request to the front of the list.
                final List result = new ArrayList<>();
                for (Object request : paletteConsumer) {
                    if (request instanceof l32) {
                        result.add(request);
                    }
                }
                paletteConsumer.removeAll(result);

                List revkdList;
                if (result.size() <= 1) {
                    revkdList = hy.B0(result);
                } else {
                    revkdList = hy.D0(result);
                    Collections.reverse(revkdList);
                }

                // Each add at index 0 goes ahead of the items added before it, so the last item
                // fed here ends up first.
                for (Object request : revkdList) {
                    paletteConsumer.add(0, request);
                }

                // Scans from the end, so lastIndex is the position of the last m32, or -1 if there
                // is none.
                final ListIterator iterator = paletteConsumer.listIterator(paletteConsumer.size());
                int lastIndex = -1;
                while (iterator.hasPrevious()) {
                    if (iterator.previous() instanceof m32) {
                        lastIndex = iterator.nextIndex();
                        break;
                    }
                }
                // Removes everything ahead of the last m32, which leaves that m32 at position 0. A
                // value of 0 or -1 leaves the list as it is.
                if (lastIndex > 0) {
                    final m32 resultConsumer = (m32) paletteConsumer.get(lastIndex);
                    for (int i = 0; i < lastIndex; ++i) {
                        final Object remove = paletteConsumer.remove(0);
                        xz camera;
                        if (remove instanceof n32) {
                            camera = ((n32) remove).b;
                        } else if (remove instanceof m32) {
                            camera = ((m32) remove).a;
                        } else {
                            camera = null;
                        }

                        // Items ahead of the last m32 hand their camera to its state; removed t32
                        // requests are completed with null.
                        if (camera != null) {
                            final m31 state = resultConsumer.a;

                            DispatchLambda2 closeTask = new DispatchLambda2((byte) 13);

                            closeTask.target = camera;
                            // Orders the write to target before the task is passed on.
                            VarHandle.storeStoreFence();

                            state.v(closeTask);
                        }
                        if (remove instanceof t32) {
                            ((t32) remove).a.a(null);
                        }
                    }
                }

                // Collect the positions of requests superseded by a later request.
                final Set set = new LinkedHashSet<>();
                int index = 0;
                // Removals are deferred to after this loop because changing the list during
                // for-each would throw ConcurrentModificationException.
                for (final Object next : paletteConsumer) {
                    final int nextIndex = index + 1;
                    Integer prunedBy = null;
                    if (next instanceof t32) {
                        t32 open = (t32) next;
                        String id = open.a.a;
                        // ids is open.b together with the request's own id.
                        final Set ids = hy.F0(hy.r0(open.b, lq.a(id)));
                        final int size = paletteConsumer.size();
                        for (int j = nextIndex; j < size; ++j) {
                            final Object value = paletteConsumer.get(j);
                            boolean superseded;
                            if (value instanceof n32) {
                                superseded = ids.contains(lq.a(((n32) value).a));
                            } else if (value instanceof t32) {
                                t32 laterOpen = (t32) value;
                                String laterId = laterOpen.a.a;
                                Set laterIds = hy.F0(hy.r0(laterOpen.b, lq.a(laterId)));
                                // A later t32 supersedes when k2.y holds for the two ids or when
                                // its id set differs from this one's.
                                superseded = k2.y(id, laterId) || !ids.equals(laterIds);
                            } else {
                                superseded = false;
                            }
                            if (superseded) {
                                // Only the first later request that supersedes this one is
                                // recorded.
                                prunedBy = j;
                                break;
                            }
                        }
                    } else if (next instanceof n32) {
                        final int size2 = paletteConsumer.size();
                        for (int k = nextIndex; k < size2; ++k) {
                            final Object value2 = paletteConsumer.get(k);
                            if (value2 instanceof n32 && k2.y(((n32) value2).a, ((n32) next).a)) {
                                prunedBy = k;
                                break;
                            }
                        }
                    }
                    if (prunedBy != null) {
                        final Object value3 = paletteConsumer.get(prunedBy);
                        Log.d("CXCP", next + " is pruned by " + value3);
                        set.add(index);
                        // Only when an n32 is pruned by a later n32 does the later one's waiter
                        // receive a task targeting the pruned one.
                        if (next instanceof n32 && value3 instanceof n32) {
                            final m31 mainWaiter = ((n32) value3).b;

                            DispatchLambda2 pruneTask = new DispatchLambda2((byte) 14);
                            pruneTask.target = (n32) next;
                            VarHandle.storeStoreFence();
                            mainWaiter.v(pruneTask);
                        }
                    }
                    index = nextIndex;
                }
                final List list2 = new ArrayList<>();
                for (Number position : (List<Number>) hy.v0(set)) {
                    // Positions were added in increasing order, and each earlier removal shifts
                    // later items down by one. For positions 2 and 5: remove 2, then 5 - 1 = 4.
                    Object remove2 = paletteConsumer.remove(position.intValue() - list2.size());
                    list2.add(remove2);
                }
                for (Object removed : list2) {
                    // A pruned t32 is completed with null only after it has left the list.
                    if (removed instanceof t32) {
                        ((t32) removed).a.a(null);
                    }
                }
                return vx2.a;
            }
        }
    }
}
