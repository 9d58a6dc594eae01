/*
 * Keeps a header of avatar, name and coin balance and a tabbed pager in step with the stored user
 * in AppHelper. initViews fills the header and builds the pager from fragments and titles, then
 * setupNavigator links the tab strip to that pager in both directions. onEvent redraws the balance
 * or header when a coin ratio, coin count or user-info message arrives. onHiddenChanged offers a
 * rating dialog once, gated by a stored preference flag. onViewClicked opens the tips dialog,
 * feedback or settings.
 */
package free.bubble.shooter.money.bubble_ui.bubble_fragment;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubblebox.mymvp.bubble_base.BubbleBaseFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import free.bubble.shooter.money.R;
import free.bubble.shooter.money.bubble_ui.bubble_act.BubbleFeedBackAct;
import free.bubble.shooter.money.bubble_ui.bubble_act.BubbleSetAct;
import free.bubble.shooter.money.bubble_ui.bubble_adapter.BubbleViewPageAdapter;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleCommendStarDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleTxTipsDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleWithdrawListDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BubblePresenter;
import unnamed.CoinUtils;
import unnamed.EventMessage;
import unnamed.ClickGuard;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import unnamed.PrefsManager;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import unnamed.GameConfig;
import unnamed.AppHelper;
import unnamed.ImageLoader;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * Tab page that shows the user's avatar, name and coin balance, with a withdrawal list and an
 * invite history on a two-page pager. It subscribes to EventBus from initViews until onDestroy.
 */
public class BubbleTxFragment extends BubbleBaseFragment {
    @BindView(R.id.civ_box_head)
    public CircleImageView civ_box_head;
    @BindView(R.id.tv_box_name)
    public TextView tv_box_name;
    @BindView(R.id.iv_box_helper)
    public ImageView iv_box_helper;
    @BindView(R.id.iv_box_kf)
    public ImageView iv_box_kf;
    @BindView(R.id.iv_box_set)
    public ImageView iv_box_set;
    @BindView(R.id.tv_box_coin_num)
    public TextView tv_box_coin_num;
    @BindView(R.id.hb_box_number_tv)
    public TextView hb_box_number_tv;
    @BindView(R.id.tv_box_num)
    public TextView tv_box_num;
    @BindView(R.id.magic_box_indicator)
    public MagicIndicator magic_box_indicator;
    @BindView(R.id.view_box_page)
    public ViewPager view_box_page;
    /**
     * Tab labels read lazily by the navigator adapter; after a successful resource load this is a
     * fixed-size list from Arrays.asList, so adding or removing entries would throw
     * UnsupportedOperationException.
     */
    public List<String> titles = new ArrayList<>();
    /**
     * Pages in pager order, BubbleTxActListFragment at index 0 and BubbleInviteTxHistoryFragment
     * at index 1; a title click passes its index straight to setCurrentItem, so titles must follow
     * the same order.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Created in initViews over fragments and titles; null before then.
     */
    public BubbleViewPageAdapter pagerAdapter;

    public static BubbleTxFragment newInstance() {
        return new BubbleTxFragment();
    }


    @Override
    public int getLayoutId() {
        // The layout must hold every view bound by BubbleTxFragment_ViewBinding, or binding
        // throws.
        return R.layout.bubble_fragment_tx;
    }

    @Override
    public BubblePresenter createPresenter() {
        // No presenter is created for this page.
        return null;
    }

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy; EventBus throws if the same object registers
        // twice, so initViews must run once per instance.
        EventBus.getDefault().register(this);
        try {
            // If the array can't be loaded, the catch clears titles before adding, so the fallback
            // holds exactly two labels, matching the two pages.
            titles = Arrays.asList(context.getResources().getStringArray(R.array.withdraw_tab_titles));
        } catch (Exception e) {
            titles.clear();
            titles.add("   Withdrawal   ");
            titles.add("   Record   ");
        }

        // With no stored user the avatar and name keep their layout defaults.
        if (AppHelper.getUserInfo() != null) {
            // Only login type "3" has its avatar URL percent-decoded as UTF-8 before loading, so
            // "a%2Fb" becomes "a/b"; other types load the stored URL as is.
            if (AppHelper.getUserInfo().getLogin_type().equals("3")) {
                try {
                    String decodedURL = URLDecoder.decode(AppHelper.getUserInfo().getHead_img_url(), "UTF-8");
                    ImageLoader.load(context, decodedURL, civ_box_head);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // Loads the stored URL undecoded if decoding throws.
                    ImageLoader.load(context, AppHelper.getUserInfo().getHead_img_url(), civ_box_head);
                }
            } else {
                ImageLoader.load(context, AppHelper.getUserInfo().getHead_img_url(), civ_box_head);
            }
            tv_box_name.setText(AppHelper.getUserInfo().getUsername());
        }

        fragments.add(BubbleTxActListFragment.newInstance());
        fragments.add(BubbleInviteTxHistoryFragment.newInstance());
        // Using the child fragment manager ties the pages' lifecycle to this fragment.
        pagerAdapter = new BubbleViewPageAdapter(getChildFragmentManager(), fragments, titles);
        view_box_page.setAdapter(pagerAdapter);
        // A limit equal to the page count (2) keeps both pages alive while the other is shown, so
        // neither is rebuilt on a swipe.
        view_box_page.setOffscreenPageLimit(fragments.size());
        // The navigator reads titles through its adapter, so titles is settled before this call.
        setupNavigator();
        // The balance opens the full withdraw dialog: every method, the Amazon cards and the records.
        hb_box_number_tv.setOnClickListener(v -> new BubbleWithdrawListDialog().showDeferred(getChildFragmentManager()));
    }

    @Override
    public boolean isLazyLoad() {
        // Returns false to the base class's lazy-load check.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onEvent receives messages only until this unregister runs.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (event.getType() == EventMessage.EventType.FIXED_CHANGED) {
            // The event data must be an Integer here: another type throws ClassCastException and
            // null throws NullPointerException on unboxing.
            int coinRatio = (int) event.getData();
            // A ratio of zero or less is dropped, so both labels keep their old text and
            // CoinUtils.divide never gets a zero divisor from this branch.
            if (coinRatio > 0) {
                // The balance is converted at the new ratio with 2 decimals; for example 5000
                // coins at a ratio of 10000 would read about ≈0.50. With no stored user it stays.
                if (AppHelper.getUserInfo() != null) {
                    tv_box_num.setText("≈" + CoinUtils.divide(AppHelper.getUserInfo().getCoin(), coinRatio, 2));
                }
                // Shows the rate as coins per one currency unit; with a ratio of 10000 and a
                // symbol of $ it reads "10000≈$1".
                tv_box_coin_num.setText(coinRatio + "≈" + AppHelper.getCurrencySymbol() + "1");
            }
        } else if (event.getType() == EventMessage.EventType.COIN_CHANGED) {
            if (AppHelper.getUserInfo() != null) {
                // hb_box_number_tv gets the raw coin count, while tv_box_num below gets the
                // converted amount.
                hb_box_number_tv.setText(String.valueOf(AppHelper.getUserInfo().getCoin()));
                // Uses the user's stored fixed ratio, not the last ratio received from
                // FIXED_CHANGED.
                tv_box_num.setText("≈" + CoinUtils.divide(AppHelper.getUserInfo().getCoin(), AppHelper.getUserInfo().getFixed(), 2));
                tv_box_coin_num.setText(AppHelper.getUserInfo().getFixed() + "≈" + AppHelper.getCurrencySymbol() + "1");
            }
        } else if (event.getType() == EventMessage.EventType.USER_INFO_CHANGED) {
            if (AppHelper.getUserInfo() != null) {
                // Same avatar rule as initViews: only login type "3" is decoded first.
                if (AppHelper.getUserInfo().getLogin_type().equals("3")) {
                    try {
                        String decodedURL = URLDecoder.decode(AppHelper.getUserInfo().getHead_img_url(), "UTF-8");
                        ImageLoader.load(context, decodedURL, civ_box_head);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        ImageLoader.load(context, AppHelper.getUserInfo().getHead_img_url(), civ_box_head);
                    }
                } else {
                    ImageLoader.load(context, AppHelper.getUserInfo().getHead_img_url(), civ_box_head);
                }
                tv_box_name.setText(AppHelper.getUserInfo().getUsername());
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible runs the check; hiding does nothing.
        if (!hidden) {
            // show the rating dialog only once
            try {
                boolean todayStar = PrefsManager.getInstance().getBoolean(GameConfig.todayStarKey, false);
                if (!todayStar) {
                    // The flag is stored before the dialog is shown, so if showing fails or the
                    // user closes it without rating, it is still not offered again while the flag
                    // stays true.
                    PrefsManager.getInstance().putBoolean(GameConfig.todayStarKey, true);
                    BubbleCommendStarDialog dialog = BubbleCommendStarDialog.newInstance();
                    dialog.setListener(new BubbleCommendStarDialog.StarSelectListener() {
                        @Override
                        public void onStarSelected(float rate) {
                            // new Handler() binds to this thread's looper, the main thread here,
                            // and waits 400 ms before acting on the chosen rating.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Only a 5-star rating calls rateApp; every rating
                                        // dismisses the dialog, and an exception from either call
                                        // is printed instead of thrown.
                                        if (rate == 5) {
                                            AppHelper.rateApp(context);
                                            dialog.dismiss();
                                        } else {
                                            dialog.dismiss();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, 400);
                        }
                    });
                    dialog.showDeferred(getChildFragmentManager());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.iv_box_helper, R.id.iv_box_kf, R.id.iv_box_set})
    public void onViewClicked(View view) {
        // Rapid repeats are dropped here, on top of the debouncing listener that
        // BubbleTxFragment_ViewBinding installs.
        if (ClickGuard.isFastClick()) return;
        // Only the three ids listed in @OnClick are wired to this method; any other id falls
        // through the switch with no action.
        switch (view.getId()) {
            case R.id.iv_box_helper:
                BubbleTxTipsDialog.newInstance().showDeferred(getChildFragmentManager());
                break;
            case R.id.iv_box_kf:
                openActivity(BubbleFeedBackAct.class, null);
                break;
            case R.id.iv_box_set:
                openActivity(BubbleSetAct.class, null);
                break;
        }
    }


    public final void setupNavigator() {
        CommonNavigator navigator = new CommonNavigator(context);
        // With adjust mode off each title keeps its own width instead of the strip being split
        // evenly.
        navigator.setAdjustMode(false);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows titles, not fragments, so the two lists need the same
                // length for every tab to map to a page.
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title text instead of the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(context.getResources().getColor(R.color.bubble_indicator));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView view = new ColorTransitionPagerTitleView(context);
                view.setNormalColor(context.getResources().getColor(R.color.tx_title_normal));
                view.setSelectedColor(context.getResources().getColor(R.color.bubble_indicator));
                view.setText(titles.get(index));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        view_box_page.setCurrentItem(index);
                    }
                });
                return view;
            }
        });
        magic_box_indicator.setNavigator(navigator);
        // Forwards the pager's scrolling and selection to the indicator, so a swipe moves the
        // underline and title colours; title clicks drive the pager the other way through
        // setCurrentItem.
        ViewPagerHelper.bind(magic_box_indicator, view_box_page);
    }
}
