/*
 * Holds three ints, lpkey, coin and total_coin, with sample values 1, 500 and 1500. Nothing here
 * derives one from another, so how coin relates to total_coin is left to callers.
 */
package free.bubble.shooter.money.Bubble_bean;

public class LpInfoBean {
    /**
     * lpkey : 1
     * coin : 500
     * total_coin : 1500
     */

    private int lpkey;
    private int coin;
    private int total_coin;

    public int getCoin() {
        return coin;
    }

    public int getLpkey() {
        return lpkey;
    }

    public int getTotal_coin() {
        return total_coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setLpkey(int lpkey) {
        this.lpkey = lpkey;
    }

    public void setTotal_coin(int total_coin) {
        this.total_coin = total_coin;
    }
}
