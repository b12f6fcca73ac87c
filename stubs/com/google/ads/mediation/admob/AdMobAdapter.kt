// Stand-in for the Google Mobile Ads SDK, an ad service that is not served here: only the members this app calls.
package com.google.ads.mediation.admob

class AdMobAdapter
