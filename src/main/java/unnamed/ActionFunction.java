/*
 * Builds Compose layout and content pieces from one Function3 class, picking its behaviour by a
 * byte tag. Tags 0, 1 and 19 measure one child and report a size together with a placement action.
 * Tags 2 to 17 each compose one text label, and tag 18 builds and initialises a GL processor that
 * runs on its own handler thread. Callers choose a tag through the constructor, or through content
 * for labels, and then call invoke with the arguments that tag expects. invoke sends 18 and 19 to
 * invokeOther and handles every other tag itself.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import androidx.compose.runtime.Composer;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.lang.invoke.VarHandle;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One Function3 whose behaviour is chosen by type. Each case casts the three arguments to the
 * types that case expects, so arguments of the wrong kind for a tag fail with ClassCastException.
 */
public final class ActionFunction implements Function3 {
	/**
	 * Fixed for each instance and selects the case in invoke and invokeOther. Tags outside 0 to 19
	 * reach the default case of invoke.
	 */
	public final byte type;

	public ActionFunction(byte b) {
		this.type = b;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		int i = this.type;
		// The empty map is handed to every measure call below, and unit is what every label case
		// returns.
		Map emptyMap = MapsKt.emptyMap();
		Unit unit = Unit.INSTANCE;
		// This check runs before the switch because the switch has no cases for 18 and 19. Without
		// it those tags would fall into the default case and fail its ValueScope cast.
		if (i == 18 || i == 19) {
			return invokeOther(obj, obj2, obj3);
		}
		switch (i) {
			case 0:
				LayoutMeasureScope layoutMeasureScope = (LayoutMeasureScope) obj;
				Measurable constraints = (Measurable) obj2;
				Constraints limits = (Constraints) obj3;
				// The padding is 10 converted to whole pixels by the scope. The child is measured
				// with limits adjusted by twice that amount horizontally, and the reported width
				// drops both sides. Example: a padding of 25 gives i2 = 50, so a child 300 wide
				// and 80 tall yields a layout 250 wide and 80 tall.
				int padding = layoutMeasureScope.roundToPx(10.0f);
				int i2 = padding * 2;
				Placeable placeable = constraints.measure(LayoutLimitsUtil.offset(limits.value, i2, 0));
				int i3 = placeable.width - i2;
				int i4 = placeable.height;
				// The placement action gets the measured child and the padding of one side. Tag 1
				// selects its behaviour here, while the vertical case below uses tag 0.
				OffsetAction offsetAction = new OffsetAction((byte) 1);
				offsetAction.target = placeable;
				offsetAction.offset = padding;
				// Keeps the stores to target and offset ordered before the action is handed to
				// measure.
				VarHandle.storeStoreFence();
				return layoutMeasureScope.measure(i3, i4, emptyMap, offsetAction);
			case 1:
				LayoutMeasureScope layoutMeasureScope2 = (LayoutMeasureScope) obj;
				Measurable constraints2 = (Measurable) obj2;
				Constraints limits2 = (Constraints) obj3;
				// Vertical counterpart of case 0: the limits are adjusted by twice the padding in
				// height and the reported height shrinks by that amount. The width passes through,
				// so measure receives the width first and then the reduced height.
				int padding2 = layoutMeasureScope2.roundToPx(10.0f);
				int i5 = padding2 * 2;
				Placeable placeable2 = constraints2.measure(LayoutLimitsUtil.offset(limits2.value, 0, i5));
				int i6 = placeable2.height - i5;
				int i7 = placeable2.width;
				OffsetAction offsetAction2 = new OffsetAction((byte) 0);
				offsetAction2.target = placeable2;
				offsetAction2.offset = padding2;
				VarHandle.storeStoreFence();
				return layoutMeasureScope2.measure(i7, i6, emptyMap, offsetAction2);
			case 2:
				RowContentScope scope = (RowContentScope) obj;
				Composer composer = (Composer) obj2;
				int flags = (Integer) obj3;
				// shouldExecute decides from the flags whether this label must be composed now.
				// When it returns false, the group is skipped with skipToGroupEnd. Every label
				// case repeats this pattern and differs only in the text, the palette value, the
				// fourth argument and the trailing integers passed to render.
				if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
					TextLabel.render("End", null, Palette.standard, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			case 3:
				RowContentScope scope2 = (RowContentScope) obj;
				Composer composer2 = (Composer) obj2;
				int flags2 = (Integer) obj3;
				if (composer2.shouldExecute((flags2 & 17) != 16, flags2 & 1)) {
					TextLabel.render("Remove", null, Palette.destructive, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262138);
				} else {
					composer2.skipToGroupEnd();
				}
				return unit;
			case 4:
				RowContentScope scope3 = (RowContentScope) obj;
				Composer composer3 = (Composer) obj2;
				int flags3 = (Integer) obj3;
				if (composer3.shouldExecute((flags3 & 17) != 16, flags3 & 1)) {
					TextLabel.render("OK", null, Palette.standard, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262138);
				} else {
					composer3.skipToGroupEnd();
				}
				return unit;
			case 5:
				RowContentScope scope4 = (RowContentScope) obj;
				Composer composer4 = (Composer) obj2;
				int flags4 = (Integer) obj3;
				if (composer4.shouldExecute((flags4 & 17) != 16, flags4 & 1)) {
					TextLabel.render("Leave", null, Palette.standard, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262138);
				} else {
					composer4.skipToGroupEnd();
				}
				return unit;
			case 6:
				RowContentScope scope5 = (RowContentScope) obj;
				Composer composer5 = (Composer) obj2;
				int flags5 = (Integer) obj3;
				if (composer5.shouldExecute((flags5 & 17) != 16, flags5 & 1)) {
					// Cases 6 and 7 pass 0L where the other label cases pass a Palette value, and
					// they use a different last integer.
					TextLabel.render("Start over", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
				} else {
					composer5.skipToGroupEnd();
				}
				return unit;
			case 7:
				RowContentScope scope6 = (RowContentScope) obj;
				Composer composer6 = (Composer) obj2;
				int flags6 = (Integer) obj3;
				if (composer6.shouldExecute((flags6 & 17) != 16, flags6 & 1)) {
					TextLabel.render("Sign in", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
				} else {
					composer6.skipToGroupEnd();
				}
				return unit;
			case 8:
				RowContentScope scope7 = (RowContentScope) obj;
				Composer composer7 = (Composer) obj2;
				int flags7 = (Integer) obj3;
				if (composer7.shouldExecute((flags7 & 17) != 16, flags7 & 1)) {
					TextLabel.render("Cancel", null, Palette.standard, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262138);
				} else {
					composer7.skipToGroupEnd();
				}
				return unit;
			case 9:
				RowContentScope scope8 = (RowContentScope) obj;
				Composer composer8 = (Composer) obj2;
				int flags8 = (Integer) obj3;
				if (composer8.shouldExecute((flags8 & 17) != 16, flags8 & 1)) {
					TextLabel.render("Open again", null, Palette.emphasis, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262138);
				} else {
					composer8.skipToGroupEnd();
				}
				return unit;
			case 10:
				RowContentScope scope9 = (RowContentScope) obj;
				Composer composer9 = (Composer) obj2;
				int flags9 = (Integer) obj3;
				if (composer9.shouldExecute((flags9 & 17) != 16, flags9 & 1)) {
					// Same text and arguments as case 8, so the two tags compose the same label.
					TextLabel.render("Cancel", null, Palette.standard, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262138);
				} else {
					composer9.skipToGroupEnd();
				}
				return unit;
			case 11:
				RowContentScope scope10 = (RowContentScope) obj;
				Composer composer10 = (Composer) obj2;
				int flags10 = (Integer) obj3;
				if (composer10.shouldExecute((flags10 & 17) != 16, flags10 & 1)) {
					// Cases 11, 12, 15 and 16 also pass DrawInvalidator.sp(13) as the fourth
					// argument, and they use different trailing integers.
					TextLabel.render("Refresh", null, Palette.standard, DrawInvalidator.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 24582, 0, 262122);
				} else {
					composer10.skipToGroupEnd();
				}
				return unit;
			case 12:
				RowContentScope scope11 = (RowContentScope) obj;
				Composer composer11 = (Composer) obj2;
				int flags11 = (Integer) obj3;
				if (composer11.shouldExecute((flags11 & 17) != 16, flags11 & 1)) {
					// Same text as case 13, but with the caution palette and the 13 sp argument.
					// Case 13 uses the destructive palette and 0L instead.
					TextLabel.render("Sign out", null, Palette.caution, DrawInvalidator.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 24582, 0, 262122);
				} else {
					composer11.skipToGroupEnd();
				}
				return unit;
			case 13:
				RowContentScope scope12 = (RowContentScope) obj;
				Composer composer12 = (Composer) obj2;
				int flags12 = (Integer) obj3;
				if (composer12.shouldExecute((flags12 & 17) != 16, flags12 & 1)) {
					TextLabel.render("Sign out", null, Palette.destructive, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262138);
				} else {
					composer12.skipToGroupEnd();
				}
				return unit;
			case 14:
				RowContentScope scope13 = (RowContentScope) obj;
				Composer composer13 = (Composer) obj2;
				int flags13 = (Integer) obj3;
				if (composer13.shouldExecute((flags13 & 17) != 16, flags13 & 1)) {
					TextLabel.render("Download all", null, Palette.emphasis, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 262138);
				} else {
					composer13.skipToGroupEnd();
				}
				return unit;
			case 15:
				RowContentScope scope14 = (RowContentScope) obj;
				Composer composer14 = (Composer) obj2;
				int flags14 = (Integer) obj3;
				if (composer14.shouldExecute((flags14 & 17) != 16, flags14 & 1)) {
					TextLabel.render("Mix now", null, Palette.emphasis, DrawInvalidator.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 24582, 0, 262122);
				} else {
					composer14.skipToGroupEnd();
				}
				return unit;
			case 16:
				RowContentScope scope15 = (RowContentScope) obj;
				Composer composer15 = (Composer) obj2;
				int flags15 = (Integer) obj3;
				if (composer15.shouldExecute((flags15 & 17) != 16, flags15 & 1)) {
					TextLabel.render("Skip", null, Palette.standard, DrawInvalidator.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 24582, 0, 262122);
				} else {
					composer15.skipToGroupEnd();
				}
				return unit;
			case 17:
				RowContentScope scope16 = (RowContentScope) obj;
				Composer composer16 = (Composer) obj2;
				int flags16 = (Integer) obj3;
				if (composer16.shouldExecute((flags16 & 17) != 16, flags16 & 1)) {
					TextLabel.render("Back", null, Palette.standard, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262138);
				} else {
					composer16.skipToGroupEnd();
				}
				return unit;
			default:
				ValueScope valueScope = (ValueScope) obj;
				((Float) obj2).floatValue();
				((Float) obj3).floatValue();
				valueScope.getClass();
				return unit;
		}
	}

	/** Tags 18 and 19, apart: their types are not in this build, and the labels must not throw with them. */
	private Object invokeOther(Object obj, Object obj2, Object obj3) {
		// Used only by the measure call in case 19.
		Map emptyMap = MapsKt.emptyMap();
		switch (this.type) {
			case 18:
				DynamicRangeSpec dynamicRange = (DynamicRangeSpec) obj;
				UnitBounds unitBounds = (UnitBounds) obj2;
				UnitBounds unitBounds2 = (UnitBounds) obj3;
				Map map = Collections.EMPTY_MAP;
				// All fields are set before the thread starts: no active users, no release
				// requested, a new released flag and an empty output map that keeps insertion
				// order.
				GlProcessor processor = new GlProcessor();
				processor.activeCount = 0;
				processor.releaseRequested = false;
				processor.released = new AtomicBoolean(false);
				processor.outputs = new LinkedHashMap<>();
				HandlerThread thread = new HandlerThread("CameraX-GL Thread");
				processor.glThread = thread;
				// The thread must be started before getLooper is called. For a thread that is not
				// alive getLooper returns null; otherwise it waits until the looper is ready.
				thread.start();
				Looper looper = thread.getLooper();
				Handler handler = processor.glHandler = new Handler(looper);
				// Both the handler and the executor built on it are bound to the new thread's
				// looper.
				processor.glExecutor = new GlHandlerExecutor(handler);
				GlRenderer renderer = new GlRenderer();
				renderer.textureId = -1;
				renderer.programId = -1;
				// The second invoke argument becomes firstBounds and the third becomes
				// secondBounds.
				renderer.firstBounds = unitBounds;
				renderer.secondBounds = unitBounds2;
				VarHandle.storeStoreFence();
				// The fence keeps the renderer's field stores ordered before the renderer is
				// attached to the processor.
				processor.renderer = renderer;
				try {
					// Initialisation takes the dynamic range from the first argument, and the
					// processor is returned only if init completes.
					processor.init(dynamicRange);
					VarHandle.storeStoreFence();
					return processor;
				} catch (RuntimeException e) {
					// free the GL thread and resources if setup fails
					processor.release();
					// The same exception is rethrown after release, so the caller still sees the
					// failure.
					throw e;
				}
			case 19:
				LayoutMeasureScope layoutMeasureScope3 = (LayoutMeasureScope) obj;
				Measurable constraints3 = (Measurable) obj2;
				Constraints limits3 = (Constraints) obj3;
				constraints3.getClass();
				// Measures the child with the incoming limits rebuilt with width and height swapped,
				// matching the swapped size reported below.
				Placeable placeable3 = constraints3.measure(LayoutLimitsUtil.of(Constraints.minHeight(limits3.value), Constraints.maxHeight(limits3.value), Constraints.minWidth(limits3.value), Constraints.maxWidth(limits3.value)));
				// The reported size is the child's size swapped: a child 100 wide and 40 tall
				// gives a layout 40 wide and 100 tall.
				int i8 = placeable3.height;
				int i9 = placeable3.width;
				PlaceChildAction placeAction = new PlaceChildAction((byte) 9);
				placeAction.target = placeable3;
				VarHandle.storeStoreFence();
				return layoutMeasureScope3.measure(i8, i9, emptyMap, placeAction);
			default:
				// invoke never reaches this, because it only sends tags 18 and 19 here.
				throw new IllegalStateException();
		}
	}

	/** The label of this type's case (2 to 17) as a button's content, composed in a row scope of its own. */
	public static Function2<Composer, Integer, Unit> content(int type) {
		// The int is narrowed to a byte, so values outside -128 to 127 wrap around. For example,
		// 274 becomes 18 and would select the GL case.
		ActionFunction label = new ActionFunction((byte) type);
		// An empty anonymous scope is enough, because the label cases only cast their first
		// argument and never use it.
		RowContentScope row = new RowContentScope() {
		};
		// Each call composes the label again with the given composer and flags. The flags are
		// boxed to Integer, which the label cases unbox.
		return (composer, flags) -> (Unit) label.invoke(row, composer, flags);
	}
}
