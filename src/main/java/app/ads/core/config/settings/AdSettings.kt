package app.ads.core.config.settings

/**
 * Settings that every ad request carries. [nonPersonalized] asks the ad network for
 * non-personalised ads only.
 */
class AdSettings(val nonPersonalized: Boolean) {

    companion object {
        @JvmField
        val defaultConfig = AdSettings(false)
    }
}
