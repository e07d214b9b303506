/*
 * Supplies the presenter field of MessageInfoActivity from a Provider: injectMembers asks the
 * provider for an instance on each call and assigns it directly to the package-visible
 * messageInfoPresenter field, which therefore cannot be private. create and the constructor only
 * store the provider, so nothing is fetched until injectMembers runs.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.MessageInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageInfoActivity_MembersInjector implements MembersInjector<MessageInfoActivity> {
  private final Provider<MessageInfoPresenter> messageInfoPresenterProvider;

  public MessageInfoActivity_MembersInjector(
      Provider<MessageInfoPresenter> messageInfoPresenterProvider) {
    this.messageInfoPresenterProvider = messageInfoPresenterProvider;
  }

  public static MembersInjector<MessageInfoActivity> create(
      Provider<MessageInfoPresenter> messageInfoPresenterProvider) {
    return new MessageInfoActivity_MembersInjector(messageInfoPresenterProvider);
  }

  @Override
  public void injectMembers(MessageInfoActivity instance) {
    injectMessageInfoPresenter(instance, messageInfoPresenterProvider.get());
  }

  public static void injectMessageInfoPresenter(MessageInfoActivity instance,
      MessageInfoPresenter messageInfoPresenter) {
    instance.messageInfoPresenter = messageInfoPresenter;
  }
}
