/*
 * A callback that resizes a CreativeWebView to a packed width and height. It writes the view's
 * layout params only when either dimension differs.
 */
package app.player;

import android.view.ViewGroup;

public final class ViewSizeUpdater implements j4.c_2 {
    public final long sizePacked;

    public ViewSizeUpdater(long sizePacked) {
        this.sizePacked = sizePacked;
    }

    @Override
    public final Object a(Object value) {
        CreativeWebView creativeWebView = (CreativeWebView) value;
        k4.j_2.e(creativeWebView, "view");
        // The view must already have layout params; a null value throws NullPointerException when
        // the width is read.
        ViewGroup.LayoutParams layoutParams = creativeWebView.getLayoutParams();
        // For example, a size of (720L << 32) | 405 gives width 720 and height 405.
        long size = this.sizePacked;
        // width in the high 32 bits, height in the low 32 bits
        int height = (int) (4294967295L & size);
        int width = (int) (size >> 32);
        // When both dimensions already match, setLayoutParams is not called, so no new layout is
        // requested.
        if (layoutParams.width != width || layoutParams.height != height) {
            layoutParams.width = width;
            layoutParams.height = height;
            creativeWebView.setLayoutParams(layoutParams);
        }
        return V3.o_2.a;
    }
}
