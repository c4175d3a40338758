package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * View model 3 of SwitchingProvider, built with no arguments. Nothing in the first commit reads or
 * calls it, so it is the plainest view model.
 */
class ViewModelFactory : ViewModel()
