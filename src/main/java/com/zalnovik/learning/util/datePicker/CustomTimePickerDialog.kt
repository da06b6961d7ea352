package com.zalnovik.learning.util.datePicker

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.CustomTimePickerDialogArgs

/**
 * The shared clock (graphTimePicker): opens on the time of the TimePickerBean, 12- or 24-hour as
 * the bean says, buttons tinted with its theme colour. The picked time goes back to the caller
 * under "genericTimeRequest" as "selectedTime", written in the bean's userTimeFormat, with the
 * caller's additionalInfo as "GENERIC_TIME_REQUEST_EXTRA_INFO".
 */
class CustomTimePickerDialog : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    private val args: CustomTimePickerDialogArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bean = args.timeBean
        val dialog = TimePickerDialog(requireContext(), this, bean.hours, bean.minutes, bean.is24Hours)
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(bean.themeColor)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(bean.themeColor)
        }
        return dialog
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
        }
        val format = SimpleDateFormat(args.timeBean.userTimeFormat, Locale.getDefault())
        setFragmentResult(
            "genericTimeRequest",
            Bundle().apply {
                putString("selectedTime", format.format(calendar.time))
                putInt("GENERIC_TIME_REQUEST_EXTRA_INFO", args.additionalInfo)
            }
        )
    }
}
