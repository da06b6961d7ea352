/*
 * Each factory function captures its arguments and returns a lambda, so no work happens until the
 * lambda runs, and each run repeats the work.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel
import com.zalnovik.learning.checkIns.create.CreateCheckInsStep2Fragment
import com.zalnovik.learning.lxp.journey.LXPJourneyDetailFragment
import com.zalnovik.learning.models.getThemeColors
import kotlinx.coroutines.flow.transformLatest

/**
 * Reads checkInsCountLazy when invoked, so the count loaded is the value at that moment.
 */
fun DeferredFactory(viewModel: CheckInsViewModel) = {
    viewModel.storage.load(viewModel.checkInsCountLazy.value)
}

// The view model is shared with the grandparent fragment.
fun CreateCheckInViewModelProvider(fragment: CreateCheckInsStep2Fragment) = {
    ViewModelProvider(
        fragment.requireParentFragment().requireParentFragment().viewModelStore,
        fragment.viewModelFactory
    ).get(CreateCheckInViewModel::class.java)
}

/**
 * Yields null when the user's theme target is null.
 */
fun JourneyThemeColorsProvider(fragment: LXPJourneyDetailFragment) = {
    fragment.user.theme.target?.getThemeColors(fragment.requireContext())
}

/**
 * Each call builds a fresh transformLatest flow and registers it with FlowCache under the view
 * model's scope.
 */
fun ListingFlowProvider(viewModel: ListingViewModel) = {
    FlowCache.cache(
        viewModel.sourceFlow.transformLatest(ListingViewModel.LatestTransform(null, viewModel)),
        viewModel.viewModelScope
    )
}

fun ToggleStateAction(state: MutableState<Boolean>) = {
    state.value = !state.value
}
