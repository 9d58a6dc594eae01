/*
 * Shows a paged list of withdrawal records with pull-to-refresh and pull-up load more. initViews
 * builds the list and its placeholder views, then asks the presenter for page 1; the presenter is
 * created with this fragment as its callback. showPage replaces the list with a page, appendPage
 * adds one, and showError either clears the list or rolls back the page number. pageIndex is the
 * state these share: pull refresh, taps on the empty or error view and a TX_INFO_REFRESH bus event
 * set it to 1, and load more raises it. Tapping a row's status opens a dialog chosen by that row's
 * status.
 */
package free.bubble.shooter.money.bubble_ui.bubble_fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bubblebox.mymvp.bubble_base.BubbleBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import free.bubble.shooter.money.Bubble_bean.InviteTxHistoryListBean;
import free.bubble.shooter.money.R;
import free.bubble.shooter.money.bubble_ui.bubble_adapter.BubbleInviteWithDrawHistoryAdapter;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleGetLpkSuccessDiaLog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleReasonDiaLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.BubbleFragmentCallback;
import unnamed.EventMessage;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.InviteTxHistoryPresenter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import unnamed.ListUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BubbleInviteTxHistoryFragment extends BubbleBaseFragment<InviteTxHistoryPresenter> implements OnRefreshLoadMoreListener, BubbleFragmentCallback {

    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_box_history)
    public RecyclerView rv_box_history;
    public BubbleInviteWithDrawHistoryAdapter adapter;
    /**
     * Page last requested, counted from 1. Example: after two load-mores it is 3, and if that
     * request fails showError brings it back to 2.
     */
    public int pageIndex = 1;

    /**
     * Placeholders handed to the adapter as its empty view, which it shows only while it holds no
     * rows; loadingView covers the wait for the first page and emptyView follows an empty or
     * failed first page.
     */
    public View loadingView;
    public View emptyView;
    public View errorView;

    public static BubbleInviteTxHistoryFragment newInstance() {
        return new BubbleInviteTxHistoryFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.bubble_fragment_invite_tx_history;
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public InviteTxHistoryPresenter createPresenter() {
        return new InviteTxHistoryPresenter(this);
    }

    @Override
    public void initViews() {
        // Registration lets onEvent receive bus messages; onDestroy unregisters, so the two must
        // stay paired.
        EventBus.getDefault().register(this);

        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        // Load more runs only when the user pulls up past the end, not on merely reaching the
        // bottom.
        smartrefreshlayout.setEnableAutoLoadMore(false);

        // Inflating against the list's parent with attach false gives the view that parent's
        // layout params without adding it there; the adapter places it itself.
        loadingView = LayoutInflater.from(context)
                .inflate(R.layout.bubble_layout_loading,
                        (ViewGroup) rv_box_history.getParent(), false);

        emptyView = LayoutInflater.from(context)
                .inflate(R.layout.bubble_layout_empty_text2,
                        (ViewGroup) rv_box_history.getParent(), false);

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is reset before autoRefresh because autoRefresh leads to onRefresh,
                // which loads page 1 and lets the result replace what is shown.
                pageIndex = 1;
                smartrefreshlayout.autoRefresh();
            }
        });

        errorView = LayoutInflater.from(context)
                .inflate(R.layout.bubble_layout_error_text2,
                        (ViewGroup) rv_box_history.getParent(), false);

        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                smartrefreshlayout.autoRefresh();
            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rv_box_history.setLayoutManager(llm);

        adapter = new BubbleInviteWithDrawHistoryAdapter(context, R.layout.item_invite_with_draw_history);
        rv_box_history.setAdapter(adapter);

        // Only taps on a row's tv_status are handled. The listener's own adapter parameter hides
        // the field, hence the qualified BubbleInviteTxHistoryFragment.this.adapter below;
        // position indexes the adapter's data list directly.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.tv_status) {
                    List<InviteTxHistoryListBean.WithdrawListBean> data = BubbleInviteTxHistoryFragment.this.adapter.getData();
                    InviteTxHistoryListBean.WithdrawListBean withdrawListBean = data.get(position);
                    // Status "3" opens the success dialog with the card; any other status shows the reason
                    if (withdrawListBean.getStatus().equals("3")) {
                        BubbleGetLpkSuccessDiaLog dialog = BubbleGetLpkSuccessDiaLog.newInstance();
                        dialog.setLpkCode(BubbleInviteTxHistoryFragment.this.adapter.getData().get(position).getCard());
                        dialog.setAmount(BubbleInviteTxHistoryFragment.this.adapter.getData().get(position).getAmount());
                        dialog.showDeferred(getChildFragmentManager());
                    } else {
                        BubbleReasonDiaLog dialog = BubbleReasonDiaLog.newInstance();
                        dialog.setState(BubbleInviteTxHistoryFragment.this.adapter.getData().get(position).getStatus());
                        dialog.setReason(BubbleInviteTxHistoryFragment.this.adapter.getData().get(position).getError_msg());
                        dialog.showDeferred(getChildFragmentManager());
                    }
                }
            }
        });
        // Set before the request so the list shows the loading layout rather than a blank area
        // until showPage or showError puts in rows or emptyView.
        adapter.setEmptyView(loadingView);
        presenter.loadPage(pageIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the bus from delivering TX_INFO_REFRESH to a destroyed fragment
        // whose views may be gone.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refresh) {
        pageIndex = 1;
        presenter.loadPage(1);
    }

    /**
     * The page number is incremented before the request. showError rolls it back, so a failed
     * load-more asks for the same page next time.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refresh) {
        pageIndex++;
        presenter.loadNextPage(pageIndex);
    }


    /**
     * The response is serialized back to JSON so that data.withdraw_list can be read out of the
     * untyped body. A missing "data" or "withdraw_list" throws JSONException, which leaves the
     * list as it was.
     */
    @Override
    public void showPage(ApiResponse<Object> result) {
        // The refresh header is closed before parsing, so it closes even when the body lacks
        // data.withdraw_list and parsing throws.
        smartrefreshlayout.finishRefresh(true);
        try {
            Gson gson = new Gson();
            String json = gson.toJson(result);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray withdrawList = jsonObject.getJSONObject("data").getJSONArray("withdraw_list");

            Gson listGson = new Gson();
            String listJson = withdrawList.toString();
            // Example: if data.withdraw_list holds two entries, this yields two records and the
            // list then holds exactly those two.
            List<InviteTxHistoryListBean.WithdrawListBean> records = listGson.fromJson(listJson, new TypeToken<List<InviteTxHistoryListBean.WithdrawListBean>>() {
            }.getType());
            // A non-empty page replaces the whole list. An empty first page clears it and shows
            // the empty view.
            if (!ListUtils.isEmpty(records)) {
                adapter.setList(records);
                return;
            }
            adapter.setList(new ArrayList<>());
            adapter.setEmptyView(emptyView);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void appendPage(ApiResponse<Object> result) {
        smartrefreshlayout.finishLoadMore(true);
        try {
            Gson gson = new Gson();
            String json = gson.toJson(result);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray withdrawList = jsonObject.getJSONObject("data").getJSONArray("withdraw_list");

            Gson listGson = new Gson();
            String listJson = withdrawList.toString();
            List<InviteTxHistoryListBean.WithdrawListBean> records = listGson.fromJson(listJson, new TypeToken<List<InviteTxHistoryListBean.WithdrawListBean>>() {
            }.getType());
            // An empty page changes nothing and does not roll pageIndex back, so if page 4 comes
            // back empty the next load more asks for page 5.
            if (!ListUtils.isEmpty(records)) {
                adapter.addData(records);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed first page clears the list and shows the empty view; a failed load-more keeps the
     * loaded rows.
     */
    @Override
    public void showError(String error) {
        // unbind on the view binding sets smartrefreshlayout to null, so a reply arriving after
        // the views are released skips the layout calls.
        if (null != smartrefreshlayout) {
            // Both are closed because this method handles failures of refresh and load more alike.
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
        // A pageIndex above 1 can only come from load more, which raises it before requesting, so
        // this branch undoes that step.
        if (pageIndex > 1) {
            pageIndex--;
            return;
        }
        adapter.setList(new ArrayList<>());
        adapter.setEmptyView(emptyView);
    }

    /**
     * Delivered on the main thread, since autoRefresh touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Other event types are ignored; this one restarts from page 1 through the same refresh
        // path as a pull.
        if (event.getType() == EventMessage.EventType.TX_INFO_REFRESH) {
            pageIndex = 1;
            smartrefreshlayout.autoRefresh();
        }
    }
}
