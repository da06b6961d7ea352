/*
 * Shows a bottom sheet listing one action for a topic: restore when the navigation arguments mark
 * the topic as archived, and edit otherwise, labelled with the option title passed in. The list is
 * drawn by a binding list adapter that gets click handlers built around this fragment, plus the
 * connectivity live data that onAttach takes from the app component. The header label comes from
 * the arguments, the close icon dismisses the sheet, and once the list is set the sheet is opened
 * fully expanded. Guideline percentages are applied again from orientation and the tablet flags on
 * creation and on each configuration change.
 */
package com.zalnovik.learning.checkIns.settings

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.TopicsMoreOptions
import com.zalnovik.learning.models.checkIns.TopicsMoreOptionsActions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import unnamed.AbstractEmptyStateBinding
import unnamed.BindingListAdapter
import unnamed.DismissOnClickListener
import unnamed.ItemViewHolder
import unnamed.NetworkConnectivityLiveData
import unnamed.VerticalSpacingDecoration
import unnamed.OptionClickHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.TopicsMoreOptionsBottomSheetFragmentArgs
import unnamed.TopicsMoreOptionsListener
import unnamed.GuidelineUtil.applyGuidelinePercents
import androidx.databinding.DataBindingUtil

class TopicsMoreOptionsBottomSheetFragment : BottomSheetDialogFragment() {
    private val args: TopicsMoreOptionsBottomSheetFragmentArgs by navArgs()

    /**
     * Rebuilt in each onViewCreated and handed to the adapter.
     */
    private var options: ArrayList<TopicsMoreOptions>? = null
    private var binding: AbstractEmptyStateBinding? = null

    @Inject
    lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData

    private var adapter: BindingListAdapter<TopicsMoreOptions, ItemViewHolder, String>? = null

    override fun onAttach(context: Context) {
        // When the app component is null, this lateinit field stays unset, and reading it in
        // onViewCreated throws.
        LearningApp.component?.let { networkConnectivityLiveData = it.networkConnectivityLiveData.get() }
        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called here rather
        // than in onCreateView.
        setStyle(STYLE_NORMAL, R.style.filter_generic_style)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this@TopicsMoreOptionsBottomSheetFragment.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_options, container, false, null)

        return this@TopicsMoreOptionsBottomSheetFragment.binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        this@TopicsMoreOptionsBottomSheetFragment.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        // The sheet's header text is the title passed in the navigation arguments.
        binding!!.setLabel(args.title)

        binding!!.imageView.setOnClickListener(DismissOnClickListener(this@TopicsMoreOptionsBottomSheetFragment))

        // getDimension gives pixels as a float and toInt drops the fraction, so 12.75 becomes 12
        // pixels of spacing between rows.
        binding!!.recyclerView.addItemDecoration(VerticalSpacingDecoration(resources.getDimension(R.dimen.list_padding).toInt()))

        adapter = BindingListAdapter(
            R.layout.item_options_list_learning_with_icon,
            OptionClickHandler(this@TopicsMoreOptionsBottomSheetFragment),
            TopicsMoreOptionsListener(this@TopicsMoreOptionsBottomSheetFragment),
            null,
            networkConnectivityLiveData
        )
        options = arrayListOf<TopicsMoreOptions>()
        // For example, isArchive true gives a single RESTORE entry with the restore icon, and
        // false gives a single EDIT entry with the edit icon; both use optionTitle as their text.
        if (args.isArchive){
            options!!.add(TopicsMoreOptions(TopicsMoreOptionsActions.RESTORE, args.optionTitle, R.drawable.ic_restore))
        }else{
            options!!.add(TopicsMoreOptions(TopicsMoreOptionsActions.EDIT, args.optionTitle, R.drawable.ic_edit_menu))
        }

        if (options!!.isEmpty()) dismiss()
        adapter?.submitList(options)
        binding!!.recyclerView.adapter = adapter
        // If the dialog is not a BottomSheetDialog, the safe cast yields null and the sheet's
        // state is left unchanged.
        val bottomSheetDialog = dialog as? BottomSheetDialog
        bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

    }

    /**
     * Without an attached activity, both tablet flags count as false; the binding must be non-null
     * when this runs.
     */
    fun updateGuidelines(isLandscape: Boolean) {
        val istablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        applyGuidelinePercents(binding!!.guidelineLeft, binding!!.guidelineRight, isLandscape, istablet, is600tablet)

    }



}
