package com.zalnovik.learning.globalsearch

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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
