/*
 * Adapts an ActionModeController to the platform's ActionMode.Callback2. Item clicks, creation and
 * preparation are forwarded to the controller, and its content rectangle is reported for
 * positioning. The controller's owner is told when the mode ends.
 */
package wellador;

import actionmode.ActionModeOwner;
import geometry.FloatRect;
import texttoolbar.ActionModeController;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public final class ActionModeCallback2Adapter extends ActionMode.Callback2 {

    public final ActionModeController delegate;

    public ActionModeCallback2Adapter(ActionModeController delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
        return delegate.onActionItemClicked(actionMode, item);
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // Returns true whatever the delegate did, so the action mode is always started.
        delegate.onCreateActionMode(actionMode, menu);
        return true;
    }

    /**
     * Requires delegate.owner to be an ActionModeOwner; otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        ((ActionModeOwner) delegate.owner).onActionModeDestroyed();
    }

    @Override
    public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        FloatRect tr = (FloatRect) delegate.contentRect;
        if (outRect != null) {
            // Casting to int truncates toward zero, so a left edge of 10.7 becomes 10; a null
            // outRect is left untouched.
            outRect.set((int) tr.left, (int) tr.top, (int) tr.right, (int) tr.bottom);
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return delegate.onPrepareActionMode(actionMode, menu);
    }
}
