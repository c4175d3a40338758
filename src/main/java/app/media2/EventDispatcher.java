/*
 * Builds media load event payloads and hands them to every registered listener through that
 * listener's own handler. Each notify method converts its microsecond times to milliseconds and
 * packs them into a MediaLoadData. It wraps that, with any load info, in an action object that is
 * given this dispatcher, then passes the action to dispatchToListeners. Because each action holds
 * this dispatcher, it can reach the window index and period id stored here.
 */
package app.media2;

import app.dispatch.ListenerMessage;

import app.source.AppManager;
import app.source.LoadErrorAction;
import app.source.LoadEventAction;
import app.source.ListenerHolder;
import app.source.MediaLoadData;
import app.source.MediaPeriodId;
import app.source.UpstreamDiscardedAction;

import app.playback.metrics.LoadStartedAction;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.media.common.Format;

import app.platform.AppUtil;
import app.platform.ListenerAction;

public final class EventDispatcher {
    /**
     * Each holder pairs a listener with its handler. The list is copy-on-write, so a dispatch loop
     * walks a snapshot even if holders are added or removed meanwhile.
     */
    public final CopyOnWriteArrayList listeners;
    public final MediaPeriodId mediaPeriodId;
    public final int windowIndex;

    public EventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, MediaPeriodId mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    /**
     * Posts one message per holder to that holder's handler instead of calling the listener
     * directly. With an empty list nothing is posted.
     */
    public void dispatchToListeners(ListenerAction action) {
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            ListenerHolder holder = (ListenerHolder)iterator.next();
            Object listener = holder.listener;
            ListenerMessage message = new ListenerMessage(10, action, listener);
            AppUtil.postOnHandler(holder.handler, message);
        }

    }

    /**
     * Identical to notifyLoadCompleted except that it passes 1 as the action's last argument
     * instead of 0.
     */
    public void notifyLoadCanceled(AppManager loadInfo, int dataType, int trackType, Format format, int selectionReason, Object data, long startTimeUs, long endTimeUs) {
        // Start and end times come in as microseconds and are converted to milliseconds before any
        // listener sees them.
        MediaLoadData loadData = new MediaLoadData(dataType, trackType, format, selectionReason, data, AppUtil.microsToMillis(startTimeUs), AppUtil.microsToMillis(endTimeUs));
        LoadEventAction action = new LoadEventAction(this, loadInfo, loadData, 1);
        this.dispatchToListeners(action);
    }

    public void notifyLoadCompleted(AppManager loadInfo, int dataType, int trackType, Format format, int selectionReason, Object data, long startTimeUs, long endTimeUs) {
        MediaLoadData loadData = new MediaLoadData(dataType, trackType, format, selectionReason, data, AppUtil.microsToMillis(startTimeUs), AppUtil.microsToMillis(endTimeUs));
        LoadEventAction action = new LoadEventAction(this, loadInfo, loadData, 0);
        this.dispatchToListeners(action);
    }

    /**
     * Error reports also carry the IOException and the wasCanceled flag next to the usual load
     * data.
     */
    public void notifyLoadError(AppManager loadInfo, int dataType, int trackType, Format format, int selectionReason, Object data, long startTimeUs, long endTimeUs, IOException error, boolean wasCanceled) {
        MediaLoadData loadData = new MediaLoadData(dataType, trackType, format, selectionReason, data, AppUtil.microsToMillis(startTimeUs), AppUtil.microsToMillis(endTimeUs));
        LoadErrorAction action = new LoadErrorAction(this, loadInfo, loadData, error, wasCanceled);
        this.dispatchToListeners(action);
    }

    public void notifyLoadStarted(int trackType, Format format, int selectionReason, Object data, long mediaTimeUs) {
        // Only one media time is given, so the end slot gets the constant -9223372036854775807
        // (Long.MIN_VALUE + 1) rather than a converted time. The data type is fixed at 1.
        MediaLoadData loadData = new MediaLoadData(1, trackType, format, selectionReason, data, AppUtil.microsToMillis(mediaTimeUs), -9223372036854775807L);
        LoadStartedAction action = new LoadStartedAction(this, loadData);
        this.dispatchToListeners(action);
    }

    public void notifyUpstreamDiscarded(AppManager loadInfo, int dataType, int trackType, Format format, int selectionReason, Object data, long startTimeUs, long endTimeUs, int count) {
        MediaLoadData loadData = new MediaLoadData(dataType, trackType, format, selectionReason, data, AppUtil.microsToMillis(startTimeUs), AppUtil.microsToMillis(endTimeUs));
        // The count is passed unchanged to the action.
        UpstreamDiscardedAction action = new UpstreamDiscardedAction(this, loadInfo, loadData, count);
        this.dispatchToListeners(action);
    }
}
