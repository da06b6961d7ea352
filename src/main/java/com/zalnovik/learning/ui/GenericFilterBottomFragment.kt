package com.zalnovik.learning.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.goals.GenericChooserBean
import unnamed.BottomSheetAccessibilityListener
import unnamed.FilterOrActionClickListener
import unnamed.FragmentGenericFilterBottomBinding
import unnamed.GenericFilterBottomFragmentArgs
import unnamed.GenericListAdapter
import unnamed.ImageRequestFactory

/**
 * The shared one-of-a-list chooser (showFilterList): sort orders, filters, languages, periods.
 * The rows of the [GenericChooserBean] are radio rows under its header; a choice goes back to the
 * caller on the activity's fragment manager under the bean's stateKey, at once, or on Apply when
 * the bean asks for an action button.
 */
class GenericFilterBottomFragment : BottomSheetDialogFragment() {

    @JvmField
    val navArgs: Lazy<GenericFilterBottomFragmentArgs> = navArgs()

    lateinit var glide: ImageRequestFactory

    var binding: FragmentGenericFilterBottomBinding? = null

    /**
     * The row picked so far: the bean's selected row until the user taps another.
     */
    var selectedPosition: Int? = null

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGenericFilterBottomBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val chooserBean = navArgs.value.chooserBean
        if (selectedPosition == null) selectedPosition = chooserBean.selectedIndex
        dialog?.setOnShowListener(BottomSheetAccessibilityListener(this))
        val binding = binding!!
        binding.textHeader.text = chooserBean.Header
        binding.textHeader.setBackgroundColor(chooserBean.accentColor)
        showRows(chooserBean)
        binding.buttonApply.visibility = if (chooserBean.withActionButton) View.VISIBLE else View.GONE
        binding.buttonApply.setBackgroundColor(chooserBean.accentColor)
        binding.buttonApply.setOnClickListener(FilterOrActionClickListener(this, 0))
    }

    private fun showRows(chooserBean: GenericChooserBean) {
        val adapter = GenericListAdapter(
            { position -> onItemSelected(position) },
            chooserBean.accentColor,
            chooserBean.chooserColor,
            selectedPosition,
            glide
        )
        binding!!.recyclerView.adapter = adapter
        adapter.submitList(chooserBean.Items)
    }

    /**
     * Without an action button the tap is the choice; with one it only moves the selection.
     */
    fun onItemSelected(position: Int) {
        selectedPosition = position
        if (navArgs.value.chooserBean.withActionButton) {
            showRows(navArgs.value.chooserBean)
        } else {
            onApplyClicked()
        }
    }

    fun onApplyClicked() {
        val chooserBean = navArgs.value.chooserBean
        val position = selectedPosition
        if (position != null && position >= 0) {
            val chosen = chooserBean.copy(selectedIndex = position, selectedPos = position)
            requireActivity().supportFragmentManager.setFragmentResult(
                chooserBean.stateKey,
                Bundle().apply {
                    putInt("selectedIndex", position)
                    putParcelable("sortSelectedItem", chosen)
                    putParcelable("USER_SELECTION_FOR_FILTER", chosen)
                    putParcelable("periodSelectedItem", chosen)
                }
            )
        }
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
