/*
 * Decodes a sync response and an auth body with adapters from a plain Moshi instance, and the
 * check on the adapter's toString shows the generated adapter was the one picked. One test reads a
 * full body, checks nested fields, absent keys and a skipped unknown key, then writes the object
 * back and decodes it again. The other feeds bodies of the wrong shape, an unknown enum name, and
 * a missing or null required key, and expects a JsonDataException each time.
 */
package com.belvonor.openapi.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.types.CreativeMediaType;
import app.types.DistributionMode;
import com.belvonor.model.PlayerAuth;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import org.junit.Test;

public class SyncResJsonTest {
    /**
     * One body for both campaigns: the first holds a video creative whose file gives a width but
     * no height. The second holds a throttle field, an extra unknown array, and an image creative
     * whose file has only id, url and extension.
     */
    private static final String SYNC = "{\"current_time\":\"2026-12-16T10:00:00Z\",\"settings_checksum\":\"s1\","
            + "\"settings\":{\"ad_unit_id\":\"unit-1\",\"timezone\":\"Europe/Oslo\",\"app_settings\":{\"muted\":true}},"
            + "\"campaigns\":["
            + "{\"id\":\"c1\",\"play_strategy_type\":\"ROUND_ROBIN\",\"creatives\":[{\"id\":\"v1\",\"type\":\"VIDEO\",\"duration_milli\":5000,"
            + "\"file\":{\"id\":\"f1\",\"url\":\"http://h/v1.mp4\",\"mime_type\":\"video/mp4\",\"checksum_crc32\":\"123\",\"size\":\"42\",\"width\":1920}}]},"
            + "{\"id\":\"c2\",\"play_strategy_type\":\"ALL_AT_ONCE\",\"one_play_per_seconds\":60,\"unknown\":[1,2],"
            + "\"creatives\":[{\"id\":\"i1\",\"type\":\"IMAGE\",\"file\":{\"id\":\"f2\",\"url\":\"http://h/i1.zip\",\"extension\":\"zip\"}}]}]}";

    private final Moshi moshi = new Moshi.Builder().build();

    @Test
    public void syncResponseDecodesThroughGeneratedAdaptersAndWritesBack() throws Exception {
        JsonAdapter<PlayerSyncRes> adapter = moshi.adapter(PlayerSyncRes.class);
        // The name check fails if Moshi fell back to any adapter other than the generated one for
        // this class.
        assertTrue(adapter.toString().contains("GeneratedJsonAdapter(PlayerSyncRes)"));

        PlayerSyncRes res = adapter.fromJson(SYNC);
        assertEquals("unit-1", res.settings.adUnitId);
        assertEquals(Boolean.TRUE, res.settings.appSettings.muted);
        assertEquals(2, res.campaigns.size());
        PlayerCampaign first = res.campaigns.get(0);
        assertEquals(DistributionMode.ROUND_ROBIN, first.playStrategyType);
        PlayerCreative video = first.creatives.get(0);
        assertEquals(CreativeMediaType.VIDEO, video.type);
        assertEquals("123", video.file.checksumCrc32);
        assertEquals(Integer.valueOf(1920), video.file.width);
        // The body has no height key, so the boxed field stays null rather than 0.
        assertNull(video.file.height);
        PlayerCampaign second = res.campaigns.get(1);
        assertEquals(Integer.valueOf(60), second.onePlayPerSeconds);
        assertEquals("zip", second.creatives.get(0).file.extension);
        // a key left out takes the model's default, an unknown key is skipped
        assertNull(second.weekSchedule);

        // Round trip: the written JSON must decode to an equal object, so the models' equals has
        // to compare by value, not by identity.
        PlayerSyncRes again = adapter.fromJson(adapter.toJson(res));
        assertEquals(res, again);
    }

    @Test
    public void malformedBodiesAreRefused() {
        JsonAdapter<PlayerSyncRes> adapter = moshi.adapter(PlayerSyncRes.class);
        // A string where a list is expected is refused rather than read as an empty list.
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"campaigns\":\"not a list\"}"));
        // An enum name the model does not know is an error, not a null type.
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"campaigns\":[{\"type\":\"NO_SUCH_TYPE\"}]}"));
        JsonAdapter<PlayerAuth> auth = moshi.adapter(PlayerAuth.class);
        // Leaving out device_token fails, and the message must name the JSON key, not the field.
        JsonDataException missing = assertThrows(JsonDataException.class, () -> auth.fromJson("{\"auth_token\":\"a\"}"));
        assertTrue(missing.getMessage(), missing.getMessage().contains("device_token"));
        // An explicit null for a required key is refused as well.
        assertThrows(JsonDataException.class, () -> auth.fromJson("{\"auth_token\":null,\"device_token\":\"d\"}"));
    }
}
