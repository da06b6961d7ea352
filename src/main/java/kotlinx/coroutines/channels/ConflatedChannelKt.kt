/*
 * Defines the shared EMPTY marker symbol, exposed to Java as a static field.
 */
@file:JvmName("ConflatedChannelKt")

package kotlinx.coroutines.channels

import kotlin.jvm.JvmField

import kotlinx.coroutines.internal.Symbol

@JvmField
val EMPTY = Symbol("EMPTY")
