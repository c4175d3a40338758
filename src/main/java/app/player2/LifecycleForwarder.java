/*
 * Lifecycle observer shared by two owners, chosen by kind. For the player page view model, resume
 * starts the players and launches the playback sync coroutine, pause stops the players and cancels
 * that coroutine, and the other events do nothing. For the application, start, resume, pause, stop
 * and destroy are logged. Application resume also stops the app manager's resume job, and pause,
 * when the user is logged in, replaces that job with a new one on the IO dispatcher. onCreate does
 * nothing for either owner.
 */
package app.player2;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import app.manager.AppManager;
import app.manager.AppResumeJob;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.collections.MapsKt;

import com.belvonor.BelvoNorApp;
import com.belvonor.openapi.model.PlayerEventLog;

import kotlin.Pair;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;

import app.util.DeviceInfo;

import java.util.LinkedHashMap;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;
import kotlin.coroutines.EmptyCoroutineContext;
import java.util.Map;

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
                // The job is stored so onPause can cancel it. Because it runs in the view model
                // scope, it also ends when the view model is cleared.
                playerViewModel.playbackSyncJob = BuildersKt.launch(ViewModelKt.getViewModelScope(playerViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> SyncStateJobKt.syncStateJob(playerViewModel, c));
                return;
            }
            default: {
                BelvoNorApp app = (BelvoNorApp) this.target;
                BelvoNorApp.logAppEvent(app, "onResume");
                // Stopping here means a resume job started at pause runs only until the next
                // resume.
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
                Job job = playerViewModel.playbackSyncJob;
                if (job != null) {
                    // cancel(null) cancels the job without a specific cause.
                    job.cancel(null);
                }
                // Clearing the field makes a later pause with no new job skip the cancel.
                playerViewModel.playbackSyncJob = null;
                return;
            }
            default: {
                BelvoNorApp app = (BelvoNorApp) this.target;
                BelvoNorApp.logAppEvent(app, "onPause");
                AppManager appManagerImpl = app.getAppManager();
                // A pause while logged out starts nothing and leaves resumeJob as it was.
                if (appManagerImpl.authState.isLoggedIn()) {
                    // Stops any earlier job before its reference is overwritten below.
                    appManagerImpl.stopResumeJob();
                    Map ioContext = MapsKt.emptyMap();
                    Pair tag = new Pair("tag", "AppManagerImpl");
                    String tid = DeviceInfo.threadId();
                    Pair threadId = new Pair("tid", tid);
                    String threadName = Thread.currentThread().getName();
                    // Merging with an empty map leaves the entry with just the tag, thread id and
                    // thread name.
                    Map fields = MapsKt.plus(MapsKt.mapOf(tag, threadId, new Pair("tn", threadName)), ioContext);
                    appManagerImpl.eventLogger.log(new PlayerEventLog("start appResume job", fields));
                    CoroutineDispatcher io = Dispatchers.getIO();
                    // With a SupervisorJob as parent, a failing child does not cancel the scope.
                    // The scope is built fresh for this job and is not tied to either owner's
                    // lifecycle.
                    CompletableJob supervisor = SupervisorKt.SupervisorJob(null);
                    appManagerImpl.resumeJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(io.plus(supervisor)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new AppResumeJob(appManagerImpl).invoke(c));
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
