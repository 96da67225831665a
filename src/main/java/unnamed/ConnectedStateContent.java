/*
 * Composable content that builds a column-layout node when asked to execute. The node's modifier
 * depends on the connection status and on the waveform-only check for the current settings. It
 * then passes three remembered content lambdas to Composables.show. The fields are the state
 * holders and collaborators those lambdas read; they are copied into lambda objects, each
 * remembered under its own fixed key. When execution is not required, the body only skips to its
 * group end.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.lang.invoke.VarHandle;

public final class ConnectedStateContent implements Function2 {
   
   public ShownSurfaces connectionManager;
   public LayoutSize settings;
   public MutableValue connectionState;
   public MutableValue trackAlpha;
   public MutableValue indicatorSize;
   public MutableValue pulse;
   public MutableValue hoverState;
   public MutableValue errorState;
   public SessionHost onClick;
   public MutableValue cornerRadius;
   public MutableValue borderColor;
   public MutableValue animationSpec;
   
   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer composer = (Composer) obj;
      // The second argument is the change-flags integer the composer passes; its low bits decide
      // whether this body may be skipped.
      int value = ((Integer)obj2).intValue();
      // With flags 2 the low two bits equal 2, so the first argument is false and the composer may
      // skip; flags 3 makes it true and forces execution.
      if (composer.shouldExecute((value & 3) != 2, value & 1)) {
         Chainable modifier = EmptyChainable.INSTANCE;
         // The whenActive modifier gets true only when the status is CONNECTED and the connection
         // manager reports waveform-only for these settings; 16 and 0 are passed as the padding
         // amounts.
         Chainable padding = OffsetKt.padding(modifier.then(ComposeModifiers.whenActive((((ConnectionStatus) this.connectionState.getValue()).state == ConnectionState.CONNECTED) && this.connectionManager.isWaveformOnly(this.settings), composer)), 16.0F, 0.0F, 2);
         ColumnPolicy measurePolicy = ColumnLayout.measurePolicy(Arrangements.TOP, CacheKeys.START, composer, 0);
         // Folds the composer's long compound key hash to an int so it can be stored on the node
         // below.
         int hashCode = Long.hashCode(composer.getCompoundKeyHash());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Chainable modifierFactory = NodeChain.materialize(composer, padding);
         composer.startNode();
         // A fresh composition creates the node; on recomposition the existing node is reused and
         // only updated.
         if (composer.getInserting()) {
            composer.createNode(Node.CONSTRUCTOR);
         } else {
            composer.useNode();
         }

         // Apply measure policy, locals, key hash and modifier to the new node.
         Updater.set(CacheKeys.SET_POLICY, composer, measurePolicy);
         Updater.set(CacheKeys.SET_LOCALS, composer, locals);
         Updater.set(CacheKeys.SET_KEY_HASH, composer, Integer.valueOf(hashCode));
         Updater.commitKeyHash(composer);
         Updater.set(CacheKeys.SET_MODIFIER, composer, modifierFactory);
         // connected and visible are separate: a connected status that is still retrying is
         // connected but not visible.
         boolean connected = ((ConnectionStatus) this.connectionState.getValue()).state == ConnectionState.CONNECTED;
         boolean visible = connected && !((ConnectionStatus) this.connectionState.getValue()).retrying;
         ContentLambda2 contentLambda = new ContentLambda2((byte)3);
         contentLambda.first = this.trackAlpha;
         contentLambda.second = this.indicatorSize;
         contentLambda.third = this.pulse;
         contentLambda.fourth = this.connectionState;
         contentLambda.fifth = this.hoverState;
         // The fence orders the field writes above before the lambda object is handed to remember,
         // so a reader of the lambda sees its fields set.
         VarHandle.storeStoreFence();
         ComposableLambda content = ComposableLambdas.remember(1833807830, contentLambda, composer);
         ComposableLambda content2;
         // The two branches open groups with different keys, so switching between connected and
         // disconnected replaces the group rather than reusing slots from the other branch.
         if (!connected) {
            composer.startReplaceGroup(668496134);
            composer.endReplaceGroup();
            // With no connection the second content slot is null, so show receives only the first
            // and third lambdas.
            content2 = null;
         } else {
            composer.startReplaceGroup(668511945);
            ListRenderer listRenderer = new ListRenderer((byte)1);
            listRenderer.source = this.connectionManager;
            listRenderer.key = this.settings;
            listRenderer.scope = this.errorState;
            VarHandle.storeStoreFence();
            content2 = ComposableLambdas.remember(-1363353093, listRenderer, composer);
            composer.endReplaceGroup();
         }

         DeviceLinkScreen deviceLinkScreen = new DeviceLinkScreen();
         deviceLinkScreen.viewModel = this.onClick;
         deviceLinkScreen.navigator = this.connectionManager;
         deviceLinkScreen.callbacks = this.settings;
         deviceLinkScreen.deviceState = this.connectionState;
         deviceLinkScreen.linksState = this.cornerRadius;
         deviceLinkScreen.hostState = this.borderColor;
         deviceLinkScreen.pairingState = this.animationSpec;
         VarHandle.storeStoreFence();
         // visible picks what show displays; 3120 is the flags value passed with it.
         Composables.show(visible, content, content2,
                 ComposableLambdas.remember(-1483959192, deviceLinkScreen, composer), composer, 3120);
         composer.endNode();
         return Unit.INSTANCE;
      } else {
         composer.skipToGroupEnd();
         return Unit.INSTANCE;
      }
   }
   
}
