/*
 * Provides five shared instances of one two-argument callback, told apart by id, that
 * PlayerComposables, PlayerComposableLambdas and PlayerControlLambdas wrap in S.d_2 objects. Each
 * call casts the first argument to K.p_2 and either calls only S() on it or passes the value g0
 * returns for a fixed resource number to H.F0_2.b.
 */
package app.player;

public final class ComposableSingletons implements j4.e_2 {
	public static final ComposableSingletons lambda0 = new ComposableSingletons(0);
	public static final ComposableSingletons lambda1 = new ComposableSingletons(1);
	public static final ComposableSingletons lambda2 = new ComposableSingletons(2);
	public static final ComposableSingletons lambda3 = new ComposableSingletons(3);
	public static final ComposableSingletons lambda4 = new ComposableSingletons(4);
	public final int id;

	@Override
	public final Object i(Object obj, Object obj2) {
		switch (this.id) {
			case 0:
				K.p_2 composer = (K.p_2) obj;
				// S() alone is called only when the second argument's two low bits equal 2 and C()
				// returns true; for example 2 or 6 can skip, while 0, 1 or 3 never can. Id 0 emits
				// nothing in either case.
				if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
					composer.S();
				}
				return V3.o_2.a;
			case 1:
				K.p_2 composer2 = (K.p_2) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && composer2.C()) {
					composer2.S();
				} else {
					H.F0_2.b(x1.c_2.g0(2131492937, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 131070);
				}
				return V3.o_2.a;
			case 2:
				K.p_2 composer3 = (K.p_2) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && composer3.C()) {
					composer3.S();
				} else {
					H.F0_2.b(x1.c_2.g0(2131492930, composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 131070);
				}
				return V3.o_2.a;
			case 3:
				K.p_2 composer4 = (K.p_2) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && composer4.C()) {
					composer4.S();
				} else {
					H.F0_2.b(x1.c_2.g0(2131493027, composer4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 131070);
				}
				return V3.o_2.a;
			// Handles id 4 and any other id not listed above.
			default:
				K.p_2 composer5 = (K.p_2) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && composer5.C()) {
					composer5.S();
				} else {
					H.F0_2.b(x1.c_2.g0(2131493026, composer5), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 131070);
				}
				return V3.o_2.a;
		}
	}

	public ComposableSingletons(int id) {
		this.id = id;
	}
}
