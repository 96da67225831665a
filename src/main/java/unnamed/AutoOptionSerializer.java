package unnamed;

/**
 * Serializes AutoOption with six fields at fixed indices: bars, beats, how, lanes, picked, t. The
 * serializers in b, the reads in a, the writes in d and the descriptor must keep the same order.
 */
public final class AutoOptionSerializer implements kp0 {
    public static final AutoOptionSerializer INSTANCE;
    private static final tb2 descriptor;

    @Override
    public final b61[] b() {
        b61[] serializers = new b61[6];
        b61 intSerializer = v11.a;
        serializers[0] = intSerializer;
        serializers[1] = jj0.a;
        km2 stringSerializer = km2.a;
        serializers[2] = stringSerializer;
        serializers[3] = stringSerializer;
        serializers[4] = gi.a;
        serializers[5] = intSerializer;
        return serializers;
    }

    @Override
    public final Object a(y70 decoder) {
        tb2 desc = descriptor;
        r10 input = decoder.B(desc);
        int reading = 1;
        // Bit i of seen marks field index i as read, so every field left unset takes its default
        // below.
        int seen = 0;
        int bars = 0;
        boolean picked = false;
        int t = 0;
        float beats = 0.0F;
        String lanes = null;
        String how = null;

        while (reading != 0) {
            int index = input.i(desc);
            switch (index) {
                // -1 ends the object. An unknown index throws instead of being skipped.
                case -1:
                    reading = 0;
                    break;
                case 0:
                    bars = input.w(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    beats = input.g(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    how = input.n(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    lanes = input.n(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    picked = input.r(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    t = input.w(desc, 5);
                    seen |= 32;
                    break;
                default:
                    throw new xx2(index);
            }
        }

        input.q(desc);
        // Fields missing from the input fall back to their defaults
        AutoOption option = new AutoOption();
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
    public final tb2 c() {
        return descriptor;
    }

    @Override
    public final void d(em2 encoder, Object value) {
        AutoOption option = (AutoOption) value;
        option.getClass();
        tb2 desc = descriptor;
        em2 output = encoder.a(desc);
        output.n(0, option.bars, desc);
        output.j(desc, 1, option.beats);
        output.w(desc, 2, option.how);
        output.w(desc, 3, option.lanes);
        output.c(desc, 4, option.picked);
        output.n(5, option.t, desc);
        output.x(desc);
    }

    static {
        AutoOptionSerializer instance = new AutoOptionSerializer();
        INSTANCE = instance;
        // All six names are registered as optional, which matches the defaults applied in a. The
        // names are the serialized keys, so renaming one stops stored values under the old name
        // from being read.
        vw1 serialDescriptor = new vw1("com.brariria.app.session.AutoOption", instance, 6);
        serialDescriptor.l("bars", true);
        serialDescriptor.l("beats", true);
        serialDescriptor.l("how", true);
        serialDescriptor.l("lanes", true);
        serialDescriptor.l("picked", true);
        serialDescriptor.l("t", true);
        descriptor = serialDescriptor;
    }
}
