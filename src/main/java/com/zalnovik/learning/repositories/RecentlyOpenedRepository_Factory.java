package com.zalnovik.learning.repositories;

import io.objectbox.BoxStore;

import unnamed.InjectedProvider;

/**
 * Builds RecentlyOpenedRepository instances from a BoxStore provider (the catalog search's view model factory,
 * SearchViewModelFactory, asks it for one).
 */
public final class RecentlyOpenedRepository_Factory implements InjectedProvider<RecentlyOpenedRepository> {
  private final InjectedProvider<BoxStore> boxStoreProvider;

  public RecentlyOpenedRepository_Factory(InjectedProvider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  /**
   * Returns a new repository on each call over the provider's store.
   */
  @Override
  public RecentlyOpenedRepository get() {
    return new RecentlyOpenedRepository(boxStoreProvider.get());
  }
}
