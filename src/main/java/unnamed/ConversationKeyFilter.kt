package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel
import io.objectbox.query.QueryFilter

class ConversationKeyFilter(val userKey: String, val groupKey: String) : QueryFilter<ConversationModel> {
  override fun keep(obj: ConversationModel): Boolean {
    // Accepts only ConversationModel objects; userKey "u1" and groupKey "g2" match
    // only "u1_g2".
    return (obj as ConversationModel).uniqueKey == "${userKey}_${groupKey}"
  }
}
