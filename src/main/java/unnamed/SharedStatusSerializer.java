/*
 * Converts SharedStatus to and from kotlinx.serialization formats through an eight-element
 * descriptor whose indices tie deserialize, serialize and childSerializers together. Decoding
 * records in a bit mask which elements arrived and fills the rest with defaults. Encoding skips
 * elements equal to those same defaults unless the format asks for defaults, so values round-trip.
 * The three map elements get their serializers from SharedStatus.SERIALIZERS, while message and
 * auto use nullable String and AutoConfig serializers.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.lang.invoke.VarHandle;
import java.util.Map;

public final class SharedStatusSerializer implements GeneratedSerializer {
  public static final SharedStatusSerializer instance = new SharedStatusSerializer();
  private static final SerialDescriptor descriptor;

  static {
    // Every element is added as optional, so the input may omit any of them. The order of these
    // calls fixes indices 0 to 7, which every other method relies on.
    PluginGeneratedSerialDescriptor pluginDescriptor =
        new PluginGeneratedSerialDescriptor("com.brariria.app.session.SharedStatus", instance, 8);
    pluginDescriptor.addElement("running", true);
    pluginDescriptor.addElement("failed", true);
    pluginDescriptor.addElement("loads", true);
    pluginDescriptor.addElement("message", true);
    pluginDescriptor.addElement("loading", true);
    pluginDescriptor.addElement("outputOk", true);
    pluginDescriptor.addElement("auto", true);
    pluginDescriptor.addElement("canAuto", true);
    descriptor = pluginDescriptor;
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    SerialDescriptor serialDescriptor = descriptor;
    CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
    ValueSupplier[] serializerArr = SharedStatus.SERIALIZERS;
    boolean needMgApp = true;
    // Bit i of seenMask is set once element i has been decoded. Input holding only loading and
    // canAuto ends with 16 | 128 = 144.
    int seenMask = 0;

    Map running = null;
    Map failed = null;
    Map loads = null;
    String message = null;
    boolean loading = false;
    boolean outputOk = false;
    AutoConfig auto = null;
    boolean canAuto = false;

    while (needMgApp) {
      // decodeElementIndex yields -1 when the structure is exhausted, and any index outside 0 to 7
      // throws UnknownFieldException.
      int i = structure.decodeElementIndex(serialDescriptor);
      switch (i) {
        case -1 -> needMgApp = false;
        case 0 -> {
          // getValue on the SERIALIZERS entry yields the KSerializer used for this map element.
          KSerializer<Object> serializer0 = (KSerializer<Object>) ((KSerializer) serializerArr[0].getValue());
          // If an index arrives twice, the later decoded value replaces the earlier one, which is
          // also passed in as the previous value.
          running = (Map<Object, ?>) structure.decodeSerializableElement(serialDescriptor, 0, serializer0, running);
          seenMask |= 1;
        }
        case 1 -> {
          KSerializer<Object> serializer1 = (KSerializer<Object>) ((KSerializer) serializerArr[1].getValue());
          failed = (Map<Object, ?>) structure.decodeSerializableElement(serialDescriptor, 1, serializer1, failed);
          seenMask |= 2;
        }
        case 2 -> {
          KSerializer<Object> serializer2 = (KSerializer<Object>) ((KSerializer) serializerArr[2].getValue());
          loads = (Map<Object, ?>) structure.decodeSerializableElement(serialDescriptor, 2, serializer2, loads);
          seenMask |= 4;
        }
        case 3 -> {
          message = (String) structure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, message);
          seenMask |= 8;
        }
        case 4 -> {
          loading = structure.decodeBooleanElement(serialDescriptor, 4);
          seenMask |= 16;
        }
        case 5 -> {
          outputOk = structure.decodeBooleanElement(serialDescriptor, 5);
          seenMask |= 32;
        }
        case 6 -> {
          auto = (AutoConfig) structure.decodeNullableSerializableElement(serialDescriptor, 6, AutoConfigSerializer.instance, auto);
          seenMask |= 64;
        }
        case 7 -> {
          canAuto = structure.decodeBooleanElement(serialDescriptor, 7);
          seenMask |= 128;
        }
        default -> throw new UnknownFieldException(i);
      }
    }
    // endStructure has to follow the loop that consumed every element; the object is built only
    // afterwards.
    structure.endStructure(serialDescriptor);
    SharedStatus SharedStatus = new SharedStatus();

    // Missing elements get defaults: the three maps become the empty map, message and auto become
    // null, loading and canAuto become false, and outputOk becomes true.
    Map INSTANCE = kotlin.collections.MapsKt.emptyMap();
    if ((seenMask & 1) == 0) {
      SharedStatus.running = (Map) INSTANCE;
    } else {
      SharedStatus.running = (Map) running;
    }

    if ((seenMask & 2) == 0) {
      SharedStatus.failed = (Map) INSTANCE;
    } else {
      SharedStatus.failed = (Map) failed;
    }

    if ((seenMask & 4) == 0) {
      SharedStatus.loads = (Map) INSTANCE;
    } else {
      SharedStatus.loads = (Map) loads;
    }

    if ((seenMask & 8) == 0) {
      SharedStatus.message = (String) null;
    } else {
      SharedStatus.message = message;
    }
    if ((seenMask & 16) == 0) {
      SharedStatus.loading = false;
    } else {
      SharedStatus.loading = loading;
    }

    if ((seenMask & 32) == 0) {
      // outputOk is the only boolean whose default is true, so an absent value reads as true.
      SharedStatus.outputOk = true;
    } else {
      SharedStatus.outputOk = outputOk;
    }

    if ((seenMask & 64) == 0) {
      SharedStatus.auto = (AutoConfig) null;
    } else {
      SharedStatus.auto = auto;
    }

    if ((seenMask & 128) == 0) {
      SharedStatus.canAuto = false;
    } else {
      SharedStatus.canAuto = canAuto;
    }
    // The store-store fence keeps the field writes above from being reordered after the reference
    // is returned.
    VarHandle.storeStoreFence();
    return SharedStatus;
  }


  @Override
  public final KSerializer[] childSerializers() {
    // The nullable wrappers at indices 3 and 6 match the nullable decode and encode calls used for
    // message and auto.
    ValueSupplier[] serializers = SharedStatus.SERIALIZERS;
    // The order of elements here is important because positions are matched with serializers.
    return new KSerializer[]{
        (KSerializer) serializers[0].getValue(),
        (KSerializer) serializers[1].getValue(),
        (KSerializer) serializers[2].getValue(),
        BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
        BooleanSerializer.INSTANCE,
        BooleanSerializer.INSTANCE,
        BuiltinSerializersKt.getNullable(AutoConfigSerializer.instance),
        BooleanSerializer.INSTANCE
    };
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final void serialize(Encoder encoder, Object obj) {
    SharedStatus sharedStatus = (SharedStatus) obj;

    // A null status fails here, before encoding begins.
    sharedStatus.getClass();
    boolean canAuto = sharedStatus.canAuto;
    AutoConfig autoConfig = sharedStatus.auto;
    boolean outputOk = sharedStatus.outputOk;
    boolean loading = sharedStatus.loading;
    String message = sharedStatus.message;
    Map loads = sharedStatus.loads;
    Map failed = sharedStatus.failed;
    Map running = sharedStatus.running;

    SerialDescriptor serialDescriptor = descriptor;
    CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
    ValueSupplier[] serializers = SharedStatus.SERIALIZERS;
    // Each element is written only if the format wants defaults or the value differs from the
    // default deserialize applies, here the empty map. The checks below follow the same rule.
    if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || !Objects2.equals(running, kotlin.collections.MapsKt.emptyMap())) {
      KSerializer runningSerializer = (KSerializer) serializers[0].getValue();
      beginStructure.encodeSerializableElement(serialDescriptor, 0, runningSerializer, running);
    }
    if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || !Objects2.equals(failed, kotlin.collections.MapsKt.emptyMap())) {
      KSerializer failedSerializer = (KSerializer) serializers[1].getValue();
      beginStructure.encodeSerializableElement(serialDescriptor, 1, failedSerializer, failed);
    }
    if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || !Objects2.equals(loads, kotlin.collections.MapsKt.emptyMap())) {
      KSerializer loadsSerializer = (KSerializer) serializers[2].getValue();
      beginStructure.encodeSerializableElement(serialDescriptor, 2, loadsSerializer, loads);
    }
    if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || message != null) {
      beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, message);
    }
    if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || loading) {
      beginStructure.encodeBooleanElement(serialDescriptor, 4, loading);
    }
    // Because outputOk defaults to true, it is written only when false, unless defaults are
    // requested.
    if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || !outputOk) {
      beginStructure.encodeBooleanElement(serialDescriptor, 5, outputOk);
    }
    if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || autoConfig != null) {
      beginStructure.encodeNullableSerializableElement(serialDescriptor, 6, AutoConfigSerializer.instance, autoConfig);
    }
    if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || canAuto) {
      beginStructure.encodeBooleanElement(serialDescriptor, 7, canAuto);
    }
    // All element writes go through the composite encoder between beginStructure and this call.
    beginStructure.endStructure(serialDescriptor);
  }
}
