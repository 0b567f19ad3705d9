// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.*;

public class AppOpenAd {
    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        if (adUnitId.isEmpty()) {
            callback.onAppOpenAdFailedToLoad(new LoadAdError("Missing ad unit id"));
        } else {
            // Succeeds synchronously; the real SDK loads asynchronously.
            callback.onAppOpenAdLoaded(new AppOpenAd());
        }
    }

    private boolean shown;

    public void show(Activity activity, FullScreenContentCallback callback) {
        if (shown) {
            callback.onAdFailedToShowFullScreenContent(new AdError("Ad already shown"));
            return;
        }
        shown = true;
        callback.onAdShowedFullScreenContent();
        // Dismissed at once; real ads wait for the user.
        callback.onAdDismissedFullScreenContent();
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {}

        public void onAppOpenAdFailedToLoad(LoadAdError error) {}
    }
}
