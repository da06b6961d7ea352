/*
 * Runs one of two deferred actions chosen by idx. With 0 it resets a SearchViewModel's page to 0
 * and searches for a topic's label. Any other idx loads a goal through GoalRepository and returns
 * the result.
 */
package unnamed

import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpGlobalSearchSkillsBean
import com.zalnovik.learning.repositories.GoalRepository
import kotlinx.coroutines.flow.update

class DelayedAction(private val idx:Int,private val arg0:Any?,private val arg1:Any?): Function0<Any?> {
    override fun invoke(): Any? {
        when (idx) {
            0 -> {
                with(arg0 as SearchViewModel){
                    val bean = arg1 as LxpGlobalSearchSkillsBean.Topics
                    _page.update { 0 }
                    // A topic with a null label is searched as an empty string.
                    performSearch(bean.label?:"", true, true, true, true)
                }
                return Unit
            }
            else -> {
                return GoalRepository.loadGoal(arg0 as GoalRepository, arg1 as String)
            }
        }
    }
}
