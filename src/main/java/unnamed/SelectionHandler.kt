/*
 * Passes the draw scope's current item and position to the host callback, if it is set.
 */
package unnamed

class SelectionHandler(val host: SelectionOwner): Function1<DrawScope2, Unit>{
    override fun invoke(drawScope: DrawScope2) {
        drawScope.drawParams().currentItem().let { item ->
            host.callback?.invoke(item, drawScope.drawParams().position)
        }
    }

}
