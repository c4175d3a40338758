package app.player;

import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * Passes surface creation and destruction to two listeners. Size changes are only logged.
 */
public final class SurfaceCallback implements SurfaceHolder.Callback {

	public final j4.c_2 onSurfaceCreated;

	public final j4.c_2 onSurfaceDestroyed;

	public SurfaceCallback(j4.c_2 onSurfaceCreated, j4.c_2 onSurfaceDestroyed) {
		this.onSurfaceCreated = onSurfaceCreated;
		this.onSurfaceDestroyed = onSurfaceDestroyed;
	}

	@Override // android.view.SurfaceHolder.Callback
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		k4.j_2.e(holder, "holder");

		d5.b_2.a.g("AppPlayer");
		d5.b_2.a.a("surfaceChanged " + width + "x" + height);
	}

	@Override // android.view.SurfaceHolder.Callback
	public final void surfaceCreated(SurfaceHolder holder) {
		k4.j_2.e(holder, "holder");

		d5.b_2.a.g("AppPlayer");
		d5.b_2.a.a("surfaceCreated");
		Surface surface = holder.getSurface();
		k4.j_2.d(surface, "getSurface(...)");
		// The created listener gets the holder's current surface.
		onSurfaceCreated.a(surface);
	}

	@Override // android.view.SurfaceHolder.Callback
	public final void surfaceDestroyed(SurfaceHolder holder) {
		k4.j_2.e(holder, "holder");

		d5.b_2.a.g("AppPlayer");
		d5.b_2.a.a("surfaceDestroyed");
		Surface surface = holder.getSurface();
		k4.j_2.d(surface, "getSurface(...)");
		// The listener runs inside this callback, so it must stop using the surface before
		// returning.
		onSurfaceDestroyed.a(surface);
	}
}
