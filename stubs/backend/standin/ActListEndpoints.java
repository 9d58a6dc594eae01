// Part of the stand-in for the app's own server: the Activity-list and Spin tabs' claims (check-in,
// the 24h gift, the daily tasks, the login reward, the limited-time cash round, the scratch cards)
// and their part of the activity list. Each claim answers data.coin, the account's new total.
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

class ActListEndpoints {
    /** Coins and rewarded videos of the seven check-in days. */
    static final int[] SIGN_COINS = {500, 800, 1000, 1500, 2000, 3000, 50000};
    static final int[] SIGN_VIDEOS = {1, 1, 2, 2, 3, 3, 5};
    static final int WELFARE24_COIN = 3000;
    static final int LOGIN_COIN = 5000;
    /** Coin and daily total of each task, by its act. */
    static final Map<String, int[]> TASKS = Map.of("video", new int[]{1000, 10}, "share", new int[]{2000, 3},
            "lpList", new int[]{1000, 5}, "wjcyx", new int[]{1500, 3});
    /** The limited-time round: its goal is $10000, progress stops short of it. */
    static final float LIMIT_CAP = 9980;
    static long limitSeconds = 48 * 3600;
    static final int CARDS_A_DAY = 10;

    /** This area's state of one account; accounts made after a reset start afresh. */
    static class State {
        final Set<String> claims = new HashSet<>();
        boolean welfare24;
        boolean loginCoin;
        float process;
        long limitEnd;
        long cardDay;
        final List<Map<String, Integer>> cards = new ArrayList<>();
        int cardsLeft;
    }

    private static final Map<Account, State> states = new WeakHashMap<>();

    static State state(Account account) {
        return states.computeIfAbsent(account, a -> new State());
    }

    /** Today as yyyyMMdd, the form of sign7_time. */
    static long today() {
        return Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date()));
    }

    /** Seconds until the 24h gift can be claimed: a day after registration. */
    static long welfare24Left(Account account) {
        return Math.max(0, Long.parseLong(account.reg_time) + 86400 - System.currentTimeMillis() / 1000);
    }

    /** This area's part of the activity list. */
    static Map<String, Object> actList(Account account) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("info", Map.of("fixed", account.fixed, "sign7_day", account.sign7_day,
                "sign7_time", account.sign7_time, "new_welfare24_time", welfare24Left(account)));
        Map<String, Object> sign7 = new LinkedHashMap<>();
        for (int i = 0; i < 7; i++) {
            sign7.put(String.valueOf(i + 1), Map.of("coin", SIGN_COINS[i], "status", i < account.sign7_day ? 1 : 0, "video", SIGN_VIDEOS[i]));
        }
        data.put("sign7", sign7);
        data.put("new_welfare24", String.valueOf(WELFARE24_COIN));
        data.put("login_coin", String.valueOf(LOGIN_COIN));
        data.put("video", Map.of("video_num", 0, "total", TASKS.get("video")[1], "coin", TASKS.get("video")[0]));
        data.put("share", Map.of("coin", String.valueOf(TASKS.get("share")[0]), "count", TASKS.get("share")[1]));
        data.put("video_wjcyx", Map.of("coin", String.valueOf(TASKS.get("wjcyx")[0]), "count", TASKS.get("wjcyx")[1]));
        data.put("watch_videos", Map.of("coin", "100", "count", "20"));
        return data;
    }

    static void register(BackendServer backend) {
        // Day N of the seven, once a calendar day; after day 7 the week starts again.
        backend.route("/api/sign", request -> {
            Account a = request.account();
            if (a.sign7_time == today()) {
                throw new BackendServer.Refusal("already checked in today");
            }
            return credit(a, SIGN_COINS[a.sign7_day], () -> {
                a.sign7_day = (a.sign7_day + 1) % 7;
                a.sign7_time = today();
            });
        });
        backend.route("/api/welfare24", request -> {
            Account a = request.account();
            State s = state(a);
            if (s.welfare24 || welfare24Left(a) > 0) {
                throw new BackendServer.Refusal(s.welfare24 ? "already claimed" : "not yet");
            }
            return credit(a, WELFARE24_COIN, () -> s.welfare24 = true);
        });
        // Each task once a day.
        backend.route("/api/task_claim", request -> {
            Account a = request.account();
            int[] task = TASKS.get(request.param("act"));
            if (task == null || !state(a).claims.add(today() + request.param("act"))) {
                throw new BackendServer.Refusal(task == null ? "no such task" : "already claimed today");
            }
            return credit(a, task[0], () -> { });
        });
        // Once per account, for a signed-in (not guest) account.
        backend.route("/api/login_coin", request -> {
            Account a = request.account();
            State s = state(a);
            if ("0".equals(a.login_type) || s.loginCoin) {
                throw new BackendServer.Refusal(s.loginCoin ? "already claimed" : "please log in first");
            }
            return credit(a, LOGIN_COIN, () -> s.loginCoin = true);
        });
        backend.route("/api/limit_info", request -> {
            State s = limit(request.account());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("process", s.process);
            data.put("status", s.process >= LIMIT_CAP ? "2" : "1");
            data.put("is_start", s.limitEnd > 0 ? 1 : 0);
            data.put("count_down", Math.max(0, (s.limitEnd - System.currentTimeMillis()) / 1000));
            return data;
        });
        backend.route("/api/limit_start", request -> {
            State s = limit(request.account());
            if (s.limitEnd > 0) {
                throw new BackendServer.Refusal("already started");
            }
            s.limitEnd = System.currentTimeMillis() + limitSeconds * 1000;
            return Map.of("count_down", limitSeconds);
        });
        // Each rewarded ad closes a quarter of what is left to the cap.
        backend.route("/api/limit_add", request -> {
            State s = limit(request.account());
            if (s.limitEnd == 0) {
                throw new BackendServer.Refusal("not started");
            }
            s.process = Math.min(LIMIT_CAP, s.process + Math.max(1, Math.round((LIMIT_CAP - s.process) / 4)));
            return Map.of("process", s.process, "status", s.process >= LIMIT_CAP ? "2" : "1");
        });
        backend.route("/api/card_list", request -> {
            State s = cards(request.account());
            return Map.of("num", s.cardsLeft, "info", s.cards);
        });
        // Opens the next card (the first one left); the request names its coin and type.
        backend.route("/api/card_open", request -> {
            Account a = request.account();
            State s = cards(a);
            Map<String, Integer> card = s.cardsLeft == 0 ? null : s.cards.get(s.cards.size() - s.cardsLeft);
            if (card == null || !String.valueOf(card.get("coin")).equals(request.param("coin"))
                    || !String.valueOf(card.get("type")).equals(request.param("type"))) {
                throw new BackendServer.Refusal("no such card");
            }
            return credit(a, card.get("coin"), () -> s.cardsLeft--);
        });
    }

    /** Credits a claim (which a double dialog may then double) and does what the claim changes. */
    private static Map<String, Object> credit(Account account, int coin, Runnable then) {
        then.run();
        return Map.of("coin", DialogEndpoints.credit(account, coin));
    }

    /** A round whose time is over starts again from nothing. */
    private static State limit(Account account) {
        State s = state(account);
        if (s.limitEnd > 0 && System.currentTimeMillis() >= s.limitEnd) {
            s.limitEnd = 0;
            s.process = 0;
        }
        return s;
    }

    /** A new day deals ten cards: every fifth is special (type 1), the last is empty (id 0). */
    private static State cards(Account account) {
        State s = state(account);
        if (s.cardDay != today()) {
            s.cardDay = today();
            s.cards.clear();
            Random random = new Random(account.user_id.hashCode() * 31L + s.cardDay);
            for (int i = 0; i < CARDS_A_DAY; i++) {
                int id = i == CARDS_A_DAY - 1 ? 0 : 1 + random.nextInt(10);
                s.cards.add(Map.of("id", id, "coin", id * 50, "type", i % 5 == 4 ? 1 : 0));
            }
            s.cardsLeft = CARDS_A_DAY;
        }
        return s;
    }
}
