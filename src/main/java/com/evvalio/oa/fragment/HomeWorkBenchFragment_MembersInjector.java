/*
 * Supplies HomeWorkBenchFragment's mPresenter from a Provider; injectMembers asks the provider for
 * an instance on each call and assigns it via the static injectMPresenter.
 */
package com.evvalio.oa.fragment;

import com.evvalio.oa.presenter.HomeWorkbenchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeWorkBenchFragment_MembersInjector
    implements MembersInjector<HomeWorkBenchFragment> {
  private final Provider<HomeWorkbenchPresenter> mPresenterProvider;

  public HomeWorkBenchFragment_MembersInjector(
      Provider<HomeWorkbenchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeWorkBenchFragment> create(
      Provider<HomeWorkbenchPresenter> mPresenterProvider) {
    return new HomeWorkBenchFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeWorkBenchFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so mPresenter must remain non-private and the injector must share
   * the fragment's package.
   */
  public static void injectMPresenter(HomeWorkBenchFragment instance,
      HomeWorkbenchPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
