/*
 * Drives AdmobOpenAd under Robolectric with this test as delegate, appending every callback to one
 * string so each test asserts the exact order of events.
 */
package com.mellero.unity.admobext;

import static org.junit.Assert.*;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdmobOpenAdTest implements IAdDelegate {
    /**
     * JUnit builds a new instance per test, so this log starts empty; failures log mark id and
     * error.
     */
    private String calls = "";

    public void onLoaded(String markId) { calls += "loaded "; }
    public void onFailed(String markId, String error) { calls += markId + ": " + error + " "; }
    public void onShowed(String markId) { calls += "showed "; }
    public void onComplete(String markId) { calls += "complete "; }

    private AdmobOpenAd create(String adId, boolean once) {
        return new AdmobOpenAd(Robolectric.setupActivity(Activity.class), adId, "open", this, once);
    }

    @Test
    public void closingTheAdReloadsIt() {
        AdmobOpenAd ad = create("unit", false);
        assertTrue(ad.isValid());
        ad.show();
        // The trailing loaded means a new ad is loaded after dismissal.
        assertEquals("loaded showed complete loaded ", calls);
    }

    @Test
    public void onceStopsAtCompleteUntilReload() {
        AdmobOpenAd ad = create("unit", true);
        ad.show();
        assertFalse(ad.isValid());
        ad.show();
        ad.reload();
        // With once set, the second show fails with the stub's already-shown error and no load
        // follows until reload.
        assertEquals("loaded showed complete open: Ad already shown loaded ", calls);
    }

    @Test
    public void failedLoadReportsTheError() {
        assertFalse(create("", false).isValid());
        assertEquals("open: Missing ad unit id ", calls);
    }
}
