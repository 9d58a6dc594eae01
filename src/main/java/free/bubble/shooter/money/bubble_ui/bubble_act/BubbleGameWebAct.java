/*
 * Shows a web game in an AgentWeb view inside ll_root and records one play session. start packs
 * the game URL and a type number into intent extras. initViews reads them, moves old-host URLs to
 * the new host, posts GAME_START, raises two counters in PrefsManager, wires the share button,
 * loads the page and stamps startTime. Leaving through an unconsumed Back key or through YES in
 * the exit dialog stores the elapsed milliseconds under "GameTime" and posts GAME_EXIT with
 * typeNum. The toolbar home button only opens that dialog.
 */
package free.bubble.shooter.money.bubble_ui.bubble_act;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bubblebox.mymvp.bubble_base.BubbleBaseActivity;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;

import free.bubble.shooter.money.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.Analytics;
import unnamed.AppHelper;
import unnamed.BubblePresenter;
import unnamed.EventMessage;
import unnamed.PrefsManager;
import unnamed.StatusBarUtils;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

public class BubbleGameWebAct extends BubbleBaseActivity {
    @BindView(R.id.top_toolbar)
    public Toolbar top_toolbar;
    @BindView(R.id.ll_root)
    public LinearLayout ll_root;
    @BindView(R.id.iv_share)
    public ImageView iv_share;
    /**
     * Created in initViews; onKeyDown and onDestroy dereference it, so both rely on initViews
     * having run.
     */
    public AgentWeb agentWeb;
    /**
     * Built on the first showExitDialog call and reused for every later one.
     */
    public AlertDialog exitDialog;
    /**
     * Stays "" when the intent has no extras; the host rewrite is then skipped and that value goes
     * to go unchanged.
     */
    public String gameUrl = "";
    /**
     * -1 when no type was passed; sent unchanged with GAME_EXIT.
     */
    public int typeNum = -1;
    /**
     * Stamped at the end of initViews; "GameTime" is endTime minus this, e.g. 1000 and 61000 give
     * 60000 ms.
     */
    public long startTime = 0;
    public long endTime = 0;

    /**
     * The keys "gameUrl" and "typeNum" must match the keys initViews reads back.
     */
    public static void start(Context context, String gameUrl, int typeNum) {
        Bundle bundle = new Bundle();
        bundle.putString("gameUrl", gameUrl);
        bundle.putInt("typeNum", typeNum);
        Intent intent = new Intent(context, BubbleGameWebAct.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public BubblePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bubble_act_web;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    public void initViews() {
        setSupportActionBar(top_toolbar);
        top_toolbar.setTitle("");
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        StatusBarUtils.setTransparentForView(BubbleGameWebAct.this, 0, top_toolbar);

        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black), 0);
        // getExtras returns null when start was bypassed and no extras were set, so the defaults
        // above stay.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            gameUrl = bundle.getString("gameUrl", "");
            typeNum = bundle.getInt("typeNum", -1);
        }
        // Games from the old host are moved to the new host
        if(!TextUtils.isEmpty(gameUrl) && gameUrl.contains("https://old-games.example")){
            gameUrl = gameUrl.replace("https://old-games.example/game","https://new-games.example/new/game");
        }
        // Posted on every open, before the page starts loading.
        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.GAME_START));
        // "playGameNum" goes up by one on each open of this screen.
        int inGameNum = PrefsManager.getInstance().getInt("playGameNum");
        PrefsManager.getInstance().putInt("playGameNum", inGameNum + 1);
        // "GameShare" is set to true before the share chooser opens, so it is set even if the user
        // cancels the chooser.
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefsManager.getInstance().putBoolean("GameShare", true);
                AppHelper.shareViaChooser(mContext, AppHelper.getShareUrl());
            }
        });
        // The web view fills ll_root with match_parent in both directions and uses the
        // chrome and view clients declared below.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll_root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .closeWebViewClientHelper()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb().ready()
                .go(gameUrl)
        ;

        // "inGameNum" is a second counter, also raised by one on each open; the local variable is
        // reused for it.
        inGameNum = PrefsManager.getInstance().getInt("inGameNum");
        PrefsManager.getInstance().putInt("inGameNum", inGameNum + 1);
        startTime = System.currentTimeMillis();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view's lifecycle is ended after the activity's own onDestroy.
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The web view gets the key first; when it consumes Back, for example to go back in its
        // own history, no time is stored and no GAME_EXIT is posted.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        // Only Back, which ends the activity, records time and posts GAME_EXIT; other keys the web
        // view does not consume go to super.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        endTime = System.currentTimeMillis();
        PrefsManager.getInstance().putLong("GameTime", endTime - startTime);
        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.GAME_EXIT,typeNum));
        // super handles Back as usual, which closes the screen after the session was recorded.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The home button logs "game_click_close" and opens the confirm dialog; the session is
     * recorded only if the user picks YES.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Analytics.logEvent("game_click_close", "", "");
                showExitDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Field initialisers run when the activity is constructed, so this client is already set when
     * initViews passes it to the builder.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }
    };

    /**
     * Also set before initViews reads it; it only forwards titles to the default handler.
     */
    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * NO just dismisses; YES records the session and finishes the activity itself, so that path
     * does not go through onKeyDown.
     */
    public final void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new AlertDialog.Builder(this)
                    .setMessage("Are you sure you want to close this page?")
                    .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (exitDialog != null) {
                                exitDialog.dismiss();
                            }
                        }
                    })
                    .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (exitDialog != null) {
                                exitDialog.dismiss();
                            }
                            // Same recording steps as the Back path in onKeyDown; changes to one
                            // should be made to both.
                            endTime = System.currentTimeMillis();
                            PrefsManager.getInstance().putLong("GameTime", endTime - startTime);
                            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.GAME_EXIT,typeNum));
                            finish();

                        }
                    }).create();
        }
        // Reuses the dialog built above, so its listeners see the latest startTime and typeNum.
        exitDialog.show();
    }
}
