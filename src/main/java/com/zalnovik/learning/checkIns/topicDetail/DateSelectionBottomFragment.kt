/*
 * Lets the user pick a due date in a bottom sheet, from the DateFilterBean passed as a navigation
 * argument, and posts the pick back as a fragment result. onViewCreated splits the bean's
 * meetingDateList: the first custom-date item fills the selected-date text, and the non-custom
 * items fill the list. The adapter, the custom-date layout, the date text and the
 * "genericDateRequest" result each get a listener object built with this fragment, and
 * sendSelectedDate delivers the chosen item.
 */
package com.zalnovik.learning.checkIns.topicDetail

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.DateFilterBean
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import unnamed.CustomDateClickListener
import unnamed.CustomDateSelectionProvider
import unnamed.DateItemSelectedHandler
import unnamed.DateSelectionAdapter
import unnamed.DateSelectionBottomFragmentArgs
import unnamed.DateSelectionResultListener
import unnamed.DateTextClickListener
import unnamed.DateUtils
import unnamed.FragmentDateSelectionBottomBinding
import unnamed.GuidelineUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavArgsLazy

class DateSelectionBottomFragment : BottomSheetDialogFragment() {

    /**
     * Arguments are read on first access; a fragment created without an arguments bundle throws
     * IllegalStateException at that point, naming itself in the message.
     */
    private val args: DateSelectionBottomFragmentArgs by NavArgsLazy(DateSelectionBottomFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    val dateFilter: DateFilterBean by lazy {
        args.chooserBean
    }
    val customDateSelection by lazy(CustomDateSelectionProvider(this, 1))
    private var binding: FragmentDateSelectionBottomBinding? = null

    @Inject
    lateinit var user: User

    /**
     * With a null app component, user stays unset, and onViewCreated throws when it first reads
     * it.
     */
    override fun onAttach(context: Context) {
        LearningApp.component?.let {
            user = it.userProvider.get()
        }
        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        updateGuidelines(
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only before the dialog is built, which is why it runs in onCreate
        // rather than later.
        setStyle(STYLE_NORMAL, R.style.filter_generic_style)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding = FragmentDateSelectionBottomBinding.inflate(inflater, container, false)
        binding = dataBinding
        return dataBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateGuidelines(
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        )

        binding!!.setTitle(requireContext().resources.getString(R.string.assign_due_date))

        // For items [A, B(custom), C(custom)], B's meetingDate is shown in the user's dateFormat
        // and C is ignored; with no custom item the text is left as laid out.
        dateFilter.meetingDateList.filter { it.isCustomDate }.firstOrNull()?.let {
            binding!!.selectedDateText.text = DateUtils.formatDateWithPattern(user.dateFormat, it.meetingDate)
        }

        val dateRowClickListener = DateItemSelectedHandler(this)

        val dateSelectionAdapter = DateSelectionAdapter(
            dateRowClickListener,
            dateFilter.themeColor,
            dateFilter.themeLighterColor,
            user
        )
        binding!!.dateList.adapter = dateSelectionAdapter
        // The list gets only the non-custom items, e.g. A alone for the items above.
        dateSelectionAdapter.submitList(dateFilter.meetingDateList.filter { !it.isCustomDate })

        val resultListener = DateSelectionResultListener(this)

        // Registered on the parent fragment manager and bound to this fragment's lifecycle.
        setFragmentResultListener("genericDateRequest", resultListener)

        binding!!.customDateLayout.setOnClickListener(CustomDateClickListener(this, 0))
        binding!!.selectedDateText.setOnClickListener(DateTextClickListener(this))

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Posts a copy of the item with isSelected true under the bean's requestCode and the key
     * DATE_SELECTION_FOR_FILTER on the activity's fragment manager; with no activity attached,
     * nothing is sent.
     */
    fun sendSelectedDate(selectDate: DateFilterBean.DateItem) {
        activity?.supportFragmentManager?.let {
            it.setFragmentResult(
                dateFilter.requestCode, Bundle().apply {
                    putParcelable("DATE_SELECTION_FOR_FILTER", selectDate.copy(isSelected = true))
                }
            )
        }
    }

    /**
     * Tablet flags default to false when no activity is attached; the binding must already exist.
     */
    fun updateGuidelines(isLandscape: Boolean) {
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        GuidelineUtil.applyGuidelinePercents(
            binding!!.guidelineLeft,
            binding!!.guidelineRight,
            isLandscape,
            isTablet,
            is600Tablet
        )
    }
}
