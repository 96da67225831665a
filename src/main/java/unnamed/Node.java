package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import java.util.ArrayList;

/**
 * A node of the UI tree: it measures with its policy, takes its size and padding from its
 * modifier, places its children, draws on a Canvas and finds the click under a point. A node
 * with text lays it out with Android's StaticLayout.
 */
public final class Node {
    public static final int INFINITY = Integer.MAX_VALUE;
    public static final NodeFactoryLambda CONSTRUCTOR = new NodeFactoryLambda((byte) 0);
    public static final NodeFactoryLambda FACTORY = CONSTRUCTOR;
    public static final NodeFactoryLambda PLACEHOLDER = CONSTRUCTOR;
    public static final NodeFactoryLambda factory = CONSTRUCTOR;

    private static final java.util.concurrent.atomic.AtomicInteger lastId = new java.util.concurrent.atomic.AtomicInteger();

    // An id of its own, for the accessibility and embedded-view maps.
    public final int nodeId = lastId.incrementAndGet();
    public final ArrayList<Node> children = new ArrayList<>();
    public Node parent;
    public ComposeHostView owner;
    public NodePolicy policy;
    public Chainable modifier = EmptyChainable.INSTANCE;
    public CompositionLocalMap locals;
    public int keyHash;
    public int x;
    public int y;
    public int width;
    public int height;
    public int contentX;
    public int contentY;
    public int scrollX;
    public int scrollY;
    // How far the content can scroll, set when a scrolling node is measured.
    public int scrollRangeX;
    public int scrollRangeY;
    public CharSequence text;
    public long textColor = 0xFFFFFFFFL << 32;
    public float textSizeSp = 14.0F;
    public boolean bold;
    public StaticLayout textLayout;
    // Set when the panel under this node failed to compose.
    public Throwable error;
    // The node's semantics properties (role, paging actions, traversal order), for accessibility.
    public final SemanticsConfig config = new SemanticsConfig();

    /**
     * Emits one Node with the policy and modifier, composing its children inside it.
     */
    public static void layout(Composer composer, NodePolicy policy, Chainable modifier, Runnable children) {
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        MathUtils.update(CacheKeys.SET_POLICY, composer, policy);
        MathUtils.update(CacheKeys.SET_MODIFIER, composer, modifier);
        children.run();
        composer.endNode();
    }

    public final ArrayList<ModifierElement> elements() {
        ArrayList<ModifierElement> list = new ArrayList<>();
        modifier.apply((acc, element) -> {
            if (element instanceof ModifierElement) {
                list.add((ModifierElement) element);
            }
            return acc;
        }, null);
        return list;
    }

    public final float density() {
        return owner != null ? owner.getResources().getDisplayMetrics().density : 1.0F;
    }

    public final int px(float dp) {
        return Math.round(dp * density());
    }

    public final ModifierElement element(int kind) {
        for (ModifierElement element : elements()) {
            if (element.kind == kind) {
                return element;
            }
        }
        return null;
    }

    public final void measure(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        contentX = 0;
        contentY = 0;
        long size = measureFrom(elements(), 0, minWidth, maxWidth, minHeight, maxHeight);
        width = (int) (size >> 32);
        height = (int) size;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    private long measureFrom(ArrayList<ModifierElement> elements, int i, int minW, int maxW, int minH, int maxH) {
        if (i == elements.size()) {
            return measureContent(minW, maxW, minH, maxH);
        }
        ModifierElement e = elements.get(i);
        switch (e.kind) {
            case 0:
                if (maxW != INFINITY) {
                    minW = maxW = clamp(Math.round(maxW * e.a), minW, maxW);
                }
                break;
            case 1:
                if (maxH != INFINITY) {
                    minH = maxH = clamp(Math.round(maxH * e.a), minH, maxH);
                }
                break;
            case 2:
                // Held at its width where there is room, and at the width given where there is
                // less: a panel never reaches past the window, which does not scroll sideways.
                minW = maxW = clamp(px(e.a), minW, maxW);
                break;
            case 3:
                minH = maxH = px(e.a);
                break;
            case 4:
                minW = maxW = clamp(px(e.a), minW, maxW);
                break;
            case 16: {
                int w = maxW != INFINITY ? maxW : minW;
                int h = Math.round(w / e.a);
                if (maxH != INFINITY && h > maxH) {
                    h = maxH;
                    w = Math.round(h * e.a);
                }
                minW = maxW = w;
                minH = maxH = h;
                break;
            }
            case 5:
                minH = maxH = clamp(px(e.a), minH, maxH);
                break;
            case 6: {
                int left = px(e.a), top = px(e.b), right = px(e.c), bottom = px(e.d);
                int h = left + right, v = top + bottom;
                long inner = measureFrom(elements, i + 1, Math.max(minW - h, 0), maxW == INFINITY ? INFINITY : Math.max(maxW - h, 0),
                        Math.max(minH - v, 0), maxH == INFINITY ? INFINITY : Math.max(maxH - v, 0));
                contentX += left;
                contentY += top;
                return (long) clamp((int) (inner >> 32) + h, minW, maxW) << 32 | clamp((int) inner + v, minH, maxH);
            }
            case 9: {
                boolean vertical = e.a == 1.0F;
                long inner = measureFrom(elements, i + 1, minW, vertical ? maxW : INFINITY, minH, vertical ? INFINITY : maxH);
                int w = (int) (inner >> 32), h = (int) inner;
                // The scroll position is kept in the remembered state, so it outlives a new chain.
                int[] position = (int[]) e.action;
                if (vertical) {
                    scrollRangeY = Math.max(0, h - Math.min(h, maxH));
                    scrollY = position[0] = clamp(position[0], 0, scrollRangeY);
                } else {
                    scrollRangeX = Math.max(0, w - Math.min(w, maxW));
                    scrollX = position[0] = clamp(position[0], 0, scrollRangeX);
                }
                return (long) Math.min(w, maxW) << 32 | Math.min(h, maxH);
            }
            default:
                break;
        }
        return measureFrom(elements, i + 1, minW, maxW, minH, maxH);
    }

    private long measureContent(int minW, int maxW, int minH, int maxH) {
        if (text != null) {
            TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(textSizeSp * (owner != null ? owner.getResources().getDisplayMetrics().scaledDensity : 1.0F));
            paint.setFakeBoldText(bold);
            paint.setColor(ColorValue.toArgb(textColor));
            int wanted = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
            int w = Math.max(1, Math.min(wanted, maxW));
            textLayout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, w).build();
            return (long) clamp(w, minW, maxW) << 32 | clamp(textLayout.getHeight(), minH, maxH);
        }
        NodePolicy policy = this.policy != null ? this.policy : Boxes.TOP_START;
        return policy.measure(this, minW, maxW, minH, maxH);
    }

    public final void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(x, y);
        float clip = 0.0F;
        for (ModifierElement e : elements()) {
            if (e.kind == 14) {
                clip = e.a;
            }
            if (e.kind == 7 || e.kind == 11) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(ColorValue.toArgb(e.color));
                float radius = px(Math.max(e.b, clip));
                if (e.kind == 11) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(px(e.a));
                }
                canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
            }
        }
        ModifierElement placed = element(17);
        if (placed != null) {
            ((kotlin.jvm.functions.Function1) placed.action).invoke(this);
        }
        ModifierElement drawer = element(15);
        if (drawer != null) {
            ((kotlin.jvm.functions.Function1) drawer.action).invoke(new CanvasScope(canvas, width, height, density()));
        }
        canvas.clipRect(0, 0, width, height);
        canvas.translate(contentX - scrollX, contentY - scrollY);
        if (textLayout != null) {
            textLayout.draw(canvas);
        }
        for (Node child : children) {
            child.draw(canvas);
        }
        canvas.restore();
    }

    /**
     * The innermost clickable node under a point given in this node's parent's coordinates.
     */
    public final Node clickableAt(float px, float py) {
        return nodeAt(px, py, 8);
    }

    /**
     * The innermost node under a point given in this node's parent's coordinates with an element
     * of one of the kinds, the topmost first.
     */
    private Node nodeAt(float px, float py, int... kinds) {
        float localX = px - x, localY = py - y;
        if (localX < 0 || localY < 0 || localX >= width || localY >= height) {
            return null;
        }
        for (int i = children.size() - 1; i >= 0; i--) {
            Node hit = children.get(i).nodeAt(localX - contentX + scrollX, localY - contentY + scrollY, kinds);
            if (hit != null) {
                return hit;
            }
        }
        for (int kind : kinds) {
            if (element(kind) != null) {
                return this;
            }
        }
        return null;
    }

    /**
     * The innermost clickable, slider or jog wheel under a point given in this node's parent's
     * coordinates, the topmost first: a sheet's button rather than a slider under the sheet.
     */
    public final Node touchableAt(float px, float py) {
        return nodeAt(px, py, 8, 18, 19);
    }

    /**
     * This node's left edge in the host view.
     */
    public final int windowX() {
        int at = x;
        for (Node node = parent; node != null; node = node.parent) {
            at += node.x + node.contentX - node.scrollX;
        }
        return at;
    }

    /**
     * This node's top edge in the host view.
     */
    public final int windowY() {
        int at = y;
        for (Node node = parent; node != null; node = node.parent) {
            at += node.y + node.contentY - node.scrollY;
        }
        return at;
    }

    /**
     * The innermost scrolling node under a point given in this node's parent's coordinates.
     */
    public final Node scrollableAt(float px, float py) {
        return nodeAt(px, py, 9);
    }

    /**
     * Moves the content by a drag of dx, dy pixels, within the scroll range.
     */
    public final void scrollBy(float dx, float dy) {
        ModifierElement scroll = element(9);
        int[] position = (int[]) scroll.action;
        if (scroll.a == 1.0F) {
            scrollY = position[0] = clamp(scrollY - Math.round(dy), 0, scrollRangeY);
        } else {
            scrollX = position[0] = clamp(scrollX - Math.round(dx), 0, scrollRangeX);
        }
    }

    public final void requestLayout() {
        if (owner != null) {
            owner.requestLayout();
            owner.invalidate();
        }
    }

    public final Node getParent() {
        return parent;
    }

    /** Drawing weight among siblings: children draw in order here, so every node weighs 0. */
    public final float getWeight() {
        return 0.0F;
    }

    /** Place among the parent's children, in drawing order. */
    public final int getOrder() {
        return parent != null ? parent.children.indexOf(this) : 0;
    }

    /** Takes a new modifier chain and lays out again. */
    public final void setChain(Chainable chain) {
        modifier = chain;
        requestLayout();
    }

    public final void attach(ComposeHostView owner) {
        this.owner = owner;
        for (Node child : children) {
            child.attach(owner);
        }
    }

    @Override
    public final String toString() {
        return text != null ? "Text(" + text + ")" : "Node(" + (policy != null ? policy.getClass().getSimpleName() : "Box") + ")";
    }
}
