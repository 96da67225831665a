/*
 * Paints an ImageBitmap over the whole draw area using the stored source offset, alpha, color
 * filter and filter-quality flag. setAlpha and setColorFilter only store values that draw reads
 * later. Equality and hashing use just the image, source offset and filter flag, so two painters
 * that differ only in alpha or color filter compare equal.
 */
package unnamed;

import android.graphics.ColorFilter;

public final class BitmapPainter extends Painter {
  public ImageBitmap image;
  public float alpha;
  public long intrinsicSize;
  public ColorFilter colorFilter;
  public long srcOffset;
  public boolean filterQuality;


  @Override
  public final void setAlpha(float alpha) {
    this.alpha = alpha;
  }
  @Override
  public final void setColorFilter(ColorFilter colorFilter) {
    this.colorFilter = colorFilter;
  }

  @Override
  public final long getIntrinsicSize() {
    return DensityScale.toIntrinsicSize(this.intrinsicSize);
  }

  @Override
  public final void draw(DrawScope drawScope) {
    ImageBitmap imageBitmap = this.image;
    long offset = this.srcOffset;
    // getSize packs two float bit patterns into a long, width in the high 32 bits and height in
    // the low 32. Each is rounded and repacked as an integer pair, so 100.6 by 40.2 becomes 101 by
    // 40.
    int left = Math.round(
        Float.intBitsToFloat((int) (drawScope.getSize() >> 32)));
    int bottom = Math.round(
        Float.intBitsToFloat((int) (drawScope.getSize() & 0xFFFFFFFFL)));

    int z;
    // The boolean flag is passed to drawImage as filter quality 1 when set and 0 otherwise.
    if (this.filterQuality) {
      z = 1;
    } else {
      z = 0;
    }
    DrawScope.drawImage(
      drawScope,
      imageBitmap,
      offset,
      (long) left << 32 | (long) bottom & 0xFFFFFFFFL,
      this.alpha,
      this.colorFilter,
      z,
      328);
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof BitmapPainter) {
        ImageBitmap image = this.image;
        BitmapPainter otherPainter = (BitmapPainter) other;
        if (Objects2.equals(image, otherPainter.image)) {
          long dstOffset = 0;
          boolean offsetsEqual = PackedPair.sameValue(dstOffset, 0);
          if (offsetsEqual && DisplayCheck.isEqual(this.srcOffset, otherPainter.srcOffset)) {
            if (this.filterQuality == otherPainter.filterQuality) {
              return true;
            }
          }
        }

        return false;
      }

      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = this.image.hashCode();

    result = Strings.combine(0L, result * 31, 31);
    result = Strings.combine(this.srcOffset, result, 31);
    return Integer.hashCode((this.filterQuality ? 1 : 0)) + result;
  }

  @Override
  public final String toString() {
    ImageBitmap image = this.image;
    String dstOffset = PackedPair.format(0L);

    String srcSize = DisplayCheck.describe((long) this.srcOffset);

    // g comes from a boolean, so the printed name is None or Low.
    int g = (this.filterQuality ? 1 : 0);
    String filterQualityName;
    if (g == 0) {
      filterQualityName = "None";
    } else if (g == 1) {
      filterQualityName = "Low";
    } else if (g == 2) {
      filterQualityName = "Medium";
    } else if (g == 3) {
      filterQualityName = "High";
    } else {
      filterQualityName = "Unknown";
    }
    return "BitmapPainter(image=" + image + ", srcOffset=" + dstOffset + ", srcSize=" + srcSize + ", filterQuality=" + filterQualityName + ")";
  }
}
