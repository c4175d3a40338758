package app.player2;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import app.dns.ContextCombiner;
import app.manager.AppManagerImpl;
import app.manager.AppResumeJob;

import collections.IoContext;
import collections.MapUtils;

import com.belvonor.BelvoNorApp;
import com.belvonor.openapi.model.PlayerEventLog;

import core.KeyValue;

import coroutines.CancellableJob;
import coroutines.Coroutines;
import coroutines.IoDispatcher;
import coroutines.JobHandle;

import device.DeviceInfo;

import java.util.LinkedHashMap;

import scheduling.IoScheduler;

public final class LifecycleForwarder implements DefaultLifecycleObserver {
    // 0: player page view model, otherwise the application.
    public final int kind;
    public final Object target;

    public LifecycleForwarder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        switch (this.kind) {
            case 0: {
                PlayerViewModel playerViewModel = (PlayerViewModel) this.target;
                playerViewModel.startPlayers("player page resumed");
                // The job is kept so onPause can cancel it and clear the field.
                playerViewModel.playbackSyncJob = Coroutines.launch(ViewModelKt.getViewModelScope(playerViewModel), null, new SyncStateJob(playerViewModel, null), 3);
                return;
            }
            default: {
                BelvoNorApp app = (BelvoNorApp) this.target;
                BelvoNorApp.logAppEvent(app, "onResume");
                // Resuming stops the background resume job that onPause may have started.
                app.getAppManager().stopResumeJob();
                return;
            }
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        switch (this.kind) {
            case 0:
                break;
            default:
                BelvoNorApp.logAppEvent((BelvoNorApp) this.target, "onDestroy");
                break;
        }
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // No action on create for either kind.
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        switch (this.kind) {
            case 0: {
                PlayerViewModel playerViewModel = (PlayerViewModel) this.target;
                playerViewModel.stopPlayers("player page paused");
                // Cancel, then clear the field, so a second pause finds null and does nothing.
                CancellableJob job = playerViewModel.playbackSyncJob;
                if (job != null) {
                    job.cancel(null);
                }
                playerViewModel.playbackSyncJob = null;
                return;
            }
            default: {
                BelvoNorApp app = (BelvoNorApp) this.target;
                BelvoNorApp.logAppEvent(app, "onPause");
                AppManagerImpl appManagerImpl = app.getAppManager();
                // The resume job is started only when logged in. A logged-out pause only logs the
                // event.
                if (appManagerImpl.authState.isLoggedIn()) {
                    // Stop any earlier job before starting a new one, so only one resume job runs
                    // at a time.
                    appManagerImpl.stopResumeJob();
                    IoContext ioContext = IoContext.INSTANCE;
                    KeyValue tag = new KeyValue("tag", "AppManagerImpl");
                    String tid = DeviceInfo.threadId();
                    KeyValue threadId = new KeyValue("tid", tid);
                    String threadName = Thread.currentThread().getName();
                    // Log fields are tag, thread id and thread name, followed by the IoContext
                    // entries.
                    LinkedHashMap fields = MapUtils.plus(MapUtils.linkedMapOf(tag, threadId, new KeyValue("tn", threadName)), ioContext);
                    appManagerImpl.eventLogger.log(new PlayerEventLog("start appResume job", fields));
                    IoScheduler io = IoDispatcher.IO;
                    // Runs in its own IO scope under a supervisor job, not tied to the lifecycle
                    // owner. onResume calls stopResumeJob for it.
                    JobHandle supervisor = Coroutines.supervisorJob();
                    appManagerImpl.resumeJob = Coroutines.launch(Coroutines.scopeOf(ContextCombiner.combine(io, supervisor)), null, new AppResumeJob(appManagerImpl, null), 3);
                }
                return;
            }
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        switch (this.kind) {
            case 0:
                break;
            default:
                BelvoNorApp.logAppEvent((BelvoNorApp) this.target, "onStart");
                break;
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        switch (this.kind) {
            case 0:
                break;
            default:
                BelvoNorApp.logAppEvent((BelvoNorApp) this.target, "onStop");
                break;
        }
    }
}
