/*
 * One function object serves two callbacks and picks its action from the id given at construction,
 * casting the receiver and the argument to suit that action.
 */
package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.repositories.ICurriculumCompletionProgressRepository
import kotlin.Triple
import androidx.lifecycle.ViewModel

public class ItemLambdaTwo(private val receiver: ViewModel, private val id: Int) : Function1<Any?, Any?> {
  override final fun invoke(p: Any?): Any? {
    when (id) {
      0 -> {
        val viewModel = receiver as TrainingViewModel5
        val repository: ICurriculumCompletionProgressRepository = viewModel.curriculumCompletionProgressRepository
        // This is an unchecked cast: for id 0 the argument must be a Triple of two strings and a
        // boolean, which are passed to fetch in that order after the current user.
        val triple = p as Triple<String, String, Boolean>
        val first = triple.component1()
        val second = triple.component2()
        val third = triple.component3()
        return repository.fetch(viewModel.currentUser, first, second, third)
      }
      else -> {
        (receiver as ChannelListViewModel).unfollowChannel(p as ChannelItemUiModel)
        // Any id other than 0 unfollows the channel and yields Unit.
        return Unit
      }
    }
  }
}
