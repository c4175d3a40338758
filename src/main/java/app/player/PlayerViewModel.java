package app.player;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.download.PlayerRepository;
import app.manager.EventManagerImpl;
import app.manager.PlayerManager;
import app.manager.SystemManager;

/**
 * Keeps the player UI state in a flow. It starts with every flag false, then sets the second flag
 * to true before the stepper coroutine starts.
 */
public final class PlayerViewModel extends ViewModel {

    public final PlayerRepository playerRepository;

    public final EventManagerImpl events;

    public final PlayerManager playerManager;

    public final x4.Z_2 mutableState;

    public PlayerViewModel(
        PlayerManager playerManager,
        PlayerRepository playerRepository,
        EventManagerImpl events,
        SystemManager systemManager
    ) {
        k4.j_2.e(playerManager, "playerManager");
        k4.j_2.e(playerRepository, "playerRepository");
        k4.j_2.e(events, "events");
        k4.j_2.e(systemManager, "systemManager");

        super();

        this.playerManager = playerManager;
        this.playerRepository = playerRepository;
        this.events = events;

        // The initial state has all three booleans false and both nullable fields null.
        this.mutableState = x4.L_2.c(
            new AuthUiState(
                false,
                false,
                null,
                false,
                null
            )
        );
        // state and mutableState are the same object, so readers of state see every update made
        // through mutableState.
        this.state = this.mutableState;
        // Retry until the compare-and-set of the updated state succeeds.
        x4.Z_2 stateFlow;
        Object value;
        // Mask 29 is 0b11101. Only the bit for the second field is clear, so only that field takes
        // the new value (true) and the other four keep their current values.
        do {
            stateFlow = this.mutableState;
        } while (!stateFlow.i(
            value = stateFlow.getValue(),
            AuthUiState.copy$default(
                (AuthUiState) value,
                false,
                true,
                null,
                false,
                null,
                29
            )
        ));
        // UpdateStepper runs in the view model's scope and only after the second flag is already
        // true.
        u4.A_2.w(
            ViewModelKt.getViewModelScope(this),
            null,
            new UpdateStepper(this, null),
            3
        );
    }

    public final x4.Z_2 state;
}
