/*
 * Copies the text it receives into the password field of a ConnectToWifiViewModel's state. i
 * builds a fresh handler holding the text through n and runs q on it. q converts the text to a
 * String and stores it with copy mask 247, in which only bit 8 is clear.
 */
package app.player;

public final class PasswordChangedHandler extends b4.i_2 implements j4.e_2 {
    public Object text;
    public final ConnectToWifiViewModel viewModel;

    public PasswordChangedHandler(ConnectToWifiViewModel connectToWifiViewModel, Z3.c_2 continuation) {
        super(2, continuation);
        this.viewModel = connectToWifiViewModel;
    }

    @Override
    public final Object i(Object input, Object continuation) {
        CharSequence charSequence = (CharSequence) input;
        PasswordChangedHandler passwordChangedHandler = (PasswordChangedHandler) n((Z3.c_2) continuation, charSequence);
        V3.o_2 unit = V3.o_2.a;
        passwordChangedHandler.q(unit);
        return unit;
    }

    @Override
    public final Z3.c_2 n(Z3.c_2 continuation, Object input) {
        PasswordChangedHandler passwordChangedHandler = new PasswordChangedHandler(this.viewModel, continuation);
        passwordChangedHandler.text = input;
        return passwordChangedHandler;
    }

    @Override
    public final Object q(Object result) {
        O3.a_2.R(result);
        CharSequence charSequence = (CharSequence) this.text;
        x4.Z_2 state = this.viewModel.state;
        // Each pass rebuilds the copy from the value just read, and the loop stops once
        // state.i(value, copy) returns true.
        while (true) {
            Object value = state.getValue();
            ConnectToWifiUIState copy = ConnectToWifiUIState.copy((ConnectToWifiUIState) value, null, null, null, charSequence.toString(), false, false, null, 247);
            if (state.i(value, copy)) {
                return V3.o_2.a;
            }
        }
    }
}
