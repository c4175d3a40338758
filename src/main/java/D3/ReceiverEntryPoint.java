package D3;

/**
 * The entry point BootCompletedReceiver casts the singleton component to before it reads the component's
 * providers (Hilt's generated injector of that receiver).
 */
public interface ReceiverEntryPoint {
}
