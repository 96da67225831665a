package unnamed;

import java.lang.invoke.VarHandle;

/**
 * Serializes SharedHandover as a structure with one nullable element, "status", at index 0.
 */
public final class SharedHandoverSerializer implements CompositeSerializer {

    public static final SharedHandoverSerializer INSTANCE = new SharedHandoverSerializer();

    private static final TypeDescriptor descriptor;

    static {
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.brariria.app.session.SharedHandover", INSTANCE, 1);
        generatedDescriptor.addElement("status", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        SharedHandover sharedHandover = (SharedHandover) obj;
        HandoverStatus status = sharedHandover.status;
        TypeDescriptor serialDescriptor = descriptor;
        ValueEncoder structure = encoder.beginWrite(serialDescriptor);
        // A null status is skipped unless the encoder is set to write default values.
        if (structure.writesDefaults(serialDescriptor) || status != null) {
            structure.writeNullable(serialDescriptor, 0, StatusSerializer.INSTANCE, status);
        }
        structure.endWrite(serialDescriptor);
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        TypeDescriptor serialDescriptor = descriptor;
        StructureDecoder structure = decoder.beginRead(serialDescriptor);
        HandoverStatus status = null;
        // Bit 0 of seen records whether status appeared. If it is absent, the field stays null.
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // -1 ends the structure, and any index other than 0 throws UnknownIndexException.
            int index = structure.nextIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    seen |= 1;
                    status = (HandoverStatus) structure.readNullable(serialDescriptor, 0, StatusSerializer.INSTANCE, status);
                } else {
                    throw new UnknownIndexException(index);
                }
            } else {
                reading = false;
            }
        }
        structure.endRead(serialDescriptor);
        SharedHandover sharedHandover = new SharedHandover();
        if (seen == 0) {
            sharedHandover.status = null;
        } else {
            sharedHandover.status = status;
        }
        // The store-store fence makes the field write visible before the object reference is
        // published.
        VarHandle.storeStoreFence();
        return sharedHandover;
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        // One child serializer per element, in index order: a nullable status.
        return new ValueSerializer[]{CharUtil.nullable(StatusSerializer.INSTANCE)};
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
