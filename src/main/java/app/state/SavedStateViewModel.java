package app.state;

import androidx.lifecycle.F_2;
import androidx.lifecycle.N_2;

/**
 * Keeps the handle passed at construction, and the field is final.
 */
public final class SavedStateViewModel extends N_2 {
    public final F_2 savedStateHandle;

    public SavedStateViewModel(F_2 handle) {
        savedStateHandle = handle;
    }
}
