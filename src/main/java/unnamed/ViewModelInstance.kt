/*
 * Returns the shared ConversationController from getInstance and adds no logic of its own.
 */
package unnamed

fun getDefaultInstance(): ConversationController {
    return ConversationController.getInstance()
}
