// Part of the stand-in for the app's own server: the main screen's floating coin box, the
// Google/Facebook login of a guest, and the reward for entering a game.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

class MainEndpoints {
    static final int GAME_COIN = 100;

    static void register(BackendServer backend) {
        // One box reward per claim, up to the day's count of box videos.
        backend.route("/api/claim_box", request -> {
            Account account = request.account();
            SpinEndpoints.ActState state = SpinEndpoints.state(account);
            if (state.boxNum >= SpinEndpoints.WATCH_COUNT) {
                throw new BackendServer.Refusal("no more boxes today");
            }
            state.boxNum++;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("coin", DialogEndpoints.credit(account, SpinEndpoints.WATCH_COIN));
            data.put("count", SpinEndpoints.WATCH_COUNT - state.boxNum);
            return data;
        });

        // A guest signs in with Google ("2") or Facebook ("3"): the account takes the name and type.
        backend.route("/api/login_third", request -> {
            Account account = request.account();
            String type = request.param("login_type");
            if (!"2".equals(type) && !"3".equals(type)) {
                throw new BackendServer.Refusal("unknown login type");
            }
            account.login_type = type;
            account.username = request.param("username");
            return Map.of("info", account);
        });

        backend.route("/api/enter_game", request -> Map.of("coin", DialogEndpoints.credit(request.account(), GAME_COIN)));
    }
}
