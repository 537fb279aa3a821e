/*
 * Drives noisealertCordovaPlugin the way its page would. A WebView subclass records each
 * javascript: URL loaded on the main thread, execute("echo") is called with one message, and the
 * stub callback is polled for the answer. The recorded URLs and then the answer make up the
 * returned list, which run prints one per line.
 */
package com.google.android;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import java.util.List;
import java.util.Vector;
import org.apache.cordova.api.CallbackContext;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// The Cordova page's part: mvn test -Dtest=NoiseAlertExample -Dmessage=start -Dmic=<levels>
@RunWith(RobolectricTestRunner.class)
public class NoiseAlertExample {
    // Returns the page calls made on the UI thread, then the answer (waited for up to 5 s).
    static List<String> echo(String message) throws Exception {
        List<String> calls = new Vector<>();
        noisealertCordovaPlugin plugin = new noisealertCordovaPlugin();
        plugin.webView = new WebView(RuntimeEnvironment.getApplication()) {
            @Override
            public void loadUrl(String url) {
                // Only calls made on the main looper are kept, so a loadUrl from a worker thread
                // never appears in the list.
                if (Looper.getMainLooper().isCurrentThread()) calls.add(url);
            }
        };
        Robolectric.setupActivity(Activity.class).setContentView(plugin.webView);
        CallbackContext callback = new CallbackContext();
        plugin.execute("echo", new JSONArray().put(message), callback);
        // Polls every 100 ms, at most 50 times; if no answer arrives, null is appended instead.
        for (int i = 0; i < 50 && callback.answer == null; i++) {
            Thread.sleep(100);
        }
        // Runs the tasks the plugin posted to the main looper, so their loadUrl calls are recorded
        // before the answer is appended.
        ShadowLooper.idleMainLooper();
        calls.add(callback.answer);
        return calls;
    }

    @Test
    public void run() throws Exception {
        System.out.println(String.join("\n", echo(System.getProperty("message"))));
    }
}
