/*
 * Holds four S.d_2 objects, built once at class load, wrapping TextButtonContent ids 4 and 3 and
 * ComposableSingletons ids 3 and 4.
 */
package app.player;

public abstract class PlayerControlLambdas {
	public static final S.d_2 lambda1 = new S.d_2(78251072, TextButtonContent.lambda4, false);
	public static final S.d_2 lambda2 = new S.d_2(-1235578814, TextButtonContent.lambda3, false);
	public static final S.d_2 lambda3 = new S.d_2(-1818862905, ComposableSingletons.lambda3, false);
	public static final S.d_2 lambda4 = new S.d_2(-328294200, ComposableSingletons.lambda4, false);
}
