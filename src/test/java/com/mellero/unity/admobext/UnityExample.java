/*
 * Runs one open ad against a delegate that prints every callback, so the event sequence can be
 * watched on standard output.
 */
package com.mellero.unity.admobext;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plays Unity's part and prints what the delegate hears. */
@RunWith(RobolectricTestRunner.class)
public class UnityExample implements IAdDelegate {
    public void onLoaded(String markId) { System.out.println("onLoaded " + markId); }
    public void onFailed(String markId, String error) { System.out.println("onFailed " + markId + ": " + error); }
    public void onShowed(String markId) { System.out.println("onShowed " + markId); }
    public void onComplete(String markId) { System.out.println("onComplete " + markId); }

    @Test
    public void run() {
        AdmobOpenAd ad = new AdmobOpenAd(Robolectric.setupActivity(Activity.class),
                System.getProperty("adUnitId", "sample-ad-unit"), "open", this, false);
        System.out.println("isValid " + ad.isValid());
        if (ad.isValid()) ad.show();
    }
}
