/*
 * Flattens a possibly-null settings DTO into final fields, each read from one DTO property with a
 * fallback when the DTO or the property is null. Second-based intervals are converted to
 * milliseconds, most with a nonzero default and one with none. The alias fields at the end copy
 * already-computed values under a second set of names. Equality and hashing depend only on the
 * DTO, since every other field is derived from it once in the constructor.
 */
package appmodel;

import com.belvonor.openapi.model.PlayerSettingsAppSettings;
import com.belvonor.openapi.model.PlayerSettingsAppSettingsReboot;
import com.belvonor.openapi.model.PlayerSettingsAppSettingsScreenBrightness;
import com.belvonor.openapi.model.PlayerSettingsAppSettingsStaticOverlay;
import com.belvonor.openapi.model.PlayerSettingsAppSettingsSyncSystemTime;
import com.belvonor.openapi.model.PlayerSettingsAppSettingsTurnOnTV;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AppSettings {

    /**
     * Fallbacks for missing DTO values; the three interval ones are seconds later multiplied by
     * 1000, CONTENT_TIME_SLOT_FALLBACK is already milliseconds, and LOG_LEVEL_FALLBACK is used
     * unscaled.
     */
    private static final int SYNC_INTERVAL_FALLBACK = 5;
    private static final int RECONNECT_INTERVAL_FALLBACK = 1;
    private static final int CONTENT_TIME_SLOT_FALLBACK = 8_000;
    private static final int HEARTBEAT_INTERVAL_FALLBACK = 10;
    private static final int LOG_LEVEL_FALLBACK = 10;

    /**
     * Kept as given, possibly null; it is the only input to equals and hashCode.
     */
    public final PlayerSettingsAppSettings dto;

    public final boolean autoStartEnabled;

    public final String startUrl;

    public final int startDelaySeconds;

    public final boolean syncEnabled;

    public final boolean rebootEnabled;

    public final boolean screenBrightnessEnabled;

    public final boolean staticOverlayEnabled;

    public final boolean turnOnTvEnabled;

    public final int heartbeatIntervalMillis;

    public final int retryIntervalMillis;

    public final int syncIntervalMillis;

    public final int reconnectIntervalMillis;

    public final int timeoutMillis;

    public final boolean kioskModeEnabled;

    public final int logLevel;

    public final boolean autoUpdateEnabled;

    public final boolean wifiEnabled;

    public final boolean debugEnabled;

    public final boolean networkEnabled;

    public final AppSettingsWebView webView;

    public final PlayerSettingsAppSettingsScreenBrightness screenBrightness;

    public final PlayerSettingsAppSettingsReboot reboot;

    public final List schedules;

    public final PlayerSettingsAppSettingsTurnOnTV turnOnTv;

    public final PlayerSettingsAppSettingsStaticOverlay staticOverlay;

    public final PlayerSettingsAppSettingsSyncSystemTime syncSystemTime;

    /** [check_ssl]: whether the HTTP clients check TLS certificates (the same value as screenBrightnessEnabled). */
    public final boolean useSandbox;

    // The names other callers read fields above by (the JSON keys in brackets).
    /** [check_ssl], as the settings applier reads it (useSandbox). */
    public final boolean truncationEnabled;
    /** [acquire_locks]: keep the box awake (turnOnTvEnabled). */
    public final boolean keepAwake;
    /** [sync_system_time] (syncSystemTime). */
    public final PlayerSettingsAppSettingsSyncSystemTime syncSystemTimeEnabled;
    /** [android_app_url]: the APK of the self-update (startUrl). */
    public final String targetUrl;
    /** [free_space_threshold]: the percent of storage downloads leave free (logLevel). */
    public final int minFreeSpacePercent;
    /** [block_hdmi_key_source]: the root screen ignores keys from the HDMI source (staticOverlayEnabled). */
    public final boolean blockKeySource;

    // region Constructors

    public AppSettings(PlayerSettingsAppSettings dto) {
        this.dto = dto;

        if (dto != null) {
            Boolean debugMode = dto.debugMode;
        }

        // Each boolean takes the DTO property named on its right, so field and property names
        // differ; a null DTO or property gives false.
        autoStartEnabled = dto != null && dto.autoUpdateEnabled != null
                ? dto.autoUpdateEnabled
                : false;

        startUrl = dto != null && dto.androidAppUrl != null ? dto.androidAppUrl : "";

        startDelaySeconds = dto != null
                && dto.androidAppTargetVerCode != null
                ? dto.androidAppTargetVerCode : 0;

        syncEnabled = dto != null && dto.ignoreNoHdmiState != null
                ? dto.ignoreNoHdmiState
                : false;

        rebootEnabled = dto != null && dto.enableHdmiCec != null
                ? dto.enableHdmiCec
                : false;

        screenBrightnessEnabled = dto != null && dto.checkSsl != null
                ? dto.checkSsl
                : false;

        staticOverlayEnabled = dto != null && dto.blockHdmiKeySource != null
                ? dto.blockHdmiKeySource
                : false;

        turnOnTvEnabled = dto != null && dto.acquireLocks != null
                ? dto.acquireLocks
                : false;

        // Zero or missing second values fall back to defaults before conversion to millis
        Integer heartbeatInterval;
        {
            // A zero is turned into null so it also takes the fallback: 0 or null gives 10 s, i.e.
            // 10000 ms, and 30 gives 30000. Values above 2147483 seconds overflow int when
            // multiplied.
            heartbeatInterval = dto != null ? dto.creativePrepareTimeoutSec : null;
            if (heartbeatInterval != null) {
                heartbeatInterval = heartbeatInterval == 0 ? null : heartbeatInterval;
            }

            if (heartbeatInterval == null) {
                heartbeatInterval = HEARTBEAT_INTERVAL_FALLBACK;
            }

            this.heartbeatIntervalMillis = heartbeatInterval * 1000;
        }

        Integer retryInterval;
        {
            retryInterval = dto != null ? dto.creativePlayingTimeoutSec : null;
            if (retryInterval != null) {
                retryInterval = retryInterval == 0 ? null : retryInterval;
            }

            // Unlike the other intervals there is no fallback, so 0 or null yields 0 ms and 5
            // yields 5000.
            this.retryIntervalMillis = (retryInterval != null ? retryInterval : 0) * 1000;
        }

        Integer syncInterval;
        {
            // Same zero-to-fallback rule with 5 s, so 0 gives 5000 ms.
            syncInterval = dto != null ? dto.creativeFirstVideoFrameRenderTimeoutSec : null;
            if (syncInterval != null) {
                syncInterval = syncInterval == 0 ? null : syncInterval;
            }

            if (syncInterval == null) {
                syncInterval = SYNC_INTERVAL_FALLBACK;
            }

            this.syncIntervalMillis = syncInterval * 1000;
        }

        Integer reconnectInterval;
        {
            // Same rule with 1 s, so null gives 1000 ms.
            reconnectInterval = dto != null ? dto.creativePlayDelayWarnSec : null;
            if (reconnectInterval != null) {
                reconnectInterval = reconnectInterval == 0 ? null : reconnectInterval;
            }

            if (reconnectInterval == null) {
                reconnectInterval = RECONNECT_INTERVAL_FALLBACK;
            }

            this.reconnectIntervalMillis = reconnectInterval * 1000;
        }

        {
            Integer contentTimeSlotMilli = dto != null ? dto.contentTimeSlotMilli : null;

            // Already in milliseconds, so no scaling; zero or negative values fall back to 8000.
            timeoutMillis = contentTimeSlotMilli != null && contentTimeSlotMilli > 0
                    ? contentTimeSlotMilli
                    : CONTENT_TIME_SLOT_FALLBACK;
        }

        kioskModeEnabled = dto != null && dto.autoTurnOnWifi != null
                ? dto.autoTurnOnWifi
                : false;

        {
            // No zero check here: a threshold of 0 is kept, and only null falls back to 10.
            logLevel = (dto != null && dto.freeSpaceThreshold != null
                    ? dto.freeSpaceThreshold
                    : LOG_LEVEL_FALLBACK);
        }

        autoUpdateEnabled = dto != null && dto.clearDownloadsCache != null
                ? dto.clearDownloadsCache
                : false;

        // This field and networkEnabled default to true when missing, unlike the other booleans.
        wifiEnabled = dto != null && dto.muted != null
                ? dto.muted
                : true;

        this.debugEnabled = dto != null && dto.kioskModeOn != null
                ? dto.kioskModeOn
                : false;

        networkEnabled = dto != null && dto.triggerVideoEndedOnPlayTimeElapsed != null
                ? dto.triggerVideoEndedOnPlayTimeElapsed
                : true;

        // Always built, even for a null DTO, so webView is never null; the nested class applies
        // its own defaults.
        webView = new AppSettingsWebView(dto != null ? dto.webView : null);

        // The nested DTO objects below are stored as they are and are null whenever the DTO or the
        // property is null; schedules holds wifiNetworks as a raw List.
        screenBrightness = dto != null ? dto.screenBrightness : null;

        reboot = dto != null ? dto.reboot : null;

        schedules = dto != null ? dto.wifiNetworks : null;

        turnOnTv = dto != null ? dto.turnOnTv : null;

        staticOverlay = dto != null ? dto.staticOverlay : null;

        syncSystemTime = dto != null ? dto.syncSystemTime : null;

        // The aliases must follow the assignments they copy, because Java rejects reading a final
        // field before it is assigned; truncationEnabled copies useSandbox, so useSandbox comes
        // first.
        useSandbox = screenBrightnessEnabled;
        truncationEnabled = useSandbox;
        keepAwake = turnOnTvEnabled;
        syncSystemTimeEnabled = syncSystemTime;
        targetUrl = startUrl;
        minFreeSpacePercent = logLevel;
        blockKeySource = staticOverlayEnabled;
    }

    // endregion Constructors

    // region Methods

    /** {@inheritDoc} */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof AppSettings)) {
            return false;
        }

        AppSettings that = (AppSettings) o;

        // Two settings objects are equal when their DTOs are equal or both null.
        return Intrinsics.areEqual(this.dto, that.dto);
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        return dto == null ? 0 : dto.hashCode();
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return "AppSettings("
                + "dto=" + dto
                + ")";
    }

    // endregion Methods
}
