/*
 * Decodes the image at a PlayerItem's local file path into a bitmap, as a coroutine body. invoke
 * builds a fresh instance through create, bound to the given continuation, and runs invokeSuspend.
 * invokeSuspend rethrows a failed prior result, then returns BitmapFactory.decodeFile's bitmap,
 * which is null when the file cannot be decoded.
 */
package app.player;

import android.graphics.BitmapFactory;
import appmodel.PlayerItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ImageFileDecoder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerItem imageFile;

    public ImageFileDecoder(PlayerItem imageFile, Continuation continuation) {
        super(2, continuation);
        this.imageFile = imageFile;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((ImageFileDecoder) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageFileDecoder(this.imageFile, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return BitmapFactory.decodeFile(imageFile.localFilePath);
    }
}
