/*
 * Holds a single long count_down value, set by the constructor and changeable through
 * setCount_down, with no unit or range enforced.
 */
package free.bubble.shooter.money.Bubble_bean;

public class StartLimitTxBean {
    private long count_down;

    public StartLimitTxBean(long count_down) {
        this.count_down = count_down;
    }

    public long getCount_down() {
        return count_down;
    }

    public void setCount_down(long count_down) {
        this.count_down = count_down;
    }
}
