package free.bubble.shooter.money.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The slot machine: the wheels laid out inside it turn together and stop one after another on the
 * spin's result; its listener is told on the main thread when a spin starts and when all stand.
 */
public class BubbleSlotViewMachine extends LinearLayout {

    public interface SlotMachineViewListener {
        /** Returning false cancels the spin. */
        boolean onSpinStart(int index);

        void onSpinFinish(int first, int second, int third);
    }

    public final List<BubbleScrollPickerView<Bitmap>> reels = new ArrayList<>();
    public SlotMachineViewListener listener;
    public final Random random = new Random();

    public BubbleSlotViewMachine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onFinishInflate() {
        super.onFinishInflate();
        // Only direct children that are wheels, kept in layout order.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BubbleScrollPickerView) {
                reels.add((BubbleScrollPickerView<Bitmap>) child);
            }
        }
    }

    public void setSlotData(List<Bitmap> data) {
        for (BubbleScrollPickerView<Bitmap> reel : reels) {
            reel.setData(data);
        }
    }

    public void setSlotMachineViewListener(SlotMachineViewListener listener) {
        this.listener = listener;
    }

    /**
     * A symbol index 0..n-1 lands every wheel on that symbol; any other value (-1) lands them on
     * random symbols that are never all the same.
     */
    public void startSpin(int index) {
        // Reads the first wheel's data, so there must be at least one wheel, and setSlotData gives
        // every wheel the same items.
        int count = reels.get(0).data.size();
        // The listener is asked before any wheel turns.
        if (listener != null && !listener.onSpinStart(index)) {
            return;
        }
        int[] result = new int[reels.size()];
        boolean triple;
        // A valid index fills the result in one pass. A random spin draws again while all wheels
        // match, so it needs at least two symbols.
        do {
            triple = true;
            for (int i = 0; i < result.length; i++) {
                result[i] = index >= 0 && index < count ? index : random.nextInt(count);
                triple &= result[i] == result[0];
            }
        } while (triple && !(index >= 0 && index < count));
        int[] stopped = {0};
        for (int i = 0; i < reels.size(); i++) {
            // Wheel i turns 2 + i laps in 1500 + 500i ms, so the wheels stop in order at 1.5s, 2s
            // and 2.5s.
            reels.get(i).autoScrollTo(result[i], 2 + i, 1500 + 500L * i, () -> {
                // The counter is kept in an array so the lambda can change it. Finish is reported
                // once, after the last wheel stops, and it reads three results.
                if (++stopped[0] == reels.size() && listener != null) {
                    listener.onSpinFinish(result[0], result[1], result[2]);
                }
            });
        }
    }
}
