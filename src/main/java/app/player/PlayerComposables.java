/*
 * Holds one S.d_2 object built once around ComposableSingletons.lambda0.
 */
package app.player;

public abstract class PlayerComposables {

	public static final S.d_2 playerLambda = new S.d_2(1495677423, ComposableSingletons.lambda0, false);
}
