package app.cache.store;

/**
 * Declares nothing of its own beyond what it inherits from its superclass.
 */
public final class EventClearStatement extends L2.c_2 {
}
