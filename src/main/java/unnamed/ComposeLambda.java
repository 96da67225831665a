package unnamed;
import kotlin.jvm.functions.Function3;

/**
 * One function object whose behaviour is picked by mode: 0 returns null, 1 draws a circle, and any
 * other value builds a node.
 */
public final class ComposeLambda implements Function3
{
    /**
     * NOOP uses mode 0 and RENDER uses mode 1. Both are created once, in the static block.
     */
    public static final ComposeLambda NOOP;
    public static final ComposeLambda RENDER;
    static {
        NOOP = new ComposeLambda((byte) 0);
        RENDER = new ComposeLambda((byte) 1);
    }

    public final byte mode;
    public ComposeLambda(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        byte mode = this.mode;
        NodeFactory factory = UiNodes.FACTORY;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        EmptySlot emptySlot = Slots.EMPTY;
        vx2 unit = vx2.a;
        switch (mode) {
            case 0:
                return null;
            case 1:
                {
                    Scope scope = (Scope) o1;
                    long center = ((FloatBits) o2).packed;
                    long color = ((ny) o3).a;
                    ProgressComponents components = ProgressComponents.INSTANCE;
                    // The radius is half the default stroke width in pixels, so a 4 px stroke
                    // draws a circle of radius 2 px around the center.
                    Scope.drawCircle(scope, color, scope.toPx(ProgressComponents.DefaultStrokeWidth) / 2.0F, center, null, 120);
                    return unit;
                }
            case 2:
                {
                    ContainerScope scope = (ContainerScope) o1;
                    UiComposer composer = (UiComposer) o2;
                    ((Number) o3).intValue();
                    LayoutStyle style = LayoutStyles.DEFAULT;
                    // This group is opened and closed at once, before the remembered slot is read.
                    composer.startGroup(1575618259);
                    composer.end(false);
                    Object remembered = composer.rememberedValue();
                    // On first composition the slot is empty, so a state holding null is created
                    // and stored. Later passes reuse that same state.
                    if (remembered == emptySlot) {
                        remembered = States.mutableStateOf(null);
                        composer.updateRememberedValue(remembered);
                    }
                    // The remembered state holds the content that is rendered inside the node
                    ValueState content = (MutableValueState) remembered;
                    MeasureRule rule = MeasureRules.ruleFor(UiConstants.TOP_START, false);
                    int keyHash = KeyHashes.current(composer);
                    LocalMap locals = composer.currentLocals();
                    UiModifier modifier = ModifierMaterializer.materialize(composer, emptyModifier);
                    NodeCompanion.INSTANCE.getClass();
                    composer.startNode();
                    // While inserting, a new node is built with the factory. Otherwise the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiConstants.SET_MEASURE_RULE, composer, rule);
                    NodeUpdater.set(UiConstants.SET_LOCALS, composer, locals);
                    KeyHashSetter keySetter = UiConstants.SET_KEY_HASH;
                    // The key hash is applied only on insert or when the remembered value differs
                    // from it, which avoids redundant updates.
                    if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), keyHash)) {
                        NodeKeys.applyKeyHash(keyHash, composer, keyHash, keySetter);
                    }
                    NodeUpdater.set(UiConstants.SET_MODIFIER, composer, modifier);
                    ComposableBlock value = (ComposableBlock) content.getValue();
                    // Empty and filled content open groups under different keys. The end(false)
                    // below closes either one.
                    if (value == null) {
                        composer.startGroup(-1538103400);
                    } else {
                        composer.startGroup(-326710903);
                        value.render(composer, 0);
                    }
                    composer.end(false);
                    // This end(true) closes the node opened by startNode.
                    composer.end(true);
                    return unit;
                }
            default:
                {
                    // This branch matches case 2 except for its group keys. Every mode other than
                    // 0, 1 and 2 lands here.
                    ContainerScope scope = (ContainerScope) o1;
                    UiComposer composer = (UiComposer) o2;
                    ((Number) o3).intValue();
                    LayoutStyle style = LayoutStyles.DEFAULT;
                    composer.startGroup(-1218863531);
                    composer.end(false);
                    Object remembered = composer.rememberedValue();
                    if (remembered == emptySlot) {
                        remembered = States.mutableStateOf(null);
                        composer.updateRememberedValue(remembered);
                    }
                    ValueState content = (MutableValueState) remembered;
                    MeasureRule rule = MeasureRules.ruleFor(UiConstants.TOP_START, false);
                    int keyHash = KeyHashes.current(composer);
                    LocalMap locals = composer.currentLocals();
                    UiModifier modifier = ModifierMaterializer.materialize(composer, emptyModifier);
                    NodeCompanion.INSTANCE.getClass();
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiConstants.SET_MEASURE_RULE, composer, rule);
                    NodeUpdater.set(UiConstants.SET_LOCALS, composer, locals);
                    KeyHashSetter keySetter = UiConstants.SET_KEY_HASH;
                    if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), keyHash)) {
                        NodeKeys.applyKeyHash(keyHash, composer, keyHash, keySetter);
                    }
                    NodeUpdater.set(UiConstants.SET_MODIFIER, composer, modifier);
                    ComposableBlock value = (ComposableBlock) content.getValue();
                    if (value == null) {
                        composer.startGroup(-2101783313);
                    } else {
                        composer.startGroup(-344894126);
                        value.render(composer, 0);
                    }
                    composer.end(false);
                    composer.end(true);
                    return unit;
                }
        }
    }
}
