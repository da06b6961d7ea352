package unnamed

import kotlin.jvm.internal.Lambda

/* Composes one action row; the bit checks let the row skip when nothing it reads has changed. */
class ActionRowItemContent(@JvmField val list: ArrayList<*>, @JvmField val itemContent: Function1<*, *>) :
    Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val item = p1 as ItemRowScope
        val index = (p2 as Number).toInt()
        val composer = p3 as ComposerHandle
        val changed = (p4 as Number).toInt()
        var dirty: Int
        // Bits 1-2 carry the item's change state. If the caller left them 0, the composer decides:
        // 4 means changed, 2 means unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(item)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Bits 4-5 do the same for index: 32 means changed, 16 means unchanged.
        if ((changed and 48) == 0) {
            dirty = dirty or if (composer.changedInt(index)) 32 else 16
        }
        // A skip needs both values unchanged plus bit 128, for example 2|16|128 = 146.
        if ((dirty and 147) == 146 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            val action = list.get(index) as ActionItem
            composer.startGroup(-1271707732)
            ActionsComposables.actionRow(action, false, itemContent, composer, 48)
            composer.endGroup()
        }
    }
}
