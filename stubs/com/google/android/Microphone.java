// Stand-in for the device's microphone: a Robolectric shadow of MediaRecorder whose
// getMaxAmplitude() returns, call by call, the levels listed in the system property "mic", then 0.
package com.google.android;

import android.media.MediaRecorder;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

@Implements(MediaRecorder.class)
public class Microphone extends ShadowMediaRecorder {
    private int next;

    /**
     * No IllegalStateException before setAudioSource, unlike MediaRecorder.
     */
    @Implementation
    protected int getMaxAmplitude() {
        String[] levels = System.getProperty("mic", "0").split(",");
        return next < levels.length ? Integer.parseInt(levels[next++]) : 0;
    }
}
