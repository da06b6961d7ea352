/*
 * Supplies one of two values depending on kind: 0 reads the multi-nav flag from a detail
 * fragment's arguments, and any other value returns the feeds view model from the login activity's
 * store, built with its login factory.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.login.LoginActivity
import com.zalnovik.learning.lxp.detail.LXPDetailFragment

class MultiNavFlagOrFeedsViewModelSupplier(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // False when there are no arguments or the key is absent.
        0 -> (target as LXPDetailFragment).arguments?.getBoolean("isFromMultiNav") ?: false
        else -> {
            val activity = target as LoginActivity
            val factory = activity.loginViewModelFactory
            val provider = ViewModelProvider(
                activity.viewModelStore,
                factory,
                activity.defaultViewModelCreationExtras
            )
            val kotlinClass = LxpFeedsViewModel::class.java.kotlin
            // Null only for local or anonymous classes.
            val canonicalName = kotlinClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // Same key as the default view model lookup, so the instance is shared
            provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName",
                kotlinClass
            ) as LxpFeedsViewModel
        }
    }
}
