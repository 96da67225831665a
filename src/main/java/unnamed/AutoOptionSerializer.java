/*
 * Converts AutoOption to and from a kotlinx.serialization structure of six elements. serialize
 * always writes every element in index order. deserialize takes them in whatever order the decoder
 * gives, records which ones arrived in a bit mask, and puts a default in each one that did not.
 * The static block creates INSTANCE first and then builds the descriptor with it, so both are set
 * once the class has loaded.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializes AutoOption with six fields at fixed indices: bars, beats, how, lanes, picked, t. The
 * serializers in childSerializers, the reads in deserialize, the writes in serialize and the descriptor must keep the same order.
 */
public final class AutoOptionSerializer implements GeneratedSerializer {
    /**
     * This shared instance is passed to the descriptor's constructor, so it must exist before the
     * descriptor is built.
     */
    public static final AutoOptionSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Slot i holds the serializer for element i: int, float, string, string, boolean, int. The
        // same IntSerializer object fills two slots, and so does the same StringSerializer object.
        KSerializer[] serializers = new KSerializer[6];
        KSerializer intSerializer = IntSerializer.INSTANCE;
        serializers[0] = intSerializer;
        serializers[1] = FloatSerializer.INSTANCE;
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[2] = stringSerializer;
        serializers[3] = stringSerializer;
        serializers[4] = BooleanSerializer.INSTANCE;
        serializers[5] = intSerializer;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // reading stays 1 until the decoder returns -1, the index kotlinx uses for the end of a
        // structure. seen gets bit 1 << i when element i is read.
        int reading = 1;
        int seen = 0;
        int bars = 0;
        boolean picked = false;
        int t = 0;
        float beats = 0.0F;
        String lanes = null;
        String how = null;

        while (reading != 0) {
            int index = input.decodeElementIndex(desc);
            // A key that appears twice is decoded twice and the later value wins. An index outside
            // 0..5 raises UnknownFieldException and stops decoding.
            switch (index) {
                case -1:
                    reading = 0;
                    break;
                case 0:
                    bars = input.decodeIntElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    beats = input.decodeFloatElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    how = input.decodeStringElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    lanes = input.decodeStringElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    picked = input.decodeBooleanElement(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    t = input.decodeIntElement(desc, 5);
                    seen |= 32;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        // Called once, after the loop has taken every element, so the decoder closes the structure
        // before the object is built.
        input.endStructure(desc);
        // Fields missing from the input fall back to their defaults
        AutoOption option = new AutoOption();
        // Example: input holding only how and t gives seen = 4 | 32 = 36. So bars becomes 0, beats
        // 0.0, lanes the empty string and picked false, while how and t keep their decoded values.
        if ((seen & 1) == 0) {
            option.bars = 0;
        } else {
            option.bars = bars;
        }

        if ((seen & 2) == 0) {
            option.beats = 0.0F;
        } else {
            option.beats = beats;
        }

        if ((seen & 4) == 0) {
            option.how = "";
        } else {
            option.how = how;
        }

        if ((seen & 8) == 0) {
            option.lanes = "";
        } else {
            option.lanes = lanes;
        }

        if ((seen & 16) == 0) {
            option.picked = false;
        } else {
            option.picked = picked;
        }

        if ((seen & 32) == 0) {
            option.t = 0;
        } else {
            option.t = t;
        }

        return option;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AutoOption option = (AutoOption) value;
        // getClass throws NullPointerException when value is null, before any output is started.
        option.getClass();
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // All six elements are written, defaults included, in the same index order as
        // childSerializers.
        output.encodeIntElement(desc, 0, option.bars);
        output.encodeFloatElement(desc, 1, option.beats);
        output.encodeStringElement(desc, 2, option.how);
        output.encodeStringElement(desc, 3, option.lanes);
        output.encodeBooleanElement(desc, 4, option.picked);
        output.encodeIntElement(desc, 5, option.t);
        output.endStructure(desc);
    }

    static {
        AutoOptionSerializer instance = new AutoOptionSerializer();
        INSTANCE = instance;
        // All six names are registered as optional, which matches the defaults applied in deserialize. The
        // names are the serialized keys, so renaming one stops stored values under the old name
        // from being read.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.brariria.app.session.AutoOption", instance, 6);
        serialDescriptor.addElement("bars", true);
        serialDescriptor.addElement("beats", true);
        serialDescriptor.addElement("how", true);
        serialDescriptor.addElement("lanes", true);
        serialDescriptor.addElement("picked", true);
        serialDescriptor.addElement("t", true);
        descriptor = serialDescriptor;
    }
}
