/*
 * Adapts an ActionModeController to the plain ActionMode.Callback interface, forwarding clicks,
 * creation and preparation, and notifying the controller's owner on destroy. Unlike the Callback2
 * adapter, it supplies no content rectangle.
 */
package wellador;

import actionmode.ActionModeOwner;
import texttoolbar.ActionModeController;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class ActionModeCallbackAdapter implements ActionMode.Callback {

    public final ActionModeController delegate;

    public ActionModeCallbackAdapter(ActionModeController delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
        return delegate.onActionItemClicked(actionMode, item);
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // Always returns true, whatever the delegate did, so the mode starts.
        delegate.onCreateActionMode(actionMode, menu);
        return true;
    }

    /**
     * The owner must be an ActionModeOwner, or the cast throws.
     */
    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        ((ActionModeOwner) delegate.owner).onActionModeDestroyed();
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return delegate.onPrepareActionMode(actionMode, menu);
    }
}
