/*
 * Maps camera2 dynamic range profile constants to he0 values, and finds for a wanted he0 the first
 * profile that a device's DynamicRangeProfiles supports. The LinkedHashMap keeps insertion order,
 * so STANDARD is checked first and OEM profiles before REF ones.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.LinkedHashMap;
import java.util.Map;

/** The camera2 dynamic range profiles and the dynamic ranges they stand for. */
public final class ie0 {
    /** Profile -> dynamic range. */
    public static final LinkedHashMap a = new LinkedHashMap();

    static {
        a.put(DynamicRangeProfiles.STANDARD, new he0(1, 8));
        a.put(DynamicRangeProfiles.HLG10, new he0(3, 10));
        a.put(DynamicRangeProfiles.HDR10, new he0(4, 10));
        a.put(DynamicRangeProfiles.HDR10_PLUS, new he0(5, 10));
        // Four 10-bit Dolby Vision profiles share one he0, so a lookup returns the first supported
        // of them in this order.
        a.put(DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM, new he0(6, 10));
        a.put(DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM_PO, new he0(6, 10));
        a.put(DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF, new he0(6, 10));
        a.put(DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF_PO, new he0(6, 10));
        a.put(DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM, new he0(6, 8));
        a.put(DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM_PO, new he0(6, 8));
        a.put(DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF, new he0(6, 8));
        a.put(DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF_PO, new he0(6, 8));
    }

    private ie0() {
    }

    /** The first profile of range that profiles supports; null when none. */
    public static Long a(he0 range, DynamicRangeProfiles profiles) {
        // A linear scan: he0.equals compares encoding and bit depth, so he0(6, 8) matches only the
        // four 8-bit Dolby Vision entries.
        for (Object entry : a.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            if (range.equals(e.getValue()) && profiles.getSupportedProfiles().contains((Long) e.getKey())) {
                return (Long) e.getKey();
            }
        }
        // Reached when no entry equals range or profiles supports none of the matching ones.
        return null;
    }
}
