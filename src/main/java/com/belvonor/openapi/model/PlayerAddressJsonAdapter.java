/*
 * Maps PlayerAddress to and from a JSON object with the optional members "raw", "street",
 * "street_number", "city", "region", "country", "postal_code" and a nested "lat_lng". fromJson
 * reads names until the object ends, keeps each known value and clears the matching bit of an int
 * mask. When all eight members appeared it builds the address with the plain constructor.
 * Otherwise it goes through a reflectively found constructor that takes the mask and Moshi's
 * default-constructor marker and is cached in constructorRef. toJson writes the eight members back
 * in options order.
 */
package com.belvonor.openapi.model;

import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class PlayerAddressJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    /**
     * The same string adapter decodes and encodes all seven string members.
     */
    public final JsonAdapter<String> nullableStringAdapter;
    /**
     * Hands the nested lat_lng object to whatever adapter Moshi resolves for PlayerLatLng.
     */
    public final JsonAdapter<PlayerLatLng> nullablePlayerLatLngAdapter;
    public volatile Constructor<PlayerAddress> constructorRef;

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each cleared bit marks a property read from JSON; the rest take their defaults
            int mask = -1;
            // These nulls are placeholders; for members that never appear the mask bit stays set,
            // and the mask-taking constructor substitutes defaults.
            String raw = null;
            String street = null;
            String streetNumber = null;
            String city = null;
            String region = null;
            String country = null;
            String postalCode = null;
            PlayerLatLng latLng = null;

            while (reader.hasNext()) {
                // Options order fixes both the case index and the bit each case clears: member n
                // clears bit n, from -2 for raw to -129 for lat_lng.
                switch (reader.selectName(this.options)) {
                    // Unknown members are skipped, name and value, without touching the mask.
                    case -1 -> {
                        reader.skipName();
                        reader.skipValue();
                    }
                    case 0 -> {
                        raw = nullableStringAdapter.fromJson(reader);
                        mask &= -2;
                    }
                    case 1 -> {
                        street = nullableStringAdapter.fromJson(reader);
                        mask &= -3;
                    }
                    case 2 -> {
                        streetNumber = nullableStringAdapter.fromJson(reader);
                        mask &= -5;
                    }
                    case 3 -> {
                        city = nullableStringAdapter.fromJson(reader);
                        mask &= -9;
                    }
                    case 4 -> {
                        region = nullableStringAdapter.fromJson(reader);
                        mask &= -17;
                    }
                    case 5 -> {
                        country = nullableStringAdapter.fromJson(reader);
                        mask &= -33;
                    }
                    case 6 -> {
                        postalCode = nullableStringAdapter.fromJson(reader);
                        mask &= -65;
                    }
                    case 7 -> {
                        // A JSON null for lat_lng is accepted and clears the bit, so the address
                        // holds null instead of the default.
                        latLng = nullablePlayerLatLngAdapter.fromJson(reader);
                        mask &= -129;
                    }
                }
            }

            reader.endObject();
            // -256 means all eight low bits are cleared; a body with only city and lat_lng leaves
            // -1 & -9 & -129 = -137, so bits 0, 1, 2, 4, 5 and 6 still select defaults.
            if (mask == -256) {
                return new PlayerAddress(raw, street, streetNumber, city, region, country, postalCode, latLng);
            } else {
                Constructor constructor = this.constructorRef;
                if (constructor == null) {
                    // The lookup must list the eight member types, then the primitive int mask and
                    // the marker type, exactly as the constructor declares them.
                    constructor = PlayerAddress.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, String.class, String.class, PlayerLatLng.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }

                Object instance = constructor.newInstance(raw, street, streetNumber, city, region, country, postalCode, latLng, mask, null);
                Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
                return (PlayerAddress) instance;
            }
        } catch (Throwable throwable) {
            // Reflection and reader errors pass through rethrow unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws java.io.IOException {
        PlayerAddress address = (PlayerAddress) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null is rejected; wrap the adapter with nullSafe to allow it.
        if (address == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("raw");
            nullableStringAdapter.toJson(writer, address.raw);
            writer.name("street");
            nullableStringAdapter.toJson(writer, address.street);
            writer.name("street_number");
            nullableStringAdapter.toJson(writer, address.streetNumber);
            writer.name("city");
            nullableStringAdapter.toJson(writer, address.city);
            writer.name("region");
            nullableStringAdapter.toJson(writer, address.region);
            writer.name("country");
            nullableStringAdapter.toJson(writer, address.country);
            writer.name("postal_code");
            nullableStringAdapter.toJson(writer, address.postalCode);
            writer.name("lat_lng");
            nullablePlayerLatLngAdapter.toJson(writer, address.latLng);
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter(PlayerAddress)");
        return sb.toString();
    }

    public PlayerAddressJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("raw", "street", "street_number", "city", "region", "country", "postal_code", "lat_lng");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "raw");
        this.nullablePlayerLatLngAdapter = moshi.adapter(PlayerLatLng.class, EmptySet.INSTANCE, "latLng");
    }

    // Rethrows checked reflection exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
