/*
 * Passes the held record to a call on each element of its list, casting every element first.
 */
package unnamed

class BackStackChangeRunnable(private val backStackRecord: androidx.fragment.app.c.g) :
    Runnable {
    override fun run() {
        for (onBackStackChangedListener in backStackRecord.c_3) {
            (onBackStackChangedListener as androidx.fragment.app.c.h).a_4.c(backStackRecord)
        }
    }
}
