/*
 * The status values a player item can carry; PlayerItemState stores one as its type.
 */
package app.player;

public enum ItemStatus {
    UNSPECIFIED,
    READY,
    STARTED,
    ENDED,
    ERROR
}
