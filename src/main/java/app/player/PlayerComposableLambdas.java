/*
 * Holds five S.d_2 objects, each pairing a fixed int key with one shared TextButtonContent or
 * ComposableSingletons instance, built once when the class loads so every use gets the same
 * object.
 */
package app.player;

public abstract class PlayerComposableLambdas {
	public static final S.d_2 lambda1 = new S.d_2(256701190, TextButtonContent.lambda1, false);
	public static final S.d_2 lambda2 = new S.d_2(-244019948, ComposableSingletons.lambda2, false);
	public static final S.d_2 lambda3 = new S.d_2(-2062869767, TextButtonContent.lambda0, false);
	public static final S.d_2 lambda4 = new S.d_2(507255291, TextButtonContent.lambda2, false);
	public static final S.d_2 lambda5 = new S.d_2(-1055407104, ComposableSingletons.lambda1, false);
}
