/*
 * Checked exception that carries a given Throwable as its cause.
 */
package unnamed;

public class WrappedException extends Exception {
    public WrappedException(Throwable t) {
        super(t);
    }
}
