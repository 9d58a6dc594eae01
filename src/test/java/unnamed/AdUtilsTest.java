/*
 * Checks how AdUtils maps ad type and network names to numeric codes, and that reportAdEvent sends
 * those codes with the unit id, scaled eCPM, user id and device id in a request that
 * AdEventEndpoints.reports records. The reporting tests start the backend and log in first, clear
 * the recorded reports, then pump the main looper until a report arrives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AdEventEndpoints;

@RunWith(RobolectricTestRunner.class)
public class AdUtilsTest {

    @Test
    public void adTypesAndNetworksMapToTheirCodes() {
        assertEquals(1, AdUtils.adTypeCode("reward"));
        // "reward" and "interstvideo" share code 1, and names the table does not know, such as
        // "video", fall back to 0.
        assertEquals(1, AdUtils.adTypeCode("interstvideo"));
        assertEquals(7, AdUtils.adTypeCode("draw"));
        assertEquals(0, AdUtils.adTypeCode("video"));
        assertEquals(0, AdUtils.adTypeCodeOrDefault(""));
        assertEquals(1, AdUtils.platformCode("AppLovin Bidding"));
        assertEquals(2, AdUtils.platformCode("Pangle"));
        // Lowercase "applovin" does not match the way "AppLovin Bidding" does, so it gets 0.
        assertEquals(0, AdUtils.platformCode("applovin"));
    }

    @Test
    public void anAdEventWithoutATypeIsReportedWithTheDefaultTypeCode() throws Exception {
        TestSupport.backend();
        TestSupport.login();
        // The report list is static and outlives each test, so it is emptied first and index 0
        // then holds this test's report.
        AdEventEndpoints.reports.clear();

        AdUtils.reportAdEvent("unit-1", 0.5f, null, "APPLOVIN", "reveal");
        TestSupport.await(() -> !AdEventEndpoints.reports.isEmpty());
        assertEquals("0", AdEventEndpoints.reports.get(0).get("t"));
    }

    @Test
    public void anAdEventReachesTheServerEncryptedWithItsCodes() throws Exception {
        TestSupport.backend();
        String userId = TestSupport.login().getUser_id();
        AdEventEndpoints.reports.clear();

        AdUtils.reportAdEvent("unit-1", 0.5f, "full", "APPLOVIN", "reveal");
        TestSupport.await(() -> !AdEventEndpoints.reports.isEmpty());

        Map<?, ?> report = AdEventEndpoints.reports.get(0);
        assertEquals("unit-1", report.get("adId"));
        // The eCPM of 0.5 arrives as "500.0", scaled by 1000. The type "full" becomes 5 and
        // "APPLOVIN" becomes 1.
        assertEquals("500.0", report.get("ecpm"));
        assertEquals("5", report.get("t"));
        assertEquals("1", report.get("p"));
        assertEquals("reveal", report.get("a"));
        assertEquals(userId, report.get("uid"));
        assertEquals(DeviceId.get(), report.get("phoneId"));
    }
}
