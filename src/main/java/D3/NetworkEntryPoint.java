package D3;

/**
 * The entry point NetworkChangedReceiver casts the singleton component to before it reads the component's
 * providers (Hilt's generated injector of that receiver).
 */
public interface NetworkEntryPoint {
}
