// Stand-in for the Cordova host's callback: keeps the plugin's answer for the page to read.
package org.apache.cordova.api;

public class CallbackContext {
    public volatile String answer;

    /**
     * Only stores the text; Cordova's sends it to the page.
     */
    public void success(String message) {
        answer = "success: " + message;
    }

    public void error(String message) {
        answer = "error: " + message;
    }
}
