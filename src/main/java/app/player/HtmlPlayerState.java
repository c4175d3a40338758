package app.player;

/**
 * The HTML creative's state as its page reports it through the JavaScript bridge (NotReady and
 * Dead come from the ready and alive watchdogs).
 */
public enum HtmlPlayerState {
    Unspecified,
    Ready,
    Started,
    Ended,
    Error,
    NotReady,
    Dead
}
