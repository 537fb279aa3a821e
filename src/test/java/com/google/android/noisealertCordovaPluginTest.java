package com.google.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class noisealertCordovaPluginTest {
    @Test
    public void startTellsThePageEachLevelAndAnswersOnThe15thLoudOne() throws Exception {
        System.setProperty("mic", "26000,26001,25999" + ",27000".repeat(14) + ",30000");
        List<String> expected = new ArrayList<>(List.of("javascript:waa2(\"26000.0\")",
                "javascript:waa(\"26001.0\")", "javascript:waa2(\"25999.0\")"));
        expected.addAll(Collections.nCopies(14, "javascript:waa(\"27000.0\")"));
        expected.add("javascript:updateContent2(\"27000.0\")");
        expected.add("success: 27000.0");
        assertEquals(expected, NoiseAlertExample.echo("start"));
    }

    @Test
    public void refusesOtherMessagesAndActions() throws Exception {
        assertEquals(List.of("error: Expected one non-empty string argument."), NoiseAlertExample.echo("stop"));
        assertFalse(new noisealertCordovaPlugin().execute("other", new JSONArray().put("start"), null));
    }
}
