package unnamed;

/**
 * Serializer for UpdateInfo with six elements. Only notes, at index 5, is optional.
 */
public final class AppBuildSerializer implements GeneratedSerializer {

    public static final AppBuildSerializer INSTANCE = new AppBuildSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.brariria.console.AppBuild", INSTANCE, 6);
        pluginDescriptor.l("versionCode", false);
        pluginDescriptor.l("versionName", false);
        pluginDescriptor.l("sha256", false);
        pluginDescriptor.l("sizeBytes", false);
        pluginDescriptor.l("file", false);
        pluginDescriptor.l("notes", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the element indices: 0 and 3 are longs, the rest are strings.
        return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder reader = decoder.B(descriptor2);
        long versionCode = 0L;
        boolean reading = true;
        // Bit i of seen is set once element i has been decoded. A repeated element keeps its last
        // value.
        int seen = 0;
        long sizeBytes = 0L;
        String versionName = null;
        String sha256 = null;
        String file = null;
        String notes = null;
        while (reading) {
            // Decoding ends when i returns -1. Any index outside 0 to 5 throws
            // UnknownFieldException.
            int index = reader.i(descriptor2);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    versionCode = reader.A(descriptor2, 0);
                    seen |= 1;
                    break;
                case 1:
                    versionName = reader.n(descriptor2, 1);
                    seen |= 2;
                    break;
                case 2:
                    sha256 = reader.n(descriptor2, 2);
                    seen |= 4;
                    break;
                case 3:
                    sizeBytes = reader.A(descriptor2, 3);
                    seen |= 8;
                    break;
                case 4:
                    file = reader.n(descriptor2, 4);
                    seen |= 16;
                    break;
                case 5:
                    notes = reader.n(descriptor2, 5);
                    seen |= 32;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        reader.q(descriptor2);
        // The first five fields are required.
        if (31 != (seen & 31)) {
            // For example, if sha256 is absent, seen is 59. 59 & 31 is 27, not 31, so decoding
            // fails here.
            ErrorUtils.missingFields(seen, 31, descriptor);
            throw null;
        }
        UpdateInfo build = new UpdateInfo();
        build.versionCode = versionCode;
        build.versionName = versionName;
        build.sha256 = sha256;
        build.sizeBytes = sizeBytes;
        build.file = file;
        // An absent notes element becomes the empty string, never null.
        if ((seen & 32) == 0) {
            build.notes = "";
        } else {
            build.notes = notes;
        }
        return build;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UpdateInfo updateInfo = (UpdateInfo) obj;
        SerialDescriptor descriptor2 = descriptor;
        Encoder encoder2 = encoder.a(descriptor2);
        long versionCode = updateInfo.versionCode;
        String notes = updateInfo.notes;
        encoder2.p(descriptor2, 0, versionCode);
        encoder2.w(descriptor2, 1, updateInfo.versionName);
        encoder2.w(descriptor2, 2, updateInfo.sha256);
        encoder2.p(descriptor2, 3, updateInfo.sizeBytes);
        encoder2.w(descriptor2, 4, updateInfo.file);
        // Empty notes are omitted unless y returns true. They still round-trip, because decoding
        // defaults absent notes to "".
        if (encoder2.y(descriptor2) || !Objects2.equal(notes, "")) {
            encoder2.w(descriptor2, 5, notes);
        }
        encoder2.x(descriptor2);
    }
}
