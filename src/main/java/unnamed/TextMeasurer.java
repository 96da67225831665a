/*
 * Measures the single-line width of a text with a paint and caches the result. getStrippedText
 * lazily builds a copy without the character styles that do not affect metrics. measureWidth
 * prefers BoringLayout metrics and otherwise rounds up the desired width of the stripped text. It
 * adds half a pixel for certain spans or letter spacing. cachedWidth counts as unset only while it
 * is NaN.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextMeasurer {
   public CharSequence text;
   public TextPaint paint;
   public int breakStrategy;
   public CharSequence strippedText;
   public BoringLayout.Metrics metrics;
   public float cachedWidth;
   public float cachedHeight;
   public boolean metricsComputed;

   // text without the spans that do not change metrics
   public final CharSequence getStrippedText() {
      CharSequence stripped = this.strippedText;
      if(stripped == null) {
         CharSequence text = this.text;
         if(text instanceof Spanned) {
            Spanned spanned = (Spanned)text;
            // Only text carrying character styles is scanned; plain text is cached as is.
            if(SpanUtils.hasSpan(spanned, CharacterStyle.class)) {
               CharacterStyle[] spans = spanned.getSpans(0, text.length(), CharacterStyle.class);
               if(spans != null && spans.length != 0) {
                  int count = spans.length;
                  SpannableString copy = null;

                  for(int i = 0; i < count; ++i) {
                     CharacterStyle span = spans[i];
                     // Metric-affecting spans are kept. The copy is made only on the first
                     // removal, so text with only such spans keeps its original instance.
                     if(!(span instanceof MetricAffectingSpan)) {
                        if(copy == null) {
                           copy = new SpannableString(text);
                        }

                        copy.removeSpan(span);
                     }
                  }

                  if(copy != null) {
                     text = copy;
                  }
               }
            }
         }

         // The result is cached even when unchanged, so later calls skip the scan.
         this.strippedText = text;
         return text;
      } else {
         return stripped;
      }
   }

   public final float measureWidth() {
      CharSequence text = this.text;
      TextPaint paint = this.paint;
      if(!Float.isNaN(this.cachedWidth)) {
         return this.cachedWidth;
      } else {
         // The flag lets a null result from isBoring be cached too, since null means the text is
         // not boring.
         if(!this.metricsComputed) {
            this.metrics = BoringLayout.isBoring(text, paint, DirectionUtils.toTextDirection(this.breakStrategy), true, (BoringLayout.Metrics)null);
            this.metricsComputed = true;
         }

         BoringLayout.Metrics metrics = this.metrics;
         float width;
         if(metrics != null) {
            width = (float)metrics.width;
         } else {
            // A negative width marks missing boring metrics so the fallback below runs.
            width = -1.0F;
         }

         if(width < 0.0F) {
            int length = this.getStrippedText().length();
            // Rounded up; a desired width of 37.2 becomes 38.
            width = (float)Math.ceil(Layout.getDesiredWidth(this.getStrippedText(), 0, length, paint));
         }

         // A zero width is never padded.
         if(width != 0.0F) {
            if(text instanceof Spanned) {
               Spanned spanned = (Spanned)text;
               if(SpanUtils.hasSpan(spanned, SpanTypeA.class) || SpanUtils.hasSpan(spanned, SpanTypeB.class)) {
                  // Example: 38 becomes 38.5. The early return keeps letter spacing from adding a
                  // second half pixel, so the padding is at most 0.5.
                  width += 0.5F;
                  this.cachedWidth = width;
                  return width;
               }
            }

            if(paint.getLetterSpacing() != 0.0F) {
               width += 0.5F;
            }
         }

         this.cachedWidth = width;
         return width;
      }
   }
}
