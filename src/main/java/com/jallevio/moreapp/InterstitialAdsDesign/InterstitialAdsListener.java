/*
 * Declares one nested callback, onAdsClose, to be called when an interstitial closes.
 */
package com.jallevio.moreapp.InterstitialAdsDesign;

public interface InterstitialAdsListener {

    interface OnCloseListener {
        void onAdsClose();
    }
}
