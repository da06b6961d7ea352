package com.zalnovik.learning.lxp.unified.eventDetail

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.filterNotNull
import unnamed.SmartCardPagerViewModel

/*
 * The unified event detail's steps after its view is made, written from their calls in onViewCreated.
 */

/** The event's view is logged once per view model (as the ILT event screen logs it), with where it was opened from. */
internal fun UnifiedEventDetailFragment.measuredViewCreated() {
    val loId = navArgs.trainingLoId ?: return
    if (viewModel.viewEventLogged) return
    viewModel.logViewEvent(null, loId, null, navArgs.cardId, navArgs.navigationSource ?: "NONE")
    viewModel.viewEventLogged = true
}

/** A failed load (the view model's error event) is told in a toast while the screen is started. */
internal suspend fun UnifiedEventDetailFragment.observeDataAndEffect() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.errorEvent.asFlow().filterNotNull().collect { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            viewModel.errorEvent.value = null
        }
    }
}

/**
 * In the card pager: when the pager marks this event's card complete (markCompleteResultView), the event is loaded
 * again so that its status and actions show the change.
 */
internal suspend fun UnifiedEventDetailFragment.collectDataWithLifecycle() {
    val pager = ViewModelProvider(findNavController().getBackStackEntry(graphId), viewModelFactory)[SmartCardPagerViewModel::class.java]
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        pager.markCompleteResultView.asFlow().filterNotNull().collect {
            navArgs.trainingLoId?.let { loId -> viewModel.initEventMetaData(loId, null) }
        }
    }
}
