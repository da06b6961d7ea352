/*
 * Query filter that keeps only conversations whose uniqueKey is type, an underscore and
 * identifier, so type "chat" with identifier "7" matches "chat_7".
 */
package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel
import io.objectbox.query.QueryFilter

class ConversationTypeIdentifierKeyFilter(
	val type: String,
	val identifier: String
): QueryFilter<ConversationModel> {
	override fun keep(data: ConversationModel): Boolean {
		return data.uniqueKey == "${type}_${identifier}"
	}
}
