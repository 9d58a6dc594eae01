package unnamed;

/**
 * A view that shows an ad.
 */
public interface AdViewBase {
}
