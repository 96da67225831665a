package unnamed;

/** Reads one value from a decoder it is handed (Decoder2.decode). */
public interface DecoderVisitor {
    Object decode(Decoder2 decoder);
}
