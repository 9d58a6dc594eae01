/*
 * Runs a slot-machine screen: a button press spins three reels, three matching symbols show a
 * prize dialog with that symbol's coin value, and a list of exchange tiers lets the stored coin
 * balance be spent. All lasting state is in PrefsManager under slotCoinKey (balance),
 * slotSpinCountKey (spins done) and gameSpinShowKey (extra spins left). The click handler only
 * reads these keys. onSpinFinish raises the spin count and uses up extra spins, and the exchange
 * confirm takes coins off the balance. The spinning flag and the disabled button allow one spin at
 * a time until onSpinFinish clears them. On a win the symbols fly to the title and a prize dialog
 * follows; its completion plays a coin scatter-and-gather animation and redraws the balance and
 * tiers. When free and extra spins are gone, a dialog offers to switch tabs and close the screen.
 */
package free.bubble.shooter.money.bubble_ui.bubble_act;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bubblebox.mymvp.bubble_base.BubbleBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.robinhood.ticker.TickerView;

import de.hdodenhof.circleimageview.CircleImageView;

import free.bubble.shooter.money.Bubble_bean.RobotListBean;
import free.bubble.shooter.money.Bubble_bean.SlotListBean;
import free.bubble.shooter.money.Bubble_bean.SlotTxListBean;
import free.bubble.shooter.money.MyApp;
import free.bubble.shooter.money.R;
import free.bubble.shooter.money.bubble_ui.bubble_adapter.BubbleSlotCardListAdapter;
import free.bubble.shooter.money.bubble_ui.bubble_adapter.BubbleSlotTxAdapter;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleBaseDialogFragment;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubblePlayGameSpinDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleSlotTipsDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleSlotTxInfoDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.GetBubbleSlotCoinSuccessDialog;
import free.bubble.shooter.money.widget.BubbleBitmapImgScrollPicker;
import free.bubble.shooter.money.widget.BubbleSlotViewMachine;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdResultCallback;
import unnamed.AppHelper;
import unnamed.Analytics;
import unnamed.BubbleSlotPresenter;
import unnamed.DensityUtils;
import unnamed.EventMessage;
import unnamed.GameConfig;
import unnamed.ImageLoader;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.ListUtils;
import unnamed.LuckUserView;
import unnamed.PrefsManager;
import unnamed.ScreenUtils;
import unnamed.StatusBarUtils;
import com.robinhood.ticker.TickerUtils;
import unnamed.ToastUtil;

public class BubbleSlotAct extends BubbleBaseActivity<BubbleSlotPresenter> implements LuckUserView{
    @BindView(R.id.top_toolbar)
    public Toolbar top_toolbar;
    @BindView(R.id.slotmachine)
    public BubbleSlotViewMachine slotmachine;
    @BindView(R.id.tv_slot_balance)
    public TickerView tv_slot_balance;
    @BindView(R.id.ll_slot_coin)
    public LinearLayout ll_slot_coin;
    @BindView(R.id.rv_tx_card)
    public RecyclerView rv_tx_card;
    @BindView(R.id.rv_tx_list)
    public RecyclerView rv_tx_list;
    @BindView(R.id.rl_coin_anim)
    public RelativeLayout rl_coin_anim;
    @BindView(R.id.iv_title_top)
    public ImageView iv_title_top;

    @BindView(R.id.slot_view_01)
    public BubbleBitmapImgScrollPicker slot_view_01;
    @BindView(R.id.slot_view_02)
    public BubbleBitmapImgScrollPicker slot_view_02;
    @BindView(R.id.slot_view_03)
    public BubbleBitmapImgScrollPicker slot_view_03;
    @BindView(R.id.rl_anim_root)
    public RelativeLayout rl_anim_root;
    @BindView(R.id.btn_slot_play)
    public RelativeLayout btn_slot_play;
    @BindView(R.id.tv_slot_num)
    public TextView tv_slot_num;

    @BindView(R.id.civ_luck_user)
    public CircleImageView civ_luck_user;

    @BindView(R.id.tv_luck_user)
    public TextView tv_luck_user;
    @BindView(R.id.tv_fake_luck_coin)
    public TickerView tv_fake_luck_coin;
    @BindView(R.id.iv_slot_act_tip)
    public ImageView iv_slot_act_tip;


    /**
     * Shows the exchange card images. The card the user picks has its image copied into every
     * exchange tier by setTxImage.
     */
    public BubbleSlotCardListAdapter cardAdapter;
    public BubbleSlotTxAdapter txAdapter;
    /**
     * Symbol table indexed by reel result. Position i holds the image and coin prize of
     * ic_slot_card_0(i+1), in the same order as the bitmaps given to slotmachine, so a reel index
     * maps straight to its prize.
     */
    public List<SlotListBean> slotList = new ArrayList<>();
    /**
     * Exchange tiers, filled once by initTxList before they are handed to txAdapter.
     */
    public List<SlotTxListBean> txList = new ArrayList<>();
    /**
     * Set when a spin starts and cleared in onSpinFinish. While it is true, the play button's
     * click handler returns at once.
     */
    public boolean spinning=false;
    @Override
    public BubbleSlotPresenter createPresenter() {
        return new BubbleSlotPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_slot;
    }

    @Override
    public void initViews() {
        Analytics.logEvent("in_luck_slot","","");
        top_toolbar.setTitle("");
        setSupportActionBar(top_toolbar);
        StatusBarUtils.setTransparentForView(this, 0, top_toolbar);
        //slot数据
        initSlotList();
        // Must run before txAdapter.setList(txList) below, because it fills txList and sets each
        // tier's canGet flag from the current balance.
        initTxList();
        // TickerView needs a character list before it can animate text changes. Digits only,
        // scrolling either way, so the balance can roll both up and down.
        tv_slot_balance.setCharacterLists(TickerUtils.provideNumberList());
        tv_slot_balance.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY);
        tv_fake_luck_coin.setCharacterLists(TickerUtils.provideNumberList());
        tv_fake_luck_coin.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY);
        int slotCoin= PrefsManager.getInstance().getInt(GameConfig.slotCoinKey);
        tv_slot_balance.setText(String.valueOf(slotCoin));


        // Label for remaining spins. While fewer than maxVideoNum spins are done it shows the free
        // spins left; for example, a limit of 10 with 3 spins used shows "(7)". After that it
        // shows the stored extra-spin count.
        int spinCount = PrefsManager.getInstance().getInt(GameConfig.slotSpinCountKey);
        int num = PrefsManager.getInstance().getInt(GameConfig.gameSpinShowKey);
        if (spinCount < GameConfig.maxVideoNum) {
            tv_slot_num.setText("(" + (GameConfig.maxVideoNum - spinCount) + ")");
        } else {
            tv_slot_num.setText("(" + num + ")");
        }
        // Asks the presenter for the robot list; the result is shown in onRobotListLoaded.
        presenter.requestRobotList();

        //tx card 点击事件
        LinearLayoutManager cardLayoutManager = new LinearLayoutManager(this);
        // Cards scroll horizontally in one row.
        cardLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_tx_card.setLayoutManager(cardLayoutManager);
        cardAdapter = new BubbleSlotCardListAdapter(this, R.layout.item_bubble_slot_card);
        rv_tx_card.setAdapter(cardAdapter);
        // Single selection: the clicked card is flagged, all others are cleared, and its image is
        // pushed into every tier through setTxImage. A full refresh then redraws every card's
        // highlight.
        cardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                for (int i=0;i<cardAdapter.getData().size();i++){
                    if (i==position){
                        cardAdapter.getData().get(i).setClick(true);
                        setTxImage(cardAdapter.getData().get(i).getCardImg());
                    }
                    else {
                        cardAdapter.getData().get(i).setClick(false);
                    }
                }
                cardAdapter.notifyDataSetChanged();
            }
        });
        cardAdapter.setList(AppHelper.getSlotCards());


        //tx 点击事件
        LinearLayoutManager txLayoutManager = new LinearLayoutManager(this);
        txLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_tx_list.setLayoutManager(txLayoutManager);
        txAdapter = new BubbleSlotTxAdapter(this, R.layout.item_bubble_slot_tx);
        rv_tx_list.setAdapter(txAdapter);
        // Handles only the exchange button inside a tier row. If the balance is short, a toast
        // shows the missing amount; for example, a balance of 250000 against the 300000 tier shows
        // 50000.
        txAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                switch (view.getId()){
                    case R.id.ll_slot_tx_get:
                        int slotCoin= PrefsManager.getInstance().getInt(GameConfig.slotCoinKey);
                        // position indexes the adapter data as it is at click time; the same index
                        // is used again inside the confirm callback.
                        if (slotCoin >= txAdapter.getData().get(position).getSlotCoin()) {
                            BubbleSlotTxInfoDialog txDialog=BubbleSlotTxInfoDialog.newInstance(txAdapter.getData().get(position).getImg());
                            txDialog.setListener(new BubbleSlotTxInfoDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    Analytics.logEvent("word_slot_tx_success","","");
                                    // Reads the balance again because it may have changed while
                                    // the dialog was open; a result below 0 refuses the exchange.
                                    int newSlotCoin = PrefsManager.getInstance().getInt(GameConfig.slotCoinKey) - txAdapter.getData().get(position).getSlotCoin();
                                    if (newSlotCoin < 0) {
                                        ToastUtil.show(String.format(getString(R.string.game_slot_tx_notice), String.valueOf(-newSlotCoin)));
                                        return;
                                    }
                                    // The new balance must be stored before refreshTxAvailability
                                    // runs, because that method reads the balance from prefs, not
                                    // from newSlotCoin.
                                    PrefsManager.getInstance().putInt(GameConfig.slotCoinKey, newSlotCoin);
                                    tv_slot_balance.setText(String.valueOf(newSlotCoin));
                                    refreshTxAvailability();
                                }
                            });
                            txDialog.showDeferred(getSupportFragmentManager());
                        } else {
                            Analytics.logEvent("word_slot_no_coin","","");
                            ToastUtil.show(String.format(getString(R.string.game_slot_tx_notice),String.valueOf(txAdapter.getData().get(position).getSlotCoin()-slotCoin)));
                        }
                        break;
                }
            }
        });
        txAdapter.setList(txList);


        // Eight bitmaps decoded in the same order as slotList, so reel index i shows the symbol
        // whose prize is slotList.get(i).
        CopyOnWriteArrayList<Bitmap> slotBitmaps = new CopyOnWriteArrayList<Bitmap>();
        slotBitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.ic_slot_card_01));
        slotBitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.ic_slot_card_02));
        slotBitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.ic_slot_card_03));
        slotBitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.ic_slot_card_04));
        slotBitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.ic_slot_card_05));
        slotBitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.ic_slot_card_06));
        slotBitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.ic_slot_card_07));
        slotBitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.ic_slot_card_08));
        slotmachine.setSlotData(slotBitmaps);
        slotmachine.setSlotMachineViewListener(new BubbleSlotViewMachine.SlotMachineViewListener() {
            @Override
            public boolean onSpinStart(int index) {

                return true;
            }

            // Turns the winning reel index into its prize. For example, index 4 pays 30000 coins
            // and index 7 pays 1000.
            private void onPrize(int result) {
                showCoinSuccessDialog(slotList.get(result).getCoin());
            }

            @Override
            public void onSpinFinish(int first, int second, int third) {
                // Undoes what the click handler did before the spin: clears the flag, makes the
                // button clickable again and restores its normal background.
                spinning=false;
                btn_slot_play.setClickable(true);
                btn_slot_play.setBackgroundResource(R.drawable.bubble_bg_coin_get_btn);
                // The spin count is raised only here, after the reels stop, and written back
                // before the label is worked out. spinCount then includes the spin that just
                // ended.
                int spinCount = PrefsManager.getInstance().getInt(GameConfig.slotSpinCountKey);
                int num = PrefsManager.getInstance().getInt(GameConfig.gameSpinShowKey);
                PrefsManager.getInstance().putInt(GameConfig.slotSpinCountKey, spinCount + 1);
                spinCount++;
                if (spinCount < GameConfig.maxVideoNum) {
                    tv_slot_num.setText("(" + +(GameConfig.maxVideoNum - spinCount) + ")");
                } else {
                    // Only spins past the free limit use up gameSpinShowKey (the last free spin
                    // leaves it); it is clamped at 0 so the stored count never goes negative.
                    if (spinCount > GameConfig.maxVideoNum) {
                        num--;
                    }
                    if (num <= 0) {
                        PrefsManager.getInstance().putInt(GameConfig.gameSpinShowKey, 0);
                        tv_slot_num.setText("(0)");
                    } else {
                        PrefsManager.getInstance().putInt(GameConfig.gameSpinShowKey, num);
                        tv_slot_num.setText("(" + num + ")");
                    }
                }
                // Receives the new total, so milestone events fire on the spin that reaches them.
                trackSpinNum(spinCount);
                if (spinCount >= GameConfig.maxVideoNum) {
                    Analytics.logEvent("word_slot_no_spin","","");
                }

                // A win is three equal indices, so all three calls pass the same image and coin;
                // each icon starts from its own reel's position. The prize dialog waits 1100 ms so
                // the 1000 ms fly animation ends first.
                if (first == second && first == third) {
                    flyIconToTitle(slot_view_01,slotList.get(first).getImg(),slotList.get(first).getCoin());
                    flyIconToTitle(slot_view_02,slotList.get(second).getImg(),slotList.get(second).getCoin());
                    flyIconToTitle(slot_view_03,slotList.get(third).getImg(),slotList.get(third).getCoin());
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        onPrize(first);
                    }, 1100);
                } else {
                    // On a loss with no free or extra spins left, the spin dialog opens at once.
                    // On a win, the same check runs when the prize dialog is dismissed.
                    if (spinCount >= GameConfig.maxVideoNum && num <= 0) {
                        showPlayGameSpinDialog();
                    }
                }
            }

        });
        btn_slot_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while a spin is running; the button is also made unclickable until
                // onSpinFinish.
                if (spinning){
                    return;
                }
                int spinCount = PrefsManager.getInstance().getInt(GameConfig.slotSpinCountKey);
                int num = PrefsManager.getInstance().getInt(GameConfig.gameSpinShowKey);
                // A free spin and an extra spin (num > 0) run the same spin steps. Neither counter
                // changes here; both are updated in onSpinFinish.
                if (spinCount < GameConfig.maxVideoNum) {
                    btn_slot_play.setClickable(false);
                    btn_slot_play.setBackgroundResource(R.drawable.bubble_bg_slot_play_btn);
                    Analytics.logEvent("click_slot_spin","","");
                    spinning=true;
                    // Wins 80 times in 100. On a win the machine is given a target from
                    // pickPrizeIndexRandom, which can itself return -1, the same value the no-win
                    // branch passes.
                    if (rollWinChance()) {
                        Analytics.logEvent("click_slot_win","","");
                        slotmachine.startSpin(pickPrizeIndexRandom());
                    } else {
                        Analytics.logEvent("click_slot_nowin","","");
                        slotmachine.startSpin(-1);
                    }

                } else {
                    if (num > 0) {
                        btn_slot_play.setClickable(false);
                        btn_slot_play.setBackgroundResource(R.drawable.bubble_bg_slot_play_btn);
                        Analytics.logEvent("click_slot_spin","","");
                        spinning=true;
                        if (rollWinChance()) {
                            Analytics.logEvent("click_slot_win","","");
                            slotmachine.startSpin(pickPrizeIndexRandom());
                        } else {
                            Analytics.logEvent("click_slot_nowin","","");
                            slotmachine.startSpin(-1);
                        }
                    } else {
                        // Out of spins: while the stored gameSpinKey value is below slotTimeout,
                        // the spin dialog is offered; otherwise only a toast is shown.
                        int gameTimeOut = PrefsManager.getInstance().getInt(GameConfig.gameSpinKey);
                        if (gameTimeOut < GameConfig.slotTimeout) {
                            showPlayGameSpinDialog();
                        } else {
                            ToastUtil.show(getString(R.string.game_slot_no_spin));
                        }
                    }
                }

            }
        });

        int maxVideoNum = GameConfig.maxVideoNum;
        iv_slot_act_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the rules/tips dialog.
                BubbleSlotTipsDialog.newInstance().showDeferred(getSupportFragmentManager());
            }
        });
        try {
            // The lucky-coin ticker shows a random eight-digit figure with thousands commas. For
            // example, 73456789 becomes "73,456,789".
            tv_fake_luck_coin.setText(formatThousands(String.valueOf(randomInRange(50000000,99999999))));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
/**
 * Sets each tier's canGet flag from the stored balance and redraws the list. It must be called
 * after any change to slotCoinKey so the buttons match the balance.
 */
public void refreshTxAvailability(){
    int slotCoin= PrefsManager.getInstance().getInt(GameConfig.slotCoinKey);
    for (SlotTxListBean s :txAdapter.getData()){
        s.setCanGet(slotCoin >= s.getSlotCoin());
    }
    txAdapter.notifyDataSetChanged();
}
    /**
     * 根据当前奖励增加金币动画飞到标题栏
     *
     * @param view
     */
    public final void flyIconToTitle(View view,int img, int coin) {
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);

        final ImageView iv = new ImageView(this);
        iv.setImageResource(img);
        //设置 iv  xy 坐标为 要获取的 view坐标
        iv.setX(locations[0]);
        iv.setY(locations[1]);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(200, 200);

        rl_anim_root.addView(iv, params);

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(iv,
                "alpha", 0.1f, 1f);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(iv, "translationX",
                iv_title_top.getX() + iv_title_top.getWidth() / 3);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(iv, "translationY",
                iv_title_top.getY() + iv_title_top.getHeight());

        AnimatorSet set = new AnimatorSet();
        set.play(translationX).with(translationY).with(alphaAnim);

        // 1000 ms, which ends before the 1100 ms delay before the prize dialog.
        set.setDuration(1000);
        set.start();
        // Removes the temporary icon at the end, so repeated wins do not pile views into
        // rl_anim_root.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                iv.clearAnimation();
                rl_anim_root.removeView(iv);

            }
        });
    }

    /**
     * Draws a value from 1 to 100 and maps it to a prize index through bands with strict lower
     * bounds. Out of 100 values, index 0 gets 20, 1 gets 9, 2 gets 14, 3 gets 9, 4 and 5 get 4
     * each, 6 gets 14 and 7 gets 8. The other 18 values (21, 31, 46, 56, 61, 66, 81 to 91, and
     * 100) return -1. For example, 30 gives 1 but 31 gives -1.
     */
    public final int pickPrizeIndexRandom() {
        final int random = new Random().nextInt(100) + 1;
        //按区间取中奖索引，落在区间之外返回-1

        if (random <= 20) {
            return 0;
        }
        if (21 < random && random <= 30) {
            return 1;
        }
        if (31 < random && random <= 45) {
            return 2;
        }
        if (46 < random && random <= 55) {
            return 3;
        }
        if (56 < random && random <= 60) {
            return 4;
        }
        if (61 < random && random <= 65) {
            return 5;
        }
        if (66 < random && random <= 80) {
            return 6;
        }
        if (91 < random && random < 100) {
            return 7;
        }
        return -1;
    }

    /**
     * Order is significant: index i must match the i-th bitmap given to slotmachine and the index
     * returned by pickPrizeIndexRandom. For example, index 1 pays 6000.
     */
    public final void initSlotList() {
        slotList.add(new SlotListBean(R.drawable.ic_slot_card_01, 1500));
        slotList.add(new SlotListBean(R.drawable.ic_slot_card_02, 6000));
        slotList.add(new SlotListBean(R.drawable.ic_slot_card_03, 2000));
        slotList.add(new SlotListBean(R.drawable.ic_slot_card_04, 5000));
        slotList.add(new SlotListBean(R.drawable.ic_slot_card_05, 30000));
        slotList.add(new SlotListBean(R.drawable.ic_slot_card_06, 10000));
        slotList.add(new SlotListBean(R.drawable.ic_slot_card_07, 3000));
        slotList.add(new SlotListBean(R.drawable.ic_slot_card_08, 1000));

    }

    /**
     * Three tiers with coin costs 300000, 600000 and 1200000. Each tier's canGet flag is set from
     * the balance read once at the top. After that, refreshTxAvailability keeps the flags current.
     */
    public final void initTxList() {
        int slotCoin = PrefsManager.getInstance().getInt(GameConfig.slotCoinKey);
        int flag= AppHelper.getCountryPayIconRes();
        txList.add(new SlotTxListBean(flag, 10, 300000, slotCoin >= 300000));
        txList.add(new SlotTxListBean(flag, 50, 600000, slotCoin >= 600000));
        txList.add(new SlotTxListBean(flag, 100, 1200000, slotCoin >= 1200000));
    }


    /**
     * Draws a value from 1 to 100; values 1 to 80 count as a win, so the chance is 80 in 100.
     */
    public final boolean rollWinChance() {
        final int random = new Random().nextInt(100) + 1;
        //80%
        if (random <= 80) {
            return true;
        }
        return false;
    }

    /**
     * Sets GameConfig.isSpinReady to false, inflates the coin layout into rl_coin_anim and gives
     * each coin a random scatter offset within a third of the screen width. The coins scatter for
     * 1000 ms, then gather toward the balance row for 600 ms while shrinking to nothing. Finally,
     * every view in rl_coin_anim is removed.
     */
    public void playCoinRain() {
        GameConfig.isSpinReady=false;
        int[] locations = new int[2];
        ll_slot_coin.getLocationOnScreen(locations);   //扔到coin
        // The target is a translation, not a screen position. Half the screen size is subtracted
        // from the coin row's left edge plus 100 dp, and from its screen y minus 20 dp. For
        // example, a 1080 px wide screen, a left edge of 40 px and 100 dp = 300 px give -540 + 40
        // + 300 = -200.
        final float targetX = -ScreenUtils.getScreenWidth() / 2 + ll_slot_coin.getLeft() + DensityUtils.dpToPx(100f);
        final float targetY =-ScreenUtils.getScreenHeight() / 2 + locations[1]-DensityUtils.dpToPx(20f);
        Logger.d("目标的位置：x="+locations[0]+" y="+locations[1]);
        Logger.d("目标位置：x="+targetX+" y="+targetY);
        Logger.d("目标左边距：" + ll_slot_coin.getLeft());
        // Inflated with no parent, so the layout's root params are ignored; the match-parent
        // params are supplied when it is added below.
        RelativeLayout coinGroup=(RelativeLayout) LayoutInflater.from(this).inflate(R.layout.laout_coins, null);

        FrameLayout.LayoutParams animlayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rl_coin_anim.addView(coinGroup, animlayoutParams);

        int childCount = coinGroup.getChildCount();
        // 散开的范围半径,随机
        final int radius = ScreenUtils.getScreenWidth() / 3;
        // For example, with 12 coins quarter is 3: indexes 0 to 3 and 7 to 8 go right and the rest
        // go left. Indexes 0 to 6 get a positive y and 7 to 11 a negative one.
        final int quarter = childCount / 4;
        List<Float> endX = new ArrayList<>();
        List<Float> endY = new ArrayList<>();
        List<Float> startX = new ArrayList<>();
        List<Float> startY = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            // Splits the coins into quarters by index for the x sign: indexes up to one quarter and
            // strictly between two and three quarters go right, the rest go left. The first half goes
            // down, the second half up.
            final int signX = (i <= quarter || (i > 2 * quarter && i < 3 * quarter) ? 1 : -1);
            final float x = (float) (Math.random() * radius) * signX;  // 随机转换正负
            final int signY = (i <= childCount / 2 ? 1 : -1);
            final float y = (float) (Math.random() * radius) * signY;  // 随机转换正负
            startX.add(x);
            startY.add(y);
            if (i < 0) {
                endX.add(0f);
                endY.add(0f);
            } else {
                endX.add(targetX);
                endY.add(targetY);
            }
        }
        //金币散开的动画
        final ValueAnimator scatterAnimator = ValueAnimator.ofFloat(0, 1);
        scatterAnimator.setInterpolator(new DecelerateInterpolator());
        scatterAnimator.setDuration(1000);
        scatterAnimator.addUpdateListener(animation -> scatterCoins(childCount, startX, startY, coinGroup, animation));

        //gather the coins from random locate
        final ValueAnimator gatherAnimator = ValueAnimator.ofFloat(0, 1);
        gatherAnimator.setInterpolator(new AccelerateInterpolator());
        gatherAnimator.setDuration(600);
        //fill into total coin
        gatherAnimator.addUpdateListener(animation -> gatherCoins(childCount, startX, endX, startY, endY, coinGroup, animation));
        //animation to the target position
        AnimatorSet set = new AnimatorSet();
        // Gather starts only after scatter ends. Scatter ends with each coin exactly at its start
        // offset (fraction 1), and that is where gather begins, so there is no jump.
        set.play(scatterAnimator).before(gatherAnimator);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Clears the inflated coin group once both phases have finished.
                rl_coin_anim.removeAllViews();
            }
        });

    }

    /**
     * Moves every coin in a straight line from its layout position to its start offset as the
     * fraction goes from 0 to 1, growing from 0.8 to full scale. startX and startY must hold at
     * least childCount entries.
     */
    public static void scatterCoins(int childCount, List<Float> startX, List<Float> startY, RelativeLayout coinGroup, ValueAnimator animation) {
        //process 0-1
        float f = animation.getAnimatedFraction();
        //translation for each coin
        for (int ind = 0; ind < childCount; ind++) {
            float transX = startX.get(ind) * f;
            float transY = startY.get(ind) * f;
            final float scale = 0.2F * f + 0.8F;
            View v = coinGroup.getChildAt(ind);
            v.setTranslationX(transX);
            v.setTranslationY(transY);
            v.setScaleX(scale);
            v.setScaleY(scale);
        }
    }

    /**
     * Moves each coin in a straight line from its start offset to its end offset while shrinking
     * to zero. For example, at fraction 0.5 a coin with start x 100 and end x -200 sits at -50 at
     * half size.
     */
    public static void gatherCoins(int childCount, List<Float> startX, List<Float> endX, List<Float> startY, List<Float> endY, RelativeLayout coinGroup, ValueAnimator animation) {
        //process 0-1
        float f = animation.getAnimatedFraction();
        //translation for each coin
        for (int ind = 0; ind < childCount; ind++) {
            float transX = startX.get(ind) + (endX.get(ind) - startX.get(ind)) * f;
            float transY = startY.get(ind) + (endY.get(ind) - startY.get(ind)) * f;
            final float scale = 1 - f;
            View v = coinGroup.getChildAt(ind);
            v.setTranslationX(transX);
            v.setTranslationY(transY);
            v.setScaleX(scale);
            v.setScaleY(scale);
        }
    }

    /**
     * Returns a value between the two bounds, both included, in either argument order, or -1 if
     * either bound is negative. For example, (5, 3) gives 3 + floor(random × 3), which is 3, 4 or
     * 5.
     */
    public static int randomInRange(int n, int m) {
        if (n < 0 || m < 0) {
            return -1;
        } else {
            int max, min;
            max = Math.max(n, m);
            min = Math.min(n, m);
            return (int) (Math.random() * (max - min + 1)) + min;
        }
    }
    /**
     * Inserts a comma every three digits of the integer part and keeps the part from the first dot
     * onward unchanged; null is treated as "". It reverses the digits, cuts groups of three from
     * the left, drops a trailing comma and reverses back. For example, "1234567.89" becomes
     * "7654321", then "765,432,1", then "1,234,567.89".
     */
    public static String formatThousands(String input) {
        if (input == null){
            input="";
        }
        String decimalPart = "";
        if (input.contains(".")){
            decimalPart = input.substring(input.indexOf("."),input.length());
            input = input.substring(0, input.indexOf("."));
        }
        input = new StringBuilder(input).reverse().toString();
        String grouped = "";
        for(int i = 0; i < input.length(); i++){
            int endIndex = (i+1) * 3;
            if (endIndex > input.length()){
                grouped+=input.substring(i*3, input.length());
                break;
            }else{
                grouped+=input.substring(i*3, endIndex)+",";
            }
        }
        if (grouped.endsWith(",")){
            grouped = grouped.substring(0, grouped.length()-1);
        }
        return new StringBuilder(grouped).reverse().toString() + decimalPart;
    }

@Override
public void onRobotListLoaded(RobotListBean response) {
        if (!ListUtils.isEmpty(response.getData())) {
        RobotListBean.DataBean robot = response.getData().get(new Random().nextInt(response.getData().size()));
        if (robot != null) {
        ImageLoader.load(this, robot.getImg(), civ_luck_user);
        tv_luck_user.setText(robot.getUsername());
        }
        }
        }
    @Override
    public void onDestroy() {
        Analytics.logEvent("word_slot_close","","");

        super.onDestroy();
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
    /**
     * Sets the same card image on every exchange tier and redraws them all.
     */
    public final void setTxImage(int img){
        for (SlotTxListBean s :txAdapter.getData()){
            {
                s.setImg(img);
            }
        }
        txAdapter.notifyDataSetChanged();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:  //返回键的id
                GameConfig.slotBackCount++;
                if (GameConfig.slotBackCount%2==0){
                    if (MyApp.adManager.isAnyAdReady()){
                        GameConfig.slotBackCount=0;
                        MyApp.adManager.showAdWithFallback(new AdResultCallback() {
                            @Override
                            public void onResult(boolean rewarded, boolean loaded, boolean shown) {
                                finish();
                            }
                        });
                    }else {
                        finish();
                    }
                }else {
                    finish();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Logs an event only when the total reaches one of the milestones 1, 3, 7, 15, 20, 30, 40 or
     * 50, with the number added to the event name.
     */
    public final void trackSpinNum(int num) {
        if (num == 1) {
            Analytics.logEvent("click_slot_spin_num_"+num,"","");
        } else if (num == 3) {
            Analytics.logEvent("click_slot_spin_num_"+num,"","");
        } else if (num == 7) {
            Analytics.logEvent("click_slot_spin_num_"+num,"","");
        }else if (num == 15) {
            Analytics.logEvent("click_slot_spin_num_"+num,"","");
        } else if (num == 20) {
            Analytics.logEvent("click_slot_spin_num_"+num,"","");
        } else if (num == 30) {
            Analytics.logEvent("click_slot_spin_num_"+num,"","");
        } else if (num == 40) {
            Analytics.logEvent("click_slot_spin_num_"+num,"","");
        } else if (num == 50) {
            Analytics.logEvent("click_slot_spin_num_"+num,"","");
        }
    }
    /**
     * Opens the prize dialog with the coin amount as text. This method never writes slotCoinKey;
     * on completion it plays the coin animation and then reads the stored balance again for the
     * tiers and the ticker.
     */
    public final void showCoinSuccessDialog(int successCoin) {
        GetBubbleSlotCoinSuccessDialog getCoinSuccessDialog = GetBubbleSlotCoinSuccessDialog.newInstance(String.valueOf(successCoin));
        getCoinSuccessDialog.setListener(new GetBubbleSlotCoinSuccessDialog.CompletionListener() {
            @Override
            public void onComplete() {
                playCoinRain();
                refreshTxAvailability();
                int slotCoin= PrefsManager.getInstance().getInt(GameConfig.slotCoinKey);
                tv_slot_balance.setText(String.valueOf(slotCoin));
            }
        });
        getCoinSuccessDialog.setOnDialogDismissListener(new BubbleBaseDialogFragment.OnDialogDismissListener() {
            @Override
            public void dismiss() {
                // After a win, this is where the out-of-spins check happens: no free spins left
                // and exactly zero extra spins opens the spin dialog.
                int spinCount = PrefsManager.getInstance().getInt(GameConfig.slotSpinCountKey);
                int num = PrefsManager.getInstance().getInt(GameConfig.gameSpinShowKey);
                if (spinCount >= GameConfig.maxVideoNum&&num==0) {
                    showPlayGameSpinDialog();
                }
            }
        });
        getCoinSuccessDialog.showDeferred(getSupportFragmentManager());
    }

    /**
     * On confirm, posts a SWITCH_TAB message carrying 0 on the default EventBus, then closes this
     * screen.
     */
    public final void showPlayGameSpinDialog() {
        BubblePlayGameSpinDialog spinDialog = BubblePlayGameSpinDialog.newInstance();
        spinDialog.setListener(new BubblePlayGameSpinDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.SWITCH_TAB, 0));
                finish();
            }
        });
        spinDialog.showDeferred(getSupportFragmentManager());
    }
}
