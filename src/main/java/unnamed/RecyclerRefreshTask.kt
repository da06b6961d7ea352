/*
 * Each run adds one more TargetObserver for target to target through observeForever.
 */
package unnamed

import com.zalnovik.learning.common.LearningRecyclerView

class RecyclerRefreshTask(
    val recyclerView: LearningRecyclerView,
    val target: uF1<*>
) : Runnable {

    override fun run() {
        target.observeForever(TargetObserver(null, target, null))
    }
}
