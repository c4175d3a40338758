/*
 * Continuation for FileManagerImpl.shutdown: q keeps the resumed value, sets the top bit of
 * resultLabel and calls shutdown again with this object.
 */
package app.manager;

public final class ShutdownContinuation extends b4.c_2 {
    public Object result;
    public int resultLabel;
    public final FileManagerImpl this$0;

    public ShutdownContinuation(FileManagerImpl fileManagerImpl, b4.c_2 completion) {
        super(completion);
        this.this$0 = fileManagerImpl;
    }

    @Override
    public final Object q(Object $result) {
        this.result = $result;
        this.resultLabel |= Integer.MIN_VALUE;
        return FileManagerImpl.shutdown(this.this$0, this);
    }
}
