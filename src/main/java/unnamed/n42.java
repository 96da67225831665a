/*
 * Re-exposes six ResultMetadataType constants as static fields. Each field holds the same enum
 * constant, so == against ResultMetadataType values still matches.
 */
package unnamed;

/** ResultMetadataType's keys under their short name. */
public final class n42 {
    public static final ResultMetadataType BYTE_SEGMENTS = ResultMetadataType.BYTE_SEGMENTS;
    public static final ResultMetadataType ERROR_CORRECTION_LEVEL = ResultMetadataType.ERROR_CORRECTION_LEVEL;
    public static final ResultMetadataType ERRORS_CORRECTED = ResultMetadataType.ERRORS_CORRECTED;
    /**
     * Sequence and parity together place one symbol within a message split over several symbols.
     */
    public static final ResultMetadataType STRUCTURED_APPEND_SEQUENCE = ResultMetadataType.STRUCTURED_APPEND_SEQUENCE;
    public static final ResultMetadataType STRUCTURED_APPEND_PARITY = ResultMetadataType.STRUCTURED_APPEND_PARITY;
    public static final ResultMetadataType SYMBOLOGY_IDENTIFIER = ResultMetadataType.SYMBOLOGY_IDENTIFIER;
}
