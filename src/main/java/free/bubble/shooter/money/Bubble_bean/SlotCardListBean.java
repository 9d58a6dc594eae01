/*
 * Holds one card entry, an int cardImg value and an isClick flag. Both are given at construction
 * and both can be changed through setters, with no checks.
 */
package free.bubble.shooter.money.Bubble_bean;

public class SlotCardListBean {
    private int cardImg;
    private boolean isClick;

    public SlotCardListBean(int cardImg, boolean isClick) {
        this.cardImg = cardImg;
        this.isClick = isClick;
    }

    public int getCardImg() {
        return cardImg;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setCardImg(int cardImg) {
        this.cardImg = cardImg;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
