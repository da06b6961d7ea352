/*
 * Routes one value by k: 0 hands a Uri list to GoalAttachmentsFragment, and any other k hands a
 * map to GoalMapSink.
 */
package unnamed

import android.net.Uri

class ConsumerAdapter(private val t: Any, private val k: Int) : (Any?) -> Unit
{
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p: Any?) {
    if (k == 0) {
      (t as GoalAttachmentsFragment).handlePickedFiles(p as List<Uri>)
    } else {
      (t as GoalMapSink).accept(p as HashMap<String, Any>)
    }
  }
}
