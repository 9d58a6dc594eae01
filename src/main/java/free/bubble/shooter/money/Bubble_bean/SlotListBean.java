/*
 * Pairs an int img value with an int coin amount, both set in the constructor and replaceable
 * through setters without any range check.
 */
package free.bubble.shooter.money.Bubble_bean;

public class SlotListBean {
    private int img;
    private int coin;


    public SlotListBean(int img, int coin) {
        this.img = img;
        this.coin = coin;
    }

    public int getCoin() {
        return coin;
    }

    public int getImg() {
        return img;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
