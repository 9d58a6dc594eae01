/*
 * Fixed layout spec of ten positions: constant dimensions go to BaseSpec, and valueAt gives 156 up
 * to position 8 and 155 after.
 */
package unnamed;

/**
 * LayoutConfig
 */
public final class LayoutConfig extends BaseSpec {

    public LayoutConfig() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override
    public int valueAt(int layoutPosition) {
        if (layoutPosition <= 8) {
            return 156;
        }
        return 155;
    }

    @Override
    public int count() {
        return 10;
    }
}
