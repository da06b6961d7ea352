package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel
import io.objectbox.query.QueryFilter

class ConversationKeyFilter(val userKey: String, val groupKey: String) : QueryFilter {
  override fun keep(obj: Any?): Boolean {
    // Throws for any object other than ConversationModel; userKey "u1" and groupKey "g2" match
    // only "u1_g2".
    return (obj as ConversationModel).uniqueKey == "${userKey}_${groupKey}"
  }
}
