/*
 * Loads an AdMob app open ad for the builder's partner placement and reports the outcome through
 * the inherited onAdLoaded or onAdLoadFailed hooks. loadAd builds a request and passes it to
 * AppOpenAd.load together with an orientation and a callback. On success the callback stores the
 * ad and its load time. createResult then wraps the stored ad with an empty NativeMediatedAsset
 * and the partner.
 */
package app.ads.appopen.admob

import app.ads.core.config.settings.AdSettings
import app.ads.core.mediation.AdResult
import app.ads.core.mediation.builder.AdBuilder
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.greedygame.commons.utils.Logger
import com.greedygame.core.GreedyGameAds
import com.greedygame.core.app_open_ads.core.GGAppOpenAdsImpl
import com.greedygame.core.app_open_ads.exposed.AdOrientation
import com.greedygame.core.models.NativeMediatedAsset
import java.util.Date

class AdmobAppOpenAdsMediator(mBuilder: AdBuilder) : AppOpenAdsMediator(mBuilder, AdSettings.defaultConfig) {

    companion object {
        private const val TAG = "AdmobAppOpenAdsMediator"
    }

    /**
     * Latest successfully loaded ad; a failed load leaves the earlier value in place.
     */
    var appOpenAd: AppOpenAd? = null
    override fun loadAd() {

        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAppOpenAdLoaded(ad: AppOpenAd?) {
                super.onAppOpenAdLoaded(ad)
                // A null ad counts as a failure, so onAdLoaded is only reached after an ad has
                // been stored.
                ad?.let {
                    Logger.d(TAG, "App Open ad is loaded")
                    lastLoadTime = Date().time
                    appOpenAd = it
                    onAdLoaded(partner)
                } ?: run {
                    val message = "Admob App Open ad failed to load  - ad is null"
                    Logger.e(TAG, message)
                    onAdLoadFailed(message)
                }
            }

            override fun onAppOpenAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAppOpenAdFailedToLoad(loadAdError)
                Logger.e(TAG, "AdMob App Open  ad failed to load. ErrorCode -> $loadAdError")
                onAdLoadFailed("Admob app open ad load failed reason -  $loadAdError")
            }

            // Integer error-code variant, reported the same way as the LoadAdError overload.
            override fun onAppOpenAdFailedToLoad(errorCode: Int) {
                super.onAppOpenAdFailedToLoad(errorCode)
                Logger.e(TAG, "AdMob App Open ad failed to load. ErrorCode -> $errorCode")
                onAdLoadFailed("Admob app open ad load failed reason -  $errorCode")
            }
        }

        val request = AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, createExtrasBundle()).build()

        // Only PORTRAIT selects the portrait constant; any other value, null included, loads in
        // landscape.
        AppOpenAd.load(
            GreedyGameAds.INSTANCE?.appConfig?.application,
            partner.placementId,
            request,
            if (GGAppOpenAdsImpl.g.d == AdOrientation.PORTRAIT) AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT else AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE,
            loadCallback
        )
    }

    /**
     * Epoch milliseconds of the last successful load; 0 means no load has succeeded yet.
     */
    var lastLoadTime: Long = 0L
    val cacheDuration = 4L

    /**
     * The ad is passed as is, so it is null until a load succeeds.
     */
    override fun createResult(): AdResult<AppOpenAd> {
        return AdResult<AppOpenAd>(appOpenAd, NativeMediatedAsset(), partner)
    }


}
