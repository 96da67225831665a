/*
 * Bundles unrelated behaviours into one class: coroutine input collection, camera zoom control, a
 * callback registry, a task queue, a throttled value tracker, component wiring, image
 * binarization, session callback fan-out, path parsing, saved-state handling, future callbacks and
 * system-bar control. What holder and store contain depends on the constructor used and the kind
 * byte, and each method casts them to the types it expects. A method therefore only works on an
 * instance set up for its role; on any other it fails at a cast or on a null slot. Some methods
 * share state: enqueueTask and drainTasks use the TaskQueue in holder and lock on store, parsePath
 * reuses the node list in holder and the float buffer in store, and binarize caches its result in
 * store.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Bundle;
import android.util.Range;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import java.lang.invoke.VarHandle;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

public class MixedHelper implements UserInputTarget, Cancellable, CallbackRegistry, FutureCallback, ZoomControl {

    /**
     * Chooses behaviour in the constructor, onFailure, onSuccess and toString; the shown code
     * tests 13, 18, 23 and 3 and sets 7 and 27.
     */
    public final byte kind;
    /**
     * First role-dependent slot. Depending on setup it holds a TaskQueue, a timestamp map, a node
     * list, an insets controller, camera info, a registry, a consumer or an owner.
     */
    public Object holder;
    /**
     * Second role-dependent slot. Depending on setup it holds a lock object, a value map, a float
     * buffer, a Window, a Range, a callback list, a cached matrix or a surface.
     */
    public Object store;

    /**
     * Kind 13 creates two maps for updateTimestamps: timestamps per key in holder and last values
     * in store. Kind 18 creates the 64-float scratch buffer that parsePath grows. Every other kind
     * gets a TaskQueue in holder and a plain Object in store, which drainTasks uses as its
     * monitor.
     */
    public MixedHelper(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 13: {
                this.holder = new HashMap();
                this.store = new HashMap();
                break;
            }
            case 18: {
                this.store = new float[64];
                break;
            }
            default: {
                this.holder = new TaskQueue();
                this.store = new Object();
            }
        }
    }

    /**
     * Sets only kind and leaves both slots null, so the caller must fill them before calling a
     * method that casts them. getItems and binarize read a null store as "not yet computed".
     */
    public MixedHelper(byte kind, boolean param) {
        this.kind = kind;
    }

    /**
     * Keeps both lists by reference, so changes made through either the caller or this helper are
     * seen by the other.
     */
    public MixedHelper(ArrayList path, ArrayList typeList) {
        this.kind = 7;
        this.holder = path;
        this.store = typeList;
    }

    /**
     * Keeps the window's insets controller in holder and the window in store. Because store is
     * non-null here, the system-bar methods take their view-flag branch.
     */
    public MixedHelper(Window window, ControlActionParser parser) {
        this.kind = 27;
        WindowInsetsController controller = window.getInsetsController();
        this.holder = controller;
        this.store = window;
    }

    /**
     * Runs a SessionSyncCoroutine for this helper under the PriorityMutex in store at UserInput
     * priority. If mutate suspends, the COROUTINE_SUSPENDED marker is passed back unchanged so the
     * coroutine machinery resumes through captureFlow; otherwise Unit signals completion.
     */
    @Override
    public Object collectUserInput(ViewCaptureCoroutine getState, kotlin.coroutines.Continuation captureFlow) {
        PriorityMutex collectState = (PriorityMutex) this.store;
        InputPriority session = InputPriority.UserInput;
        SessionSyncCoroutine completionList = new SessionSyncCoroutine(this, getState, null);
        Object coroutine = collectState.mutate(session, completionList, captureFlow);
        if (coroutine == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return coroutine;
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads the upper bound of the zoom Range in store. The getClass call acts as a null check, so
     * a null bound throws NullPointerException before unboxing.
     */
    @Override
    public float getMaxZoom() {
        Comparable<Float> upper = ((Range) this.store).getUpper();
        upper.getClass();
        return ((Number) upper).floatValue();
    }

    /**
     * Under the holder lock, completes every entry with its index and a null result, then releases
     * its config. Emptying the list afterwards stops any entry from being completed twice by a
     * later call.
     */
    @Override
    public void clearCallbacks() {
        synchronized (this.holder) {
            ArrayList list = (ArrayList) this.store;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                CallbackEntry entry = (CallbackEntry) list.get(i);
                entry.callback.complete(entry.index, null);
                entry.config.release();
            }
            ((ArrayList) this.store).clear();
        }
    }

    /**
     * The task in holder runs only when the flag in store moves from 0 to 1. A flag already at 1
     * turns cancel into a no-op, so repeated cancels run the task at most once.
     */
    @Override
    public void cancel() {
        boolean result = ((AtomicFlag) this.store).compareAndSet(0, 1);
        if (result) {
            ((DispatchTask) this.holder).run();
        }
    }

    /**
     * Calls release on the given config once for every entry whose config equals it, so a config
     * registered twice is released twice. Unlike clearCallbacks, entries stay in the list and no
     * callback is completed.
     */
    @Override
    public void notifyCallbacks(OutputConfig config) {
        synchronized (this.holder) {
            ArrayList list = (ArrayList) this.store;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                CallbackEntry entry = (CallbackEntry) list.get(i);
                entry.getClass();
                boolean equals = Objects2.areEqual(entry.config, config);
                if (equals) {
                    config.release();
                }
            }
        }
    }

    /**
     * Rejects a null config through getClass before taking the lock, then appends under the holder
     * lock. The store-store fence orders the entry's field writes before the entry becomes
     * reachable through the shared list.
     */
    @Override
    public void addCallback(int index, OutputConfig item, SessionAcquirer value) {
        item.getClass();
        synchronized (this.holder) {
            ArrayList list = (ArrayList) this.store;
            CallbackEntry entry = new CallbackEntry();
            entry.index = index;
            entry.config = item;
            entry.callback = value;
            VarHandle.storeStoreFence();
            list.add(entry);
        }
    }

    /**
     * Lower-bound counterpart of getMaxZoom, with the same null check before unboxing.
     */
    @Override
    public float getMinZoom() {
        Comparable<Float> lower = ((Range) this.store).getLower();
        lower.getClass();
        return ((Number) lower).floatValue();
    }

    /**
     * Collects the request keys this control owns and passes them to builder.withKeys. The list
     * always contains the zoom ratio key, plus the settings-override key on API 34 and later.
     */
    @Override
    public CaptureSession buildZoomRequest(RequestOptions builder) {
        builder.getClass();
        CaptureRequest.Key[] keys = new CaptureRequest.Key[1];
        CaptureRequest.Key key0 = CaptureRequest.CONTROL_ZOOM_RATIO;
        key0.getClass();
        keys[0] = key0;
        ArrayList k;
        k = NodeChain.arrayListOf(keys);
        // CONTROL_SETTINGS_OVERRIDE exists only from API 34, so older devices must never reference
        // it.
        if (Build.VERSION.SDK_INT >= 34) {
            CaptureRequest.Key key1 = CaptureRequest.CONTROL_SETTINGS_OVERRIDE;
            key1.getClass();

            k.add(key1);
        }
        ConfigScope scope = ConfigScope.SESSION_CONFIG;
        CaptureSession result = builder.withKeys(k);
        return result;
    }

    /**
     * Builds request values that reset zoom to 1.0, which requires 1.0 to lie within the supported
     * range. For example, a range of 0.6 to 10 passes, while 1.5 to 10 reaches Preconditions.fail;
     * if that call returns, the method yields null.
     */
    @Override
    public CaptureSession buildZoomOverride(RequestOptions builder) {
        builder.getClass();
        float minZoom = this.getMinZoom();
        float maxZoom = this.getMaxZoom();
        if (!(1.0f <= maxZoom && minZoom <= 1.0f)) {
            Preconditions.fail("Failed requirement.");
            return null;
        }

        KeyValue[] pair;
        pair = new KeyValue[] {new KeyValue(CaptureRequest.CONTROL_ZOOM_RATIO, 1.0f)};
        LinkedHashMap values;
        // A LinkedHashMap keeps insertion order, so the zoom ratio entry comes before any override
        // entry.
        values = new LinkedHashMap(MapUtils.mapCapacity(pair.length));
        MapUtils.putAll(values, pair);
        if (Build.VERSION.SDK_INT >= 34) {
            CharacteristicsFactory controlSpec = CameraCharacteristicsWrapper.FACTORY;
            CameraInfoHolder holder = (CameraInfoHolder) this.holder;
            CameraCharacteristicsWrapper charac = holder.characteristics;
            controlSpec.getClass();
            charac.getClass();
            if (Build.VERSION.SDK_INT >= 34) {
                CameraCharacteristics.Key charac1 = CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES;
                charac1.getClass();
                CharacteristicReader charac2 = (CharacteristicReader) charac;
                int[] overrides = (int[]) charac2.get(charac1);
                if (overrides != null) {
                    // The override value 1 is added only when the camera reports 1 among its
                    // available overrides. A null array or a missing entry sends only the zoom
                    // ratio.
                    boolean contains = ArrayUtil.contains(1, overrides);
                    if (contains) {
                        CaptureRequest.Key key0 = CaptureRequest.CONTROL_SETTINGS_OVERRIDE;
                        int overridePair2 = 1;
                        Integer integer = Integer.valueOf(overridePair2);

                        values.put(key0, integer);
                    }
                }
            }
        }
        CaptureSession result = RequestOptions.withValues(builder, values);
        return result;
    }

    /**
     * Appends under the queue's own monitor, the same monitor drainTasks takes to pop an action.
     * Producers and the drainer therefore never modify the queue at the same time.
     */
    public void enqueueTask(Function0 action) {
        synchronized ((TaskQueue) this.holder) {
            ((TaskQueue) this.holder).addLast(action);
        }
    }

    /**
     * Alias for enqueueTask.
     */
    public void enqueue(Function0 action) {
        enqueueTask(action);
    }

    /**
     * Alias for drainTasks.
     */
    public void drain() {
        drainTasks();
    }

    /**
     * Decides which values to emit for one keyed update, using the last accepted timestamp
     * (holder) and value (store) for each key. Keys that bypass throttling pass straight through
     * and leave both maps untouched. An older update is dropped as an empty list, with one
     * exception: if the key releases to zero, the new value is non-zero and the stored value is
     * zero, both values are emitted. For example, stored 0 and a late 0.7 give [0.7, 0.0].
     */
    public List updateTimestamps(float value, int key, long timestamp) {
        HashMap values = (HashMap) this.store;
        HashMap timestamps = (HashMap) this.holder;
        boolean hasKey = LevelMath.bypassesThrottle(key);
        if (hasKey) {
            float result = value;
            List item = NodeChain.singletonList(result);
            return item;
        }

        Long timestampValue = (Long) timestamps.get(key);
        // The test is strictly less-than, so an update carrying the stored timestamp is accepted
        // and overwrites the stored value.
        if (timestampValue != null && timestamp < timestampValue) {
            hasKey = LevelMath.releasesToZero(key);
            List item = DefaultValues2.EMPTY_LIST;

            // The stored value exists whenever a timestamp does within this method, because the
            // end of the method writes both maps together.
            if (hasKey && value != 0.0f && ((Number) MapUtils.getValue(values, key)).floatValue() == 0.0f) {
                Float[] temp = new Float[] {value, 0.0f};
                item = CollectionsKt.listOf(temp);
            }
            return item;
        }

        // Accepted updates record timestamp and value together, which keeps the two maps aligned
        // for the late-update check above.
        timestamps.put(key, timestamp);
        values.put(key, value);

        List item = NodeChain.singletonList(value);
        return item;
    }

    // Builds the component and wires each provider slot by its switch id.
    public ComposeContext createComponent() {
        // Both module inputs must already be in holder and store, and checkRequirement receives
        // each one with its expected class. Slots 7 and 18 are wrapped in a CachedProvider whose
        // instance starts at the UNINITIALIZED marker, provider4 is a bare SwitchingProvider, and
        // the other slots come from Providers.create. Every provider captures the component
        // itself, so the final store-store fence orders all these field writes before the
        // component is returned.
        Object uninitialized = CachedProvider.UNINITIALIZED;
        WeakRef2.checkRequirement((ResourceBridge) this.holder, ResourceBridge.class);
        WeakRef2.checkRequirement((ModuleConfig) this.store, ModuleConfig.class);

        ResourceBridge bridge = (ResourceBridge) this.holder;
        ModuleConfig base = (ModuleConfig) this.store;

        ComposeContext component = new ComposeContext();
        component.self = component;
        component.resourceBridge = bridge;
        component.moduleConfig = base;
        component.provider1 = Providers.create(component, 1);
        component.provider0 = Providers.create(component, 0);
        component.provider5 = Providers.create(component, 5);
        SwitchingProvider switching7 = new SwitchingProvider(component, 7);
        CachedProvider cached7 = new CachedProvider();
        cached7.instance = uninitialized;
        cached7.provider = switching7;
        component.provider7 = cached7;
        component.provider8 = Providers.create(component, 8);
        component.provider9 = Providers.create(component, 9);
        component.provider10 = Providers.create(component, 10);
        component.provider6 = Providers.create(component, 6);
        component.provider12 = Providers.create(component, 12);
        component.provider13 = Providers.create(component, 13);
        component.provider11 = Providers.create(component, 11);
        component.provider17 = Providers.create(component, 17);
        component.provider16 = Providers.create(component, 16);
        SwitchingProvider switching18 = new SwitchingProvider(component, 18);
        CachedProvider cached18 = new CachedProvider();
        cached18.instance = uninitialized;
        cached18.provider = switching18;
        component.provider18 = cached18;
        component.provider19 = Providers.create(component, 19);
        component.provider15 = Providers.create(component, 15);
        component.provider20 = Providers.create(component, 20);
        component.provider14 = Providers.create(component, 14);
        component.provider4 = new SwitchingProvider(component, 4);
        component.provider3 = Providers.create(component, 3);
        component.provider2 = Providers.create(component, 2);
        component.provider21 = Providers.create(component, 21);
        component.provider22 = Providers.create(component, 22);
        component.provider23 = Providers.create(component, 23);
        VarHandle.storeStoreFence();
        return component;
    }

    /**
     * Holds the store monitor for the whole drain, so only one thread runs queued actions at a
     * time. The queue monitor is taken only long enough to pop one action, so actions run outside
     * the queue lock and may enqueue more, which this loop then picks up. The method returns once
     * the queue is seen empty. An exception from an action ends the drain and leaves the remaining
     * actions queued.
     */
    public void drainTasks() {
        synchronized (this.store) {
            while (true) {
                Function0 action;
                TaskQueue store0 = (TaskQueue) this.holder;
                synchronized (store0) {
                    TaskQueue store1 = (TaskQueue) this.holder;
                    boolean result = store1.isEmpty();
                    action = !result ? (Function0) store1.removeFirst() : null;
                }

                if (action == null) {
                    return;
                }

                action.invoke();
            }
        }
    }

    // Computes and caches a black/white matrix: small images use one global
    // histogram threshold, larger ones a local threshold per 8x8 block.
    public BitMatrix binarize() throws NotFoundException {
        // Caches the result in two places: in store for this helper and in source.matrix for the
        // owner. A repeated call, or another helper over the same owner, then skips the
        // computation.
        BitMatrix cached = (BitMatrix) this.store;
        if (cached != null) {
            return cached;
        }
        Owner source = (Owner) this.holder;
        BitMatrix matrix = (BitMatrix) source.matrix;
        if (matrix == null) {
            LuminanceImage image = (LuminanceImage) source.luminanceSource;
            int width = image.width;
            int height = image.height;

            // Images under 40 pixels on either side use the global histogram. 40 is the smallest
            // size that still yields five 8-pixel blocks in each direction for the 5x5 averaging
            // in the block path.
            if (width < 40 || height < 40) {
                matrix = new BitMatrix(width, height);
                // The owner's row buffer is replaced only when it is shorter than a row, so it is
                // reused across calls.
                if (((byte[]) source.rowBuffer).length < width) {
                    source.rowBuffer = new byte[width];
                }

                // 32 buckets each cover 8 luminance levels (pixel >> 3). They are zeroed first
                // because the array belongs to the owner and may hold counts from an earlier call.
                int[] buckets = (int[]) source.buckets;
                for (int i = 0; i < 32; i++) {
                    buckets[i] = 0;
                }

                // Samples four rows, at 1/5 to 4/5 of the height, and only the middle three fifths
                // of each row. For example, a 30x30 image reads rows 6, 12, 18 and 24 and columns
                // 6 to 23.
                for (int line = 1; line < 5; line++) {
                    byte[] row = image.getRow(height * line / 5, (byte[]) source.rowBuffer);
                    int right = width * 4 / 5;
                    for (int x = width / 5; x < right; x++) {
                        buckets[(row[x] & 0xff) >> 3]++;
                    }
                }

                int bucketCount = buckets.length;
                int firstPeakSize = 0;
                int maxBucketCount = 0;
                int firstPeak = 0;
                // The first peak is the fullest bucket, and the strict test keeps the lowest index
                // on ties. Both counters update under the same condition, so maxBucketCount ends
                // equal to firstPeakSize.
                for (int x = 0; x < bucketCount; x++) {
                    int count = buckets[x];
                    if (count > firstPeakSize) {
                        firstPeak = x;
                        firstPeakSize = count;
                    }
                    if (count > maxBucketCount) {
                        maxBucketCount = count;
                    }
                }

                // Scores each bucket by its count times its squared distance from the first peak,
                // favouring well-filled buckets far away. For example, 10 counts at distance 5
                // score 250 and beat 40 counts at distance 2, which score 160.
                int secondPeak = 0;
                int secondPeakScore = 0;
                for (int x = 0; x < bucketCount; x++) {
                    int distance = x - firstPeak;
                    int score = buckets[x] * distance * distance;
                    if (score > secondPeakScore) {
                        secondPeak = x;
                        secondPeakScore = score;
                    }
                }

                // order the peaks so that firstPeak is the higher bucket index
                if (firstPeak <= secondPeak) {
                    int temp = firstPeak;
                    firstPeak = secondPeak;
                    secondPeak = temp;
                }

                // Peaks at most 2 buckets apart (32 / 16) leave too little contrast to split.
                // NotFoundException is thrown and nothing is cached.
                if (firstPeak - secondPeak <= bucketCount / 16) {
                    throw NotFoundException.getNotFoundInstance();
                }

                // The valley score multiplies emptiness, distance from the brighter peak and
                // squared distance from the darker peak. This pulls the threshold away from the
                // dark peak and toward the bright one.
                int bestValleyScore = -1;
                int bestValley = firstPeak - 1;
                for (int x = firstPeak - 1; x > secondPeak; x--) {
                    int fromSecond = x - secondPeak;
                    int score = (maxBucketCount - buckets[x]) * ((firstPeak - x) * (fromSecond * fromSecond));
                    if (score > bestValleyScore) {
                        bestValley = x;
                        bestValleyScore = score;
                    }
                }

                // The valley bucket is scaled back to luminance; for example, bucket 12 gives a
                // black point of 96. Only pixels strictly below the black point are set.
                int blackPoint = bestValley << 3;
                byte[] luminance = image.getMatrix();
                for (int y = 0; y < height; y++) {
                    int offset = y * width;
                    for (int x = 0; x < width; x++) {
                        if ((luminance[offset + x] & 0xff) < blackPoint) {
                            matrix.set(x, y);
                        }
                    }
                }

                source.matrix = matrix;
            } else {
                byte[] luminance = image.getMatrix();
                // Block counts round up. For example, width 100 gives 12 full blocks plus a
                // partial one, so 13.
                int subWidth = width >> 3;
                if ((width & 7) != 0) {
                    ++subWidth;
                }

                int subHeight = height >> 3;
                if ((height & 7) != 0) {
                    ++subHeight;
                }

                // The last block in each direction is shifted back to start at width-8 or
                // height-8, so it still reads 8 full pixels and overlaps its neighbour. For
                // example, width 100 puts block 12 at x 92 rather than 96.
                int maxYOffset = height - 8;
                int maxXOffset = width - 8;
                int[] dimensions = new int[2];
                dimensions[1] = subWidth;
                dimensions[0] = subHeight;

                // The dimensions {subHeight, subWidth} produce an array indexed as
                // blackPoints[blockRow][blockColumn].
                int[][] blackPoints = (int[][]) Array.newInstance(int.class, dimensions);

                for (int y = 0; y < subHeight; y++) {
                    int yOffset = y << 3;
                    if (yOffset > maxYOffset) {
                        yOffset = maxYOffset;
                    }
                    for (int x = 0; x < subWidth; x++) {
                        int xOffset = x << 3;
                        if (xOffset > maxXOffset) {
                            xOffset = maxXOffset;
                        }
                        int offset = yOffset * width + xOffset;
                        int blockRow = 0;
                        int sum = 0;
                        int max = 0;
                        int min = 255;
                        while (blockRow < 8) {
                            for (int column = 0; column < 8; column++) {
                                int pixel = luminance[offset + column] & 0xff;
                                sum += pixel;
                                if (pixel < min) {
                                    min = pixel;
                                }
                                if (pixel > max) {
                                    max = pixel;
                                }
                            }
                            // enough contrast: only sum up the remaining rows
                            if (max - min > 24) {
                                // Once contrast is high enough, the remaining rows are only
                                // summed, without min/max tracking. The increment after this loop
                                // then pushes blockRow past 8, which ends the block.
                                while (true) {
                                    blockRow++;
                                    offset += width;
                                    if (blockRow >= 8) {
                                        break;
                                    }
                                    for (int column = 0; column < 8; column++) {
                                        sum += luminance[offset + column] & 0xff;
                                    }
                                }
                            }
                            blockRow++;
                            offset += width;
                        }

                        // Shifting right by 6 divides by the 64 pixels of the block.
                        int average = sum >> 6;
                        // A flat block, with a spread of 24 or less, gets min/2. If its
                        // neighbours' weighted average (left counted twice, plus above and
                        // above-left) exceeds min, that average is used instead. For example, min
                        // 100 with neighbours 80, 90 and 70 gives 320 / 4 = 80, which is not above
                        // 100, so 50 stays. The first block row and column skip the neighbour
                        // check.
                        if (max - min <= 24) {
                            average = min / 2;
                            if (y > 0 && x > 0) {
                                int[] above = blackPoints[y - 1];
                                int top = above[x];
                                int[] current = blackPoints[y];
                                int left = x - 1;
                                int neighborAverage = (current[left] * 2 + top + above[left]) / 4;
                                if (min < neighborAverage) {
                                    average = neighborAverage;
                                }
                            }
                        }

                        blackPoints[y][x] = average;
                    }
                }

                matrix = new BitMatrix(width, height);
                for (int y = 0; y < subHeight; y++) {
                    int yOffset = y << 3;
                    if (yOffset > maxYOffset) {
                        yOffset = maxYOffset;
                    }
                    // top and left clamp the centre of the 5x5 window to [2, sub-3] so the window
                    // stays inside the grid. For example, with 13 columns, block 0 uses centre 2
                    // and block 12 uses centre 10.
                    int top = y < 2 ? 2 : Math.min(y, subHeight - 3);
                    for (int x = 0; x < subWidth; x++) {
                        int xOffset = x << 3;
                        if (xOffset > maxXOffset) {
                            xOffset = maxXOffset;
                        }
                        int maxLeft = subWidth - 3;
                        int left;
                        if (x < 2) {
                            left = 2;
                        } else {
                            left = Math.min(x, maxLeft);
                        }
                        int sum = 0;
                        for (int z = -2; z <= 2; z++) {
                            int[] blackRow = blackPoints[top + z];
                            sum = blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2] + sum;
                        }
                        // Averages the 25 block values. Pixels at or below this average are set,
                        // whereas the small-image path sets only pixels strictly below its black
                        // point.
                        int average = sum / 25;
                        int offset = yOffset * width + xOffset;
                        int blockRow = 0;
                        while (blockRow < 8) {
                            for (int column = 0; column < 8; column++) {
                                if ((luminance[offset + column] & 0xff) <= average) {
                                    matrix.set(xOffset + column, yOffset + blockRow);
                                }
                            }
                            blockRow++;
                            offset += width;
                        }
                    }
                }

                source.matrix = matrix;
            }
        }

        // Only a successful computation reaches this line, so store never caches a failure.
        this.store = matrix;
        return matrix;
    }

    /**
     * Creates a WrappedList view backed by this helper on first use and keeps it in store. The
     * fence orders the list's backing field write before the list is published.
     */
    public List getItems() {
        WrappedList list = (WrappedList) this.store;

        if (list == null) {
            list = new WrappedList((byte) 0);
            list.backing = this;

            VarHandle.storeStoreFence();
            this.store = list;
        }

        return list;
    }

    /**
     * Forwards the close to every StateCallback in the group held by store, in list order, passing
     * the session wrapper from holder. cameraId is only checked for null.
     */
    public void notifyClosed(String cameraId) {
        cameraId.getClass();
        Iterator it = ((List) ((StateCallbackGroup) this.store).callbacks).iterator();
        while (it.hasNext()) {
            ((CameraCaptureSession.StateCallback) it.next()).onClosed((CaptureSessionWrapper) this.holder);
        }
    }

    /**
     * mode is only checked for null. Each callback in the store's group receives onConfigureFailed
     * with the holder's session wrapper.
     */
    public void notifyConfigureFailed(String mode) {
        mode.getClass();
        Iterator it = ((List) ((StateCallbackGroup) this.store).callbacks).iterator();
        while (it.hasNext()) {
            ((CameraCaptureSession.StateCallback) it.next()).onConfigureFailed((CaptureSessionWrapper) this.holder);
        }
    }

    /**
     * Success counterpart of notifyConfigureFailed: mode is only checked for null, and each
     * callback receives onConfigured.
     */
    public void notifyConfigured(String mode) {
        mode.getClass();
        Iterator it = ((List) ((StateCallbackGroup) this.store).callbacks).iterator();
        while (it.hasNext()) {
            ((CameraCaptureSession.StateCallback) it.next()).onConfigured((CaptureSessionWrapper) this.holder);
        }
    }

    // Parses SVG-style path data into a list of path nodes.
    public void parsePath(String path) {
        // The node list in holder is cleared and refilled on each call, so earlier results are
        // lost unless the caller copies them. The float buffer in store must already exist; kind
        // 18 provides one of 64 floats.
        ArrayList nodes = (ArrayList) this.holder;
        if (nodes == null) {
            nodes = new ArrayList();
            this.holder = nodes;
        } else {
            nodes.clear();
        }

        int length = path.length();
        int i = 0;

        // Skips characters comparing at or below the space code at both ends, so surrounding
        // whitespace never reaches the command scan.
        for (; i < length && Objects2.compare(path.charAt(i), 32) <= 0; ++i) {
        }

        for (; length > i && Objects2.compare(path.charAt(length - 1), 32) <= 0; --length) {
        }

        int count = 0;
        while (i < length) {
            int next;
            char ch;
            // skip to the next command letter; 'e' belongs to a number
            while (true) {
                next = i + 1;
                ch = path.charAt(i);
                // ch | 0x20 folds ASCII upper case to lower case. The product is <= 0 exactly when
                // the folded value lies between 'a' (97) and 'z' (122). 'e' (101) is excluded so
                // an exponent such as 1e5 is not read as a command. If no letter remains, ch
                // becomes NUL and the rest of the string is skipped.
                int lower = ch | 0x20;
                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                    break;
                }
                if (next >= length) {
                    ch = '\0';
                    break;
                }
                i = next;
            }

            if (ch != '\0') {
                int lower = ch | 0x20;
                // Close commands take no numbers, so number reading is skipped and count keeps its
                // old value, which the close case ignores.
                if (lower != 122) {
                    for (; next < length && Objects2.compare(path.charAt(next), 32) <= 0; next++) {
                    }

                    boolean isArc = lower == 97;
                    // count restarts at 0 for each command, so each case reads only its own
                    // numbers from the start of the buffer.
                    count = 0;
                    float value;
                    do {
                        long nextPosAndValue;
                        // arc flags may be written without separators, so read them one character at a time
                        if (isArc && 3 <= count && count < 5) {
                            nextPosAndValue = DpSizeConverter.parseNumber(next, Math.min(next + 1, length), path);
                        } else {
                            nextPosAndValue = DpSizeConverter.parseNumber(next, length, path);
                        }

                        // parseNumber packs the end position in the high 32 bits and the float's
                        // bits in the low 32. A NaN value is not stored and ends the loop.
                        next = (int) (nextPosAndValue >>> 32);
                        value = Float.intBitsToFloat((int) (nextPosAndValue & 4294967295L));

                        if (!Float.isNaN(value)) {
                            float[] arrayType = (float[]) this.store;
                            int nextIndex = count + 1;
                            arrayType[count] = value;

                            // The buffer doubles as soon as it fills. For example, writing index
                            // 63 grows a 64-float buffer to 128 before the 65th number arrives.
                            // The grown array replaces store, so later calls keep the larger
                            // buffer.
                            if (nextIndex >= arrayType.length) {
                                float[] arrayNew = new float[nextIndex * 2];
                                this.store = arrayNew;
                                System.arraycopy(arrayType, 0, arrayNew, 0, arrayType.length);
                            }

                            count = nextIndex;
                        }

                        // Commas and whitespace between numbers are skipped alike, so "1,2" and "1
                        // 2" parse the same.
                        for (; next < length && (Objects2.compare(path.charAt(next), 32) <= 0 || path.charAt(next) == ','); ++next) {
                        }
                    } while (next < length && !Float.isNaN(value));
                }

                // data is re-read from store because the buffer may have been replaced while the
                // numbers were being read.
                float[] data = (float[]) this.store;
                // Implicit line pairs after a move start at index 2, right after the move's own
                // pair.
                int lineStart = 2;
                switch (ch) {
                    // Each command takes numbers in fixed groups: 7 for arcs, 6 for cubics, 4 for
                    // quadratic and smooth curves, 2 for points, 1 for H and V. Numbers that do
                    // not fill a whole group are ignored; for example, "L 1 2 3" yields one line
                    // to (1, 2).
                    case 'A':
                        for (int index = 0; index <= count - 7; index += 7) {
                            float radiusX = data[index];
                            float radiusY = data[index + 1];
                            float degree = data[index + 2];
                            // Any flag value other than +0 counts as true; Float.compare separates
                            // -0 from 0, so a flag of -0 also reads as true.
                            boolean largeArc = Float.compare(data[index + 3], 0.0f) != 0;
                            boolean sweep = Float.compare(data[index + 4], 0.0f) != 0;
                            float x = data[index + 5];
                            float y = data[index + 6];
                            ArcToNode node = new ArcToNode(3);
                            node.horizontalRadius = radiusX;
                            node.verticalRadius = radiusY;
                            node.rotation = degree;
                            node.largeArc = largeArc;
                            node.sweep = sweep;
                            node.x = x;
                            node.y = y;
                            // The fence orders the node's field writes before the node becomes
                            // reachable through the list.
                            VarHandle.storeStoreFence();
                            nodes.add(node);
                        }
                        break;
                    case 'C':
                        for (int index = 0; index <= count - 6; index += 6) {
                            float x1 = data[index];
                            float y1 = data[index + 1];
                            float x2 = data[index + 2];
                            float y2 = data[index + 3];
                            float x3 = data[index + 4];
                            float y3 = data[index + 5];
                            CurveToNode node = new CurveToNode(2);
                            node.x1 = x1;
                            node.y1 = y1;
                            node.x2 = x2;
                            node.y2 = y2;
                            node.x3 = x3;
                            node.y3 = y3;
                            VarHandle.storeStoreFence();
                            nodes.add(node);
                        }
                        break;
                    case 'H':
                        for (int index = 0; index <= count - 1; index++) {
                            float x = data[index];
                            HorizontalToNode node = new HorizontalToNode(3);
                            node.x = x;
                            VarHandle.storeStoreFence();
                            nodes.add(node);
                        }
                        break;
                    case 'L':
                        for (int index = 0; index <= count - 2; index += 2) {
                            float x = data[index];
                            float y = data[index + 1];
                            nodes.add(new LineToNode(x, y));
                        }
                        break;
                    case 'M':
                        // Only the first pair is the move, and each further pair becomes an
                        // absolute LineToNode. For example, "M 0 0 10 0 10 10" gives one move and
                        // two lines. Fewer than two numbers add nothing.
                        if (count - 2 >= 0) {
                            float x = data[0];
                            float y = data[1];
                            MoveToNode node = new MoveToNode(3);
                            node.x = x;
                            node.y = y;
                            VarHandle.storeStoreFence();
                            nodes.add(node);
                            // further coordinate pairs are implicit line commands
                            for (; lineStart <= count - 2; lineStart += 2) {
                                float x2 = data[lineStart];
                                float y2 = data[lineStart + 1];
                                nodes.add(new LineToNode(x2, y2));
                            }
                        }
                        break;
                    case 'Q':
                        for (int index = 0; index <= count - 4; index += 4) {
                            float x1 = data[index];
                            float y1 = data[index + 1];
                            float x2 = data[index + 2];
                            float y2 = data[index + 3];
                            QuadToNode node = new QuadToNode(1);
                            node.x1 = x1;
                            node.y1 = y1;
                            node.x2 = x2;
                            node.y2 = y2;
                            VarHandle.storeStoreFence();
                            nodes.add(node);
                        }
                        break;
                    case 'S':
                        for (int index = 0; index <= count - 4; index += 4) {
                            float x1 = data[index];
                            float y1 = data[index + 1];
                            float x2 = data[index + 2];
                            float y2 = data[index + 3];
                            ReflectiveCurveToNode node = new ReflectiveCurveToNode(2);
                            node.x1 = x1;
                            node.y1 = y1;
                            node.x2 = x2;
                            node.y2 = y2;
                            VarHandle.storeStoreFence();
                            nodes.add(node);
                        }
                        break;
                    case 'T':
                        for (int index = 0; index <= count - 2; index += 2) {
                            float x = data[index];
                            float y = data[index + 1];
                            ReflectiveQuadToNode node = new ReflectiveQuadToNode(1);
                            node.x = x;
                            node.y = y;
                            VarHandle.storeStoreFence();
                            nodes.add(node);
                        }
                        break;
                    case 'V':
                        for (int index = 0; index <= count - 1; index++) {
                            float y = data[index];
                            VerticalToNode node = new VerticalToNode(3);
                            node.y = y;
                            VarHandle.storeStoreFence();
                            nodes.add(node);
                        }
                        break;
                    // Close in either case adds the shared CloseNode instance.
                    case 'Z':
                    case 'z':
                        nodes.add(CloseNode.INSTANCE);
                        break;
                    case 'a':
                        for (int index = 0; index <= count - 7; index += 7) {
                            float radiusX = data[index];
                            float radiusY = data[index + 1];
                            float degree = data[index + 2];
                            boolean largeArc = Float.compare(data[index + 3], 0.0f) != 0;
                            boolean sweep = Float.compare(data[index + 4], 0.0f) != 0;
                            float dx = data[index + 5];
                            float dy = data[index + 6];
                            RelativeArcToNode node = new RelativeArcToNode(3);
                            node.horizontalRadius = radiusX;
                            node.verticalRadius = radiusY;
                            node.rotation = degree;
                            node.largeArc = largeArc;
                            node.sweep = sweep;
                            node.dx = dx;
                            node.dy = dy;
                            VarHandle.storeStoreFence();
                            nodes.add(node);
                        }
                        break;
                    case 'c':
                        for (int index = 0; index <= count - 6; index += 6) {
                            float dx1 = data[index];
                            float dy1 = data[index + 1];
                            float dx2 = data[index + 2];
                            float dy2 = data[index + 3];
                            float dx3 = data[index + 4];
                            float dy3 = data[index + 5];
                            RelativeCurveToNode node = new RelativeCurveToNode(2);
                            node.dx1 = dx1;
                            node.dy1 = dy1;
                            node.dx2 = dx2;
                            node.dy2 = dy2;
                            node.dx3 = dx3;
                            node.dy3 = dy3;
                            VarHandle.storeStoreFence();
                            nodes.add(node);
                        }
                        break;
                    case 'h':
                        for (int index = 0; index <= count - 1; index++) {
                            float dx = data[index];
                            RelativeHorizontalTo node = new RelativeHorizontalTo(3);
                            node.dx = dx;
                            VarHandle.storeStoreFence();
                            nodes.add(node);
                        }
                        break;
                    case 'l':
                        for (int index = 0; index <= count - 2; index += 2) {
                            float dx = data[index];
                            float dy = data[index + 1];
                            nodes.add(new RelativeLineTo(dx, dy));
                        }
                        break;
                    case 'm':
                        // Relative counterpart of 'M': further pairs become RelativeLineTo nodes.
                        if (count - 2 >= 0) {
                            float dx = data[0];
                            float dy = data[1];
                            RelativeMoveToNode node = new RelativeMoveToNode(3);
                            node.dx = dx;
                            node.dy = dy;
                            VarHandle.storeStoreFence();
                            nodes.add(node);
                            // further coordinate pairs are implicit line commands
                            for (; lineStart <= count - 2; lineStart += 2) {
                                float dx2 = data[lineStart];
                                float dy2 = data[lineStart + 1];
                                nodes.add(new RelativeLineTo(dx2, dy2));
                            }
                        }
                        break;
                    case 'q':
                        for (int index = 0; index <= count - 4; index += 4) {
                            float dx1 = data[index];
                            float dy1 = data[index + 1];
                            float dx2 = data[index + 2];
                            float dy2 = data[index + 3];
                            RelativeQuadTo node = new RelativeQuadTo(1);
                            node.dx1 = dx1;
                            node.dy1 = dy1;
                            node.dx2 = dx2;
                            node.dy2 = dy2;
                            VarHandle.storeStoreFence();
                            nodes.add(node);
                        }
                        break;
                    case 's':
                        for (int index = 0; index <= count - 4; index += 4) {
                            float dx1 = data[index];
                            float dy1 = data[index + 1];
                            float dx2 = data[index + 2];
                            float dy2 = data[index + 3];
                            RelativeReflectiveCurveToNode node = new RelativeReflectiveCurveToNode(2);
                            node.dx1 = dx1;
                            node.dy1 = dy1;
                            node.dx2 = dx2;
                            node.dy2 = dy2;
                            VarHandle.storeStoreFence();
                            nodes.add(node);
                        }
                        break;
                    case 't':
                        for (int index = 0; index <= count - 2; index += 2) {
                            float dx = data[index];
                            float dy = data[index + 1];
                            RelativeReflectiveQuadToNode node = new RelativeReflectiveQuadToNode(1);
                            node.dx = dx;
                            node.dy = dy;
                            VarHandle.storeStoreFence();
                            nodes.add(node);
                        }
                        break;
                    case 'v':
                        for (int index = 0; index <= count - 1; index++) {
                            float dy = data[index];
                            RelativeVerticalToNode node = new RelativeVerticalToNode(3);
                            node.dy = dy;
                            VarHandle.storeStoreFence();
                            nodes.add(node);
                        }
                        break;
                    // Any other letter that passes the a–z scan, such as 'b' or 'X', throws. Nodes
                    // already added during this call stay in the list.
                    default:
                        throw new IllegalArgumentException("Unknown command for: " + ch);
                }
                // Parsing resumes where number reading stopped, which is at the next command
                // letter or the end of the string.
                i = next;
            } else {
                i = next;
            }
        }
    }

    /**
     * Restoring is allowed only before the owner reaches STARTED, and the registry is attached
     * first if needed. The nested bundle under the registry key becomes restoredState; it is null
     * when savedState is null or lacks the key, and restored becomes true either way. A second
     * restore, or a call at STARTED or later, goes to the ErrorUtils helpers instead.
     */
    public void restoreState(Bundle savedState) {
        StateRegistry registry = (StateRegistry) this.holder;
        RegistryOwner owner = registry.owner;
        if (!registry.attached) {
            registry.performAttach();
        } if (owner.getLifecycle().state.compareTo(LifecycleState.STARTED) < 0) {
            if (!registry.restored) {
                Bundle state = null;
                boolean hasState = savedState != null && savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key");
                if (hasState) {
                    state = SoundPanels.getRequiredBundle(savedState, "androidx.lifecycle.BundlableSavedStateRegistry.key");
                }

                registry.restoredState = state;

                registry.restored = true;
                return;
            } else {
                ErrorUtils.illegalState("SavedStateRegistry was already restored.");
                return;
            }
        } else {
            ErrorUtils.illegalStateFor(owner.getLifecycle().state, "performRestore cannot be called when owner is ");
            return;
        }
    }

    /**
     * Kind 23 logs why a downstream surface was not provided: a cancellation with target 2 goes to
     * debug, anything else to warn with the target's description. Other kinds require a
     * RequestCancelledException, with the message and condition passed to Checks.check, and then
     * report result code 1 with the store's surface to the consumer in holder.
     */
    @Override
    public void onFailure(Throwable throwable) {
        switch (this.kind) {
            case (23): {
                int target = ((OutputSpec) this.holder).target;
                boolean aborted = target == 2 && (throwable instanceof CancellationException);
                if (aborted) {
                    LogConfig.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                } else {
                    LogConfig.warn("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + TargetNames.describe(target), throwable);
                }

                break;
            }
            default  : {
                boolean cancelled = throwable instanceof RequestCancelledException;

                String message = "Camera surface session should only fail with request cancellation. Instead failed due to:\n" + throwable;

                Checks.check(message, cancelled);

                ResultConsumer old = (ResultConsumer) this.holder;
                old.accept(SurfaceResult.of(1, (Surface) this.store));
            }
        }
    }

    /**
     * Kind 3 prints the binarized matrix, computing and caching it on first use. A
     * NotFoundException during binarization yields an empty string instead of propagating.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case (3): {
                String w;
                try {
                    w = this.binarize().toString();
                } catch (NotFoundException e) {
                    w = "";
                }
                return w;
            }
            default : {
                return super.toString();
            }
        }
    }

    /**
     * Starts from an empty bundle and copies in the restored state, then adds each provider's
     * fresh bundle under the registry lock. A provider entry replaces a restored entry with the
     * same key. The result is written under the registry key only when non-empty, so with nothing
     * to save, outBundle is left untouched.
     */
    public void saveState(Bundle outBundle) {
        StateRegistry registry = (StateRegistry) this.holder;
        KeyValue[] pair = new KeyValue[0];
        Bundle state = CommonUtils.toBundle(Arrays.copyOf(pair, 0));
        Bundle newState = registry.restoredState;
        if (newState != null) {
            state.putAll(newState);
        }

        synchronized (registry.lock) {
            for (Map.Entry snapshot : (Set<Map.Entry>) registry.providers.entrySet()) {
                String key = (String) snapshot.getKey();
                SavedStateProvider detectedState = (SavedStateProvider) snapshot.getValue();
                Bundle value = detectedState.saveState();
                key.getClass();
                state.putBundle(key, value);
            }
        }

        if (!state.isEmpty()) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", state);
        }
    }

    /**
     * Kind 23 passes the non-null NodeOutput to the handler held as the target of the
     * TransformHolder in store. Other kinds ignore the Void value and report result code 0 with
     * the store's surface, the success counterpart of code 1 in onFailure.
     */
    @Override
    public void onSuccess(Object value) {
        switch (this.kind) {
            case (23): {
                NodeOutput newNode = (NodeOutput) value;
                newNode.getClass();
                ((NodeOutputHandler) ((TransformHolder) this.store).target).handle(newNode);
                break;
            }
            default : {
                Void result = (Void) value;
                ((ResultConsumer) this.holder).accept(SurfaceResult.of(0, (Surface) this.store));
            }
        }
    }

    /**
     * With a Window in store, tags the decor view with 2, clears bit 2048 and then sets bit 4096
     * in its system UI flags. Without a Window, sets behaviour 2 on the insets controller in
     * holder.
     */
    public void hideSystemBars() {
        Window window = (Window) this.store;
        if (window != null) {
            window.getDecorView().setTag(356039078, 2);
            clearSystemUiFlags(2048);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | 4096);
        } else {
            WindowInsetsController controller = (WindowInsetsController) this.holder;
            controller.setSystemBarsBehavior(2);
        }
    }

    /**
     * Clears only the given bits and keeps the rest. For example, clearing 16 from 8208 leaves
     * 8192. A Window must be in store.
     */
    public void clearSystemUiFlags(int flags) {
        Window window = (Window) this.store;
        View decor = window.getDecorView();
        decor.setSystemUiVisibility((~flags & decor.getSystemUiVisibility()));
    }

    public void setLightStatusBar(boolean isLight) {
        Window window = (Window) this.store;
        // The view-flag path is used when store holds a Window, and the insets controller path
        // otherwise. Bit 8192 on the view flags, or appearance bit 8 on the controller, is set or
        // cleared.
        if (window != null) {
            if (isLight) {
                View decor = window.getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | 8192);
            } else {
                this.clearSystemUiFlags(8192);
            }
        }else {
            WindowInsetsController controller = (WindowInsetsController) this.holder;
           if  (isLight) {
               // setSystemBarsAppearance takes a value and a mask and changes only the masked
               // bits. (8, 8) sets bit 8 and (0, 8) clears it, leaving other appearance bits as
               // they were.
               controller.setSystemBarsAppearance(8, 8);
           } else {
               controller.setSystemBarsAppearance(0, 8);
           }
        }
    }

    public void setNavigationBarLight(boolean isLight) {
        Window window = (Window) this.store;
        // The same two paths as setLightStatusBar apply: bit 16 on the view flags, or appearance
        // bit 16 on the controller.
        if (window != null) {
            if (isLight) {
                View decor = window.getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | 16);
            } else {
                this.clearSystemUiFlags(16);
            }
        }else {
            WindowInsetsController controller = (WindowInsetsController) this.holder;
            if  (isLight) {
                // As with the status bar, the mask 16 limits the change to the navigation-bar
                // appearance bit.
                controller.setSystemBarsAppearance(16, 16);
            } else {
                controller.setSystemBarsAppearance(0, 16);
            }
        }
    }

}
