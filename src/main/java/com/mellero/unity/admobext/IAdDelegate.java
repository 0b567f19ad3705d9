/*
 * Receives an ad's load, failure, show and completion events, tagged by mark id.
 */
package com.mellero.unity.admobext;

public interface IAdDelegate {
    void onLoaded(String markId);

    void onFailed(String markId, String error);

    void onShowed(String markId);

    void onComplete(String markId);
}
