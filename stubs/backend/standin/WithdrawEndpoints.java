// Part of the stand-in for the app's own server: the withdraw estimate, withdrawals (payout and
// Amazon gift card), the withdraw records, feedback and the about text.
package standin;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class WithdrawEndpoints {
    /** A withdrawal as the records page reads it; status 1-2 pending, 3 paid (card), 4-5 failed. */
    public static class Record {
        public double amount;
        public String method, payeeAccount, card = "", status = "1", error_msg = "", ctime;
    }

    /** Verified part ("sy") of each amount, by account and amount; a withdrawal uses it up. */
    public static final Map<Account, Map<String, Double>> verified = new HashMap<>();
    /** Withdraw records by account, newest first. */
    public static final Map<Account, List<Record>> records = new HashMap<>();
    /** Feedback texts by account, images included as img tags. */
    public static final Map<Account, List<String>> feedback = new HashMap<>();
    static final int PAGE_SIZE = 10;

    static void register(BackendServer backend) {
        // The first estimate of an amount starts its check at 0; each later one (the app asks
        // again after a rewarded ad) verifies a quarter more, up to the amount.
        backend.route("/api/estimate", request -> {
            Account account = request.account();
            double amount = amount(request);
            Map<String, Double> mine = verified.computeIfAbsent(account, k -> new HashMap<>());
            String key = key(amount);
            Double sy = mine.get(key);
            sy = sy == null ? 0 : Math.min(amount, round(sy + amount / 4));
            mine.put(key, sy);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", sy >= amount ? 1 : 0);
            data.put("amount", amount);
            data.put("sy", sy);
            return data;
        });
        backend.route("/api/withdraw", request -> {
            Account account = request.account();
            double amount = amount(request);
            Map<String, Double> mine = verified.getOrDefault(account, new HashMap<>());
            if (mine.getOrDefault(key(amount), 0.0) < amount) {
                throw new BackendServer.Refusal("Please finish the verification first");
            }
            Map<?, ?> method = (Map<?, ?>) ((Map<?, ?>) DialogEndpoints.withdrawConfig(account).get("withdraw_method")).get(request.param("method_id"));
            if (method == null) {
                throw new BackendServer.Refusal("Unknown payout method");
            }
            Map<String, Object> data = pay(account, amount, (String) method.get("method"), request.param("payeeAccount"));
            mine.remove(key(amount));
            request.message = "Withdrawal submitted, it will be reviewed within 3 working days";
            return data;
        });
        backend.route("/api/withdraw_amazon", request -> {
            String email = request.param("email");
            if (email == null || !email.contains("@")) {
                throw new BackendServer.Refusal("Please enter a valid e-mail");
            }
            request.message = "Gift card requested, it will be sent to " + email;
            return pay(request.account(), amount(request), "Amazon", email);
        });
        backend.route("/api/withdraw_history", request -> {
            List<Record> mine = records.getOrDefault(request.account(), new ArrayList<>());
            int page = Math.max(1, Integer.parseInt(Objects.requireNonNullElse(request.param("page"), "1")));
            int from = Math.min(mine.size(), (page - 1) * PAGE_SIZE);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("withdraw_list", new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + PAGE_SIZE))));
            return data;
        });
        backend.route("/api/feedback", request -> {
            String question = request.param("question");
            if (question == null || question.trim().isEmpty()) {
                throw new BackendServer.Refusal("Please describe your problem");
            }
            feedback.computeIfAbsent(request.account(), k -> new ArrayList<>()).add(question);
            return "ok";
        });
        backend.route("/api/about", request -> {
            request.account();
            return Map.of("about", "Bubble Shooter: pop bubbles, collect coins and withdraw them to your wallet."
                    + " Questions or problems? Send us a message from the Feedback page.");
        });
    }

    /** Deducts amount x fixed coins, records the withdrawal as pending (a first one pays the
     * inviter's reward) and answers the new total. */
    private static Map<String, Object> pay(Account account, double amount, String method, String payee) throws BackendServer.Refusal {
        int cost = (int) Math.round(amount * account.fixed);
        if (account.coin < cost) {
            throw new BackendServer.Refusal("Not enough coins: " + (cost - account.coin) + " more needed");
        }
        account.coin -= cost;
        InviteEndpoints.firstWithdrawal(account);
        Record record = new Record();
        record.amount = amount;
        record.method = method;
        record.payeeAccount = payee;
        record.ctime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        records.computeIfAbsent(account, k -> new ArrayList<>()).add(0, record);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("coin", account.coin);
        return data;
    }

    private static double amount(BackendServer.Request request) throws BackendServer.Refusal {
        try {
            double amount = Double.parseDouble(request.param("amount"));
            if (amount > 0) {
                return amount;
            }
        } catch (RuntimeException ignored) {
        }
        throw new BackendServer.Refusal("bad amount");
    }

    private static String key(double amount) {
        return BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString();
    }

    private static double round(double value) {
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
