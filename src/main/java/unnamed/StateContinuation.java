/*
 * Packs many small callbacks into one Function1: a byte kind fixed at construction selects the
 * branch that runs, and the two captured objects first and second are cast to whatever that branch
 * expects. invoke sends kind 22 to resumeHandover and every other kind to resume. resume handles
 * kinds 0 to 21 and passes the rest to resumeRest, which handles 23 to 28 and sends any remaining
 * kind to its default branch. Branches remove listeners, complete deferreds, place layouts, draw,
 * resolve fonts through a cache, sample frame rates and set properties. Most return Unit.INSTANCE;
 * a few return a handle object, a font result or null.
 */
package unnamed;
import kotlinx.coroutines.CompletableDeferred;
import android.os.Handler;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.camera.core.impl.Observable.Observer;
import kotlinx.coroutines.Waiter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.graphics.Typeface;
import android.view.MotionEvent;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * Callers build one instance per callback, fill first and second to match the kind, then pass it
 * wherever a Function1 is taken.
 */
public final class StateContinuation implements Function1{
    // Function1's invoke under the name the branches below were written with.
    @Override
    public Object invoke(Object state) {
        // This check is needed: kind 22 sent through resume would reach resume's default, then
        // resumeRest, which has no case 22 and would run the camera-permission branch instead.
        if (this.state == 22) {
            return resumeHandover(state);
        }
        return resume(state);
    }

	/**
	 * Selects the branch. The caller must pair each kind with first and second values of the types
	 * that branch casts them to, or a ClassCastException is thrown when the callback runs.
	 */
	public final byte state;
    /**
     * Leaves first and second null; the caller assigns them before the callback can run.
     */
    public StateContinuation(byte state){
        this.state= state;
    }
    /**
     * Fixes the kind at 17, which reads first as a Dispatcher and second as a PageRequest.
     */
    public StateContinuation(Dispatcher dispatcher, PageRequest pageRequest) {
        state=17;
        this.first=dispatcher;
        this.second=pageRequest;
    }
    /**
     * Captured values read by the branches; their meaning depends entirely on the kind.
     */
    public Object first;
    public Object second;
    /**
     * The parameter shadows the field of the same name, so the switch reads this.state for the
     * kind and each branch reads the plain name for the incoming argument.
     */
    public Object resume(Object state) {
        switch(this.state){
            case 0:{
                FadeScheduler scheduler=(FadeScheduler) this.first;
                EventDetached eventDetached=(EventDetached)this.second;
                Throwable ex=(Throwable)state;
                // Removes the event held in second from the scheduler held in first; the incoming
                // Throwable does not change what is removed.
                scheduler.remove(eventDetached);
                return Unit.INSTANCE;
            }
            case 1:{
                TargetView view=(TargetView) this.first;
                PositionProvider provider=(PositionProvider)this.second;
                DisposableEffectScope frame=(DisposableEffectScope)state;
                // The provider is set before updatePosition so the recomputed position uses the
                // new provider.
                view.setPositionProvider(provider);
                view.updatePosition();
                // Returns a new TickHandler of kind 0 rather than Unit.
                TickHandler tickHandler=new TickHandler((byte) 0);
                return tickHandler;
            }
            case 2:{
                Node prev=(Node) this.first;
                Chainable next=(Chainable)this.second;
                // The argument is chained with then onto the stored next, and the combined chain
                // replaces prev's chain.
                Chainable next1=((Chainable)state).then(next);
                prev.setChain(next1);
                return Unit.INSTANCE;
            }
            case 3: {
                Pending transition=(Pending) this.first;
                ChannelGroup channelGroup=(ChannelGroup)this.second;
                DisposableEffectScope  frame=(DisposableEffectScope)state;
                // An owner, when present, is attached straight to the group's master channel; only
                // when it is absent is a source required.
                Owner first=transition.owner;
                if(first!=null){
                    Owner.attach(first,channelGroup.masterChannel);
                }else{
                    DataSource second=transition.source;
                    if(second==null){
                        // With neither an owner nor a source this reports an error and returns
                        // null instead of a handle.
                        ErrorUtils.error("Unreachable");
                        return null;
                    }
                    // Builds a new entry on the group's channel list. It copies the list's enabled
                    // flag at this moment and starts active.
                    ObserverHolder observerHolderS=channelGroup.channelList;
                    OnBackPressedCallbackInfo onBackPressedCallbackInfo=new OnBackPressedCallbackInfo(null,observerHolderS);
                    boolean b=observerHolderS.enabled;
                    ObserverEntry entry=new ObserverEntry();
                    entry.callback=onBackPressedCallbackInfo;
                    entry.enabled=b;
                    entry.holder=observerHolderS;
                    entry.active=true;
                    // The fence keeps the entry's field writes ordered before the store that adds
                    // it to the shared list, so other readers of the list do not see a half-filled
                    // entry.
                    VarHandle.storeStoreFence();
                    observerHolderS.entries.add(entry);
                    // The source's target is attached to the new entry, not to the master channel
                    // used in the owner path.
                    Owner.attach(second.target(), entry);
                }
                // Both paths return a Wrapper of kind 0 holding the transition and the group; the
                // fence orders its field writes before the wrapper is returned.
                Wrapper wrapper=new Wrapper((byte) 0);
                wrapper.holder=transition;
                wrapper.entry=channelGroup;
                VarHandle.storeStoreFence();
                return wrapper;
            }
            case 4:{
                CoroutineScope coroutineScope=(CoroutineScope)this.first;
                InputOwner editor=(InputOwner) this.second;
                Payload payload=(Payload)state;
                // Hands the scope and a new InputHandler of kind 4, built from the incoming
                // payload and the editor, to dw2.z.
                dw2.z(coroutineScope,null,null,new InputHandler(payload,editor,null,(byte)4),3);
                return Unit.INSTANCE;
            }
            case 5:{
                Placeable placeable=(Placeable) this.first;
                ai layoutParams=(ai) this.second;
                // Places the stored placeable at offset 0,0 in the incoming scope, using the layer
                // block from the stored parameters.
                PlaceScope.placeWithLayerAt((PlaceScope) state,placeable,0,0,layoutParams.layerBlock,4);
                return Unit.INSTANCE;
            }
            case 6:{
                p7 painter=(p7) this.first;
                ci2 color=(ci2) this.second;
                x71 state1=(x71) state;
                // Content is drawn first, so the shape is painted on top of it.
                state1.drawContent();
                Drawer.drawShape(state1,painter,color,0,null,60);
                return Unit.INSTANCE;
            }
            case 7:{
                ProviderContext providerContext=(ProviderContext) this.first;
                ci2 solidcolor=(ci2) this.second;
                x71 state1=(x71)state;
                state1.drawContent();
                // Same as kind 6, except the painter argument comes from the provider context's
                // scope.
                Drawer.drawShape(state1,providerContext.scope,solidcolor,0,null,60);
                return Unit.INSTANCE;
            }
            case 8:{
                Detector detector=(Detector) this.first;
                Waiter observer=(Waiter) this.second;
                Throwable ex=(Throwable)state;
                ((Subscriber)detector.first).unsubscribe(observer);
                return Unit.INSTANCE;
            }
            case 9:{
                CaptureSession captureSession=(CaptureSession) this.first;
                CompletableDeferred consumer=(CompletableDeferred) this.second;
                Throwable ex=(Throwable)state;
                // Maps the outcome onto the deferred. A null Throwable completes it with the
                // session's value. A CancellationException cancels it. Any other Throwable
                // completes it exceptionally. For example, an IOException here ends in
                // completeExceptionally.
                if(ex != null){
                    if(ex instanceof CancellationException){
                        consumer.cancel((CancellationException)(Object)ex);
                    }else{
                        consumer.completeExceptionally(ex);
                    }
                }else{
                    consumer.complete(captureSession.completedValue());
                }
                return Unit.INSTANCE;
            }
            case 10:{
                jm source=(jm) this.first;
                CompletableDeferred bgTask=(CompletableDeferred) this.second;
                Throwable ex=(Throwable)state;
                // Same three-way split as kind 9, but reported to the source's callbacks;
                // getCompleted on the deferred is only reached on the null-Throwable path.
                if(ex != null){
                    if(ex instanceof CancellationException){
                        source.onCancel();
                    }else{
                        source.onError(ex);
                    }
                }else{
                    source.onValue(bgTask.getCompleted());
                }
                return Unit.INSTANCE;
            }
            case 11:{
                ActionHandler adhesive= (ActionHandler) this.first;
                Counter pill=(Counter)this.second;
                Integer token=(Integer)state;
                // The counter is updated before the handler resumes, so code running inside resume
                // already sees the new token.
                pill.set((token));
                adhesive.resume(token);
                return Unit.INSTANCE;
            }
            case 12:{
                Subscription subscription=(Subscription)this.first;
                AeStateObserver observer= (AeStateObserver) this.second;
                Throwable ex=(Throwable)state;
                // Drops the stored observer from the subscription's registry.
                subscription.registry.remove(observer);
                return Unit.INSTANCE;
            }
            case 13: {
                FadeScheduler scheduler=(FadeScheduler) this.first;
                Event eventAttached= (Event) this.second;
                Throwable ex=(Throwable)state;
                // Same as kind 0, for an attached event.
                scheduler.remove(eventAttached);
                return Unit.INSTANCE;
            }
            case 14: {
                // Resolves a font for the request in second. A list source is matched by weight
                // and style, served from the cache or loaded, and falls back when nothing loads. A
                // null or named source gets a platform Typeface. The incoming ActionHandler is
                // used only where a combiner is built.
                FetchState fetchState= (FetchState) this.first;
                FetchRequest key=(FetchRequest)this.second;
                ActionHandler failure= (ActionHandler) state;
                Scheduler scheduler = fetchState.scheduler;
                ResourceBridge e=fetchState.loader;
                Fallback fallback = fetchState.fallback;
                // Stays null unless the source is a ListSource; a null value later sends the
                // request to the platform typeface path.
                Object deferred=null;
                Pair pair=null;
                Object obj = key.source;
                if (obj instanceof ListSource) {
                    ListSource listSource = (ListSource) obj;
                    List list = listSource.fonts;
                    FontWeights matchingWeight = key.weight;
                    int style = key.style;
                    // Each filter pass allocates a list sized to the whole source list, so no pass
                    // needs to grow its list.
                    ArrayList arrayList = new ArrayList(list.size());
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Object candidate = list.get(i);
                        // Exact pass: keeps entries whose weight and style both equal the request.
                        if (Objects2.areEqual(((FontEntry) candidate).weight, matchingWeight) && ((FontEntry) candidate).style == style) {
                            arrayList.add(candidate);
                        }
                    }
                    // No exact match, so the code narrows to candidates of the requested style if
                    // there are any, then picks the nearest available weight.
                    if (arrayList.isEmpty()) {
                        ArrayList arrayList2 = new ArrayList(list.size());
                        int size2 = list.size();
                        for (int i = 0; i < size2; i++) {
                            Object candidate = list.get(i);
                            if (((FontEntry) candidate).style == style) {
                                arrayList2.add(candidate);
                            }
                        }
                        // A style filter that keeps nothing leaves the full list in place, so the
                        // weight search still has candidates of other styles.
                        if (!arrayList2.isEmpty()) {
                            list = arrayList2;
                        }
                        // The request's weight is compared with qm0's lower and upper bounds to
                        // choose one of three search strategies below.
                        int param = matchingWeight.compareWith(qm0.lowerBound);
                        int weight = matchingWeight.value;
                        if (param < 0) {
                            // Lighter than the lower bound: prefer the closest lighter weight
                            FontWeights matchingFontWeightDown = null;
                            FontWeights matchingFontWeightUp = null;
                            int sizeDown = list.size();
                            // One pass tracks the closest weight below the request and the closest
                            // at or above it. For example, a request of 300 with weights 100, 200
                            // and 500 ends with down at 200 and up at 500.
                            for (int i = 0; i < sizeDown; i++) {
                                FontWeights fontWeight = ((FontEntry) list.get(i)).weight;
                                int weight2 = fontWeight.value;
                                if (Objects2.compare(weight2, weight) < 0) {
                                    if (matchingFontWeightDown == null || Objects2.compare(weight2, matchingFontWeightDown.value) > 0) {
                                        matchingFontWeightDown = fontWeight;
                                    }
                                } else {
                                    // Reached only when the weight is not below the request, so
                                    // this test holds just for an exact match, which ends the
                                    // search with both sides set to it.
                                    if (Objects2.compare(weight2, weight) <= 0) {
                                        matchingFontWeightDown = fontWeight;
                                        matchingFontWeightUp = matchingFontWeightDown;
                                        break;
                                    }
                                    if (matchingFontWeightUp == null || Objects2.compare(weight2, matchingFontWeightUp.value) < 0) {
                                        matchingFontWeightUp = fontWeight;
                                    }
                                }
                            }
                            // The lighter candidate wins, and the heavier one is used only when
                            // nothing lighter exists; in the 300 example the result is 200.
                            FontWeights matchingFontWeight2 = matchingFontWeightDown != null ? matchingFontWeightDown : matchingFontWeightUp;
                            // Every entry with the chosen weight is kept, so several styles of one
                            // weight can remain.
                            arrayList = new ArrayList(list.size());
                            int size3 = list.size();
                            for (int i = 0; i < size3; i++) {
                                Object candidate = list.get(i);
                                if (Objects2.areEqual(((FontEntry) candidate).weight, matchingFontWeight2)) {
                                    arrayList.add(candidate);
                                }
                            }
                        } else {
                            FontWeights upperBound = qm0.upperBound;
                            if (matchingWeight.compareWith(upperBound) > 0) {
                                // Heavier than the upper bound: prefer the closest heavier weight
                                FontWeights matchingFontWeightDown = null;
                                FontWeights matchingFontWeightUp = null;
                                int sizeUp = list.size();
                                for (int i = 0; i < sizeUp; i++) {
                                    FontWeights fontWeight2 = ((FontEntry) list.get(i)).weight;
                                    int weight3 = fontWeight2.value;
                                    if (Objects2.compare(weight3, weight) < 0) {
                                        if (matchingFontWeightDown == null || Objects2.compare(weight3, matchingFontWeightDown.value) > 0) {
                                            matchingFontWeightDown = fontWeight2;
                                        }
                                    } else {
                                        if (Objects2.compare(weight3, weight) <= 0) {
                                            matchingFontWeightDown = fontWeight2;
                                            matchingFontWeightUp = matchingFontWeightDown;
                                            break;
                                        }
                                        if (matchingFontWeightUp == null || Objects2.compare(weight3, matchingFontWeightUp.value) < 0) {
                                            matchingFontWeightUp = fontWeight2;
                                        }
                                    }
                                }
                                // Mirror of the light case: the heavier candidate wins and the
                                // lighter one is the fallback, so in the 300 example the result is
                                // 500.
                                FontWeights matchingFontWeight3 = matchingFontWeightUp != null ? matchingFontWeightUp : matchingFontWeightDown;
                                arrayList = new ArrayList(list.size());
                                int size6 = list.size();
                                for (int i = 0; i < size6; i++) {
                                    Object candidate = list.get(i);
                                    if (Objects2.areEqual(((FontEntry) candidate).weight, matchingFontWeight3)) {
                                        arrayList.add(candidate);
                                    }
                                }
                            } else {
                                // Between the bounds: first look among weights up to the upper bound
                                FontWeights matchingFontWeightDown = null;
                                FontWeights matchingFontWeightUp = null;
                                int size7 = list.size();
                                for (int i = 0; i < size7; i++) {
                                    FontWeights fontWeight3 = ((FontEntry) list.get(i)).weight;
                                    // Only weights not above the upper bound take part in this
                                    // first search.
                                    if (Objects2.compare(fontWeight3.value, upperBound.value) <= 0) {
                                        int weight4 = fontWeight3.value;
                                        if (Objects2.compare(weight4, weight) < 0) {
                                            if (matchingFontWeightDown == null || Objects2.compare(weight4, matchingFontWeightDown.value) > 0) {
                                                matchingFontWeightDown = fontWeight3;
                                            }
                                        } else {
                                            if (Objects2.compare(weight4, weight) <= 0) {
                                                matchingFontWeightDown = fontWeight3;
                                                matchingFontWeightUp = matchingFontWeightDown;
                                                break;
                                            }
                                            if (matchingFontWeightUp == null || Objects2.compare(weight4, matchingFontWeightUp.value) < 0) {
                                                matchingFontWeightUp = fontWeight3;
                                            }
                                        }
                                    }
                                }
                                // Within that range the nearest heavier-or-equal weight is
                                // preferred, then the nearest lighter one.
                                FontWeights matchingFontWeight4 = matchingFontWeightUp != null ? matchingFontWeightUp : matchingFontWeightDown;
                                arrayList = new ArrayList(list.size());
                                int size9 = list.size();
                                for (int i = 0; i < size9; i++) {
                                    Object candidate = list.get(i);
                                    if (Objects2.areEqual(((FontEntry) candidate).weight, matchingFontWeight4)) {
                                        arrayList.add(candidate);
                                    }
                                }
                                if (arrayList.isEmpty()) {
                                    // Nothing up to the upper bound: look among weights from the upper bound on
                                    FontWeights fontWeight4 = qm0.upperBound;
                                    FontWeights matchingFontWeightDown2 = null;
                                    FontWeights matchingFontWeightUp2 = null;
                                    int size10 = list.size();
                                    for (int i = 0; i < size10; i++) {
                                        FontWeights fontWeight5 = ((FontEntry) list.get(i)).weight;
                                        // A null bound lets every weight through. Otherwise only
                                        // weights at or above the bound are searched.
                                        if (fontWeight4 == null || Objects2.compare(fontWeight5.value, fontWeight4.value) >= 0) {
                                            int weight5 = fontWeight5.value;
                                            if (Objects2.compare(weight5, weight) < 0) {
                                                if (matchingFontWeightDown2 == null || Objects2.compare(weight5, matchingFontWeightDown2.value) > 0) {
                                                    matchingFontWeightDown2 = fontWeight5;
                                                }
                                            } else {
                                                if (Objects2.compare(weight5, weight) <= 0) {
                                                    matchingFontWeightDown2 = fontWeight5;
                                                    matchingFontWeightUp2 = matchingFontWeightDown2;
                                                    break;
                                                }
                                                if (matchingFontWeightUp2 == null || Objects2.compare(weight5, matchingFontWeightUp2.value) < 0) {
                                                    matchingFontWeightUp2 = fontWeight5;
                                                }
                                            }
                                        }
                                    }
                                    FontWeights matchingFontWeight5 = matchingFontWeightUp2 != null ? matchingFontWeightUp2 : matchingFontWeightDown2;
                                    arrayList = new ArrayList(list.size());
                                    int size12 = list.size();
                                    for (int i = 0; i < size12; i++) {
                                        Object candidate = list.get(i);
                                        if (Objects2.areEqual(((FontEntry) candidate).weight, matchingFontWeight5)) {
                                            arrayList.add(candidate);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Only the first entry of the final list is loaded, so list order decides ties
                    // between entries of equal weight.
                    FontCache cache = scheduler.cache;
                    if (arrayList.size() > 0) {
                        FontEntry fontEntry2 = (FontEntry) arrayList.get(0);
                        Object obj6;
                        // A cache hit breaks out of this block early, which skips both the load
                        // and the cache write.
                        lookup: {
                            // The LRU cache is checked first and the permanent store second, both
                            // under the same lock.
                            synchronized ((ControlActionParser) cache.lock) {
                                CacheKey cacheKey = new CacheKey(fontEntry2);
                                CacheValue cacheValue = (CacheValue) ((BoundedCache) cache.lruCache).get(cacheKey);
                                if (cacheValue == null) {
                                    cacheValue = (CacheValue) ((PermanentStore) cache.permanentCache).get(cacheKey);
                                }
                                // A stored value counts as a hit even when it wraps null; that
                                // null is resolved through the fallback below.
                                if (cacheValue != null) {
                                    obj6 = cacheValue.value;
                                    break lookup;
                                }
                            }
                            // The load runs after the lock is released, so the lock is not held
                            // while loading.
                            try {
                                obj6 = e.load(fontEntry2);
                            } catch (Exception exception) {
                                // Any exception from the loader is replaced by the fallback's
                                // result for the whole request.
                                obj6 = fallback.resolve(key);
                            }
                            CacheKey cacheKey = new CacheKey(fontEntry2);
                            synchronized ((ControlActionParser) cache.lock) {
                                // A null result is kept in the permanent store, and a real font
                                // goes into the LRU cache.
                                if (obj6 == null) {
                                    ((PermanentStore) cache.permanentCache).set(cacheKey, CacheValue.of(null));
                                } else {
                                    ((BoundedCache) cache.lruCache).put(cacheKey, CacheValue.of(obj6));
                                }
                            }
                        }
                        // A null from a cache hit or from the load is replaced by the fallback's
                        // result.
                        if (obj6 == null) {
                            obj6 = fallback.resolve(key);
                        }
                        // Applies the request's synthesis, weight and style to the loaded font,
                        // using the matched entry for reference.
                        Object obj9 = CommonUtils.synthesize(key.synthesis, obj6, fontEntry2, key.weight, key.style);
                        pair = new Pair(null, obj9);
                    } else {
                        Object obj5 = fallback.resolve(key);
                        pair = new Pair(null, obj5);
                    }
                    List list3 = (List) pair.left;
                    Object obj17 = pair.right;
                    // A null list means one ready result, returned as a FontResult with true.
                    if (list3 == null) {
                        deferred = new FontResult(obj17, true);
                    } else {
                        CombinerState nc1 = new CombinerState();
                        nc1.fonts = list3;
                        nc1.request = key;
                        nc1.onLoaded = failure;
                        nc1.current = ExactValue.of(obj17);
                        nc1.active = true;
                        VarHandle.storeStoreFence();
                        // The combiner is fully filled and fenced before being launched with
                        // UNDISPATCHED, so its coroutine starts at once on the current thread and
                        // sees all fields set.
                        dw2.z(scheduler.scope,null, CoroutineStart.UNDISPATCHED,new TimeoutBlock(nc1,null,(byte)10),1);
                        // The returned kw2 wraps the same combiner the launched coroutine works
                        // on.
                        kw2 pending = new kw2();
                        deferred = pending;
                        pending.combiner = nc1;
                        VarHandle.storeStoreFence();
                    }
                }
                if (deferred == null) {
                    ControlActionParser uu = (ControlActionParser) fetchState.resolver.value;
                    FontSource a = key.source;
                    int fontStyle = key.style;
                    FontWeights fontWeight7 = key.weight;
                    // A null or NullSource source asks for the default family, and a NamedFont
                    // uses its family name; both take the request's weight and style.
                    if (a == null || (a instanceof NullSource)) {
                        uu.getClass();
                        Typeface typeface = ControlActionParser.createTypeface(null, fontWeight7, fontStyle);
                        deferred = new FontResult(typeface, true);
                    } else if (a instanceof NamedFont) {
                        uu.getClass();
                        Typeface typeface = ControlActionParser.createTypeface(((NamedFont) a).familyName, fontWeight7, fontStyle);
                        deferred = new FontResult(typeface, true);
                    }
                    // Any other source type reports "Could not load font" and the branch returns
                    // null.
                    if (deferred == null) {
                        ErrorUtils.error("Could not load font");
                        deferred = null;
                    }
                }
                return deferred;
            }
            case 15: {
                Handler handler = (Handler) this.first;
                Runnable runnable1 = (Runnable) this.second;
                Throwable ex = (Throwable) state;
                // Removes pending posts of the stored runnable from the handler's queue.
                handler.removeCallbacks(runnable1);
                return Unit.INSTANCE;
            }
            case 16: {
                Source source = (Source) this.first;
                Observer observer= (Observer) this.second;
                DisposableEffectScope frame= (DisposableEffectScope) state;
                // The observer is added before active is set to true, so the source has its
                // observer before it is marked active.
                source.observers.add(observer);
                source.active.setValue(Boolean.TRUE);
                // Returns a Wrapper of kind 1 pairing the source and observer; the fence orders
                // those writes before the return.
                Wrapper wrapper= new Wrapper((byte) 1);
                wrapper.holder=source;
                wrapper.entry=observer;
                VarHandle.storeStoreFence();
                return wrapper;
            }
            case 17: {
                Dispatcher dispatcher = (Dispatcher) this.first;
                PageRequest pageRequest= (PageRequest) this.second;
                PlaybackType record = (PlaybackType) state;
                // Forwards the incoming record with the stored page request.
                dispatcher.dispatch(record,pageRequest);
                return Unit.INSTANCE;
            }
            case 18:{
                String accountName = (String) this.first;
                Defaults defaults = (Defaults) this.second;
                ResultCallback resultReceiver = (ResultCallback) state;
                // getClass here throws NullPointerException on a null receiver before any property
                // is set.
                resultReceiver.getClass();
                PropertySetters.setText(resultReceiver,accountName);
                boolean enabled = defaults.enabled;
                DBKey key = Unit2.flagKey;
                Key property = PropertySetters.keys[23];
                Boolean value = enabled;
                key.getClass();
                // Sets the flag key to the defaults' enabled value after the text is set.
                resultReceiver.set(key, value);
                return Unit.INSTANCE;
            }
            case 19:{
                FpsMonitor monitor = (FpsMonitor) this.first;
                CacheLive timedValue = (MutableValue) this.second;
                // The argument must be a boxed Long; divided by 1000, it is the time passed to
                // every meter's record call.
                long nowNs = (Long) state;
                int fpsSum = WheelTicks.count;

                // The stored value holds a Function0 that is invoked on every call for a fresh
                // snapshot.
                Counter2 snapshotLazy2 = (Counter2) ((Function0)timedValue.getValue()).invoke();
                long seconds =  (nowNs/1000L);
                ClockSource keep = monitor.revision;
                snapshotLazy2.getClass();
                int d=snapshotLazy2.typeTwoFps;
                int i=snapshotLazy2.typeFiveFps;
                int value=snapshotLazy2.typeSixFps;
                int min=snapshotLazy2.defaultFps;
                int di=d;
                FpsMeter calcSeconds = monitor.meters[0];
                Pair pair = monitor.types;
                PlaybackType fst = (PlaybackType) pair.left;
                fst.getClass();
                // The first type's ordinal picks the rate: 2 uses typeTwoFps, 5 uses typeFiveFps,
                // 6 uses typeSixFps, and any other ordinal uses defaultFps.
                switch(fst.ordinal()){
                    case 2:di=d;break;
                    case 5:di=i;break;
                    case 6:di=value;break;
                    default:di=min;break;
                }
                // A rate of 240 records 240/2-96 = 24.0, and any rate at or below 0 records
                // negative infinity.
                calcSeconds.record((di <= 0?Float.NEGATIVE_INFINITY : di/2.0f-96.0f),seconds);
                FpsMeter calcSeconds2 = monitor.meters[1];
                PlaybackType snd = (PlaybackType) pair.right;
                snd.getClass();
                // d is reused for the second type, with the same ordinal mapping as the first.
                switch(snd.ordinal()){
                    case 2:d=d;break;
                    case 5:d=i;break;
                    case 6:d=value;break;
                    default:d=min;break;
                }
                calcSeconds2.record((d <= 0?Float.NEGATIVE_INFINITY : d/2.0f-96.0f),seconds);
                FpsMeter calcSeconds3 = monitor.meters[2];
                // Meters 2 and 3 take the primary and secondary rates directly, with the same
                // formula.
                int pfps=snapshotLazy2.primaryFps;
                calcSeconds3.record((pfps <= 0?Float.NEGATIVE_INFINITY : pfps/2.0f-96.0f),seconds);
                FpsMeter calcSeconds4 = monitor.meters[3];
                int sfps=snapshotLazy2.secondaryFps;
                calcSeconds4.record((sfps <= 0?Float.NEGATIVE_INFINITY : sfps/2.0f-96.0f),seconds);
                boolean changed=false;
                // lastValues holds two ints per meter: the current rate at 2*i and the target at
                // 2*i+1. Meter 1 uses slots 2 and 3. All slots are overwritten whether or not they
                // changed.
                for(int i2 = 0;i2<4;i2++){
                    int calcFps = monitor.meters[i2].currentFps();
                    int calcTargetFps = monitor.meters[i2].targetFps;
                    if(monitor.lastValues[i2*2]!=calcFps||monitor.lastValues[i2*2+1]!=calcTargetFps){
                        changed = true;
                    }
                    monitor.lastValues[i2*2]=calcFps;
                    monitor.lastValues[i2*2+1]=calcTargetFps;
                }
                if(changed){
                    // The revision rises by exactly one per call, however many meters changed.
                    keep.set(keep.get()+1);
                }
                return Unit.INSTANCE;
            }
            case 20:{
                AfState afState=(AfState) this.first;
                AnimatedValue offsetProvider=(AnimatedValue)this.second;
                Sample offset=(Sample)state;
                float f = ((FloatCell) afState.controller.offset).read();
                // The low 32 bits of size are reinterpreted as a float.
                float boomProgress = Float.intBitsToFloat((int)(offset.size & 0xffff_ffffL));
                // Skipped when either value is NaN or the progress is zero, which also keeps the
                // division below from dividing by zero.
                if(Float.isNaN(f)==false&&Float.isNaN(boomProgress)==false&&boomProgress!=0f){
                    float value= ((Number) offsetProvider.current()).floatValue();

                    offset.setOffsetX(OffsetHelper.offsetX(offset,value));
                    offset.setOffsetY(OffsetHelper.offsetY(offset,value));
                    // With f = 10 and progress 20, the second argument is (10+20)/20 = 1.5.
                    offset.setOrigin(Lerp.of(0.5f,(f + boomProgress)/boomProgress));
                }
                return Unit.INSTANCE;
            }
            case 21:{
                String accountName = (String) this.first;
                Function0 styleProvider=(Function0) this.second;
                ResultCallback resultReceiver=(ResultCallback)state;
                Key[] keys=PropertySetters.keys;
                DBKey key = Unit2.ratioKey;
                Key property = PropertySetters.keys[11];
                Float value = 1f;
                key.getClass();
                // The ratio key is set to 1 before the text, and the action key is set last.
                resultReceiver.set(key, value);
                PropertySetters.setText(resultReceiver,accountName);
                // The holder is fenced before it is wrapped in a LabeledAction and stored under
                // the action key.
                FloatHolder floatHolder=new FloatHolder((byte) 0);
                floatHolder.provider=styleProvider;
                VarHandle.storeStoreFence();
                resultReceiver.set(Encoders2.actionKey,new LabeledAction(null,floatHolder));
                return Unit.INSTANCE;
            }
            default:
                return resumeRest(state);
        }
    }

    // Kind 22 (a handover of the set this phone hosted is done), apart from the kinds around it while those have gaps.
    private Object resumeHandover(Object state) {
        // Only kind 22 is handled here; any other kind continues to resumeRest.
        switch (this.state) {
            case 22:{
                AudioSink audioSink = (AudioSink) this.first;
                SetHandoverController booleanAdapter = (SetHandoverController) this.second;
                Encoders preference = (Encoders) state;
                // getClass throws NullPointerException on a null argument before anything is
                // submitted.
                preference.getClass();
                AudioSink mutableStateFlow = audioSink;
                // The work is packed into DispatchTask 12 and submitted to the sink instead of
                // running here.
                DispatchTask params = new DispatchTask((byte)12);
                params.first=audioSink;
                params.second=booleanAdapter;
                params.third=preference;
                VarHandle.storeStoreFence();
                mutableStateFlow.submit(params);
                return Unit.INSTANCE;
            }
        }
        return resumeRest(state);
    }

    /**
     * Handles kinds 23 to 28; the default branch runs for every other kind that reaches here.
     */
    private Object resumeRest(Object state) {
        switch (this.state) {
            case 23:
                    ((Controller2)this.first).handle((ResourceCleaner)this.second,state);
                return Unit.INSTANCE;
            case 24:{
                OffsetNode offsetNode=(OffsetNode)this.first;
                Placeable placeable2=(Placeable)this.second;
                PlaceScope placemen=(PlaceScope)state;
                // The provider is resumed with the current scope, and its result must be a
                // PackedPair.
                PackedPair offsetFromAlignment = (PackedPair) offsetNode.offsetProvider.resume(placemen);
                long packedValue = offsetFromAlignment.packed;
                // The high 32 bits give x and the low 32 bits give y; packed 0x0000000A00000014
                // gives x 10 and y 20.
                int packedValue2 = (int)((packedValue>>32)&(0xffff_ffffL));
                int placementWithControl = (int)(packedValue&(0xffff_ffffL));
                // rtlAware selects placeRelativeAt. Otherwise placeWithLayerAt is used without a
                // layer block.
                if(offsetNode.rtlAware){
                    PlaceScope.placeRelativeAt(placemen,placeable2,packedValue2,placementWithControl);
                }else{
                    PlaceScope.placeWithLayerAt(placemen,placeable2,packedValue2,placementWithControl,null,12);
                }
                return Unit.INSTANCE;
            }
            case 25:{
                ShiftNode shiftNode=(ShiftNode)this.first;
                Placeable placeable2=(Placeable)this.second;
                PlaceScope placemen=(PlaceScope)state;
                boolean flag=shiftNode.rtlAware;
                float dpOffset = (float) shiftNode.x;
                if (flag) {
                    // Both coordinates go through roundToPx before placing, and rtlAware again
                    // picks the relative variant.
                    PlaceScope.placeRelative(placemen,placeable2,placemen.roundToPx(dpOffset),placemen.roundToPx(shiftNode.y));
                } else {
                    PlaceScope.place(placemen,placeable2,placemen.roundToPx(dpOffset),placemen.roundToPx(shiftNode.y));
                }
                return Unit.INSTANCE;
            }
            case 26:{
                Owner owner=(Owner) this.first;
                TouchInterceptor interceptor=(TouchInterceptor) this.second;
                MotionEvent motion_event = (MotionEvent)state;
                // Only on ACTION_DOWN does the filter's boolean set dispatchState. Later events
                // still pass through the filter, but its result is ignored.
                if(motion_event.getActionMasked() == 0){
                    owner.dispatchState=(((Boolean) ((EventFilter) interceptor.handler()).filter(motion_event)).booleanValue()?DispatchMode.Dispatching:DispatchMode.NotDispatching);
                }else{
                   ((EventFilter) interceptor.handler()).filter(motion_event);
                }


                return Unit.INSTANCE;
            }
            case 27:{
                ResultSink resultSink= (ResultSink) this.first;
                ResultListener asyncActionTracker= (ResultListener) this.second;
                // The result is stored before the optional listener is told, so the listener can
                // read it from the sink.
                resultSink.set(state);
                if(asyncActionTracker!=null){
                    asyncActionTracker.onResult(state);
                }

                return Unit.INSTANCE;
            }
            case 28:{
                ViewCompositionHolder viewTreeParentCompositionTracker= (ViewCompositionHolder) this.first;
                Throwable cause = (Throwable)this.second;
                Throwable finalCause=(Throwable)state;
                // Merging and the state change happen under one lock, so readers never see the new
                // cause without the ShutDown state.
                synchronized (viewTreeParentCompositionTracker.lock){
                    // With no stored cause, closeCause ends up null. With one, a later
                    // non-cancellation Throwable is attached to it as suppressed, and a
                    // CancellationException is dropped.
                    if (cause != null) {
                        if (finalCause != null) {
                            if (finalCause instanceof CancellationException) {
                                finalCause = null;
                            }
                            if (finalCause != null) {
                                Objects2.addSuppressed(cause, finalCause);
                            }
                        }
                    } else {
                        cause = null;
                    }
                    viewTreeParentCompositionTracker.closeCause=cause;
                    viewTreeParentCompositionTracker.state.update(null, ShutdownState.ShutDown);
                }
                return Unit.INSTANCE;
            }
            default:{
                // Catches every kind not matched above. It sets granted to true exactly when the
                // CAMERA permission check returns 0, and returns a new EffectHandle.
                Context ctx = (Context) this.first;
                MutableValue granted = (MutableValue) this.second;
                DisposableEffectScope state1 = (DisposableEffectScope) state;
                state1.getClass();
                granted.setValue(ProviderSupport.checkPermission(ctx,"android.permission.CAMERA") == 0);
                EffectHandle value=new EffectHandle();
                VarHandle.storeStoreFence();
                return value;
            }
        }

    }


}
