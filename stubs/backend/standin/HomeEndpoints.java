// Part of the stand-in for the app's own server: the Home tab's game list and its rewards.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HomeEndpoints {
    /** The game catalogue: name, type, num (the kind, 1 to 5), coins a game pays, cover. */
    private static final Object[][] GAMES = {
            {"Space Runner", "动作", 4, 60, "space-runner"},
            {"Bubble Legend", "消除", 1, 150, "Bubble-Legend02"},
            {"Word Puzzle", "益智", 2, 80, "word-puzzle"},
            {"jelly crush ", "消除", 1, 120, "jelly-crush"},
            {"Tap Tap Fish", "休闲", 3, 50, "tap-tap-fish"},
            {"Sky Shooter", "射击", 5, 90, "sky-shooter"},
            {"Fruit Match", "消除", 1, 100, "fruit-match"},
            {"Block Fit", "益智", 2, 70, "block-fit"},
            {"Candy Pop", "消除", 1, 110, "candy-pop"},
            {"Moto Race", "动作", 4, 60, "moto-race"}};
    /** Coins a reward of each type credits. */
    private static final Map<String, Integer> REWARDS = Map.of("balloon", 100);

    static void register(BackendServer backend) {
        backend.route("/api/game_list", request -> {
            request.account();
            List<Map<String, Object>> games = new ArrayList<>();
            for (Object[] g : GAMES) {
                Map<String, Object> game = new LinkedHashMap<>();
                game.put("name", g[0]);
                game.put("type", g[1]);
                game.put("num", g[2]);
                game.put("coin", g[3]);
                game.put("coverImg", g[4]);
                game.put("gameImg", g[4]);
                game.put("playUrl", "https://old-games.example/game/" + g[4] + "/index.html");
                games.add(game);
            }
            return Map.of("gameList", games);
        });
        // A reward of a known type credits its coins; the answer is the new total.
        backend.route("/api/claim_reward", request -> {
            Account account = request.account();
            Integer coins = REWARDS.get(request.param("type"));
            if (coins == null) {
                throw new BackendServer.Refusal("unknown reward");
            }
            account.coin += coins;
            return Map.of("coin", account.coin);
        });
    }
}
