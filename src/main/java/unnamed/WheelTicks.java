/*
 * Fills a box with fifteen rounded rectangles along its main axis, split evenly after leaving
 * spacing between neighbours. Each tick's colour depends on its index, the spec's tick count and
 * the selected index. draw forwards to drawTicks.
 */
package unnamed;

/**
 * Draws a row of fifteen tick marks.
 */
public abstract class WheelTicks {

  public static final int INITIAL_INDEX = 0;

  public static final void drawTicks(
      DrawScope drawScope, WheelSpec state, long color, long topLeft, long size, boolean vertical, float spacing) {
    state.getClass();
    int tickCount = state.getTickCount();
    int selectedIndex = state.selectedIndex;
    // The main axis is the height when vertical and the width otherwise. With 14 gaps, a width of
    // 300 and spacing of 6 give (300 - 84) / 15 = 14.4 per tick.
    float tickLength = (Float.intBitsToFloat((int) (vertical ? size & 0xFFFFFFFFL : size >> 32)) - 14.0f * spacing) / 15.0f;
    float corner = spacing / 2.0f;
    long cornerRadius = (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xFFFFFFFFL;
    for (int i = 0; i < 15; i++) {
      // A tick is lit when its index is below the tick count or equals the selected index. A count
      // of 3 with selected index 7 lights ticks 0, 1, 2 and 7.
      boolean lit = true;
      if (i >= tickCount) {
        if (i != selectedIndex) {
          lit = false;
        }
      }
      long tickColor;
      // Index 14 uses the accent colour, 11 to 13 the dimmed accent, and the rest the given
      // colour. Unlit ticks use the matching fixed colour instead.
      if (i == 14) {
        tickColor = ThemeColors.ACCENT;
        if (!lit) {
          tickColor = WheelTicks.highlightColor;
        }
      } else if (i >= 11) {
        tickColor = ThemeColors.ACCENT_DIM;
        if (!lit) {
          tickColor = WheelTicks.dimmedColor;
        }
      } else {
        tickColor = color;
        if (!lit) {
          tickColor = WheelTicks.inactiveColor;
        }
      }
      float offset = (tickLength + spacing) * i;
      if (vertical) {
        // vertical ticks are stacked upwards from the bottom edge
        float x = Float.intBitsToFloat((int) (topLeft >> 32));
        float y = Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL));
        // Tick 0's top is the box bottom minus one tick length, so it sits flush with the bottom.
        float top = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)) + y - offset - tickLength;
        long xBits = Float.floatToRawIntBits(x);
        DrawScope.drawRoundRect(
          drawScope,
          tickColor,
          Float.floatToRawIntBits(top) & 0xFFFFFFFFL | xBits << 32,
          (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (size >> 32))) << 32
              | Float.floatToRawIntBits(tickLength) & 0xFFFFFFFFL,
          cornerRadius,
          null,
          240);
      } else {
        // Horizontal ticks advance rightward from the box's left edge and span its full height.
        float left = Float.intBitsToFloat((int) (topLeft >> 32)) + offset;
        float y = Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL));
        long tickTopLeft = (long) Float.floatToRawIntBits(left) << 32
            | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
        float height = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
        DrawScope.drawRoundRect(
          drawScope,
          tickColor,
          tickTopLeft,
          (long) Float.floatToRawIntBits(tickLength) << 32
              | Float.floatToRawIntBits(height) & 0xFFFFFFFFL,
          cornerRadius,
          null,
          240);
      }
    }
  }

  /** The same as drawTicks. */
  public static final void draw(
      DrawScope drawScope, WheelSpec state, long color, long topLeft, long size, boolean vertical, float spacing) {
    drawTicks(drawScope, state, color, topLeft, size, vertical, spacing);
  }

  public static final long inactiveColor = ComposeUtils.shiftToHigh(4280822833L);
  public static final long dimmedColor = ComposeUtils.shiftToHigh(4281281573L);
  public static final long highlightColor = ComposeUtils.shiftToHigh(4281672999L);
}
