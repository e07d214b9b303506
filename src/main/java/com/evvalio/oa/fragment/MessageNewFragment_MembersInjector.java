/*
 * Assigns a MessageListPresenter to MessageNewFragment's messageListPresenter field. injectMembers
 * gets one presenter from the provider on each call and passes it to the static
 * injectMessageListPresenter, and create is a static factory that wraps the provider.
 */
package com.evvalio.oa.fragment;

import com.evvalio.oa.presenter.MessageListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageNewFragment_MembersInjector implements MembersInjector<MessageNewFragment> {
  private final Provider<MessageListPresenter> messageListPresenterProvider;

  public MessageNewFragment_MembersInjector(
      Provider<MessageListPresenter> messageListPresenterProvider) {
    this.messageListPresenterProvider = messageListPresenterProvider;
  }

  public static MembersInjector<MessageNewFragment> create(
      Provider<MessageListPresenter> messageListPresenterProvider) {
    return new MessageNewFragment_MembersInjector(messageListPresenterProvider);
  }

  @Override
  public void injectMembers(MessageNewFragment instance) {
    // Each injection gets its presenter from a fresh provider call.
    injectMessageListPresenter(instance, messageListPresenterProvider.get());
  }

  public static void injectMessageListPresenter(MessageNewFragment instance,
      MessageListPresenter messageListPresenter) {
    // A direct field write, so this class must stay in the same package as MessageNewFragment.
    instance.messageListPresenter = messageListPresenter;
  }
}
