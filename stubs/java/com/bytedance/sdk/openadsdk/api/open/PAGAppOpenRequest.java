// Stand-in for Pangle's PAGAppOpenRequest: the stand-in's loads never wait, so no timeout applies.
package com.bytedance.sdk.openadsdk.api.open;

public class PAGAppOpenRequest {
    public void setTimeout(int timeoutMillis) {
    }
}
