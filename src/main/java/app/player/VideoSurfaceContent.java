/*
 * Captures the arguments of one PlayerHelpers.VideoSurface call so it can be run again with a
 * given K.p_2; the second argument is read but not used.
 */
package app.player;

import android.view.SurfaceView;

import app.player3.PlayerHelpers;

public final class VideoSurfaceContent implements j4.e_2 {
	public final int $$changed;
	public final boolean $isVisible;
	public final long $seed;
	public final SurfaceView $surfaceView;

	public VideoSurfaceContent(long seed, SurfaceView surfaceView, boolean isVisible, int changed) {
		this.$seed = seed;
		this.$surfaceView = surfaceView;
		this.$isVisible = isVisible;
		this.$$changed = changed;
	}

	@Override
	public final Object i(Object obj, Object obj2) {
		K.p_2 composer = (K.p_2) obj;
		((Integer) obj2).intValue();
		// Bit 0 is set on the stored value before K.b_2.x, whatever the caller passed.
		int changed = K.b_2.x(this.$$changed | 1);
		PlayerHelpers.VideoSurface(this.$seed, this.$surfaceView, this.$isVisible, composer, changed);
		return V3.o_2.a;
	}
}
