/*
 * Holds a CreativeWebView and a packed size until i supplies a composer, then calls
 * PlayerHelpers.HtmlView. The incoming changed value is ignored and K.b_2.x(1) is passed as flags.
 */
package app.player;

import app.player3.PlayerHelpers;

public final class PlayerLayoutLambda implements j4.e_2 {
    public final CreativeWebView view;
    public final long packedSize;

    public PlayerLayoutLambda(CreativeWebView creativeWebView, long packedSize, int changedFlags) {
        this.view = creativeWebView;
        this.packedSize = packedSize;
    }

    @Override
    public final Object i(Object composerArg, Object changed) {
        K.p_2 composer = (K.p_2) composerArg;
        ((Integer) changed).intValue();
        PlayerHelpers.HtmlView(this.view, this.packedSize, composer, K.b_2.x(1));
        return V3.o_2.a;
    }
}
