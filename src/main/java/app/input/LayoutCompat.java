/*
 * Static helpers that change the passed Android builder or window params in place.
 */
package app.input;

import android.text.StaticLayout;
import android.view.WindowManager;

public abstract class LayoutCompat {
    public static void enableLineSpacingFallbacks(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }

    public static void setAlwaysCutoutMode(WindowManager.LayoutParams layoutParams) {
        // The value 3 matches Android's always cutout mode constant.
        layoutParams.layoutInDisplayCutoutMode = 3;
    }

    public static void setShortEdgesCutoutMode(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 1;
    }
}
