/*
 * Its q body hands the stored surface to one listener, then installs on renderer.k.c a
 * DeleteEventsStatement built with id 4, the other listener and the same surface, and finally logs
 * the width and height.
 */
package app.player;

import android.view.Surface;

import support.threads.DeleteEventsStatement;

public final class SurfaceRenderHandler extends b4.i_2 implements j4.h_2 {
	public final j4.c_2 $surfaceListener;
	public final j4.c_2 $renderListener;

	public n.u_2 renderer;
	public int width;
	public int height;
	public Surface surface;

	public SurfaceRenderHandler(j4.c_2 surfaceListener, j4.c_2 renderListener, Z3.c_2 continuation) {
		super(5, continuation);
		this.$surfaceListener = surfaceListener;
		this.$renderListener = renderListener;
	}

	@Override
	public final Object q(Object obj) {
		O3.a_2.R(obj);
		// q reads renderer, surface, width and height as they stand, so they must be set before it
		// runs; a null renderer fails at the assignment to k.
		n.u_2 scope = this.renderer;
		Surface surface = this.surface;
		int width = this.width;
		int height = this.height;
		this.$surfaceListener.a(surface);
		DeleteEventsStatement callback = new DeleteEventsStatement(4, this.$renderListener, surface);
		scope.k.c = callback;
		d5.b_2.a.g("AppPlayer");
		d5.b_2.a.a("onSurface: width: " + S0.f_2.b(width) + " height: " + S0.f_2.b(height));
		return V3.o_2.a;
	}
}
