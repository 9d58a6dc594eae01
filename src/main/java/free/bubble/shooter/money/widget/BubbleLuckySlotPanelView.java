/*
 * Runs an eight-item lucky-draw panel. One background loop swaps two images every 250 ms from
 * attach until detach. startSpin starts a second loop that sleeps a varying delay and then posts a
 * step, which moves the highlight one place along panelItems on the main thread. The delay shrinks
 * after the first lap, and stopAtIndex then makes it grow back to 150 ms. The spin ends on the
 * first step that lands on the target at that delay, and the end listener is then posted to the
 * main thread and dropped.
 */
package free.bubble.shooter.money.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import free.bubble.shooter.money.R;

import java.util.List;

import unnamed.FocusablePanelItem;
import unnamed.LuckPanEndListener;

public class BubbleLuckySlotPanelView extends FrameLayout {
    public ImageView firstImage;
    public ImageView secondImage;
    /**
     * Walk order of the highlight, so focusIndex and targetIndex index this array and not the item
     * numbers; target 0 means panelItem4.
     */
    public FocusablePanelItem[] panelItems = new FocusablePanelItem[8];

    public BubbleLuckPanelItemView panelItem1, panelItem2, panelItem3, panelItem4, panelItem5, panelItem6, panelItem7, panelItem8;

    /**
     * startSpin leaves this as it is, so each spin resumes from the item where the last one
     * stopped.
     */
    public int focusIndex = 0;

    public LuckPanEndListener endListener;

    public int tickCount = 0;

    public int targetIndex = 0;

    public boolean panelRunning = false;

    public boolean gameActive = false;

    public boolean decelerating = false;

    public int delayMillis = 150;

    public BubbleLuckySlotPanelView(@NonNull Context context) {
        this(context, null);
    }

    public BubbleLuckySlotPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLuckySlotPanelView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.bubble_micro_luck_slot_panel, this);
        bindViews();
    }

    public final void bindViews() {
        firstImage = findViewById(R.id.first_image);
        secondImage = findViewById(R.id.second_image);
        panelItem1 = findViewById(R.id.item1);
        panelItem2 = findViewById(R.id.item2);
        panelItem3 = findViewById(R.id.item3);
        panelItem4 = findViewById(R.id.item4);
        panelItem5 = findViewById(R.id.item5);
        panelItem6 = findViewById(R.id.item6);
        panelItem7 = findViewById(R.id.item7);
        panelItem8 = findViewById(R.id.item8);

        // Order in which the spin highlight walks around the panel
        panelItems[0] = panelItem4;
        panelItems[1] = panelItem1;
        panelItems[2] = panelItem2;
        panelItems[3] = panelItem3;
        panelItems[4] = panelItem5;
        panelItems[5] = panelItem8;
        panelItems[6] = panelItem7;
        panelItems[7] = panelItem6;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach starts a new toggle thread, which runs until clearState clears panelRunning
        // on detach.
        startImageToggle();
    }

    @Override
    public void onDetachedFromWindow() {
        clearState();
        super.onDetachedFromWindow();
    }


    public boolean isGameRunning() {
        return gameActive;
    }

    public final void startImageToggle() {
        panelRunning = true;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (panelRunning) {
                    try {
                        Thread.sleep(250);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (null != firstImage && null != secondImage) {
                                // After each toggle, exactly one of the two images is visible.
                                if (firstImage.getVisibility() == View.VISIBLE) {
                                    firstImage.setVisibility(View.GONE);
                                    secondImage.setVisibility(View.VISIBLE);
                                } else {
                                    firstImage.setVisibility(View.VISIBLE);
                                    secondImage.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                }
            }
        });
        thread.start();
    }

    public void startSpin() {
        gameActive = true;
        decelerating = false;
        delayMillis = 150;
        tickCount = 0;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (gameActive) {
                    try {
                        Thread.sleep(getInterruptTimeNum());
                        // gameActive is cleared inside the posted step that lands on the target,
                        // so the listener is told on the main thread on the tick after that, and
                        // no further step moves the focus off the target. It is then nulled so it
                        // fires at most once per set.
                        if (!gameActive) {
                            LuckPanEndListener listener = endListener;
                            endListener = null;
                            if (listener != null) {
                                post(listener::onLuckPanEnd);
                            }
                            break;
                        }
                    } catch (InterruptedException e) {
                        // On an interrupted sleep the listener is called on this thread and
                        // cleared, and the loop carries on.
                        if (endListener != null) {
                            endListener.onLuckPanEnd();
                            endListener = null;
                        }
                        e.printStackTrace();
                    }
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // A step still queued when the panel stopped leaves the focus where it landed.
                            if (!gameActive) return;
                            final int prev = focusIndex;
                            focusIndex++;
                            if (focusIndex >= panelItems.length) {
                                focusIndex = 0;
                            }
                            panelItems[prev].setFocus(false);
                            panelItems[focusIndex].setFocus(true);
                            // Stopping needs three things: a target, the delay back at the full
                            // 150 ms and the focus on the target. Slowing from the 50 ms floor
                            // takes ten ticks, and the walk may then go on at 150 ms for up to
                            // seven more steps before it reaches the target.
                            if (decelerating && delayMillis==150 && targetIndex == focusIndex) {
                                gameActive = false;
                            }
                        }
                    });
                }
            }
        });
        thread.start();
    }

    public void setGiftImgList(List<String> textList) {
        // Texts go by item number, not walk order; entries past the eighth are ignored, and a null
        // entry shows as "null".
        for (int i = 0; i < textList.size(); i++) {
            if (i == 0) {
                panelItem1.setText(String.valueOf(textList.get(0)));
            } else if (i == 1) {
                panelItem2.setText(String.valueOf(textList.get(1)));
            } else if (i == 2) {
                panelItem3.setText(String.valueOf(textList.get(2)));
            } else if (i == 3) {
                panelItem4.setText(String.valueOf(textList.get(3)));
            } else if (i == 4) {
                panelItem5.setText(String.valueOf(textList.get(4)));
            } else if (i == 5) {
                panelItem6.setText(String.valueOf(textList.get(5)));
            } else if (i == 6) {
                panelItem7.setText(String.valueOf(textList.get(6)));
            } else if (i == 7) {
                panelItem8.setText(String.valueOf(textList.get(7)));
            }
        }
    }


    public void setIsGameRunning(boolean gameRunning) {
        // Setting false ends a spin: after its current sleep, the spin thread posts the end
        // listener, if one is set, and exits.
        gameActive = gameRunning;
    }

    public void setLuckPanEndInterface(LuckPanEndListener listener) {
        // Used once: the spin thread clears it when a spin ends, so it has to be set again before
        // each spin that should report.
        endListener = listener;
    }

    public final void clearState() {
        // Both loops read these flags only after a sleep, so the toggle loop may post one more
        // swap, and a running spin still posts the end listener.
        panelRunning = false;
        gameActive = false;
        decelerating = false;
    }

    public void stopAtIndex(int targetIndex) {
        // Only starts the slowdown; the spin stops later, through the check in startSpin.
        this.targetIndex = targetIndex;
        decelerating = true;
    }


    // Speeds up after the first lap, slows back down to 150 ms once a target is set
    private long getInterruptTimeNum() {
        tickCount++;
        if (decelerating) {
            // Each slowing tick adds 10 ms, up to the 150 ms cap.
            delayMillis += 10;
            if (delayMillis > 150) {
                delayMillis = 150;
            }
        } else {
            // tickCount / 8 is above zero from tick 8 on, so the first lap runs at 150 ms. After
            // that each tick takes off 10 ms until the 50 ms floor at tick 17 (150 - 10 × 10).
            if (tickCount / panelItems.length > 0) {
                delayMillis -= 10;
            }
            if (delayMillis < 50) {
                delayMillis = 50;
            }
        }
        return delayMillis;
    }
}
