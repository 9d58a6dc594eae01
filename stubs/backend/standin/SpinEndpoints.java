// Part of the stand-in for the app's own server: the activity list (what the activity, spin and
// lucky-spin screens show of an account), the lucky draw and the slot screen's lucky users.
package standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

public class SpinEndpoints {
    /** The lucky panel's prizes by key; key 1 fills three cells, so it is drawn the most. */
    public static final int[] PRIZES = {0, 100, 500, 1000, 2000, 5000, 10000};
    static final int[] PRIZE_WEIGHTS = {0, 50, 20, 15, 8, 5, 2};
    static final int[] SIGN_COINS = {0, 100, 200, 300, 500, 800, 1000, 2000};
    static final int[] SIGN_VIDEOS = {0, 1, 1, 2, 2, 3, 3, 5};
    static final int VIDEO_TOTAL = 10, VIDEO_COIN = 500, LP_TOTAL = 10, LP_COIN = 500;
    static final int WELFARE24_COIN = 1000, LOGIN_COIN = 2000;
    static final int SHARE_COUNT = 3, SHARE_COIN = 300, PLAY_COUNT = 5, PLAY_COIN = 500;
    static final int WATCH_COUNT = 10, WATCH_COIN = 200;

    /**
     * What the activity list reports of one account beside its InfoBean fields; the check-in,
     * task, gift and video endpoints change it too. The daily counts start again each day.
     */
    public static class ActState {
        public LocalDate day = LocalDate.now();
        public int lpNum;
        public int videoNum;
        /** The floating box's rewards claimed today. */
        public int boxNum;
        /** Days checked in, 0..6; the next check-in is day sign7Day + 1; the last one, yyyyMMdd. */
        public int sign7Day;
        public long sign7Time;
        public long welfare24Time;
    }

    private static final Map<Account, ActState> STATES = new WeakHashMap<>();
    private static final Random RANDOM = new Random();

    public static ActState state(Account account) {
        ActState state = STATES.computeIfAbsent(account, a -> {
            ActState s = new ActState();
            s.welfare24Time = Long.parseLong(a.reg_time) + 24 * 3600;
            return s;
        });
        if (!state.day.equals(LocalDate.now())) {
            state.day = LocalDate.now();
            state.lpNum = 0;
            state.videoNum = 0;
            state.boxNum = 0;
        }
        return state;
    }

    static void register(BackendServer backend) {
        backend.route("/api/act_list", request -> actList(request.account()));

        // Draws a key by weight, credits its prize and counts the day's draws.
        backend.route("/api/lucky_draw", request -> {
            Account account = request.account();
            int pick = RANDOM.nextInt(100), key = 1;
            while (pick >= PRIZE_WEIGHTS[key]) {
                pick -= PRIZE_WEIGHTS[key++];
            }
            account.coin += PRIZES[key];
            state(account).lpNum++;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("lpkey", key);
            data.put("coin", PRIZES[key]);
            data.put("total_coin", account.coin);
            return data;
        });

        // Lucky users for the slot screen's banner: robot players with made-up, partly hidden names.
        backend.route("/api/robot_list", request -> {
            request.account();
            List<Map<String, String>> robots = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                Map<String, String> robot = new LinkedHashMap<>();
                robot.put("img", "");
                robot.put("username", "user**" + (10 + RANDOM.nextInt(90)));
                robots.add(robot);
            }
            return Map.of("data", robots);
        });
    }

    public static Map<String, Object> actList(Account account) {
        ActState state = state(account);
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("fixed", account.fixed);
        info.put("sign7_day", state.sign7Day);
        info.put("sign7_time", state.sign7Time);
        info.put("new_welfare24_time", Math.max(0, state.welfare24Time - System.currentTimeMillis() / 1000));
        data.put("info", info);
        Map<String, Object> sign7 = new LinkedHashMap<>();
        for (int day = 1; day <= 7; day++) {
            sign7.put(String.valueOf(day), Map.of("coin", SIGN_COINS[day], "status", day <= state.sign7Day ? 1 : 0,
                    "video", SIGN_VIDEOS[day]));
        }
        data.put("sign7", sign7);
        data.put("video", Map.of("video_num", state.videoNum, "total", VIDEO_TOTAL, "coin", VIDEO_COIN));
        Map<String, String> lplist = new LinkedHashMap<>();
        for (int key = 1; key < PRIZES.length; key++) {
            lplist.put(String.valueOf(key), String.valueOf(PRIZES[key]));
        }
        data.put("lpList", Map.of("lp_num", state.lpNum, "total", LP_TOTAL, "coin", LP_COIN, "lplist", lplist));
        data.put("new_welfare24", String.valueOf(WELFARE24_COIN));
        data.put("new_welfare", DialogEndpoints.giftTaken(account) ? "" : String.valueOf(DialogEndpoints.NEW_USER_GIFT));
        data.put("share", Map.of("coin", String.valueOf(SHARE_COIN), "count", SHARE_COUNT));
        data.put("login_coin", String.valueOf(LOGIN_COIN));
        data.put("video_wjcyx", Map.of("coin", String.valueOf(PLAY_COIN), "count", PLAY_COUNT));
        data.put("watch_videos", Map.of("coin", String.valueOf(WATCH_COIN), "count", String.valueOf(WATCH_COUNT - state.boxNum)));
        data.put("bxhd", List.of());
        return data;
    }
}
