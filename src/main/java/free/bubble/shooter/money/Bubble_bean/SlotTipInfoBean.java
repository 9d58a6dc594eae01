/*
 * Pairs an int img value with a coin kept as a String rather than a number, so callers must parse
 * it before any arithmetic.
 */
package free.bubble.shooter.money.Bubble_bean;

public class SlotTipInfoBean {
    private int img;
    private String coin;

    public SlotTipInfoBean(int img, String coin) {
        this.img = img;
        this.coin = coin;
    }

    public String getCoin() {
        return coin;
    }

    public int getImg() {
        return img;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
