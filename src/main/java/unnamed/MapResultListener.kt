/*
 * Hands each activity result map of string keys to booleans straight to the owning MapPresenter.
 */
package unnamed

import androidx.activity.result.ActivityResultCallback

class MapResultListener(
    private val owner: MapPresenter
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        owner.handleResults(result)
    }
}
