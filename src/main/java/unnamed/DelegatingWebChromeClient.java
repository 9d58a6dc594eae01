/*
 * Wraps a WebChromeClient that may be swapped or cleared at any time, through setClient or the
 * public field. Each callback reads client when it fires. If a client is set, the call and any
 * boolean result come from it; if it is null, WebChromeClient's own default runs, so the WebView
 * keeps working with no client attached.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands the browser-side callbacks to a client, or keeps the default behaviour while there is none.
 */
public class DelegatingWebChromeClient extends WebChromeClient {
    public WebChromeClient client;

    public DelegatingWebChromeClient(WebChromeClient client) {
        this.client = client;
    }

    /**
     * Passing null restores the framework defaults for every callback from then on.
     */
    public void setClient(WebChromeClient client) {
        this.client = client;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress runs from 0 to 100 as the page loads.
        if (client != null) client.onProgressChanged(view, newProgress);
        else super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (client != null) client.onReceivedTitle(view, title);
        else super.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        if (client != null) client.onReceivedIcon(view, icon);
        else super.onReceivedIcon(view, icon);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (client != null) client.onShowCustomView(view, callback);
        else super.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        if (client != null) client.onHideCustomView();
        else super.onHideCustomView();
    }

    /**
     * The boolean tells the WebView whether the client handled the dialog. When it is false, the
     * WebView shows its own alert and suspends the script until that alert is dismissed.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return client != null ? client.onJsAlert(view, url, message, result) : super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return client != null ? client.onJsConfirm(view, url, message, result) : super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return client != null ? client.onJsPrompt(view, url, message, defaultValue, result)
                : super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // With no client, the framework default denies the request, so the page is granted no
        // resource.
        if (client != null) client.onPermissionRequest(request);
        else super.onPermissionRequest(request);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return client != null ? client.onConsoleMessage(consoleMessage) : super.onConsoleMessage(consoleMessage);
    }

    /**
     * Returning true promises that filePathCallback will be invoked; without a client, the default
     * returns false.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return client != null ? client.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                : super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
