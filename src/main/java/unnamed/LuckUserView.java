package unnamed;

import free.bubble.shooter.money.Bubble_bean.RobotListBean;

/**
 * The slot screen's lucky-user banner: told the server's list of lucky users.
 */
public interface LuckUserView extends BubbleBaseView {
    /**
     * Gets the list itself, not an ApiResponse like the other views.
     */
    void onRobotListLoaded(RobotListBean robotList);
}
