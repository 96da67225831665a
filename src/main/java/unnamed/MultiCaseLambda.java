/*
 * Holds four Function2 bodies in one class, chosen by kind, with value carrying the object each
 * body needs. Kind 0 plays a b5 sound effect for a jk0 key and a pressed flag. Kind 1 passes an
 * ow2 field to cs2.a, and kind 2 emits a layout node whose content is a Function2 held in a
 * MutableState. Every other kind passes value as a String to cs2.b.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

public final class MultiCaseLambda implements Function2 {
   public final byte kind;
   public Object value;

   public MultiCaseLambda(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 0:
            // A key with no qk0.c mapping plays nothing; otherwise pa.a turns the mapped effect
            // and the pressed flag into the value passed to playSoundEffect.
            int key = ((jk0) first).a;
            boolean pressed = (Boolean) second;
            Integer effect = qk0.c(key);
            if (effect != null) {
               int effectValue = effect;
               int sound = pa.a.a(effectValue, pressed);
               ((b5) this.value).playSoundEffect(sound);
            }

            return Unit.INSTANCE;
         case 1:
            Composer textComposer = (Composer) first;
            int textChanged = ((Number) second).intValue();
            // shouldExecute receives whether the low two bits of changed differ from 2, plus bit
            // 0. When it returns false, the composer skips and keeps the group's previous output.
            if (textComposer.shouldExecute((textChanged & 3) != 2, 1 & textChanged)) {
               cs2.a(((ow2) this.value).j, textComposer, 0);
            } else {
               textComposer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         case 2:
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               Object remembered = composer.rememberedValue();
               // m10.a marks an empty remembered slot, so the AnimatorFrameCallback is created on
               // first composition only and reused afterwards.
               if (remembered == m10.a) {
                  remembered = new AnimatorFrameCallback((byte) 21);
                  composer.updateRememberedValue(remembered);
               }

               Function1 properties = (Function1) remembered;
               Chainable modifier = ta2.a(th1.a, false, properties);
               State content = (MutableState) this.value;
               vf1 measurePolicy = wi.c(b3.T, false);
               int keyHash = r60.E(composer);
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Chainable materialized = ve1.F(composer, modifier);
               g10.h.getClass();
               // Node calls must stay in this order: start the node, create it when inserting or
               // reuse it otherwise, set its properties, invoke content, then call endNode.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(v71.J0);
               } else {
                  composer.useNode();
               }

               ww1.o(b3.q0, composer, measurePolicy);
               ww1.o(b3.p0, composer, locals);
               r00 setKeyHash = b3.r0;
               // The key hash is written only when inserting or when k2.y returns false for the
               // remembered value.
               if (composer.getInserting() || !k2.y(composer.rememberedValue(), keyHash)) {
                  xo.u(keyHash, composer, keyHash, setKeyHash);
               }

               ww1.o(b3.o0, composer, materialized);
               ((Function2) content.getValue()).invoke(composer, 0);
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         default:
            Composer labelComposer = (Composer) first;
            int labelChanged = ((Number) second).intValue();
            if (labelComposer.shouldExecute((labelChanged & 3) != 2, labelChanged & 1)) {
               cs2.b((String) this.value, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelComposer, 0, 0, 262142);
            } else {
               labelComposer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
      }
   }
}
