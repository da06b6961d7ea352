package unnamed

import com.zalnovik.learning.models.User

import javax.inject.Inject

/**
 * Only the injected user is kept as a property.
 */
class UserViewModel @Inject constructor(val user: User, networkConnectivityLiveData: NetworkConnectivityLiveData) : androidx.lifecycle.ViewModel() {
    /** The sort option the my checklist sort screen opens with (MyChecklistFragment sets it to the list's sort). */
    val pendingSortOption = androidx.lifecycle.MutableLiveData<MyChecklistSortOption?>()

    /** The user whose goals and checklists the dashboard shows: the signed-in user. */
    fun getDashboardGoalsUserId(): Long? = user.id
}

/** Zero for null. */
fun Long?.orZero(): Long = this ?: 0L
