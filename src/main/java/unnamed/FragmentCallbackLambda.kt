/*
 * Runs one of three callbacks chosen by id on an untyped target: a home fragment's view-model
 * factory, a search model's connectivity count, or MFA back-press handling.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.home.HomeFragment
import com.zalnovik.learning.login.mfa.LoginMFAFragment

class FragmentCallbackLambda(val target: Any, private val id: Int) : () -> Any {
    override fun invoke(): Any {
        return when (this.id) {
            0 -> {
                (this.target as HomeFragment).getViewModelFactory()
            }
            1 -> {
                ((this.target as SearchViewModel).connectivityLazy.value as List<ConnectivityModel2>).size
            }
            else -> {
                // Every id other than 0 or 1 lands here, and the callback yields Unit.
                Timber.v("Login MFA Screen back pressed handling")
                (this.target as LoginMFAFragment).invoke()
                Unit
            }
        }
    }
}
