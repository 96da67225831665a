package unnamed;

import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;

/** kotlinx.serialization's LIST kind under the name the code uses for it. */
public abstract class wm2 {
    public static final SerialKind c = StructureKind.LIST.INSTANCE;
}
