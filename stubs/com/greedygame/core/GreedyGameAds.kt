// Stand-in for the GreedyGame ads SDK, an ad service that is not served here: only the members this app calls.
package com.greedygame.core

class GreedyGameAds private constructor(val appConfig: AppConfig) {

    companion object {
        var INSTANCE: GreedyGameAds? = null
            private set

        @JvmStatic
        fun initWith(appConfig: AppConfig) {
            INSTANCE = GreedyGameAds(appConfig)
        }
    }
}
