/*
 * Upserts by key: when a stored row shares the object's key, its objectboxID is copied over so put
 * replaces that row rather than inserting another.
 */
package unnamed

import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.models.TrainingOfflineInformation_

class UpsertOfflineInformation(
    private val npc: OfflineInformationStore,
    private val context: TrainingOfflineInformation
) : Runnable {
    override fun run() {
        val obx = npc.keyQuery.setParameter(TrainingOfflineInformation_.key, context.key).find()
        if (obx.isNotEmpty()) {
            context.objectboxID = obx.first().objectboxID
        }

        npc.box.put(context)
    }
}
