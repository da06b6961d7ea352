package com.zalnovik.learning.globalsearch

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver

/** The search field of a search screen's top bar (the one node that takes text and has a keyboard action). */
fun searchField(driver: ScreenDriver): SemanticsNode {
    fun walk(n: SemanticsNode): SemanticsNode? =
        if (n.config.getOrNull(SemanticsActions.OnImeAction) != null) n else n.children.firstNotNullOfOrNull(::walk)
    fun find(v: android.view.View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    val root = checkNotNull(find(driver.activity.window.decorView))
    return checkNotNull(walk(root.semanticsOwner.unmergedRootSemanticsNode)) { driver.screen() }
}

/** Types [text] into the search field. */
fun typeSearch(driver: ScreenDriver, text: String) {
    searchField(driver).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    driver.settle()
}

/** The keyboard's search action on the search field. */
fun imeSearch(driver: ScreenDriver) {
    searchField(driver).config[SemanticsActions.OnImeAction].action!!()
    driver.settle()
}

/** From the README start: the channel list, the channel [channel] (once its card [shownCard] shows), then its search action. */
fun openChannelDetailSearch(baseUrl: String, channel: String, shownCard: String): ScreenDriver {
    val driver = LxpStart.signIn(baseUrl)
    fun main() = driver.activity as MainActivity
    main().navController.navigate(R.id.navLxpChannelList)
    LxpStart.waitFor(driver) { driver.screen().contains(channel) }
    driver.step("tap:$channel")
    LxpStart.waitFor(driver) { driver.screen().contains(shownCard) }
    driver.step("tap:Search")
    LxpStart.waitFor(driver) { main().navController.currentDestination?.id == R.id.lxpChannelDetailSearchFragment }
    return driver
}
