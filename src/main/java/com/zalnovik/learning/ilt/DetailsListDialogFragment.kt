/*
 * Shows a titled dialog holding a list of label-and-value rows, with a close button that dismisses
 * it. The rows come from the LearningFilterViewModel scoped to the session details graph, so the
 * dialog shows whatever the caller put there. It reads them only when "requestType" is
 * SHOW_PART_DETAILS_LIST and a factory was injected. The window is widened to full screen width
 * once the dialog starts.
 */
package com.zalnovik.learning.ilt

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import unnamed.BindingListAdapter
import unnamed.DetailsItemBinder
import unnamed.DetailsListDialogFragmentArgs
import unnamed.LearningFilterViewModel

/**
 * A session part's details as a dialog: PartDetailsClickHandler publishes the part's rows in the session graph's
 * LearningFilterViewModel and opens it with "requestType" SHOW_PART_DETAILS_LIST and its title. Written from its
 * callers (the args, ClickActionRouter's close, LazyValueSupplier's viewModelFactory, DetailsItemBinder's rows).
 */
class DetailsListDialogFragment : DialogFragment() {

    private val args by navArgs<DetailsListDialogFragmentArgs>()

    /**
     * Stays null when LearningApp.component is null; the rows are then never observed and the list
     * stays empty.
     */
    var viewModelFactory: ViewModelProvider.Factory? = null

    override fun onAttach(context: Context) {
        // Taken before super.onAttach, so the factory is in place by the time onViewCreated runs.
        LearningApp.component?.let { viewModelFactory = it.viewModelFactory.get() }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_details_list_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.dialogTitle).text = args.title
        view.findViewById<View>(R.id.closeButton).setOnClickListener { handleClick() }
        val adapter = BindingListAdapter(R.layout.item_details_view_with_label_value, DetailsItemBinder(this))
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        val factory = viewModelFactory
        // With any other requestType, or no factory, only the title and the close button are
        // shown.
        if (args.requestType == "SHOW_PART_DETAILS_LIST" && factory != null) {
            // Scoping to the graph's back stack entry gives the same view model instance the
            // caller filled. getBackStackEntry throws IllegalArgumentException if
            // graphSessionDetails is not on the back stack.
            val entry = findNavController().getBackStackEntry(R.id.graphSessionDetails)
            ViewModelProvider(entry, factory)[LearningFilterViewModel::class.java]
                .pairsLiveData.observe(viewLifecycleOwner) { adapter.submitList(it) }
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog's window exists by then. The width fills the screen
        // and the height wraps the list.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** The close button (ClickActionRouter's kind 1 in another version). */
    fun handleClick() {
        dismiss()
    }
}
