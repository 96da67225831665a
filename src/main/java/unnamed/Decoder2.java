/*
 * Declares the primitive and structural reads of a serialization decoder; decode hands this
 * decoder to a visitor, which pulls values through these methods.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;

public interface Decoder2 {
    default Object decode(DecoderVisitor decoderVisitor) {
        // getClass throws NullPointerException for a null visitor before any delegation.
        decoderVisitor.getClass();
        return decoderVisitor.decode(this);
    }

    CompositeDecoder beginStructure(SerialDescriptor serialDescriptor);

    int decodeElementIndex(SerialDescriptor serialDescriptor);

    byte decodeByte();

    char decodeChar();

    double decodeDouble();

    float decodeFloat();

    Decoder2 decodeInline(SerialDescriptor serialDescriptor);

    int decodeInt();

    long decodeLong();

    boolean decodeNotNullMark();

    short decodeShort();

    String decodeString();

    boolean decodeBoolean();
}
