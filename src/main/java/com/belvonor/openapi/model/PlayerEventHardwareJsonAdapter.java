/*
 * Converts a device-hardware JSON object to and from a PlayerEventHardware with seven properties:
 * three Strings, an Integer, a Boolean, a list of Strings and a String-to-String map. The
 * constructor sets up a name table and one adapter per distinct type, and fromJson and toJson
 * reuse them. fromJson marks each property it sees by clearing a bit of a mask. It then calls the
 * plain constructor when all seven appeared, or otherwise a cached reflective constructor that is
 * passed the mask. toJson writes every name in the table's order.
 */
package com.belvonor.openapi.model;

import app.media.ErrorFormatter;

import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

/**
 * JsonAdapter for {@link com.belvonor.openapi.model.PlayerEventHardware}.
 *
 * NOTE: This class is auto generated.
 */
public final class PlayerEventHardwareJsonAdapter extends JsonAdapter {

     /**
      * A name's position here is its selectName index, from model_name at 0 to meta at 6. The same
      * index is the mask bit cleared in fromJson.
      */
     public final JsonReader.Options options;
     /**
      * Used for model_name, os_version and os_name, the three String properties.
      */
     public final JsonAdapter modelNameAdapter;
     public final JsonAdapter osApiLevelAdapter;
     public final JsonAdapter rootedAdapter;
     /**
      * Built for List<String>, so array elements are read and written as strings.
      */
     public final JsonAdapter grantedPermissionsAdapter;
     public final JsonAdapter metaAdapter;
     /**
      * Looked up on the first object that is missing a property. Volatile publishes it to other
      * threads, and a race only repeats an identical lookup.
      */
     public volatile Constructor constructorCache;

    public PlayerEventHardwareJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("model_name", "os_version", "os_name", "os_api_level", "rooted", "granted_permissions", "meta");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.modelNameAdapter = moshi.adapter(String.class, emptySet, "modelName");
        this.osApiLevelAdapter = moshi.adapter(Integer.class, emptySet, "osApiLevel");
        this.rootedAdapter = moshi.adapter(Boolean.class, emptySet, "rooted");
        this.grantedPermissionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), emptySet, "grantedPermissions");
        this.metaAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), emptySet, "meta");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each local starts null, so a property never seen is passed as null, and its set mask
            // bit is what the mask-taking constructor receives.
            Integer osApiLevel = null;
            String modelName = null;
            String osVersion = null;
            String osName = null;
            Boolean rooted = null;
            List list = null;
            Map map = null;
            // Each bit still set marks a property that was absent from the JSON.
            int mask = -1;
            while (reader.hasNext()) {
                // A name not in the table gives -1, and the name and its whole value, even a
                // nested object or array, are skipped.
                switch(reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        modelName = (String)this.modelNameAdapter.fromJson(reader);
                        mask &= -2;
                        break;
                    case 1:
                        osVersion = (String)this.modelNameAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    case 2:
                        osName = (String)this.modelNameAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    case 3:
                        // An explicit null still clears bit 3, so a null that was sent is kept as
                        // null rather than treated as absent.
                        osApiLevel = (Integer)this.osApiLevelAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    case 4:
                        rooted = (Boolean)this.rootedAdapter.fromJson(reader);
                        mask &= -17;
                        break;
                    case 5:
                        list = (List)this.grantedPermissionsAdapter.fromJson(reader);
                        mask &= -33;
                        break;
                    case 6:
                        map = (Map)this.metaAdapter.fromJson(reader);
                        mask &= -65;
                        break;
                }
            }
            reader.endObject();
            Object result;
            // -128 is all bits set except bits 0 to 6, so every property was present. With only
            // model_name and rooted, the mask is -1 & -2 & -17 = -18, and the else branch runs.
            if (mask == -128) {
                result = new PlayerEventHardware(modelName, osVersion, osName, osApiLevel, rooted, list, map);
            } else {
                Constructor constructor = this.constructorCache;
                if (constructor == null) {
                    Class intType = Integer.TYPE;
                    // The types follow the model's property order, not the order of the locals
                    // above, and end with the int mask and an Util.DEFAULT_CONSTRUCTOR_MARKER. A mismatch throws
                    // NoSuchMethodException.
                    constructor = PlayerEventHardware.class.getDeclaredConstructor(String.class, String.class, String.class, Integer.class, Boolean.class, List.class, Map.class, intType, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorCache = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }
                // Arguments follow the model's order as in the types above, not the order of the
                // locals. The trailing null fills the marker slot, and an exception from the model
                // constructor comes back wrapped in InvocationTargetException.
                result = constructor.newInstance(modelName, osVersion, osName, osApiLevel, rooted, list, map, Integer.valueOf(mask), null);
                Intrinsics.checkNotNullExpressionValue(result, "newInstance(...)");
            }
            return (PlayerEventHardware)result;
        } catch (Throwable throwable) {
            // Any failure, including reader and reflection exceptions, is rethrown with its
            // original type.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        PlayerEventHardware playerEventHardware = (PlayerEventHardware)obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (playerEventHardware == null) {
            // Null is refused here; wrap this adapter with nullSafe() to write null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("model_name");
        this.modelNameAdapter.toJson(jsonWriter, playerEventHardware.modelName);
        jsonWriter.name("os_version");
        this.modelNameAdapter.toJson(jsonWriter, playerEventHardware.osVersion);
        jsonWriter.name("os_name");
        this.modelNameAdapter.toJson(jsonWriter, playerEventHardware.osName);
        jsonWriter.name("os_api_level");
        this.osApiLevelAdapter.toJson(jsonWriter, playerEventHardware.osApiLevel);
        jsonWriter.name("rooted");
        this.rootedAdapter.toJson(jsonWriter, playerEventHardware.rooted);
        jsonWriter.name("granted_permissions");
        // Written through the List<String> adapter, so each element is emitted as a string.
        this.grantedPermissionsAdapter.toJson(jsonWriter, playerEventHardware.grantedPermissions);
        jsonWriter.name("meta");
        this.metaAdapter.toJson(jsonWriter, playerEventHardware.meta);
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return ErrorFormatter.format(41, "GeneratedJsonAdapter(PlayerEventHardware)", "toString(...)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast cannot fail, so the throwable leaves untouched.
        throw (T) thrown;
    }
}
