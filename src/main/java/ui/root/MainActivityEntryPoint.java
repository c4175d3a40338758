package ui.root;

/**
 * The entry point MainActivityInjector casts the activity component to (Hilt's generated injector
 * of MainActivity); the injector then reads the singleton component from it.
 */
public interface MainActivityEntryPoint {
}
