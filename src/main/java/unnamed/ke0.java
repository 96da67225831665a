package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

/** A camera's dynamic range profiles: what a range may be combined with, the profiles, the ranges supported. */
public interface ke0 {
    Set d(he0 dynamicRange);

    DynamicRangeProfiles i();

    Set k();
}
