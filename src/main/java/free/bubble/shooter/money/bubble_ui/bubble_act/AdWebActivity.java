/*
 * Shows a remote page in an AgentWeb view under a toolbar, loading the URL from the launching
 * intent's "webUrl" extra. initViews builds and starts the AgentWeb instance, then enables
 * JavaScript and registers AdWebJsBridge under the name "android", so page scripts can ask the app
 * to open links in another app. openBrowser turns those links into intents and, on devices matched
 * by the manufacturer check, pins them to the package chosen by getBrowserPackage. Key presses
 * reach AgentWeb first, and the toolbar's home action asks for confirmation through one reused
 * dialog before finishing.
 */
package free.bubble.shooter.money.bubble_ui.bubble_act;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bubblebox.mymvp.bubble_base.BubbleBaseActivity;
import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;

import free.bubble.shooter.money.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Analytics;
import unnamed.BubblePresenter;
import unnamed.StatusBarUtils;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

public class AdWebActivity extends BubbleBaseActivity {
    /**
     * Created in initViews; onDestroy and onKeyDown use it without a null check, so they rely on
     * initViews having run first.
     */
    public AgentWeb agentWeb;
    /**
     * Stays empty when the intent has no extras or no "webUrl" key, and that empty string is still
     * passed to go().
     */
    public String webUrl = "";
    @BindView(R.id.top_toolbar)
    public Toolbar top_toolbar;
    @BindView(R.id.ll_root)
    public LinearLayout ll_root;
    /**
     * Built on the first showExitDialog call and reused afterwards, so its buttons are wired only
     * once.
     */
    public AlertDialog exitDialog;

    //JavascriptInterface    H5接口调用Android方法
    public class AdWebJsBridge {
        public AdWebJsBridge() {
        }

        // 页面请求关闭，不做处理
        @JavascriptInterface
        public void close() {
        }

        /**
         * Nothing is reported back to the calling script, whether or not the launch succeeds.
         */
        @JavascriptInterface
        public void openBrowser(String url) {
            com.blankj.utilcode.util.LogUtils.d("openBrowser");
            try {
                Intent intent = null;

                //判断链接是不是intent协议
                if (url.startsWith("intent")) {
                    // Strings beginning with "intent" are parsed as intent: URIs, so the action,
                    // data and extras encoded in them are restored; anything else becomes a plain
                    // view action on the parsed Uri.
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                } else {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                }

                if (intent != null) {
                    // 判断是否是华为手机
                    if (isHuaweiDevice()) {
                        intent.setPackage(getBrowserPackage());
                    }
                    // 打开新链接
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing component and selector and adding BROWSABLE leaves the launch to
                    // ordinary intent matching instead of any explicit target the parsed URI
                    // named.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    // setFlags replaces every flag the parsed URI carried with NEW_TASK alone.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // A null url, a malformed intent URI or no matching activity all throw inside the
                // try and end in the silent return below.
                startActivity(intent);
            } catch (Exception e) {

                return;
            }

        }
    }

    // 获取默认浏览器包名
    public static String getBrowserPackage() {
        // Picks one browser package: the user's default handler for an https link if there is one,
        // otherwise a choice among the activities that can open it.
        List<String> thirdPartyPackages = new ArrayList<>();
        String defaultPackage = null;
        String systemPackage = null;
        String thirdPartyPackage = null;
        Context context = BubbleBaseApplication.getInstance();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo != null) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            if (activityInfo != null) {
                defaultPackage = activityInfo.packageName;
            }
        }
        // 没有默认浏览器时（解析到的是系统选择器）
        if (defaultPackage == null || defaultPackage.equals("android")) {
            // A result from package "android" means the system would show a chooser, so every
            // candidate is scanned instead.
            Iterator<ResolveInfo> it = context.getPackageManager().queryIntentActivities(intent, 0).iterator();
            while (it.hasNext()) {
                ActivityInfo candidateInfo = it.next().activityInfo;
                // Candidates with the lowest flags bit set are counted as system, the rest as
                // third-party; systemPackage and thirdPartyPackage each keep only the last match
                // seen.
                if ((candidateInfo.flags & 1) != 0) {
                    // 系统自带浏览器
                    systemPackage = candidateInfo.packageName;
                } else {
                    // 第三方安装的浏览器
                    thirdPartyPackage = candidateInfo.packageName;
                    thirdPartyPackages.add(thirdPartyPackage);
                }
            }
            // 优先使用chrome浏览器
            if (thirdPartyPackages.contains("com.android.chrome")) {
                defaultPackage = "com.android.chrome";
            } else {
                // Example: candidates system S, third-party A, third-party B and no preferred
                // package; S is set, then overwritten by B, so the last third-party candidate wins
                // and S is used only when no third-party one exists.
                if (systemPackage != null) {
                    // 使用系统浏览器
                    defaultPackage = systemPackage;
                }
                if (thirdPartyPackage != null) {
                    // 有第三方浏览器时使用第三方浏览器
                    defaultPackage = thirdPartyPackage;
                }
            }
        }
        // Null if nothing resolves and no candidate is found, and "android" if the chooser
        // resolved but the scan found nothing.
        return defaultPackage;
    }

    // 判断是否是华为手机
    public static boolean isHuaweiDevice() {
        // 获取制造厂商
        String manufacturer = Build.MANUFACTURER;
        return "huawei".equalsIgnoreCase(manufacturer);
    }

    /**
     * Loading decisions are left to AgentWeb's client through super; onPageStarted has an empty
     * body.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(webView, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

    };
    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    public final void showExitDialog() {
        if (exitDialog == null) {

            // NO only dismisses; YES dismisses and then finishes the activity.
            exitDialog = new AlertDialog.Builder(this)
                    .setMessage("Are you sure you want to close this page?")
                    .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            if (exitDialog != null) {
                                exitDialog.dismiss();
                            }
                        }
                    }).setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (exitDialog != null) {
                                exitDialog.dismiss();
                            }
                            finish();

                        }
                    }).create();
        }
        exitDialog.show();

    }

    @Override
    public void initViews() {
        setSupportActionBar(top_toolbar);
        top_toolbar.setTitle("");
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The toolbar is offset for a transparent status bar, and the bar is then tinted black.
        StatusBarUtils.setTransparentForView(this, 0, top_toolbar);
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black), 0);


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            webUrl = bundle.getString("webUrl", "");
        }

        // The web view fills ll_root; loading starts at go(webUrl), before JavaScript is switched
        // on and the bridge is added below.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll_root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .closeWebViewClientHelper()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(webUrl);
        if (agentWeb != null) {
            try {
                // A failure in either call is only printed, and the page stays loaded without the
                // bridge.
                agentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
                agentWeb.getJsInterfaceHolder().addJavaObject("android", new AdWebJsBridge());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_ad;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public BubblePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // AgentWeb gets the first chance to consume each key; only keys it declines reach the
        // default handling.
        if (agentWeb.handleKeyEvent(keyCode, keyEvent)) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home action logs an event and opens the confirmation; the activity is not
            // finished here.
            Analytics.logEvent("game_click_close", "", "");
            showExitDialog();
        }
        return super.onOptionsItemSelected(item);
    }
}
