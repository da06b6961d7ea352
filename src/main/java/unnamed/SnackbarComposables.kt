/*
 * Holds a shared composable that draws the snackbar's close icon, labelled with the Material 3
 * dismiss string for accessibility services.
 */
package unnamed

import androidx.compose.material3.R
import androidx.compose.runtime.Composable
import androidx.compose.material3.Icon

public object SnackbarComposables {
    public val snackbarDismissContent: @Composable () -> Unit = {
        Icon(
            imageVector = CloseIcons.getCloseIcon(),
            contentDescription = DatePickerStringResources.getString(R.string.m3c_snackbar_dismiss),
        )
    }
}
