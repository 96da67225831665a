package unnamed;

import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;

/** kotlinx.serialization's structure kinds under the names the code uses for them. */
public abstract class UnitType {
    public static final SerialKind MAP = StructureKind.MAP.INSTANCE;
    public static final SerialKind UNIT_KIND = StructureKind.CLASS.INSTANCE;
}
