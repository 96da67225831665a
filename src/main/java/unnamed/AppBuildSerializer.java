/*
 * Converts an UpdateInfo to and from a six-element structure through kotlinx.serialization:
 * version code, version name, sha256, size in bytes, file and notes. The descriptor is built once
 * in the static block and fixes each element's index. childSerializers, deserialize and serialize
 * all use those same indices 0 to 5, so a field that is added or reordered must change all four
 * places together. Decoding accepts elements in any order, marks each one in a bitmask, and builds
 * the result only after the structure ends. Encoding writes the elements strictly in index order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AppBuildSerializer implements GeneratedSerializer {

    public static final AppBuildSerializer INSTANCE = new AppBuildSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The last argument is the element count and must match the six addElement calls below;
        // only notes is added with true, which marks it optional.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.brariria.console.AppBuild", INSTANCE, 6);
        pluginDescriptor.addElement("versionCode", false);
        pluginDescriptor.addElement("versionName", false);
        pluginDescriptor.addElement("sha256", false);
        pluginDescriptor.addElement("sizeBytes", false);
        pluginDescriptor.addElement("file", false);
        pluginDescriptor.addElement("notes", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Serializers are listed in descriptor index order: longs at 0 and 3, strings everywhere
        // else.
        return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder reader = decoder.beginStructure(descriptor2);
        // Locals start at zero or null; only the bits in seen tell whether a value was actually
        // read.
        long versionCode = 0L;
        boolean reading = true;
        int seen = 0;
        long sizeBytes = 0L;
        String versionName = null;
        String sha256 = null;
        String file = null;
        String notes = null;
        while (reading) {
            // Returns -1 once the structure has no more elements, which ends the loop; an index
            // outside 0 to 5 throws UnknownFieldException.
            int index = reader.decodeElementIndex(descriptor2);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    versionCode = reader.decodeLongElement(descriptor2, 0);
                    // Element i sets bit i, so the masks are 1, 2, 4, 8, 16 and 32 for versionCode
                    // through notes.
                    seen |= 1;
                    break;
                case 1:
                    versionName = reader.decodeStringElement(descriptor2, 1);
                    seen |= 2;
                    break;
                case 2:
                    sha256 = reader.decodeStringElement(descriptor2, 2);
                    seen |= 4;
                    break;
                case 3:
                    sizeBytes = reader.decodeLongElement(descriptor2, 3);
                    seen |= 8;
                    break;
                case 4:
                    file = reader.decodeStringElement(descriptor2, 4);
                    seen |= 16;
                    break;
                case 5:
                    notes = reader.decodeStringElement(descriptor2, 5);
                    seen |= 32;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        reader.endStructure(descriptor2);
        // The first five fields are required.
        if (31 != (seen & 31)) {
            // For example, input without sha256 leaves seen at 59, and 59 & 31 is 27, so this call
            // throws and names the missing element; it always throws, so the throw null after it
            // never runs.
            PluginExceptionsKt.throwMissingFieldException(seen, 31, descriptor);
            throw null;
        }
        UpdateInfo build = new UpdateInfo();
        build.versionCode = versionCode;
        build.versionName = versionName;
        build.sha256 = sha256;
        build.sizeBytes = sizeBytes;
        build.file = file;
        // Notes absent from the input become the empty string rather than null.
        if ((seen & 32) == 0) {
            build.notes = "";
        } else {
            build.notes = notes;
        }
        return build;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A value of any other type fails this cast with ClassCastException before anything is
        // written.
        UpdateInfo updateInfo = (UpdateInfo) obj;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder encoder2 = encoder.beginStructure(descriptor2);
        long versionCode = updateInfo.versionCode;
        String notes = updateInfo.notes;
        encoder2.encodeLongElement(descriptor2, 0, versionCode);
        encoder2.encodeStringElement(descriptor2, 1, updateInfo.versionName);
        encoder2.encodeStringElement(descriptor2, 2, updateInfo.sha256);
        encoder2.encodeLongElement(descriptor2, 3, updateInfo.sizeBytes);
        encoder2.encodeStringElement(descriptor2, 4, updateInfo.file);
        // Empty notes are omitted unless the format encodes defaults. They still round-trip, because decoding
        // defaults absent notes to "".
        if (encoder2.shouldEncodeElementDefault(descriptor2, 5) || !Intrinsics.areEqual(notes, "")) {
            encoder2.encodeStringElement(descriptor2, 5, notes);
        }
        encoder2.endStructure(descriptor2);
    }
}
