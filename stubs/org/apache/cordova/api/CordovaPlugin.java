// Stand-in for the Cordova host's plugin base class: the host hands the plugin its page's web view.
package org.apache.cordova.api;

import android.webkit.WebView;

/**
 * Lacks Cordova's initialize and execute methods.
 */
public class CordovaPlugin {
    public WebView webView;
}
