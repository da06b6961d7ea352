/*
 * Walks nodes of the target's kind, starting from a modifier node. Each match is reported to the
 * HitResults through hit, with a new action that resumes the walk from that node. Once none match,
 * the owner's hitTestChild takes over with the stored arguments. progress is passed only to hit.
 */
package unnamed

import androidx.compose.ui.Modifier

class LayoutRetryAction(
    private val owner: CoordinatorNode,
    private val coordinates: Modifier.Node,
    private val target: CoordinatorNode.HitSource,
    private val constraints: Long,
    private val drawScope: HitResults,
    private val reverse: Boolean,
    private val animate: Boolean,
    private val progress: Float
) : Function0<Unit> {
    override fun invoke() {
        val modifier = GenerationUtils.findNodeMatching(this.coordinates, this.target.nodeKind())
        if (modifier == null) {
            this.owner.hitTestChild(this.target, this.constraints, this.drawScope, this.reverse, this.animate)
        } else {
            // Record the matching node and continue the search from it.
            this.drawScope.hit(
                modifier,
                this.progress,
                this.animate,
                LayoutRetryAction(this.owner, modifier, this.target, this.constraints, this.drawScope, this.reverse, this.animate, this.progress)
            )
        }
    }
}
