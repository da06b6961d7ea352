/*
 * Function value that clears the dirty flag on an owner's layout state.
 */
package unnamed

val ResetDirtyFlagAction: (AlignmentLineOwner) -> Unit = {
    it.layoutState().dirty = false
}
