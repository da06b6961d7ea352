package unnamed

import java.util.ArrayList

/**
 * Stores [SystemIdInfo] entries, looked up by work id and generation.
 */
interface SkillIdRepository {

 /**
  * Inserts the given information.
  */
 fun insert(id: SystemIdInfo)

 /**
  * Removes information associated with the given work id and generation.
  */
 fun deleteByKey(generation: Int, workSpecId: String)

 /**
  * Removes information associated with the given work id.
  */
 fun deleteByName(workSpecId: String)

 /**
  * Returns all stored entries.
  */
 fun getAll(): ArrayList<SystemIdInfo>

 /**
  * Gets the information for the given [WorkGenerationalId].
  */
 fun getById(id: WorkGenerationalId): SystemIdInfo? {
  // Splits the generational id into its parts, so lookups depend entirely on how getByKey is
  // implemented.
  return getByKey(workSpecId = id.workSpecId, generation = id.generation)
 }

 /**
  * Removes the information for the given [WorkGenerationalId].
  */
 fun removeById(id: WorkGenerationalId) {
  // Delegates to deleteByKey with the same split of work id and generation.
  deleteByKey(workSpecId = id.workSpecId, generation = id.generation)
 }

 /**
  * Gets the information for the given generation and work id.
  */
 fun getByKey(generation: Int, workSpecId: String): SystemIdInfo?
}
