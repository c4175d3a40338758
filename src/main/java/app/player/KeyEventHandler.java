/*
 * Handles key events in two ways, chosen by kind, and returns whether the event was consumed. Kind
 * 0 uses up and down keys to launch scroll work, but only while a state flag holds true. Other
 * kinds respond to ALT_RIGHT or MENU by reporting a system-info event to a view model and showing
 * player page content in an overlay. Only key-down events are acted on; everything else returns
 * false.
 */
package app.player;

import android.view.KeyEvent;

import app.dns.Throwables;
import app.player2.PlayerPageContent;
import app.player2.PlayerViewModel;
import app.player2.SystemInfoShowedViaKey;
import collections.MapUtils;
import composables.ComposableBlock;
import core.KeyValue;
import coroutines.Coroutines;
import coroutines.TaskScope;
import dialogs.DialogSettings;
import focus.FocusRequest;
import functions.Producer;
import functions.ValueCallback;
import input.InputUtils;
import input.KeyInput;
import overlay.OverlayHost;
import runtime.StateHolder;
import scroll.ScrollPosition;
import support.threads.NavigationController;

public final class KeyEventHandler implements ValueCallback {
    public final int kind;
    /**
     * The four fields change type with kind. For kind 0 they are a StateHolder, TaskScope,
     * ScrollPosition and FocusRequest. For any other kind they are a PlayerViewModel, OverlayHost,
     * NavigationController and Producer.
     */
    public final Object enabled;
    public final Object scope;
    public final Object navState;
    public final Object target;

    public KeyEventHandler(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.enabled = obj;
        this.scope = obj2;
        this.navState = obj3;
        this.target = obj4;
    }

    @Override
    public final Object invoke(Object p0) {
        boolean handled = false;
        switch (this.kind) {
            case 0:
                {
                    KeyEvent keyEvent = ((KeyInput) p0).nativeKeyEvent;
                    Boolean result;
                    // Key type 2 is a key-down event.
                    if (Throwables.typeEquals(InputUtils.getType(keyEvent), 2) && (Boolean) ((StateHolder) this.enabled).getValue()) {
                        // Key codes 19 and 20 are the D-pad up and down codes of Android's
                        // KeyEvent; the downward scroll also gets the focus request, and any other
                        // key returns false.
                        int keyCode = keyEvent.getKeyCode();
                        ScrollPosition scrollPosition = (ScrollPosition) this.navState;
                        TaskScope taskScope = (TaskScope) this.scope;
                        if (keyCode != 19) {
                            if (keyCode == 20) {
                                // handled is set as soon as the block is launched, without waiting
                                // for the scroll to finish.
                                Coroutines.launch(taskScope, null, new ScrollDownBlock(scrollPosition, (FocusRequest) this.target, null), 3);
                                handled = true;
                            }
                        } else {
                            Coroutines.launch(taskScope, null, new ScrollUpBlock(scrollPosition, null), 3);
                            handled = true;
                        }
                        result = handled;
                    } else {
                        // While the enabled state is false, even arrow keys return false and pass
                        // through.
                        result = Boolean.FALSE;
                    }
                    return result;
                }
            default:
                {
                    KeyEvent keyEvent = ((KeyInput) p0).nativeKeyEvent;
                    if (Throwables.typeEquals(InputUtils.getType(keyEvent), 2)) {
                        int keyCode = keyEvent.getKeyCode();
                        if (keyCode == 58 || keyCode == 82) {
                            // The key is reported by name, 58 as ALT_RIGHT and 82 as MENU, with
                            // the raw code as text as the fallback.
                            String knownName = (String) MapUtils.mapOf(new KeyValue(58, "ALT_RIGHT"), new KeyValue(82, "MENU")).get(keyEvent.getKeyCode());
                            String keyName = knownName == null ? String.valueOf(keyEvent.getKeyCode()) : knownName;
                            ((PlayerViewModel) this.enabled).onEvent(new SystemInfoShowedViaKey(keyName));
                            OverlayHost overlayHost = (OverlayHost) this.scope;
                            // The view model is told first, then the overlay is shown with content
                            // built from the controller, overlay host and producer.
                            DialogSettings settings = new DialogSettings(1);
                            PlayerPageContent content = new PlayerPageContent((NavigationController) this.navState, overlayHost, (Producer) this.target, 1);
                            ComposableBlock block = new ComposableBlock(1493935545, content, true);
                            ((ValidateContinuation) overlayHost.host).show(settings, block);
                            return Boolean.TRUE;
                        }
                    }
                    return Boolean.FALSE;
                }
        }
    }
}
