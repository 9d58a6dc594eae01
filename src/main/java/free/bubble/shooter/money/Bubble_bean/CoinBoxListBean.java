/*
 * Holds one box entry's state: a coin amount as text, the number of videos required versus watched
 * so far, an image value, and three independent flags for got, opened and can-get. The class has
 * no logic of its own. Callers build it through one of three constructors, then change the flags
 * and counters with setters. Any rule tying videoNum to videoNumTol, or the flags to each other,
 * lives outside this class.
 */
package free.bubble.shooter.money.Bubble_bean;

public class CoinBoxListBean {
    private String coinNum;//可以领取的金币数量
    private int videoNumTol;//需要观看视频的次数
    private int videoNum;//当前观看视频的次数
    private int boxImg;//宝箱图片
    private boolean isGet;//是否已经领取
    private boolean isOpen;//是否开箱
    private boolean isCanGet;//是否可以领取
    private String id;

    /**
     * Only this constructor sets boxImg, and it leaves id null.
     */
    public CoinBoxListBean(String coinNum, int videoNumTol, int videoNum, int boxImg, boolean isGet, boolean isOpen, boolean isCanGet) {
        this.coinNum = coinNum;
        this.videoNumTol = videoNumTol;
        this.videoNum = videoNum;
        this.boxImg = boxImg;
        this.isGet = isGet;
        this.isOpen = isOpen;
        this.isCanGet = isCanGet;
    }
    /**
     * Leaves boxImg at 0 and id at null, so a caller that needs either must set it afterwards.
     */
    public CoinBoxListBean(String coinNum, int videoNumTol, int videoNum, boolean isGet, boolean isOpen, boolean isCanGet) {
        this.coinNum = coinNum;
        this.videoNumTol = videoNumTol;
        this.videoNum = videoNum;
        this.isGet = isGet;
        this.isOpen = isOpen;
        this.isCanGet = isCanGet;
    }
    /**
     * Same as the six-argument form plus id; boxImg still defaults to 0 here.
     */
    public CoinBoxListBean(String id, String coinNum, int videoNumTol, int videoNum, boolean isGet, boolean isOpen, boolean isCanGet) {
        this.id = id;
        this.coinNum = coinNum;
        this.videoNumTol = videoNumTol;
        this.videoNum = videoNum;
        this.isGet = isGet;
        this.isOpen = isOpen;
        this.isCanGet = isCanGet;
    }

    public int getBoxImg() {
        return boxImg;
    }

    public String getCoinNum() {
        return coinNum;
    }

    public String getId() {
        return id;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public int getVideoNumTol() {
        return videoNumTol;
    }

    public boolean isCanGet() {
        return isCanGet;
    }

    public boolean isGet() {
        return isGet;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setBoxImg(int boxImg) {
        this.boxImg = boxImg;
    }

    /**
     * The boolean setters drop the "is" prefix of their fields (setCanGet, setGet, setOpen) and
     * pair with isCanGet(), isGet() and isOpen().
     */
    public void setCanGet(boolean canGet) {
        isCanGet = canGet;
    }

    public void setCoinNum(String coinNum) {
        this.coinNum = coinNum;
    }

    public void setGet(boolean get) {
        isGet = get;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public void setVideoNumTol(int videoNumTol) {
        this.videoNumTol = videoNumTol;
    }
}
