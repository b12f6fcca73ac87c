package app.ads.core.mediation

import com.greedygame.core.models.NativeMediatedAsset

/** What a mediator hands on after a load: the ad (null when none loaded) and where it came from. */
class AdResult<T>(val ad: T?, val nativeMediatedAsset: NativeMediatedAsset, val partner: Partner)
