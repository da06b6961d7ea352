package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of a ViewPager2 tab host: one fragment per item, in the items' order; the item titles are
 * the tab titles.
 */
class TabPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val items: List<FragmentItems>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = items[position].fragment

    fun getPageTitle(position: Int): String = items[position].title

    fun getTitle(position: Int): String = getPageTitle(position)

    fun getFragTitleList(): List<String> = items.map { it.title }
}
