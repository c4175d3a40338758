/*
 * Declares what a media source handler provides: setup with a looper and a session id, prepare and
 * release, a session and a loader per format, and a track type for a format. It also holds one
 * shared config constant.
 */
package app.media2;

import app.dispatch.MediaConfig;

import app.media.MultiRoleAdapter;
import app.playback.metrics.SessionIdHolder;

import android.os.Looper;

import app.media.common.Format;

public interface MediaSourceHandler {
    MediaConfig DEFAULT_CONFIG = new MediaConfig(8);

    NoOpHandler createSession(EventDispatcher session, Format format);

    MultiRoleAdapter createLoader(EventDispatcher session, Format format);

    void prepare();

    void release();

    void setup(Looper looper, SessionIdHolder sessionId);

    int getTrackType(Format format);
}
