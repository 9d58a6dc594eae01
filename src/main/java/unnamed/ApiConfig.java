package unnamed;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;

import free.bubble.shooter.money.R;

/**
 * Where the app server is: the base_url string resource.
 */
public class ApiConfig {
    /**
     * Read when the class is first used, so that must come after the Application's onCreate has
     * set its instance.
     */
    public static final String BASE_URL = BubbleBaseApplication.getInstance().getString(R.string.base_url);
}
