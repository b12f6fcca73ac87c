// Stand-in for the GreedyGame ads SDK, an ad service that is not served here: only the members this app calls.
package com.greedygame.core.app_open_ads.core

import com.greedygame.core.app_open_ads.exposed.AdOrientation

class GGAppOpenAdsImpl {
    /** The orientation app-open ads are requested in. */
    @JvmField
    var d: AdOrientation? = AdOrientation.PORTRAIT

    companion object {
        @JvmField
        val g = GGAppOpenAdsImpl()
    }
}
