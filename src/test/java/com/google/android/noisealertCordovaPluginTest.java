/*
 * Exercises the plugin's start and refusal paths through NoiseAlertExample.echo, feeding
 * microphone levels through the mic property that the Microphone shadow reads.
 */
package com.google.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class noisealertCordovaPluginTest {
    @Test
    public void startTellsThePageEachLevelAndAnswersOnThe15thLoudOne() throws Exception {
        // Levels above 26000 count as loud. 26001 and fourteen 27000s make fifteen, so the last
        // 27000 should also bring updateContent2 and the answer, and 30000 is never reported.
        System.setProperty("mic", "26000,26001,25999" + ",27000".repeat(14) + ",30000");
        assertEquals("[javascript:waa2(\"26000.0\"), javascript:waa(\"26001.0\"), javascript:waa2(\"25999.0\")"
                + ", javascript:waa(\"27000.0\")".repeat(14) + ", javascript:updateContent2(\"27000.0\"), success: 27000.0]",
                NoiseAlertExample.echo("start").toString());
    }

    @Test
    public void refusesOtherMessagesAndActions() throws Exception {
        // Only "start" is accepted as the echo message; a different action returns false without
        // using the callback.
        assertEquals("[error: Expected one non-empty string argument.]", NoiseAlertExample.echo("stop").toString());
        assertFalse(new noisealertCordovaPlugin().execute("other", new JSONArray().put("start"), null));
    }
}
