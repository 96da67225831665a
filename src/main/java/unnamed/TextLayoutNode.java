/*
 * Text node whose maxLineWidth finds the widest run of text between line break opportunities and
 * caches it on the intrinsics object. Only the ten longest runs by character count are kept in a
 * priority queue, and just those are measured with Layout.getDesiredWidth. isEnabled is true when
 * an active parent exists, or when the node lacks focus, its style matches and a lazily obtained
 * flag reads true. getAlpha returns the intrinsics' measured width.
 */
package unnamed;

import android.text.Layout;
import android.text.TextPaint;

import java.lang.invoke.VarHandle;
import java.text.BreakIterator;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

public final class TextLayoutNode implements Toggleable {
   public TextIntrinsics layoutInput;
   public TextStyle textStyle;
   public TransformHolder parentNode;
   public String text;
   public List spans;
   public FontResolver fontFamily;
   public CharSequence charSequence;
   public int startOffset;
   public int endOffset;
   public WrapSettings lineBreaker;
   public List lines;
   public boolean hasFocus;
   public DensityScale density;

   public final float maxLineWidth() {
      TextIntrinsics intrinsics = this.layoutInput;
      float cached = intrinsics.cachedHeight;
      TextPaint paint = intrinsics.paint;
      // NaN marks a value not yet computed; any other number, including 0, is returned straight
      // from cachedHeight.
      if (!Float.isNaN(cached)) {
         return intrinsics.cachedHeight;
      } else {
         BreakIterator lineBreaks = BreakIterator.getLineInstance(paint.getTextLocale());
         CharSequence source = intrinsics.text;
         int length = source.length();
         // The text is wrapped in a TextCharSequence covering the whole source before the iterator
         // scans it.
         TextCharSequence characters = new TextCharSequence();
         characters.source = source;
         characters.length = length;
         characters.offset = 0;
         VarHandle.storeStoreFence();
         lineBreaks.setText(characters);
         Comparator order = ComposeUtils.SEGMENT_ORDER;
         // keeps the ten longest segments between line break opportunities
         PriorityQueue<TextSegment> longest = new PriorityQueue<>(10, order);
         int previous = 0;

         int current;
         // Each break offset ends a run that began at the previous break; -1 is
         // BreakIterator.DONE.
         for(current = lineBreaks.next(); current != -1; current = lineBreaks.next()) {
            // Once ten runs are held, a new run replaces the head of the queue only when it has
            // more characters than that head.
            if (longest.size() < 10) {
               longest.add(new TextSegment(previous, current, 1));
            } else {
               TextSegment shortest = longest.peek();
               if (shortest != null && shortest.end - shortest.start < current - previous) {
                  longest.poll();
                  longest.add(new TextSegment(previous, current, 1));
               }
            }

            previous = current;
         }

         // Character count does not fix width, so each kept run is measured and the largest wins;
         // empty text yields no runs and a width of 0.
         float width = 0.0F;
         if (!longest.isEmpty()) {
            Iterator<TextSegment> segments = longest.iterator();
            if (!segments.hasNext()) {
               CollectionErrors.throwNoSuchElement();
               return 0.0F;
            }

            TextSegment segment = segments.next();
            int start = segment.start;
            int end = segment.end;
            width = Layout.getDesiredWidth(intrinsics.getStrippedText(), start, end, paint);

            while(segments.hasNext()) {
               segment = segments.next();
               start = segment.start;
               end = segment.end;
               width = Math.max(width, Layout.getDesiredWidth(intrinsics.getStrippedText(), start, end, paint));
            }
         }

         // Stored for later calls, e.g. a first call computing 120.5 makes every later call return
         // 120.5 without scanning.
         intrinsics.cachedHeight = width;
         return width;
      }
   }

   @Override
   public final boolean isEnabled() {
      TransformHolder parent = this.parentNode;
      // An active parent makes the node enabled regardless of focus or style.
      if (parent != null) {
         if (parent.isActive()) {
            return true;
         }
      }

      if (!this.hasFocus) {
         if (ScopeKt.matchesStyle(this.textStyle)) {
            ResourceBridge holder = WifiAwareHolder.INSTANCE;
            ResourceBridge bridge = WifiAwareHolder.INSTANCE;
            FlowHolder flag = (FlowHolder)bridge.target;
            // The flag is obtained on first need and stored on the bridge when
            // PlatformSupport.available is set; otherwise a shared false value is used and nothing
            // is stored.
            if (flag == null) {
               if (PlatformSupport.available != null) {
                  flag = bridge.acquireInitialized();
                  bridge.target = flag;
               } else {
                  flag = CommonUtils.falseValue;
               }
            }

            if ((Boolean)flag.getValue()) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final float getAlpha() {
      // Returns the intrinsics' measureWidth result as the alpha value.
      return this.layoutInput.measureWidth();
   }
}
