/*
 * Applies incoming values to RootViewModel.uiState: kind 0 takes Settings2 and replaces viewport
 * and the HDMI block-key flag, and any other kind takes a Boolean and replaces authorized, keeping
 * the remaining fields from the current state.
 */
package ui.root;

import V3.o_2;

import appmodel.Settings2;

import x4.Z_2;

public final class RootStateUpdater implements x4.f_2 {
    public final int kind;
    public final RootViewModel viewModel;

    public RootStateUpdater(RootViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object c(Object obj, Z3.c_2 continuation) {
        switch (this.kind) {
            case 0: {
                Settings2 settings = (Settings2) obj;
                Z_2 stateFlow = this.viewModel.uiState;
                Object value;
                // Re-reads the current value and retries until stateFlow.i returns true for that
                // value together with its copy, so each attempt rebuilds the copy from a fresh
                // read.
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.i(value, RootUIState.copy((RootUIState) value, false, settings.viewport, settings.hdmi.blockKeySource, 1)));
                return o_2.a;
            }
            default: {
                boolean booleanValue = (Boolean) obj;
                Z_2 stateFlow = this.viewModel.uiState;
                Object value;
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.i(value, RootUIState.copy((RootUIState) value, booleanValue, null, false, 6)));
                return o_2.a;
            }
        }
    }
}
