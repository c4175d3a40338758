package app.nav;

import app.player.AppPlayerViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * Kind 2: a player's log fields (AppPlayerViewModel.playerInfoParams) with each key prefixed, so
 * the page can log both players' fields side by side.
 */
public final class PrefixMapper implements Function2<Object, Object, Object> {
    public final int kind;

    public PrefixMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object player, Object prefix) {
        LinkedHashMap<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) ((AppPlayerViewModel) player).playerInfoParams()).entrySet()) {
            result.put(prefix + String.valueOf(e.getKey()), e.getValue());
        }
        return result;
    }
}
