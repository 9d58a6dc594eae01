package unnamed;

/**
 * Told when the lucky panel has stopped on its target cell.
 */
public interface LuckPanEndListener {
    void onLuckPanEnd();
}
