/*
 * Holds two ints, coin and count. With only the implicit no-argument constructor, both start at 0
 * until their setters run.
 */
package free.bubble.shooter.money.Bubble_bean;

public class VideoRewardInfoBean {

    private int coin;
    private int count;

    public int getCoin() {
        return coin;
    }

    public int getCount() {
        return count;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
