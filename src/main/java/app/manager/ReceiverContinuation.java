/*
 * Has slots L$0, L$1 and Z$0 for a suspended FileManagerImpl.receive call; q keeps the resumed
 * value, sets the top bit of resultLabel and calls receive(null, false, this) again.
 */
package app.manager;

import java.util.ArrayList;
import java.util.List;

public final class ReceiverContinuation extends b4.c_2 {
    public List L$0;
    public ArrayList L$1;
    public boolean Z$0;
    public Object result;
    public int resultLabel;
    public final FileManagerImpl this$0;

    public ReceiverContinuation(FileManagerImpl fileManagerImpl, b4.c_2 completion) {
        super(completion);
        this.this$0 = fileManagerImpl;
    }

    @Override
    public final Object q(Object $result) {
        this.result = $result;
        this.resultLabel |= Integer.MIN_VALUE;
        return this.this$0.receive(null, false, this);
    }
}
