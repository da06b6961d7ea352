/*
 * Copies an owner's current alignment lines into its previous slot.
 */
package unnamed

class CopyDraftLambda : (AlignmentLineOwner) -> Unit {
    override fun invoke(r: AlignmentLineOwner) {
        r.alignmentLines().previous = r.alignmentLines().current
    }

}
