/*
 * Pairs a tab label with a clicked flag. The flag is only stored and changed through setClick;
 * nothing here keeps a single tab clicked at a time.
 */
package free.bubble.shooter.money.Bubble_bean;

public class HomeTopTabBean {
    private String tab;
    private boolean isClick;

    public HomeTopTabBean(String tab, boolean isClick) {
        this.tab = tab;
        this.isClick = isClick;
    }

    public String getTab() {
        return tab;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }
}
