/*
 * Holds settings, limits and runtime state as public static fields, with no methods and no
 * synchronization. Any class in the process can read or write them. String fields named with a Key
 * suffix hold fixed names whose matching values sit in other fields or elsewhere. The remaining
 * fields hold default flags, counters, limits and shared lists.
 */
package unnamed;

import free.bubble.shooter.money.Bubble_bean.InfoBean;

import java.util.ArrayList;
import java.util.List;

public class GameConfig {
    /**
     * Starts true. It is the runtime counterpart of the flag named by isAutoPlayKey.
     */
    public static boolean isAutoPlay = true;
    public static int maxCoin;
    /**
     * Null until some other code assigns it.
     */
    public static InfoBean infoBean;
    public static String canTxKey = "isCanTx";
    public static String userInfoKey = "userinfo";
    public static int boxProgress = 50;
    public static String coin24Key = "coin24Get";
    public static String coinOutLoginKey = "coinOutLoginGet";
    public static String lpListKey = "lpList";
    public static String boxListKey = "boxList";
    public static String dayVideoKey = "isGetDayVideo";
    public static String dayLpKey = "isGetDayLp";
    public static String dayShareKey = "isGetDayShare";
    public static String dayPlayKey = "isGetDayPlay";
    public static String firstOpenKey = "firstOpen";
    public static boolean isVideoLoaded = false;
    public static boolean isVideoPlaying = false;
    public static int dayCount = 0;
    public static int rewardCount = 0;
    public static String signTimeKey = "signTime";
    public static String signDayKey = "signDay";
    public static int signDayCount = 0;
    public static String signVideoKey = "daySignVideoNum";
    public static String signNeedVideoKey = "daySignNeedVideoNum";
    public static String videoRewardKey = "videoRewardNum";
    public static String videoRewardTotalKey = "videoRewardNumTol";
    public static String videoRewardCoinKey = "videoRewardCoin";
    /**
     * Counters such as this one start at zero and only change when other code writes them, since
     * nothing here resets them.
     */
    public static int boxClaimCount = 0;
    /**
     * Where the balance text is on screen, as getLocationOnScreen fills it in.
     */
    public static int[] balanceLocation = new int[2];
    public static int balanceLeft = 0;
    public static boolean isLaunched = false;
    public static String videoRewardCanGetKey = "videoRewardCanGetNuM";
    public static boolean isSpinReady = false;
    public static int dialogCount = 0;
    /**
     * The value is 3 × 60 = 180 seconds, which is three minutes.
     */
    public static int boxSeconds = 3 * 60;
    /**
     * Starts true, while isLaunched starts false, so the two flags do not begin in the same state.
     */
    public static boolean isInitialized = true;
    public static String canAddVideoKey = "isCanAddVideoNum";
    /**
     * A cap of 20 on the video count.
     */
    public static int maxVideoNum = 20;
    public static String slotCoinKey = "slotCoin";
    public static String slotSpinCountKey = "slotNum";
    public static boolean isSlotEnabled = true;
    public static int slotBackCount = 0;
    /**
     * No unit is given here, unlike boxSeconds, which is written as minutes times sixty.
     */
    public static int slotTimeout = 15;
    public static String gameSpinKey = "gameSpin";
    public static String gameSpinShowKey = "gameSpinShow";
    /**
     * Starts at 3.
     */
    public static int spinCount = 3;
    public static String shareUrl = "https://share-host.example/share_8.html";
    public static int cardSkipCount = 0;
    public static String versionFlag = "1";
    /**
     * One mutable list shared by all callers. It starts empty and is separate from the lpListKey
     * name.
     */
    public static List<String> lpList = new ArrayList<>();
    public static String todayStarKey = "today_star";
    /**
     * Null until assigned and has no default.
     */
    public static String googleAdId;
    public static boolean isSoundOn;
    /** The floating box's auto-fill flag, as stored. */
    public static String isAutoPlayKey = "isAutoPlay";
    /** At most this many unclaimed coin boxes wait in the floating box. */
    public static int coinLimit = 5;
}
