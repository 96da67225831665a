/*
 * Applied to a ResultCallback, it pushes values into it under FieldKey keys, and the kind byte
 * chooses which values. Every kind writes the text field, so text must be assigned before invoke.
 * Every path returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;

public final class FieldWriter implements Function1 {


  public final byte kind;
  public FieldWriter(byte kind) {
    this.kind = kind;
  }

  public String text;

  @Override
  public final Object invoke(Object target) {
    byte kind = this.kind;
    Unit unit = Unit.INSTANCE;
    String text = this.text;
    ResultCallback callback = (ResultCallback) target;

    switch (kind) {
      // Kind 0 stores a new ChannelBuffer under the primary key, then the text under the secondary
      // key, and returns at once.
      case 0 -> {
        KPropertyLike fDir = FieldDefs.FIELDS[3];
        FieldKey fDir1 = FieldKeys.primary;
        ChannelBuffer channelBuffer = new ChannelBuffer();
        VarHandle.storeStoreFence();
        fDir1.getClass();
        callback.onResult(fDir1, channelBuffer);
        KPropertyLike textDef = FieldDefs.FIELDS[2];
        FieldKey textDef1 = FieldKeys.secondary;
        textDef1.getClass();
        callback.onResult(textDef1, text);
        return unit;
      }
      case 1 -> {
        FieldDefs.write(callback, text);
      }
      case 2 -> {
        callback.getClass();
        FieldDefs.write(callback, text);
      }
      case 3 -> {
        FieldDefs.write(callback, text);
        FieldDefs.writeFlag(callback, 5);
      }
      // Kind 4 stores the text under the secondary key, then 0.0f under the scale key.
      case 4 -> {
        KPropertyLike fDir = FieldDefs.FIELDS[2];
        FieldKey textDef1 = FieldKeys.secondary;
        textDef1.getClass();
        callback.onResult(textDef1, text);
        FieldKey fDirty = FieldKeys.scale;
        KPropertyLike scaleProperty = FieldDefs.FIELDS[11];
        Float scale = 0.0f;
        fDirty.getClass();
        callback.onResult(fDirty, scale);
      }
      case 5 -> {
        FieldDefs.write(callback, text);
      }
      default -> {
        callback.getClass();
        FieldDefs.write(callback, text);
      }
    }
    return unit;
  }
}
