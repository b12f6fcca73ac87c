// Stand-in for the GreedyGame ads SDK, an ad service that is not served here: only the members this app calls.
package com.greedygame.commons.utils

import android.util.Log

object Logger {
    fun d(tag: String, message: String) = Log.d(tag, message)

    fun e(tag: String, message: String) = Log.e(tag, message)
}
