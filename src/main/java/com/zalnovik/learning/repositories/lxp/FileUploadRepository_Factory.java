/*
 * Supplies FileUploadRepository objects from one IMediaHubService provider, which is stored at
 * construction and resolved on each get() call before newInstance builds a new repository.
 */
package com.zalnovik.learning.repositories.lxp;

import com.zalnovik.learning.services.lxp.IMediaHubService;

import javax.inject.Provider;

import unnamed.InjectedProvider;
import unnamed.InjectedProviders;

public final class FileUploadRepository_Factory implements InjectedProvider<FileUploadRepository> {
  /**
   * The single dependency, read only inside get().
   */
  private final InjectedProvider<IMediaHubService> mediaHubApiProvider;

  public FileUploadRepository_Factory(InjectedProvider<IMediaHubService> mediaHubApiProvider) {
    this.mediaHubApiProvider = mediaHubApiProvider;
  }

  /**
   * Returns a new repository for every call.
   */
  @Override
  public FileUploadRepository get() {
    return newInstance(mediaHubApiProvider.get());
  }

  public static FileUploadRepository_Factory create(
      Provider<IMediaHubService> mediaHubApiProvider) {
    return new FileUploadRepository_Factory(InjectedProviders.asInjectedProvider(mediaHubApiProvider));
  }

  public static FileUploadRepository_Factory create(
      InjectedProvider<IMediaHubService> mediaHubApiProvider) {
    return new FileUploadRepository_Factory(mediaHubApiProvider);
  }

  /**
   * Constructs the repository from a resolved service.
   */
  public static FileUploadRepository newInstance(IMediaHubService mediaHubApi) {
    return new FileUploadRepository(mediaHubApi);
  }
}
