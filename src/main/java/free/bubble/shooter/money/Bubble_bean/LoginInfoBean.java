/*
 * Pairs an InfoBean under info with a message string under method; the sample message reports a
 * sign-in result.
 */
package free.bubble.shooter.money.Bubble_bean;

public class LoginInfoBean {


    /**
     * method : Sign in Success!
     */

    private InfoBean info;
    private String method;

    public InfoBean getInfo() {
        return info;
    }

    public String getMethod() {
        return method;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setMethod(String method) {
        this.method = method;
    }

}
