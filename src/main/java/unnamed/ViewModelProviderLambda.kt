package unnamed

import androidx.lifecycle.ViewModelProvider

class ViewModelProviderLambda(val fragment: ObservationNoteListFragment) : Function0<ObservationViewModel> {

    /**
     * Scopes the ViewModel to the host activity, so fragments in that activity share one instance.
     * requireActivity throws if the fragment is detached.
     */
    override fun invoke(): ObservationViewModel {
        // The activity's store, the fragment's factory, the default key of the class (as activityViewModels has it).
        return ViewModelProvider(fragment.requireActivity(), fragment.factory)[ObservationViewModel::class.java]
    }
}
