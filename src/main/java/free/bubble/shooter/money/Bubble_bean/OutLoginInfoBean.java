/*
 * Carries one user's account data. The outer class holds a single InfoBean, and getInfo returns
 * null until setInfo supplies one. InfoBean stores fourteen strings and one boolean, can_withdraw,
 * each with a plain getter and setter and no validation. Values that look numeric, such as coin
 * and invite_reward_total_money, are kept as strings, so a caller that adds or compares them must
 * parse them first and handle text that is not a number.
 */
package free.bubble.shooter.money.Bubble_bean;

public class OutLoginInfoBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Only the implicit no-argument constructor exists, so every string starts null and
     * can_withdraw starts false.
     */
    public static class InfoBean {

        /**
         * The balance is held as text, so reading it as an amount needs a parse step, and a null
         * or empty value makes that parse throw.
         */
        private String coin;
        private String country;
        private String head_img_url;
        private String invite_code;
        private String invite_reward_total_money;
        private String login_id;
        private String login_type;
        private String parent_id;
        private String reg_ip;
        /**
         * reg_time is also a string, so any time arithmetic first needs a parse in whatever format
         * the code that sets it uses.
         */
        private String reg_time;
        /**
         * The token is stored and returned as given, and nothing in this class checks or clears
         * it.
         */
        private String token;
        private String user_id;
        private String username;
        private String version;
        /**
         * This is the only non-string field, and as a primitive it reads false if it was never
         * set.
         */
        private boolean can_withdraw;

        public String getCoin() {
            return coin;
        }

        public String getCountry() {
            return country;
        }

        public String getHead_img_url() {
            return head_img_url;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public String getInvite_reward_total_money() {
            return invite_reward_total_money;
        }

        public String getLogin_id() {
            return login_id;
        }

        public String getLogin_type() {
            return login_type;
        }

        public String getParent_id() {
            return parent_id;
        }

        public String getReg_ip() {
            return reg_ip;
        }

        public String getReg_time() {
            return reg_time;
        }

        public String getToken() {
            return token;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getVersion() {
            return version;
        }

        public boolean isCan_withdraw() {
            return can_withdraw;
        }

        public void setCan_withdraw(boolean can_withdraw) {
            this.can_withdraw = can_withdraw;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setHead_img_url(String head_img_url) {
            this.head_img_url = head_img_url;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public void setInvite_reward_total_money(String invite_reward_total_money) {
            this.invite_reward_total_money = invite_reward_total_money;
        }


        public void setLogin_id(String login_id) {
            this.login_id = login_id;
        }

        public void setLogin_type(String login_type) {
            this.login_type = login_type;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public void setReg_ip(String reg_ip) {
            this.reg_ip = reg_ip;
        }

        public void setReg_time(String reg_time) {
            this.reg_time = reg_time;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
