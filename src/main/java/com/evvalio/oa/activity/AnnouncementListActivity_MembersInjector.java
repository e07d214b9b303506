/*
 * Supplies the activity's presenter field. `injectMembers` calls `get()` on the held provider each
 * time it runs and assigns the result to `mPresenter`. The static `injectMPresenter` does the same
 * assignment with a presenter the caller already has.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.AnnouncementListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnouncementListActivity_MembersInjector implements MembersInjector<AnnouncementListActivity> {
  private final Provider<AnnouncementListPresenter> mPresenterProvider;

  public AnnouncementListActivity_MembersInjector(
      Provider<AnnouncementListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AnnouncementListActivity> create(
      Provider<AnnouncementListPresenter> mPresenterProvider) {
    return new AnnouncementListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AnnouncementListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AnnouncementListActivity instance,
      AnnouncementListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
