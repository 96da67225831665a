/*
 * Compose body lambda taking a composer and change flags, with classId choosing between two
 * variants. Variant 0 draws the soundboard list straight into the current group. Any other value
 * first emits its own layout node and draws the list as that node's content. Both variants resolve
 * surfaces from source for key and remember a ListItemAction, rebuilding it when scope, source or
 * key changes.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class ListRenderer implements Function2
{
   /**
    * source, key and scope are read fresh on each invocation and captured into the remembered
    * action.
    */
   public ShownSurfaces source;
   public LayoutSize key;
   public MutableValue scope;
   public final byte classId;

   public ListRenderer(final byte classId) {
      this.classId = classId;
   }
   
   @Override
   public final Object invoke(final Object o, final Object o2) {
      // o2 is the composer's change bitmask; only its low two bits and bit 0 are read here.
      final int intValue = (int)o2;
      final Unit a = Unit.INSTANCE;
      final Object defaultSpec = Composer.Companion.getEmpty();
      switch (this.classId) {
         case 0: {
            final ShownSurfaces source = this.source;
            final LayoutSize key = this.key;
            final MutableValue scope = this.scope;
            final Composer composer = (Composer)o;
            // The first argument is false only when the low two bits are exactly 2, for example
            // flags 2; flags 0 or 3 always run the body, and otherwise the composer may skip.
            if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
               final List list = source.resolveSurfaces(key);
               // The non-short-circuit | below makes all three changed calls run on every pass, so
               // the composer records its slots in the same order each time.
               final boolean scopeChanged = composer.changed(scope);
               final boolean sourceChanged = composer.changedInstance(source);
               // The key is compared by its ordinal, so two keys with the same ordinal count as
               // unchanged.
               final boolean keyChanged = composer.changed(key.ordinal());
               Object remembered = composer.rememberedValue();
               // Equality with Composer's empty marker means nothing has been remembered yet, as
               // on the first composition.
               if (scopeChanged | sourceChanged | keyChanged || remembered == defaultSpec) {
                  final ListItemAction action = new ListItemAction((byte)0);
                  remembered = action;
                  action.source = source;
                  action.key = key;
                  action.scope = scope;
                  // Orders the field writes before the action is published to the composer, so no
                  // reader sees it half-filled.
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(remembered);
               }
               DeckScreenUi.drawSoundboardList(list, (Function1)remembered, composer, 0);
            }
            else {
               composer.skipToGroupEnd();
            }
            return a;
         }
         default: {
            final ShownSurfaces source2 = this.source;
            final LayoutSize key2 = this.key;
            final MutableValue scope2 = this.scope;
            final Composer composer2 = (Composer)o;
            if (composer2.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
               // Gathers the measure policy, compound key hash, composition locals and
               // materialized modifier before the node is opened, because the setters below apply
               // them to that node.
               final LayoutPolicy measurePolicy = LayoutPolicies.create(ComposeUtils.DEFAULT_CALLBACKS, CacheKeys.DEFAULT_ALIGNMENT, composer2, 0);
               final int hashCode = Long.hashCode(composer2.getCompoundKeyHash());
               final CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
               final Chainable modifier = ComposeRuntime.materializeModifier(composer2, EmptyDrawer.INSTANCE);
               composer2.startReusableNode();
               // A new node is constructed while inserting; on recomposition the existing node is
               // reused.
               if (composer2.getInserting()) {
                  composer2.createNode(Node.CONSTRUCTOR);
               }
               else {
                  composer2.useNode();
               }
               MathUtils.set(CacheKeys.SET_MEASURE_POLICY, composer2, measurePolicy);
               MathUtils.set(CacheKeys.SET_LOCALS, composer2, locals);
               final Integer value = hashCode;
               MathUtils.set(CacheKeys.SET_HASH, composer2, value);
               MathUtils.finishUpdates(composer2);
               MathUtils.set(CacheKeys.SET_MODIFIER, composer2, modifier);
               SectionContent.emit(4, 6, composer2);
               final List surfaces = source2.resolveSurfaces(key2);
               final boolean scopeChanged2 = composer2.changed(scope2);
               final boolean sourceChanged2 = composer2.changedInstance(source2);
               final boolean keyChanged2 = composer2.changed(key2.ordinal());
               Object remembered2 = composer2.rememberedValue();
               if (scopeChanged2 | sourceChanged2 | keyChanged2 || remembered2 == defaultSpec) {
                  // Tagged 1 where the direct variant uses 0, so each branch remembers its own
                  // kind of action.
                  final ListItemAction action2 = new ListItemAction((byte)1);
                  remembered2 = action2;
                  action2.source = source2;
                  action2.key = key2;
                  action2.scope = scope2;
                  VarHandle.storeStoreFence();
                  composer2.updateRememberedValue(remembered2);
               }
               DeckScreenUi.drawSoundboardList(surfaces, (Function1)remembered2, composer2, 0);
               // Closes the node opened by startReusableNode after the list is drawn, so the list
               // becomes that node's child; the two calls must stay paired.
               composer2.endNode();
            }
            else {
               // Skipping keeps the previously composed output of this group.
               composer2.skipToGroupEnd();
            }
            return a;
         }
      }
   }
}
