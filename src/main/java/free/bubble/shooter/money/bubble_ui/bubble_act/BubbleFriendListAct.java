/*
 * Shows a paged list of friends with their reward totals, plus coin and friend counts passed in by
 * the caller. SmartRefreshLayout drives the paging: a refresh resets pageIndex to 1 and calls
 * getFriendList, while a load-more bumps pageIndex and calls getMoreFriendList. The presenter
 * answers through onPageLoaded, which replaces the adapter's list, and onFriendsLoaded, which
 * appends; both turn the ApiResponse back into JSON with Gson and build one FriendListsBean per
 * key of data.info. onError stops both spinners so the layout can be pulled again.
 */
package free.bubble.shooter.money.bubble_ui.bubble_act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bubblebox.mymvp.bubble_base.BubbleBaseActivity;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import free.bubble.shooter.money.Bubble_bean.FriendListsBean;
import free.bubble.shooter.money.R;
import free.bubble.shooter.money.bubble_ui.bubble_adapter.BubbleFriendListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.BubbleFriendListPresenter;
import unnamed.BubbleFriendListView;
import unnamed.EventMessage;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.ListUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BubbleFriendListAct extends BubbleBaseActivity<BubbleFriendListPresenter> implements OnRefreshLoadMoreListener, BubbleFriendListView {
    @BindView(R.id.top_toolbar)
    public Toolbar top_toolbar;
    @BindView(R.id.rv_fd_list)
    public RecyclerView rv_fd_list;
    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.tv_coin_num)
    public TextView tv_coin_num;
    @BindView(R.id.tv_fd_num)
    public TextView tv_fd_num;
    @BindView(R.id.iv_invite_tip)
    public ImageView iv_invite_tip;
    @BindView(R.id.rl_tx_bg)
    public RelativeLayout rl_tx_bg;
    /**
     * Shown as the adapter's empty view until the first page arrives.
     */
    public View headerView;
    /**
     * Shown when a refresh returns no entries.
     */
    public View refreshEmptyView;
    /**
     * Shown when the first page cannot be parsed; tapping it also reloads from page one.
     */
    public View errorView;
    public BubbleFriendListAdapter friendAdapter;
    /**
     * Rebuilt from scratch on every first-page load and handed to the adapter; load-more results
     * go into the adapter directly and never into this list.
     */
    public List<FriendListsBean> friendList = new ArrayList<>();
    /**
     * 1-based page number; onRefresh and both retry views reset it to 1, and onLoadMore increments
     * it before asking for the next page.
     */
    public int pageIndex = 1;
    public String coinCount = "";
    public String friendCount = "";


    @Override
    public BubbleFriendListPresenter createPresenter() {
        return new BubbleFriendListPresenter(this);
    }

    @Override
    public void onError(String msg) {
        // Stops both the refresh and load-more animations, whichever was running, so the next pull
        // works.
        super.onError(msg);
        // 重新设置刷新
        if (smartrefreshlayout != null) {
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }

    @Override
    public void onFriendsLoaded(ApiResponse<Object> data) {
        smartrefreshlayout.finishLoadMore(true);
        List<FriendListsBean> fdlist = new ArrayList<>();
        Gson gson = new Gson();
        // Serializing the response back to JSON lets its nested "data" and "info" objects be read
        // with org.json whatever their Java types are.
        String jsonData = gson.toJson(data);
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            // A missing "data" or "info" makes optString return "", which new JSONObject rejects
            // with JSONException; here that only prints the trace and adds nothing.
            JSONObject result = new JSONObject(jsonObject.optString("data"));
            JSONObject infos = new JSONObject(result.optString("info"));
            Iterator<String> iterator = infos.keys();

            while (iterator.hasNext()) {
                List<BaseNode> list = new ArrayList<>();
                List<FriendListsBean.ListBean> beanList = new ArrayList<>();
                double total = 0.00;
                String key = iterator.next();
                JSONObject fds = infos.optJSONObject(key);
                String nameVal = fds.optString("username");
                String avatarVal = fds.optString("head_img_url");
                Gson gson1 = new Gson();
                // "reward" defaults to "[]", so an entry without rewards yields an empty child
                // list and a total of 0.0.
                beanList = gson1.fromJson(fds.optString("reward", "[]"), new TypeToken<List<FriendListsBean.ListBean>>() {
                }.getType());
                for (FriendListsBean.ListBean listBean : beanList) {

                    list.add(listBean);
                    // Every reward becomes a child node, but only status "1" counts toward the
                    // total; for example amounts 0.5 and 0.25 with status "1" plus 1.0 with status
                    // "0" give 0.75, stored as the string "0.75".
                    switch (listBean.getStatus()) {
                        case "1":
                            total = total + listBean.getAmount();
                            break;
                    }
                }

                // Each info key is passed along with name, total and avatar; this variant has no
                // registration time.
                FriendListsBean friendListsBean = new FriendListsBean(list, nameVal, "" + total, key, avatarVal);
                fdlist.add(friendListsBean);
            }
            if (!ListUtils.isEmpty(fdlist)) {
                // Appended to the adapter only; an empty page adds nothing and sets no empty view.
                friendAdapter.addData(fdlist);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPageLoaded(ApiResponse<Object> data) {
        // The refresh is stopped before parsing, so the spinner ends even when parsing fails.
        smartrefreshlayout.finishRefresh(true);
        // Cleared first so each refresh replaces the previous page rather than adding to it.
        friendList.clear();
        Gson gson = new Gson();
        String jsonData = gson.toJson(data);
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            JSONObject result = new JSONObject(jsonObject.optString("data"));
            JSONObject infos = new JSONObject(result.optString("info"));
            Iterator<String> iterator = infos.keys();

            while (iterator.hasNext()) {
                List<BaseNode> list = new ArrayList<>();
                List<FriendListsBean.ListBean> beanList = new ArrayList<>();
                double total = 0.00;
                String key = iterator.next();
                JSONObject fds = infos.optJSONObject(key);
                String nameVal = fds.optString("username");
                String avatarVal = fds.optString("head_img_url");
                // Same parsing as onFriendsLoaded, plus "reg_time", which goes into the
                // six-argument FriendListsBean.
                String regTime = fds.optString("reg_time");
                Gson gson1 = new Gson();
                beanList = gson1.fromJson(fds.optString("reward", "[]"), new TypeToken<List<FriendListsBean.ListBean>>() {
                }.getType());
                for (FriendListsBean.ListBean listBean : beanList) {

                    list.add(listBean);
                    switch (listBean.getStatus()) {
                        case "1":
                            total = total + listBean.getAmount();
                            break;

                    }
                }

                FriendListsBean friendListsBean = new FriendListsBean(list, nameVal, "" + total, key, avatarVal, regTime);
                friendList.add(friendListsBean);
            }
            if (!ListUtils.isEmpty(friendList)) {
                friendAdapter.setList(friendList);
            } else {

                friendAdapter.setEmptyView(refreshEmptyView);
            }
        } catch (JSONException e) {
            // A malformed page clears the list and shows errorView, whose tap retries from page
            // one.
            e.printStackTrace();
            friendAdapter.setList(new ArrayList<>());
            friendAdapter.setEmptyView(errorView);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex = pageIndex + 1;
        presenter.getMoreFriendList(pageIndex);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        presenter.getFriendList(pageIndex);
    }

    @Override
    public void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Both counts default to "0" when absent and are shown as given; without extras the
            // views keep their layout text.
            coinCount = bundle.getString("myCoin", "0");
            friendCount = bundle.getString("fdNum", "0");
            tv_coin_num.setText(coinCount);
            tv_fd_num.setText(friendCount);
        }
        top_toolbar.setTitle("");
        setSupportActionBar(top_toolbar);
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        // Load-more runs only when the user pulls up at the bottom, not automatically while
        // scrolling.
        smartrefreshlayout.setEnableAutoLoadMore(false);
        // 头部
        headerView = LayoutInflater.from(mContext).inflate(R.layout.header_friend_list, (ViewGroup) rv_fd_list.getParent(), false);
        // 无数据时的空白页面
        refreshEmptyView = LayoutInflater.from(mContext).inflate(R.layout.view_refresh_nodata, (ViewGroup) rv_fd_list.getParent(), false);
        refreshEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击后从第一页重新刷新
                pageIndex = 1;
                // autoRefresh reaches onRefresh through the listener, which requests page one
                // again.
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.view_refresh_error, (ViewGroup) rv_fd_list.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                smartrefreshlayout.autoRefresh();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_fd_list.setLayoutManager(linearLayoutManager);
        friendAdapter = new BubbleFriendListAdapter();
        rv_fd_list.setAdapter(friendAdapter);
        // 顶部视图
        friendAdapter.setEmptyView(headerView);
        // The header layout doubles as the empty view until data arrives, and then the first page
        // is requested.
        presenter.getFriendList(pageIndex);

        rl_tx_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting to EventBus does not need this activity to be registered, so it works
                // although isEventBusEnabled returns false; the activity then closes.
                EventBus.getDefault().post(new EventMessage<Integer>(EventMessage.EventType.SWITCH_TAB, 4));
                finish();
            }

        });

        iv_invite_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }

        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_list;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

}
