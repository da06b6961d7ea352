/*
 * Carries an event's id, optional curriculum metadata, fetch flag and learning filter together.
 */
package unnamed

import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.LearningFilter

data class EventDetailMetaData(val eventLoId: String ,val curriculumEventMetaData:CurriculumEventMetaData?, val shouldFetch: Boolean,val learningFilter:LearningFilter )
