/*
 * Holds the check-in review screen's state as observable values: title and subtitle text, a list
 * of topic titles, and a nullable conversation state flow. It also exposes check-in localization
 * read from the repository. The injected glide factory is accepted but never stored.
 */
package unnamed

import com.zalnovik.learning.checkIns.create.ConversationState
import com.zalnovik.learning.models.TopicTitleModel
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.repositories.CheckInsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CheckInsReviewViewModel @Inject constructor(
	val user: User,
	val repository: CheckInsRepository,
	glide: ImageRequestFactory,
	val storage: SecureStoragePreferences
) : ViewModel() {

	val title: MutableLiveData<String> = MutableLiveData("")
	val subtitle: MutableLiveData<String> = MutableLiveData("")
	/**
	 * The repository is queried only on the first getLocalization call, and the result is kept
	 * even when it is null, so later calls never query again.
	 */
	private val localization: Lazy<CheckInsLocalization?> = lazy {
		repository.getLocalCheckInsLocalization()
	}

	fun getLocalization(): CheckInsLocalization? {
		return localization.value
	}

	/**
	 * Starts as an empty list, so observers never receive a null list before topics are posted.
	 */
	val topicTitles: MutableLiveData<List<TopicTitleModel>> = MutableLiveData<List<TopicTitleModel>>(
		ArrayList<TopicTitleModel>()
	)

	/**
	 * Stays null until a conversation state is emitted.
	 */
	val checkInsState: MutableStateFlow<ConversationState?> =
		MutableStateFlow<ConversationState?>(null)
}
