/*
 * Lists invite withdrawal history in pages, with pull-to-refresh and manual load-more, and opens a
 * detail dialog per row. The presenter is built with this activity as its callback. showPage
 * replaces the rows and ends the refresh animation; appendPage adds rows and ends the load-more
 * animation; showError handles failure of either. pageIndex is shared state: refresh and the retry
 * views reset it to 1, load-more raises it before asking, and a failed load-more lowers it again.
 * Tapping a row's result icon shows a card dialog for status "3" and a reason dialog otherwise.
 */
package free.bubble.shooter.money.bubble_ui.bubble_act;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bubblebox.mymvp.bubble_base.BubbleBaseActivity;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.BubbleFragmentCallback;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.InviteTxHistoryPresenter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import unnamed.ListUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BubbleInviteWithDrawHistoryAct extends BubbleBaseActivity<InviteTxHistoryPresenter> implements OnRefreshLoadMoreListener, BubbleFragmentCallback {
    @BindView(R.id.top_toolbar)
    public Toolbar top_toolbar;
    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_tx_history)
    public RecyclerView rv_tx_history;
    /**
     * Inflated once in initViews; the empty and error views are swapped in by setEmptyView when a
     * page yields no rows.
     */
    public View headerView;
    public View emptyView;
    public View errorView;
    public BubbleInviteWithDrawHistoryAdapter adapter;
    /**
     * Starts at 1, the page initViews requests first.
     */
    public int pageIndex = 1;

    @Override
    public InviteTxHistoryPresenter createPresenter() {
        return new InviteTxHistoryPresenter(this);
    }

    @Override
    public void appendPage(ApiResponse<Object> result) {
        // The load-more footer is ended before parsing, so it stops even when the response has no
        // usable list.
        smartrefreshlayout.finishLoadMore(true);
        try {
            // The response is turned back into JSON to pull out data.withdraw_list; a missing data
            // object or list throws JSONException, which leaves the list as it was.
            String data = new Gson().toJson(result);
            JSONObject jsonObject = new JSONObject(data);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            JSONArray inviteListArray = dataObject.getJSONArray("withdraw_list");
            List<InviteTxHistoryListBean.WithdrawListBean> inviteList = new Gson().fromJson(inviteListArray.toString(), new TypeToken<List<InviteTxHistoryListBean.WithdrawListBean>>() {
            }.getType());
            // An empty page adds nothing and leaves pageIndex raised, so the next load-more asks
            // for the page after it.
            if (!ListUtils.isEmpty(inviteList)) {
                adapter.addData(inviteList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String msg) {
        // Both animations are ended because this one method reports failures of refresh and of
        // load-more.
        if (smartrefreshlayout != null) {
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
        // A failed load more keeps the rows and steps the page back; a failed refresh clears the
        // list and shows the error view.
        if (pageIndex > 1) {
            // For example, a failed request for page 3 leaves pageIndex at 2, so the next
            // load-more asks for page 3 again.
            pageIndex--;
            return;
        }
        adapter.setList(new ArrayList<>());
        adapter.setEmptyView(errorView);
    }

    @Override
    public void showPage(ApiResponse<Object> result) {
        // Only the refresh animation is ended here; the load-more footer is ended in appendPage.
        smartrefreshlayout.finishRefresh(true);
        try {
            // Same extraction of data.withdraw_list as in appendPage; a JSONException leaves the
            // rows as they were.
            String data = new Gson().toJson(result);
            JSONObject jsonObject = new JSONObject(data);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            JSONArray inviteListArray = dataObject.getJSONArray("withdraw_list");

            List<InviteTxHistoryListBean.WithdrawListBean> inviteList = new Gson().fromJson(inviteListArray.toString(), new TypeToken<List<InviteTxHistoryListBean.WithdrawListBean>>() {
            }.getType());
            if (!ListUtils.isEmpty(inviteList)) {
                // A non-empty first page replaces all rows; an empty one clears them and shows
                // the empty view.
                adapter.setList(inviteList);
            } else {
                adapter.setList(new ArrayList<>());
                adapter.setEmptyView(emptyView);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.bubble_act_invite_tx_history;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return false;
    }

    /**
     * After page 1 this asks for page 2; appendPage then adds that page below the current rows.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex is raised before the request; a failed load steps it back in showError.
        presenter.loadNextPage(++pageIndex);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always restarts from page 1, and its result replaces every row.
        pageIndex = 1;
        presenter.loadPage(pageIndex);
    }

    @Override
    public void initViews() {
        top_toolbar.setTitle("");
        setSupportActionBar(top_toolbar);
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        // With auto load-more off, a further page is loaded only when the user pulls up.
        smartrefreshlayout.setEnableAutoLoadMore(false);
        // Inflated against the list's parent with attachToRoot false, so layout params resolve
        // without adding the view there; the adapter adds the header later.
        headerView = LayoutInflater.from(mContext)
                .inflate(R.layout.bubble_item_invite_tx_history_header,
                        (ViewGroup) rv_tx_history.getParent(), false);
        emptyView = LayoutInflater.from(mContext)
                .inflate(R.layout.root_view_empty,
                        (ViewGroup) rv_tx_history.getParent(), false);
        // Tapping the empty view resets to page 1 and starts a refresh, which goes through
        // onRefresh.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext)
                .inflate(R.layout.root_view_error,
                        (ViewGroup) rv_tx_history.getParent(), false);
        // The error view retries the same way as the empty view.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                smartrefreshlayout.autoRefresh();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_tx_history.setLayoutManager(layoutManager);
        adapter = new BubbleInviteWithDrawHistoryAdapter(this, R.layout.bubble_item_rv_invite_tx_history);
        rv_tx_history.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only taps on the result icon act; other child views of a row are ignored.
                if (view.getId() == R.id.iv_result) {
                    // Status "3" shows the card code and amount; any other status shows the status
                    // and its error message.
                    if (BubbleInviteWithDrawHistoryAct.this.adapter.getData().get(position).getStatus().equals("3")) {
                        BubbleGetLpkSuccessDiaLog successDialog = BubbleGetLpkSuccessDiaLog.newInstance();
                        successDialog.setLpkCode(BubbleInviteWithDrawHistoryAct.this.adapter.getData().get(position).getCard());
                        successDialog.setAmount(BubbleInviteWithDrawHistoryAct.this.adapter.getData().get(position).getAmount());
                        successDialog.showDeferred(getSupportFragmentManager());

                    } else {
                        BubbleReasonDiaLog reasonDialog = BubbleReasonDiaLog.newInstance();
                        reasonDialog.setState(BubbleInviteWithDrawHistoryAct.this.adapter.getData().get(position).getStatus());
                        reasonDialog.setReason(BubbleInviteWithDrawHistoryAct.this.adapter.getData().get(position).getError_msg());
                        reasonDialog.showDeferred(getSupportFragmentManager());
                    }
                }
            }
        });
        // The header goes in before the first request, so the first page is shown below it.
        adapter.addHeaderView(headerView);
        presenter.loadPage(pageIndex);
    }
}
