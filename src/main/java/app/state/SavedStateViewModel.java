/*
 * A ViewModel that holds only the SavedStateHandle passed to its constructor.
 */
package app.state;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class SavedStateViewModel extends ViewModel {
    public final SavedStateHandle savedStateHandle;

    public SavedStateViewModel(SavedStateHandle handle) {
        savedStateHandle = handle;
    }
}
