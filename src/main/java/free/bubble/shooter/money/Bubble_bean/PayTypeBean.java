/*
 * Holds one entry with an int img value, a type string and an isClick flag, all set by the
 * constructor and each changeable later through its own setter.
 */
package free.bubble.shooter.money.Bubble_bean;

public class PayTypeBean {
    private int img;
    private String type;
    private boolean isClick;

    public PayTypeBean(int img, String type, boolean isClick) {
        this.img = img;
        this.type = type;
        this.isClick = isClick;
    }

    public int getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setType(String type) {
        this.type = type;
    }
}
