/*
 * Splash screen view model that publishes a SplashUIState through a read-only flow. The state
 * starts with authorized false and pending true. The constructor then sets authorized from the
 * repository's login state and launches the playback and conditional update jobs in the view model
 * scope.
 */
package app.player2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.download.PlayerRepository;
import app.manager.MigrationManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SplashViewModel extends ViewModel {
    public final PlayerRepository playerRepository;
    public final MigrationManager migrationManager;
    public final MutableStateFlow state;
    public final StateFlow uiState;

    public SplashViewModel(PlayerRepository playerRepository, MigrationManager migrationManager) {
        super();
        this.playerRepository = playerRepository;
        this.migrationManager = migrationManager;
        this.state = StateFlowKt.MutableStateFlow(new SplashUIState(false, true));
        // uiState is a read-only view of the same flow, so it sees every write made through state.
        this.uiState = FlowKt.asStateFlow(this.state);
        Object value;
        // Retry until the update is applied.
        while (!this.state.compareAndSet(value = this.state.getValue(), SplashUIState.copy((SplashUIState) value, this.playerRepository.isLoggedIn(), 2))) {
        }
        // Both jobs are launched after the initial write, so they first see authorized already
        // matching the repository.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> StartPlaybackJobKt.startPlaybackJob(this, c));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> ConditionalUpdateJobKt.conditionalUpdateJob(this, c));
    }

    /**
     * The repository's logged-in flag as StartPlaybackJob collects it: authorized follows it, pending
     * is kept (mask 2, as at construction).
     */
    public final void onPlayerState(boolean loggedIn) {
        Object value;
        while (!this.state.compareAndSet(value = this.state.getValue(), SplashUIState.copy((SplashUIState) value, loggedIn, 2))) {
        }
    }
}
