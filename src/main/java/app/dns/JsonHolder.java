package app.dns;

import com.squareup.moshi.Moshi;

/**
 * Holds the app's Moshi. Models with generated adapters are found by Moshi itself.
 */
public final class JsonHolder {
    private static final Moshi serializer = new Moshi.Builder().build();

    private JsonHolder() {
    }

    public static Moshi getSerializer() {
        return serializer;
    }
}
