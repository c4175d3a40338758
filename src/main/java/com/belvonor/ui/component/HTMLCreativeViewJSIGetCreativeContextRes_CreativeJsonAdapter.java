/*
 * Converts between JSON objects and HTMLCreativeViewJSIGetCreativeContextRes.Creative values with
 * Moshi, mapping the keys id, durationMilli, muted and cfgJson to the four constructor arguments.
 * The constructor fetches one delegate adapter per value type from the Moshi instance. fromJson
 * streams the object, handles each key by its index in options, and then builds the result in one
 * of two ways: with the four-argument constructor, or, when cfgJson was absent, with a defaults
 * constructor that it finds by reflection and caches in constructorRef. toJson writes the four
 * keys back in a fixed order.
 */
package com.belvonor.ui.component;

import com.squareup.moshi.JsonReader.Options;

import kotlin.collections.EmptySet;

import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class HTMLCreativeViewJSIGetCreativeContextRes_CreativeJsonAdapter extends JsonAdapter {
    /**
     * Null until the first object without cfgJson is read; the constructor found then is stored
     * here and reused by later reads.
     */
    public volatile Constructor constructorRef;
    public final JsonAdapter intAdapter;
    /**
     * selectName returns a name's position in this table (0 to 3), and fromJson's nested branches
     * depend on that order, so reordering the names changes which branch handles each key.
     */
    public final Options options;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter booleanAdapter;

    public HTMLCreativeViewJSIGetCreativeContextRes_CreativeJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("id", "durationMilli", "muted", "cfgJson");
        Class cls = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        // This one String adapter serves both id and cfgJson, for reading and for writing.
        this.stringAdapter = moshi.adapter(cls, emptySet, "id");
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "durationMilli");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, emptySet, "muted");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        // Every exception from reading or reflection goes through rethrow unchanged, so callers
        // see the original exception object and type.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String str = null;
            String str2 = null;
            Integer num = null;
            Boolean bool = null;
            // Bit mask of parameters left at their default value; reading cfgJson clears bit 3
            int i = -1;
            while (reader.hasNext()) {
                // Yields the key's index in options, or -1 for an unlisted key, which is skipped
                // together with its value.
                int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName != 0) {
                        if (selectName != 1) {
                            if (selectName == 2) {
                                bool = (Boolean) this.booleanAdapter.fromJson(reader);
                                // durationMilli and muted are primitives in the constructor, so an
                                // explicit JSON null for them fails at once, while id and cfgJson
                                // accept null.
                                if (bool == null) {
                                    throw Util.unexpectedNull("muted", "muted", reader);
                                }
                            } else if (selectName == 3) {
                                str2 = (String) this.stringAdapter.fromJson(reader);
                                i &= -9;
                            }
                        } else {
                            num = (Integer) this.intAdapter.fromJson(reader);
                            if (num == null) {
                                throw Util.unexpectedNull("durationMilli", "durationMilli", reader);
                            }
                        }
                    } else {
                        // id is stored even when null and clears no mask bit, so an object without
                        // id still takes the direct constructor path as long as cfgJson was read.
                        str = (String) this.stringAdapter.fromJson(reader);
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            HTMLCreativeViewJSIGetCreativeContextRes.Creative creative;
            // Equal to -9 only when cfgJson was read. For example,
            // {"id":"a","durationMilli":500,"muted":false,"cfgJson":null} gives -1 & -9 = -9 and
            // calls the four-argument constructor. Leaving out cfgJson keeps the mask at -1 and
            // takes the defaults path.
            if (i == -9) {
                if (num == null) {
                    throw Util.missingProperty("durationMilli", "durationMilli", reader);
                }
                int intValue = num.intValue();
                if (bool == null) {
                    throw Util.missingProperty("muted", "muted", reader);
                }
                boolean booleanValue = bool.booleanValue();
                creative = new HTMLCreativeViewJSIGetCreativeContextRes.Creative(str, intValue, booleanValue, str2);
            } else {
                // Some parameters are missing, so use the constructor that fills in defaults
                Constructor constructor = this.constructorRef;
                if (constructor == null) {
                    Class cls = Integer.TYPE;
                    // The looked-up signature is the four value parameter types, followed by an
                    // int mask and Moshi's default-constructor marker type.
                    constructor = HTMLCreativeViewJSIGetCreativeContextRes.Creative.class.getDeclaredConstructor(String.class, cls, Boolean.TYPE, String.class, cls, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }
                // Required values are checked after the constructor lookup but before it is
                // invoked, and durationMilli is checked ahead of muted, so that is the one
                // reported when both are missing.
                if (num == null) {
                    throw Util.missingProperty("durationMilli", "durationMilli", reader);
                }
                if (bool == null) {
                    throw Util.missingProperty("muted", "muted", reader);
                }
                // Passes the mask so the constructor supplies defaults for the parameters whose
                // bits are still set; the trailing null fills the marker parameter.
                Object newInstance = constructor.newInstance(str, num, bool, str2, Integer.valueOf(i), null);
                Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
                creative = (HTMLCreativeViewJSIGetCreativeContextRes.Creative) newInstance;
            }
            return creative;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        HTMLCreativeViewJSIGetCreativeContextRes.Creative creative = (HTMLCreativeViewJSIGetCreativeContextRes.Creative) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // This adapter rejects a null value itself, so callers must wrap it with nullSafe() to
        // write JSON null.
        if (creative == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("id");
        this.stringAdapter.toJson(jsonWriter, creative.id);
        jsonWriter.name("durationMilli");
        // The int field is boxed here to pass through the generic adapter.
        this.intAdapter.toJson(jsonWriter, creative.durationMilli);
        jsonWriter.name("muted");
        this.booleanAdapter.toJson(jsonWriter, creative.muted);
        jsonWriter.name("cfgJson");
        this.stringAdapter.toJson(jsonWriter, creative.cfgJson);
        jsonWriter.endObject();
    }

    public final String toString() {
        // The capacity of 71 equals the length of the appended text.
        return new StringBuilder(71).append("GeneratedJsonAdapter(HTMLCreativeViewJSIGetCreativeContextRes.Creative)")
                .toString();
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
