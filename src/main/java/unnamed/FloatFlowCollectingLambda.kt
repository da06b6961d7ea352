/*
 * Watches scroll progress through a snapshot flow and hands each new value to the callback;
 * collectProgress suspends until cancelled.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow

class FloatFlowCollectingLambda(private val scrollState: ScrollState3, private val onProgress: (Float)  -> Unit){
    suspend fun collectProgress() {
        snapshotFlow { scrollState.progress() }.collect(FloatEmitter(onProgress))
    }
}
