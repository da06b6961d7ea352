package unnamed

import org.commonmark.node.CustomNode as BaseEvent
import org.commonmark.node.Visitor as EventVisitor

/**
 * Event item carrying a user's name and identifier.
 */
class UserInfoItem constructor(
    /**
     * The user's name.
     */
    val userName: String,

    /**
     * The user's identifier.
     */
    val userId: String
) : BaseEvent() {
    /**
     * Passing this selects the visitor's UserInfoItem overload at compile time.
     */
    override fun accept(visitor: EventVisitor) {
        visitor.visit(this)
    }
}
