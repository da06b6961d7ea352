package unnamed

import kotlin.jvm.internal.Lambda

// Passes arity 0 although the class implements Function1
abstract class NoArgLambda protected constructor() : Lambda<Any?>(0), Function1<Any?, Any?>
