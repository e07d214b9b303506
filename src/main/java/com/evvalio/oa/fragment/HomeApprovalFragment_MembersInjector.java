/*
 * Injects the fragment's presenter field from a provider, for code that builds fragment instances
 * directly rather than through a constructor. create() wraps a provider, and injectMembers asks it
 * for a presenter on each call, then stores the result through the static helper, which can also
 * be called on its own.
 */
package com.evvalio.oa.fragment;

import com.evvalio.oa.presenter.HomeApprovalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeApprovalFragment_MembersInjector implements MembersInjector<HomeApprovalFragment> {
  private final Provider<HomeApprovalPresenter> mPresenterProvider;

  public HomeApprovalFragment_MembersInjector(Provider<HomeApprovalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeApprovalFragment> create(
      Provider<HomeApprovalPresenter> mPresenterProvider) {
    return new HomeApprovalFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeApprovalFragment instance) {
    // Asks the provider for a presenter on every call, so whether fragments share one instance
    // depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HomeApprovalFragment instance,
      HomeApprovalPresenter mPresenter) {
    // Writes the field directly, which only works because mPresenter is package-visible in the
    // fragment.
    instance.mPresenter = mPresenter;
  }
}
