/*
 * Wraps a function that builds a T with a CorruptionError receiver.
 */
package unnamed

class DataProducer<T>(val produceNewData: CorruptionError.() -> T)
