/*
 * Drains a queue of jobs by passing each occupied element of every job's set to that job's action,
 * then trimming the set. The pass runs under the jobs lock and repeats while
 * DrainableQueue.drainOnce returns true.
 */
package unnamed

class DrainQueueAction(private val owner: DrainableQueue) : Function0<Unit> {
  override fun invoke() {
    do {
      val queue = owner
      synchronized(queue.jobs) {
        // A re-entrant call on the same thread skips the pass, and finally clears the flag even if
        // an action throws.
        if(!queue.isDispatching) {
          queue.isDispatching = true
          try {
            val jobs = queue.jobs
            val size = jobs.size
            if(size > 0) {
              val content = jobs.content
              var index = 0
              do {
                val i = content[index] as DrainableQueue.Job
                val set = i.set
                val objArr = set.values
                val array = set.metadata
                val size2 = array.size - 2
                if(size2 >= 0) {
                  var size4 = 0
                  while (true) {
                    var element = array[size4]
                    // Skips metadata groups without any occupied slot
                    if ((element.inv() shl 7) and element and -9187201950435737472L != -9187201950435737472L) {
                      // Every group but the last yields 8 slots; for the last, size4 equals size2,
                      // so the inverted difference is negative and gives 8 - 1 = 7.
                      val bitCount = 8 - (size4 - size2).inv().ushr(31)
                      for (i2 in 0 until bitCount) {
                        // A byte below 128 marks a filled slot; its index is group times 8 plus
                        // byte position, e.g. group 2, byte 3 gives 19.
                        val element2 = (element and 255L) < 128L
                        if (element2) {
                          val element3 = (size4 shl 3) + i2
                          val element4 = objArr[element3]
                          i.action.invoke(element4)
                        }
                        element = element shr 8
                      }
                      if (bitCount != 8) break
                    }
                    if (size4 == size2) break
                    size4++
                  }
                }
                i.set.trim()
              } while (++index < size)
            }
          } finally {
            queue.isDispatching = false
          }
        }
      }
    } while (DrainableQueue.drainOnce(owner))
  }
}
