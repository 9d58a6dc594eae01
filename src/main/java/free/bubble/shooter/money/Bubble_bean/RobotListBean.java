package free.bubble.shooter.money.Bubble_bean;

import java.util.List;

/**
 * The lucky users the slot screen's banner shows, each with an avatar url and a name.
 */
public class RobotListBean {
    /**
     * Null when the answer has no data field, because Gson leaves absent fields null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        private String username;

        public String getImg() {
            return img;
        }

        public String getUsername() {
            return username;
        }
    }
}
