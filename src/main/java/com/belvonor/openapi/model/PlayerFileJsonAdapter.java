/*
 * Converts PlayerFile objects to and from JSON objects with eight properties: six strings (id,
 * url, mime_type, extension, checksum_crc32, size) and two integers (width, height). The strings
 * share one adapter and the integers share a boxed Integer adapter. fromJson dispatches each key
 * by its index in the options table and clears the matching bit in an eight-bit mask. A complete
 * object uses the plain constructor, while a partial one uses a cached reflective constructor that
 * takes the mask. toJson emits all eight keys in options order.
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

import kotlin.collections.EmptySet;

public final class PlayerFileJsonAdapter extends JsonAdapter<PlayerFile> {
    /**
     * Despite its name, this adapter reads and writes all six string properties, size included.
     */
    public final JsonAdapter<String> idAdapter;
    /**
     * A boxed Integer adapter, so width and height stay Integer objects on both sides, matching
     * the Integer.class entries in the reflective constructor signature.
     */
    public final JsonAdapter<Integer> integerAdapter;
    /**
     * The eight names get indexes 0 to 7. Each index n pairs with mask bit 1 << n, so the list
     * order, the switch and the mask must stay in step.
     */
    public final JsonReader.Options options;
    /**
     * Looked up at most once per adapter in normal use and reused for every partial object;
     * volatile for cross-thread visibility.
     */
    public volatile Constructor<PlayerFile> constructorRef;

    public PlayerFileJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("id", "url", "mime_type", "extension", "checksum_crc32", "size", "width", "height");
        this.idAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
        this.integerAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "width");
    }

    @Override
    public PlayerFile fromJson(JsonReader reader) {
        try {
            // Starts with all 32 bits set; only bits 0 to 7 are ever cleared, one per recognized
            // key.
            int mask0 = -1;
            reader.beginObject();
            String id = null;
            String url = null;
            String mimeType = null;
            String extension = null;
            String checksumCrc32 = null;
            String size = null;
            Integer width = null;
            Integer height = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                        // Keys outside the eight names are skipped with their values, leaving the
                        // mask as it was.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        id = idAdapter.fromJson(reader);
                        mask0 &= ~0b1;
                        break;
                    case 1:
                        url = idAdapter.fromJson(reader);
                        mask0 &= ~0b10;
                        break;
                    case 2:
                        mimeType = idAdapter.fromJson(reader);
                        mask0 &= ~0b100;
                        break;
                    case 3:
                        extension = idAdapter.fromJson(reader);
                        mask0 &= ~0b1000;
                        break;
                    case 4:
                        checksumCrc32 = idAdapter.fromJson(reader);
                        mask0 &= ~0b10000;
                        break;
                    case 5:
                        // size is read as a string, not a number, because it goes through the
                        // shared string adapter.
                        size = idAdapter.fromJson(reader);
                        mask0 &= ~0b100000;
                        break;
                    case 6:
                        // width and height go through the Integer adapter; a repeated key keeps
                        // only its last value.
                        width = integerAdapter.fromJson(reader);
                        mask0 &= ~0b1000000;
                        break;
                    case 7:
                        height = integerAdapter.fromJson(reader);
                        mask0 &= ~0b10000000;
                        break;
                }
            }
            reader.endObject();
            PlayerFile instance;
            // -256 is ~0xFF, meaning all eight low bits were cleared. A file object without width
            // and height ends with mask -64 (bits 6 and 7 set) and takes the reflective branch.
            if (mask0 == -256) {
                instance = new PlayerFile(id, url, mimeType, extension, checksumCrc32, size, width, height);
            } else {
                // Bits still set mark missing properties; the synthetic constructor fills in their defaults.
                var localConstructor = constructorRef;
                if (localConstructor == null) {
                    // Exact signature: six String types, two Integer classes, the int mask and the
                    // marker class, ten parameters in all.
                    localConstructor = PlayerFile.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, String.class, Integer.class, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    constructorRef = localConstructor;
                }
                // Arguments are in the same order as the signature; the mask marks which ones the
                // constructor should default, and null fills the marker slot.
                instance = localConstructor.newInstance(id, url, mimeType, extension, checksumCrc32, size, width, height, mask0, null);
            }
            return instance;
        } catch (Throwable thrown) {
            // Parsing and reflection failures are thrown unchanged, with checked exceptions not
            // wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PlayerFile value_) throws IOException {
        if (value_ == null) {
            // A null PlayerFile is refused; use nullSafe to write JSON null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        idAdapter.toJson(writer, value_.id);
        writer.name("url");
        idAdapter.toJson(writer, value_.url);
        writer.name("mime_type");
        idAdapter.toJson(writer, value_.mimeType);
        writer.name("extension");
        idAdapter.toJson(writer, value_.extension);
        writer.name("checksum_crc32");
        idAdapter.toJson(writer, value_.checksumCrc32);
        writer.name("size");
        // size is written as a JSON string through the string adapter, matching how fromJson reads
        // it.
        idAdapter.toJson(writer, value_.size);
        writer.name("width");
        integerAdapter.toJson(writer, value_.width);
        writer.name("height");
        // height is written last, so the output key order matches the options order.
        integerAdapter.toJson(writer, value_.height);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Delegates to ErrorFormatter with this adapter's label.
        return ErrorFormatter.format(32, "GeneratedJsonAdapter(PlayerFile)", "toString(...)");
    }

    // Rethrows any exception, checked ones included, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets the caught Throwable leave the method unchecked and unchanged.
        throw (T) thrown;
    }
}
