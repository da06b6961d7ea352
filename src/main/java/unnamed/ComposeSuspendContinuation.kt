package unnamed

import androidx.compose.material3.internal.a

/** Calls the material3 internal suspend function with null arguments. */
public suspend fun <I> composeSuspendContinuation(): Any? = a(null, null)
