package unnamed;

/**
 * A fixed layout: a flag and seven numbers, and a value for each of its count positions.
 */
public abstract class BaseSpec {
    public final boolean flag;
    public final int[] values;

    /**
     * values keeps the caller's array as given, so later changes to that array show here.
     */
    public BaseSpec(boolean flag, int... values) {
        this.flag = flag;
        this.values = values;
    }

    public abstract int valueAt(int position);

    public abstract int count();
}
