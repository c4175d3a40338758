/*
 * Has slots L$0 and L$1 for a suspended FileManagerImpl.loadState call; q keeps the resumed value,
 * sets the top bit of resultLabel and calls loadState again with itself.
 */
package app.manager;

import java.util.Map;

public final class StateContinuation extends b4.c_2 {
    public Map L$0;
    public W3.u_2 L$1;
    public Object result;
    public int resultLabel;
    public final FileManagerImpl this$0;

    public StateContinuation(FileManagerImpl fileManagerImpl, b4.c_2 completion) {
        super(completion);
        this.this$0 = fileManagerImpl;
    }

    @Override
    public final Object q(Object $result) {
        this.result = $result;
        this.resultLabel |= Integer.MIN_VALUE;
        return FileManagerImpl.loadState(this.this$0, this);
    }
}
