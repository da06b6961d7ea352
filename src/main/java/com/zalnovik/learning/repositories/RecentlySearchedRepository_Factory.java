package com.zalnovik.learning.repositories;

import io.objectbox.BoxStore;

import unnamed.InjectedProvider;

/**
 * Builds RecentlySearchedRepository instances from a BoxStore provider (the catalog search's view model factory,
 * SearchViewModelFactory, asks it for one).
 */
public final class RecentlySearchedRepository_Factory implements InjectedProvider<RecentlySearchedRepository> {
  private final InjectedProvider<BoxStore> boxStoreProvider;

  public RecentlySearchedRepository_Factory(InjectedProvider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  /**
   * Returns a new repository on each call over the provider's store.
   */
  @Override
  public RecentlySearchedRepository get() {
    return new RecentlySearchedRepository(boxStoreProvider.get());
  }
}
