/*
 * A callback that passes the stored position to the host player's getRowById; it throws if there
 * is no player.
 */
package unnamed

class ResumeAtPositionAction(
    private val owner: LayoutState,
    private val positionMillis: Long,
) : () -> Unit {

    override fun invoke() {
        val player = owner.host().player()!!
        player.getRowById(positionMillis)
    }
}
