package free.bubble.shooter.money.Bubble_bean;

/**
 * List item with a view type and a gift flag, both set by the constructor and changeable later.
 */
public class CardItemBean {
    private boolean isGift;
    private int itemType;

    public CardItemBean(int i, boolean z) {
        this.itemType = i;
        this.isGift = z;
    }

    public int getItemType() {
        return this.itemType;
    }

    public boolean isGift() {
        return this.isGift;
    }

    public void setGift(boolean z) {
        this.isGift = z;
    }

    public void setItemType(int i) {
        this.itemType = i;
    }
}
