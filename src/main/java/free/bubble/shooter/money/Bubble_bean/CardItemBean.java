/*
 * Represents one card slot as an item type plus a flag saying whether the slot is a gift, both set
 * on construction and changeable afterwards.
 */
package free.bubble.shooter.money.Bubble_bean;

public class CardItemBean {
    private boolean isGift;
    private int itemType;

    /**
     * Both values are required here because no other constructor is declared.
     */
    public CardItemBean(int itemType, boolean isGift) {
        this.itemType = itemType;
        this.isGift = isGift;
    }

    public int getItemType() {
        return this.itemType;
    }

    public boolean isGift() {
        return this.isGift;
    }

    public void setGift(boolean gift) {
        this.isGift = gift;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
