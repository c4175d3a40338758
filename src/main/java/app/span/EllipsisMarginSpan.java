/*
 * Draws the last line of an ellipsized text layout shifted to the right, and reserves no margin of
 * its own. The shift is the ellipsis start plus the ellipsis width, both reported by PlayerUiEvent
 * for that line. Any other line, or a null layout or paint, is drawn unchanged.
 */
package app.span;

import app.timer.ScheduleTimerJob;
import app.timer.TimerJobRegistry;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import app.ui.PlayerUiEvent;

public final class EllipsisMarginSpan implements LeadingMarginSpan {
   @Override
   public final int getLeadingMargin(boolean first) {
      return 0;
   }

   @Override
   public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
      if (layout != null) {
         if (paint != null) {
            int lineIndex = layout.getLineForOffset(start);
            // Acts only when this paragraph's start offset falls on the layout's final line.
            if (lineIndex == layout.getLineCount() - 1) {
               ScheduleTimerJob timerJob = TimerJobRegistry.INSTANCE;
               if (layout.getEllipsisCount(lineIndex) > 0) {
                  // Shift the ellipsized last line by the paddings on both sides of the ellipsis.
                  float ellipsisStart = PlayerUiEvent.getEllipsisStart(layout, lineIndex, paint);
                  float padding = ellipsisStart + PlayerUiEvent.getEllipsisWidth(layout, lineIndex, paint);

                  // For example, an ellipsis starting at 12.0 with width 8.0 moves the canvas 20.0
                  // to the right. A sum of 0 skips the translate call.
                  if (padding != 0.0F) {
                     canvas.translate(padding, 0.0F);
                  }
               }
            }
         }
      }
   }
}
