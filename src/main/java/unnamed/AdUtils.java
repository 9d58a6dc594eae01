/*
 * Reports an ad event, such as a request, show or click, to the server when user info is present.
 * adTypeCode, adTypeCodeOrDefault and platformCode turn ad-type and network-name strings into
 * small integer codes. reportAdEvent puts those codes into one parameter map together with user,
 * device and app-version fields, and logs a readable summary plus a copy of the map without the
 * secret. It then encrypts the serialized map and posts it as the single field d on an I/O thread.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告事件上报工具
 */
public class AdUtils {

    /**
     * 获取广告类型代码
     */
    public static int adTypeCode(String adType) {
        // Unknown strings fall through to 0, and reward and interstvideo share code 1; a switch on
        // a null String throws NullPointerException, unlike adTypeCodeOrDefault.
        int code = 0;
        switch (adType) {
            case "reward":
            case "interstvideo":
                code = 1;
                break;
            case "native":
                code = 2;
                break;
            case "banner":
                code = 3;
                break;
            case "splash":
                code = 4;
                break;
            case "full":
                code = 5;
                break;
            case "interaction":
                code = 6;
                break;
            case "draw":
                code = 7;
                break;
            default:
                break;
        }
        return code;
    }

    /**
     * 获取广告平台代码
     */
    public static int platformCode(String platform) {
        int code = 0;
        // Checks run in this order and the first substring match wins, and matching is
        // case-sensitive, so only the APPLOVIN and AppLovin spellings give 1; null throws
        // NullPointerException. Example: "Pangle Bidding" gives 2, "unity ads" gives 0.
        if (platform.contains("APPLOVIN") || platform.contains("AppLovin")) {
            code = 1;
        } else if (platform.contains("Pangle")) {
            code = 2;
        } else if (platform.contains("Mintegral")) {
            code = 3;
        } else if (platform.contains("Unity Ads")) {
            code = 4;
        } else if (platform.contains("Fyber")) {
            code = 5;
        } else if (platform.contains("Chartboost")) {
            code = 6;
        } else if (platform.contains("IronSource")) {
            code = 7;
        } else if (platform.contains("Vungle")) {
            code = 8;
        } else if (platform.contains("AdColony")) {
            code = 9;
        }
        return code;
    }

    /**
     * 广告类型代码或默认值
     */
    public static int adTypeCodeOrDefault(String adType) {
        // Null or empty input returns 0 before reaching the switch, which would throw on null;
        // otherwise the mapping is the same as adTypeCode.
        if (!TextUtils.isEmpty(adType)) {
            int code = 0;
            switch (adType) {
                case "reward":
                case "interstvideo":
                    code = 1;
                    break;
                case "native":
                    code = 2;
                    break;
                case "banner":
                    code = 3;
                    break;
                case "splash":
                    code = 4;
                    break;
                case "full":
                    code = 5;
                    break;
                case "interaction":
                    code = 6;
                    break;
                case "draw":
                    code = 7;
                    break;
                default:
                    break;
            }
            return code;
        } else {
            return 0;
        }
    }


    /**
     * 上报广告展示与收益
     */
    public static void reportAdEvent(String adId, float ecpm, String adType, String channel, String submitType) {
        // Without user info nothing is reported; the uid put below reads from the same object.
        if (AppHelper.getUserInfo() == null) {
            return;
        }
        Map<String, String> params = ApiParams.baseParams();
        params.put("adId", adId);
        // The value is scaled by 1000 both here and in the log line; for example ecpm 1.5 is sent
        // as "1500.0".
        params.put("ecpm", String.valueOf(ecpm * 1000.0F));
        params.put("t", String.valueOf(adTypeCodeOrDefault(adType)));
        params.put("p", String.valueOf(platformCode(channel)));
        params.put("a", submitType);
        params.put("uid", AppHelper.getUserInfo().getUser_id());
        params.put("app_id", "YOUR_APP_ID");
        params.put("app_secret", "YOUR_APP_SECRET");
        params.put("phoneId", DeviceId.get());
        params.put("version", String.valueOf(AppUtils.getAppVersionCode()));

        // The switch has no default, so code 0 keeps the label 未知; the label comes from the same
        // platformCode result that is sent as p.
        String platformLabel = "未知";
        int platform = platformCode(channel);
        switch (platform) {
            case 1:
                platformLabel = "APPLOVIN";
                break;
            case 2:
                platformLabel = "Pangle";
                break;
            case 3:
                platformLabel = "Mintegral";
                break;
            case 4:
                platformLabel = "Unity Ads";
                break;
            case 5:
                platformLabel = "Fyber";
                break;
            case 6:
                platformLabel = "Chartboost";
                break;
            case 7:
                platformLabel = "IronSource";
                break;
            case 8:
                platformLabel = "Vungle";
                break;
            case 9:
                platformLabel = "AdColony";
                break;
        }

        String submitLabel;
        // A null submitType throws NullPointerException here, after the map is built but before
        // anything is sent.
        switch (submitType) {
            case "return_num":
                submitLabel = "返回";
                break;
            case "req":
                submitLabel = "请求";
                break;
            case "reveal":
                submitLabel = "展示";
                break;
            case "click":
                submitLabel = "点击";
                break;
            case "install":
                submitLabel = "安装";
                break;
            default:
                submitLabel = "未知";
                break;
        }
        String adTypeLabel;
        // The label is derived from the same code sent as t, so reward and interstvideo both log
        // as 激励.
        switch (adTypeCodeOrDefault(adType)) {
            case 1:
                adTypeLabel = "激励";
                break;
            case 2:
                adTypeLabel = "原生";
                break;
            case 3:
                adTypeLabel = "横幅";
                break;
            case 4:
                adTypeLabel = "开屏";
                break;
            case 5:
                adTypeLabel = "全屏";
                break;
            case 6:
                adTypeLabel = "插屏";
                break;
            case 7:
                adTypeLabel = "Draw";
                break;
            default:
                adTypeLabel = "未知";
                break;
        }

        Logger.d("api " + "广告事件上报：" + " 平台：" + platformLabel + " | 类型：" + adTypeLabel + " | 行为：" + submitLabel + " | adId：" + adId + " | ecpm：" + (ecpm * 1000.0F));
        // the secret is left out of the logged copy
        Map<String, String> logParams = new HashMap<>(params);
        // Only the copy loses the entry; params is untouched, so the encrypted payload below still
        // carries app_secret.
        logParams.remove("app_secret");
        Logger.d("api " + "postADEvent params:" + ApiParams.serialize(logParams));
        // The full map is serialized and encrypted, and the server receives only this ciphertext,
        // under the key d.
        String encrypted = ParamCipher.encrypt(ApiParams.serialize(params));
        Map<String, String> data = new HashMap<>();
        data.put("d", encrypted);
        // The post runs on an I/O thread and callbacks arrive on the main thread; every callback
        // is empty, so the response and any error are dropped and the caller gets no result.
        ApiClient.instance.create(ApiConfig.BASE_URL).postAdEvent(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onNext(@NonNull String response) {
            }

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }
        });

    }
}
