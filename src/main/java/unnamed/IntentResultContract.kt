package unnamed

import android.content.Context
import android.content.Intent

/**
 * A contract that creates an [Intent] from an input of type [I] and produces an output of
 * type [O] from the result.
 *
 * @param I type of the input required to create the contract.
 * @param O type of the output produced by the contract.
 */
abstract class IntentResultContract<I, O> {

    /**
     * Creates an intent based on the principal input.
     *
     * @param context to be used to create the intent.
     * @param input the object which is used to create the intent.
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Converts the returned intent and result code to an output value.
     *
     * @param intent the returned intent.
     * @param resultCode the returned result code.
     */
    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    /**
     * An optional method to inspect the input and return a result without starting
     * the Activity. Returns null unless overridden.
     *
     * @param context a context that can be used to check if any pre-conditions have already been met.
     * @param input the input to validate
     * @return the output that should be returned from this call if present. Otherwise, null.
     */
    open fun getSynchronousResult(
        context: Context,
        input: I
    ): SynchronousResult<O>? = null

    /**
     * A result that is already known without starting the Activity.
     *
     * @param T the value of the result
     */
    class SynchronousResult<T>(val value: T)
}
