package unnamed;

/** One axis of a velocity tracker: the last 20 samples within 100 ms, fitted by least squares. */
public final class l13 {
    private final long[] times = new long[20];
    private final float[] values = new float[20];
    private int count;
    private int next;

    /** Records value at timeMillis. */
    public void a(long timeMillis, float value) {
        times[next] = timeMillis;
        values[next] = value;
        next = (next + 1) % times.length;
        count = Math.min(count + 1, times.length);
    }

    /** The velocity in units per second, clamped to +-maximumVelocity; 0 with fewer than 2 samples. */
    public float c(float maximumVelocity) {
        int newest = (next - 1 + times.length) % times.length;
        double sumT = 0, sumV = 0, sumTT = 0, sumTV = 0;
        int n = 0;
        for (int i = 0; i < count; i++) {
            int k = (newest - i + times.length) % times.length;
            long age = times[newest] - times[k];
            if (age > 100) {
                break;
            }
            double t = -age / 1000.0;
            sumT += t;
            sumV += values[k];
            sumTT += t * t;
            sumTV += t * values[k];
            n++;
        }
        double denominator = n * sumTT - sumT * sumT;
        if (n < 2 || denominator == 0) {
            return 0.0F;
        }
        float velocity = (float) ((n * sumTV - sumT * sumV) / denominator);
        return Math.max(-maximumVelocity, Math.min(maximumVelocity, velocity));
    }
}
