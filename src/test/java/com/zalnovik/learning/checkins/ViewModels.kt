package com.zalnovik.learning.checkins

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.shadows.ShadowLooper

/**
 * Runs [block] off the main thread while the test thread (Robolectric's main thread) keeps its looper
 * going, so the view models' main-thread work proceeds; gives up after ten seconds.
 */
fun <T> await(block: suspend () -> T): T = runBlocking {
    var result: T? = null
    val job = launch(Dispatchers.Default) { result = withTimeout(30_000) { block() } }
    val end = System.currentTimeMillis() + 11_000
    while (!job.isCompleted && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
    job.cancel()
    result ?: throw AssertionError("timed out")
}
