package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import com.zalnovik.learning.models.TrainingMeta

/**
 * The app's own state of each training (actions still running, how the last one ended), by
 * training key.
 */
interface ITrainingMetaRepository {

    fun get(key: String): TrainingMeta?

    fun fetchLocal(key: String): LiveData<TrainingMeta>

    /**
     * Counts actions started on the training; while the counter is above 0 it is in progress.
     */
    fun incrementCounter(key: String, increment: Int = 1)

    fun decrementCounter(key: String)

    /**
     * Ends a running action with an error (the exception's message, if any).
     */
    fun incrementError(key: String, exception: Exception?)

    fun setActionSuccess(key: String, actionId: Int, isTranscriptAction: Boolean)

    fun setActionError(key: String, errorMessage: String?, actionId: Int, isTranscriptAction: Boolean)

    /**
     * Forgets how the last action ended, once its result has been shown.
     */
    fun resetActionStatus(key: String)

    fun save(trainingMeta: TrainingMeta)

    /** Adds [status] to the training's counter (TrainingCounterUpdater). */
    fun updateStatus(status: Int, trainingKey: String)

    /** Takes [progress] off the training's counter, never below 0 (DecrementCounterTask). */
    fun updateProgress(progress: Int, trainingKey: String)

    fun fetch(trainingKey: String): LiveData<TrainingMeta?>

    /** Forgets every training's state. */
    fun remove()

    /** Sets the training's counter back to 0 (ResetTrainingCounter). */
    fun reset(trainingKey: String)
}
