/*
 * Two choices a listener answers: giving up or logging in.
 */
package unnamed;

public interface HaveNotTxListener {
    void onGiveUp();

    void onLogin();
}
