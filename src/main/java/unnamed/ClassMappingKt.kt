/*
 * Sums four ints after adjusting only the first, and converts a Java Class to its KClass.
 */
package unnamed

import kotlin.reflect.KClass

fun sumOfFour(first: Int, second: Int, third: Int, fourth: Int): Int = IntUtils.adjust(first) + second + third + fourth

fun <T : Any> toKClass(type: Class<T>, firstParamName: String, secondParamName: String): KClass<*> = type.kotlin
