/*
 * Routes one-argument callbacks to unrelated receivers: one EventDispatcher class serves many
 * bound function references, and the dispatchIndex fixed at construction picks which branch of a
 * handles each call. Each branch casts both the argument and the stored receiver to the types it
 * expects, so pairing an index with the wrong receiver or argument type fails with a
 * ClassCastException. The branches log system-information events, attach and detach a video
 * surface, fan out table invalidations to observers, release pending items, forward errors,
 * register listeners, search for directional focus and handle key presses. Every branch returns
 * the shared unit value except the focus and key branches, which return whether the request was
 * handled.
 */
package app.input;

import app.manager.EventManagerImpl;
import app.page.PlayerPageViewModel;
import app.player.AuthBackClick;
import app.player.AuthClick;
import app.player.AuthEvent;
import app.player.AuthUiState;
import app.player.ConnectClick;
import app.player.ConnectToWifiEvent;
import app.player.ConnectToWifiStep;
import app.player.ConnectToWifiUIState;
import app.player.ConnectToWifiViewModel;
import app.player.DismissError;
import app.player.FlushAlertCancelled;
import app.player.FlushAlertConfirmed;
import app.player.FlushAlertDismissed;
import app.player.FlushAlertShown;
import app.player.GrantPermissionsClick;
import app.player.GrantPermissionsViewModel;
import app.player.ListLoader;
import app.player.PasswordBackClick;
import app.player.PasswordFocusChanged;
import app.player.PermissionAlertCancel;
import app.player.PermissionAlertDismiss;
import app.player.PermissionAlertOpenSettings;
import app.player.PermissionAlertShown;
import app.player.PermissionClick;
import app.player.PermissionEvent;
import app.player.PermissionStateOnResume;
import app.player.PlayerViewModel;
import app.player.RefreshWifiList;
import app.player.SelectWifiNetwork;
import app.player.SkipClick;
import app.player.SkipWifiClick;
import app.player.SystemInfoCloseClick;
import app.player.SystemInfoEvent;
import app.player.SystemInfoExitClick;
import app.player.SystemInfoFlushClick;
import app.player.SystemInformationViewModel;
import app.player.TokenLoader;
import app.player.TokenTextFieldFocusChanged;
import app.player.VideoPlayer;
import appmodel.WifiNetwork;

import android.graphics.Rect;
import android.os.RemoteException;
import android.util.Log;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;

import com.belvonor.openapi.model.PlayerEventLog;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The receiver and naming data go to the superclass, while the branch selector stays here; a reads
 * the receiver back from l_3.
 */
public final class EventDispatcher extends k4.h_2 implements j4.c_2 {
  /**
   * Selects the switch branch in a; values 1 to 3 have no branch here and fall to the default
   * key-handling case.
   */
  public final int dispatchIndex;

  /**
   * The superclass takes the same values in a different order (arity, flags, ownerClass, receiver,
   * name, signature), so the argument order here must not be copied into the super call.
   */
  public EventDispatcher(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, int dispatchIndex) {
    super(arity, flags,
            ownerClass, receiver, name, signature);
    this.dispatchIndex = dispatchIndex;
  }

  // Each dispatch index is one bound callback sharing this class.
  @Override
  public final Object a(Object p_1) {
    // These three locals are shared by several cases: eventProperties is merged into log metadata,
    // focusedRect is filled only by the focus case, and unit is the result for all non-boolean
    // cases.
    W3.u_2 eventProperties = W3.u_2.k;
    Rect focusedRect = null;
    V3.o_2 unit = V3.o_2.a;
    Object receiver = this.l_3;
    switch(dispatchIndex) {
      case 0: {
        // Reads the int field a from the argument and hands it with the receiver to B.P0.I0;
        // nothing is returned but unit.
        int offset = ((L0.i_2)p_1).a;
        B.P0.I0((B.P0)receiver, offset);
        return unit;
      }

      // Cases 1 to 3 (sign-in, Wi-Fi, permissions) stand in the view models' onEvent: PlayerViewModel,
      // ConnectToWifiViewModel and EventsViewModel (the grant-permissions view model).

      case 4: {
        SystemInfoEvent systemInfoEvent = (SystemInfoEvent)p_1;
        // Checks that the argument is not null before any branch runs.
        k4.j_2.e(systemInfoEvent, "p0");
        SystemInformationViewModel viewModel = (SystemInformationViewModel)receiver;
        viewModel.getClass();
        boolean isCloseClick = systemInfoEvent instanceof SystemInfoCloseClick;
        EventManagerImpl events = viewModel.events;
        // Each event subtype logs one fixed message with the same metadata: tag, thread id from
        // l.H_2.t, thread name, merged with eventProperties.
        if (isCloseClick) {
          V3.h_2 tagPair = new V3.h_2("tag", "SystemInformationViewModel");
          String threadId = l.H_2.t();
          V3.h_2 threadIdPair = new V3.h_2("tid", threadId);
          String threadName = Thread.currentThread().getName();
          LinkedHashMap logMeta = W3.y_2.d0(W3.y_2.c0(tagPair, threadIdPair, new V3.h_2("tn", threadName)), eventProperties);
          events.logInfo(new PlayerEventLog("SystemInfo - close clicked", logMeta));
        } else if (systemInfoEvent instanceof SystemInfoFlushClick) {
          V3.h_2 tagPair = new V3.h_2("tag", "SystemInformationViewModel");
          String threadId = l.H_2.t();
          V3.h_2 threadIdPair = new V3.h_2("tid", threadId);
          String threadName = Thread.currentThread().getName();
          LinkedHashMap logMeta = W3.y_2.d0(W3.y_2.c0(tagPair, threadIdPair, new V3.h_2("tn", threadName)), eventProperties);
          events.logInfo(new PlayerEventLog("SystemInfo - flush clicked", logMeta));
        } else if (systemInfoEvent instanceof SystemInfoExitClick) {
          V3.h_2 tagPair = new V3.h_2("tag", "SystemInformationViewModel");
          String threadId = l.H_2.t();
          V3.h_2 threadIdPair = new V3.h_2("tid", threadId);
          String threadName = Thread.currentThread().getName();
          LinkedHashMap logMeta = W3.y_2.d0(W3.y_2.c0(tagPair, threadIdPair, new V3.h_2("tn", threadName)), eventProperties);
          events.logInfo(new PlayerEventLog("SystemInfo - exit clicked", logMeta));
        } else if (systemInfoEvent instanceof FlushAlertShown) {
          V3.h_2 tagPair = new V3.h_2("tag", "SystemInformationViewModel");
          String threadId = l.H_2.t();
          V3.h_2 threadIdPair = new V3.h_2("tid", threadId);
          String threadName = Thread.currentThread().getName();
          LinkedHashMap logMeta = W3.y_2.d0(W3.y_2.c0(tagPair, threadIdPair, new V3.h_2("tn", threadName)), eventProperties);
          events.logInfo(new PlayerEventLog("SystemInfo - flush confirmation alert shown", logMeta));
        } else if (systemInfoEvent instanceof FlushAlertConfirmed) {
          V3.h_2 tagPair = new V3.h_2("tag", "SystemInformationViewModel");
          String threadId = l.H_2.t();
          V3.h_2 threadIdPair = new V3.h_2("tid", threadId);
          String threadName = Thread.currentThread().getName();
          LinkedHashMap logMeta = W3.y_2.d0(W3.y_2.c0(tagPair, threadIdPair, new V3.h_2("tn", threadName)), eventProperties);
          events.logInfo(new PlayerEventLog("SystemInfo - flush confirmation alert - confirmed", logMeta));
        } else if (systemInfoEvent instanceof FlushAlertCancelled) {
          V3.h_2 tagPair = new V3.h_2("tag", "SystemInformationViewModel");
          String threadId = l.H_2.t();
          V3.h_2 threadIdPair = new V3.h_2("tid", threadId);
          String threadName = Thread.currentThread().getName();
          LinkedHashMap logMeta = W3.y_2.d0(W3.y_2.c0(tagPair, threadIdPair, new V3.h_2("tn", threadName)), eventProperties);
          events.logInfo(new PlayerEventLog("SystemInfo - flush confirmation alert - cancelled", logMeta));
        } else {
          // A SystemInfoEvent that matches none of the seven handled subtypes throws B0.e_2
          // instead of being silently ignored, so adding a subtype means adding a branch here.
          if (!(systemInfoEvent instanceof FlushAlertDismissed)) {
            throw new B0.e_2();
          }
          V3.h_2 tagPair = new V3.h_2("tag", "SystemInformationViewModel");
          String threadId = l.H_2.t();
          V3.h_2 threadIdPair = new V3.h_2("tid", threadId);
          String threadName = Thread.currentThread().getName();
          LinkedHashMap logMeta = W3.y_2.d0(W3.y_2.c0(tagPair, threadIdPair, new V3.h_2("tn", threadName)), eventProperties);
          events.logInfo(new PlayerEventLog("SystemInfo - flush confirmation alert - dismissed", logMeta));
        }

        return unit;
      }

      case 5: {
        Surface p0 = (Surface)p_1;
        k4.j_2.e(p0, "p0");
        PlayerPageViewModel surfaceViewModel = (PlayerPageViewModel)receiver;
        surfaceViewModel.getClass();
        // An invalid surface is logged and replaced by null, yet the code still logs the created
        // message and passes null to the player, so the player ends up with no surface rather than
        // a broken one.
        if (!p0.isValid()) {
          surfaceViewModel.logMetric("player page: try to set invalid video surface", eventProperties);
          p0 = null;
        }

        surfaceViewModel.logMetric("player page: video surface created", eventProperties);
        surfaceViewModel.surface = p0;
        ((VideoPlayer)surfaceViewModel.overlayFlow.getValue()).setSurface(p0);
        return unit;
      }

      case 6: {
        Surface p0 = (Surface)p_1;
        k4.j_2.e(p0, "p0");
        PlayerPageViewModel surfaceViewModel = (PlayerPageViewModel)receiver;
        surfaceViewModel.getClass();
        // A destroy callback for a surface other than the one stored is only logged, so a late
        // callback for an old surface cannot detach the newer one now in use.
        if (surfaceViewModel.surface != p0) {
          surfaceViewModel.logEvent("player page: video surface destroyed - ignoring", eventProperties);
        } else {
          surfaceViewModel.logMetric("player page: video surface destroyed", eventProperties);
          surfaceViewModel.surface = null;
          ((VideoPlayer)surfaceViewModel.overlayFlow.getValue()).setSurface(null);
        }

        return unit;
      }

      case 7: {
        Set tableIds = (Set)p_1;
        k4.j_2.e(tableIds, "p0");
        L2.j_2 invalidationTracker = (L2.j_2)receiver;
        // The lock guards only the read of the observer map; observers are notified after unlock,
        // so callbacks run without holding it.
        ReentrantLock lock = invalidationTracker.e;
        lock.lock();
        Iterable observers;
        try {
          observers = W3.n_2.I0((Iterable)invalidationTracker.d.values());
        } finally {
          lock.unlock();
        }
        for (L2.u_2 observer : (Iterable<L2.u_2>)observers) {
          observer.getClass();
          // observer.b holds observed table ids and observer.c the names at the same indexes; the
          // matched names form the invalidated set.
          int[] observedIds = observer.b;
          int length = observedIds.length;
          Object invalidatedTables = W3.v_2.k;
          // With no observed ids the set stays W3.v_2.k; with one id, observer.d is used when that
          // id matches; otherwise names are gathered by index, e.g. ids {3, 5, 9} against
          // invalidated {5, 9} collect c[1] and c[2].
          if (length != 0) {
            if (length != 1) {
              X3.h_2 tableNames = new X3.h_2();
              int index = 0;
              for (int observedId : observedIds) {
                int nextIndex = index + 1;
                if (tableIds.contains(observedId)) {
                  tableNames.add(observer.c[index]);
                }
                index = nextIndex;
              }
              invalidatedTables = O.k_2.i(tableNames);
            } else if (tableIds.contains(observedIds[0])) {
              invalidatedTables = observer.d;
            }
          }
          if (!((Collection)invalidatedTables).isEmpty()) {
            B.Y_2 callback = observer.a;
            callback.getClass();
            k4.j_2.e(invalidatedTables, "tables");
            L2.p_2 client = (L2.p_2)callback.m;
            // When the client's flag e is set, this observer is skipped and the loop moves on to
            // the next one.
            if (client.e.get()) {
              continue;
            }
            try {
              L2.g_2 service = client.g;
              // A null service skips the broadcast, and a RemoteException is logged and swallowed
              // so one failing call does not stop the remaining observers.
              if (service != null) {
                service.c(client.f, (String[])((Collection)invalidatedTables).toArray(new String[0]));
              }
            } catch (RemoteException e) {
              Log.w("ROOM", "Cannot broadcast invalidation", e);
            }
          }
        }
        return unit;
      }

      case 8: {
        boolean active = (Boolean)p_1;
        n.B_2 node = (n.B_2)receiver;
        // True calls I0 on the node; false releases every pending item, then clears the pending
        // set even when state is null.
        if (active) {
          node.I0();
        } else {
          s.l_2 state = node.A;
          j.z_2 pending = node.L;
          if (state != null) {
            // Walk the occupied slots of the scatter set's control bytes.
            Object[] elements = pending.c;
            long[] metadata = pending.a;
            // Each long in metadata holds eight slot bytes; with lastGroup being length minus 2,
            // groups 0 through lastGroup are walked.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
              int group = 0;
              while (true) {
                long slots = metadata[group];
                // Groups that fail this mask test are skipped whole without reading their slots.
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                  // The shift yields 0 for every group before lastGroup and 1 on lastGroup, so
                  // earlier groups scan 8 slots and the last scans 7, after which the loop breaks.
                  int slotCount = 8 - (~(group - lastGroup) >>> 31);
                  for (int slot = 0; slot < slotCount; slot++) {
                    // A slot byte below 128 marks an occupied slot; its element sits at group
                    // times 8 plus slot, e.g. group 1 slot 3 reads elements[11].
                    if ((slots & 0xffL) < 128L) {
                      s.n_2 item = (s.n_2)elements[(group << 3) + slot];
                      // Each occupied item is handed to u4.A_2.w with node.q0() and a new n.e_2
                      // built from the node and that item.
                      u4.A_2.w(node.q0(), null, new n.e_2(node, item, null), 3);
                    }
                    slots >>= 8;
                  }
                  if (slotCount != 8) {
                    break;
                  }
                }
                if (group == lastGroup) {
                  break;
                }
                group++;
              }
            }
          }
          // Clearing comes after the walk so every item was handed off before the set is emptied.
          pending.a();
        }

        return unit;
      }

      case 9: {
        Throwable p0 = (Throwable)p_1;
        ((u4.c0_2)receiver).c(p0);
        return unit;
      }

      case 10: {
        j4.a_2 p0 = (j4.a_2)p_1;
        j.D_2 listeners = ((w0.u_2)receiver).E0;
        // p0 is appended only when f returns a negative value for it; otherwise E0 is left
        // unchanged, which keeps a registered listener from being added again.
        if (listeners.f(p0) < 0) {
          listeners.a(p0);
        }

        return unit;
      }

      case 11: {
        int focusDirection = ((b0.d_2)p_1).a;
        w0.u_2 hostView = (w0.u_2)receiver;
        hostView.getClass();
        boolean searched;
        // Directions 7 and 8 return false without any search; the rest are mapped by b0.f_2.D, and
        // a direction with no mapping throws.
        if (!b0.d_2.a(focusDirection, 7) && !b0.d_2.a(focusDirection, 8)) {
          Number androidDirection = b0.f_2.D(focusDirection);
          if (androidDirection == null) {
            throw new IllegalStateException("Invalid focus direction");
          }
          int direction = androidDirection.intValue();
          c0.c_2 focusedBounds = hostView.B();
          // When the host reports focused bounds, the search starts from that rectangle; otherwise
          // it starts from the currently focused child found by findFocus.
          if (focusedBounds != null) {
            focusedRect = d0.k_2.D(focusedBounds);
          }
          FocusFinder focusFinder = FocusFinder.getInstance();
          View nextView;
          if (focusedRect == null) {
            nextView = focusFinder.findNextFocus(hostView, hostView.findFocus(), direction);
          } else {
            nextView = focusFinder.findNextFocusFromRect(hostView, focusedRect, direction);
          }
          // No next view in that direction means the request was not handled and false is
          // returned.
          if (nextView != null) {
            searched = b0.f_2.A(nextView, direction, focusedRect);
          } else {
            searched = false;
          }
        } else {
          searched = false;
        }
        return searched;
      }

      default: {
        KeyEvent keyEvent = ((n0.b_2)p_1).a;
        y.J0_2 keyInput = (y.J0_2)receiver;
        keyInput.getClass();
        L0.a_2 commitText;
        Integer codePoint;
        // A key that passes y.m0_2.x and maps to a code point becomes a one-code-point commit;
        // appendCodePoint writes a supplementary code point such as 0x1F600 as two chars.
        if (y.m0_2.x(keyEvent) && (codePoint = keyInput.i.a(keyEvent)) != null) {
          int intValue = codePoint;
          String text = new StringBuilder().appendCodePoint(intValue).toString();
          commitText = new L0.a_2(text, 1);
        } else {
          commitText = null;
        }
        F.o0_2 preparedSelection = keyInput.f;
        boolean editable = keyInput.d;
        boolean consumed;
        // Typed text is applied only when the field is editable, and applying it clears the
        // prepared selection; a non-editable field reports the key as not consumed and never tries
        // commands.
        if (commitText != null) {
          if (editable) {
            keyInput.a(N3.w_2.P(commitText));
            preparedSelection.a = null;
            consumed = true;
          } else {
            consumed = false;
          }
        } else if (N3.y_2.x(n0.c_2.y(keyEvent), 2)) {
          y.j0_2 command = keyInput.j.b(keyEvent);
          // Commands flagged k need an editable field; other commands run even in a read-only one.
          if (command != null && (!command.k || editable)) {
            k4.q_2 handled = new k4.q_2();
            // handled starts true, and the command action may change it; its final value is the
            // method's result.
            handled.k = true;
            C.z_2 commandAction = new C.z_2(command, keyInput, handled, 22);
            y.U0_2 layoutResult = keyInput.a.d();
            L0.x_2 currentValue = keyInput.c;
            L0.r_2 offsetMapping = keyInput.g;
            F.Y_2 selectionState = new F.Y_2(currentValue, offsetMapping, layoutResult, preparedSelection);
            G0.g_2 annotatedText = selectionState.g;
            commandAction.a(selectionState);
            // A new value is pushed through keyInput.k only when the selection or the text differs
            // from the current value, so a command that changes nothing sends no update.
            if (!G0.L_2.b(selectionState.f, currentValue.b) || !k4.j_2.a(annotatedText, currentValue.a)) {
              L0.x_2 newValue = L0.x_2.a(currentValue, annotatedText, selectionState.f, 4);
              keyInput.k.a(newValue);
            }
            y.V0_2 undoManager = keyInput.h;
            // Whenever a command runs, the undo manager's flag e is set, whether or not the value
            // changed.
            if (undoManager != null) {
              undoManager.e = true;
            }
            consumed = handled.k;
          } else {
            consumed = false;
          }
        } else {
          consumed = false;
        }
        return consumed;
      }
    }
  }
}
