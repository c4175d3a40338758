package app.player2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.download.PlayerRepository;
import app.manager.MigrationManager;

import coroutines.Coroutines;

import flows.MutableStateFlow;
import flows.ReadOnlyStateView;
import flows.StateFlowFactory;

public final class SplashViewModel extends ViewModel {
    public final PlayerRepository playerRepository;
    public final MigrationManager migrationManager;
    public final MutableStateFlow state;
    public final ReadOnlyStateView uiState;

    public SplashViewModel(PlayerRepository playerRepository, MigrationManager migrationManager) {
        super();
        this.playerRepository = playerRepository;
        this.migrationManager = migrationManager;
        // Starts unauthorized and pending.
        this.state = StateFlowFactory.create(new SplashUIState(false, true));
        this.uiState = new ReadOnlyStateView(this.state);
        // Mask 2 keeps pending from the current state and sets authorized from the repository.
        // isLoggedIn is called again on each retry.
        Object value;
        // Retry until the update is applied.
        while (!this.state.compareAndSet(value = this.state.getValue(), SplashUIState.copy((SplashUIState) value, this.playerRepository.isLoggedIn(), 2))) {
        }
        // Both jobs run in the view model scope and start after authorized is set.
        Coroutines.launch(ViewModelKt.getViewModelScope(this), null, new StartPlaybackJob(this, null), 3);
        Coroutines.launch(ViewModelKt.getViewModelScope(this), null, new ConditionalUpdateJob(this, null), 3);
    }
}
