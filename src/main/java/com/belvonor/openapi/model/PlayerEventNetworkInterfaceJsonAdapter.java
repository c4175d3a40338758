/*
 * Maps PlayerEventNetworkInterface to and from a JSON object of four string keys: "title",
 * "mac_address", "ip_local_v4" and "ip_local_v6". One String adapter, resolved once from Moshi,
 * reads and writes all four values. fromJson walks the keys in whatever order they arrive and
 * marks each one seen by clearing a bit. When the object ends it calls the four-argument
 * constructor, or a reflective defaults constructor cached in constructorRef if any key was
 * absent. toJson always emits the four keys in the order above.
 */
package com.belvonor.openapi.model;

import app.media.ErrorFormatter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerEventNetworkInterfaceJsonAdapter extends JsonAdapter<PlayerEventNetworkInterface> {
    /**
     * Starts null and is filled on the first incomplete object. Two threads reading at once may
     * each look it up and store it, which only repeats work.
     */
    public volatile Constructor<PlayerEventNetworkInterface> constructorRef;
    /**
     * One adapter is shared by all four properties because each one is a String.
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonReader.Options options;

    public PlayerEventNetworkInterfaceJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("title", "mac_address", "ip_local_v4", "ip_local_v6");
        this.stringAdapter = moshi.adapter(String.class, (Set) EmptySet.INSTANCE, "title");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public PlayerEventNetworkInterface fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Bits 0 to 3 follow the options order: title, mac_address, ip_local_v4, ip_local_v6.
            int mask = -1;
            String title = null;
            String macAddress = null;
            String ipLocalV4 = null;
            String ipLocalV6 = null;
            while (jsonReader.hasNext()) {
                // Returns the position of the key in options, or -1 when the key is not listed.
                int index = jsonReader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        title = this.stringAdapter.fromJson(jsonReader);
                        mask &= -2;
                    } else if (index == 1) {
                        macAddress = this.stringAdapter.fromJson(jsonReader);
                        // -3 is ~2, so only bit 1 is cleared and the bits of the other keys are
                        // left as they were.
                        mask &= -3;
                    } else if (index == 2) {
                        ipLocalV4 = this.stringAdapter.fromJson(jsonReader);
                        mask &= -5;
                    } else if (index == 3) {
                        ipLocalV6 = this.stringAdapter.fromJson(jsonReader);
                        mask &= -9;
                    }
                } else {
                    // Unlisted keys are skipped along with their values, so extra fields from the
                    // server do not fail the read.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -16 is ~15, meaning all four low bits are cleared. For example, an object with only
            // "title" and "mac_address" ends at mask -4 (~3, bits 2 and 3 still set). The
            // reflective path then runs and the two address fields take their defaults.
            if (mask == -16) {
                return new PlayerEventNetworkInterface(title, macAddress, ipLocalV4, ipLocalV6);
            }
            Constructor<PlayerEventNetworkInterface> constructor = this.constructorRef;
            if (constructor == null) {
                // The four String parameters are followed by the int mask and the marker type.
                // This list must match the model's declared constructor exactly.
                constructor = PlayerEventNetworkInterface.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // The unmodified mask is passed so that the constructor knows which of the four
            // parameters to default. The final null fills the marker parameter.
            PlayerEventNetworkInterface newInstance = constructor.newInstance(title, macAddress, ipLocalV4, ipLocalV6, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable throwable) {
            // Any failure, including a reflective one, is rethrown as the original throwable and
            // not wrapped.
            throw rethrow(throwable);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, PlayerEventNetworkInterface playerEventNetworkInterface) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (playerEventNetworkInterface != null) {
            jsonWriter.beginObject();
            jsonWriter.name("title");
            // Each key is written even when its field is null; what a null produces is left to the
            // String adapter and the writer.
            this.stringAdapter.toJson(jsonWriter, playerEventNetworkInterface.title);
            jsonWriter.name("mac_address");
            this.stringAdapter.toJson(jsonWriter, playerEventNetworkInterface.macAddress);
            jsonWriter.name("ip_local_v4");
            this.stringAdapter.toJson(jsonWriter, playerEventNetworkInterface.ipLocalV4);
            jsonWriter.name("ip_local_v6");
            this.stringAdapter.toJson(jsonWriter, playerEventNetworkInterface.ipLocalV6);
            jsonWriter.endObject();
            return;
        }
        // A null model is refused here, so only a nullSafe() wrapper can write null in its place.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return ErrorFormatter.format(49, "GeneratedJsonAdapter(PlayerEventNetworkInterface)", "toString(...)");
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
