package ui.root

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.PlayerRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The root screen's view model under the name the code reads it by. */
typealias RootViewModel = DaoModule

/**
 * The root screen's view model (RootViewModel; SwitchingProvider and the view-model keys name it
 * DaoModule): uiState is whether the box is signed in, the settings' view port (rotation and
 * offsets of the screen) and whether keys from the HDMI source are ignored. It follows the
 * repository's settings (authorized kept: mask 1) and logged-in flag (view port and key blocking
 * kept: mask 6).
 */
class DaoModule(val playerRepository: PlayerRepository) : ViewModel() {
    @JvmField
    val uiState = MutableStateFlow(
        RootUIState(
            false,
            playerRepository.playerSettingsState.value.viewPort,
            playerRepository.playerSettingsState.value.appSettings.blockKeySource,
        ),
    )

    init {
        viewModelScope.launch {
            playerRepository.playerSettingsState.collect { settings ->
                uiState.update { RootUIState.copy(it, false, settings.viewPort, settings.appSettings.blockKeySource, 1) }
            }
        }
        viewModelScope.launch {
            playerRepository.loggedIn.collect { authorized ->
                uiState.update { RootUIState.copy(it, authorized, null, false, 6) }
            }
        }
    }
}
