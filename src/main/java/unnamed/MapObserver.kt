/*
 * Forwards each result map to the activity's handleResults; a null result throws.
 */
package unnamed

class MapObserver(val activity: TaskActivity): ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>?) {
        activity.handleResults(result!!)
    }
}
