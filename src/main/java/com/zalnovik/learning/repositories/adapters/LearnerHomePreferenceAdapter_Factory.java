/*
 * Supplies LearnerHomePreferenceAdapter objects built from a User and a java.lang.reflect.Type.
 * create stores the two providers, and get() resolves both and passes them through newInstance to
 * the adapter constructor.
 */
package com.zalnovik.learning.repositories.adapters;

import com.zalnovik.learning.models.User;

import java.lang.reflect.Type;

import javax.inject.Provider;

import unnamed.InjectedProvider;
import unnamed.InjectedProviders;

public final class LearnerHomePreferenceAdapter_Factory implements InjectedProvider<LearnerHomePreferenceAdapter> {
  private final InjectedProvider<User> userProvider;

  /**
   * Provides a java.lang.reflect.Type, so the graph must bind a Type value for this factory to
   * resolve.
   */
  private final InjectedProvider<Type> responseTypeProvider;

  public LearnerHomePreferenceAdapter_Factory(InjectedProvider<User> userProvider,
      InjectedProvider<Type> responseTypeProvider) {
    this.userProvider = userProvider;
    this.responseTypeProvider = responseTypeProvider;
  }

  /**
   * The user provider is queried before the type provider, matching the constructor order.
   */
  @Override
  public LearnerHomePreferenceAdapter get() {
    return newInstance(userProvider.get(), responseTypeProvider.get());
  }

  /**
   * Adapts the javax.inject.Provider handles into InjectedProvider ones.
   */
  public static LearnerHomePreferenceAdapter_Factory create(Provider<User> userProvider,
      Provider<Type> responseTypeProvider) {
    return new LearnerHomePreferenceAdapter_Factory(InjectedProviders.asInjectedProvider(userProvider),
        InjectedProviders.asInjectedProvider(responseTypeProvider));
  }

  public static LearnerHomePreferenceAdapter_Factory create(InjectedProvider<User> userProvider,
      InjectedProvider<Type> responseTypeProvider) {
    return new LearnerHomePreferenceAdapter_Factory(userProvider, responseTypeProvider);
  }

  /**
   * Builds the adapter directly from a ready User and Type.
   */
  public static LearnerHomePreferenceAdapter newInstance(User user, Type responseType) {
    return new LearnerHomePreferenceAdapter(user, responseType);
  }
}
