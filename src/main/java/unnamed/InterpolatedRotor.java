package unnamed;

public final class InterpolatedRotor {
    public float startX;
    public float startY;
    public float deltaY;
    public float pivotX;
    public float pivotY;
    public float posX;
    public float posY;
    public float sinAngle;
    public float cosAngle;
    public float[] easingTable;
    public float scale;
    public float radius;
    public float direction;
    public float scaleX;
    public float scaleY;
    public boolean reversed;
    public float speedX;
    public float speedY;

    /**
     * One arc from (x1, y1) at time t1 to (x2, y2) at time t2. Mode 0 is a straight line, 1 a
     * quarter ellipse that starts vertical, 2 one that starts horizontal. A line is also used when
     * either coordinate does not change. A line keeps its slope in speedX/speedY; an ellipse keeps
     * its center there, its half axes in scaleX/scaleY and its length in posY.
     */
    public InterpolatedRotor(int mode, float t1, float t2, float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        boolean vertical = mode == 1;
        startX = t1;
        startY = t2;
        deltaY = x1;
        pivotX = y1;
        pivotY = x2;
        posX = y2;
        scale = 1.0f / (t2 - t1);
        direction = vertical ? -1.0f : 1.0f;
        easingTable = new float[101];
        if (mode == 0 || Math.abs(dx) < 0.001f || Math.abs(dy) < 0.001f) {
            reversed = true;
            posY = (float) Math.hypot(dy, dx);
            radius = posY * scale;
            speedX = dx * scale;
            speedY = dy * scale;
            scaleX = Float.NaN;
            scaleY = Float.NaN;
            return;
        }
        scaleX = vertical ? -dx : dx;
        scaleY = vertical ? dy : -dy;
        speedX = vertical ? x2 : x1;
        speedY = vertical ? y1 : y2;
        buildTable(dx, y1 - y2);
        radius = posY * scale;
    }

    /**
     * Measures the quarter ellipse with half axes a and b at 91 angles, then fills easingTable so
     * that an even step of progress is an even step of length along the arc.
     */
    private void buildTable(float a, float b) {
        float[] lengths = new float[91];
        float lastX = 0.0f;
        float lastY = 0.0f;
        float dist = 0.0f;
        for (int i = 0; i < lengths.length; i++) {
            double angle = Math.toRadians(90.0 * i / (lengths.length - 1));
            float px = a * (float) Math.sin(angle);
            float py = b * (float) Math.cos(angle);
            if (i > 0) {
                dist += (float) Math.hypot(px - lastX, py - lastY);
                lengths[i] = dist;
            }
            lastX = px;
            lastY = py;
        }
        posY = dist;
        for (int i = 0; i < lengths.length; i++) {
            lengths[i] /= dist;
        }
        int last = lengths.length - 1;
        for (int i = 0; i < easingTable.length; i++) {
            float pos = i / (float) (easingTable.length - 1);
            int index = java.util.Arrays.binarySearch(lengths, pos);
            if (index >= 0) {
                easingTable[i] = index / (float) last;
            } else if (index == -1) {
                easingTable[i] = 0.0f;
            } else {
                int lo = -index - 2;
                int hi = -index - 1;
                easingTable[i] = (lo + (pos - lengths[lo]) / (lengths[hi] - lengths[lo])) / last;
            }
        }
    }

    /**
     * Scales the vector (scaleX*cos, -scaleY*sin) to length radius and applies direction's sign.
     * For example, at angle 0 with scale 1 the result is radius*direction.
     */
    public final float computeOffsetX() {
        float scaledX = scaleX * cosAngle;
        float scaledY = -scaleY * sinAngle;
        float magnitude = (float) Math.hypot(scaledX, scaledY);
        float scaleFactor = radius / magnitude;
        return scaledX * direction * scaleFactor;
    }

    public final float computeOffsetY() {
        float scaledX = scaleX * cosAngle;
        float scaledY = -scaleY * sinAngle;
        float magnitude = (float) Math.hypot(scaledX, scaledY);
        float scaleFactor = radius / magnitude;
        return scaledY * direction * scaleFactor;
    }

    public final void updateAngle(float value) {
        // Progress is measured back from startY when direction is -1, otherwise forward from
        // startX, then multiplied by scale.
        float clamped = ((direction == -1.0f) ? (startY - value) : (value - startX)) * scale;

        // Eases the progress through the lookup table, then maps it to a quarter turn
        float eased = 0.0f;
        // Progress at or below 0 eases to 0 and at or above 1 eases to 1. In between, adjacent
        // table entries are interpolated, so the table needs at least 101 entries. For example,
        // 0.255 falls halfway between entries 25 and 26.
        if (!(clamped <= 0.0f)) {
            eased = 1.0f;
            if (!(clamped >= 1.0f)) {
                float index = clamped * 100.0f;
                int i = (int) index;
                float frac = index - i;
                float base = easingTable[i];
                float next = easingTable[i + 1];
                eased = (next - base) * frac + base;
            }
        }

        // 1.5707964 is π/2, so a fully eased value gives a quarter turn.
        double angle = eased * 1.5707964f;
        sinAngle = (float) Math.sin(angle);
        cosAngle = (float) Math.cos(angle);
    }
}
