/*
 * Returns the default view-model creation extras of a lazily resolved owner, which must also
 * implement HasDefaultViewModelProviderFactory or the cast throws.
 */
package com.zalnovik.learning.observationChecklist.observationNotes.addNotes

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(private val lazy: Lazy<ViewModelStoreOwner>) :
  () -> CreationExtras {
  override fun invoke(): CreationExtras = (lazy.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
}
