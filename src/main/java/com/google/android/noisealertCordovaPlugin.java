/*
 * Listens to the microphone on request from JavaScript and reports sound levels to the web page. A
 * "start" message starts a MediaRecorder and a timer task that samples its peak amplitude every
 * 100 ms. Each sample calls the page's waa when loud or waa2 when quiet. The fifteenth loud sample
 * calls updateContent2, stops the recorder, resolves the callback with that level and ends the
 * task.
 */
package com.google.android;

import android.media.MediaRecorder;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class noisealertCordovaPlugin extends CordovaPlugin{
	 private MediaRecorder mSensor = null;
	
	 public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException  {
		    boolean status = false;
		    // Any action other than "echo" returns false, so Cordova reports it as an unknown
		    // action.
		    if (action.equals("echo")) {
		         String message = args.getString(0);
		         echo(message, callbackContext);
		         status = true;
		    }
		    return status;
		}
	 private void echo(String message, CallbackContext callbackContext) {
	        if (message.equals("start")) {
	            mSensor = new MediaRecorder();
	            mSensor.setAudioSource(MediaRecorder.AudioSource.MIC);
	            mSensor.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
	            mSensor.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
	            // Writing to /dev/null keeps no recording; the recorder is used only for level
	            // metering.
	            mSensor.setOutputFile("/dev/null"); 
	            try {
	                mSensor.prepare();
	            } catch (IllegalStateException e) {
	                e.printStackTrace();
	            } catch (IOException e) {
	                e.printStackTrace();
	                callbackContext.error(e.toString()); return;
	            }
	            mSensor.start();
	            
	            // Poll the microphone level every 100 ms; finish after 15 loud samples
	            new Timer().scheduleAtFixedRate(new TimerTask(){
	                // Captures the recorder current at scheduling time, so a later "start" that
	                // replaces the field does not change what this task polls.
	                private final MediaRecorder mSensor = noisealertCordovaPlugin.this.mSensor;
	                // Counts loud samples in total, not in a row; quiet samples never reset it.
	                private int loudCount;
	                @Override
	                public void run(){
	                    double amp= mSensor.getMaxAmplitude();
	                    String level = String.valueOf(amp);
	                    // The threshold is strict: 26000 counts as quiet and goes to waa2, while
	                    // 26001 counts as loud.
	                    if( amp > 26000 ){
	                        loudCount=loudCount+1;
	                        // The timer runs on a background thread, so page calls are posted to
	                        // the WebView's thread.
	                        webView.post(() -> webView.loadUrl("javascript:waa(\""+level+"\")"));
	                        
	                        if ( loudCount == 15 ) {
	                            webView.post(() -> webView.loadUrl("javascript:updateContent2(\""+level+"\")"));
	                            mSensor.stop(); // Stop Recording
	                            callbackContext.success(level);
	                            loudCount=0;
	                            cancel();
	                        }
	                    }  
	                    if (amp <=26000){
	                        webView.post(() -> webView.loadUrl("javascript:waa2(\""+level+"\")"));
	                    }
	                }

	            },0,100);
	           
	        } else {
	            callbackContext.error("Expected one non-empty string argument.");
	        }
	}
}
