/*
 * Holds one untyped object, expected to be a ViewStructure when setClassName is used, and forwards
 * a class-name change to it only on API 23 and above. getHandler checks a media item's local
 * configuration and returns the shared default config.
 */
package app.media2;

import app.input.PlayerStateListener;
import app.view.ViewStructureHelper;
import android.os.Build;
import android.view.ViewStructure;
import java.util.HashMap;
import java.util.Objects;
import app.connection.ConnectionEvent;
import app.media.common.MediaItem;
import app.exec.ShellExec;

public final class ViewStructureWrapper {
    public Object wrapped;

    public ViewStructureWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    // Always ends in a NullPointerException.
    public static ShellExec fromEvent(ConnectionEvent event) {
        new PlayerStateListener(4);
        new HashMap<>();
        throw null;
    }

    public MediaSourceHandler getHandler(MediaItem mediaItem) {
        // Throws NullPointerException when localConfiguration is null; otherwise the item plays no
        // part in the result.
        Objects.requireNonNull(mediaItem.localConfiguration);
        Objects.requireNonNull(mediaItem.localConfiguration);
        return MediaSourceHandler.DEFAULT_CONFIG;
    }

    public void setClassName(String className) {
        if (Build.VERSION.SDK_INT >= 23) {
            ViewStructureHelper.setClassName((ViewStructure) wrapped, className);
        }
    }

    public ViewStructureWrapper() {
        wrapped = new Object();
    }
}
