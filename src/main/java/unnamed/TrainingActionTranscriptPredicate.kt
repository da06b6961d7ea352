/*
 * True for actions whose isInUserTranscript differs from inTranscript; for example, inTranscript
 * false matches actions already in the transcript.
 */
package unnamed

import com.zalnovik.learning.models.TrainingAction

class TrainingActionTranscriptPredicate(private val inTranscript: Boolean) : Function1<TrainingAction, Boolean> {

	override operator fun invoke(launchItem: TrainingAction): Boolean {
		return launchItem.isInUserTranscript != inTranscript
	}
}
