/*
 * Shows a titled, HTML-formatted text in a bottom sheet, taken from the navigation arguments. The
 * binding lives from onCreateView to onDestroyView, and the close button is tinted with the first
 * colour of the signed-in user's theme when there is a user.
 */
package com.zalnovik.learning.ui

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.getThemeColors
import unnamed.BottomSheetClickListener
import unnamed.FragmentGenericBottomSheetBinding
import unnamed.GenericBottomSheetFragmentArgs

/**
 * A "read more" sheet (graphGenericBottomSheetView): the full text of textViewData under its title,
 * with a close button in the user's theme colour.
 */
class GenericBottomSheetFragment : BottomSheetDialogFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val args by navArgs<GenericBottomSheetFragmentArgs>()

    /**
     * Non-null only while the view exists; it is cleared in onDestroyView so the sheet does not
     * hold a destroyed view.
     */
    private var binding: FragmentGenericBottomSheetBinding? = null

    /**
     * Injection runs before super.onAttach so injected fields are set before later lifecycle steps
     * use them.
     */
    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGenericBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Local copy so the rest of the method reads a non-null binding.
        val binding = binding!!
        binding.textTitle.text = args.title
        // The text may carry simple HTML (notes, topic lists); it is shown formatted.
        binding.textContent.text = HtmlCompat.fromHtml(args.textViewData, HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding.buttonClose.setOnClickListener(BottomSheetClickListener(this, 0))
        // Without an app component or a user, the button keeps its layout tint.
        LearningApp.component?.user?.let { user ->
            val themeColors = getThemeColors(user.theme.target, requireContext())
            binding.buttonClose.imageTintList = ColorStateList.valueOf(themeColors.first)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
