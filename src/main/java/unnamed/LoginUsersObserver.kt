/*
 * Reacts to the login user list by filling the spinner with the sorted users, preselecting the
 * last logged-in user, and proceeding automatically when exactly one user exists; a null list is
 * only logged.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.login.LoginSelectUserFragment
import com.zalnovik.learning.models.User

class LoginUsersObserver(private val fragment: LoginSelectUserFragment) : DataObserver<List<User>?> {
    override fun onChanged(it: List<User>?) {
        if (it != null) {
            Timber.v("NAVIGATING TO fetchUsers it not null")
            val sortedList = it.sortedWith(UserComparator())
            fragment.binding!!.spinner.adapter = LoginSelectUserFragment.UserAdapter(fragment.requireContext(), sortedList)
            fragment.portalViewModel.getLastLoggedInUser(sortedList)?.let { lastLoggedInUser ->
                Timber.v("NAVIGATING TO getLastLoggedInUser setSelection user")
                fragment.binding!!.spinner.setSelection(sortedList.indexOf(lastLoggedInUser))
            }

            // A single user is picked automatically, but only once
            if (sortedList.size == 1 && !fragment.viewModel.autoSelected) {
                // The flag is set before proceed, so a repeat emission during or after proceeding
                // cannot trigger a second automatic selection.
                fragment.viewModel.autoSelected = true
                fragment.proceed()
            }
        } else {
            Timber.v("NAVIGATING TO fetchUsers it is null")
        }
    }
}
