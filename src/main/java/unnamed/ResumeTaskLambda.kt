/*
 * Returns a suspend block that opens owner's text input session for item.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun resumeTask(
  owner: ResumeOwner,
  item: ResumeItem,
): suspend CoroutineScope.() -> Nothing = {
  owner.establishTextInputSession(item)
}
