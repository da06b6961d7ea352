package unnamed

import kotlin.jvm.internal.Lambda

object NoOpCallback3 :
    Lambda<Unit>(1), Function1<Any?, Unit> {
    // Only checks the argument type.
    override fun invoke(arg0: Any?) {
        // Any other type, or null, throws here. Nothing else happens.
        arg0 as CallbackArgument
    }
}
