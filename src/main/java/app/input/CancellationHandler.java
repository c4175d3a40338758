/*
 * Resets the object it was built around when a cancellation signal fires. The mode is fixed at
 * construction and decides how the untyped target is cast, so each caller must pair a mode with a
 * target of the matching type or onCancel fails with ClassCastException.
 */
package app.input;

import android.os.CancellationSignal;
import app.media.Layer;
import app.media.Node;
import common.Empty;
import flow.Holder;
import history.MergeMode;
import metrics.Measure;
import tracking.Channel;

public final class CancellationHandler implements CancellationSignal.OnCancelListener {
    public final Object target;
    public final int mode;

    public CancellationHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        switch (this.mode) {
            case 0:
                Holder holder = (Holder) this.target;
                // A null holder makes cancellation a no-op, and the channel is read again from the
                // holder before the secondary reset.
                if (holder != null) {
                    Channel channel = holder.channel;
                    if (channel != null) {
                        channel.setPrimary(Empty.NONE);
                    }
                    Channel channel2 = holder.channel;
                    if (channel2 != null) {
                        channel2.setSecondary(Empty.NONE);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Pending pending = (Pending) this.target;
                Layer layer = pending.layer;
                Measure measure = pending.measure;
                // The node's state is cleared and its request dropped before pending.update runs,
                // so update sees the emptied node; the layer is then committed with true and
                // MergeIfPossible.
                MergeMode mergeMode = MergeMode.MergeIfPossible;
                ((Node) layer.node).getState().clear();
                Node node = (Node) layer.node;
                node.request = null;
                pending.update(node);
                Layer.commit(layer, measure, true, mergeMode);
                return;
            // Any mode other than 0 or 1 takes this branch.
            default:
                ((u4.D_2) this.target).g(null);
                return;
        }
    }
}
