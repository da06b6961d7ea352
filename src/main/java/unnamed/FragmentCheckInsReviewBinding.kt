/*
 * Holds the check-in review layout's views, resolved by id at construction, including two nested
 * user cards. It keeps the conversation name and description fields in step with the view model's
 * title and subtitle. lifecycleOwner must be set before viewModel, because the viewModel setter
 * wires the two-way links only when an owner is present and the new model is non-null. Otherwise
 * the setter only stores the model.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.zalnovik.learning.R

/**
 * Binding of fragment_check_ins_review.xml (CheckInsReviewFragment): its views by id, and the layout's two-way
 * bindings of the check-in's name and description to the review's view model ([viewModel]).
 */
class FragmentCheckInsReviewBinding private constructor(private val rootView: View) : ViewBinding {
    val guidelineLeft: Guideline = rootView.findViewById(R.id.guidelineLeft)
    val guidelineRight: Guideline = rootView.findViewById(R.id.guidelineRight)
    val textViewSummaryHeader: TextView = rootView.findViewById(R.id.textViewSummaryHeader)
    val textViewParticipantInfo: TextView = rootView.findViewById(R.id.textViewParticipantInfo)
    val imageViewEditPersonalInfo: ImageView = rootView.findViewById(R.id.imageViewEditPersonalInfo)
    /**
     * Both user cards use the same included layout, so each ReviewUserBinding resolves its ids
     * inside its own include root, which keeps the identical child ids apart.
     */
    val layoutCurrentUser: ReviewUserBinding = ReviewUserBinding(rootView.findViewById(R.id.layoutCurrentUser))
    val layoutParticipant: ReviewUserBinding = ReviewUserBinding(rootView.findViewById(R.id.layoutParticipant))
    val textViewGeneralInformation: TextView = rootView.findViewById(R.id.textViewGeneralInformation)
    val imageViewEditGeneralInfo: ImageView = rootView.findViewById(R.id.imageViewEditGeneralInfo)
    val textViewConversationName: TextView = rootView.findViewById(R.id.textViewConversationName)
    val imageViewLockedIcon: ImageView = rootView.findViewById(R.id.imageViewLockedIcon)
    val editTextConversationName: EditText = rootView.findViewById(R.id.editTextConversationName)
    val textViewDescription: TextView = rootView.findViewById(R.id.textViewDescription)
    val editTextDescription: EditText = rootView.findViewById(R.id.editTextDescription)
    val textViewCheckInTopic: TextView = rootView.findViewById(R.id.textViewCheckInTopic)
    val recyclerViewTopic: RecyclerView = rootView.findViewById(R.id.recyclerViewTopic)
    val textViewMeetingSchedule: TextView = rootView.findViewById(R.id.textViewMeetingSchedule)
    val textViewFirstMeeting: TextView = rootView.findViewById(R.id.textViewFirstMeeting)
    val textViewFirstMeetingValue: TextView = rootView.findViewById(R.id.textViewFirstMeetingValue)
    val textViewMeetingFrequency: TextView = rootView.findViewById(R.id.textViewMeetingFrequency)
    val textViewMeetingFrequencyValue: TextView = rootView.findViewById(R.id.textViewMeetingFrequencyValue)
    val textViewMeetingOnTheValue: TextView = rootView.findViewById(R.id.textViewMeetingOnTheValue)
    val separatedView1: View = rootView.findViewById(R.id.separatedView1)
    val textViewMeetingRepeatValue: TextView = rootView.findViewById(R.id.textViewMeetingRepeatValue)
    val separatedView2: View = rootView.findViewById(R.id.separatedView2)
    val textViewRangeEnd: TextView = rootView.findViewById(R.id.textViewRangeEnd)
    val textViewRangeEndValue: TextView = rootView.findViewById(R.id.textViewRangeEndValue)
    val textViewCheckInLocation: TextView = rootView.findViewById(R.id.textViewCheckInLocation)
    val textViewCheckInLocationValue: TextView = rootView.findViewById(R.id.textViewCheckInLocationValue)
    val textViewEmailInvite: TextView = rootView.findViewById(R.id.textViewEmailInvite)
    val textViewEmailInviteValue: TextView = rootView.findViewById(R.id.textViewEmailInviteValue)
    val textViewTopicsTitle: TextView = rootView.findViewById(R.id.textViewTopicsTitle)
    val textViewTopicsMessage: TextView = rootView.findViewById(R.id.textViewTopicsMessage)
    val recyclerViewAddTopic: RecyclerView = rootView.findViewById(R.id.recyclerViewAddTopic)
    val buttonAddTopic: MaterialButton = rootView.findViewById(R.id.buttonAddTopic)
    val viewFocusAnchor: View = rootView.findViewById(R.id.viewFocusAnchor)
    val layoutButtons: LinearLayout = rootView.findViewById(R.id.layoutButtons)
    val buttonPrevious: MaterialButton = rootView.findViewById(R.id.buttonPrevious)
    val buttonSubmit: MaterialButton = rootView.findViewById(R.id.buttonSubmit)
    val progressBarContainer: FrameLayout = rootView.findViewById(R.id.progressBarContainer)

    /**
     * Read only by the viewModel setter, at the moment viewModel is assigned.
     */
    var lifecycleOwner: LifecycleOwner? = null

    var viewModel: CheckInsReviewViewModel? = null
        set(value) {
            field = value
            // Without an owner the model is stored but nothing is observed, and setting the owner
            // later does not wire it; viewModel has to be assigned again after the owner is set.
            val owner = lifecycleOwner ?: return
            // A null model is stored in the field, but any links made earlier stay in place.
            value ?: return
            twoWay(editTextConversationName, value.title, owner)
            twoWay(editTextDescription, value.subtitle, owner)
        }

    override fun getRoot(): View = rootView

    /**
     * Links one EditText and one LiveData in both directions; each side writes only when the other
     * side differs, which stops the two updates from echoing back and forth.
     */
    private fun twoWay(field: EditText, data: MutableLiveData<String>, owner: LifecycleOwner) {
        // orEmpty makes a null value match an empty field. For example, if data changes to "Weekly
        // sync" while the field reads "Weekly", setText runs; the text watcher then finds data
        // already equal and writes nothing.
        data.observe(owner) { text -> if (field.text.toString() != text.orEmpty()) field.setText(text) }
        // Runs on the main thread after every edit, which is where LiveData.setValue must be
        // called. Typing a character updates data; the observer then sees matching text and skips
        // setText, so the cursor stays where it is.
        field.doAfterTextChanged { text -> if (data.value != text.toString()) data.value = text.toString() }
    }

    /** layout_check_in_review_user.xml: a person's avatar, name and position. */
    class ReviewUserBinding(val root: View) {
        val imageViewUserAvatar: ImageView = root.findViewById(R.id.imageViewUserAvatar)
        val textViewUserName: TextView = root.findViewById(R.id.textViewUserName)
        val textViewUserPosition: TextView = root.findViewById(R.id.textViewUserPosition)
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCheckInsReviewBinding {
            // Inflating unattached keeps root as the review layout's own root, and addView then
            // places it; a null parent with attachToParent true just leaves the view unattached.
            val root = inflater.inflate(R.layout.fragment_check_ins_review, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentCheckInsReviewBinding(root)
        }
    }
}
