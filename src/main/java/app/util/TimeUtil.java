package app.util;

/**
 * Time unit helpers.
 */
public final class TimeUtil {
    private TimeUtil() {
    }

    /** Whole seconds in the milliseconds, rounded toward zero: 1999 gives 1. */
    public static long msToSeconds(long millis) {
        return millis / 1000;
    }
}
