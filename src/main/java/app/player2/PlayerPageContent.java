/*
 * Composable body that shows the system info route for a ScreenHolder. When the change flags allow
 * skipping and the composer is skipping, it leaves its group untouched. Otherwise it remembers a
 * PlayerInvokeAction for the holder, reads the item list from the items action, and passes the
 * modifier, the holder, the action and the list to ComposeHelpers.SystemInfoRoute. The two kinds
 * differ only in the kind given to PlayerInvokeAction.
 */
package app.player2;

import app.ComposeHelpers;

import core.Unit;

import functions.ActionCallback;
import functions.Function2;

import runtime.ComposerSentinel;
import runtime.UiComposer;

import screens.ScreenHolder;

import ui.UiModifier;

import java.util.List;

public final class PlayerPageContent implements Function2 {
    public final int kind;
    public final UiModifier modifier;
    public final ScreenHolder holder;
    public final ActionCallback items;

    public PlayerPageContent(UiModifier modifier, ScreenHolder holder, ActionCallback items, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.holder = holder;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // startReplaceGroup and endReplaceGroup must stay paired around the remembered
                // value so that it occupies the same slot on every composition.
                composer.startReplaceGroup(5004770);
                ScreenHolder holder = this.holder;
                boolean changed = composer.changed(holder);
                Object action = composer.rememberedValue();
                // A new action is built on first composition, when the slot holds the empty
                // sentinel, or when the holder changed. Otherwise the stored instance is reused,
                // so SystemInfoRoute gets the same object.
                if (changed || action == ComposerSentinel.EMPTY) {
                    action = new PlayerInvokeAction(holder, 0);
                    composer.updateRememberedValue(action);
                }
                ActionCallback dismissAction = (ActionCallback) action;
                composer.endReplaceGroup(false);
                // items runs on every composition that is not skipped, so the list is read fresh
                // each time.
                List list = (List) this.items.invoke();
                ComposeHelpers.SystemInfoRoute(this.modifier, holder, dismissAction, null, list, composer, 0);
                return Unit.INSTANCE;
            }
            default: {
                UiComposer composer = (UiComposer) obj;
                // Example: change flags of 2 or 6 mask to 2 and may skip, while 3 masks to 3 and
                // always runs the body.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                composer.startReplaceGroup(5004770);
                ScreenHolder holder = this.holder;
                boolean changed = composer.changed(holder);
                Object action = composer.rememberedValue();
                if (changed || action == ComposerSentinel.EMPTY) {
                    action = new PlayerInvokeAction(holder, 1);
                    composer.updateRememberedValue(action);
                }
                ActionCallback dismissAction = (ActionCallback) action;
                composer.endReplaceGroup(false);
                List list = (List) this.items.invoke();
                ComposeHelpers.SystemInfoRoute(this.modifier, holder, dismissAction, null, list, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
