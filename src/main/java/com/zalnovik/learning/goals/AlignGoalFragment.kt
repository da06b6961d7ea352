package com.zalnovik.learning.goals

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import javax.inject.Inject
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch
import unnamed.AdapterInitializer
import unnamed.AlignGoalFragmentArgs
import unnamed.AlignGoalListAdapter
import unnamed.AlignGoalResultCallback
import unnamed.AlignmentInitializer
import unnamed.ButtonColorInitializer
import unnamed.ColorUtils
import unnamed.CreateClickListener
import unnamed.DetailsResultCallback
import unnamed.EditClickListener
import unnamed.FragmentResultHelper
import unnamed.GoalDataInitializer
import unnamed.GoalDetailsViewModel
import unnamed.GoalEmojiInitializer
import unnamed.GoalFragmentBinding
import unnamed.GoalFragmentStateCollector
import unnamed.GoalInitializer
import unnamed.GuidelineUtil
import unnamed.LabelClickListener
import unnamed.LifecycleScopes
import unnamed.ManagedItemResultLambda
import unnamed.ManagerIdInitializer
import unnamed.ManagerPresentInitializer
import unnamed.MemberIdInitializer
import unnamed.NavArgsLazy
import unnamed.Observer
import unnamed.PreferredNameInitializer
import unnamed.SearchMemberResultCallback
import unnamed.ViewModelInitializer
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import unnamed.applyButtonColors

class AlignGoalFragment: Fragment() {
    var _binding: GoalFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!

    val navArgs: AlignGoalFragmentArgs by NavArgsLazy(AlignGoalFragmentArgs::class) {
        // Read on first access of navArgs. The fragment must be created with an arguments bundle,
        // or this throws IllegalStateException.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    val viewModel: GoalDetailsViewModel by lazy(ViewModelInitializer(this, 0))
    val goal by lazy(GoalInitializer(this, 0))
    val goalData: GoalPreferenceResponse.Data by lazy(GoalDataInitializer(this, 0))
    val memberId by lazy(MemberIdInitializer(this, 0))
    val preferredName by lazy(PreferredNameInitializer(this, 0))
    val goalEmoji by lazy(GoalEmojiInitializer(this, 0))
    val managerId by lazy(ManagerIdInitializer(this, 0))
    val alignment by lazy(AlignmentInitializer(this, 0))
    val buttonColor: Int by lazy(ButtonColorInitializer(this, 0))
    val managerPresent by lazy(ManagerPresentInitializer(this, 0))

    @Inject
    lateinit var viewModelFactory: ColorUtils
    @Inject

    lateinit var viewModelFactoryProvider: ViewModelProvider.Factory

    val adapter: AlignGoalListAdapter by lazy(AdapterInitializer(this, 0))

    /**
     * Both fields are assigned before super.onAttach. If LearningApp.component is null they stay
     * unset, and the first read throws UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        val component = LearningApp.component
        if (component != null) {
            viewModelFactory = component.singletonComponent.colorUtilsProvider.get()
            viewModelFactoryProvider = component.viewModelFactoryProvider.get()
        }
        super.onAttach(context)
    }

    fun updateGuidelines(isLandscape: Boolean) {
        // A detached fragment has no activity, so both flags fall back to false and the phone
        // guideline layout is used.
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
        // Reads the orientation from newConfig, the configuration being applied, so the guidelines
        // follow a rotation the fragment handles itself.
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_align_goal, container, false, null) as GoalFragmentBinding
        // Ties binding expressions to the view lifecycle, so bound data stops updating once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment instance may live on, for example on the
        // back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateGuidelines(isLandscape =  resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        binding.apply {
            recyclerView.adapter = adapter
            // Launched in the view lifecycle scope, so collection is cancelled with the view and
            // restarted each time the view is recreated.
            LifecycleScopes.scopeOf(viewLifecycleOwner).launch(block = GoalFragmentStateCollector(this@AlignGoalFragment, null))
        }

        // The observers use viewLifecycleOwner, not the fragment. A recreated view therefore gets
        // fresh observers and the old ones are not left active as duplicates.
        viewModel.searchMemberResult.observe(viewLifecycleOwner, LiveDataObserver(SearchMemberResultCallback(this, 0)))
        viewModel.alignGoalResult.observe(viewLifecycleOwner, LiveDataObserver(AlignGoalResultCallback(this, 0)))
        viewModel.detailsResult.observe(viewLifecycleOwner, LiveDataObserver(DetailsResultCallback(this)))

        // The result is delivered only when a sender posts under this exact key string.
        FragmentResultHelper.setFragmentResultListener(this, "MANAGED_BY_SCREEN_SELECTED_ITEM", ManagedItemResultLambda(this))

        binding.buttonEdit.setOnClickListener(EditClickListener(this, 0))
        binding.labelView.setOnClickListener(LabelClickListener(this, 0))
        binding.buttonCreate.setOnClickListener(CreateClickListener(this, 0))
        binding.buttonCreate.let { actionButtonBinder ->
            applyButtonColors(actionButtonBinder, buttonColor, true)
        }
    }

    /**
     * Adapts a plain function to Observer. Equality and hash follow the wrapped function, so two
     * wrappers around the same function count as one observer.
     */
    class LiveDataObserver(
        @JvmField val function: (Any?) -> Unit,
    ): Observer<Any?>, FunctionAdapter
    {
        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun equals(other: Any?): Boolean {
            // Compares only the wrapped functions. Any Observer that is also a FunctionAdapter
            // with an equal delegate matches.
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
