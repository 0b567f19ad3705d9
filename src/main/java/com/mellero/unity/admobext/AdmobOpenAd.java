/*
 * Loads a full-screen app-open ad through Google Mobile Ads and reports its load, show, failure
 * and dismissal to a delegate, tagging each event with markId. The constructor starts the first
 * load, and the instance itself receives the load result. show uses the ad stored by the last
 * successful load, so it must follow onLoaded. After a dismissal the timestamp is cleared and,
 * unless once is set, a new load begins.
 */
package com.mellero.unity.admobext;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.WeakReference;

public class AdmobOpenAd extends AppOpenAd.AppOpenAdLoadCallback {

    private AppOpenAd ad;

    private WeakReference<Activity> activityWeakReference;

    private Boolean loaded;
    /**
     * Four hours in milliseconds: 4 × 3,600,000 = 14,400,000, which fits in int arithmetic before
     * widening.
     */
    private static final long VALID_TIME = 4 * 3600000;
    /**
     * Zero both before the first load and after a dismissal, so isValid reports false in those
     * states.
     */
    private long loadTime;

    private String adId;
    private Boolean once;
    private String markId;
    private Boolean failed;

    private WeakReference<IAdDelegate> delegate;

    public AdmobOpenAd(Activity context, String adId, String markId, IAdDelegate delegate,Boolean once) {
        this.adId = adId;
        this.markId = markId;
        this.once = once;
        this.delegate = new WeakReference<>(delegate);
        this.activityWeakReference = new WeakReference<>(context);
        createAndLoad();
    }



    private void createAndLoad() {
        AdRequest request = new AdRequest.Builder().build();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Screen size decides orientation: 1920×1080 gives landscape (2), while a square screen
        // stays portrait.
        activityWeakReference.get().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // orientation passed to the loader: 1 = portrait, 2 = landscape
        int orientation = 1;
        if(displayMetrics.widthPixels > displayMetrics.heightPixels) {
            orientation = 2;
        }
        AppOpenAd.load(activityWeakReference.get(), adId, request, orientation, this);
    }

    /**
     * For example, an ad loaded three hours ago gives 10,800,000 < 14,400,000, so it is valid.
     */
    public Boolean isValid() {
        return (System.currentTimeMillis() - loadTime) < VALID_TIME;
    }

    public void reload() {
        createAndLoad();
    }

    public void show() {
        ad.show(activityWeakReference.get(), new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                delegate.get().onShowed(markId);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                delegate.get().onFailed(markId,adError.getMessage());
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                loadTime = 0;
                delegate.get().onComplete(markId);
                // With once set, nothing preloads, and the caller must call reload before showing
                // again.
                if(!once) {
                    createAndLoad();
                }
            }
        });
    }

    @Override
    public void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
        super.onAppOpenAdLoaded(appOpenAd);
        ad = appOpenAd;
        loadTime = System.currentTimeMillis();
        Log.d("Unity","open ad loaded");
        delegate.get().onLoaded(markId);
    }

    @Override
    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
        super.onAppOpenAdFailedToLoad(loadAdError);
        // Load and show failures both reach onFailed, told apart only by the message.
        delegate.get().onFailed(markId,loadAdError.getMessage());
        Log.d("Unity","open ad failed to load " + loadAdError.getMessage());
    }
}
