package app.ads.appopen.admob

import android.os.Bundle
import app.ads.core.config.settings.AdSettings
import app.ads.core.mediation.AdResult
import app.ads.core.mediation.Partner
import app.ads.core.mediation.builder.AdBuilder

/** Loads one app-open ad for the builder's partner and tells the builder's listener the outcome. */
abstract class AppOpenAdsMediator(private val builder: AdBuilder, private val config: AdSettings) {

    val partner: Partner = builder.partner

    abstract fun loadAd()

    abstract fun createResult(): AdResult<*>

    fun onAdLoaded(partner: Partner) = builder.listener.onAdLoaded(partner)

    fun onAdLoadFailed(reason: String) = builder.listener.onAdLoadFailed(reason)

    /** The AdMob network extras: "npa" = "1" asks for non-personalised ads. */
    fun createExtrasBundle() = Bundle().apply { if (config.nonPersonalized) putString("npa", "1") }
}
