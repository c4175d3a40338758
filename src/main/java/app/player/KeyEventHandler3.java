/*
 * Handles key events for two kinds of caller, chosen by kind. Kind 0 passes data, as a String, to
 * a receiver callback when DPAD_CENTER or ENTER is released. Every other kind moves focus on the
 * directional keys. receiver and data are cast to a kind-specific type on each call, so the pair
 * given to the constructor must match its kind. The returned Boolean tells whether the event was
 * consumed.
 */
package app.player;

import android.view.KeyEvent;
import app.dns.Collections2;
import app.dns.Throwables;
import focus.FocusHandle;
import focus.FocusNavigator;
import focus.FocusNavigatorImpl;
import functions.ValueCallback;
import input.KeyEventHolder;
import input.PlayerUiEvent;
import util.ObjectUtil;

public final class KeyEventHandler3 implements ValueCallback {
   public final int kind;
   public final Object receiver;
   public final Object data;

   public KeyEventHandler3(int kind, Object receiver, Object data) {
      this.kind = kind;
      this.receiver = receiver;
      this.data = data;
   }

   @Override
   public final Object invoke(Object value) {
      Object receiver = this.receiver;
      Object data = this.data;
      boolean handled = false;
      switch (this.kind) {
         case 0: {
            KeyEvent event = ((KeyEventHolder) value).nativeEvent;
            ObjectUtil.checkParameter(event, "event");
            // key up of DPAD_CENTER or ENTER
            if (event.getAction() == 1 && Collections2.listOf(new Integer[]{23, 66}).contains(event.getKeyCode())) {
               ((ValueCallback) receiver).invoke((String) data);
               handled = true;
            }
            return handled;
         }
         default: {
            KeyEvent event = ((KeyEventHolder) value).nativeEvent;
            ObjectUtil.checkParameter(event, "it");
            Boolean result;
            // Only events whose eventType passes the isType check with 2 are examined; all others
            // return false and stay unconsumed.
            if (!Throwables.isType(PlayerUiEvent.eventType(event), 2)) {
               result = Boolean.FALSE;
            } else {
               int keyCode = event.getKeyCode();
               FocusNavigator navigator = (FocusNavigator) data;
               switch (keyCode) {
                  // DPAD_UP gives focus to the receiver handle and reports whatever requestFocus
                  // returns; DPAD_DOWN is consumed without any action.
                  case 19:
                     handled = FocusHandle.requestFocus((FocusHandle) receiver);
                     break;
                  case 20:
                     handled = true;
                     break;
                  // DPAD_LEFT and DPAD_RIGHT move focus through the navigator, with arguments 2
                  // and 1, and are always consumed; every other key code is left unconsumed.
                  case 21: {
                     ((FocusNavigatorImpl) navigator).moveFocus(2);
                     handled = true;
                     break;
                  }
                  case 22: {
                     ((FocusNavigatorImpl) navigator).moveFocus(1);
                     handled = true;
                     break;
                  }
                  default:
                     break;
               }
               result = handled;
            }
            return result;
         }
      }
   }
}
