/*
 * Holds one mutable, nullable lambda reference, empty until assigned.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class LambdaHolder {
    var callback: Lambda? = null
}
