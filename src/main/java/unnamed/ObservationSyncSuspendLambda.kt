/*
 * Returns at once when unsupportedAppContext is set. Otherwise it loads observations with offline
 * competency changes and queries WorkManager for each one's work by unique name. Observations
 * still marked SYNC_IN_PROGRESS that have at least one BLOCKED work item are passed to
 * syncObservationOnAppResume.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.observationChecklist.CompetencyValidationSyncStatus
import kotlinx.coroutines.CoroutineScope

class ObservationSyncSuspendLambda(
   val unsupportedAppContext: Boolean,
   val syncManager: ObservationSyncManager,
): suspend (CoroutineScope) -> Unit {

   override suspend fun invoke(scope: CoroutineScope) {
      if (unsupportedAppContext){
         return
      }
      val observationListEntity = syncManager.observationRepository.getObservationWithCompetencyOfflineChanges()
      for (observation in observationListEntity) {
         val mWorkManagerImpl = WorkManagerInstance.getInstance(syncManager.appContext)
         val workDatabase = mWorkManagerImpl.workDatabase
         val serialTaskExecutor = mWorkManagerImpl.workTaskExecutor.serialTaskExecutor
         // For example, key "p1" and id "42" give the name "p142". The observee target must be
         // non-null, or this throws.
         val tag = observation.observeePerson.target!!.key +observation.observationId
         // Work of an observation is enqueued under this unique name
         val workQuery = WorkNameQuery(tag)
         val workQueryFuture = ListenableFuture2.executeAsync(serialTaskExecutor, "loadStatusFuture", WorkDatabaseInitializer(workQuery, workDatabase))
         // Blocks the current thread until the query finishes, and get() rethrows any failure.
         val workInfoEntities = workQueryFuture.future.get()!!
         // This holds a count of BLOCKED entries, and any value above zero triggers a resync
         // below.
         val lipsPositions = workInfoEntities.count { it.state == WorkState.BLOCKED }
         workInfoEntities.forEach {
            Timber.v("OBSERVATION_TAG ${it.state}")
         }
         Timber.v("OBSERVATION_TAG isBlocked Any ===== $lipsPositions")
         if (observation.competencyValidationSyncStatus == CompetencyValidationSyncStatus.SYNC_IN_PROGRESS && lipsPositions > 0) {
            Timber.v("OBSERVATION_TAG ${observation.title} is In progress------")
            syncManager.syncObservationOnAppResume(observation)
         }
      }
   }
}
