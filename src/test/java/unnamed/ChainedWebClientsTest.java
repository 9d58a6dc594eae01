/*
 * Builds three-link chains of ChainedWebViewClient and ChainedWebChromeClient and checks that a
 * callback fired on the head passes through the empty links to the wrapped client at the end. Both
 * chains record into one list, so the final assertion also fixes the order of the two callbacks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChainedWebClientsTest {

    @Test
    public void aCallbackOnTheHeadReachesTheClientAtTheEndOfTheChain() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        List<String> seen = new ArrayList<>();

        ChainedWebViewClient head = new ChainedWebViewClient();
        ChainedWebViewClient middle = new ChainedWebViewClient();
        head.setNext(middle).setNext(new ChainedWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                seen.add("finished " + url);
            }
        }));
        // This holds only because setNext returned middle rather than head; otherwise head's link
        // would have been replaced by the last client.
        assertSame(middle, head.getNext());
        head.onPageFinished(webView, "https://example.com/");

        ChainedWebChromeClient chromeHead = new ChainedWebChromeClient();
        // The chrome chain is built the same way with chain, and both links that wrap nothing must
        // forward progress 60 to the last client.
        chromeHead.chain(new ChainedWebChromeClient()).chain(new ChainedWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                seen.add("progress " + newProgress);
            }
        }));
        chromeHead.onProgressChanged(webView, 60);

        assertEquals(List.of("finished https://example.com/", "progress 60"), seen);
    }
}
