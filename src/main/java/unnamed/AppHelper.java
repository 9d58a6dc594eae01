/*
 * Static helpers for sharing text, clipboard access, opening other apps, per-country money and
 * payment display, and the persisted check-in and daily-task state. Most state lives in
 * PrefsManager under keys from GameConfig. A few values (infoBean, rewardCount, dayCount,
 * shareUrl) sit in GameConfig's static fields, shared with the rest of the app. Every
 * country-dependent method reads the stored "country" preference and falls back to the device
 * locale's country, so one stored value switches factors, symbols, prizes and icons together. Each
 * share method calls recordShare after launching its activity; recordShare bumps a counter and
 * posts a SHARE_DONE event.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import free.bubble.shooter.money.Bubble_bean.ActListInfoBean;
import free.bubble.shooter.money.Bubble_bean.InfoBean;
import free.bubble.shooter.money.Bubble_bean.SlotCardListBean;
import free.bubble.shooter.money.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AppHelper {


    // Share to Facebook (returns true if sharing was initiated)
    public static boolean shareToFacebook(Context context, String url) {
        // Both null checks return false before any Intent is built, so callers can pass unchecked
        // values and just test the result.
        if (url == null) {
            return false;
        } else if (context == null) {
            return false;
        }
        Intent facebookIntent = new Intent();
        // The package restricts the share target to the Facebook app, and the chooser built below
        // wraps this targeted intent rather than offering every installed app.
        facebookIntent.setPackage("com.facebook.katana");
        facebookIntent.setAction(Intent.ACTION_SEND);
        facebookIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The URL travels as plain-text EXTRA_TEXT, so the receiving app gets the link as ordinary
        // text.
        facebookIntent.setType("text/plain");
        facebookIntent.putExtra(Intent.EXTRA_TEXT, url);

        Intent chooserIntent = Intent.createChooser(facebookIntent, "Share To");
        try {
            context.startActivity(chooserIntent);
            // Counting runs only after startActivity returns without throwing, so a failed launch
            // neither increments shareNum nor posts SHARE_DONE. A launch the user then backs out
            // of is still counted.
            AppHelper.recordShare();
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    // Share to WhatsApp
    public static void shareToWhatsapp(Context context, String content) {
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        // Pinning the package makes startActivity throw ActivityNotFoundException when WhatsApp is
        // absent, and the catch below turns that into a toast instead of a crash.
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, content);
        try {
            context.startActivity(whatsappIntent);
            AppHelper.recordShare();
        } catch (ActivityNotFoundException ex) {
            ToastUtil.show("Whatsapp have not been installed.");
        }
    }

    // Share via system chooser
    public static void shareViaChooser(Context context, String content) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, content);
        // Wrapping in createChooser shows the app picker each time instead of going straight to a
        // remembered default app.
        Intent chooser = Intent.createChooser(sendIntent, "Share");
        // startActivity is not wrapped in a try here, so an exception propagates to the caller and
        // recordShare does not run.
        context.startActivity(chooser);
        AppHelper.recordShare();
    }

    // Increment share count
    public static void recordShare() {
        int shareCount = PrefsManager.getInstance().getInt("shareNum");
        PrefsManager.getInstance().putInt("shareNum", shareCount + 1);
        // Notify listeners of the share
        EventMessage<EventMessage.EventType> em = new EventMessage<>(EventMessage.EventType.SHARE_DONE);
        // The incremented count is written before the event is posted, so SHARE_DONE subscribers
        // that read shareNum already see the new value.
        org.greenrobot.eventbus.EventBus.getDefault().post(em);
    }


    // Update cached user coin balance
    public static void updateCoins(int coinBalance) {
        // Writes the balance into the cached GameConfig.infoBean and then persists the whole bean,
        // so the in-memory copy and the stored one match. infoBean must already be loaded, for
        // example through getUserInfo, because it is dereferenced directly.
        GameConfig.infoBean.setCoin(coinBalance);
        PrefsManager.getInstance().putObject(GameConfig.userInfoKey, GameConfig.infoBean);
    }

    // Convert amount to the local currency and format it
    public static String formatCurrencyAmount(double amount) {
        // The stored "country" preference wins; the device locale's country code is used only when
        // nothing is stored. Each branch passes the amount and a fixed factor to
        // CoinUtils.multiply. For example, "BR" with an amount of 2.0 goes in with factor 5.0.
        String country = PrefsManager.getInstance().getString("country", Locale.getDefault().getCountry());
        double converted;
        if (country.equals("BR")) {
            converted = CoinUtils.multiply(amount, 5.0);
        } else if (country.equals("ID")) {
            converted = CoinUtils.multiply(amount, 14370.0);
        } else if (country.equals("TH")) {
            converted = CoinUtils.multiply(amount, 36.0);
        } else if (country.equals("VN")) {
            converted = CoinUtils.multiply(amount, 23390.0);
        } else if (country.equals("PH")) {
            converted = CoinUtils.multiply(amount, 55.0);
        } else if (country.equals("MY")) {
            converted = CoinUtils.multiply(amount, 4.5);
        } else if (country.equals("CA")) {
            converted = CoinUtils.multiply(amount, 1.3);
        } else if (country.equals("AU")) {
            converted = CoinUtils.multiply(amount, 1.45);
        } else if (country.equals("MX")) {
            converted = CoinUtils.multiply(amount, 20.0);
        } else if (country.equals("JP")) {
            converted = CoinUtils.multiply(amount, 135.0);
        } else if (country.equals("GB")) {
            converted = CoinUtils.multiply(amount, 0.8);
        } else if (country.equals("SG")) {
            converted = CoinUtils.multiply(amount, 1.38);
        } else if (country.equals("IN")) {
            converted = CoinUtils.multiply(amount, 80.0);
        } else if (country.equals("TR")) {
            converted = CoinUtils.multiply(amount, 18.0);
        } else if (country.equals("NG")) {
            converted = CoinUtils.multiply(amount, 450.0);
        } else {
            // Unlisted codes, including "US", keep the amount exactly as given.
            converted = amount;
        }
        // Only the last step differs between this method, convertLocalAmount and
        // formatAmountTwoDecimals. The three factor tables are separate copies, so a changed or
        // added country has to be edited in all three to keep shown and computed values in step.
        return CoinUtils.format(converted);
    }

    // Convert amount into localized numeric
    public static double convertLocalAmount(double amount) {
        // Uses the same country lookup and factor table as formatCurrencyAmount but returns the
        // raw scaled double, for callers that compute with the value rather than display it.
        String country = PrefsManager.getInstance().getString("country", Locale.getDefault().getCountry());
        double converted;
        if (country.equals("BR")) {
            converted = CoinUtils.multiply(amount, 5.0);
        } else if (country.equals("ID")) {
            converted = CoinUtils.multiply(amount, 14370.0);
        } else if (country.equals("TH")) {
            converted = CoinUtils.multiply(amount, 36.0);
        } else if (country.equals("VN")) {
            converted = CoinUtils.multiply(amount, 23390.0);
        } else if (country.equals("PH")) {
            converted = CoinUtils.multiply(amount, 55.0);
        } else if (country.equals("MY")) {
            converted = CoinUtils.multiply(amount, 4.5);
        } else if (country.equals("CA")) {
            converted = CoinUtils.multiply(amount, 1.3);
        } else if (country.equals("AU")) {
            converted = CoinUtils.multiply(amount, 1.45);
        } else if (country.equals("MX")) {
            converted = CoinUtils.multiply(amount, 20.0);
        } else if (country.equals("JP")) {
            converted = CoinUtils.multiply(amount, 135.0);
        } else if (country.equals("GB")) {
            converted = CoinUtils.multiply(amount, 0.8);
        } else if (country.equals("SG")) {
            converted = CoinUtils.multiply(amount, 1.38);
        } else if (country.equals("IN")) {
            converted = CoinUtils.multiply(amount, 80.0);
        } else if (country.equals("TR")) {
            converted = CoinUtils.multiply(amount, 18.0);
        } else if (country.equals("NG")) {
            converted = CoinUtils.multiply(amount, 450.0);
        } else {
            converted = amount;
        }
        return converted;
    }

    // Convert amount to the local currency and format it with two decimals
    public static String formatAmountTwoDecimals(double amount) {
        String country = PrefsManager.getInstance().getString("country", Locale.getDefault().getCountry());
        double converted;
        if (country.equals("BR")) {
            converted = CoinUtils.multiply(amount, 5.0);
        } else if (country.equals("ID")) {
            converted = CoinUtils.multiply(amount, 14370.0);
        } else if (country.equals("TH")) {
            converted = CoinUtils.multiply(amount, 36.0);
        } else if (country.equals("VN")) {
            converted = CoinUtils.multiply(amount, 23390.0);
        } else if (country.equals("PH")) {
            converted = CoinUtils.multiply(amount, 55.0);
        } else if (country.equals("MY")) {
            converted = CoinUtils.multiply(amount, 4.5);
        } else if (country.equals("CA")) {
            converted = CoinUtils.multiply(amount, 1.3);
        } else if (country.equals("AU")) {
            converted = CoinUtils.multiply(amount, 1.45);
        } else if (country.equals("MX")) {
            converted = CoinUtils.multiply(amount, 20.0);
        } else if (country.equals("JP")) {
            converted = CoinUtils.multiply(amount, 135.0);
        } else if (country.equals("GB")) {
            converted = CoinUtils.multiply(amount, 0.8);
        } else if (country.equals("SG")) {
            converted = CoinUtils.multiply(amount, 1.38);
        } else if (country.equals("IN")) {
            converted = CoinUtils.multiply(amount, 80.0);
        } else if (country.equals("TR")) {
            converted = CoinUtils.multiply(amount, 18.0);
        } else if (country.equals("NG")) {
            converted = CoinUtils.multiply(amount, 450.0);
        } else {
            converted = amount;
        }
        // String.format without an explicit Locale uses the device default. The result always has
        // two decimals, so 12.5 becomes "12.50", but on some locales the separator is a comma, as
        // in "12,50".
        return String.format("%.2f", converted);
    }

    // Get clipboard text
    public static String getClipboardText() {
        Context context = BubbleBaseApplication.getInstance();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // All three conditions are checked before the clip is read, so a missing service or an
        // empty clipboard returns "" instead of failing. Only the first item of the clip is ever
        // read.
        if (clipboardManager != null && clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip().getItemCount() > 0) {
            CharSequence itemText = clipboardManager.getPrimaryClip().getItemAt(0).getText();
            // getText is null for a clip item that carries no text, so null is mapped to "" and
            // the method never returns null.
            String safeText = itemText == null ? "" : itemText.toString();
            return TextUtils.isEmpty(safeText) ? "" : safeText;
        }
        return "";
    }

    // Check if package installed
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the next line means it was found. Other exception types are not caught here.
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
    }

    // Copy text to clipboard
    public static boolean copyToClipboard(String text) {
        // Any failure, including a null ClipboardManager from getSystemService, is caught and
        // reported as false rather than thrown. The clip always carries the fixed label "Label".
        try {
            Context context = BubbleBaseApplication.getInstance();
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", text);
            clipboardManager.setPrimaryClip(clipData);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    // Get/Set check-in videos needed
    public static int getCheckinVideoGoal() {
        // The goal and the watched count are plain ints under separate GameConfig keys, and
        // refreshSignState resets both to zero together.
        return PrefsManager.getInstance().getInt(GameConfig.signNeedVideoKey);
    }

    public static void saveCheckinVideoGoal(int count) {
        // Each save logs the value at verbose level through Logger before writing it.
        Logger.v("保存今天签到应该看几个视频==" + count);
        PrefsManager.getInstance().putInt(GameConfig.signNeedVideoKey, count);
    }

    // Get/Set check-in videos watched
    public static int getCheckinVideoWatched() {
        return PrefsManager.getInstance().getInt(GameConfig.signVideoKey);
    }

    public static void saveCheckinVideoWatched(int count) {
        Logger.v("保存今天签到看了几个视频==" + count);
        PrefsManager.getInstance().putInt(GameConfig.signVideoKey, count);
    }

    // Map payment method index to resource id
    public static int getPaymentMethodIconRes(int index) {
        // The selected method comes from the "method" preference, "" when unset. The index picks
        // one of four icon variants, 0 to 3, and any other index returns 0 as "no resource". For
        // example, "DANA" with index 2 gives bubble_pay_dana, and with index 5 gives 0.
        String method = PrefsManager.getInstance().getString("method", "");
        if (method.equals("PAYPAL")) {
            if (index == 0) {
                return R.mipmap.bubble_box_pay1_paypal;
            } else if (index == 1) {
                return R.mipmap.img_card_paypal;
            } else if (index == 2) {
                return R.mipmap.bubble_pay_paypal;
            } else if (index != 3) {
                return 0;
            } else {
                return R.mipmap.img_pay_paypal;
            }
        } else if (method.equals("PAGBANK")) {
            if (index == 0) {
                return R.mipmap.bubble_box_pay2_pagbank;
            } else if (index == 1) {
                return R.mipmap.img_card_pagbank;
            } else if (index == 2) {
                return R.mipmap.bubble_pay_pagbank;
            } else if (index != 3) {
                return 0;
            } else {
                return R.mipmap.img_pay_pagbank;
            }
        } else if (method.equals("DANA")) {
            if (index == 0) {
                return R.mipmap.bubble_box_pay3_dana;
            } else if (index == 1) {
                return R.mipmap.img_card_dana;
            } else if (index == 2) {
                return R.mipmap.bubble_pay_dana;
            } else if (index != 3) {
                return 0;
            } else {
                return R.mipmap.img_pay_dana;
            }
        } else if (method.equals("TRUEMONEY")) {
            if (index == 0) {
                return R.mipmap.bubble_box_pay4_truemoney;
            } else if (index == 1) {
                return R.mipmap.img_card_truemoney;
            } else if (index == 2) {
                return R.mipmap.bubble_pay_truemoney;
            } else if (index != 3) {
                return 0;
            } else {
                return R.mipmap.img_pay_truemoney;
            }
        } else if (method.equals("GCASH")) {
            if (index == 0) {
                return R.mipmap.bubble_tx_pay8_gcash;
            } else if (index == 1) {
                return R.mipmap.img_card_gcash;
            } else if (index == 2) {
                return R.mipmap.bubble_pay_gcash;
            } else if (index != 3) {
                return 0;
            } else {
                return R.mipmap.img_pay_x_gcash;
            }
        } else if (method.equals("PAYTM")) {
            if (index == 0) {
                return R.mipmap.bubble_tx_pay5_paytm;
            } else if (index == 1) {
                return R.mipmap.img_card_paytm;
            } else if (index == 2) {
                return R.mipmap.pays_paytm;
            } else if (index != 3) {
                return 0;
            } else {
                return R.mipmap.img_pay_x_paytm;
            }
        } else if (method.equals("OPAY")) {
            if (index == 0) {
                return R.mipmap.bubble_tx_pay6_opay;
            } else if (index == 1) {
                return R.mipmap.img_card_opay;
            } else if (index == 2) {
                return R.mipmap.pays_opay;
            } else if (index != 3) {
                return 0;
            } else {
                return R.mipmap.img_pay_x_opay;
            }
        } else if (method.equals("PAPARA")) {
            if (index == 0) {
                return R.mipmap.bubble_tx_pay7_papara;
            } else if (index == 1) {
                return R.mipmap.img_card_papara;
            } else if (index == 2) {
                return R.mipmap.pays_papara;
            } else if (index != 3) {
                return 0;
            } else {
                return R.mipmap.img_pay_papara;
            }
        } else if (index == 0) {
            return R.mipmap.bubble_box_pay1_paypal;
        } else {
            if (index == 1) {
                return R.mipmap.img_card_paypal;
            }
            return index == 2 ? R.mipmap.bubble_pay_paypal : index == 3 ? R.mipmap.img_pay_paypal : 0;
        }
    }

    // Prize strings for Slot
    public static String getPrizeAmountWithCurrency() {
        // This country list differs from the factor table: "PE" and "NL" appear here, while "VN",
        // "JP" and "GB" are absent and so receive the US string.
        String country = PrefsManager.getInstance().getString("country", Locale.getDefault().getCountry());
        // Returns a fixed prize string with its symbol per country; unlisted countries get the US
        // string.
        return country.equals("US") ? "$10000"
                : country.equals("BR") ? "R$48000"
                : country.equals("ID") ? "RP732000"
                : country.equals("PH") ? "₱40000"
                : country.equals("TH") ? "฿12000"
                : country.equals("MY") ? "RM35000"
                : country.equals("CA") ? "C$10000"
                : country.equals("AU") ? "A$10000"
                : country.equals("MX") ? "MXN100000"
                : country.equals("PE") ? "S/.15000"
                : country.equals("SG") ? "S$10000"
                : country.equals("TR") ? "TL18000"
                : country.equals("NL") ? "€10000"
                : country.equals("IN") ? "₹50000"
                : country.equals("NG") ? "₦4500000" : "$10000";
    }

    public static String getPrizeAmountNumber() {
        String country = PrefsManager.getInstance().getString("country", Locale.getDefault().getCountry());
        // Holds the same per-country figures as getPrizeAmountWithCurrency without the symbol;
        // "BR" gives "48000" here and "R$48000" there. The two tables are kept in step by hand.
        return country.equals("US") ? "10000"
                : country.equals("BR") ? "48000"
                : country.equals("ID") ? "732000"
                : country.equals("PH") ? "40000"
                : country.equals("TH") ? "12000"
                : country.equals("MY") ? "35000"
                : country.equals("CA") ? "10000"
                : country.equals("AU") ? "10000"
                : country.equals("MX") ? "100000"
                : country.equals("PE") ? "15000"
                : country.equals("SG") ? "10000"
                : country.equals("TR") ? "18000"
                : country.equals("NL") ? "10000"
                : country.equals("IN") ? "50000"
                : country.equals("NG") ? "4500000" : "10000";
    }

    // Load user info from prefs once and keep it in memory for later reads
    public static InfoBean getUserInfo() {
        // Only a null cache triggers a read, so after the first non-null load the stored value is
        // no longer consulted, and saveUserInfo writes prefs without touching this field. A failed
        // or empty read leaves the field null, so the next call tries again.
        if (GameConfig.infoBean == null) {
            try {
                GameConfig.infoBean = (InfoBean) PrefsManager.getInstance().getObject(GameConfig.userInfoKey, InfoBean.class);
            } catch (Exception ignored) {
                GameConfig.infoBean = null;
            }
        }
        return GameConfig.infoBean;
    }

    public static String getShareUrl() {
        // Returns the in-memory GameConfig value only; nothing here reads or writes it in prefs.
        return GameConfig.shareUrl;
    }

    // Build slot card list
    public static List<SlotCardListBean> getSlotCards() {
        // Each call builds a new list of exactly four cards for the stored or locale country. The
        // first card's flag is set true and the other three are false. Any unlisted country gets
        // the PayPal-led default set.
        String country = PrefsManager.getInstance().getString("country", Locale.getDefault().getCountry());
        List<SlotCardListBean> cards = new ArrayList<>();
        if (country.equals("US")) {
            cards.add(new SlotCardListBean(R.mipmap.slot_card_06, true));
            cards.add(new SlotCardListBean(R.mipmap.slot_card_24, false));
            cards.add(new SlotCardListBean(R.mipmap.bubble_pay_paypal, false));
            cards.add(new SlotCardListBean(R.mipmap.bubble_pay_amazon, false));
        } else if (country.equals("TH")) {
            cards.add(new SlotCardListBean(R.mipmap.bubble_pay_truemoney, true));
            cards.add(new SlotCardListBean(R.mipmap.slot_card_12, false));
            cards.add(new SlotCardListBean(R.mipmap.slot_card_13, false));
            cards.add(new SlotCardListBean(R.mipmap.slot_card_23, false));
        } else if (country.equals("BR")) {
            cards.add(new SlotCardListBean(R.mipmap.slot_card_16, true));
            cards.add(new SlotCardListBean(R.mipmap.slot_card_22, false));
            cards.add(new SlotCardListBean(R.mipmap.slot_cash, false));
            cards.add(new SlotCardListBean(R.mipmap.bubble_pay_amazon, false));
        } else if (country.equals("TR")) {
            cards.add(new SlotCardListBean(R.mipmap.slot_card_19, true));
            cards.add(new SlotCardListBean(R.mipmap.slot_card_02, false));
            cards.add(new SlotCardListBean(R.mipmap.slot_card_01, false));
            cards.add(new SlotCardListBean(R.mipmap.slot_card_26, false));
        } else if (country.equals("MY")) {
            cards.add(new SlotCardListBean(R.mipmap.slot_card_14, true));
            cards.add(new SlotCardListBean(R.mipmap.bubble_pay_tng, false));
            cards.add(new SlotCardListBean(R.mipmap.slot_cash, false));
            cards.add(new SlotCardListBean(R.mipmap.slot_card_13, false));
        } else if (country.equals("ID")) {
            cards.add(new SlotCardListBean(R.mipmap.bubble_pay_dana, true));
            cards.add(new SlotCardListBean(R.mipmap.slot_card_13, false));
            cards.add(new SlotCardListBean(R.mipmap.slot_card_05, false));
            cards.add(new SlotCardListBean(R.mipmap.slot_card_23, false));
        } else if (country.equals("PH")) {
            cards.add(new SlotCardListBean(R.mipmap.slot_card_09, true));
            cards.add(new SlotCardListBean(R.mipmap.slot_card_13, false));
            cards.add(new SlotCardListBean(R.mipmap.slot_card_23, false));
            cards.add(new SlotCardListBean(R.mipmap.slot_card_04, false));
        } else if (country.equals("IN")) {
            cards.add(new SlotCardListBean(R.mipmap.slot_card_15, true));
            cards.add(new SlotCardListBean(R.mipmap.slot_card_08, false));
            cards.add(new SlotCardListBean(R.mipmap.slot_card_20, false));
            cards.add(new SlotCardListBean(R.mipmap.slot_card_21, false));
        } else if (country.equals("SG")) {
            cards.add(new SlotCardListBean(R.mipmap.slot_cash, true));
            cards.add(new SlotCardListBean(R.mipmap.slot_card_25, false));
            cards.add(new SlotCardListBean(R.mipmap.slot_card_23, false));
            cards.add(new SlotCardListBean(R.mipmap.slot_card_07, false));
        } else if (country.equals("NG")) {
            cards.add(new SlotCardListBean(R.mipmap.slot_card_17, true));
            cards.add(new SlotCardListBean(R.mipmap.slot_card_18, false));
            cards.add(new SlotCardListBean(R.mipmap.slot_card_11, false));
            cards.add(new SlotCardListBean(R.mipmap.slot_card_03, false));
        } else {
            cards.add(new SlotCardListBean(R.mipmap.bubble_pay_paypal, true));
            cards.add(new SlotCardListBean(R.mipmap.slot_cash, false));
            cards.add(new SlotCardListBean(R.mipmap.slot_card_10, false));
            cards.add(new SlotCardListBean(R.mipmap.bubble_pay_amazon, false));
        }
        return cards;
    }

    // Resource id by country
    public static int getCountryPayIconRes() {
        String country = PrefsManager.getInstance().getString("country", Locale.getDefault().getCountry());
        // Gives one icon per country, with PayPal as the fallback. This list covers "US" but not
        // "CA", "AU", "MX" or "VN", which take the fallback.
        return country.equals("US") ? R.mipmap.pays_amazon
                : country.equals("TH") ? R.mipmap.bubble_pay_truemoney
                : country.equals("BR") ? R.mipmap.bubble_pay_nubank
                : country.equals("TR") ? R.mipmap.pays_papara
                : country.equals("MY") ? R.mipmap.pays_maybank
                : country.equals("ID") ? R.mipmap.bubble_pay_dana
                : country.equals("PH") ? R.mipmap.bubble_pay_gcash
                : country.equals("IN") ? R.mipmap.pays_netbanking
                : country.equals("SG") ? R.mipmap.pays_sgqr
                : country.equals("NG") ? R.mipmap.pays_opay : R.mipmap.bubble_pay_paypal;
    }

    // Currency symbol by locale
    public static String getCurrencySymbol() {
        String country = PrefsManager.getInstance().getString("country", Locale.getDefault().getCountry());
        // Covers the same fifteen countries as the factor table, so it pairs with
        // formatCurrencyAmount. "US" and every unlisted code get "$", as do "CA", "AU", "MX" and
        // "SG".
        return country.equals("BR") ? "R$"
                : country.equals("ID") ? "Rp"
                : country.equals("TH") ? "฿"
                : country.equals("VN") ? "₫"
                : country.equals("PH") ? "₱"
                : country.equals("MY") ? "RM"
                : country.equals("CA") ? "$"
                : country.equals("AU") ? "$"
                : country.equals("MX") ? "$"
                : country.equals("JP") ? "¥"
                : country.equals("GB") ? "£"
                : country.equals("SG") ? "$"
                : country.equals("IN") ? "₹"
                : country.equals("TR") ? "TL"
                : country.equals("NG") ? "₦" : "$";
    }


    // Stored withdraw flag, off by default
    public static boolean canWithdraw() {
        return PrefsManager.getInstance().getBoolean(GameConfig.canTxKey, false);
    }

    // Open URL with a chooser, or show a toast when nothing can handle it
    public static void openUrl(Context context, String url) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // resolveActivity is null when no installed activity accepts this VIEW intent, and that
        // decides between launching and the toast. Without this check, startActivity could throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            // The chooser title and the fallback toast both use the open_in_browser string.
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.open_in_browser)));
        } else {
            ToastUtil.show(context.getString(R.string.open_in_browser));
        }
    }

    // Open this app's Play Store page
    public static void rateApp(Context context) {
        try {
            // First tries the Play Store app through a market: URI pinned to the store's package.
            // If that launch throws, the catch opens the web listing for the same package id
            // instead.
            String packageName = context.getPackageName();
            if (packageName != null) {
                Uri uri = Uri.parse("market://details?id=" + packageName);
                Intent goMarketIntent = new Intent(Intent.ACTION_VIEW, uri);
                goMarketIntent.setPackage("com.android.vending");
                // FLAG_ACTIVITY_NEW_TASK lets the launch start from a non-Activity context such as
                // the application.
                goMarketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(goMarketIntent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // No package is set on this intent, so any app that handles an https VIEW intent can
            // open the page. This second launch is not guarded by a try.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
            Intent goMarketIntent = new Intent(Intent.ACTION_VIEW, uri);
            goMarketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(goMarketIntent);
        }
    }

    // Whether the selected payment method is GCASH, PAYTM or OPAY
    public static boolean isInstantWallet() {
        // Reads the same "method" preference as getPaymentMethodIconRes. Only these three exact
        // uppercase names return true, and an unset preference ("") returns false.
        String method = PrefsManager.getInstance().getString("method", "");
        return method.equals("GCASH") || method.equals("PAYTM") || method.equals("OPAY");
    }

    // Persist list as JSON
    public static void saveActListInfo(List<ActListInfoBean.BxhdBean> dataList) {
        // Gson turns the list into a JSON array string stored under boxListKey, replacing any
        // earlier value. A null list is stored as the text "null".
        String listJson = new Gson().toJson(dataList);
        PrefsManager.getInstance().putString(GameConfig.boxListKey, listJson);
    }

    public static void saveLpList(List<String> list) {
        // Stores the string list the same way under lpListKey.
        String listJson = new Gson().toJson(list);
        PrefsManager.getInstance().putString(GameConfig.lpListKey, listJson);
    }

    public static void saveUserInfo(InfoBean infoBean) {
        // Only persists the bean. GameConfig.infoBean keeps what it held, so getUserInfo keeps
        // returning an earlier cached bean if one was loaded.
        PrefsManager.getInstance().putObject(GameConfig.userInfoKey, infoBean);
    }

    // Reset with the other daily counters on the first open of a day
    public static void setDailyRewardCount(int count) {
        GameConfig.rewardCount = count;
    }

    public static void setDailyTaskCount(int count) {
        // The count lives only in the static field, so it is not kept across process restarts,
        // unlike the preference-backed counters.
        GameConfig.dayCount = count;
    }

    /**
     * Once the last check-in (signTimeKey) is not today, the video counts of a finished check-in
     * start again from zero, so the next day's goal is taken from the activity list.
     */
    public static void refreshSignState() {
        // The stored check-in time is turned into a string and passed through ParamCipher.encrypt.
        // The contains check only matches if DayChecker.getSignedDays holds entries in that same
        // encrypted form.
        String signed = ParamCipher.encrypt(String.valueOf(PrefsManager.getInstance().getLong(GameConfig.signTimeKey)));
        // Both conditions must hold, so a check-in still in progress keeps its counts even on a
        // later day. For example, goal 3 with 3 watched resets both to 0, while goal 3 with 2
        // watched is left as is.
        if (!DayChecker.getSignedDays().contains(signed) && getCheckinVideoWatched() >= getCheckinVideoGoal()) {
            saveCheckinVideoWatched(0);
            saveCheckinVideoGoal(0);
        }
    }

    /**
     * On a new day the daily tasks (video, lucky spin, invite, games) can be claimed again.
     */
    public static void refreshDailyState() {
        // The "dailyStateTime" timestamp marks the last reset. When DayChecker.isSameDay reports
        // it is not today, all four daily flags are cleared and the current time is stored, so
        // later calls on the same day do nothing.
        if (!DayChecker.isSameDay(PrefsManager.getInstance().getLong("dailyStateTime", 0))) {
            PrefsManager.getInstance().putBoolean(GameConfig.dayVideoKey, false);
            PrefsManager.getInstance().putBoolean(GameConfig.dayLpKey, false);
            PrefsManager.getInstance().putBoolean(GameConfig.dayShareKey, false);
            PrefsManager.getInstance().putBoolean(GameConfig.dayPlayKey, false);
            // The time is stored after the flags are cleared, so a reset interrupted partway
            // leaves the old timestamp and is retried on the next call.
            PrefsManager.getInstance().putLong("dailyStateTime", System.currentTimeMillis());
        }
    }
}
