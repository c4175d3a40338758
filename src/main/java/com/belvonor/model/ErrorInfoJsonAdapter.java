/*
 * Moshi adapter for ErrorInfo, which holds a domain, a reason and a LocalizedMessage. fromJson
 * records in a bit mask which keys appeared. When all three appear it calls the plain constructor.
 * Otherwise it calls ErrorInfo's defaults constructor through reflection, looked up once and
 * cached, so absent fields take their declared defaults. Any failure, checked reflection
 * exceptions included, passes through sneakyRethrow unwrapped.
 */
package com.belvonor.model;

import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

public final class ErrorInfoJsonAdapter extends JsonAdapter {
    /**
     * Cached defaults constructor; volatile so a lookup stored by one thread is seen by the
     * others.
     */
    public volatile Constructor constructor;
    public final JsonAdapter domainAdapter;
    public final JsonAdapter msgAdapter;
    /**
     * Indices 0, 1 and 2 select domain, reason and msg in fromJson and also fix which mask bit
     * each clears.
     */
    public final JsonReader.Options options = JsonReader.Options.of(new String[]{"domain", "reason", "msg"});

    public ErrorInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Shared by domain and reason, both read as String.
        this.domainAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "domain");
        this.msgAdapter = moshi.adapter(LocalizedMessage.class, EmptySet.INSTANCE, "msg");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws java.io.IOException {
        // Each cleared bit marks a property that was present in the JSON.
        int mask = -1;
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String domain = null;
            String reason = null;
            LocalizedMessage localizedMessage = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    domain = (String) this.domainAdapter.fromJson(reader);
                    // Bit 0 is domain, bit 1 reason and bit 2 msg; a JSON null still clears its
                    // bit, so that field gets null rather than its default.
                    mask &= -2;
                } else if (index == 1) {
                    reason = (String) this.domainAdapter.fromJson(reader);
                    mask &= -3;
                } else if (index == 2) {
                    localizedMessage = (LocalizedMessage) this.msgAdapter.fromJson(reader);
                    mask &= -5;
                }
            }
            reader.endObject();
            // -8 is -1 with bits 0 to 2 cleared, so every key was seen; with only domain and msg
            // the mask is -1 & -2 & -5 = -6, bit 1 stays set and reason falls back to its default.
            if (mask == -8) {
                return new ErrorInfo(domain, reason, localizedMessage);
            }
            // Missing properties are filled in by the constructor that takes a defaults mask.
            Constructor defaultsConstructor = this.constructor;
            if (defaultsConstructor == null) {
                Class<ErrorInfo> errorInfoClass = ErrorInfo.class;
                // Signature is the three properties, then the int mask, then Util.DEFAULT_CONSTRUCTOR_MARKER.
                Constructor declaredConstructor = errorInfoClass.getDeclaredConstructor(new Class[]{String.class, String.class, LocalizedMessage.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructor = declaredConstructor;
                Intrinsics.checkNotNullExpressionValue(declaredConstructor, "also(...)");
                defaultsConstructor = declaredConstructor;
            }
            // Arguments follow the reflected signature: the three values, the mask, then null for
            // the marker parameter.
            Object newInstance = defaultsConstructor.newInstance(new Object[]{domain, reason, localizedMessage, Integer.valueOf(mask), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (ErrorInfo) newInstance;
        } catch (Throwable th) {
            // The original throwable goes on unchanged, so a constructor failure arrives as
            // InvocationTargetException and a bad signature as NoSuchMethodException, not as
            // JsonDataException.
            throw sneakyRethrow(th);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws java.io.IOException {
        ErrorInfo errorInfo = (ErrorInfo) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (errorInfo == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("domain");
        JsonAdapter stringAdapter = this.domainAdapter;
        String domain = errorInfo.domain;

        stringAdapter.toJson(writer, domain);
        writer.name("reason");
        stringAdapter.toJson(writer, errorInfo.reason);
        writer.name("msg");
        this.msgAdapter.toJson(writer, errorInfo.msg);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return new StringBuilder(31).append("GeneratedJsonAdapter(ErrorInfo)").toString();
    }

    /**
     * T is inferred as RuntimeException at the call, which lets checked exceptions escape without
     * a throws clause; the RuntimeException return type lets callers write throw
     * sneakyRethrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
