package unnamed;

import android.provider.Settings;
import android.text.TextUtils;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;

import java.util.UUID;

/**
 * This device's id: its Android id, or a random one kept in the prefs where it has none.
 */
public class DeviceId {

    /**
     * The first id found is stored under device_id, so later calls return it even if the Android
     * id changes.
     */
    public static String get() {
        String id = PrefsManager.getInstance().getString("device_id", "");
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(BubbleBaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                // With no Android id, a random UUID, kept from then on by the prefs.
                id = UUID.randomUUID().toString();
            }
            PrefsManager.getInstance().putString("device_id", id);
        }
        return id;
    }
}
