// Stand-in for MagicIndicator's IPagerIndicator: an indicator view laid over the titles, told which
// title view is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    /**
     * MagicIndicator's version gets position data and scroll callbacks instead.
     */
    void onSelected(View title);
}
