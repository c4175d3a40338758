/*
 * Has slot L$0 for a suspended MigrationManager.migrate call; q saves the resumed value, sets the
 * top bit of resultLabel and calls migrate(null, this) again.
 */
package app.manager;

import java.util.Map;

public final class MapContinuation extends b4.c_2 {
    public Map L$0;
    public Object result;
    public int resultLabel;
    public final MigrationManager this$0;

    public MapContinuation(MigrationManager migrationManager, b4.c_2 completion) {
        super(completion);
        this.this$0 = migrationManager;
    }

    @Override
    public final Object q(Object $result) {
        this.result = $result;
        this.resultLabel |= Integer.MIN_VALUE;
        return this.this$0.migrate(null, this);
    }
}
