package com.zalnovik.learning.util.datePicker

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.models.datePicker.DatePickerBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.CustomDatePickerDialogArgs
import unnamed.DatePickerThemeListener

/**
 * The shared calendar (graphCalender): opens on the day of the [DatePickerBean], tinted with its
 * theme colour. The picked day goes back to the caller under "genericDateRequest" as
 * "selectedDate", written in the bean's userDateFormat and time zone (and as the Date "dateObject", which the
 * due-date sheet's DateSelectionResultListener reads), with the caller's additionalInfo as "GENERIC_DATE_REQUEST_EXTRA_INFO".
 */
class CustomDatePickerDialog : DialogFragment(), DatePickerDialog.OnDateSetListener {

    private val args: CustomDatePickerDialogArgs by navArgs()

    val datePickerBeanLazy: Lazy<Any?> = lazy { args.dateBean }

    var pickerDialog: DatePickerDialog? = null

    /**
     * The fragment that holds the picker dialog: this one.
     */
    val pickerHolder: Fragment
        get() = this

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bean = datePickerBeanLazy.value as DatePickerBean
        val dialog = DatePickerDialog(requireContext(), this, bean.year, bean.month, bean.day)
        // Future days cannot be picked when the caller restricts them.
        if (args.restrictFutureDate) {
            dialog.datePicker.maxDate = System.currentTimeMillis()
        }
        dialog.setOnShowListener(DatePickerThemeListener(this))
        pickerDialog = dialog
        return dialog
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val bean = datePickerBeanLazy.value as DatePickerBean
        val calendar = Calendar.getInstance(bean.timeZone).apply {
            clear()
            set(year, month, dayOfMonth)
        }
        val format = SimpleDateFormat(bean.userDateFormat, Locale.getDefault()).apply { timeZone = bean.timeZone }
        setFragmentResult(
            "genericDateRequest",
            Bundle().apply {
                putString("selectedDate", format.format(calendar.time))
                putSerializable("dateObject", calendar.time)
                putInt("GENERIC_DATE_REQUEST_EXTRA_INFO", args.additionalInfo)
            }
        )
    }
}
