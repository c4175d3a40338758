/*
 * Runs a check that syncs the player index only if the given PlayerState reports StoppedStatus. i
 * builds a fresh instance through n, carrying the same state and handles with the supplied second
 * argument, and runs q on it, so each run starts from a new object.
 */
package app.player;

import app.playback.PlayerState;
import app.playback.PlayerStatus;
import app.playback.StoppedStatus;
import app.player3.PlayerHelpers;

public final class PlaybackStopHandler extends b4.i_2 implements j4.e_2 {
	public final PlayerState playerState;
	public final K.e0_2 playerHandle;
	public final K.e0_2 surfaceHandle;

	public PlaybackStopHandler(PlayerState playerState, K.e0_2 playerHandle, K.e0_2 surfaceHandle, Z3.c_2 continuation) {
		super(2, continuation);
		this.playerState = playerState;
		this.playerHandle = playerHandle;
		this.surfaceHandle = surfaceHandle;
	}

	@Override
	public final Z3.c_2 n(Z3.c_2 continuation, Object obj) {
		return new PlaybackStopHandler(this.playerState, this.playerHandle, this.surfaceHandle, continuation);
	}

	@Override
	public final Object i(Object obj, Object obj2) {
		u4.y_2 scope = (u4.y_2) obj;
		PlaybackStopHandler handler = (PlaybackStopHandler) n((Z3.c_2) obj2, scope);
		V3.o_2 unit = V3.o_2.a;
		handler.q(unit);
		return unit;
	}

	@Override
	public final Object q(Object obj) {
		O3.a_2.R(obj);
		PlayerState state = this.playerState;
		if (state != null) {
			PlayerStatus status = state.getStatus();
			// A null state or null status skips the sync; the status is compared with the single
			// StoppedStatus.INSTANCE, so any other status does nothing.
			if (status != null && status.equals(StoppedStatus.INSTANCE)) {
				PlayerHelpers.syncIndex(this.playerHandle, this.surfaceHandle);
			}
		}
		return V3.o_2.a;
	}
}
