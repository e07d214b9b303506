/*
 * Fills the mPresenter field of a PunchOutAddrActivity2 from a Dagger Provider. Each call to
 * injectMembers asks the provider for a value with get() and passes it to injectMPresenter, which
 * writes the field directly. The direct write compiles because the field is not private and this
 * class is in the same package.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.AttendancePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PunchOutAddrActivity2_MembersInjector implements MembersInjector<PunchOutAddrActivity2> {
    private final Provider<AttendancePresenter> mPresenterProvider;

    public PunchOutAddrActivity2_MembersInjector(Provider<AttendancePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PunchOutAddrActivity2> create(Provider<AttendancePresenter> mPresenterProvider) {
        return new PunchOutAddrActivity2_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PunchOutAddrActivity2 instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(PunchOutAddrActivity2 instance, AttendancePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
