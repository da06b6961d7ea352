/*
 * Zero-argument callback that calls refresh() on its target each time.
 */
package unnamed

class RefreshAction2(val target: RefreshTarget) : Function0<Unit> {
    override fun invoke() {
        target.refresh()
    }
}
