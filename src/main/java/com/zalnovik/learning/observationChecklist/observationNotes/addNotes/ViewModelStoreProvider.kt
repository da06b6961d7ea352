package com.zalnovik.learning.observationChecklist.observationNotes.addNotes

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import unnamed.ViewModelStoreOwner

/**
 * The owner is only resolved when the store is first requested.
 */
internal class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>) :
  Lambda<Any>(0),
  Function0<Any> {
  override fun invoke(): Any = lazy.value.viewModelStore
}
