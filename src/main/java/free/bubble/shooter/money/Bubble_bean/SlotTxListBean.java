/*
 * Holds one entry made of an int img value, an int price, an int slotCoin amount and an isCanGet
 * flag. The single constructor sets all four fields.
 */
package free.bubble.shooter.money.Bubble_bean;

public class SlotTxListBean {
    private int img;
    private int price;
    private int slotCoin;
    /**
     * The flag has no default and must be passed at construction, and setCanGet is the only way to
     * change it afterwards.
     */
    private boolean isCanGet;


    public SlotTxListBean(int img, int price, int slotCoin, boolean isCanGet) {
        this.img = img;
        this.price = price;
        this.slotCoin = slotCoin;
        this.isCanGet = isCanGet;
    }

    public int getImg() {
        return img;
    }

    public int getPrice() {
        return price;
    }

    public int getSlotCoin() {
        return slotCoin;
    }

    public boolean isCanGet() {
        return isCanGet;
    }

    public void setCanGet(boolean canGet) {
        isCanGet = canGet;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSlotCoin(int slotCoin) {
        this.slotCoin = slotCoin;
    }
}
