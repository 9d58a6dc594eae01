package unnamed;

/**
 * Holds the one IoThreadManager, made when first asked for.
 */
public class IoThreadManagerHolder {
    /**
     * Built when this class is first loaded, which the JVM does only once, even across threads.
     */
    public static final IoThreadManager INSTANCE = new IoThreadManager();

    public static IoThreadManager get() {
        return INSTANCE;
    }
}
