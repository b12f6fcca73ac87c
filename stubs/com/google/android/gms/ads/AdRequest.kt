// Stand-in for the Google Mobile Ads SDK, an ad service that is not served here: only the members this app calls.
package com.google.android.gms.ads

import android.os.Bundle

class AdRequest {

    class Builder {
        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle) = this

        fun build() = AdRequest()
    }
}
