package unnamed

class PendingEventsMerger(val storage: EventBuffer) : PendingEventsHandler {
   override suspend fun mergeSetOperations(): EventRecord2? {
      val syncAfterNetworkRestored = storage.drainEvents()
      // Returns null when nothing is drained or the first batch is empty; later batches are
      // ignored.
      if (syncAfterNetworkRestored.isNotEmpty() && syncAfterNetworkRestored[0].isNotEmpty()){
         val firstBatch = syncAfterNetworkRestored[0]
         // Step 1: Create a mutable map from the first event
         val mergedMap = (firstBatch[0].extras!![EventOperation.SET.operationType] as MutableMap<String,Any?>).toMutableMap()

         val syncListWithoutFirstEvent = firstBatch.subList(1,firstBatch.size)
         // Step 2: Merge all remaining maps
         val mergedSubsequentKeys: MutableMap<String, Any?> = mutableMapOf<String,Any?>()
         // A key set by several events keeps the value from the latest one in the batch.
         syncListWithoutFirstEvent.forEach {
            mergedSubsequentKeys.putAll((it.extras!![EventOperation.SET.operationType] as MutableMap<String,Any?>).toMutableMap())
         }
         // Step 3: Add the merged keys to the map of the first event
         mergedMap.putAll(mergedSubsequentKeys)

         // The first event now carries every SET key of its batch and stands for all of them.
         firstBatch[0].extras!![EventOperation.SET.operationType] = mergedMap

         return firstBatch[0]
      }
      return null
   }

   override suspend fun clearStorage(){
      synchronized(storage.lock){
         storage.pendingEvents.clear()
      }
   }
}
