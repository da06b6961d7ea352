package unnamed

import com.zalnovik.learning.models.User

import javax.inject.Inject

/**
 * Only the injected user is kept as a property.
 */
class UserViewModel @Inject constructor(val user: User, networkConnectivityLiveData: NetworkConnectivityLiveData) : androidx.lifecycle.ViewModel()
