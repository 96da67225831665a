package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.compose.runtime.BroadcastFrameClock;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * A view that shows composable content. While attached, its composition runs on a Recomposer on
 * the main looper, driven by Choreographer frames; the composed Nodes are measured, drawn and
 * touched through this view.
 */
public final class ComposeHostView extends OwnerView {
    // Every attached host view; DispatchTask3 kind 0 posts a ViewTask to each.
    public static final ElementList INSTANCES = new ElementList();
    public MutableState contentState;
    public CompositionContext parentContext;
    public final Node root = new Node();
    public Composition composition;
    public Recomposer recomposer;
    public CoroutineScope scope;
    public ObserverHandle writeObserver;
    public volatile boolean applyScheduled;
    public Node pressed;
    public Node dragged;
    public float lastX;
    public float lastY;
    public boolean dragging;
    // The slider the finger is on, and whether it has moved along its track.
    public Node slid;
    public boolean sliding;
    // The pad button held down, told of the release.
    public PressHandler held;
    // The jog wheel the finger is on.
    public Node jog;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ComposeHostView(Context context) {
        super(context);
        setWillNotDraw(false);
        root.owner = this;
    }

    public final void setParentCompositionContext(CompositionContext parent) {
        this.parentContext = parent;
    }

    public final void setContent(Function2 content) {
        contentState.setValue(content);
        if (isAttachedToWindow()) {
            ensureComposition();
        }
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        synchronized (INSTANCES) {
            INSTANCES.add(this);
        }
        ensureComposition();
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        synchronized (INSTANCES) {
            INSTANCES.remove(this);
        }
        if (composition != null) {
            composition.dispose();
            composition = null;
        }
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
            writeObserver.dispose();
            scope = null;
            recomposer = null;
        }
    }

    private void ensureComposition() {
        if (composition != null || contentState.getValue() == null) {
            return;
        }
        CompositionContext parent = parentContext;
        if (parent == null) {
            parent = recomposer = startRecomposer(null);
        }
        composition = CompositionKt.Composition(new NodeApplier(root, this), parent);
        Function2<Composer, Integer, Unit> content = (composer, flags) -> {
            ProvidedValue[] values = {Locals.CONFIGURATION.provides(new Configuration(getResources().getConfiguration())), Locals.CONTEXT.provides(getContext()),
                    Renderer.VIEW_SETTINGS.provides(new ViewSettings()), Renderer.HAPTICS.provides(new Haptics(this))};
            Function2<Composer, Integer, Unit> inner = (c, f) -> {
                Function2 current = (Function2) contentState.getValue();
                if (current != null) {
                    current.invoke(c, 0);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            };
            CompositionLocalKt.CompositionLocalProvider(values, inner, composer, 0);
            return Unit.INSTANCE;
        };
        composition.setContent(content);
    }

    /**
     * A new Recomposer for this view's compositions, run on the main dispatcher with a frame
     * clock fed by Choreographer. Snapshot writes are sent on to the recomposers from the main
     * thread. All of them stop when the view is detached. A recomposer that fails stops alone; its
     * failure goes to onFailure, or when that is null to the main thread's handler.
     */
    public final Recomposer startRecomposer(Function1<Throwable, Unit> onFailure) {
        if (scope == null) {
            BroadcastFrameClock[] clock = new BroadcastFrameClock[1];
            Function0<Unit> onNewAwaiters = () -> {
                handler.post(() -> Choreographer.getInstance().postFrameCallback(clock[0]::sendFrame));
                return Unit.INSTANCE;
            };
            clock[0] = new BroadcastFrameClock(onNewAwaiters);
            scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()).plus(clock[0]));
            writeObserver = Snapshot.Companion.registerGlobalWriteObserver(state -> {
                if (!applyScheduled) {
                    applyScheduled = true;
                    handler.post(() -> {
                        applyScheduled = false;
                        Snapshot.Companion.sendApplyNotifications();
                    });
                }
                return Unit.INSTANCE;
            });
        }
        Recomposer started = new Recomposer(scope.getCoroutineContext());
        CoroutineContext handler = onFailure == null ? EmptyCoroutineContext.INSTANCE
                : CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, failure) -> onFailure.invoke(failure));
        BuildersKt.launch(scope, handler, CoroutineStart.UNDISPATCHED, (s, continuation) -> started.runRecomposeAndApplyChanges(continuation));
        return started;
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Node.INFINITY : width;
        int maxHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? Node.INFINITY : height;
        int minWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width : 0;
        int minHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height : 0;
        root.measure(minWidth, maxWidth, minHeight, maxHeight);
        setMeasuredDimension(root.width, root.height);
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (root.width != right - left || root.height != bottom - top) {
            root.measure(right - left, right - left, bottom - top, bottom - top);
        }
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        root.draw(canvas);
    }

    /**
     * A click goes to the clickable node under the finger when it is both pressed and released
     * there without a drag. A drag past the touch slop scrolls the scrolling node under the
     * finger instead. A pad button is told of the press and of the release. A press on a slider
     * sets the value under the finger and a drag moves it, until the release; a drag that goes up
     * or down first scrolls instead. A jog wheel is told of the press, each move and the release,
     * and never scrolls.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Node touched = root.touchableAt(x, y);
                slid = touched != null && touched.element(18) != null ? touched : null;
                sliding = false;
                jog = touched != null && touched.element(19) != null ? touched : null;
                if (jog != null) {
                    wheel().down(x - jogX(), y - jogY());
                    return true;
                }
                pressed = slid != null ? null : root.clickableAt(x, y);
                if (pressed != null && pressed.element(8).action instanceof PressHandler) {
                    held = (PressHandler) pressed.element(8).action;
                    held.press(true);
                }
                dragged = root.scrollableAt(x, y);
                dragging = false;
                lastX = x;
                lastY = y;
                slide(x, false);
                return pressed != null || dragged != null || slid != null;
            case MotionEvent.ACTION_MOVE:
                if (jog != null) {
                    wheel().move(x - jogX(), y - jogY());
                    return true;
                }
                if (slid != null) {
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (dragged == null || sliding || Math.abs(y - lastY) <= slop || Math.abs(y - lastY) < Math.abs(x - lastX)) {
                        sliding |= Math.abs(x - lastX) > slop;
                        slide(x, false);
                        return true;
                    }
                    slide(x, true);
                    dragging = true;
                }
                if (dragged == null) {
                    return pressed != null;
                }
                if (!dragging && Math.hypot(x - lastX, y - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    pressed = null;
                    release();
                }
                if (dragging) {
                    dragged.scrollBy(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (jog != null) {
                    wheel().up();
                    jog = null;
                    return true;
                }
                if (slid != null) {
                    slide(x, true);
                    dragged = null;
                    return true;
                }
                Node target = root.clickableAt(x, y);
                Node down = pressed;
                pressed = null;
                dragged = null;
                if (held != null) {
                    release();
                    return true;
                }
                if (down != null && down == target) {
                    ((Function0) target.element(8).action).invoke();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                if (jog != null) {
                    wheel().up();
                    jog = null;
                }
                if (slid != null) {
                    slide(x, true);
                }
                release();
                pressed = null;
                dragged = null;
                return false;
            default:
                return pressed != null || dragged != null;
        }
    }

    private JogDragHandler wheel() {
        return (JogDragHandler) jog.element(19).action;
    }

    // The jog wheel's centre in the view.
    private float jogX() {
        return jog.windowX() + jog.width / 2.0F;
    }

    private float jogY() {
        return jog.windowY() + jog.height / 2.0F;
    }

    private void release() {
        if (held != null) {
            held.press(false);
            held = null;
        }
    }

    // Sends the slider under the finger the value at x; last, it finishes and lets go.
    private void slide(float x, boolean last) {
        SliderDrag drag = slid != null ? (SliderDrag) slid.element(18) : null;
        if (drag != null) {
            drag.move(x - slid.windowX(), slid.width, slid.density());
            if (last) {
                drag.finish();
            }
        }
        if (last) {
            slid = null;
        }
    }
}
