/*
 * Forwards a list delivered as an activity result to the owning MediaPicker's handleSelectedUris.
 */
package unnamed

class ListObserver(
    val owner: MediaPicker,
) : ActivityResultListener<List<*>> {
    override fun onActivityResult(result: List<*>) {
        owner.handleSelectedUris(result)
    }
}
