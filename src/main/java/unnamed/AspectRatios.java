package unnamed;

import android.util.Rational;

/** Aspect ratios the camera config checks resolutions against. */
public final class AspectRatios {
    /** 16:9, the ratio the HDRnet preview quirk expects. */
    public static final Rational TARGET = new Rational(16, 9);
}
