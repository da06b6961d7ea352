/*
 * Reports soft keyboard visibility for an activity to a callback. Construction reports the current
 * state at once, observes the activity lifecycle and adds a global-layout listener to the content
 * view. That listener calls back only when visibility differs from the last value it saw. On
 * ON_PAUSE the layout listener is removed, while the lifecycle observer stays registered.
 */
package unnamed

import timber.log.Timber

import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle as AppLifecycle
import androidx.lifecycle.LifecycleEventObserver as LifecycleEventListener
import androidx.lifecycle.LifecycleOwner as LifecycleSource

class KeyboardVisibilityListener(
    val activity: FragmentActivity?,
    val callback: Function1<Boolean,Unit>
) : LifecycleEventListener {

    val tag: String = KeyboardVisibilityListener::class.java.simpleName
    val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Set when the listener object is created, before init reports, so a layout pass calls
        // back only on an actual change.
        private var wasOpen = if (activity != null) KeyboardUtils.isKeyboardOpen(activity) else false

        override fun onGlobalLayout() {
            val open = if (activity != null) KeyboardUtils.isKeyboardOpen(activity) else false
            if (open == wasOpen) {
                return
            }

            notifyKeyboardVisibility(open)

            wasOpen = open
        }
    }

    init {
        // Requires a non-null activity; a null one throws NullPointerException here.
        notifyKeyboardVisibility(KeyboardUtils.isKeyboardOpen(activity!!))
        activity.lifecycle?.addObserver(this)
        Timber.v("$tag, KeyboardEventListener -> (registerKeyboardListener) called")
        val view: View = activity.findViewById(android.R.id.content)
        view.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    fun notifyKeyboardVisibility(z: Boolean) {
        Timber.v("$tag, KeyboardEventListener -> (dispatchKeyboardEvent) callback $z")
        callback(z)
    }

    fun unregister() {
        Timber.v("$tag, KeyboardEventListener -> (unregisterKeyboardListener) called")
        val view: View = activity!!.findViewById(android.R.id.content)
        view.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * ON_PAUSE is the only event handled; a later resume does not add the layout listener again.
     */
    override fun onStateChanged(source: LifecycleSource, event: AppLifecycle.Event) {
        if (event == AppLifecycle.Event.ON_PAUSE) {
            Timber.v("$tag, KeyboardEventListener -> (onStateChanged) ON_PAUSE")
            unregister()
        }
    }
}
