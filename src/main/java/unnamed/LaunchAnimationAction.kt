/*
 * Starts a new ProgressAnimationBlock coroutine on the given scope each time it is called. The
 * animation settings are fixed at construction, and only the first argument varies per call.
 * Earlier launches are not cancelled here, so repeated calls can run several animations at once.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function2

class LaunchAnimationAction : Function2<Float, Float, Unit> {
    val animationRepeatCount: Float
    val animationTime: Long
    val delayTime: Float
    val progress: ScrollState2
    val scope: CoroutineScope
    val startOffset: Long

    constructor(scope: CoroutineScope, progress: ScrollState2, animationTime: Long, delayTime: Float, animationRepeatCount: Float, startOffset: Long) {
        this.scope = scope;
        this.progress = progress;
        this.animationTime = animationTime;
        this.delayTime = delayTime;
        this.animationRepeatCount = animationRepeatCount;
        this.startOffset = startOffset;
    }

    override fun invoke(float1: Float, float2: Float) {
        this.scope.launch(block = ProgressAnimationBlock(this.progress, float1, this.animationTime, this.delayTime, this.animationRepeatCount, this.startOffset));
    }
}
