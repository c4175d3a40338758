/*
 * Turns each permission-screen event into one info log entry sent to the EventManagerImpl given at
 * construction. onEvent picks a message by the event's subtype and merges base metadata (tag
 * GrantPermissionsViewModel, the thread id from DeviceInfo and the current thread's name) with
 * fields taken from the event: a map of permission states for the skip and grant clicks, a
 * permission name for the click and alert events, and the name plus granted flag on resume.
 * Logging happens on the calling thread, so tn names whichever thread delivered the event.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

import app.manager.EventManagerImpl;
import app.util.DeviceInfo;

import com.belvonor.openapi.model.PlayerEventLog;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class EventsViewModel extends ViewModel {

	public final EventManagerImpl events;

	public EventsViewModel(EventManagerImpl events) {
		super();
		Intrinsics.checkNotNullParameter(events, "events");

		this.events = events;
	}

	/**
	 * The permissions screen's events (EventDispatcher's case 3 once): each is logged with the
	 * permissions it concerns.
	 */
    public final Unit onEvent(PermissionEvent p_1) {
        Map eventProperties = MapsKt.emptyMap();
        Unit unit = Unit.INSTANCE;
        Object receiver = this;
        PermissionEvent permissionEvent = (PermissionEvent)p_1;
        Intrinsics.checkNotNullParameter(permissionEvent, "p0");
        EventsViewModel viewModel = (EventsViewModel)receiver;
        viewModel.getClass();
        boolean isSkipClick = permissionEvent instanceof SkipClick;
        EventManagerImpl events = viewModel.events;
        // Subtypes are tested in a fixed order, and the first instanceof match decides the
        // message.
        if (isSkipClick) {
          // The values of the event's permissions map are read as Pair elements: each pair's first
          // value becomes a key, and its Boolean second value is stored as the text true or false;
          // a non-Boolean second value would throw ClassCastException.
          Iterable permissionStates = (Iterable)((SkipClick)permissionEvent).permissions.values();
          // Kotlin's mapCapacity turns the expected count into a capacity that avoids rehashing,
          // and the result is raised to at least 16; for 3 permissions mapCapacity gives 5 (3 /
          // 0.75 + 1), which becomes 16, while 30 gives 41. An iterable that is not a Collection
          // counts as 10.
          int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(permissionStates, 10));
          int initialCapacity = capacity >= 16 ? capacity : 16;
          Map eventProps = new LinkedHashMap<>(initialCapacity);
          // LinkedHashMap keeps the order of the pairs; if two pairs share a first value, the
          // later state wins.
          for (Pair pair : (Iterable<Pair>)permissionStates) {
            eventProps.put(pair.getFirst(), String.valueOf(((Boolean)pair.getSecond()).booleanValue()));
          }
          Pair tagPair = new Pair("tag", "GrantPermissionsViewModel");
          String threadId = DeviceInfo.threadId();
          Pair threadIdPair = new Pair("tid", threadId);
          String threadName = Thread.currentThread().getName();
          // Event fields sit on the right of plus, so an event key equal to tag, tid or tn would
          // replace the base value.
          Map logMeta = MapsKt.plus(MapsKt.mapOf(tagPair, threadIdPair, new Pair("tn", threadName)), eventProps);
          events.logInfo(new PlayerEventLog("Grant permissions - skip button clicked", logMeta));
        } else if (permissionEvent instanceof GrantPermissionsClick) {
          Iterable permissionStates = (Iterable)((GrantPermissionsClick)permissionEvent).permissions.values();
          int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(permissionStates, 10));
          int initialCapacity = capacity >= 16 ? capacity : 16;
          Map eventProps = new LinkedHashMap<>(initialCapacity);
          for (Pair pair : (Iterable<Pair>)permissionStates) {
            eventProps.put(pair.getFirst(), String.valueOf(((Boolean)pair.getSecond()).booleanValue()));
          }
          Pair tagPair = new Pair("tag", "GrantPermissionsViewModel");
          String threadId = DeviceInfo.threadId();
          Pair threadIdPair = new Pair("tid", threadId);
          String threadName = Thread.currentThread().getName();
          Map logMeta = MapsKt.plus(MapsKt.mapOf(tagPair, threadIdPair, new Pair("tn", threadName)), eventProps);
          events.logInfo(new PlayerEventLog("Grant permissions - grant permissions button clicked", logMeta));
        } else if (permissionEvent instanceof PermissionClick) {
          String permission = ((PermissionClick)permissionEvent).permission;
          Map eventProps = MapsKt.mapOf(new Pair("permission", permission));
          Pair tagPair = new Pair("tag", "GrantPermissionsViewModel");
          String threadId = DeviceInfo.threadId();
          Pair threadIdPair = new Pair("tid", threadId);
          String threadName = Thread.currentThread().getName();
          Map logMeta = MapsKt.plus(MapsKt.mapOf(tagPair, threadIdPair, new Pair("tn", threadName)), eventProps);
          events.logInfo(new PlayerEventLog("Grant permissions - permission clicked", logMeta));
        } else if (permissionEvent instanceof PermissionAlertShown) {
          String permission = ((PermissionAlertShown)permissionEvent).permission;
          Map eventProps = MapsKt.mapOf(new Pair("permission", permission));
          Pair tagPair = new Pair("tag", "GrantPermissionsViewModel");
          String threadId = DeviceInfo.threadId();
          Pair threadIdPair = new Pair("tid", threadId);
          String threadName = Thread.currentThread().getName();
          Map logMeta = MapsKt.plus(MapsKt.mapOf(tagPair, threadIdPair, new Pair("tn", threadName)), eventProps);
          events.logInfo(new PlayerEventLog("Grant permissions - permission alert shown", logMeta));
        } else if (permissionEvent instanceof PermissionAlertDismiss) {
          String permission = ((PermissionAlertDismiss)permissionEvent).permission;
          Map eventProps = MapsKt.mapOf(new Pair("permission", permission));
          Pair tagPair = new Pair("tag", "GrantPermissionsViewModel");
          String threadId = DeviceInfo.threadId();
          Pair threadIdPair = new Pair("tid", threadId);
          String threadName = Thread.currentThread().getName();
          Map logMeta = MapsKt.plus(MapsKt.mapOf(tagPair, threadIdPair, new Pair("tn", threadName)), eventProps);
          events.logInfo(new PlayerEventLog("Grant permissions - permission alert dismissed", logMeta));
        } else if (permissionEvent instanceof PermissionAlertOpenSettings) {
          String permission = ((PermissionAlertOpenSettings)permissionEvent).permission;
          Map eventProps = MapsKt.mapOf(new Pair("permission", permission));
          Pair tagPair = new Pair("tag", "GrantPermissionsViewModel");
          String threadId = DeviceInfo.threadId();
          Pair threadIdPair = new Pair("tid", threadId);
          String threadName = Thread.currentThread().getName();
          Map logMeta = MapsKt.plus(MapsKt.mapOf(tagPair, threadIdPair, new Pair("tn", threadName)), eventProps);
          events.logInfo(new PlayerEventLog("Grant permissions - permission alert clicked open settings", logMeta));
        } else if (permissionEvent instanceof PermissionAlertCancel) {
          String permission = ((PermissionAlertCancel)permissionEvent).permission;
          Map eventProps = MapsKt.mapOf(new Pair("permission", permission));
          Pair tagPair = new Pair("tag", "GrantPermissionsViewModel");
          String threadId = DeviceInfo.threadId();
          Pair threadIdPair = new Pair("tid", threadId);
          String threadName = Thread.currentThread().getName();
          Map logMeta = MapsKt.plus(MapsKt.mapOf(tagPair, threadIdPair, new Pair("tn", threadName)), eventProps);
          events.logInfo(new PlayerEventLog("Grant permissions - permission alert cancelled", logMeta));
        } else {
          // An event of any other subtype fails with NoWhenBranchMatchedException instead of being
          // dropped silently.
          if (!(permissionEvent instanceof PermissionStateOnResume)) {
            throw new NoWhenBranchMatchedException();
          }
          PermissionStateOnResume stateOnResume = (PermissionStateOnResume)permissionEvent;
          String permission = stateOnResume.permission;
          Pair permissionPair = new Pair("permission", permission);
          // The flag is logged as the text true or false, like the states in the click branches.
          String granted = String.valueOf(stateOnResume.granted);
          Map eventProps = MapsKt.mapOf(permissionPair, new Pair("granted", granted));
          Pair tagPair = new Pair("tag", "GrantPermissionsViewModel");
          String threadId = DeviceInfo.threadId();
          Pair threadIdPair = new Pair("tid", threadId);
          String threadName = Thread.currentThread().getName();
          Map logMeta = MapsKt.plus(MapsKt.mapOf(tagPair, threadIdPair, new Pair("tn", threadName)), eventProps);
          events.logInfo(new PlayerEventLog("Grant permissions - permission state on page resume", logMeta));
        }

        // Returns Unit after any branch that does not throw.
        return unit;
    }
}
