/*
 * Holds a width, a height and content, which is cast to Lambda when constructed.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SizedContent2(
    val width: Int,
    val height: Int,
    content: () -> DurationValue
) {
    val content: Lambda<*> = content as Lambda<*>
}
