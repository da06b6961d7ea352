/*
 * Shows a list of goals that the goal being edited can be aligned to, and sends the chosen goal's
 * details back to the goal form. The fragment wires the list adapter, a state collector and three
 * GoalDetailsViewModel LiveData streams to the screen: the team member whose goals are shown
 * (searchMemberResult), the goal picked in the list (alignGoalResult) and the result of loading
 * that goal's details (detailsResult). A member picked in the manage-by sheet comes back as a
 * fragment result and is written into searchMemberResult. Its observer then updates the label and
 * userIdFlow. The Align button loads details for the picked goal, and AlignGoalStateHandler deals
 * with the returned Resource. onAttach must set the factory before anything reads viewModel, and
 * binding is only usable between onCreateView and onDestroyView.
 */
package com.zalnovik.learning.goals

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.color.MaterialColors
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Quadruple
import com.zalnovik.learning.models.goals.AlignGoalListResponse
import com.zalnovik.learning.models.goals.GoalDetailsResponseBean
import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import com.zalnovik.learning.models.goals.SearchTeamMemberResponse
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch
import unnamed.ActionAlignGoalFragmentToGoalDetails
import unnamed.AlignGoalFragmentArgs
import unnamed.AlignGoalListAdapter
import unnamed.AlignGoalSelectionHandler
import unnamed.AlignGoalStateHandler
import unnamed.GoalDetailsViewModel
import unnamed.GoalFragmentBinding
import unnamed.GoalFragmentStateCollector
import unnamed.GuidelineUtil
import unnamed.Resource
import unnamed.navigateSafely

/**
 * Align a goal to a parent goal (alignGoalFragment, from the goal form's Align): the signed-in user's goals
 * (or, picked in the manage-by sheet, another user's) but the goal being aligned ([AlignGoalFragmentArgs.childGoalId]),
 * one picked with its radio button; a goal's View details opens it; Align loads the picked goal's details and hands
 * them back to the form as "ALIGN_GOAL_DETAIL" (AlignGoalStateHandler).
 */
class AlignGoalFragment: Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    var _binding: GoalFragmentBinding? = null
    val binding get() = _binding!!

    /**
     * Built on first read from the fragment's arguments bundle, and throws IllegalStateException
     * if the fragment was created without arguments.
     */
    val navArgs: AlignGoalFragmentArgs by lazy {
        AlignGoalFragmentArgs.fromBundle(arguments ?: throw IllegalStateException("Fragment $this has null arguments"))
    }
    /**
     * Scoped to this fragment, so it outlives view recreation. It is created with the factory set
     * in onAttach, so reading it before onAttach throws.
     */
    val viewModel: GoalDetailsViewModel by lazy {
        ViewModelProvider(this, viewModelFactoryProvider)[GoalDetailsViewModel::class.java]
    }
    /** The portal's goal preferences (MainActivity's view model loads them at start). */
    val goalData: GoalPreferenceResponse.Data? by lazy { goalPreferences() }
    /**
     * Resolved from the theme through requireView, so the first read must come after the view
     * exists. The lazy keeps that first value for the fragment's lifetime.
     */
    val buttonColor: Int by lazy { MaterialColors.getColor(requireView(), androidx.appcompat.R.attr.colorPrimary) }

    lateinit var viewModelFactoryProvider: ViewModelProvider.Factory

    /**
     * Created once per fragment and reused when the view is rebuilt, so the selection state it
     * holds survives. The date format falls back when the preference is missing or blank: a
     * dateFormat of "" becomes null through ifBlank, and "MM/dd/yyyy" is used. It needs
     * LearningApp.component to be set at first read.
     */
    val adapter: AlignGoalListAdapter by lazy {
        AlignGoalListAdapter(
            AlignGoalSelectionHandler(this),
            { goal -> findNavController().navigateSafely(ActionAlignGoalFragmentToGoalDetails(goal.id)) },
            goalData?.dateFormat?.ifBlank { null } ?: "MM/dd/yyyy",
            LearningApp.component!!.imageRequestFactory.get(),
            viewModel.user.portal,
            buttonColor,
            navArgs.childGoalId
        )
    }

    /**
     * The factory is taken before super.onAttach. If LearningApp.component is null it stays
     * unset, and the first read throws UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        val component = LearningApp.component
        if (component != null) {
            viewModelFactoryProvider = component.viewModelFactory.get()
        }
        super.onAttach(context)
    }

    /**
     * Reads the tablet flags from the activity's resources and treats them as false when detached.
     * GuidelineUtil then places the left and right guidelines from the three flags.
     */
    fun updateGuidelines(isLandscape: Boolean) {
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet)?: false
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet)?: false
        GuidelineUtil.applyGuidelinePercents(
            binding.guidelineLeft,
            binding.guidelineRight,
            isLandscape,
            isTablet,
            is600Tablet
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Moves the guidelines for the new orientation on the existing view, without inflating
        // again.
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attach because the fragment manager adds the returned root to the
        // container itself.
        _binding = GoalFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment, which can outlive its view, does not keep a
        // destroyed view tree alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateGuidelines(isLandscape =  resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        binding.apply {
            recyclerView.adapter = adapter
            // Launched in the view lifecycle's scope, so collection stops when the view is
            // destroyed and starts fresh with the next view.
            viewLifecycleOwner.lifecycleScope.launch { GoalFragmentStateCollector(this@AlignGoalFragment).collect() }
        }

        viewModel.searchMemberResult.observe(viewLifecycleOwner, LiveDataObserver { member ->
            // The goals listed are the picked member's; the label names them.
            member as SearchTeamMemberResponse.SearchTeamMember
            // Builds the name from the parts that are not null. For example, "Ana" with a null
            // last name gives "Ana" with no trailing space.
            binding.labelView.text = getString(R.string.res_align_goals_of, listOfNotNull(member.firstName, member.lastName).joinToString(" "))
            // Passes the member's id to the view model as a string through userIdFlow.
            viewModel.userIdFlow.value = member.id.toString()
        })
        viewModel.alignGoalResult.observe(viewLifecycleOwner, LiveDataObserver { goal ->
            // Align is offered once a goal is picked; another user's list clears the pick.
            goal as AlignGoalListResponse.AlignGoalModel?
            if (goal == null) adapter.clearSelection()
            binding.buttonCreate.isEnabled = goal != null
        })
        viewModel.detailsResult.observe(viewLifecycleOwner, LiveDataObserver {
            // The cast is unchecked, so a value of another shape fails only inside the handler and
            // not here.
            @Suppress("UNCHECKED_CAST")
            AlignGoalStateHandler(this).invoke(it as Resource<Quadruple<GoalDetailsResponseBean?, Parcelable?, Parcelable?, Parcelable?>?>)
        })

        // Tied to the view lifecycle, so the listener is removed with the view. A bundle without a
        // member gives null and is ignored. A member that is found goes through
        // searchMemberResult, which fires the observer above.
        parentFragmentManager.setFragmentResultListener("MANAGED_BY_SCREEN_SELECTED_ITEM", viewLifecycleOwner) { _, bundle ->
            BundleCompat.getParcelable(bundle, "MANAGED_BY_SCREEN_SELECTED_ITEM", SearchTeamMemberResponse.SearchTeamMember::class.java)
                ?.let { viewModel.searchMemberResult.value = it }
        }

        // The default "my goals" label is set only when no member is picked. After view recreation
        // with a retained member, the observer sets the label from that member.
        if (viewModel.searchMemberResult.value == null) binding.labelView.text = getString(R.string.res_align_goals_of, getString(R.string.res_align_my_goals))
        // Change (and the label) pick whose goals are listed, in the manage-by sheet.
        binding.buttonEdit.setOnClickListener { findNavController().navigateSafely(ActionAlignGoalFragmentToManageBy()) }
        // Tapping the label behaves exactly like tapping Change.
        binding.labelView.setOnClickListener { binding.buttonEdit.performClick() }
        binding.buttonCreate.setOnClickListener {
            // Does nothing when no goal is picked. The result arrives through detailsResult.
            viewModel.alignGoalResult.value?.let { viewModel.loadAlignGoalDetails(it.id) }
        }
        // Sets the starting state from the retained pick before the observer's first delivery.
        binding.buttonCreate.isEnabled = viewModel.alignGoalResult.value != null
        binding.buttonCreate.setBackgroundColor(buttonColor)
    }

    /** The manage-by sheet, to list another user's goals. */
    class ActionAlignGoalFragmentToManageBy : NavDirections {
        /**
         * Navigation action to the manage-by sheet, with an empty arguments bundle.
         */
        override val actionId: Int = R.id.action_alignGoalFragment_to_manageByBottomSheetDialogFragment
        override val arguments: Bundle = Bundle()
    }

    /**
     * Wraps a lambda as a LiveData Observer. Equality and hash code come from the wrapped
     * function, so two wrappers of the same function instance compare equal.
     */
    class LiveDataObserver(
        @JvmField val function: (Any?) -> Unit,
    ): Observer<Any?>, FunctionAdapter
    {
        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun equals(other: Any?): Boolean {
            // Equal only to another object that is both an Observer and a FunctionAdapter and
            // wraps the same function.
            return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }
    }
}
