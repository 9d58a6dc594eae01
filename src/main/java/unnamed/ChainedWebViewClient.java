/*
 * A WebViewClient link in a singly linked chain. setNext both stores the next link and makes it
 * the delegate, so calls pass on to it. It also returns that link, so links can be appended one
 * after another.
 */
package unnamed;

import android.webkit.WebViewClient;

public class ChainedWebViewClient extends DelegatingWebViewClient {
    public ChainedWebViewClient next;

    public ChainedWebViewClient() {
        super(null);
    }

    public ChainedWebViewClient(WebViewClient client) {
        super(client);
    }

    @Override
    public final void setDelegate(WebViewClient client) {
        super.setDelegate(client);
    }

    public final ChainedWebViewClient setNext(ChainedWebViewClient next) {
        this.setDelegate(next);
        this.next = next;
        return next;
    }

    public final ChainedWebViewClient getNext() {
        return next;
    }
}
