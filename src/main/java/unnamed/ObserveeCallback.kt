package unnamed

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.models.observationChecklist.ObserveePerson
import com.zalnovik.learning.observationChecklist.ObserveePersonListFragment

/**
 * A tap on a person I observe (ObserveeAdapter's rows) opens that person's observations through the first
 * commit's ObserveeListToObservationAction (the arguments ObservationListFragmentArgs reads).
 */
class ObserveeCallback(private val fragment: ObserveePersonListFragment) {
    fun onObserveeClicked(person: ObserveePerson, position: Int) {
        NavHostFragment.findNavController(fragment).navigate(ObserveeListToObservationAction(person.id, person.name))
    }
}

/** The row listener ObserveeAdapter sets on each bound person. */
class ObserveeClickListener(
    private val callback: ObserveeCallback,
    private val person: ObserveePerson,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) = callback.onObserveeClicked(person, position)
}
