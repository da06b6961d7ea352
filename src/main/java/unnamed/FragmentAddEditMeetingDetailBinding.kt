/*
 * Binds the add or edit meeting form, finding its views from a ConstraintLayout root and tying
 * them to an EditMeetingViewModel by hand. Setting either `viewModel` or the lifecycle owner calls
 * `bind`, which does nothing until both are set, so they can be given in either order. Once both
 * are set, `bind` sends the location text and the e-mail switch back into the view model's flows.
 * It also starts, under the owner's lifecycleScope, one collector per flow that writes dates,
 * times, the time zone, the location, the switch and the end-date error into the views.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zalnovik.learning.R
import kotlinx.coroutines.launch

/**
 * Binding of fragment_add_edit_meeting_detail.xml (AddEditMeetingDetailFragment). Like the data
 * binding the form had, it shows the [viewModel]'s dates, times, time zone and location while the
 * [lifecycleOwner] is started, and writes the location and the e-mail switch back.
 */
class FragmentAddEditMeetingDetailBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    val guidelineLeft: Guideline = rootView.findViewById(R.id.guidelineLeft)
    val guidelineRight: Guideline = rootView.findViewById(R.id.guidelineRight)
    val imageView5: ImageView = rootView.findViewById(R.id.imageView5)
    val restoreCheckinMessage: TextView = rootView.findViewById(R.id.restoreCheckinMessage)
    val subtitleStartDate: TextView = rootView.findViewById(R.id.subtitleStartDate)
    val labelStartDate: TextView = rootView.findViewById(R.id.labelStartDate)
    val startDateValue: TextView = rootView.findViewById(R.id.startDateValue)
    val labelStartTime: TextView = rootView.findViewById(R.id.labelStartTime)
    val startTimeValue: TextView = rootView.findViewById(R.id.startTimeValue)
    val labelEndDate: TextView = rootView.findViewById(R.id.labelEndDate)
    val endDateValue: TextView = rootView.findViewById(R.id.endDateValue)
    val labelEndTime: TextView = rootView.findViewById(R.id.labelEndTime)
    val endTimeValue: TextView = rootView.findViewById(R.id.endTimeValue)
    val labelTimeZone: TextView = rootView.findViewById(R.id.labelTimeZone)
    val timeZoneValue: TextView = rootView.findViewById(R.id.timeZoneValue)
    val txtMeetingLocation: TextView = rootView.findViewById(R.id.txtMeetingLocation)
    val meetingLocationInputLayout: TextInputLayout = rootView.findViewById(R.id.meetingLocationInputLayout)
    val meetingLocationInput: TextInputEditText = rootView.findViewById(R.id.meetingLocationInput)
    val switchSendEmail: SwitchCompat = rootView.findViewById(R.id.switchSendEmail)
    val buttonCancel: MaterialButton = rootView.findViewById(R.id.buttonCancel)
    val labelCreate: MaterialButton = rootView.findViewById(R.id.labelCreate)

    override fun getRoot(): ConstraintLayout = rootView

    /**
     * Null until setLifecycleOwner is called; bind returns early while it is.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * The setter runs bind on each assignment, so assigning a view model after the owner is set
     * starts the wiring at once.
     */
    var viewModel: EditMeetingViewModel? = null
        set(value) {
            field = value
            bind()
        }

    fun setLifecycleOwner(owner: LifecycleOwner?) {
        lifecycleOwner = owner
        bind()
    }

    /**
     * Each call made while both are set adds another text watcher and launches another group of
     * collectors; the ones started earlier keep running in the owner's scope.
     */
    private fun bind() {
        val owner = lifecycleOwner ?: return
        val vm = viewModel ?: return
        // doAfterTextChanged adds a watcher rather than replacing one; a null Editable is written
        // as an empty string.
        meetingLocationInput.doAfterTextChanged { vm.location.value = it?.toString() ?: "" }
        // setOnCheckedChangeListener replaces any earlier listener, so only the newest view model
        // receives switch changes.
        switchSendEmail.setOnCheckedChangeListener { _, checked -> vm.sendEmailInvitations.value = checked }
        owner.lifecycleScope.launch {
            // repeatOnLifecycle cancels every child collector when the owner drops below STARTED
            // and launches them afresh each time it is started again.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { vm.startDate.collect { startDateValue.text = it } }
                launch { vm.startTime.collect { startTimeValue.text = it } }
                launch { vm.endDate.collect { endDateValue.text = it } }
                launch { vm.endTime.collect { endTimeValue.text = it } }
                launch { vm.timezoneName.collect { timeZoneValue.text = it } }
                launch {
                    // Writing only when the text differs keeps the value the user just typed,
                    // echoed back through the watcher above, from resetting the field and its
                    // cursor.
                    vm.location.collect { if (meetingLocationInput.text?.toString() != it) meetingLocationInput.setText(it) }
                }
                // Setting isChecked fires the checked listener above, which writes the same value
                // back to the view model.
                launch { vm.sendEmailInvitations.collect { switchSendEmail.isChecked = it } }
                launch {
                    // A null errorInvalidEnd still sets an empty error on the end date, while a
                    // false flag clears the error with null.
                    vm.endBeforeStart.collect { endDateValue.error = if (it) vm.errorInvalidEnd ?: "" else null }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAddEditMeetingDetailBinding {
            val root = inflater.inflate(R.layout.fragment_add_edit_meeting_detail, parent, false)
            // With a null parent and attachToParent true the root is returned unattached, as the
            // safe call skips addView.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FragmentAddEditMeetingDetailBinding = FragmentAddEditMeetingDetailBinding(view as ConstraintLayout)
    }
}
