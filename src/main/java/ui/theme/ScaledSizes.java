/*
 * Holds two p_2 values built at class load from three-entry B_2 lists, plus two composable
 * helpers. Each helper multiplies its input by a factor stepped on the smaller screen dimension in
 * dp, read from the Configuration in composition local a.
 */
package ui.theme;

import K0.B_2;
import K0.p_2;
import K0.x_2;

import N3.w_2;
import N3.y_2;

import S0.o_2;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

import n0.c_2;

public abstract class ScaledSizes {
    public static final p_2 compactSizes;
    public static final p_2 expandedSizes;

    static {
        x_2 regularWeight = x_2.o;
        B_2 firstFont = c_2.b(2131165189, regularWeight, 12);
        x_2 emphasisWeight = x_2.q;
        // Entries run regular, emphasis, regular weight, and the last passes 8 where the others
        // pass 12. expandedConfig repeats the pattern with other resource ids.
        List compactConfig = w_2.Q(new B_2[]{firstFont, c_2.b(2131165187, emphasisWeight, 12), c_2.b(2131165188, regularWeight, 8)});
        compactSizes = new p_2(compactConfig);
        List expandedConfig = w_2.Q(new B_2[]{c_2.b(2131165186, regularWeight, 12), c_2.b(2131165184, emphasisWeight, 12),
                c_2.b(2131165185, regularWeight, 8)});
        expandedSizes = new p_2(expandedConfig);
    }

    // Scales by the smaller screen dimension, in steps from 0.55 up to 1.0.
    public static final float scaleDp(float baseValue, K.p_2 $composer) {
        $composer.Y(370999304);
        Configuration config = (Configuration) $composer.k(AndroidCompositionLocals_androidKt.a);
        int referenceDimension = Math.min(config.screenWidthDp, config.screenHeightDp);
        // Each step is an inclusive lower bound. A 412 x 915 dp screen gives min 412, so factor
        // 0.66 and a base of 24 becomes 15.84. Exactly 360 gives 0.6, and 359 gives 0.55.
        float scaleFactor = referenceDimension >= 1280 ? 1.0F : referenceDimension >= 800 ? 0.85F : referenceDimension >= 600 ? 0.78F : referenceDimension >= 411 ? 0.66F : referenceDimension >= 360 ? 0.6F : 0.55F;
        float scaled = baseValue * scaleFactor;
        $composer.q(false);
        return scaled;
    }

    public static final long scaleColor(long baseColor, K.p_2 $composer) {
        $composer.Y(-176562153);
        Configuration config = (Configuration) $composer.k(AndroidCompositionLocals_androidKt.a);
        int baseUnit = Math.min(config.screenWidthDp, config.screenHeightDp);
        // Same table as scaleDp, so change both together. The factor multiplies the float from
        // o_2.c(baseColor), and y_2.Q combines that with 4294967296L to form the result.
        float scaleMultiplier = baseUnit >= 1280 ? 1.0F : baseUnit >= 800 ? 0.85F : baseUnit >= 600 ? 0.78F : baseUnit >= 411 ? 0.66F : baseUnit >= 360 ? 0.6F : 0.55F;
        long scaledColor = y_2.Q(o_2.c(baseColor) * scaleMultiplier, 4294967296L);
        $composer.q(false);
        return scaledColor;
    }

    public static final p_2 getCompactSizes() {
        return compactSizes;
    }
}
