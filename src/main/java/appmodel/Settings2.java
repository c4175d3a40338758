/*
 * Wraps a possibly null PlayerSettings together with its raw text and a localCache flag, and
 * derives values from it at construction, filling each missing piece with a default. id falls back
 * to an empty string and timeZone to a fixed zone name. Tracked events and event limits fall back
 * to PlayerLogConfig lists, and viewport and app settings are always wrapped in objects built even
 * from null. Identity rests only on the three constructor arguments.
 */
package appmodel;

import kotlin.jvm.internal.Intrinsics;

import com.belvonor.openapi.model.PlayerSettings;
import com.belvonor.openapi.model.PlayerSettingsAppSettings;
import com.belvonor.openapi.model.PlayerSettingsViewPort;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class Settings2 {
    public final PlayerSettings dto;
    @Nullable
    public final String dtoRawValue;
    public final boolean localCache;

    @NotNull
    public final String id;

    @NotNull
    public final String timeZone;

    @NotNull
    public final List trackedEvents;

    @NotNull
    public final SettingsViewPort viewPort;

    @NotNull
    public final List eventLimits;

    @NotNull
    public final AppSettings appSettings;

    /** The download settings (free-space threshold) are part of the app settings. */
    @NotNull
    public final AppSettings downloads;

    /**
     * playerSettings may be null; every derived field then takes its default.
     */
    public Settings2(PlayerSettings playerSettings, @Nullable String dtoRawValue, boolean localCache) {
        this.dto = playerSettings;
        this.dtoRawValue = dtoRawValue;
        this.localCache = localCache;
        String value;
        List eventTypes;


        if (playerSettings==null) {
            value=null;
        }else {
            value=playerSettings.adUnitId;
        }
        if(value==null) {
            value = "";
        }
        this.id = value;


        if (playerSettings==null) {
            value=null;
        }else {
            value=playerSettings.timezone;
        }
        if(value==null) {
            value = "America/New_York";
        }
        this.timeZone = value;

        if (playerSettings==null) {
            eventTypes=null;
        }else {
            eventTypes=playerSettings.allowedEventTypes;
        }
        if(eventTypes==null) {
            // The fallback is the shared PlayerLogConfig list itself, so this field may alias a
            // static list.
            eventTypes = PlayerLogConfig.logEventTypes;
        }
        this.trackedEvents = eventTypes;
        PlayerSettingsViewPort viewPort = null;
        if (playerSettings!=null) {
            viewPort=playerSettings.viewPort;
        }
        // SettingsViewPort is built even from a null viewport, so viewPort is never null.
        this.viewPort = new SettingsViewPort(viewPort);
        List limits;

        if (playerSettings==null) {
            limits=null;
        }else {
            limits=playerSettings.eventLimits;
        }
        if(limits==null) {
            limits = PlayerLogConfig.defaultEventLimits;
        }
        this.eventLimits = limits;

        PlayerSettingsAppSettings appSettings = null;
        if (playerSettings!=null) {
            appSettings=playerSettings.appSettings;
        }
        this.appSettings = new AppSettings(appSettings);
        // downloads refers to the same AppSettings object as appSettings, not a second wrapper.
        this.downloads = this.appSettings;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Settings2)) {
            return false;
        }
        Settings2 playerSettings = (Settings2) other;
        // Derived fields are skipped; each one shown here is computed from dto alone.
        if (!Intrinsics.areEqual(this.dto, playerSettings.dto) || !Intrinsics.areEqual(this.dtoRawValue, playerSettings.dtoRawValue) || this.localCache != playerSettings.localCache) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PlayerSettings playerSettingsDto = this.dto;
        // A null dto contributes 0; otherwise it contributes its hash times 31, the same result as
        // multiplying after the null check.
        int i = (playerSettingsDto == null ? 0 : playerSettingsDto.hashCode() * 31);
        String dtoRawValue = this.dtoRawValue;
        return ((i + (dtoRawValue != null ? dtoRawValue.hashCode() : 0)) * 31) + (this.localCache ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The text starts with Settings, not Settings2.
        return "Settings(dto=" + this.dto + ", dtoRawValue=" + ((Object) this.dtoRawValue) + ", localCache=" + this.localCache + ")";
    }
}
