/*
 * Dagger MembersInjector for CommentActivity: each injectMembers call asks the provider for a
 * CommentPresenter and writes it into the activity's homeListPresenter field. create and the
 * public constructor build the same injector, and the static injectHomeListPresenter lets a caller
 * set the field with a presenter it already holds.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.CommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentActivity_MembersInjector implements MembersInjector<CommentActivity> {
  private final Provider<CommentPresenter> homeListPresenterProvider;

  public CommentActivity_MembersInjector(Provider<CommentPresenter> homeListPresenterProvider) {
    this.homeListPresenterProvider = homeListPresenterProvider;
  }

  public static MembersInjector<CommentActivity> create(
      Provider<CommentPresenter> homeListPresenterProvider) {
    return new CommentActivity_MembersInjector(homeListPresenterProvider);
  }

  @Override
  public void injectMembers(CommentActivity instance) {
    // The provider is asked on every call, so whether two activities share one presenter depends
    // on the provider's scope.
    injectHomeListPresenter(instance, homeListPresenterProvider.get());
  }

  public static void injectHomeListPresenter(
      CommentActivity instance, CommentPresenter homeListPresenter) {
    instance.homeListPresenter = homeListPresenter;
  }
}
