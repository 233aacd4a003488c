/*
 * Runs an action on a Handler after a delay, 500 ms by default.
 */
package com.gardenex.utils

import android.content.Context
import android.os.Handler

fun postAction(context: Context, delay: Long = 500, action: () -> Unit) {
    Handler().postDelayed(action, delay);
}
