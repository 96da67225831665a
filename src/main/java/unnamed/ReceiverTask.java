/*
 * Runnable whose kind, fixed at construction, selects one of many unrelated jobs. Each job reads
 * its inputs from the untyped slots first, second and third, which must hold the types that kind
 * casts to before run is called. run itself handles kinds 1 to 4: Wi-Fi Aware socket binding, plus
 * Bluetooth LE packet queueing, verification timeouts and scan results. It hands kind 0 and all
 * kinds from 5 up to runOther, which covers result delivery, frame sending, capture-source
 * requests, surface processor work, font loading, surface requests and transform processing.
 */
package unnamed;

import kotlin.ResultKt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.net.Network;
import android.os.Handler;
import android.util.Log;
import android.util.Size;

import java.lang.invoke.VarHandle;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public final class ReceiverTask implements Runnable {

    /**
     * Decides how the three slots are cast and which branch runs. A slot holding the wrong type
     * for its kind fails with ClassCastException.
     */
    public final byte kind;

    public Object first;
    public Object second;
    public Object third;

    public ReceiverTask(byte b) {
        this.kind = b;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.kind;
        if (b != 0) {
            if (b != 1) {
                // Kind 2: queue an outgoing packet, then ask the session to write.
                if (b == 2) {
                    GattManager bluetoothLeTransport = (GattManager) this.first;
                    GattSession gattSession = (GattSession) this.second;
                    byte[] packet = (byte[]) this.third;
                    // Identity check: if the manager has moved to another session, the packet for
                    // the old one is dropped. Once the queue holds 16 packets, each new one evicts
                    // the oldest.
                    if (bluetoothLeTransport.session == gattSession) {
                        ArrayDeque arrayDeque = gattSession.outgoing;
                        arrayDeque.addLast(packet);
                        // Keep only the 16 newest packets queued.
                        while (true) {
                            int size = arrayDeque.size();
                            if (size <= 16) {
                                break;
                            } else {
                                arrayDeque.removeFirst();
                            }
                        }
                        gattSession.writeNext();
                    }
                    return;
                }
                // Kind 3: a verification timeout. If the session is still current and the callback
                // has not verified it, the device's address is blocked and the link is closed.
                if (b == 3) {
                    GattManager bluetoothLeTransport2 = (GattManager) this.first;
                    GattSession gattSession2 = (GattSession) this.second;
                    BluetoothGatt bluetoothGatt = (BluetoothGatt) this.third;
                    if (bluetoothLeTransport2.session == gattSession2 && !bluetoothLeTransport2.gattCallback.isVerified(gattSession2)) {
                        // Ignore this device for 60 seconds.
                        bluetoothLeTransport2.blockedUntil.put(bluetoothGatt.getDevice().getAddress(), Long.valueOf(System.nanoTime() + 60000000000L));
                        bluetoothGatt.disconnect();
                    }
                    return;
                }
                // Kind 4: a scan result. It is acted on only when the manager is neither
                // connecting nor connected.
                if (b == 4) {
                    GattManager bluetoothLeTransport3 = (GattManager) this.first;
                    ScanResult scanResult = (ScanResult) this.second;
                    ScanCallbackImpl scanListener = (ScanCallbackImpl) this.third;
                    if (!bluetoothLeTransport3.connecting && !bluetoothLeTransport3.connected) {
                        Long l = (Long) bluetoothLeTransport3.blockedUntil.get(scanResult.getDevice().getAddress());
                        // A block entry at time T + 60 s skips a result seen at T + 30 s, and
                        // allows one seen at T + 61 s. A missing entry always allows the
                        // connection.
                        if (l == null || System.nanoTime() >= l.longValue()) {
                            // Set before anything else, so any later kind-4 run sees connecting
                            // and returns without starting a second connection.
                            bluetoothLeTransport3.connecting = true;
                            // A failure while stopping the scan is caught and discarded, so the
                            // connection attempt still goes ahead.
                            try {
                                BluetoothAdapter bluetoothAdapter = bluetoothLeTransport3.bluetoothAdapter;
                                if (bluetoothAdapter != null) {
                                    BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
                                    if (bluetoothLeScanner != null) {
                                        bluetoothLeScanner.stopScan(scanListener);
                                    }
                                }
                            } catch (Throwable t) {
                                ResultKt.createFailure(t);
                            }
                            bluetoothLeTransport3.status = "Connecting";
                            // autoConnect is false, and GATT callbacks are delivered on the
                            // manager's handler.
                            BluetoothGatt connectGatt = scanResult.getDevice().connectGatt(bluetoothLeTransport3.context, false, bluetoothLeTransport3.gattCallback, 2, 2, bluetoothLeTransport3.handler);
                            bluetoothLeTransport3.gatt = connectGatt;
                            // connectGatt returned null. The manager clears connecting so scan
                            // results are accepted again. Any pending timeoutTask is removed
                            // before it is reposted, so exactly one copy runs after 1000 ms.
                            if (connectGatt == null) {
                                bluetoothLeTransport3.connecting = false;
                                bluetoothLeTransport3.status = "Couldn't connect, looking again";
                                Handler handler = bluetoothLeTransport3.handler;
                                AdvertiseTask advertiseTask = bluetoothLeTransport3.timeoutTask;
                                handler.removeCallbacks(advertiseTask);
                                handler.postDelayed(advertiseTask, 1000L);
                            }
                        }
                    }
                    return;
                }
                // Kinds 5 and above belong to other parts; they run in runOther.
                runOther(b);
                return;
            }
            // Kind 1: a Wi-Fi Aware network became available for a channel.
            AwareChannel channel = (AwareChannel) this.first;
            Network network = (Network) this.second;
            WifiAwareTransport awareHost = (WifiAwareTransport) this.third;
            // Only the first network binds a channel. A closed channel, or one that already has a
            // network, ignores later calls.
            if (channel.closed || channel.network != null) {
                return;
            }
            // On a failed bind, network and endpoint stay unset, so a later kind-1 run for the
            // same channel can try again.
            try {
                network.bindSocket(channel.socket);
                channel.network = network;
                channel.endpoint = new SocketEndpoint(channel.socket, awareHost.type, awareHost.eventSink);
                awareHost.status = awareHost.publishing ? "Ready for phones" : "Linking";
                return;
            } catch (Exception e3) {
                Log.w("Tessera", "Aware bind failed", e3);
                return;
            }
        }
        // Kind 0 also goes through runOther.
        runOther(b);
    }

    /** Kinds 0 and 5 and above, apart so that kinds 1 to 4 run while these have gaps. */
    public final void runOther(byte b) {
        // Kind 0: delivers a result. A non-null throwable in first means onError, even if the list
        // is set; otherwise the list in third goes to onSuccess.
        if (b == 0) {
        ResultTarget target = (ResultTarget) this.second;
        Throwable t3 = (Throwable) this.first;
        List list = (List) this.third;
        if (t3 != null) {
            target.callback.onError(t3);
        } else {
            target.callback.onSuccess(list);
        }
            return;
        }
                // Kinds 5 and 6 encode the frame with FrameCodec and send it, with a send callback
                // (kind 5) or a policy kind (kind 6).
                if (b == 5) {
                    FrameSink frameSink = (FrameSink) this.first;
                    Frame2 frame2 = (Frame2) this.second;
                    SendCallback sendCallback = (SendCallback) this.third;
                    frameSink.send(FrameCodec.encode(frame2), sendCallback);
                    return;
                }
                if (b == 6) {
                    FrameSink frameSink2 = (FrameSink) this.first;
                    Frame2 frame22 = (Frame2) this.second;
                    PolicyKind policyKind = (PolicyKind) this.third;
                    frameSink2.sendPolicy(FrameCodec.encode(frame22), policyKind);
                    return;
                }
                // Kind 7: linear search for the first capture source whose id equals the string.
                // With no match or no controller, the request is dropped without notice.
                if (b == 7) {
                    ArrayList arrayList = (ArrayList) this.first;
                    SourceRequest request = (SourceRequest) this.second;
                    String str = (String) this.third;
                    try {
                        int size2 = arrayList.size();
                        int i3 = 0;
                        Object obj;
                        while (true) {
                            if (i3 >= size2) {
                                obj = null;
                                break;
                            } else {
                                obj = arrayList.get(i3);
                                i3++;
                                if (Objects2.equal(((CaptureSource) obj).id(), str)) {
                                    break;
                                }
                            }
                        }
                        CaptureSource captureSource = (CaptureSource) obj;
                        if (captureSource != null) {
                            SourceController controller = captureSource.controller();
                            if (controller != null) {
                                controller.accept(request);
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (IllegalArgumentException ignored) {
                        return;
                    }
                }
                // Kinds 8 and 11 pick one of two runnables: the first if the processor has been
                // released, otherwise the second.
                if (b == 8) {
                    SurfaceProcessor processor = (SurfaceProcessor) this.first;
                    Runnable runnable = (Runnable) this.second;
                    Runnable runnable2 = (Runnable) this.third;
                    if (processor.released) {
                        runnable.run();
                        return;
                    } else {
                        runnable2.run();
                        return;
                    }
                }
                // Kinds 9 and 10 apply a render configuration and complete the future with null. A
                // RuntimeException fails the future instead of escaping run.
                if (b == 9) {
                    SurfaceProcessor processor2 = (SurfaceProcessor) this.first;
                    RenderConfig renderConfig = (RenderConfig) this.second;
                    Map map = Collections.EMPTY_MAP;
                    FutureCompleter completer = (FutureCompleter) this.third;
                    try {
                        processor2.renderer.apply(renderConfig);
                        completer.complete(null);
                        return;
                    } catch (RuntimeException e) {
                        completer.fail(e);
                        return;
                    }
                }
                if (b == 10) {
                    DualSurfaceProcessor dualProcessor = (DualSurfaceProcessor) this.first;
                    RenderConfig renderConfig2 = (RenderConfig) this.second;
                    Map map2 = Collections.EMPTY_MAP;
                    FutureCompleter completer2 = (FutureCompleter) this.third;
                    try {
                        dualProcessor.renderer.apply(renderConfig2);
                        completer2.complete(null);
                        return;
                    } catch (RuntimeException e2) {
                        completer2.fail(e2);
                        return;
                    }
                }
                if (b == 11) {
                    DualSurfaceProcessor dualProcessor2 = (DualSurfaceProcessor) this.first;
                    Runnable runnable3 = (Runnable) this.second;
                    Runnable runnable4 = (Runnable) this.third;
                    if (dualProcessor2.released) {
                        runnable3.run();
                        return;
                    } else {
                        runnable4.run();
                        return;
                    }
                }
                // Kind 12: builds a font config from the context held in the codec's payload, and
                // starts loading metadata on the given executor.
                if (b == 12) {
                    SecureTokenCodec secureTokenCodec = (SecureTokenCodec) this.first;
                    ScopeKt scopeKt = (ScopeKt) this.second;
                    ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                    try {
                        TextLayoutHolder holder = AbstractPad.createFontConfig((Context) secureTokenCodec.payload);
                        if (holder == null) {
                            // Thrown into the catch below, so a missing provider reaches the
                            // listener's onFailure and shuts down the executor.
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        FontMetadataLoader fontLoader = (FontMetadataLoader) holder.config;
                        // The executor is written under the loader's own lock, so code reading it
                        // under that lock sees it.
                        synchronized (fontLoader.lock) {
                            fontLoader.executor = threadPoolExecutor;
                        }
                        MetadataLoader config = holder.config;
                        LoadCallback loadCallback = new LoadCallback();
                        loadCallback.listener = scopeKt;
                        loadCallback.executor = threadPoolExecutor;
                        // Orders the writes to loadCallback's fields before load publishes the
                        // callback to other threads.
                        VarHandle.storeStoreFence();
                        config.load(loadCallback);
                        return;
                    } catch (Throwable t2) {
                        scopeKt.onFailure(t2);
                        threadPoolExecutor.shutdown();
                        return;
                    }
                }
                // Kinds 14 and up: hands a surface request to a SurfaceView host. Kind 13 is the
                // transform call at the end.
                if (b != 13) {
                    SurfaceViewHost host = (SurfaceViewHost) this.first;
                    SurfaceOrder surfaceOrder = (SurfaceOrder) this.second;
                    SurfaceListener listener = (SurfaceListener) this.third;
                    SurfaceCallback surfaceCallback = host.surfaceCallback;
                    // If the surface was destroyed, the flag is cleared, and the request is
                    // declined and completed with null instead of being stored.
                    surfaceCallback.cancelPending();
                    if (surfaceCallback.destroyed) {
                        surfaceCallback.destroyed = false;
                        surfaceOrder.decline();
                        surfaceOrder.completer.complete(null);
                        return;
                    }
                    surfaceCallback.request = surfaceOrder;
                    surfaceCallback.listener = listener;
                    Size size = surfaceOrder.resolution;
                    surfaceCallback.targetSize = size;
                    surfaceCallback.completed = false;
                    // tryComplete may finish the request with the current surface. Otherwise the
                    // holder is resized to the requested resolution, and completion waits for the
                    // new surface.
                    if (surfaceCallback.tryComplete()) {
                        return;
                    }
                    LogConfig.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                    surfaceCallback.host.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    return;
                }
                ((TransformHolder) this.first).process((TransformTarget) this.second, (Map.Entry) this.third);
                return;
    }
}
