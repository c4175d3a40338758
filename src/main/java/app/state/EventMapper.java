/*
 * A callback with two behaviours chosen by mode. Mode 0 takes a back-stack entry and sets a shared
 * boolean ref to true. It then has the SlotResult add the entry under the given destination and
 * Bundle with an empty list of restored entries, and returns Unit. Any other mode turns a
 * PlayerEvent into a record of its type value and JSON, paired with true. If that fails, it stores
 * a serialized error event about the failure instead; if even that fails, it stores a fixed
 * critical record. Both fallbacks are paired with false.
 */
package app.state;

import app.nav.NavDestination;
import app.nav.StackEntry;

import app.types.LogCategory;

import app.dns.JsonHolder;

import app.types.KeyValue;
import app.types.Unit;

import app.collections.EmptyList;
import app.collections.MapUtils;

import com.belvonor.openapi.model.PlayerAppState;
import com.belvonor.openapi.model.PlayerEvent;
import com.belvonor.openapi.model.PlayerEventLog;

import app.log.AppLog;

import app.functions.ValueCallback;

import app.util.BooleanRef;
import app.util.ObjectRef;

import app.json.adapter.SerializerAdapter;

import app.json.util.FileEntityManifest2;

import app.db.EventRecord;

import android.os.Bundle;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class EventMapper implements ValueCallback {
    /**
     * The fields are untyped because each mode casts them differently. In mode 0, payload is a
     * BooleanRef, state a SlotResult, extra a NavDestination and sessionInfo a Bundle. Otherwise
     * payload is the session id, state a PlayerAppState, extra an ObjectRef holding an id, and
     * sessionInfo a LogCategory.
     */
    public final Serializable payload;
    public final Object state;
    public final Object extra;
    public final Object sessionInfo;
    public final int mode;

    public EventMapper(Serializable payload, Object state, Object extra, Object sessionInfo, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.state = state;
        this.extra = extra;
        this.sessionInfo = sessionInfo;
    }

    @java.lang.Override
    public final Object invoke(Object p0) {
        Object sessionInfo = this.sessionInfo;
        Object extra = this.extra;
        Object state = this.state;
        Serializable payload = this.payload;
        switch (mode) {
            case 0:
                {
                    StackEntry entry = (StackEntry) p0;
                    ((BooleanRef) payload).element = true;
                    EmptyList restoredEntries = EmptyList.INSTANCE;
                    ((SlotResult) state).addEntryToBackStack((NavDestination) extra, (Bundle) sessionInfo, entry, restoredEntries);
                    return Unit.INSTANCE;
                }

            default:
                {
                    String sessionId = (String) payload;
                    PlayerAppState appState = (PlayerAppState) state;
                    ObjectRef idRef = (ObjectRef) extra;
                    LogCategory eventType = (LogCategory) sessionInfo;
                    PlayerEvent event = (PlayerEvent) p0;
                    LogCategory category = event.type;
                    String noType = null;
                    KeyValue result;
                    try {
                        SerializerAdapter adapter = JsonHolder.get().adapter(PlayerEvent.class, FileEntityManifest2.EMPTY, null);
                        // An event with no type is stored with a null type value rather than
                        // failing.
                        String typeValue = category != null ? category.getValue() : noType;
                        String json = adapter.toJson(event);
                        EventRecord record = new EventRecord(0L, typeValue, json);
                        Boolean converted = Boolean.TRUE;
                        // True marks that the original event itself was converted.
                        result = new KeyValue(record, converted);
                    } catch (Throwable e) {
                        // Throwable is caught, so any failure while getting the adapter or
                        // serializing, including an Error, ends up here.
                        AppLog.INSTANCE.error(e, "Convert event to db struct failed for event type " + category);
                        String message = e.getMessage();
                        try {
                            String uuid = UUID.randomUUID().toString();
                            Locale locale = Locale.US;
                            // Upper-cased with a fixed locale, so the id does not depend on the
                            // device's default locale.
                            String eventId = uuid.toUpperCase(locale);
                            LogCategory errorType = LogCategory.APP_LOG_ERROR;
                            String id = (String) idRef.element;
                            String typeName = String.valueOf(eventType);
                            KeyValue typeEntry = new KeyValue("event_type", typeName);
                            String messageText = String.valueOf(message);
                            // The details hold the original event type and the error message as
                            // text. String.valueOf turns a null message into the text "null".
                            Map details = MapUtils.mapOf(typeEntry, new KeyValue("error_msg", messageText));
                            KeyValue tagEntry = new KeyValue("tag", "EventManagerImpl");
                            // The thread id and name record which thread the conversion failed on.
                            String threadId = String.valueOf(Thread.currentThread().getId());
                            KeyValue threadIdEntry = new KeyValue("tid", threadId);
                            String threadName = Thread.currentThread().getName();
                            LinkedHashMap fields = MapUtils.plus(MapUtils.mapOf(tagEntry, threadIdEntry, new KeyValue("tn", threadName)), details);
                            PlayerEventLog log = new PlayerEventLog("Convert event to db struct failed", fields);
                            // Only the id, type, session id, app state, the id read from idRef and
                            // the log are filled in; the other object arguments are null.
                            PlayerEvent errorEvent = new PlayerEvent(eventId, null, errorType, sessionId, appState, id, log, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, 4194178,
                                    null);
                            SerializerAdapter errorAdapter = JsonHolder.get().adapter(PlayerEvent.class, FileEntityManifest2.EMPTY, null);
                            LogCategory errorCategory = errorEvent.type;
                            String errorTypeValue = errorCategory != null ? errorCategory.getValue() : null;
                            String errorJson = errorAdapter.toJson(errorEvent);
                            EventRecord record = new EventRecord(0L, errorTypeValue, errorJson);
                            // False tells the caller that the stored record stands in for the
                            // original event.
                            Boolean converted = Boolean.FALSE;
                            result = new KeyValue(record, converted);
                        } catch (Throwable e1) {
                            AppLog.INSTANCE.error(e1, "Convert err event to db struct failed");
                            String criticalType = LogCategory.APP_LOG_CRITICAL.toString();
                            EventRecord record = new EventRecord(0L, criticalType, "{\"log\":{\"msg\":\"conv event to db entity failed\"}}");
                            Boolean converted = Boolean.FALSE;
                            result = new KeyValue(record, converted);
                        }
                    }
                    // Each of the three paths assigns result before this return.
                    return result;
                }

        }
    }
}
