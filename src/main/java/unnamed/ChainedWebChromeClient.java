/*
 * Wraps a WebChromeClient and can be linked to a following wrapper, which becomes both its
 * delegate client and its next link.
 */
package unnamed;

import android.webkit.WebChromeClient;

public class ChainedWebChromeClient extends DelegatingWebChromeClient {

    public ChainedWebChromeClient next;

    public final ChainedWebChromeClient getNext() {
        return next;
    }

    public ChainedWebChromeClient() {
        super(null);
    }

    public ChainedWebChromeClient(WebChromeClient client) {
        super(client);
    }

    @Override
    public final void setClient(WebChromeClient client) {
        super.setClient(client);
    }

    /**
     * Returns the argument so links can be built in one expression, as a.chain(b).chain(c), where
     * b then points to c.
     */
    public final ChainedWebChromeClient chain(ChainedWebChromeClient mapper) {
        setClient(mapper);
        next = mapper;
        return mapper;
    }
}
