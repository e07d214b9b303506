/*
 * Fills TurnOverActivity's homeListPresenter field with a CommentPresenter. create wraps a
 * provider, and injectMembers asks that provider for a presenter on every call and assigns it
 * through the static helper.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.CommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TurnOverActivity_MembersInjector implements MembersInjector<TurnOverActivity> {
  private final Provider<CommentPresenter> homeListPresenterProvider;

  public TurnOverActivity_MembersInjector(Provider<CommentPresenter> homeListPresenterProvider) {
    this.homeListPresenterProvider = homeListPresenterProvider;
  }

  public static MembersInjector<TurnOverActivity> create(
      Provider<CommentPresenter> homeListPresenterProvider) {
    return new TurnOverActivity_MembersInjector(homeListPresenterProvider);
  }

  @Override
  public void injectMembers(TurnOverActivity instance) {
    injectHomeListPresenter(instance, homeListPresenterProvider.get());
  }

  /**
   * Writes the field directly, so the field must be at least package-visible.
   */
  public static void injectHomeListPresenter(TurnOverActivity instance,
      CommentPresenter homeListPresenter) {
    instance.homeListPresenter = homeListPresenter;
  }
}
