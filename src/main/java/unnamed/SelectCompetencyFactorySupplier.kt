/*
 * Does one of two jobs chosen by id: 0 clears a boolean state, and any other id returns the
 * fragment's view model factory.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.zalnovik.learning.observationChecklist.observationNotes.addNotes.SelectCompetencyListFragment

class SelectCompetencyFactorySupplier(private val target: Any?, private val id: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (id) {
            // The branch ends in an assignment, so this case returns Unit.
            0 -> {
                ((target as MutableState<Boolean>)).value = false
            }
            
            else -> {
                return ((target as SelectCompetencyListFragment)).viewModelFactory!!
            }
        }
    }
}
