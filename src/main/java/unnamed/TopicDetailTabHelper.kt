/*
 * Implements three callback interfaces over one untyped target, and each method casts target to
 * the type it needs. An instance therefore works only for the interface matching its target's
 * type; any other call throws ClassCastException.
 */
package unnamed

import com.zalnovik.learning.checkIns.topicDetail.TopicDetailFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TopicDetailTabHelper(private val target: Any) :
    ResultListener,
    CaptureFunction,
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onResult(key: Long, packet: OpusPacketBuffer) {
        ResultUtils.dispatch(key, packet, (target as ResultTarget).sink)
    }

    override fun apply(input: Any): CameraSession {
        val function1 = target as ActionLambda3
        return function1.invoke(input) as CameraSession
    }

    override fun onConfigureTab(
        tab: TabLayout.Tab,
        position: Int,
    ) {
        // Needs a non-null binding, so tabs can only be configured while the fragment's view
        // exists.
        val viewPagerAdapterCommon =
            (target as TopicDetailFragment).binding!!.pager.adapter as TabPagerAdapter
        tab.setText(viewPagerAdapterCommon.getTabTitle(position))
    }
}
