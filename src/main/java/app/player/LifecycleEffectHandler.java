/*
 * Provides three behaviours, selected by the constructor used. Kinds 0 and 1 build a
 * PermissionObserver from the stored values, add it through lifecycleOwner.g().a and return an
 * H2.t_2 built from the owner and that observer. Kind 2 takes each argument as a packed tap offset
 * and counts taps that land in the expected region of the area whose packed size is in state.
 * After eight matching taps, each within four seconds of the previous match, it switches context
 * to K3.b_2.h and shows content through the host.
 */
package app.player;

import android.content.Context;

public final class LifecycleEffectHandler implements j4.c_2 {
    public final int kind;
    public final Object lifecycleOwner;
    public final Object context;
    public final Object callback;
    public final K.Z_2 state;
    public final Object first;
    public final Object second;

    /**
     * Constructor for kind 2. Here lifecycleOwner holds the N3.h_2 whose a field is read as the
     * tap count and whose b field is read as the time of the last match.
     */
    public LifecycleEffectHandler(N3.h_2 lifecycleOwner, K3.n_2 context, A1.p_2 callback, K.Z_2 state, G2.y_2 first, j4.a_2 second) {
        this.kind = 2;
        this.lifecycleOwner = lifecycleOwner;
        this.context = context;
        this.callback = callback;
        this.state = state;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object a(Object arg) {
        switch (this.kind) {
            case 0:
                K.H_2 disposableEffect = (K.H_2) arg;
                k4.j_2.e(disposableEffect, "$this$DisposableEffect");
                // Kind 0 passes state, context, callback, first and second in that order. Kind 1
                // uses another PermissionObserver constructor that takes first and second before
                // them, so first and second hold different types in the two kinds.
                PermissionObserver observer = new PermissionObserver(this.state, (Context) this.context, (j4.c_2) this.callback, (K.e0_2) this.first, (K.e0_2) this.second);
                androidx.lifecycle.u_2 owner = (androidx.lifecycle.u_2) this.lifecycleOwner;
                // The observer is added before the H2.t_2 is built, so the returned object refers
                // to the same instance that was added.
                owner.g().a(observer);
                return new H2.t_2(3, owner, observer);
            case 1:
                K.H_2 disposableEffect2 = (K.H_2) arg;
                k4.j_2.e(disposableEffect2, "$this$DisposableEffect");
                PermissionObserver observer2 = new PermissionObserver((d3.a_2) this.first, (j4.a_2) this.second, (Context) this.context, (j4.c_2) this.callback, this.state);
                androidx.lifecycle.u_2 owner2 = (androidx.lifecycle.u_2) this.lifecycleOwner;
                owner2.g().a(observer2);
                return new H2.t_2(2, owner2, observer2);
            default:
                long offset = ((c0.b_2) arg).a;
                // offset packs two float bit patterns, with x in the high 32 bits and y in the low
                // 32 bits. The size in state packs width and height in the same places, but as
                // ints.
                float x = Float.intBitsToFloat((int) (offset >> 32));
                float y = Float.intBitsToFloat((int) (offset & 4294967295L));
                long size = ((S0.l_2) this.state.getValue()).a;
                N3.h_2 tapCounter = (N3.h_2) this.lifecycleOwner;
                tapCounter.getClass();
                // Restart the tap sequence after a pause of more than four seconds
                if (System.currentTimeMillis() - tapCounter.b > 4000L) {
                    // The reset happens before the current tap is tested, so a tap after a long
                    // pause can still count as the first tap of a new sequence.
                    tapCounter.a = 0;
                }
                // Each coordinate is divided by its dimension and passed with bounds 0 and 1; x =
                // 100 in a width of 400 gives 0.25.
                float relativeX = O.k_2.u(x / ((int) (size >> 32)), 0.0f, 1.0f);
                float relativeY = O.k_2.u(y / ((int) (size & 4294967295L)), 0.0f, 1.0f);
                boolean unlocked = true;
                // The regions split at 0.5. The first needs both ratios below 0.5, the second x at
                // or above 0.5 with y below it, and the third both at or above 0.5. The fourth
                // combination is never expected.
                boolean inFirstQuadrant = relativeX < 0.5f && relativeY < 0.5f;
                boolean inSecondQuadrant = relativeX >= 0.5f && relativeY < 0.5f;
                boolean inThirdQuadrant = relativeX >= 0.5f && relativeY >= 0.5f;
                int count = tapCounter.a;
                // Taps 0-2 must hit the first area, 3-5 the second and 6-7 the third
                boolean expectedArea = count < 0 || count >= 3
                        ? (3 <= count && count < 6 ? inSecondQuadrant : (6 <= count && count < 8 ? inThirdQuadrant : false))
                        : inFirstQuadrant;
                // A tap outside the expected region leaves count and time unchanged. With count 3,
                // a tap at ratios (0.25, 0.2) misses the second region, and count stays 3.
                if (expectedArea) {
                    tapCounter.a = count + 1;
                    tapCounter.b = System.currentTimeMillis();
                }
                // The eighth match raises count to 8, and it is reset to 0 in the same call, so
                // unlocked stays true only for that tap; any lower count clears it.
                if (tapCounter.a >= 8) {
                    tapCounter.a = 0;
                } else {
                    unlocked = false;
                }
                if (unlocked) {
                    K3.b_2 screen = K3.b_2.h;
                    ((K3.n_2) this.context).j(screen);
                    A1.p_2 host = (A1.p_2) this.callback;
                    B3.b_2 provider = new B3.b_2(1);
                    G2.y_2 analytics = (G2.y_2) this.first;
                    j4.a_2 onSettings = (j4.a_2) this.second;
                    K3.e_2 pageContent = new K3.e_2(analytics, host, onSettings, 0);
                    S.d_2 content = new S.d_2(-2088488659, pageContent, true);
                    ((ValidateContinuation) host.m).show(provider, content);
                }
                return V3.o_2.a;
        }
    }

    /**
     * Constructor for kind 0; state, context, callback, first and second are the values passed to
     * PermissionObserver.
     */
    public LifecycleEffectHandler(androidx.lifecycle.u_2 lifecycleOwner, K.Z_2 state, Context context, j4.c_2 callback, K.e0_2 first, K.e0_2 second) {
        this.kind = 0;
        this.lifecycleOwner = lifecycleOwner;
        this.state = state;
        this.context = context;
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    /**
     * Constructor for kind 1; the same fields are filled, but first and second hold a d3.a_2 and a
     * j4.a_2.
     */
    public LifecycleEffectHandler(androidx.lifecycle.u_2 lifecycleOwner, d3.a_2 first, j4.a_2 second, Context context, j4.c_2 callback, K.Z_2 state) {
        this.kind = 1;
        this.lifecycleOwner = lifecycleOwner;
        this.first = first;
        this.second = second;
        this.context = context;
        this.callback = callback;
        this.state = state;
    }
}
