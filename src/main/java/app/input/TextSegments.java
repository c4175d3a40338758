/*
 * Wraps Android text helpers. It builds a grapheme cluster segment finder over the given text and
 * paint, and warmUp does nothing.
 */
package app.input;

import android.text.GraphemeClusterSegmentFinder;
import android.text.TextPaint;

public abstract class TextSegments {
    public static void warmUp() {
    }

    public static GraphemeClusterSegmentFinder createGraphemeClusterSegmentFinder(CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }
}
