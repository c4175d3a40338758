/*
 * Holds two shared default lists. Settings2 falls back to them when allowedEventTypes or
 * eventLimits are missing from the player settings.
 */
package appmodel;

import app.types.LogCategory;

import kotlin.collections.CollectionsKt;

import com.belvonor.openapi.model.PlayerSettingsEventLimits;

import java.util.List;

public abstract class PlayerLogConfig {

    /**
     * Eight categories tracked by default; this one list instance is handed to every Settings2
     * that lacks its own.
     */
    public static final List logEventTypes = CollectionsKt.listOf(new LogCategory[]{LogCategory.APP_LOG_ERROR, LogCategory.APP_LOG_CRITICAL, LogCategory.HTML_LOG_ERROR, LogCategory.HTML_LOG_CRITICAL, LogCategory.CREATIVES_STATES, LogCategory.TRACK_PLAY, LogCategory.TRACK_PLAY_ERROR, LogCategory.REQUEST_ERROR});
    /**
     * One limit entry per trace, info, error and critical category for both app and HTML logs.
     * Each entry has the same two numbers and null for the remaining three arguments.
     */
    public static final List defaultEventLimits = CollectionsKt.listOf(new PlayerSettingsEventLimits[]{new PlayerSettingsEventLimits(LogCategory.APP_LOG_TRACE, 10000, 30720, null, null, null), new PlayerSettingsEventLimits(LogCategory.APP_LOG_INFO, 10000, 30720, null, null, null), new PlayerSettingsEventLimits(LogCategory.APP_LOG_ERROR, 10000, 30720, null, null, null), new PlayerSettingsEventLimits(LogCategory.APP_LOG_CRITICAL, 10000, 30720, null, null, null), new PlayerSettingsEventLimits(LogCategory.HTML_LOG_TRACE, 10000, 30720, null, null, null), new PlayerSettingsEventLimits(LogCategory.HTML_LOG_INFO, 10000, 30720, null, null, null), new PlayerSettingsEventLimits(LogCategory.HTML_LOG_ERROR, 10000, 30720, null, null, null), new PlayerSettingsEventLimits(LogCategory.HTML_LOG_CRITICAL, 10000, 30720, null, null, null)});
}
