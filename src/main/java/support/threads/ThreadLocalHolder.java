/*
 * Builds one ThreadLocal when the class initializes, keeping no reference.
 */
package support.threads;

public final class ThreadLocalHolder {
	static {
		new ThreadLocal<>();
	}
}
