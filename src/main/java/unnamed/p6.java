package unnamed;

/**
 * The fling curve Android's scrollers use: a table of the distance covered at each hundredth of
 * the fling's time, and a(t) reading it.
 */
public final class p6 {
    private static final int SAMPLES = 100;
    private static final float[] POSITIONS = new float[SAMPLES + 1];

    static {
        float inflexion = 0.35f;
        float startTension = 0.5f;
        float p1 = startTension * inflexion;
        float p2 = 1.0f - (1.0f - inflexion);
        float xMin = 0.0f;
        for (int i = 0; i < SAMPLES; i++) {
            float alpha = (float) i / SAMPLES;
            float xMax = 1.0f;
            float x;
            float coef;
            while (true) {
                x = xMin + (xMax - xMin) / 2.0f;
                coef = 3.0f * x * (1.0f - x);
                float tx = coef * ((1.0f - x) * p1 + x * p2) + x * x * x;
                if (Math.abs(tx - alpha) < 1.0E-5) {
                    break;
                }
                if (tx > alpha) {
                    xMax = x;
                } else {
                    xMin = x;
                }
            }
            POSITIONS[i] = coef * ((1.0f - x) * startTension + x) + x * x * x;
        }
        POSITIONS[SAMPLES] = 1.0f;
    }

    private p6() {
    }

    /** The share of the distance covered (value) and its rate at time t, a fraction 0..1. */
    public static FlingPoint a(float t) {
        int index = (int) (SAMPLES * t);
        if (index >= SAMPLES) {
            return new FlingPoint(1.0f, 0.0f);
        }
        float tInf = (float) index / SAMPLES;
        float tSup = (float) (index + 1) / SAMPLES;
        float dInf = POSITIONS[index];
        float rate = (POSITIONS[index + 1] - dInf) / (tSup - tInf);
        return new FlingPoint(dInf + (t - tInf) * rate, rate);
    }
}
