/*
 * One callback whose behaviour is fixed by kind, with target holding the object it acts on. Kind 0
 * cancels a Call, 1 filters key events, 2 cancels the Call held in an ObjectRef, and any other
 * kind sets a ToggleState's enabled flag.
 */
package app.download;

import android.view.KeyEvent;

import app.coroutines.Unit;
import app.coroutines.ValueCallback;
import app.input.KeyEventWrapper;
import app.net.Call;
import app.state.MutableStateFlow;
import app.state.ToggleState;
import app.util.ObjectRef;
import app.util.ObjectUtil;

import ui.root.RootUIState;

public final class KeyEventHandlerFunction
    implements ValueCallback {
  public Object target;
  public final int kind;

  public KeyEventHandlerFunction() {
    this.kind = 3;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        ((Call) this.target).cancel();
        return Unit.value;
      case 1:
        KeyEvent event = ((KeyEventWrapper) obj).event;
        ObjectUtil.checkNotNullParameter(event, "event");
        // True only when the root UI state's blockHDMIKeySource is set and the event's source
        // includes every bit of the fixed mask.
        return ((RootUIState) ((MutableStateFlow) this.target).getValue()).blockHDMIKeySource
            && (event.getSource() & 33554433) == 33554433;
      case 2:
        Call call = (Call) ((ObjectRef) this.target).value;
        // The ObjectRef may still be empty, in which case nothing is cancelled.
        if (call != null) {
          call.cancel();
        }
        return Unit.value;
      default:
        // A null target is tolerated here, which the no-argument constructor (kind 3) relies on.
        boolean booleanValue = (Boolean) obj;
        ToggleState toggleState = (ToggleState) this.target;
        if (toggleState != null) {
          toggleState.enabled = booleanValue;
        }
        return Unit.value;
    }
  }

  public KeyEventHandlerFunction(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }
}
