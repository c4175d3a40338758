/*
 * Holds two composable lambdas created once at class initialization: contentA wraps
 * ContentLambda.contentFirst and contentB wraps contentSecond, each with its own fixed integer
 * key.
 */
package ui.root;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl contentA;
    public static final ComposableLambdaImpl contentB;

    static {
        ContentLambda first = ContentLambda.contentFirst;
        contentA = new ComposableLambdaImpl(-1504753075,false,first);
        ContentLambda second = ContentLambda.contentSecond;
        contentB = new ComposableLambdaImpl(612316982,false,second);
    }
}
