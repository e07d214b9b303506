/*
 * Fills the mPresenter field of a PunchOutAddrActivity from a Dagger Provider. injectMembers calls
 * get() on the provider at every call and hands the value to injectMPresenter, which assigns the
 * field directly. That assignment compiles only because the field is not private and this class
 * shares its package.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.AttendancePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PunchOutAddrActivity_MembersInjector implements MembersInjector<PunchOutAddrActivity> {
    private final Provider<AttendancePresenter> mPresenterProvider;

    public PunchOutAddrActivity_MembersInjector(Provider<AttendancePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PunchOutAddrActivity> create(Provider<AttendancePresenter> mPresenterProvider) {
        return new PunchOutAddrActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PunchOutAddrActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(PunchOutAddrActivity instance, AttendancePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
