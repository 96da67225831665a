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
