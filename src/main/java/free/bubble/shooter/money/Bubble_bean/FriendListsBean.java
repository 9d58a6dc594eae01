/*
 * Models a two-level expandable list for the node-based list adapter imported here. Each
 * FriendListsBean is a parent row carrying a username, price, userId, head image URL and an
 * optional time. Its childNode list holds the rows shown beneath it. The nested ListBean is the
 * leaf row type, holding an amount, content, status and optional ctime. Both constructors start
 * the parent collapsed, so its children stay hidden until the node is expanded.
 */
package free.bubble.shooter.money.Bubble_bean;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

public class FriendListsBean extends BaseExpandNode {

    /**
     * getChildNode returns this exact list reference, so the adapter sees whatever list the caller
     * passed in, including later changes made to it, or null if null was given.
     */
    private List<BaseNode> childNode;
    private String username;
    private String price;
    private String userId;
    private String head_img_url;

    /**
     * Set only by the six-argument constructor or setTime; it stays null otherwise.
     */
    private String time;

    public FriendListsBean(List<BaseNode> childNode, String username, String price, String userId, String head_img_url) {
        this.childNode = childNode;
        this.username = username;
        this.price = price;
        this.userId = userId;
        this.head_img_url = head_img_url;

        setExpanded(false);//初始设置不展开
    }

    public FriendListsBean(List<BaseNode> childNode, String username, String price, String userId, String head_img_url, String time) {
        this.childNode = childNode;
        this.username = username;
        this.price = price;
        this.userId = userId;
        this.head_img_url = head_img_url;
        this.time = time;

        setExpanded(false);//初始设置不展开
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public String getHead_img_url() {
        return head_img_url;
    }

    public String getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    public void setHead_img_url(String head_img_url) {
        this.head_img_url = head_img_url;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Leaf node: getChildNode returns null, so nothing can be nested beneath it.
     */
    public static class ListBean extends BaseNode {
        /**
         * amount : 10000
         * content : Invite
         * status : processing
         * ctime : yyyy-MM-dd HH:mm:ss
         */

        private double amount;
        private String content;
        private String status;
        private String ctime;

        /**
         * amount is taken as an int that widens into the double field, so 10000 is stored as
         * 10000.0; only setAmount can store a fractional value.
         */
        public ListBean(int amount, String content, String status) {
            this.amount = amount;
            this.content = content;
            this.status = status;
        }

        /**
         * Same as the three-argument form plus ctime, which that form leaves null.
         */
        public ListBean(int amount, String content, String status, String ctime) {
            this.amount = amount;
            this.content = content;
            this.status = status;
            this.ctime = ctime;
        }

        public double getAmount() {
            return amount;
        }

        public String getContent() {
            return content;
        }

        public String getCtime() {
            return ctime;
        }

        public String getStatus() {
            return status;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }
}
