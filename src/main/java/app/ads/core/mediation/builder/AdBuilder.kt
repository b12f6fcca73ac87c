package app.ads.core.mediation.builder

import app.ads.core.mediation.Partner

/** Carries what a mediator loads and the listener that hears how the load ended. */
class AdBuilder(val partner: Partner, val listener: Listener) {

    interface Listener {
        fun onAdLoaded(partner: Partner)
        fun onAdLoadFailed(reason: String)
    }
}
