/*
 * Resets a holder's enter and exit values to zero.
 */
package unnamed

object ResetAnimatable : Function1<UserItemViewHolder, Unit> {
    override fun invoke(p1: UserItemViewHolder) {
        p1.enter = 0
        p1.exit = 0
    }

}
