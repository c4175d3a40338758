/*
 * Converts PlayerCreative objects to and from JSON objects whose keys are snake_case forms of the
 * property names, handing each value to a Moshi adapter fetched in the constructor. fromJson
 * accepts keys in any order and uses a bit mask to record which of the eleven properties were
 * present. If all eleven appeared it calls the plain constructor; otherwise it calls a
 * default-arguments constructor that it finds by reflection once and caches. toJson always writes
 * all eleven keys in a fixed order. Both methods expect the reader or writer to be positioned at
 * an object value.
 */
package com.belvonor.openapi.model;

import app.media.ErrorFormatter;

import app.types.AdPartner;
import app.types.CreativeMediaType;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerCreativeJsonAdapter extends JsonAdapter {

    /**
     * String adapter shared by id and cfg_json, since both values are plain strings.
     */
    public final JsonAdapter idAdapter;

    public final JsonAdapter typeAdapter;

    public final JsonAdapter sourceTypeAdapter;

    /**
     * Integer adapter used for both duration_milli and cache_ttl_sec.
     */
    public final JsonAdapter durationMilliAdapter;

    public final JsonAdapter fileAdapter;

    public final JsonAdapter trackingEventsAdapter;

    /**
     * Boolean adapter used for both play_offline and muted.
     */
    public final JsonAdapter playOfflineAdapter;

    public final JsonAdapter cfgAdapter;

    /**
     * Looked up on the first decode that lacks a property and reused after that; volatile so other
     * threads see the stored reference, and a race between threads only repeats the lookup.
     */
    public volatile Constructor constructorCache;

    public PlayerCreativeJsonAdapter(Moshi moshi) {
        idAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        typeAdapter = moshi.adapter(CreativeMediaType.class, SetsKt.emptySet(), "type");
        sourceTypeAdapter = moshi.adapter(AdPartner.class, SetsKt.emptySet(), "sourceType");
        durationMilliAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "durationMilli");
        fileAdapter = moshi.adapter(PlayerFile.class, SetsKt.emptySet(), "file");
        // Built as a parameterized List type so that each tracking_events entry is decoded by the
        // PlayerCreativeTrackingEvent adapter that this Moshi instance supplies.
        trackingEventsAdapter = moshi.adapter(Types.newParameterizedType(List.class, PlayerCreativeTrackingEvent.class), SetsKt.emptySet(), "trackingEvents");
        playOfflineAdapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "playOffline");
        cfgAdapter = moshi.adapter(PlayerCreativeCfg.class, SetsKt.emptySet(), "cfg");
    }

    /**
     * Each name's index here is both the case number selectName returns in fromJson and the mask
     * bit that case clears, so inserting or reordering names means renumbering the cases and the
     * bit constants too.
     */
    public final JsonReader.Options options =
        JsonReader.Options.of(
            "id",
            "type",
            "source_type",
            "duration_milli",
            "file",
            "tracking_events",
            "play_offline",
            "cache_ttl_sec",
            "muted",
            "cfg",
            "cfg_json");

    @Override
    public Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String idValue = null;
            // Starts with every bit set, and reading option n clears bit n; for example, reading
            // only id and type leaves 0xFFFFFFFC.
            int _mask0 = -1;
            CreativeMediaType typeValue = null;
            AdPartner sourceTypeValue = null;
            Integer durationMilliValue = null;
            PlayerFile fileValue = null;
            List trackingEventsValue = null;
            Boolean playOfflineValue = null;
            Integer cacheTtlSecValue = null;
            Boolean mutedValue = null;
            PlayerCreativeCfg cfgValue = null;
            String cfgJsonValue = null;
            while (reader.hasNext()) {
                // selectName returns the index of a matching name in options, or -1 without
                // consuming a name it does not recognize.
                switch (reader.selectName(options)) {
                    case 0:
                        idValue = (String) idAdapter.fromJson(reader);
                        // The bit is cleared even when the JSON value is null, so an explicit null
                        // reaches the object as null instead of taking the default; a repeated key
                        // overwrites the earlier value and leaves the mask as it was.
                        _mask0 = _mask0 & 0xFFFFFFFE;
                        continue;
                    case 1:
                        typeValue = (CreativeMediaType) typeAdapter.fromJson(reader);
                        _mask0 = _mask0 & 0xFFFFFFFD;
                        continue;
                    case 2:
                        sourceTypeValue = (AdPartner) sourceTypeAdapter.fromJson(reader);
                        _mask0 = _mask0 & 0xFFFFFFFB;
                        continue;
                    case 3:
                        durationMilliValue = (Integer) durationMilliAdapter.fromJson(reader);
                        _mask0 = _mask0 & 0xFFFFFFF7;
                        continue;
                    case 4:
                        fileValue = (PlayerFile) fileAdapter.fromJson(reader);
                        _mask0 = _mask0 & 0xFFFFFFEF;
                        continue;
                    case 5:
                        trackingEventsValue = (List) trackingEventsAdapter.fromJson(reader);
                        _mask0 = _mask0 & 0xFFFFFFDF;
                        continue;
                    case 6:
                        playOfflineValue = (Boolean) playOfflineAdapter.fromJson(reader);
                        _mask0 = _mask0 & 0xFFFFFFBF;
                        continue;
                    case 7:
                        // Shares the Integer adapter with duration_milli, because an adapter here
                        // depends only on the value type.
                        cacheTtlSecValue = (Integer) durationMilliAdapter.fromJson(reader);
                        _mask0 = _mask0 & 0xFFFFFF7F;
                        continue;
                    case 8:
                        // Shares the Boolean adapter with play_offline.
                        mutedValue = (Boolean) playOfflineAdapter.fromJson(reader);
                        _mask0 = _mask0 & 0xFFFFFEFF;
                        continue;
                    case 9:
                        cfgValue = (PlayerCreativeCfg) cfgAdapter.fromJson(reader);
                        _mask0 = _mask0 & 0xFFFFFDFF;
                        continue;
                    case 10:
                        // Shares the String adapter with id.
                        cfgJsonValue = (String) idAdapter.fromJson(reader);
                        _mask0 = _mask0 & 0xFFFFFBFF;
                        continue;
                    // Unknown keys are dropped: skipName consumes the name that selectName left in
                    // place, then skipValue discards the whole value, including any nested object
                    // or array.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                }
            }
            reader.endObject();
            PlayerCreative result;
            // 0xFFFFF800 has the low eleven bits cleared, which happens only when every property
            // was read, so no defaults are needed.
            if (_mask0 == 0xFFFFF800) {
                result = new PlayerCreative(
                    idValue, typeValue,
                    sourceTypeValue, durationMilliValue,
                    fileValue, trackingEventsValue,
                    playOfflineValue, cacheTtlSecValue,
                    mutedValue, cfgValue,
                    cfgJsonValue
                );
            } else {
                // Bits still set in the mask mark absent properties; the default-arguments constructor fills them in.
                Constructor constructor = this.constructorCache;
                if (constructor == null) {
                    // The parameter list is the eleven property types followed by the int mask and
                    // the marker class, in the same order as the arguments given to newInstance
                    // below.
                    constructor = PlayerCreative.class.getDeclaredConstructor(
                        String.class, CreativeMediaType.class,
                        AdPartner.class, Integer.class,
                        PlayerFile.class, List.class,
                        Boolean.class, Integer.class,
                        Boolean.class, PlayerCreativeCfg.class,
                        String.class,
                        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                    );
                    this.constructorCache = constructor;
                }
                // The mask tells the constructor which arguments to replace with defaults, and
                // null fills the marker slot; for example, with only file absent, bit 4 stays set
                // and the mask is 0xFFFFF810.
                result = (PlayerCreative) constructor.newInstance(
                    idValue, typeValue,
                    sourceTypeValue, durationMilliValue,
                    fileValue, trackingEventsValue,
                    playOfflineValue, cacheTtlSecValue,
                    mutedValue, cfgValue,
                    cfgJsonValue,
                    _mask0, null
                );
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, including an IOException from the reader or an
            // InvocationTargetException from newInstance, propagates as it is, neither wrapped nor
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Checked before beginObject, so nothing is written for a null value.
        if (value_ == null)
            throw new NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            );
        // Keys are written in the same order as options, and each value goes to the adapter that
        // fromJson used for it; a null property value is passed to its adapter, and the writer's
        // serializeNulls setting decides whether that pair appears in the output.
        writer.beginObject();
        writer.name("id");
        this.idAdapter.toJson(writer, ((PlayerCreative) value_).id);
        writer.name("type");
        this.typeAdapter.toJson(writer, ((PlayerCreative) value_).type);
        writer.name("source_type");
        this.sourceTypeAdapter.toJson(writer, ((PlayerCreative) value_).sourceType);
        writer.name("duration_milli");
        this.durationMilliAdapter.toJson(writer, ((PlayerCreative) value_).durationMilli);
        writer.name("file");
        this.fileAdapter.toJson(writer, ((PlayerCreative) value_).file);
        writer.name("tracking_events");
        this.trackingEventsAdapter.toJson(writer, ((PlayerCreative) value_).trackingEvents);
        writer.name("play_offline");
        this.playOfflineAdapter.toJson(writer, ((PlayerCreative) value_).playOffline);
        writer.name("cache_ttl_sec");
        this.durationMilliAdapter.toJson(writer, ((PlayerCreative) value_).cacheTtlSec);
        writer.name("muted");
        this.playOfflineAdapter.toJson(writer, ((PlayerCreative) value_).muted);
        writer.name("cfg");
        this.cfgAdapter.toJson(writer, ((PlayerCreative) value_).cfg);
        writer.name("cfg_json");
        this.idAdapter.toJson(writer, ((PlayerCreative) value_).cfgJson);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Builds the description through ErrorFormatter from the adapter label and the method
        // name.
        return ErrorFormatter.format(
            36,
            "GeneratedJsonAdapter(PlayerCreative)",
            "toString(...)"
        );
    }

    // Rethrows any exception unchanged, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
