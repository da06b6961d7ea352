/*
 * Keeps one UserMetrics record per key in an ObjectBox box: saving overwrites the record already
 * stored under that key, fetching exposes it as LiveData, and removing deletes every record with
 * the key.
 */
package unnamed

import com.zalnovik.learning.models.UserMetrics
import com.zalnovik.learning.models.UserMetrics_
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import io.objectbox.query.Query
import javax.inject.Inject

class UserMetricsRepository @Inject constructor(
    val boxStore: BoxStore
): UserMetricsDataSource {

    val userMetricsBox: Box<UserMetrics> = boxStore.boxFor(UserMetrics::class.java)
    /**
     * One shared query; saveMetrics and remove rebind the key parameter before running it, and
     * fetch builds its own for its key.
     */
    val query: Query<UserMetrics> = QueryHelper.createQuery(UserMetrics_.key, "", userMetricsBox)

    override fun saveMetrics(metric: UserMetrics) {
        metric.apply {
            query.setParameter(UserMetrics_.key, key)
            val list = query.find()
            if (list.isNotEmpty()) {
                // Copying the stored id makes put update that record instead of inserting a second
                // one for the same key; with no match the id is left as it is.
                id = list.first().id
            }
            userMetricsBox.put(this)
        }
    }

    override fun fetch(key: String): LiveData<UserMetrics?> {
        // ObjectBoxLiveData reruns this query when the box changes, and each result list is mapped
        // through FirstUserMetricsSelector.
        return ObjectBoxLiveData(QueryHelper.createQuery(UserMetrics_.key, key, userMetricsBox)).map(FirstUserMetricsSelector())
    }

    override fun remove(key: String) {
        query.apply {
            setParameter(UserMetrics_.key, key)
            remove()
        }
    }
}
