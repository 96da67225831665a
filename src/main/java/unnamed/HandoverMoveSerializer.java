/*
 * Converts HandoverMove objects to and from kotlinx.serialization formats as a structure of three
 * required elements: invite (string), to (int) and name (string). The static descriptor fixes
 * their indices as 0 to 2, and serialize, deserialize and childSerializers all use that order, so
 * a change to one must be mirrored in the others. Decoding accepts elements in any order but fails
 * when one is missing or an index is unknown.
 */
package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.lang.invoke.VarHandle;

public final class HandoverMoveSerializer implements GeneratedSerializer {
    public static final HandoverMoveSerializer INSTANCE = new HandoverMoveSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Passing false marks each element as non-optional, which is why deserialize demands all
        // three.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.brariria.app.session.HandoverMove", INSTANCE, 3);
        generated.addElement("invite", false);
        generated.addElement("to", false);
        generated.addElement("name", false);
        descriptor = generated;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = HandoverMoveSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        
        boolean reading = true;
        // seen records arrivals as bits: 1 for invite, 2 for to, 4 for name.
        int seen = 0;
        int to = 0;
        String invite = null;
        String name = null;
        
        while (reading) {
            int position = composite.decodeElementIndex(descriptor);
            // -1 is the decoder's end-of-structure signal; a format may deliver the elements in
            // any order before it.
            if (position == -1) {
                reading = false;
            } else {
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            throw new UnknownFieldException(position);
                        }
                        name = composite.decodeStringElement(descriptor, 2);
                        seen |= 4;
                    } else {
                        to = composite.decodeIntElement(descriptor, 1);
                        seen |= 2;
                    }
                } else {
                    invite = composite.decodeStringElement(descriptor, 0);
                    seen |= 1;
                }
            }
        }
        composite.endStructure(descriptor);
        
        // Example: if only invite and name arrived, seen is 5; 5 & 7 is not 7, so the
        // missing-field exception is raised with seen 5 against the goal 7.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, HandoverMoveSerializer.descriptor);
            throw null;
        }
        
        HandoverMove move = new HandoverMove();
        move.invite = invite;
        move.to = to;
        move.name = name;
        // Orders the three field writes before the object is returned.
        VarHandle.storeStoreFence();
        return move;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Element serializers by index, matching the descriptor: string, int, string.
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        HandoverMove move = (HandoverMove) value;
        SerialDescriptor descriptor = HandoverMoveSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Writes every element unconditionally, in index order 0, 1, 2.
        composite.encodeStringElement(descriptor, 0, move.invite);
        composite.encodeIntElement(descriptor, 1, move.to);
        composite.encodeStringElement(descriptor, 2, move.name);
        composite.endStructure(descriptor);
    }
}
