/*
 * Holds a title and a right_text string for one entry. The constructor requires both, setters can
 * replace either one, and neither is checked for null.
 */
package free.bubble.shooter.money.Bubble_bean;

public class SetInfoBean {

    private String title;
    private String right_text;

    public SetInfoBean(String title, String right_text) {
        this.title = title;
        this.right_text = right_text;
    }

    public String getRight_text() {
        return right_text;
    }

    public String getTitle() {
        return title;
    }

    public void setRight_text(String right_text) {
        this.right_text = right_text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
