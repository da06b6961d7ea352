/*
 * Shows goal tasks and targets as cards in a RecyclerView list and reports taps to the host
 * through two lambdas. Each bind fills in labels from the preference localizations, falling back
 * to string resources, and then branches on editable. Editable rows act as checkboxes: their
 * choices are kept in checkedItems and passed to callbackSelection. Other rows call callback on
 * tap and get a red border when their dates fall outside periodStart to periodEnd. Both period
 * fields are mutable and are read at bind time, so new values show only on rows bound afterwards.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import java.text.SimpleDateFormat
import java.util.Locale

class GoalTaskTargetAdapter(

    val callback: (GoalTaskTargetResponse.Data) -> Unit,

    val callbackSelection: (GoalTaskTargetResponse.Data, Boolean) -> Unit,

    val preference: GoalPreferenceResponse.Data?,

    val tintColor: Int,

    var periodStart: String?,

    var periodEnd: String?,

    val editable: Boolean

) : ListAdapter<GoalTaskTargetResponse.Data, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<GoalTaskTargetResponse.Data>() {

    override fun areContentsTheSame(oldItem: GoalTaskTargetResponse.Data, newItem: GoalTaskTargetResponse.Data): Boolean {

        return oldItem == newItem

    }



    /**
     * Rows are matched by their type field alone, so any two rows with the same type count as the
     * same item, and DiffUtil then compares them in full with areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: GoalTaskTargetResponse.Data, newItem: GoalTaskTargetResponse.Data): Boolean {

        return oldItem.type == newItem.type

    }

}) {



    // The rows the user checked; each row is bound with its own state.
    val checkedItems = mutableSetOf<GoalTaskTargetResponse.Data>()



    // Read once on first use; when the preference or its numeric settings are absent, weights are
    // shown with zero decimals.
    private val decimalPlaces: Int by lazy {

        preference?.numeric?.decimalPlaces ?: 0

    }



    class TaskTargetViewHolder(val binding: SelectableCardViewHolder) : RecyclerView.ViewHolder(binding.d)



    companion object {

        /**
         * For label "Weight" and value "40%" the text is "Weight: 40%". Gray covers indexes 0 to
         * 7, which is "Weight:". Black covers 7 to 11, which is " 40%" with its leading space.
         */
        fun createLabelSpan(context: Context, label: String, value: String): SpannableString {

            val labelValue = "$label: $value"

            val grayColor: Int = context.getColor(R.color.gray_text)

            val blackColor: Int = context.getColor(android.R.color.black)



            return SpannableString(labelValue).apply {

                setSpan(

                    ForegroundColorSpan(grayColor),

                    0,

                    label.length + 1,

                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

                )

                setSpan(

                    ForegroundColorSpan(blackColor),

                    label.length + 1,

                    labelValue.length,

                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

                )

            }

        }

    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only ever creates TaskTargetViewHolder.
        val target = holder as TaskTargetViewHolder

        val item = getItem(position)



        item?.let { data ->

            val binding = target.binding

            binding.titleView.text = data.description

            // Only the exact string "task" gets the task label and icon; every other type is shown
            // as a target.
            if (data.type == "task") {

                binding.actionView.text = preference?.localizations?.tasks?.localization ?: binding.d.context.getString(R.string.res_task)

                binding.imageView.setImageResource(R.drawable.ic_task_icon)

            } else {

                binding.imageView.setImageResource(R.drawable.ic_target_icon)

                binding.actionView.text =

                    preference?.localizations?.targets?.localization ?: binding.d.context.getString(R.string.res_target)

            }



            // When the dueDate localization is absent, this block does not touch textViewDueDate.
            // A missing due date on the item is shown as an empty value after the label.
            preference?.localizations?.dueDate?.let { dueDate ->

                if (dueDate.included) {

                    binding.textViewDueDate.text =

                        createLabelSpan(binding.d.context, (dueDate.localization ?: binding.d.context.getString(R.string.details_dueDate)), data.dueDate ?: "")

                } else {

                    binding.textViewDueDate.gone()

                }

            }



            if (preference?.targetPreferences?.allowIndividualWeight == true) {

                // With decimalPlaces 2 and weight 12.5, the pattern "%.2f" gives "12.50%". A null
                // weight prints as zero. String.format here uses the default locale, so the
                // decimal separator follows it.
                binding.textViewWeight.text = createLabelSpan(

                    binding.d.context,

                    preference.localizations.weight?.localization ?: binding.d.context.getString(R.string.res_weight),

                    "${String.format(

                        "%.${decimalPlaces}f",

                        data.weight ?: 0.0

                    )}%"

                )

            } else {

                binding.textViewWeight.gone()

            }



            if (editable) {

                binding.checkBox.visible()

                val colorStateList = ColorStateList.valueOf(tintColor)

                binding.checkBox.buttonTintList = colorStateList

                // This listener is attached before isChecked is set at the end of binding, so
                // binding a row whose box differs from its own state calls callbackSelection.
                binding.checkBox.setOnCheckedChangeListener { _, isChecked ->

                    if (isChecked) checkedItems.add(data) else checkedItems.remove(data)

                    callbackSelection(data, isChecked)

                }



                // Tapping anywhere on the card clicks the checkbox, which toggles it and so runs
                // the listener above.
                binding.d.setOnClickListener {

                    binding.checkBox.performClick()

                }

                // In editable mode, weight and due date are hidden even if the preference steps
                // above filled them in.
                binding.textViewWeight.gone()

                binding.textViewDueDate.gone()

            } else {

                binding.checkBox.gone()



                binding.d.setOnClickListener {

                    callback(data)

                }

                val dueDate = data.dueDate

                val startDate = data.startDate

                try {

                    // Any exception thrown while building the format or parsing a date skips the
                    // checks and falls into the catch, which paints the red border.
                    val dateFormat = SimpleDateFormat(preference?.dateFormat ?: "", Locale.getDefault())

                    var isDatePassed: Boolean

                    // When start dates are enabled, the checks run in order and stop at the first
                    // one that flags the row. A row is flagged if its due date is after the period
                    // end or before the period start, if its start date is before the period start
                    // or after the period end, or if its start date is not earlier than its due
                    // date.
                    if (preference?.localizations?.startDate != null && preference.localizations.startDate?.included == true) {

                        val endDate = dateFormat.parse(periodEnd)

                        val startPeriodDate = dateFormat.parse(periodStart)

                        val dueDateDate = dateFormat.parse(dueDate)

                        val startDateDate = dateFormat.parse(startDate)

                        // For example, with a period from day 1 to day 30, a start on day 5 and a
                        // due date on day 3 pass the first four checks but fail the last one, so
                        // the row is flagged.
                        isDatePassed = dueDateDate > endDate

                        if (!isDatePassed) {

                            isDatePassed = dueDateDate < startPeriodDate

                        }

                        if (!isDatePassed) {

                            isDatePassed = startDateDate < startPeriodDate

                        }

                        if (!isDatePassed) {

                            isDatePassed = startDateDate > endDate

                        }

                        if (!isDatePassed) {

                            isDatePassed = startDateDate >= dueDateDate

                        }

                    } else {

                        // Without start dates, only a due date later than the period end flags the
                        // row.
                        val endDate = dateFormat.parse(periodEnd)

                        val dueDateDate = dateFormat.parse(dueDate)

                        isDatePassed = dueDateDate > endDate



                    }

                    // Dates must lie within the period, with the start date before the due date

                    if (!isDatePassed) {

                            // 0 is a fully transparent ARGB color, which removes the border.
                            binding.cardView.strokeColor = 0

                        } else {

                            // Red border for dates outside the period



                            val context = binding.d.context

                            if (context != null) {                        binding.cardView.strokeColor = context.getColor(R.color.red)

                            }

                        }

                } catch (e: Exception) {

                    // If parsing fails, mark the item as invalid

                    val context = binding.d.context

                    if (context != null) {                    binding.cardView.strokeColor = context.getColor(R.color.red)

                    }

                }

            }



            // The checkbox state comes from checkedItems, so a recycled view shows this row's own
            // choice. Membership uses the item's equals.
            binding.checkBox.isChecked = data in checkedItems

        }

    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        return TaskTargetViewHolder(

            SelectableCardViewHolder.inflate(

                inflater,

                parent,

                false

            )

        )

    }

}
