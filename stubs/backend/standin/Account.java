// Part of the stand-in for the app's own server: one account, with the fields of the app's
// InfoBean as the server sends them.
package standin;

public class Account {
    public String user_id;
    public String token;
    public String device_id;
    public String reg_time;
    public String parent_id = "0";
    public String country;
    public String invite_code;
    public int fixed = 10000;
    public int coin;
    public String username;
    public String head_img_url = "";
    public String invite_reward_total_money = "0";
    public String login_type = "0";
    public boolean can_withdraw = true;
}
