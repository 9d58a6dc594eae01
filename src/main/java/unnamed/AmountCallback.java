/*
 * Tells a listener that an amount was chosen; the amount itself is not passed.
 */
package unnamed;

public interface AmountCallback {
    void onAmountSelected();
}
