/*
 * ObjectBox-backed TrainingActionDao for TrainingAction records keyed by trainingKey. Writes run
 * inside BoxStore transactions, mostly through task objects that are given this repository, so
 * each batch commits or fails as a whole. Reads build a query on the key and return either an
 * ObjectBoxLiveData for observers or a one-time list from get.
 */
package unnamed

import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingAction_
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import javax.inject.Inject

class TrainingActionRepositoryImpl @Inject constructor(
	@JvmField val boxStore: BoxStore
): TrainingActionDao
{
	@JvmField
	val trainingActionBox = boxStore.boxFor(TrainingAction::class.java)
	
	override fun setActions(trainingActions: Map<String, List<TrainingAction>>)
	{
		boxStore.runInTx(TrainingActionSyncTask(trainingActions, this@TrainingActionRepositoryImpl))
	}
	
	override fun observeActions(trainingKey: String, applyFilter: Boolean): ObjectBoxLiveData<TrainingAction>
	{
		
		val builder = trainingActionBox.query(TrainingAction_.trainingKey.equal(trainingKey))
		if (applyFilter)
		{
			// The filter runs on loaded objects after the database matches the key, so it narrows
			// the results without using an index.
			builder.filter(TrainingActionFilter())
		}
		return ObjectBoxLiveData(builder.build())
	}
	
	override fun updateActions(actions: MutableCollection<TrainingAction>, inCurriculum: Boolean?)
	{
		boxStore.runInTx(TrainingKeyUpdater(actions, this@TrainingActionRepositoryImpl, inCurriculum))
	}
	
	override fun insertTraining(training: Training, trainingActions: Map<String, List<TrainingAction>>, isInUserTranscript: Boolean)
	{
		return boxStore.runInTx(ReplaceTrainingActionsTask(trainingActions, this@TrainingActionRepositoryImpl, training, isInUserTranscript))
	}
	
	// Removes every action whose key appears in the list in one transaction, and closes the query
	// through use.
	override fun delete(trainingKeys: MutableList<String>)
	{
		// TaskRunnable2's kind 1 (its kind 0 is Firebase Performance's, out): the keys' actions removed together.
		boxStore.runInTx { trainingActionBox.query(TrainingAction_.trainingKey.oneOf(trainingKeys.toTypedArray())).build().use { it.remove() } }
	}
	
	override fun observeAllActions(trainingKey: String, inCurriculum: Boolean?): ObjectBoxLiveData<TrainingAction>
	{
		// inCurriculum!! throws NullPointerException when the value is null, so callers of this
		// method must pass a value.
		val builder = trainingActionBox
						  .query(TrainingAction_.trainingKey.equal(trainingKey))
						  .equal(TrainingAction_.isTrainingInCurriculum, inCurriculum!!)
		
		return ObjectBoxLiveData(builder.build())
	}
	
	override fun get(trainingKey: String): MutableList<TrainingAction>
	{
		val builder = trainingActionBox
						  .query(TrainingAction_.trainingKey.equal(trainingKey))
		return builder.build().use { it.find() }
	}
}
