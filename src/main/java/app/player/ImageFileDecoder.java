package app.player;

import android.graphics.BitmapFactory;
import appmodel.PlayerItem;
import async.Scope;
import coroutines.Continuation;
import functions.Function2;
import lambdas.SuspendLambda;
import lang.Unit;
import results.ResultChecks;

/**
 * Coroutine body that decodes the item's local file into a Bitmap. BitmapFactory returns null when
 * the file cannot be decoded, so callers must handle null.
 */
public final class ImageFileDecoder extends SuspendLambda implements Function2 {
    public final PlayerItem imageFile;

    public ImageFileDecoder(PlayerItem imageFile, Continuation continuation) {
        super(2, continuation);
        this.imageFile = imageFile;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        // Each call builds a fresh instance, so no state carries over between runs.
        return ((ImageFileDecoder) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ImageFileDecoder(this.imageFile, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure, before any file access.
        ResultChecks.throwOnFailure(obj);
        return BitmapFactory.decodeFile(imageFile.localFilePath);
    }
}
