/*
 * Converts PlayerSettingsAppSettingsWebView to and from a JSON object with seven snake_case keys
 * covering timeouts, web storage, native HTTP calls and a native cache. Every property is either
 * Integer or Boolean, so one integerAdapter and one booleanAdapter serve all of them. fromJson
 * switches on the option index, stores each value and clears that index's mask bit. A full set of
 * keys goes to the seven-argument constructor; any missing key sends the values to a reflective
 * constructor that takes the mask, cached in constructorRef. toJson writes all seven names in
 * options order.
 */
package com.belvonor.openapi.model;

import app.media.ErrorFormatter;

import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class PlayerSettingsAppSettingsWebViewJsonAdapter extends JsonAdapter<PlayerSettingsAppSettingsWebView> {
    /**
     * Filled when fromJson first reads a body lacking a key. It is volatile so the stored
     * Constructor is visible across threads, and a race only repeats the lookup.
     */
    public volatile Constructor<PlayerSettingsAppSettingsWebView> constructorRef;
    public final JsonReader.Options options;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<Integer> integerAdapter;

    public PlayerSettingsAppSettingsWebViewJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index i in this array is what selectName returns. The matching case in fromJson clears
        // bit i with the value ~(1 << i), for example -17 for index 4, so reordering the array
        // requires changing both.
        this.options = JsonReader.Options.of(new String[]{"alive_timeout_sec", "preparation_timeout_sec", "web_storage_on", "native_http_calls_on", "native_cache_on", "native_cache_max_size_kb", "native_cache_max_files_count"});
        // One adapter per type is shared by every field of that type. The name given is that of
        // the first such property.
        this.integerAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "aliveTimeoutSec");
        this.booleanAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "webStorageOn");
    }

    @Override
    public PlayerSettingsAppSettingsWebView fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // The seven low bits start set. A body with only "web_storage_on" and
            // "native_cache_on" gives -1 & -5 & -17 = -21, leaving bits 0, 1, 3, 5 and 6 set for
            // the absent keys.
            int mask0 = -1;
            Integer aliveTimeoutSec = null;
            Integer preparationTimeoutSec = null;
            Boolean webStorageOn = null;
            Boolean nativeHttpCallsOn = null;
            Boolean nativeCacheOn = null;
            Integer nativeCacheMaxSizeKb = null;
            Integer nativeCacheMaxFilesCount = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Names outside options are skipped along with their values so parsing
                    // continues at the next key.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        aliveTimeoutSec = (Integer) this.integerAdapter.fromJson(reader);
                        // Every case clears its bit even when the value is JSON null. A repeated
                        // key overwrites its earlier value.
                        mask0 &= -2;
                        break;
                    case 1:
                        preparationTimeoutSec = (Integer) this.integerAdapter.fromJson(reader);
                        mask0 &= -3;
                        break;
                    case 2:
                        webStorageOn = (Boolean) this.booleanAdapter.fromJson(reader);
                        mask0 &= -5;
                        break;
                    case 3:
                        nativeHttpCallsOn = (Boolean) this.booleanAdapter.fromJson(reader);
                        mask0 &= -9;
                        break;
                    case 4:
                        nativeCacheOn = (Boolean) this.booleanAdapter.fromJson(reader);
                        mask0 &= -17;
                        break;
                    case 5:
                        nativeCacheMaxSizeKb = (Integer) this.integerAdapter.fromJson(reader);
                        mask0 &= -33;
                        break;
                    case 6:
                        nativeCacheMaxFilesCount = (Integer) this.integerAdapter.fromJson(reader);
                        mask0 &= -65;
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            // -128 is -1 with bits 0 through 6 cleared, so all seven keys were seen.
            if (mask0 == -128) {
                return new PlayerSettingsAppSettingsWebView(aliveTimeoutSec, preparationTimeoutSec, webStorageOn, nativeHttpCallsOn, nativeCacheOn, nativeCacheMaxSizeKb, nativeCacheMaxFilesCount);
            }
            Constructor<PlayerSettingsAppSettingsWebView> localConstructor = this.constructorRef;
            int mask1 = mask0;
            if (localConstructor == null) {
                // This is the shape of a Kotlin default-argument constructor: seven properties, an
                // int mask whose set bits select defaults, and a DefaultConstructorMarker.
                localConstructor = PlayerSettingsAppSettingsWebView.class
                        .getDeclaredConstructor(Integer.class, Integer.class, Boolean.class, Boolean.class,
                        Boolean.class, Integer.class, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "also(...)");
            }
            // In the example above, the mask passed is -21 and the five absent values are null.
            PlayerSettingsAppSettingsWebView newInstance = localConstructor.newInstance(aliveTimeoutSec, preparationTimeoutSec, webStorageOn, nativeHttpCallsOn, nativeCacheOn, nativeCacheMaxSizeKb, nativeCacheMaxFilesCount, mask1, null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PlayerSettingsAppSettingsWebView value_) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        // Names are written in options order. fromJson matches keys by name, so it reads them back
        // in any order.
        writer.name("alive_timeout_sec");
        this.integerAdapter.toJson(writer, value_.aliveTimeoutSec);
        writer.name("preparation_timeout_sec");
        this.integerAdapter.toJson(writer, value_.preparationTimeoutSec);
        writer.name("web_storage_on");
        this.booleanAdapter.toJson(writer, value_.webStorageOn);
        writer.name("native_http_calls_on");
        this.booleanAdapter.toJson(writer, value_.nativeHttpCallsOn);
        writer.name("native_cache_on");
        this.booleanAdapter.toJson(writer, value_.nativeCacheOn);
        writer.name("native_cache_max_size_kb");
        this.integerAdapter.toJson(writer, value_.nativeCacheMaxSizeKb);
        writer.name("native_cache_max_files_count");
        this.integerAdapter.toJson(writer, value_.nativeCacheMaxFilesCount);
        writer.endObject();
    }

    @Override
    public String toString() {
        return ErrorFormatter.format(54, "GeneratedJsonAdapter(PlayerSettingsAppSettingsWebView)", "toString(...)");
    }

    // Rethrows any failure, including checked reflection exceptions, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Casting to the unchecked T lets checked exceptions escape. The method never returns,
        // despite its RuntimeException return type.
        throw (T) thrown;
    }
}
