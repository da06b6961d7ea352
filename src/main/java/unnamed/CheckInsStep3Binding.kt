/*
 * Holds the views of the third step of check-in creation, found by id when the binding is built,
 * and links some of them to a CreateCheckInViewModel. setLifecycleOwner must be called before
 * setVm, or setVm binds nothing. The date and time texts follow their LiveData one way. The check
 * box and three text fields sync both ways, and writes into the views skip values they already
 * show, which ends each round trip. The LiveData observers stop with the owner's lifecycle.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel

/**
 * Binding of fragment_create_check_ins_step3.xml (CreateCheckInsStep3Fragment): its views by id, and the layout's
 * bindings to the wizard's view model ([setVm]): the first meeting's dates and times, the location, the e-mail
 * invite flag, the number of meetings and the end date of the recurrence.
 */
class CheckInsStep3Binding private constructor(private val rootView: View) : ViewBinding {
    val title: TextView = rootView.findViewById(R.id.title)
    val asNeededButton: MaterialButton = rootView.findViewById(R.id.asNeededButton)
    val weeklyButton: MaterialButton = rootView.findViewById(R.id.weeklyButton)
    val monthlyButton: MaterialButton = rootView.findViewById(R.id.monthlyButton)
    val lockedText: TextView = rootView.findViewById(R.id.lockedText)
    val recurrenceText: TextView = rootView.findViewById(R.id.recurrenceText)
    val startDateText: TextView = rootView.findViewById(R.id.startDateText)
    val startDate: TextView = rootView.findViewById(R.id.startDate)
    val startTimeText: TextView = rootView.findViewById(R.id.startTimeText)
    val startTime: TextView = rootView.findViewById(R.id.startTime)
    val endDateText: TextView = rootView.findViewById(R.id.endDateText)
    val endDate: TextView = rootView.findViewById(R.id.endDate)
    val endTimeText: TextView = rootView.findViewById(R.id.endTimeText)
    val endTime: TextView = rootView.findViewById(R.id.endTime)
    val timezoneText: TextView = rootView.findViewById(R.id.timezoneText)
    val timeZoneRow: LinearLayout = rootView.findViewById(R.id.timeZoneRow)
    val timezoneValue: TextView = rootView.findViewById(R.id.timezoneValue)
    val locationText: TextView = rootView.findViewById(R.id.locationText)
    val locationRow: LinearLayout = rootView.findViewById(R.id.locationRow)
    val location: EditText = rootView.findViewById(R.id.location)
    val sendInvitesCheck: CheckBox = rootView.findViewById(R.id.sendInvitesCheck)
    val constraintLayoutWeekly: LinearLayout = rootView.findViewById(R.id.constraintLayoutWeekly)
    val forEveryText: TextView = rootView.findViewById(R.id.forEveryText)
    val intervalWeeksRow: LinearLayout = rootView.findViewById(R.id.intervalWeeksRow)
    val intervalWeeksValue: TextView = rootView.findViewById(R.id.intervalWeeksValue)
    val intervalWeekHintText: TextView = rootView.findViewById(R.id.intervalWeekHintText)
    val intervalWeeksLockedText: TextView = rootView.findViewById(R.id.intervalWeeksLockedText)
    val weeklyDaysText: TextView = rootView.findViewById(R.id.weeklyDaysText)
    val daysSelect: TextView = rootView.findViewById(R.id.daysSelect)
    val endrepeatSubheaderText: TextView = rootView.findViewById(R.id.endrepeatSubheaderText)
    val endWeeks: EditText = rootView.findViewById(R.id.endWeeks)
    val endPlanOnDate: TextView = rootView.findViewById(R.id.endPlanOnDate)
    val constraintLayoutMonthly: LinearLayout = rootView.findViewById(R.id.constraintLayoutMonthly)
    val forEveryMonthText: TextView = rootView.findViewById(R.id.forEveryMonthText)
    val intervalMonthRow: LinearLayout = rootView.findViewById(R.id.intervalMonthRow)
    val intervalMonthValue: TextView = rootView.findViewById(R.id.intervalMonthValue)
    val intervalMonthHintText: TextView = rootView.findViewById(R.id.intervalMonthHintText)
    val intervalMonthLockedText: TextView = rootView.findViewById(R.id.intervalMonthLockedText)
    val monthlyAbsolute: RadioButton = rootView.findViewById(R.id.monthlyAbsolute)
    val monthlyRelative: RadioButton = rootView.findViewById(R.id.monthlyRelative)
    val monthDaysSelect: TextView = rootView.findViewById(R.id.monthDaysSelect)
    val labelText27: TextView = rootView.findViewById(R.id.labelText27)
    val labelText28: TextView = rootView.findViewById(R.id.labelText28)
    val monthEndrepeatSubheaderText: TextView = rootView.findViewById(R.id.monthEndrepeatSubheaderText)
    val monthEndMonths: EditText = rootView.findViewById(R.id.monthEndMonths)
    val monthEndPlanOnDate: TextView = rootView.findViewById(R.id.monthEndPlanOnDate)
    val endRepeatLayout: LinearLayout = rootView.findViewById(R.id.endRepeatLayout)
    val endby1: RadioButton = rootView.findViewById(R.id.endby1)
    val endby2: RadioButton = rootView.findViewById(R.id.endby2)
    val endby3: RadioButton = rootView.findViewById(R.id.endby3)
    val previousButton: MaterialButton = rootView.findViewById(R.id.previousButton)
    val nextButton: MaterialButton = rootView.findViewById(R.id.nextButton)

    private var lifecycleOwner: LifecycleOwner? = null

    override fun getRoot(): View = rootView

    fun setLifecycleOwner(owner: LifecycleOwner?) {
        lifecycleOwner = owner
    }

    /** Binds the views to [vm] while the lifecycle owner set before lives. */
    fun setVm(vm: CreateCheckInViewModel) {
        // Without an owner there is nothing to scope the observers to, so the call returns and no
        // view is bound.
        val owner = lifecycleOwner ?: return
        vm.startDate.observe(owner) { startDate.text = it }
        vm.endDate.observe(owner) { endDate.text = it }
        vm.startTime.observe(owner) { startTime.text = it }
        vm.endTime.observe(owner) { endTime.text = it }
        // The weekly and the monthly sections both show the same recurrence end date.
        vm.rangeEndDate.observe(owner) { endPlanOnDate.text = it; monthEndPlanOnDate.text = it }
        // Only a changed value is written to the box, and each tick goes back into vm.isAllDay.
        vm.isAllDay.observe(owner) { if (sendInvitesCheck.isChecked != it) sendInvitesCheck.isChecked = it }
        // A tick written here reaches the observer above, which finds the box already in that
        // state and leaves it.
        sendInvitesCheck.setOnCheckedChangeListener { _, checked -> vm.isAllDay.value = checked }
        twoWay(location, vm.selectedRecurrence, owner)
        // endWeeks and monthEndMonths share vm.customRecurrence, so text typed in one shows up in
        // the other through its observer.
        twoWay(endWeeks, vm.customRecurrence, owner)
        twoWay(monthEndMonths, vm.customRecurrence, owner)
    }

    /**
     * Joins an EditText and a LiveData both ways. The LiveData is observed as Any?, so any value
     * shows through toString(), and null shows as empty text.
     */
    private fun twoWay(field: EditText, data: MutableLiveData<in String>, owner: LifecycleOwner) {
        @Suppress("UNCHECKED_CAST")
        (data as MutableLiveData<Any?>).observe(owner) { value ->
            val text = value?.toString().orEmpty()
            // Skipping equal text keeps setText from firing doAfterTextChanged again and from
            // moving the cursor while the user types.
            if (field.text.toString() != text) field.setText(text)
        }
        // Typing "12" stores the String "12". The observer then finds the field already showing
        // "12" and stops, so the two directions do not call each other again.
        field.doAfterTextChanged { text -> if (data.value?.toString().orEmpty() != text.toString()) data.value = text.toString() }
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CheckInsStep3Binding {
            // The layout is inflated with attach set to false so parent supplies the layout
            // params, then added only when attachToParent is true. A null parent skips the add.
            val root = inflater.inflate(R.layout.fragment_create_check_ins_step3, parent, false)
            if (attachToParent) parent?.addView(root)
            return CheckInsStep3Binding(root)
        }
    }
}
