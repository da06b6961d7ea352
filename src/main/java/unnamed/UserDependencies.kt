package unnamed

import com.zalnovik.learning.models.User
import javax.inject.Inject

/**
 * Holds the current user and two lazily created dependencies built from this instance.
 */
class UserDependencies
    @Inject
    constructor(
        val user: User,
    ) : androidx.lifecycle.ViewModel() {
        // Each initializer runs at most once, on first access, under lazy's default synchronized
        // mode.
        val profileLazy = lazy(SwitchableAction(this, 2))
        val settingsLazy = lazy(UserDependencyInitializer(this))
    }
