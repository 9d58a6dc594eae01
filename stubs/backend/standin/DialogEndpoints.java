// Part of the stand-in for the app's own server: the withdraw config that the coin dialogs and the
// withdraw screens read, the doubling of the last reward, and the new-user gift.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DialogEndpoints {
    /** The new-user gift in coins, credited once per account. */
    public static final int NEW_USER_GIFT = 3000;
    /** Per account token: the last reward that a double may credit again. */
    private static final Map<String, Integer> lastReward = new ConcurrentHashMap<>();
    private static final Set<String> giftTaken = ConcurrentHashMap.newKeySet();

    /** Credits a reward that the double dialogs may then double once; returns the new total. */
    public static int credit(Account account, int coins) {
        account.coin += coins;
        lastReward.put(account.token, coins);
        return account.coin;
    }

    /** Whether the account has taken its new-user gift. */
    public static boolean giftTaken(Account account) {
        return giftTaken.contains(account.token);
    }

    static void register(BackendServer backend) {
        backend.route("/api/withdraw_config", request -> withdrawConfig(request.account()));
        backend.route("/api/double_reward", request -> {
            Account account = request.account();
            Integer coins = lastReward.remove(account.token);
            if (coins == null) {
                throw new BackendServer.Refusal("no reward to double");
            }
            account.coin += coins;
            return Map.of("coin", account.coin);
        });
        backend.route("/api/new_user_gift", request -> {
            Account account = request.account();
            if (!giftTaken.add(account.token)) {
                throw new BackendServer.Refusal("the gift has been claimed");
            }
            account.coin += NEW_USER_GIFT;
            return Map.of("coin", account.coin);
        });
    }

    /** The account country's payout method (and a bank transfer in Indonesia), the amounts and the rate. */
    static Map<String, Object> withdrawConfig(Account account) {
        Map<String, Object> methods = new LinkedHashMap<>();
        String method = LoginEndpoints.METHODS.getOrDefault(account.country, "PAYPAL");
        methods.put("1", method(method, "1", Map.of("payeeAccount", field("text", method + " account", List.of()),
                "name", field("text", "Full name", List.of()))));
        if (account.country.equals("ID")) {
            methods.put("2", method("BankTransfer", "2", Map.of("payeeAccount", field("text", "Account number", List.of()),
                    "bank", field("select", "Bank", List.of(Map.of("code", "BCA", "name", "Bank Central Asia"),
                            Map.of("code", "BNI", "name", "Bank Negara Indonesia"))))));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("withdraw_method", methods);
        data.put("gear", List.of(0.1, 1, 5, 10, 20, 50));
        data.put("amazon_card", account.country.equals("US") ? List.of(5, 10, 25) : new ArrayList<>());
        data.put("fixed", account.fixed);
        data.put("coin", account.coin);
        return data;
    }

    private static Map<String, Object> method(String name, String id, Map<String, Object> fields) {
        return Map.of("method", name, "method_id", id, "open", "1", "fields", fields);
    }

    private static Map<String, Object> field(String type, String txt, List<Map<String, String>> banks) {
        return Map.of("type", type, "txt", txt, "data", banks, "account_id", "");
    }
}
