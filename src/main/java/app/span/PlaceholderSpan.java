/*
 * A replacement span that draws nothing and reports zero width. It still makes its line at least
 * as tall as the font metrics of the paint it is measured with. getSize must run first: it marks
 * the span laid out and captures the metrics that getFontMetrics and getHeightPx need. Before
 * that, those getters throw.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import app.check.Preconditions;
import app.util.ObjectUtil;

public final class PlaceholderSpan extends ReplacementSpan {
   public Paint.FontMetricsInt fontMetrics;
   public int widthPx;
   public int heightPx;
   public boolean isLaidOut;

   public final Paint.FontMetricsInt getFontMetrics() {
      Paint.FontMetricsInt metrics = this.fontMetrics;
      if (metrics == null) {
         ObjectUtil.throwUninitializedPropertyAccess("fontMetrics");
         throw null;
      }
      return metrics;
   }

   public final int getHeightPx() {
      if (!isLaidOut) {
         Preconditions.throwIllegalState("PlaceholderSpan is not laid out yet.");
      }
      return heightPx;
   }

   @Override
   public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
         Paint paint) {}

   @Override
   public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
      isLaidOut = true;
      paint.getTextSize();
      fontMetrics = paint.getFontMetricsInt();
      // Ascent is normally negative and descent positive. Ascent -20 with descent 5 passes, while
      // equal values are rejected.
      if (getFontMetrics().descent <= getFontMetrics().ascent) {
         Preconditions.throwIllegalArgument("Invalid fontMetrics: line height can not be negative.");
      }
      // Both are ceil(0), so width and height are always 0.
      widthPx = (int) (float) Math.ceil(0.0F);
      heightPx = (int) (float) Math.ceil(0.0F);
      // A null fm means the caller asks only for the width, so no metrics are written.
      if (fm != null) {
         fm.ascent = getFontMetrics().ascent;
         fm.descent = getFontMetrics().descent;
         fm.leading = getFontMetrics().leading;
         // With heightPx at 0, only a positive ascent is clamped, to 0. A usual ascent such as -20
         // stays as it is.
         if (fm.ascent > -getHeightPx()) {
            fm.ascent = -getHeightPx();
         }
         // Top and bottom are widened as needed so they still enclose the possibly adjusted ascent
         // and descent.
         fm.top = Math.min(getFontMetrics().top, fm.ascent);
         fm.bottom = Math.max(getFontMetrics().bottom, fm.descent);
      }
      if (!isLaidOut) {
         Preconditions.throwIllegalState("PlaceholderSpan is not laid out yet.");
      }
      return widthPx;
   }
}
