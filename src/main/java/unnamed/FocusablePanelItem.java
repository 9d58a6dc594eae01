package unnamed;

/**
 * A cell of the lucky panel that the walking highlight focuses and leaves.
 */
public interface FocusablePanelItem {
    /**
     * true when the highlight arrives on the cell, false when it moves on.
     */
    void setFocus(boolean isFocus);
}
