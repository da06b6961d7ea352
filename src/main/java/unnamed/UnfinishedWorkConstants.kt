/*
 * Holds a one-hour timeout of 3,600,000 ms, an initial state 0 and a prefixed log tag.
 */
package unnamed

import java.util.concurrent.TimeUnit

object UnfinishedWorkConstants {
  private val TAG: String = Logger2.tagWithPrefix("UnfinishedWorkListener")
  val TIMEOUT_MILLIS: Long = TimeUnit.HOURS.toMillis(1)
  val INITIAL_STATE: Int = 0
}
