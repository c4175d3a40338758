/*
 * Maps PlayerAd to and from a JSON object with eight optional members. These include the tracking
 * request lists "track_plays" and "track_play_errors", a nested "creative", and the timestamps
 * "play_expected_at" and "expires_at", which stay as plain strings. fromJson reads names until the
 * object ends, stores each known value and clears that member's bit in an int mask. Once the
 * object is closed, it uses the plain eight-argument constructor if every member arrived.
 * Otherwise it uses a reflectively found constructor that takes the mask and Moshi's
 * default-constructor marker, cached in constructorRef. toJson writes all eight members in options
 * order.
 */
package com.belvonor.openapi.model;

import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

public final class PlayerAdJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    /**
     * Shared by the four string members: id, campaign_id, play_expected_at and expires_at.
     */
    public final JsonAdapter<String> nullableStringAdapter;
    /**
     * One list adapter serves both track_plays and track_play_errors, since both hold
     * PlayerHttpReq elements.
     */
    public final JsonAdapter<List<PlayerHttpReq>> nullableListOfPlayerHttpReqAdapter;
    public final JsonAdapter<Boolean> nullableBooleanAdapter;
    public final JsonAdapter<PlayerCreative> nullablePlayerCreativeAdapter;
    /**
     * Filled on the first read that lacks some member and reused afterwards; volatile lets other
     * threads see the stored reference.
     */
    public volatile Constructor<PlayerAd> constructorRef;

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each cleared bit marks a property read from JSON; the rest take their defaults
            int mask = -1;
            String id = null;
            List trackPlays = null;
            List trackPlayErrors = null;
            String campaignId = null;
            Boolean trackPlayOnStart = null;
            PlayerCreative creative = null;
            String playExpectedAt = null;
            String expiresAt = null;

            // The condition is checked before each name, so an empty object goes straight to
            // endObject with mask still -1.
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                switch (index) {
                    // A name outside the options gives -1; skipping both the name and its value
                    // keeps the reader at the next member.
                    case -1 -> {
                        reader.skipName();
                        reader.skipValue();
                    }
                    case 0 -> {
                        id = nullableStringAdapter.fromJson(reader);
                        // Case index, options position and bit position match: member n clears bit
                        // n, so -2 clears bit 0 here and -129 clears bit 7 for expires_at.
                        mask &= -2;
                    }
                    case 1 -> {
                        trackPlays = nullableListOfPlayerHttpReqAdapter.fromJson(reader);
                        mask &= -3;
                    }
                    case 2 -> {
                        trackPlayErrors = nullableListOfPlayerHttpReqAdapter.fromJson(reader);
                        mask &= -5;
                    }
                    case 3 -> {
                        campaignId = nullableStringAdapter.fromJson(reader);
                        mask &= -9;
                    }
                    case 4 -> {
                        // Read as a nullable Boolean, so JSON null clears the bit and the ad holds
                        // null rather than the default.
                        trackPlayOnStart = nullableBooleanAdapter.fromJson(reader);
                        mask &= -17;
                    }
                    case 5 -> {
                        creative = nullablePlayerCreativeAdapter.fromJson(reader);
                        mask &= -33;
                    }
                    case 6 -> {
                        playExpectedAt = nullableStringAdapter.fromJson(reader);
                        mask &= -65;
                    }
                    case 7 -> {
                        expiresAt = nullableStringAdapter.fromJson(reader);
                        mask &= -129;
                    }
                }
            }

            reader.endObject();
            // -256 is -1 with the low eight bits cleared, meaning every member appeared; a body
            // with only id and creative leaves mask at -1 & -2 & -33 = -34, so the reflective
            // constructor fills in defaults for the six bits still set.
            if (mask == -256) {
                return new PlayerAd(id, trackPlays, trackPlayErrors, campaignId, trackPlayOnStart, creative, playExpectedAt, expiresAt);
            } else {
                Constructor constructor = this.constructorRef;
                if (constructor == null) {
                    // The parameter list must match the declared constructor exactly: the eight
                    // member types, then the primitive int mask and the marker type.
                    constructor = PlayerAd.class.getDeclaredConstructor(String.class, List.class, List.class, String.class, Boolean.class, PlayerCreative.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }

                // The trailing null is passed for the marker parameter.
                Object instance = constructor.newInstance(id, trackPlays, trackPlayErrors, campaignId, trackPlayOnStart, creative, playExpectedAt, expiresAt, mask, null);
                Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
                return (PlayerAd) instance;
            }
        } catch (Throwable throwable) {
            // Reflection errors (missing constructor, failed invocation) and reader errors leave
            // through rethrow without wrapping.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws java.io.IOException {
        PlayerAd ad = (PlayerAd) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null ad is rejected; callers that need JSON null must wrap this adapter with nullSafe.
        if (ad == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("id");
            nullableStringAdapter.toJson(writer, ad.id);
            writer.name("track_plays");
            nullableListOfPlayerHttpReqAdapter.toJson(writer, ad.trackPlays);
            writer.name("track_play_errors");
            nullableListOfPlayerHttpReqAdapter.toJson(writer, ad.trackPlayErrors);
            writer.name("campaign_id");
            nullableStringAdapter.toJson(writer, ad.campaignId);
            writer.name("track_play_on_start");
            nullableBooleanAdapter.toJson(writer, ad.trackPlayOnStart);
            writer.name("creative");
            nullablePlayerCreativeAdapter.toJson(writer, ad.creative);
            writer.name("play_expected_at");
            nullableStringAdapter.toJson(writer, ad.playExpectedAt);
            writer.name("expires_at");
            nullableStringAdapter.toJson(writer, ad.expiresAt);
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter(PlayerAd)");
        return sb.toString();
    }

    public PlayerAdJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("id", "track_plays", "track_play_errors", "campaign_id", "track_play_on_start", "creative", "play_expected_at", "expires_at");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
        this.nullableListOfPlayerHttpReqAdapter = moshi.adapter(Types.newParameterizedType(List.class, PlayerHttpReq.class), EmptySet.INSTANCE, "trackPlays");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "trackPlayOnStart");
        this.nullablePlayerCreativeAdapter = moshi.adapter(PlayerCreative.class, EmptySet.INSTANCE, "creative");
    }

    // Rethrows checked reflection exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
