/*
 * Holds one user's record: identity (user_id, token, username, head_img_url), registration
 * details, invite data, a coin balance, sign-in and welfare timing values, login type and a
 * withdraw flag. It is a plain holder with one getter and one setter per field and no checks, so
 * values leave exactly as they were stored. Field names repeat the snake_case keys in the sample
 * above without @SerializedName. A name-based mapper such as the Gson used elsewhere in this
 * package fills each field only while its name matches the key exactly.
 */
package free.bubble.shooter.money.Bubble_bean;

public class InfoBean {

    /**
     * reg_time : 2019-06-1000: 00: 00
     * reg_ip : yyy.yyy.yyy.yyy
     * source : 0
     * country : in
     * fixed : 0
     * version : 2.0.0
     * new_welfare24_time : 0
     * sign7_time : 0
     * sign7_day : 0
     * coin : 30
     * invite_reward_total_money : 30
     * login_type : EMAIL
     * can_withdraw : false
     */

    private String user_id;
    /**
     * No format or expiry is checked; getToken returns whatever string was stored.
     */
    private String token;
    private String reg_time;
    private String reg_ip;
    private String source;
    private String parent_id;
    private String country;
    private String invite_code;
    private int fixed;
    private String version;
    /**
     * Kept as a long, so values beyond the int range fit; the sample shows 0. sign7_time below
     * uses the same type.
     */
    private long new_welfare24_time;
    private long sign7_time;
    /**
     * A plain int count, unlike the long sign7_time beside it; the sample starts it at 0.
     */
    private int sign7_day;
    /**
     * coin is an int, while invite_reward_total_money below is a String, although both sample
     * values are 30. The String needs parsing before any arithmetic.
     */
    private int coin;
    private String username;
    private String head_img_url;
    private String invite_reward_total_money;
    private String login_type;
    /**
     * Defaults to false when absent, matching the sample.
     */
    private boolean can_withdraw;

    public int getCoin() {
        return coin;
    }

    public String getCountry() {
        return country;
    }

    public int getFixed() {
        return fixed;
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

    public String getLogin_type() {
        return login_type;
    }

    public long getNew_welfare24_time() {
        return new_welfare24_time;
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

    public int getSign7_day() {
        return sign7_day;
    }

    public long getSign7_time() {
        return sign7_time;
    }

    public String getSource() {
        return source;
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

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFixed(int fixed) {
        this.fixed = fixed;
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

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public void setNew_welfare24_time(long new_welfare24_time) {
        this.new_welfare24_time = new_welfare24_time;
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

    public void setSign7_day(int sign7_day) {
        this.sign7_day = sign7_day;
    }

    public void setSign7_time(long sign7_time) {
        this.sign7_time = sign7_time;
    }

    public void setSource(String source) {
        this.source = source;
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
