/*
 * Supplies the content of a button row: it emits one column node holding an icon with a text
 * label, and the icon's click action carries durationMs. The composer calls invoke with the row
 * scope, the composer itself and a change bitmask. invoke either skips the whole group or builds
 * the node in a fixed order: start the node, create or reuse it, apply the setters, then end it.
 */
package app.player;

import actions.ClickAction;
import app.dns.Collections2;
import app.media.ErrorFormatter;
import functions.ContentCallback;
import input.PlayerUiEvent;
import lang.Unit;
import layout.Arrangements;
import layout.Columns;
import layout.MeasurePolicy;
import layout.RowScope;
import node.NodeFactory;
import node.NodeSetter;
import node.UiNode;
import node.UiNodeCompanion;
import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.Updater;
import support.SharedUtils;
import ui.Alignments;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.Modifiers;
import util.ObjectUtil;

public final class ActionButtonContent implements ContentCallback {
    public final long durationMs;

    public ActionButtonContent(long durationMs) {
        this.durationMs = durationMs;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope scope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        ObjectUtil.checkParameter(scope, "$this$Button");
        // When the change bits masked with 17 equal exactly 16 and the composer allows skipping,
        // the earlier output is kept and the group is skipped.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.n(ModifierCompanion.INSTANCE,27), 0.0f, 16,1);
            MeasurePolicy measurePolicy = Columns.measurePolicy(Arrangements.VERTICAL, Alignments.HORIZONTAL, composer, 0);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier materialized = Modifiers.materialize(composer, modifier);
            UiNode.COMPANION.getClass();
            NodeFactory factory = UiNodeCompanion.CONSTRUCTOR;
            // Starting the node and then creating or reusing it must come before the Updater.set
            // calls, which apply to the current node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, UiNodeCompanion.SET_MEASURE_POLICY, measurePolicy);
            Updater.set(composer, UiNodeCompanion.SET_LOCALS, localMap);
            NodeSetter keySetter = UiNodeCompanion.SET_COMPOSITE_KEY_HASH;
            // The key hash is written only on first insertion or when it differs from the
            // remembered value, so an unchanged recomposition writes nothing.
            if (composer.inserting || !ObjectUtil.areEqual(composer.rememberedValue(), keyHash)) {
                ErrorFormatter.setCompositeKey(keyHash, composer, keyHash, keySetter);
            }
            Updater.set(composer, UiNodeCompanion.SET_MODIFIER, materialized);
            // The column's only child is an icon with a label taken from resources, clicked
            // through a ClickAction that holds durationMs.
            Collections2.iconWithLabel(PlayerUiEvent.painter(2131099668, composer), SharedUtils.stringResource(2131492906, composer), null, null, null, 0.0f,
                    new ClickAction(durationMs,5), composer, 0, 60);

            // Matches the startReusableNode call above, so every node opened in this branch is
            // closed before invoke returns.
            composer.endNode(true);
        }
        return Unit.INSTANCE;
    }
}
