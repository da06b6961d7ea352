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
        // SwitchableAction's case 2 (out of the build: its other cases need CheckInsStateHolder, in no file): whether
        // the user may observe others (the observee tab).
        val profileLazy = lazy { user.permissions.target?.epm?.target?.observationChecklist == true }
        val settingsLazy = lazy(UserDependencyInitializer(this))
    }
