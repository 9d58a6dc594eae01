/*
 * Models an invite summary: an invite_code and url, an about text, counts and totals for
 * invitations and rewards, and a reward_config. The reward_config holds rule text and a list of
 * reward lines. sub_user_reward holds a coin total plus one entry per rewarded sub-user. Data
 * flows one way, from the parsed response into these nested holders, which callers read through
 * getters; nothing here computes or validates. Several numeric-looking values, such as
 * invitation_num, invited_reward and money, are Strings, so callers must parse them before any
 * arithmetic.
 */
package free.bubble.shooter.money.Bubble_bean;

import java.io.Serializable;
import java.util.List;

/**
 * Invite summary. The outer class and every nested bean implement Serializable, so an instance
 * serializes with its reward config and user rewards.
 */
public class InviteMyInfoBean implements Serializable {

    /**
     * about : about
     * reward_config : {"reward_rule":"text","reward_content":[{"money":1,"content":"InvitePeopleReward"},{"money":0,"content":"InviteProfitReward"}]}
     * invitation_num : 30
     * invited_reward : 30
     * invite_reward_total_money : 30
     */

    private String about;
    /**
     * invite_code and url are not in the sample above; if a response lacks them, they stay null.
     */
    private String invite_code;
    private String url;
    private RewardConfigBean reward_config;
    private String invitation_num;
    private String invited_reward;
    private String invite_reward_total_money;
    /**
     * Unlike the flat fields above, this is a nested object; see SubUserRewardBean below.
     */
    private SubUserRewardBean sub_user_reward;

    public String getAbout() {
        return about;
    }

    public String getInvitation_num() {
        return invitation_num;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getInvite_reward_total_money() {
        return invite_reward_total_money;
    }

    public String getInvited_reward() {
        return invited_reward;
    }

    public RewardConfigBean getReward_config() {
        return reward_config;
    }

    public SubUserRewardBean getSub_user_reward() {
        return sub_user_reward;
    }

    public String getUrl() {
        return url;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setInvitation_num(String invitation_num) {
        this.invitation_num = invitation_num;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setInvite_reward_total_money(String invite_reward_total_money) {
        this.invite_reward_total_money = invite_reward_total_money;
    }

    public void setInvited_reward(String invited_reward) {
        this.invited_reward = invited_reward;
    }

    public void setReward_config(RewardConfigBean reward_config) {
        this.reward_config = reward_config;
    }

    public void setSub_user_reward(SubUserRewardBean sub_user_reward) {
        this.sub_user_reward = sub_user_reward;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Pairs the free-text rule with the ordered reward lines; in the sample the list has two
     * entries, with money 1 and 0.
     */
    public static class RewardConfigBean implements Serializable {
        /**
         * reward_rule : text
         * reward_content : [{"money":1,"content":"InvitePeopleReward"},{"money":0,"content":"InviteProfitReward"}]
         */

        private String reward_rule;
        private List<RewardContentBean> reward_content;

        public List<RewardContentBean> getReward_content() {
            return reward_content;
        }

        public String getReward_rule() {
            return reward_rule;
        }

        public void setReward_content(List<RewardContentBean> reward_content) {
            this.reward_content = reward_content;
        }

        public void setReward_rule(String reward_rule) {
            this.reward_rule = reward_rule;
        }

        /**
         * money is held as a String, so compare or sum it only after parsing it to a number.
         */
        public static class RewardContentBean implements Serializable {
            /**
             * money : 1
             * content : InvitePeopleReward
             */

            private String money;
            private String content;

            public String getContent() {
                return content;
            }

            public String getMoney() {
                return money;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }

    /**
     * coin here is an int total, while each UserRewardBean carries its own coin as a String.
     * Nothing checks that the entries add up to this total.
     */
    public static class SubUserRewardBean implements Serializable {
        /**
         * coin : 30
         */

        private int coin;
        /**
         * getUser_reward returns this list by reference, so edits made through it change this
         * bean.
         */
        private List<UserRewardBean> user_reward;

        public int getCoin() {
            return coin;
        }

        public List<UserRewardBean> getUser_reward() {
            return user_reward;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setUser_reward(List<UserRewardBean> user_reward) {
            this.user_reward = user_reward;
        }

        /**
         * One rewarded sub-user: id, username, head_img_url and the coin credited, all held as
         * Strings.
         */
        public static class UserRewardBean implements Serializable {
            /**
             * coin : 30
             */

            private String coin;
            private String id;
            private String username;
            private String head_img_url;

            public String getCoin() {
                return coin;
            }

            public String getHead_img_url() {
                return head_img_url;
            }

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }

            public void setHead_img_url(String head_img_url) {
                this.head_img_url = head_img_url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
