package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1

/**
 * Maps the input data of a [WorkerProvider]'s request to a result.
 */
class PropertyReferenceMapper : ValueFunction {
    /**
     * Input must be a WorkerProvider; any other value throws ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        val inputData = (input as WorkerProvider).workerRequest().inputData
        val transaction = inputData
        return unnamed.WorkInputFactory(transaction).toResult()
    }

    companion object {
        /**
         * Creates a mutable property reference for the given owner, name and signature.
         */
        @JvmStatic
        fun mutablePropertyReference(owner: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<*, *> {
            // Going through Reflection yields a KMutableProperty1 for owner, name and signature.
            return Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))
        }
    }
}
