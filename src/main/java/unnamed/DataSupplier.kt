/*
 * Acts as a no-argument function whose result depends on mode: 0 sets a boolean state to true, 1
 * returns the list's size, and any other mode builds a text renderer for the fragment's activity
 * with content and image plugins.
 */
package unnamed

import com.zalnovik.learning.checkIns.create.TemplateDetailBottomSheetDialogFragment

class DataSupplier(private val source: Any, private val mode: Int) : () -> Any? {
    override fun invoke() = when (mode) {
        0 -> {
            (source as MutableState3<Boolean>).value = true
        }
        1 -> (source as List<*>).size
        else -> {
            val item = source as TemplateDetailBottomSheetDialogFragment
            val rB = TextRendererBase.create(item.requireActivity())
            val cP = ContentPlugin()
            val iP = ImagePlugin()
            iP.addSpanProvider(2, UnderlineSpanProvider3())
            rB.usePlugins(listOf(cP, iP))
            rB.build()
        }
    }
}
