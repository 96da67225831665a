/*
 * Immutable snapshot of one back-gesture event. The constructor copies the touch coordinates,
 * progress, swipe edge and frame time from a BackEventRecord into final fields, and toString
 * prints all five.
 */
package unnamed;

/**
 * Compat class for back events
 */
public final class BackEventCompat {

  public final float touchX;

  public final float touchY;

  public final float progress;

  public final int swipeEdge;

  public final long frameTimeMillis;

  public BackEventCompat(BackEventRecord backEventRecord) {
    // A null record fails here with a NullPointerException before any field is read.
    backEventRecord.getClass();
    float touchXb = backEventRecord.touchX;
    float touchYb = backEventRecord.touchY;
    float progressb = backEventRecord.progress;
    int swipeb = backEventRecord.swipeEdge;
    long canonicalAnimationNameb = backEventRecord.frameTimeMillis;
    this.touchX = touchXb;
    this.touchY = touchYb;
    this.progress = progressb;
    this.swipeEdge = swipeb;
    this.frameTimeMillis = canonicalAnimationNameb;
  }

  @Override
  public final String toString() {
    return "BackEventCompat(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge
        + ", frameTimeMillis=" + this.frameTimeMillis + ")";
  }

}
