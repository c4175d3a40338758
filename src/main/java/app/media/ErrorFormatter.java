package app.media;

/**
 * String helpers that the compiled code shares.
 */
public final class ErrorFormatter {
    private ErrorFormatter() {
    }

    /** The text that a builder of the given capacity makes; what names the result is only a label. */
    public static String format(int capacity, String text, String label) {
        return new StringBuilder(capacity).append(text).toString();
    }

    /** An index error's message, such as "index: 3, size: 3". */
    public static String indexMessage(int index, int size, String indexLabel, String sizeLabel) {
        return indexLabel + index + sizeLabel + size;
    }

    /** One step of a data class's hash: (hash + the value's hash, 0 for null) times the factor. */
    public static int combineHash(int hash, int factor, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }

    /** A data class's toString ending: the builder with the last value and the closing text. */
    public static String finishString(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    /** The two strings one after the other. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** combineHash under the name DispatchArgs calls. */
    public static int mix(int hash, int factor, Object value) {
        return combineHash(hash, factor, value);
    }

    /** The two strings joined (a log text and its value). */
    public static String format(String prefix, String value) {
        return prefix + value;
    }
}
