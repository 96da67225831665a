/*
 * Runs one of four callbacks chosen by a byte tag, with inputs taken from the five fields. Case 0
 * registers a keyed result callback in a registry when an effect starts: it reuses or assigns a
 * request code, stores the callback with its contract, delivers any waiting results and returns a
 * dispose handle. Case 1 attaches a popup view to its window manager and returns a dispose handle.
 * Case 2 turns a drag offset into clamped progress. The default case feeds the latest pointer
 * sample into velocity trackers and reports whether movement was recorded.
 */
package unnamed;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One Function1 whose behaviour is chosen by type. The five fields carry that case's inputs and
 * must be set before invoke.
 */
public final class ValueCallback implements Function1 {
	/**
	 * Each case casts the fields to its own types, so the same field holds different kinds of
	 * value from one tag to another.
	 */
	public Object first;
	public Object second;
	public Object third;
	public Object fourth;
	public Object fifth;
	public final byte type;

	public ValueCallback(byte b) {
		this.type = b;
	}

	@Override
	public final Object invoke(Object obj) {
		Object parcelable;
		switch (this.type) {
			case 0:
				LauncherHolder holder = (LauncherHolder) this.second;
				ResultRegistry registry = (ResultRegistry) this.third;
				String str = (String) this.first;
				ResultContract contract = (ResultContract) this.fourth;
				MutableValue callbackState = (MutableValue) this.fifth;
				DisposableEffectScope effectScope = (DisposableEffectScope) obj;
				ResultForwarder forwarder = new ResultForwarder((byte) 0);
				forwarder.state = callbackState;
				VarHandle.storeStoreFence();
				Bundle bundle = registry.pendingResults;
				Map map = registry.codeToKey;
				LinkedHashMap linkedHashMap = registry.parsedPending;
				str.getClass();
				LinkedHashMap linkedHashMap2 = registry.keyToCode;
				// A key that already has a code keeps it. Only an unseen key gets a new code, and
				// a repeated key replaces its callback below.
				Integer num = (Integer) linkedHashMap2.get(str);
				int i = 0;
				if (num == null) {
					// pick the first generated request code that is not yet taken
					LibraryFactory libraryFactory = new LibraryFactory((byte) 0);
					DispatchLambda2 dispatchLambda = new DispatchLambda2((byte) 25);
					dispatchLambda.target = libraryFactory;
					VarHandle.storeStoreFence();
					FileSequence fileSequence = new FileSequence((byte) 1);
					fileSequence.file = libraryFactory;
					fileSequence.deque = dispatchLambda;
					OnceSequence sequence = new OnceSequence();
					sequence.source = new AtomicReference(fileSequence);
					VarHandle.storeStoreFence();
					Iterator it = sequence.iterator();
					while (true) {
						if (!it.hasNext()) {
							// If the generated sequence runs out without a free code, fail is
							// called and null is returned with nothing registered.
							ErrorUtils.fail("Sequence contains no element matching the predicate.");
							return null;
						}
						Object next = it.next();
						if (!map.containsKey(((Number) next).intValue())) {
							i = ((Number) next).intValue();
							break;
						}
					}
					// Both maps are updated together so that code to key and key to code stay
					// inverse.
					map.put(i, str);
					linkedHashMap2.put(str, Integer.valueOf(i));
				}
				Map registrants = registry.keyToCallback;
				ResourcePair resourcePair = new ResourcePair();
				resourcePair.first = forwarder;
				resourcePair.second = contract;
				VarHandle.storeStoreFence();
				// put replaces any earlier registration for the same key.
				registrants.put(str, resourcePair);
				if (linkedHashMap.containsKey(str)) {
					Object pending = linkedHashMap.get(str);
					// The pending entry is removed before the callback runs, so it is delivered
					// only once.
					linkedHashMap.remove(str);
					((Function1) ((MutableValue) forwarder.state).getValue()).invoke(pending);
				}
				// From API 34 the typed getParcelable is used. Older releases read the value
				// untyped and treat anything that is not a ResultRecord as absent.
				if (Build.VERSION.SDK_INT >= 34) {
					parcelable = bundle.getParcelable(str, ResultRecord.class);
				} else {
					Parcelable parcelable2 = bundle.getParcelable(str);
					if (!ResultRecord.class.isInstance(parcelable2)) {
						parcelable2 = null;
					}
					parcelable = (ResultRecord) parcelable2;
				}
				ResultRecord record = (ResultRecord) parcelable;
				if (record != null) {
					// The saved record is removed, then parsed through the contract from its data
					// and result code, and the result is passed to the current callback.
					bundle.remove(str);
					Object parsed = contract.parseResult(record.data, record.resultCode);
					((Function1) ((MutableValue) forwarder.state).getValue()).invoke(parsed);
				}
				RegisteredLauncher launcher = new RegisteredLauncher();
				launcher.registry = registry;
				launcher.key = str;
				launcher.contract = contract;
				VarHandle.storeStoreFence();
				// The holder gets a launcher tied to this registry, key and contract.
				holder.launcher = launcher;
				DisposeHandle callback = new DisposeHandle((byte) 0);
				callback.target = holder;
				VarHandle.storeStoreFence();
				// The returned handle targets the holder and is what the effect scope keeps for
				// disposal.
				return callback;
			case 1:
				PopupWindowView popupView = (PopupWindowView) this.second;
				NoArgFunction action = (NoArgFunction) this.third;
				PopupSettings settings = (PopupSettings) this.fourth;
				String str2 = (String) this.first;
				DirectionMode direction = (DirectionMode) this.fifth;
				DisposableEffectScope effectScope2 = (DisposableEffectScope) obj;
				// The view is added to the window manager before update runs, so update works on
				// an attached view.
				popupView.windowManager.addView(popupView, popupView.layoutParams);
				popupView.update(action, settings, str2, direction);
				DisposeHandle disposeHandle = new DisposeHandle((byte) 2);
				disposeHandle.target = popupView;
				VarHandle.storeStoreFence();
				return disposeHandle;
			case 2:
				ConfigHolder configHolder = (ConfigHolder) this.second;
				ScrollContainer scrollContainer = (ScrollContainer) this.third;
				MutableValue isFlingingState = (MutableValue) this.fifth;
				ClockSource scrollDragFrameClock = (ClockSource) this.first;
				ReadableValue scrollDragContinuation = (MutableValue) this.fourth;
				FloatBits offset = (FloatBits) obj;
				// Progress is the curve applied to the offset's x (read as float bits from the
				// high half) divided by the container's width from the high half of size, then
				// clamped to 0..1. Example: x 150 over width 300 gives 0.5 before the curve.
				float progress = MathUtils.clamp(((EasingCurve) configHolder.value).transform(Float.intBitsToFloat((int) (offset.bits >> 32)) / (int) (((SizedNode) scrollContainer).size >> 32)), 0.0f, 1.0f);
				isFlingingState.setValue(Float.valueOf(progress));
				// The clock is ticked in microseconds, obtained by dividing nanoTime by 1000.
				scrollDragFrameClock.tick(System.nanoTime() / 1000L);
				Function2 biCallback = (Function2) scrollDragContinuation.getValue();
				// The continuation may be unset; when present it receives the progress and TRUE.
				if (biCallback != null) {
					biCallback.invoke(Float.valueOf(progress), Boolean.TRUE);
				}
				return Unit.INSTANCE;
			default:
				DragGesture gesture = (DragGesture) this.second;
				ConfigHolder totalHolder = (ConfigHolder) this.third;
				FloatBox deltaBox = (FloatBox) this.first;
				ScrollAxis axis = (ScrollAxis) this.fourth;
				BoolBox movedBox = (BoolBox) this.fifth;
				float floatValue = (Float) obj;
				PointerSample sample = DragGesture.latestEvent(gesture.events);
				// With no latest sample nothing is updated and false is returned.
				if (sample != null) {
					AxisTrackers trackers = gesture.trackers;
					long uptime = sample.uptime;
					long position = sample.position;
					((VelocitySampler) trackers.horizontal).addSample(Float.intBitsToFloat((int) (position >> 32)), uptime);
					((VelocitySampler) trackers.vertical).addSample(Float.intBitsToFloat((int) (4294967295L & position)), uptime);
					// The running total is replaced by the old total plus this sample.
					PointerSample total = ((PointerSample) totalHolder.value).plus(sample);
					totalHolder.value = total;
					// deltaBox is set to the axis component of the adjusted total first, and moved
					// becomes true when that value differs from the input float by more than a
					// near-zero amount.
					movedBox.value = !FloatMath.isNearZero((deltaBox.value = axis.component(axis.adjust(total.position))) - floatValue);
				}
				return sample != null;
		}
	}
}
