package unnamed

/**
 * Returns an [IntRange] from 0 to the distance between the end of the item's selection and the
 * index found from there in its text, or null if no index is found.
 */
val TextRangeFinder = { item: Any? ->
    item as DisposableTask
    val text = item.content.text
    val selection = item.selection
    // The low 32 bits of the packed selection hold the offset
    val index = findIndexFrom((selection and 0xffffffffL).toInt(), text)
    if (index != -1) IntRange(0, index - (item.selection and 0xffffffffL).toInt()) else null
}
