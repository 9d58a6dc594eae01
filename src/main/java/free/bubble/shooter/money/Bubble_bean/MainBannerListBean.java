/*
 * Holds the four values of one banner entry, an int img value plus title, tip and butText strings.
 * The constructor sets all four at once, and each one can be read and replaced later through its
 * own getter and setter, with no checks on any value.
 */
package free.bubble.shooter.money.Bubble_bean;

public class MainBannerListBean {

    private int img;
    private String title;
    private String tip;
    private String butText;

    public MainBannerListBean(int img, String title, String tip, String butText) {
        this.img = img;
        this.title = title;
        this.tip = tip;
        this.butText = butText;
    }

    public String getButText() {
        return butText;
    }

    public int getImg() {
        return img;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    public void setButText(String butText) {
        this.butText = butText;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
