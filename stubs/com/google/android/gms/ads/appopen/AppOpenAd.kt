// Stand-in for the Google Mobile Ads SDK, an ad service that is not served here: only the members this app calls.
// It reaches no network: a load succeeds for any placement id and fails for an empty one.
package com.google.android.gms.ads.appopen

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

class AppOpenAd private constructor(val adUnitId: String, val orientation: Int) {

    abstract class AppOpenAdLoadCallback {
        open fun onAppOpenAdLoaded(ad: AppOpenAd?) {}

        open fun onAppOpenAdFailedToLoad(loadAdError: LoadAdError) {}

        open fun onAppOpenAdFailedToLoad(errorCode: Int) {}
    }

    companion object {
        const val APP_OPEN_AD_ORIENTATION_PORTRAIT = 1
        const val APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2
        private const val ERROR_CODE_INVALID_REQUEST = 1

        @JvmStatic
        fun load(context: Context?, adUnitId: String, request: AdRequest, orientation: Int, callback: AppOpenAdLoadCallback) {
            if (adUnitId.isEmpty()) {
                callback.onAppOpenAdFailedToLoad(LoadAdError(ERROR_CODE_INVALID_REQUEST, "Empty ad unit id"))
            } else {
                callback.onAppOpenAdLoaded(AppOpenAd(adUnitId, orientation))
            }
        }
    }
}
