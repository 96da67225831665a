/*
 * Acts either as a three-argument composable body or as a two-argument renderer. Through
 * Function3, mode 1 paints a circle in a draw scope, and modes 2 and up emit one layout node. That
 * node keeps a remembered MutableState as its content and sets policy, composition locals, key
 * hash and modifier through CacheKeys setters before calling the content. Through Function2, the
 * captured fields set on the instance are passed to TooltipScope.render together with the composer
 * and flags.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * One function object whose behaviour is picked by mode: 0 returns null, 1 draws a circle, and any
 * other value builds a node. As a Function2 it renders TooltipScope from the captured fields, whatever
 * the mode.
 */
public final class ComposeLambda implements Function3, Function2
{
    /**
     * Mode 0 makes every three-argument call return null instead of Unit.
     */
    public static final ComposeLambda NOOP;
    public static final ComposeLambda RENDER;
    static {
        NOOP = new ComposeLambda((byte) 0);
        RENDER = new ComposeLambda((byte) 1);
    }

    /**
     * Fixed at construction; the three-argument invoke branches on it.
     */
    public final byte mode;
    /**
     * This field and the ones below it are read only by the two-argument invoke and must be
     * assigned before that call.
     */
    public byte[] bytes;
    public float density;
    public long timeNanos;
    public Chainable chain;
    public BeatGrid beatGrid;
    public Spacing spacing;
    public int index;
    public float weight;
    public float ratio;
    public FloatRange range;
    public byte[] extra;
    public Function1 callback;
    /**
     * Bit 0 is set before the value is passed through updateChangedFlags; flagsB is passed
     * unchanged.
     */
    public short flagsA;
    public short flagsB;
    public ComposeLambda(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        byte mode = this.mode;
        NodeFactoryLambda factory = Node.CONSTRUCTOR;
        EmptyChainable emptyModifier = EmptyChainable.INSTANCE;
        Object emptySlot = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                return null;
            case 1:
                {
                    Scope scope = (Scope) o1;
                    // The center comes from the packed field of the FloatBits argument, and the
                    // color from field a of the third argument.
                    long center = ((FloatBits) o2).packed;
                    long color = ((ny) o3).a;
                    ProgressComponents components = ProgressComponents.INSTANCE;
                    // The radius is half the default stroke width in pixels; for example, a stroke
                    // that converts to 4px gives a circle of radius 2.
                    Scope.drawCircle(scope, color, scope.toPx(ProgressComponents.DefaultStrokeWidth) / 2.0F, center, null, 120);
                    return unit;
                }
            case 2:
                {
                    ContainerScope scope = (ContainerScope) o1;
                    Composer composer = (Composer) o2;
                    ((Number) o3).intValue();
                    LayoutStyle style = LayoutStyles.DEFAULT;
                    composer.startReplaceGroup(1575618259);
                    composer.endReplaceGroup();
                    // On first composition the slot holds the Empty marker, so a state holding
                    // null is created and stored. Later recompositions get that same state back.
                    Object remembered = composer.rememberedValue();
                    if (remembered == emptySlot) {
                        remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(remembered);
                    }
                    // The remembered state holds the content that is rendered inside the node
                    MutableState content = (MutableState) remembered;
                    BoxPolicy rule = Boxes.policy(CacheKeys.TOP_START, false);
                    // The long compound key hash is reduced to an int with Long.hashCode.
                    int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Chainable modifier = NodeChain.materialize(composer, emptyModifier);
                    NodeChecks.INSTANCE.getClass();
                    // On first insertion the node is built by Node.CONSTRUCTOR; on recomposition
                    // the existing node is reused. Either path must be closed by endNode.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    MathUtils.update(CacheKeys.SET_POLICY, composer, rule);
                    MathUtils.update(CacheKeys.SET_LOCALS, composer, locals);
                    Function2 keySetter = CacheKeys.SET_KEY_HASH;
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value, so an unchanged node is not updated again.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        composer.updateRememberedValue(keyHash);
                        composer.apply(keyHash, keySetter);
                    }
                    MathUtils.update(CacheKeys.SET_MODIFIER, composer, modifier);
                    Function2 value = (Function2) content.getValue();
                    // Empty and filled content open groups under different keys. The endReplaceGroup
                    // below closes either one.
                    if (value == null) {
                        composer.startReplaceGroup(-1538103400);
                    } else {
                        composer.startReplaceGroup(-326710903);
                        value.invoke(composer, 0);
                    }
                    composer.endReplaceGroup();
                    // This endNode closes the node opened by startNode.
                    composer.endNode();
                    return unit;
                }
            default:
                {
                    // Same node emission as mode 2, with different group keys.
                    ContainerScope scope = (ContainerScope) o1;
                    Composer composer = (Composer) o2;
                    ((Number) o3).intValue();
                    LayoutStyle style = LayoutStyles.DEFAULT;
                    composer.startReplaceGroup(-1218863531);
                    composer.endReplaceGroup();
                    Object remembered = composer.rememberedValue();
                    if (remembered == emptySlot) {
                        remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(remembered);
                    }
                    MutableState content = (MutableState) remembered;
                    BoxPolicy rule = Boxes.policy(CacheKeys.TOP_START, false);
                    int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Chainable modifier = NodeChain.materialize(composer, emptyModifier);
                    NodeChecks.INSTANCE.getClass();
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    MathUtils.update(CacheKeys.SET_POLICY, composer, rule);
                    MathUtils.update(CacheKeys.SET_LOCALS, composer, locals);
                    Function2 keySetter = CacheKeys.SET_KEY_HASH;
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        composer.updateRememberedValue(keyHash);
                        composer.apply(keyHash, keySetter);
                    }
                    MathUtils.update(CacheKeys.SET_MODIFIER, composer, modifier);
                    Function2 value = (Function2) content.getValue();
                    if (value == null) {
                        composer.startReplaceGroup(-2101783313);
                    } else {
                        composer.startReplaceGroup(-344894126);
                        value.invoke(composer, 0);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    return unit;
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer; getClass makes a null throw before rendering.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        TooltipScope.render(this.bytes, this.density, this.timeNanos, this.chain, this.beatGrid, this.spacing, this.index, this.weight, this.ratio, this.range, this.extra, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), this.flagsB);
        return Unit.INSTANCE;
    }
}
