// Part of the stand-in for the app's own server: the device login.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class LoginEndpoints {
    /** The payout method of a country, where it has its own. */
    static final Map<String, String> METHODS = Map.of("BR", "PAGBANK", "ID", "DANA", "TH", "TRUEMONEY",
            "PH", "GCASH", "IN", "PAYTM", "NG", "OPAY", "TR", "PAPARA");

    static void register(BackendServer backend) {
        // A device logs in with its id; the same device gets the same account again.
        backend.route("/api/login", request -> {
            String deviceId = request.param("device_id");
            if (deviceId == null || deviceId.isEmpty()) {
                throw new BackendServer.Refusal("no device id");
            }
            Account account = backend.accountsByDevice.get(deviceId);
            if (account == null) {
                account = new Account();
                account.device_id = deviceId;
                account.user_id = String.valueOf(backend.accountsByDevice.size() + 1001);
                account.token = UUID.randomUUID().toString();
                account.reg_time = String.valueOf(System.currentTimeMillis() / 1000);
                String country = request.param("country");
                account.country = country == null || country.isEmpty() ? "US" : country;
                account.invite_code = inviteCode(backend);
                account.username = "Guest" + account.user_id;
                backend.accountsByDevice.put(deviceId, account);
                backend.accountsByToken.put(account.token, account);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("info", account);
            data.put("method", METHODS.getOrDefault(account.country, "PAYPAL"));
            return data;
        });
    }

    private static String inviteCode(BackendServer backend) {
        Random random = new Random();
        while (true) {
            String code = String.valueOf(100000 + random.nextInt(900000));
            if (backend.accountsByDevice.values().stream().noneMatch(a -> code.equals(a.invite_code))) {
                return code;
            }
        }
    }
}
