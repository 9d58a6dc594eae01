/*
 * Holds the result of binding a code: an int coin amount, an int source, and a nested description
 * of the related account. Every field of that nested account is a string, numbers included, so a
 * caller must parse them before doing arithmetic. father_info is null whenever the response omits
 * it.
 */
package free.bubble.shooter.money.Bubble_bean;

public class BindFdCodeBean {
    /**
     * An int here, while the nested account keeps its own coin as a string.
     */
    private int coin;
    private FatherInfoBean father_info;
    private int source;

    /**
     * Every field is a String, including ones that hold counts, amounts or times. A numeric value
     * must be parsed by the caller, and a missing key leaves its field null rather than zero.
     */
    public static class FatherInfoBean {
        private String coin;
        private String country;
        private String head_img_url;
        private String id;
        private String lang;
        private String last_login;
        private String login_id;
        private String login_ip;
        private String login_type;
        private String phoneId;
        private String reg_platform;
        private String source;
        private String status;
        /**
         * Held as a plain String and returned as-is by getToken, so whoever logs or stores this
         * bean also handles this value.
         */
        private String token;
        private String username;
        private String version;
        /**
         * A count stored as text; parse it before comparing it or adding to it.
         */
        private String watch_video_count;

        public String getCoin() {
            return this.coin;
        }

        public String getCountry() {
            return this.country;
        }

        public String getHead_img_url() {
            return this.head_img_url;
        }

        public String getId() {
            return this.id;
        }

        public String getLang() {
            return this.lang;
        }

        public String getLast_login() {
            return this.last_login;
        }

        public String getLogin_id() {
            return this.login_id;
        }

        public String getLogin_ip() {
            return this.login_ip;
        }

        public String getLogin_type() {
            return this.login_type;
        }

        public String getPhoneId() {
            return this.phoneId;
        }

        public String getReg_platform() {
            return this.reg_platform;
        }

        public String getSource() {
            return this.source;
        }

        public String getStatus() {
            return this.status;
        }

        public String getToken() {
            return this.token;
        }

        public String getUsername() {
            return this.username;
        }

        public String getVersion() {
            return this.version;
        }

        public String getWatch_video_count() {
            return this.watch_video_count;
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

        public void setId(String id) {
            this.id = id;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setLast_login(String last_login) {
            this.last_login = last_login;
        }

        public void setLogin_id(String login_id) {
            this.login_id = login_id;
        }

        public void setLogin_ip(String login_ip) {
            this.login_ip = login_ip;
        }

        public void setLogin_type(String login_type) {
            this.login_type = login_type;
        }

        public void setPhoneId(String phoneId) {
            this.phoneId = phoneId;
        }

        public void setReg_platform(String reg_platform) {
            this.reg_platform = reg_platform;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setWatch_video_count(String watch_video_count) {
            this.watch_video_count = watch_video_count;
        }
    }

    public int getCoin() {
        return this.coin;
    }

    public FatherInfoBean getFather_info() {
        return this.father_info;
    }

    /**
     * An int here, unlike the String source of the nested account.
     */
    public int getSource() {
        return this.source;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setFather_info(FatherInfoBean father_info) {
        this.father_info = father_info;
    }

    /**
     * Changes only the top-level int source, never the nested account's own source string.
     */
    public void setSource(int source) {
        this.source = source;
    }
}
