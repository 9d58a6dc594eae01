/*
 * Builds the settings screen, one row per entry of the string array bubble_set_list, in a vertical
 * list. Every row starts with empty right text; row 1 then shows the cache size from CacheUtils,
 * formatted by Formatter.formatFileSize. Row 0 logs an event and opens a policy page, row 1 opens
 * the same page, and row 2 shows the about dialog; other rows do nothing. Through CustomAdapt the
 * screen is scaled against a height of 850 dp.
 */
package free.bubble.shooter.money.bubble_ui.bubble_act;

import android.content.Intent;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bubblebox.mymvp.bubble_base.BubbleBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import free.bubble.shooter.money.Bubble_bean.SetInfoBean;
import free.bubble.shooter.money.R;
import free.bubble.shooter.money.bubble_ui.bubble_adapter.BubbleSetAdapter;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleAboutUsDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import unnamed.Analytics;
import unnamed.BubblePresenter;
import unnamed.CacheUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class BubbleSetAct extends BubbleBaseActivity implements CustomAdapt {
    @BindView(R.id.rv_box_set)
    public RecyclerView rv_box_set;
    @BindView(R.id.top_toolbar)
    public Toolbar top_toolbar;
    /**
     * Filled once in initViews and handed to the adapter, which shows these beans.
     */
    public List<SetInfoBean> setInfoList = new ArrayList<>();
    public BubbleSetAdapter adapter;

    @Override
    public BubblePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bubble_act_set;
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

        adapter = new BubbleSetAdapter(this, R.layout.bubble_item_set_list);
        String[] setStr = getResources().getStringArray(R.array.bubble_set_list);

        // One bean per array entry, each with empty right text.
        for (int i = 0; i < setStr.length; i++) {
            SetInfoBean setInfoBean = new SetInfoBean(setStr[i], "");
            setInfoList.add(setInfoBean);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_box_set.setLayoutManager(layoutManager);
        rv_box_set.setAdapter(adapter);
        adapter.setList(setInfoList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> sadapter, @NonNull View view, int position) {
                // Positions follow the order of bubble_set_list, so reordering that array changes
                // which action each row runs.
                switch (position) {
                    case 0:
                        //隐私政策
                        Analytics.logEvent("word_click_yszc", "", "");
                        launchUrlIntent("https://policy.example/privacy");
                        break;
                    case 1:
                        launchUrlIntent("https://policy.example/privacy");

                        break;
                    case 2:
                        BubbleAboutUsDialog.newInstance().showDeferred(getSupportFragmentManager());
                        break;
                }
            }
        });
        // Needs at least two array entries, else get(1) throws IndexOutOfBoundsException;
        // notifyItemChanged(1) redraws only that row after its text is set.
        adapter.getData().get(1).setRight_text(Formatter.formatFileSize(this, CacheUtils.getCacheSize()));
        adapter.notifyItemChanged(1);
    }

    /**
     * Opens the URL through a chooser, and only when some installed activity handles ACTION_VIEW
     * for it; otherwise nothing happens.
     */
    public final void launchUrlIntent(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(getPackageManager()) != null) {
            intent.resolveActivity(getPackageManager());
            startActivity(Intent.createChooser(intent, getString(R.string.open_in)));
        }
    }

    @Override
    public float getSizeInDp() {
        return 850;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
