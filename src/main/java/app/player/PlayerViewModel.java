/*
 * Holds the sign-in screen's state in a MutableStateFlow of AuthUiState and logs each sign-in
 * event to EventManagerImpl. The constructor publishes an all-false initial state, at once
 * replaces it with a copy built with true as its second argument, and starts QrBitmapLoader in the
 * view model's scope. On a start click, onEvent either stores an error state, or stores a new
 * state and starts TokenLoader; both loaders receive this view model and run until done or until
 * that scope is cancelled when the view model is cleared.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import android.graphics.Bitmap;

import com.belvonor.openapi.model.PlayerEventLog;

import java.util.LinkedHashMap;
import java.util.Map;

import app.util.DeviceInfo;
import common.UiErrorMessage;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import app.download.PlayerRepository;
import app.manager.EventManagerImpl;
import app.manager.PlayerManager;
import app.manager.SystemManager;

public final class PlayerViewModel extends ViewModel {

    public final PlayerRepository playerRepository;

    public final EventManagerImpl events;

    public final PlayerManager playerManager;

    /**
     * mutableState and state refer to the same flow object, so an update through either is seen by
     * collectors of the other.
     */
    public final MutableStateFlow<AuthUiState> mutableState;

    public PlayerViewModel(
        PlayerManager playerManager,
        PlayerRepository playerRepository,
        EventManagerImpl events,
        SystemManager systemManager
    ) {
        super();

        Intrinsics.checkNotNullParameter(playerManager, "playerManager");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        Intrinsics.checkNotNullParameter(events, "events");
        Intrinsics.checkNotNullParameter(systemManager, "systemManager");

        this.playerManager = playerManager;
        this.playerRepository = playerRepository;
        this.events = events;

        this.mutableState = StateFlowKt.MutableStateFlow(
            new AuthUiState(
                false,
                false,
                null,
                false,
                null
            )
        );
        // state is assigned before the loader is launched, so code given this view model can read
        // it.
        this.state = this.mutableState;
        // Retry until the compare-and-set of the updated state succeeds.
        MutableStateFlow stateFlow;
        Object value;
        // Each attempt rebuilds the copy from the value it has just read, so if another writer
        // changed the flow between the read and compareAndSet, the loop rereads and the new state
        // is derived from the latest value.
        do {
            stateFlow = this.mutableState;
        } while (!stateFlow.compareAndSet(
            value = stateFlow.getValue(),
            AuthUiState.copy(
                (AuthUiState) value,
                false,
                true,
                null,
                false,
                null,
                29
            )
        ));
        // Launched last, after the state update, so the loader starts against the updated state.
        BuildersKt.launch(
            ViewModelKt.getViewModelScope(this),
            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> new QrBitmapLoader(this).invoke(continuation)
        );
    }

    public final MutableStateFlow<AuthUiState> state;

    /**
     * The sign-in screen's events (EventDispatcher's case 1 once): each is logged; a click on start
     * with a token signs in through TokenLoader, with an empty one shows the generic error.
     */
    public final Unit onEvent(AuthEvent p_1) {
        Map eventProperties = MapsKt.emptyMap();
        Unit unit = Unit.INSTANCE;
        Object receiver = this;
        AuthEvent authEvent = (AuthEvent)p_1;
        Intrinsics.checkNotNullParameter(authEvent, "p0");
        PlayerViewModel viewModel = (PlayerViewModel)receiver;
        viewModel.getClass();
        boolean isAuthClick = authEvent instanceof AuthClick;
        EventManagerImpl events = viewModel.events;
        if (isAuthClick) {
          String accessToken = ((AuthClick)authEvent).token;
          // The token itself is a secret and is not written to the event log.
          Map eventProps = MapsKt.mapOf(new Pair("token", accessToken.length() == 0 ? "" : "<redacted>"));
          Pair tagPair = new Pair("tag", "AuthViewModel");
          String threadId = DeviceInfo.threadId();
          Pair threadIdPair = new Pair("tid", threadId);
          String threadName = Thread.currentThread().getName();
          Map logMeta = MapsKt.plus(MapsKt.mapOf(tagPair, threadIdPair, new Pair("tn", threadName)), eventProps);
          events.logInfo(new PlayerEventLog("Auth - start button clicked", logMeta));
          // An empty token is rejected locally: the state gets a UiErrorMessage built with null
          // and no loader starts, while any non-empty token, even one of spaces, goes to
          // TokenLoader.
          int length = accessToken.length();
          MutableStateFlow state = viewModel.state;
          if (length == 0) {
            Object value;
            // Retry until the compare-and-set wins.
            while (!state.compareAndSet(value = state.getValue(),
                    AuthUiState.copy((AuthUiState)value, false, false, new UiErrorMessage(null), false, null, 27))) {}
          } else {
            Object value;
            while (!state.compareAndSet(value = state.getValue(),
                    AuthUiState.copy((AuthUiState)value, true, false, null, false, null, 30))) {}
            // The state is updated before the launch, so the screen reflects the attempt before
            // TokenLoader runs.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TokenLoader(viewModel, accessToken).invoke(continuation));
          }
        } else if (authEvent instanceof AuthBackClick) {
          Pair tagPair = new Pair("tag", "AuthViewModel");
          String threadId = DeviceInfo.threadId();
          Pair threadIdPair = new Pair("tid", threadId);
          String threadName = Thread.currentThread().getName();
          // The back click carries no fields of its own, so only tag, tid and tn are logged.
          Map logMeta = MapsKt.plus(MapsKt.mapOf(tagPair, threadIdPair, new Pair("tn", threadName)), eventProperties);
          events.logInfo(new PlayerEventLog("Auth - back button clicked", logMeta));
        } else {
          // Any other AuthEvent subtype fails with NoWhenBranchMatchedException.
          if (!(authEvent instanceof TokenTextFieldFocusChanged)) {
            throw new NoWhenBranchMatchedException();
          }
          // The focus flag is logged as the text true or false.
          Map eventProps = DeviceInfo.of("focused", String.valueOf(((TokenTextFieldFocusChanged)authEvent).focused));
          Pair tagPair = new Pair("tag", "AuthViewModel");
          String threadId = DeviceInfo.threadId();
          Pair threadIdPair = new Pair("tid", threadId);
          String threadName = Thread.currentThread().getName();
          Map logMeta = MapsKt.plus(MapsKt.mapOf(tagPair, threadIdPair, new Pair("tn", threadName)), eventProps);
          events.logInfo(new PlayerEventLog("Auth - access token focus changed", logMeta));
        }

        return unit;
    }
}
