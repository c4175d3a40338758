package ui.root;

public abstract class ComposableSingletons {
    public static final S.d_2 contentA;
    public static final S.d_2 contentB;
    public static final S.d_2 contentC;

    static {
        // Each holder wraps one shared lambda instance with a fixed int key and the flag false.
        // Changing a key gives that holder a different identity.
        ContentLambda first = ContentLambda.contentFirst;
        contentA = new S.d_2(-1504753075,first,false);
        ContentLambda second = ContentLambda.contentSecond;
        contentB = new S.d_2(612316982,second,false);
        TextContentLambda text = TextContentLambda.instance;
        contentC = new S.d_2(576095252,text,false);
    }
}
