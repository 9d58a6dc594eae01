/*
 * Checks two things about an instance built on the application with these two names. It reads an
 * empty string from a() before anything is written, and a value given to a(String) is read back by
 * a separate instance.
 */
package com.unity3d.services.identifiers.installationid;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstallationIdStoreTest {

    @Test
    public void anAbsentIdReadsEmptyAndAWrittenOneIsReadBackByANewStore() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("", new c(app, "settings", "installation_id").a());

        new c(app, "settings", "installation_id").a("2f1c-77");
        assertEquals("2f1c-77", new c(app, "settings", "installation_id").a());
    }
}
