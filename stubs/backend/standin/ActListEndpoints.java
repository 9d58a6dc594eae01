// Part of the stand-in for the app's own server: the Activity-list and Spin tabs' claims (check-in,
// the 24h gift, the daily tasks, the login reward, the limited-time cash round, the scratch cards),
// which change what the activity list (SpinEndpoints) shows. Each claim answers data.coin, the
// account's new total.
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
    /** Coin of each task, by its act; the lucky-spin and video tasks need the day's draws and videos. */
    static final Map<String, Integer> TASKS = Map.of("video", SpinEndpoints.VIDEO_COIN, "share", SpinEndpoints.SHARE_COIN,
            "lpList", SpinEndpoints.LP_COIN, "wjcyx", SpinEndpoints.PLAY_COIN);
    /** The limited-time round: its goal is $10000, progress stops short of it. */
    static final float LIMIT_CAP = 9980;
    static long limitSeconds = 48 * 3600;
    static final int CARDS_A_DAY = 10;

    /** This area's state of one account beside the activity list's; accounts made after a reset start afresh. */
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

    static void register(BackendServer backend) {
        // The next of the seven days, once a calendar day; after day 7 the week starts again.
        backend.route("/api/sign", request -> {
            Account a = request.account();
            SpinEndpoints.ActState act = SpinEndpoints.state(a);
            if (act.sign7Time == today()) {
                throw new BackendServer.Refusal("already checked in today");
            }
            return credit(a, SpinEndpoints.SIGN_COINS[act.sign7Day + 1], () -> {
                act.sign7Day = (act.sign7Day + 1) % 7;
                act.sign7Time = today();
            });
        });
        backend.route("/api/welfare24", request -> {
            Account a = request.account();
            State s = state(a);
            if (s.welfare24 || System.currentTimeMillis() / 1000 < SpinEndpoints.state(a).welfare24Time) {
                throw new BackendServer.Refusal(s.welfare24 ? "already claimed" : "not yet");
            }
            return credit(a, SpinEndpoints.WELFARE24_COIN, () -> s.welfare24 = true);
        });
        // Each task once a day; the lucky-spin and video tasks once the day's draws or videos reach their total.
        backend.route("/api/task_claim", request -> {
            Account a = request.account();
            String act = request.param("act");
            Integer coin = TASKS.get(act);
            if (coin == null || act.equals("lpList") && SpinEndpoints.state(a).lpNum < SpinEndpoints.LP_TOTAL
                    || act.equals("video") && SpinEndpoints.state(a).videoNum < SpinEndpoints.VIDEO_TOTAL) {
                throw new BackendServer.Refusal(coin == null ? "no such task" : "not done yet");
            }
            if (!state(a).claims.add(today() + act)) {
                throw new BackendServer.Refusal("already claimed today");
            }
            return credit(a, coin, () -> { });
        });
        // Once per account, for a signed-in (not guest) account.
        backend.route("/api/login_coin", request -> {
            Account a = request.account();
            State s = state(a);
            if ("0".equals(a.login_type) || s.loginCoin) {
                throw new BackendServer.Refusal(s.loginCoin ? "already claimed" : "please log in first");
            }
            return credit(a, SpinEndpoints.LOGIN_COIN, () -> s.loginCoin = true);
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
