/*
 * Applies a 3A update to a camera graph session, dropping selected arguments by mask and refusing
 * once the session is closed.
 */
package unnamed;

import androidx.camera.core.impl.CameraCaptureMetaData.AfMode;

import java.util.List;

public interface UpdateHelper {
    static DataEvent callUpdate(CameraGraphSession session, AeMode aeMode, AfMode afMode, MeteringMode meteringMode, List aeRegions, List afRegions, List awbRegions, int changeMask) {
        // Each set bit of changeMask replaces one argument with null: 1 AE mode, 2 AF mode, 4
        // metering, and 8, 16 and 32 the AE, AF and AWB regions. Mask 6 drops AF mode and
        // metering.
        AeMode effectiveAe = (changeMask & 1) != 0 ? null : aeMode;
        AfMode effectiveAf = (changeMask & 2) != 0 ? null : afMode;
        MeteringMode effectiveMeter = (changeMask & 4) != 0 ? null : meteringMode;
        List effectiveAeRegions = (changeMask & 8) != 0 ? null : aeRegions;
        List effectiveAfRegions = (changeMask & 16) != 0 ? null : afRegions;
        List effectiveAwbRegions = (changeMask & 32) != 0 ? null : awbRegions;
        // A closed session only logs a warning and yields null instead of a result.
        if (session.lifecycle.isClosed()) {
            Preconditions.warn("Cannot call update3A on ", session, " after close.");
            return null;
        }
        return ThreeAController.update(session.controller, effectiveAe, effectiveAf, effectiveMeter, null,
                effectiveAeRegions, effectiveAfRegions, effectiveAwbRegions, 8);
    }
}
