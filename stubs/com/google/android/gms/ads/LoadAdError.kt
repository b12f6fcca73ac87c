// Stand-in for the Google Mobile Ads SDK, an ad service that is not served here: only the members this app calls.
package com.google.android.gms.ads

data class LoadAdError(val code: Int, val message: String)
