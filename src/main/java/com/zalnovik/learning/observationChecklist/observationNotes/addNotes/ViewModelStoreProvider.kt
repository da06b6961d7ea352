/*
 * Returns the view-model store of a lazily resolved owner, for ViewModelLazy, resolving the owner
 * only when first invoked.
 */
package com.zalnovik.learning.observationChecklist.observationNotes.addNotes

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>) :
  () -> ViewModelStore {
  override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
