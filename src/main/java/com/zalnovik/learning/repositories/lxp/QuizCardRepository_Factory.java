/*
 * Builds QuizCardRepository objects from one quiz service provider, taking a service on each get()
 * call and constructing a new repository around it.
 */
package com.zalnovik.learning.repositories.lxp;

import com.zalnovik.learning.services.lxp.IQuizService;

import javax.inject.Provider;

import unnamed.InjectedProvider;
import unnamed.InjectedProviders;

public final class QuizCardRepository_Factory implements InjectedProvider {
  private final InjectedProvider<IQuizService> quizApiProvider;

  public QuizCardRepository_Factory(InjectedProvider<IQuizService> quizApiProvider) {
    this.quizApiProvider = quizApiProvider;
  }

  @Override
  public QuizCardRepository get() {
    // Nothing is cached, so the provider is asked again on every call.
    return newInstance(quizApiProvider.get());
  }

  public static QuizCardRepository_Factory create(
      Provider<IQuizService> quizApiProvider) {
    // Adapts the javax.inject.Provider to InjectedProvider before it is stored.
    return new QuizCardRepository_Factory(InjectedProviders.asInjectedProvider(quizApiProvider));
  }

  public static QuizCardRepository_Factory create(
      InjectedProvider<IQuizService> quizApiProvider) {
    return new QuizCardRepository_Factory(quizApiProvider);
  }

  public static QuizCardRepository newInstance(IQuizService quizApi) {
    return new QuizCardRepository(quizApi);
  }
}
