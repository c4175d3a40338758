/*
 * Adapts SurfaceHolder callbacks to two Kotlin functions given at construction: surface creation
 * and destruction each pass the holder's current Surface to the matching function, while size
 * changes are only logged under tag AppPlayer.
 */
package app.player;

import android.view.Surface;
import android.view.SurfaceHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class SurfaceCallback implements SurfaceHolder.Callback {

	public final Function1 onSurfaceCreated;

	public final Function1 onSurfaceDestroyed;

	public SurfaceCallback(Function1 onSurfaceCreated, Function1 onSurfaceDestroyed) {
		this.onSurfaceCreated = onSurfaceCreated;
		this.onSurfaceDestroyed = onSurfaceDestroyed;
	}

	@Override // android.view.SurfaceHolder.Callback
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Intrinsics.checkNotNullParameter(holder, "holder");

		Timber.tag("AppPlayer");
		Timber.d("surfaceChanged " + width + "x" + height);
	}

	@Override // android.view.SurfaceHolder.Callback
	public final void surfaceCreated(SurfaceHolder holder) {
		Intrinsics.checkNotNullParameter(holder, "holder");

		Timber.tag("AppPlayer");
		Timber.d("surfaceCreated");
		Surface surface = holder.getSurface();
		// A null Surface fails here, before the callback runs.
		Intrinsics.checkNotNullExpressionValue(surface, "getSurface(...)");
		onSurfaceCreated.invoke(surface);
	}

	@Override // android.view.SurfaceHolder.Callback
	public final void surfaceDestroyed(SurfaceHolder holder) {
		Intrinsics.checkNotNullParameter(holder, "holder");

		Timber.tag("AppPlayer");
		Timber.d("surfaceDestroyed");
		Surface surface = holder.getSurface();
		Intrinsics.checkNotNullExpressionValue(surface, "getSurface(...)");
		// The surface is no longer valid once this method returns, so the function must finish
		// using it before it returns.
		onSurfaceDestroyed.invoke(surface);
	}
}
