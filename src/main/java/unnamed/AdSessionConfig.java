package unnamed;

/**
 * The settings of one ad session that its stores are made for.
 */
public class AdSessionConfig {
}
