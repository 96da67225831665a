package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class MultiCaseLambda implements Function2 {
   public final byte kind;
   public Object value;

   public MultiCaseLambda(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // Kind 0 plays a key sound, kind 2 emits a layout with a remembered frame callback, and
      // kinds 1 and 3 pass value to cs2.
      switch (this.kind) {
         case 0:
            int key = ((jk0) first).a;
            boolean pressed = (Boolean) second;
            Integer effect = qk0.c(key);
            // Keys for which qk0.c returns null play no sound.
            if (effect != null) {
               int effectValue = effect;
               int sound = pa.a.a(effectValue, pressed);
               ((b5) this.value).playSoundEffect(sound);
            }

            return Unit.INSTANCE;
         case 1:
            ep0 textComposer = (ep0) first;
            int textChanged = ((Number) second).intValue();
            // For changed 3 the arguments are 1 and true; for changed 2 they are 0 and false.
            if (textComposer.O(1 & textChanged, (textChanged & 3) != 2)) {
               cs2.a(((ow2) this.value).j, textComposer, 0);
            } else {
               textComposer.R();
            }

            return Unit.INSTANCE;
         case 2:
            ep0 composer = (ep0) first;
            int changed = ((Number) second).intValue();
            if (composer.O(changed & 1, (changed & 3) != 2)) {
               Object remembered = composer.L();
               // When L returns m10.a, a new frame callback is made and handed to g0; any other
               // value is reused as it is.
               if (remembered == m10.a) {
                  remembered = new AnimatorFrameCallback((byte) 21);
                  composer.g0(remembered);
               }

               Function1 properties = (Function1) remembered;
               wh1 modifier = ta2.a(th1.a, false, properties);
               State content = (MutableState) this.value;
               vf1 measurePolicy = wi.c(b3.T, false);
               int keyHash = r60.E(composer);
               cu1 locals = composer.l();
               wh1 materialized = ve1.F(composer, modifier);
               g10.h.getClass();
               composer.a0();
               if (composer.S) {
                  composer.k(v71.J0);
               } else {
                  composer.j0();
               }

               ww1.o(b3.q0, composer, measurePolicy);
               ww1.o(b3.p0, composer, locals);
               r00 setKeyHash = b3.r0;
               if (composer.S || !k2.y(composer.L(), keyHash)) {
                  xo.u(keyHash, composer, keyHash, setKeyHash);
               }

               ww1.o(b3.o0, composer, materialized);
               ((Function2) content.getValue()).d(composer, 0);
               composer.p(true);
            } else {
               composer.R();
            }

            return Unit.INSTANCE;
         default:
            ep0 labelComposer = (ep0) first;
            int labelChanged = ((Number) second).intValue();
            if (labelComposer.O(labelChanged & 1, (labelChanged & 3) != 2)) {
               cs2.b((String) this.value, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelComposer, 0, 0, 262142);
            } else {
               labelComposer.R();
            }

            return Unit.INSTANCE;
      }
   }
}
