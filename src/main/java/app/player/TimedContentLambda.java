/*
 * Holds the arguments for a PlayerHelpers.VideoSurfaceContainer call until i supplies a composer.
 * It forwards the stored long and both callbacks with K.b_2.x(flags | 1) and ignores the incoming
 * changed value.
 */
package app.player;

import app.player3.PlayerHelpers;

public final class TimedContentLambda implements j4.e_2 {
    public final long sizeMillis;
    public final j4.c_2 content;
    public final j4.c_2 extra;
    public final int flags;

    public TimedContentLambda(long sizeMillis, j4.c_2 content, j4.c_2 extra, int flags) {
        this.sizeMillis = sizeMillis;
        this.content = content;
        this.extra = extra;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changed) {
        K.p_2 composer = (K.p_2) composerArg;
        ((Integer) changed).intValue();
        int updateChangedFlags = K.b_2.x(this.flags | 1);
        PlayerHelpers.VideoSurfaceContainer(this.sizeMillis, this.content, this.extra, composer, updateChangedFlags);
        return V3.o_2.a;
    }
}
