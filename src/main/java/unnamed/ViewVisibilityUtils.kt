/*
 * View extensions switch a view between gone, visible and invisible and hide the soft keyboard,
 * while top-level functions show short snackbars and tint a menu item. Each call acts at once on
 * the view or item it is given and keeps no state between calls.
 */
@file:JvmName("ViewVisibilityUtils")

package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.snackbar.Snackbar

/** Visibility and small feedback helpers for XML views. */

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * INVISIBLE keeps the view's space in the layout, while hide and setVisible(false) use GONE and
 * give that space up.
 */
fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.hideKeyboard() {
    // The safe cast gives null when the service is not an InputMethodManager, and then nothing is
    // hidden.
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
}

fun showSnackbar(@StringRes messageRes: Int, view: View) {
    Snackbar.make(view, messageRes, Snackbar.LENGTH_SHORT).show()
}

fun showSnackbar(view: View, message: String) {
    Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
}

/** The snackbar sits above anchorView when one is given. */
fun showSnackbar(view: View, anchorView: View?, message: String) {
    Snackbar.make(view, message, Snackbar.LENGTH_SHORT).setAnchorView(anchorView).show()
}

/** Colors the item's icon, or its title when it has no icon. */
fun tintMenuItem(color: Int, item: MenuItem) {
    val icon: Drawable? = item.icon
    if (icon != null) {
        // Mutating the wrapped drawable keeps the tint from spreading to other drawables that
        // share its state.
        val wrapped = DrawableCompat.wrap(icon).mutate()
        DrawableCompat.setTint(wrapped, color)
        item.icon = wrapped
    } else {
        // A null title becomes an empty string, so the span then covers zero characters.
        val title = SpannableString(item.title ?: "")
        title.setSpan(ForegroundColorSpan(color), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        item.title = title
    }
}
