package unnamed;

import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialKind;

/** kotlinx.serialization's serial kinds under the name UpdateInstallWorker uses. */
public final class SerialKinds {
    public static final SerialKind ENUM = SerialKind.ENUM.INSTANCE;
    public static final SerialKind OPEN = PolymorphicKind.OPEN.INSTANCE;

    private SerialKinds() {
    }
}
