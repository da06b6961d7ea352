/*
 * Returns the view's back-dispatcher owner tag as OnBackPressedOwner, or null otherwise.
 */
package unnamed

import android.view.View

import androidx.activity.R

val ViewTreeOwnerFinder = { view: View ->
    val rootView = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
    rootView as? OnBackPressedOwner
}
