/*
 * Updates a SurfaceView on each call: resizes it to the stored packed size converted through the
 * stored density, hides any soft keyboard for its window, and applies the stored on-top z-order
 * flag.
 */
package app.player;

import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

public final class SurfaceSizeUpdater implements j4.c_2 {
	public final S0.c_2 $density;
	public final boolean $onTop;
	public final long $size;

	public SurfaceSizeUpdater(S0.c_2 density, boolean onTop, long size) {
		this.$density = density;
		this.$onTop = onTop;
		this.$size = size;
	}

	@Override
	public final Object a(Object obj) {
		SurfaceView view = (SurfaceView) obj;
		k4.j_2.e(view, "view");
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		long size = this.$size;
		// The converted values are cast to int, dropping fractions; a result of 1079.6 becomes
		// 1079.
		int width = (int) this.$density.A(S0.h_2.b(size));
		int height = (int) this.$density.A(S0.h_2.a(size));
		// Layout params are reassigned only when a dimension differs, so an unchanged size does
		// not trigger another layout request.
		if (layoutParams.width != width || layoutParams.height != height) {
			layoutParams.width = width;
			layoutParams.height = height;
			view.setLayoutParams(layoutParams);
		}
		Object systemService = view.getContext().getSystemService("input_method");
		// The cast is guarded, so a missing or differently typed service skips the keyboard step.
		InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
		if (inputMethodManager != null) {
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
		view.setZOrderOnTop(this.$onTop);
		return V3.o_2.a;
	}
}
