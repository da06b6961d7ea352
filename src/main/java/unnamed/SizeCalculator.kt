/*
 * Variant 0 hands back a fragment's view model factory. Any other variant measures a SizedPayload:
 * its serialized bytes pass through a counting sink into a black hole, and each part's own size is
 * then added.
 */
package unnamed

import com.zalnovik.learning.lxp.myLearnings.MyLearningsFragment
import okio.BufferedSink
import okio.blackholeSink
import okio.buffer

class SizeCalculator(val target: Any, val variant: Int) : Function0<Any> {
  override fun invoke(): Any {
    when (variant) {
      0 -> return (target as MyLearningsFragment).viewModelFactory
      else -> {
        val counterSink: CountingSink = CountingSink(blackholeSink())
        val bufferedSink: BufferedSink = counterSink.buffer()
        val payload = target as SizedPayload
        payload.writeTo(bufferedSink, false)
        // Flush first so bytes still held in the buffer reach the counting sink before
        // bytesWritten is read.
        bufferedSink.flush()
        val result: Long = counterSink.bytesWritten
        var i: Long = 0L
        val element: Iterator<PayloadPart> = payload.parts.values.iterator()
        // Example: 120 bytes written plus parts of sizes 30 and 50 gives a result of 200.
        while (element.hasNext()) {
          i += element.next().size()
        }
        return result + i
      }
    }
  }
}
