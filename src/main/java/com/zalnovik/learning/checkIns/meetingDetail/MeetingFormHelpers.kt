package com.zalnovik.learning.checkIns.meetingDetail

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity

/**
 * The fragment's nav controller, or null when it has none (not in a NavHost).
 */
fun Fragment.findNavcontrollerSafely(): NavController? = runCatching { findNavController() }.getOrNull()

/**
 * A failed save: the offline message when the device has no connection, else the general error.
 */
fun handleError(fragment: Fragment, error: Throwable?) {
    val context = fragment.context ?: return
    val online = com.zalnovik.learning.LearningApp.component?.networkUtilWrapper?.get()?.isOnline() ?: true
    Toast.makeText(context, if (online) R.string.unknown_error else R.string.you_re_currently_offline, Toast.LENGTH_SHORT).show()
}

/**
 * After a save: back to the screen the form was opened from (the check-in [conversationId]'s detail
 * or its meeting), when the view is still shown.
 */
fun popNavigationSafely(root: View?, conversationId: String?) {
    root ?: return
    runCatching { Navigation.findNavController(root).popBackStack() }
}

/**
 * The form can be sent only while the device is online.
 */
fun View.onNetworkChanged(isConnected: Boolean?) {
    findViewById<View>(R.id.labelCreate)?.isEnabled = isConnected != false
}

/**
 * Opens the check-in [conversationId]'s detail (graph_checkins_detail), replacing the detail that
 * is already on the back stack.
 */
fun MainActivity.navigateToConversation(conversationId: String) {
    navController.navigate(
        R.id.graph_checkins_detail, androidx.core.os.bundleOf("conversationId" to conversationId),
        androidx.navigation.NavOptions.Builder().setPopUpTo(R.id.graph_checkins_detail, true).build()
    )
}
