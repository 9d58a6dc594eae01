// Part of the stand-in for the app's own server: invites. Each account has an invite code (given
// at login); another account binds it once, which credits both and makes the friend show in the
// inviter's friend list with the rewards earned from it; the friend's first withdrawal pays the
// inviter once more. The inviter's invite_reward_total_money sums those rewards in money.
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class InviteEndpoints {
    /** Coins the new user gets for entering a friend's code. */
    static final int INVITED_REWARD = 500;
    /** The inviter's rewards per friend: credited when the friend binds, and on its first withdrawal. */
    static final int JOIN_REWARD = 1000;
    static final int WITHDRAW_REWARD = 5000;
    static final int PAGE_SIZE = 10;

    // Keyed by the Account objects themselves, so that a reset server (new accounts, ids counted
    // again from the start) never sees the friends of an earlier run.
    private static final Map<Account, List<Account>> friends = new HashMap<>();
    private static final Map<Account, List<Map<String, Object>>> rewards = new HashMap<>();

    static void register(BackendServer backend) {
        backend.route("/api/invite_info", request -> {
            Account a = request.account();
            Map<String, Object> rule = new LinkedHashMap<>();
            rule.put("reward_rule", "Share your code. When a friend enters it, the friend gets " + INVITED_REWARD
                    + " coins and you get " + JOIN_REWARD + "; when the friend first withdraws, you get " + WITHDRAW_REWARD + " more.");
            rule.put("reward_content", List.of(Map.of("money", "+" + JOIN_REWARD, "content", "A friend enters your code"),
                    Map.of("money", "+" + WITHDRAW_REWARD, "content", "Your friend's first withdrawal")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("invite_code", a.invite_code);
            data.put("invitation_num", String.valueOf(friends.getOrDefault(a, List.of()).size()));
            data.put("invited_reward", String.valueOf(INVITED_REWARD));
            data.put("invite_reward_total_money", a.invite_reward_total_money);
            data.put("url", "https://share-host.example/share_8.html?code=" + a.invite_code);
            data.put("reward_config", rule);
            data.put("about", "Bubble Shooter: pop bubbles, collect coins and withdraw them.");
            return data;
        });

        backend.route("/api/bind_invite_code", request -> {
            Account a = request.account();
            String code = request.param("code");
            if (a.parent_id != null && !a.parent_id.isEmpty() && !a.parent_id.equals("0")) {
                throw new BackendServer.Refusal("You have already entered an invite code");
            }
            if (a.invite_code.equals(code)) {
                throw new BackendServer.Refusal("You can't enter your own invite code");
            }
            Account inviter = backend.accountsByToken.values().stream()
                    .filter(x -> x.invite_code.equals(code)).findFirst()
                    .orElseThrow(() -> new BackendServer.Refusal("This invite code does not exist"));
            a.parent_id = inviter.user_id;
            a.coin += INVITED_REWARD;
            credit(inviter, JOIN_REWARD);
            friends.computeIfAbsent(inviter, k -> new ArrayList<>()).add(a);
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            rewards.put(a, List.of(reward(JOIN_REWARD, "A friend enters your code", "1", now),
                    reward(WITHDRAW_REWARD, "Your friend's first withdrawal", "0", now)));
            Map<String, Object> father = new LinkedHashMap<>();
            father.put("id", inviter.user_id);
            father.put("username", inviter.username);
            father.put("head_img_url", inviter.head_img_url);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("coin", a.coin);
            data.put("father_info", father);
            return data;
        });

        // One page of the friends who bound this account's code, in the order they bound it.
        backend.route("/api/friend_list", request -> {
            Account a = request.account();
            List<Account> all = friends.getOrDefault(a, List.of());
            int page = Integer.parseInt(request.param("page"));
            Map<String, Object> info = new LinkedHashMap<>();
            for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                Account friend = all.get(i);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("username", friend.username);
                row.put("head_img_url", friend.head_img_url);
                row.put("reg_time", friend.reg_time);
                row.put("reward", rewards.get(friend));
                info.put(friend.user_id, row);
            }
            return Map.of("info", info);
        });
    }

    /** On a friend's first withdrawal, pays its inviter WITHDRAW_REWARD and marks that reward paid. */
    static void firstWithdrawal(Account friend) {
        List<Map<String, Object>> mine = rewards.get(friend);
        if (mine == null || !"0".equals(mine.get(1).get("status"))) {
            return;
        }
        friends.forEach((inviter, list) -> {
            if (list.contains(friend)) {
                credit(inviter, WITHDRAW_REWARD);
            }
        });
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        rewards.put(friend, List.of(mine.get(0), reward(WITHDRAW_REWARD, "Your friend's first withdrawal", "1", now)));
    }

    /** Credits an invite reward and adds it to the inviter's total in money (coins / fixed, two decimals). */
    private static void credit(Account inviter, int coins) {
        inviter.coin += coins;
        inviter.invite_reward_total_money = new BigDecimal(inviter.invite_reward_total_money)
                .add(BigDecimal.valueOf(coins).divide(BigDecimal.valueOf(inviter.fixed), 2, RoundingMode.HALF_UP)).toPlainString();
    }

    private static Map<String, Object> reward(int amount, String content, String status, String ctime) {
        return Map.of("amount", amount, "content", content, "status", status, "ctime", ctime);
    }
}
