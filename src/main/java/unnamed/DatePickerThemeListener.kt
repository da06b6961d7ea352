/*
 * Applies a theme color from a date picker bean once the dialog is shown. The first child of the
 * picker's first child gets it as background, and the positive and negative buttons get it as text
 * color.
 */
package unnamed

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.ViewGroup
import com.zalnovik.learning.models.datePicker.DatePickerBean
import com.zalnovik.learning.util.datePicker.CustomDatePickerDialog

class DatePickerThemeListener(private val datePickerDialog: CustomDatePickerDialog) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {

        // Throws if pickerDialog is still null when the show callback fires.
        val dpd = datePickerDialog.pickerDialog!!

        // Reading the lazy value may run its initializer, and the cast throws if the value is not
        // a DatePickerBean.
        val datePickerBean = datePickerDialog.datePickerBeanLazy.value as DatePickerBean

        val themeColor = datePickerBean.themeColor

        val datePickerParentView = dpd.datePicker

        try {
            // Walks the picker's internal view tree by child index, and any failure, such as a bad
            // cast or missing child, is swallowed.
            val yearViewParent= datePickerParentView.getChildAt(0) as ViewGroup
            val yearView= yearViewParent.getChildAt(0)
            yearView.setBackgroundColor(themeColor)
        } catch (e: Exception) {
        }
        // Kept in its own try block so a header failure does not stop the buttons from being
        // tinted.
        try {
            dpd.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(themeColor)
            dpd.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(themeColor)
        } catch (e: Exception) {
        }
    }
}
