/*
 * Enumerates NONE plus four conversation actions: add, reply, edit, delete.
 */
package unnamed

enum class ConversationAction {
    NONE,
    ADD,
    REPLY,
    EDIT,
    DELETE
}
