@file:JvmName("NetworkUtils")

package unnamed

import android.content.Context

/** The Context network checks of ContextUtilsKt in plain-function form, as callers write them. */

fun isNetworkAvailable(context: Context): Boolean = context.isNetworkAvailable()

fun checkNetworkOrToast(context: Context): Boolean = context.checkNetworkOrToast()

fun runWhenOnline(context: Context, action: () -> Unit) = context.runWhenOnline(action)
