package unnamed

import androidx.lifecycle.LiveData
import com.zalnovik.learning.models.UserMetrics

/**
 * The stored learning dashboard numbers, one entry per key ([UserMetrics.makeKey]).
 */
interface UserMetricsDataSource {

    fun saveMetrics(metric: UserMetrics)

    /**
     * The entry stored under [key] as it changes; null while there is none.
     */
    fun fetch(key: String): LiveData<UserMetrics?>

    fun remove(key: String)
}
