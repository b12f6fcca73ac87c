// Stand-in for the GreedyGame ads SDK, an ad service that is not served here: only the members this app calls.
package com.greedygame.core.models

class NativeMediatedAsset
