package com.zalnovik.learning.goals

import android.os.Bundle
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.SuccessDescriptorsModel
import unnamed.SessionPartLoader
import unnamed.SuccessDescriptorUpdater
import unnamed.SuccessDescriptorsAdapter
import unnamed.setVisible

/**
 * The goal form's success-descriptor editor (destination successDescriptorFragment, from the form's success
 * descriptors: CreateUpdateGoalToSuccessDescriptorAction): each descriptor's description in a field of its own
 * (SuccessDescriptorsAdapter, its typing through SuccessDescriptorUpdater into [descriptions]). Save (shown when
 * [Args.allowEdit]) hands the edited descriptors back to the form as "UPDATED_SUCCESS_DESCRIPTOR"
 * (SuccessDescriptorResultListener); a mandatory set ([Args.isMandatory]) keeps Save off while one is blank.
 */
class SuccessDescriptorFragment : Fragment() {

    class Args(val successDescriptors: SuccessDescriptorsModel, val title: String, val themeColor: Int, val allowEdit: Boolean, val isMandatory: Boolean)

    val args: Args by lazy {
        val a = requireArguments()
        Args(
            BundleCompat.getParcelable(a, "successDescriptors", SuccessDescriptorsModel::class.java) ?: SuccessDescriptorsModel(null),
            a.getString("title") ?: "",
            a.getInt("themeColor"),
            a.getBoolean("allowEdit"),
            a.getBoolean("isMandatory"),
        )
    }

    /** Whether blank descriptions are tracked ([blankFlags]): an editable, mandatory set. */
    class UiState(val isEnabled: Boolean)

    fun uiState(): UiState = UiState(args.allowEdit && args.isMandatory)

    /** Each row's title and description as typed, by the row's index. */
    val descriptions = SparseArray<Pair<String, String>>()

    /** Each row's description blank or not, by the row's index. */
    val blankFlags = MutableLiveData<SparseBooleanArray>()

    /** The editor's state as its Save rule (SessionPartLoader's kind 1) reads it: editable when the goal allows it. */
    class EditorState(val isEditable: Boolean)

    val viewModel: EditorState by lazy { EditorState(args.allowEdit) }

    /** The editor's views as its Save rule reads them. */
    class EditorBinding(val actionButton: Button)

    var _binding: EditorBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_success_descriptor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val items = args.successDescriptors.items.orEmpty()
        view.findViewById<TextView>(R.id.successDescriptorTitle).text = args.title
        items.forEachIndexed { i, d -> descriptions.put(i, Pair(d.title ?: "", d.description ?: "")) }
        blankFlags.value = SparseBooleanArray().apply { items.forEachIndexed { i, d -> put(i, d.description.isNullOrBlank()) } }
        view.findViewById<RecyclerView>(R.id.successDescriptorList).adapter =
            SuccessDescriptorsAdapter(SuccessDescriptorUpdater(this), items, args.allowEdit, args.isMandatory)

        val save = view.findViewById<Button>(R.id.actionButton)
        save.setVisible(args.allowEdit)
        _binding = EditorBinding(save)
        // A required set's Save is off while a description is blank (SessionPartLoader's kind 1).
        if (uiState().isEnabled) blankFlags.observe(viewLifecycleOwner) { SessionPartLoader(this, 1)(it) }
        save.setOnClickListener {
            val updated = SuccessDescriptorsModel(items.mapIndexed { i, d -> d.copy(description = descriptions[i]?.second ?: d.description) })
            parentFragmentManager.setFragmentResult("UPDATED_SUCCESS_DESCRIPTOR", bundleOf("UPDATED_SUCCESS_DESCRIPTOR" to updated))
            findNavController().popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
