package app.player2

import androidx.lifecycle.ViewModel
import app.manager.SystemManager

/**
 * View model 8 of SwitchingProvider. Nothing in the first commit reads or calls it beyond its
 * constructor, so it is the plainest view model that holds what it is given.
 */
class SettingsViewModel(val systemManager: SystemManager) : ViewModel()
