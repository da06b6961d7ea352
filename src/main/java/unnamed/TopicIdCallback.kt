/*
 * Passes the topic id read from a cursor snapshot to the listener, then closes the snapshot.
 */
package unnamed

class TopicIdCallback(private val listener: DragConsumer) : (CursorSnapshot) -> Unit {
    override fun invoke(cursor: CursorSnapshot) {
        val topicId = cursor.readTopicId(false)
        listener.consume(topicId)
        cursor.close()
    }
}
