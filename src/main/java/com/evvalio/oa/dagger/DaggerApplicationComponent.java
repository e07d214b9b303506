/*
 * Wires the app's object graph: one APIService and one DataManager are built lazily and cached per
 * root component, and each activity-level component builds a fresh HttpEngine around that shared
 * DataManager and a fresh presenter around each engine. Callers get the root through builder(),
 * must set an AppModule before build(), then call plus to get an ActivityComponent whose inject
 * overloads hand presenters to screens. Each non-empty inject overload forwards to a private
 * helper that passes a newly built presenter to that screen's members injector, while several
 * overloads set nothing at all. The only state shared between injections is the two cached
 * providers held by the root.
 */
package com.evvalio.oa.dagger;

import com.evvalio.oa.activity.AnnouncementListActivity;
import com.evvalio.oa.activity.AnnouncementListActivity_MembersInjector;
import com.evvalio.oa.activity.ApprovalFilterActivity;
import com.evvalio.oa.activity.ApprovalFilterActivity_MembersInjector;
import com.evvalio.oa.activity.ApprovalOrderListActivity;
import com.evvalio.oa.activity.AttendWxActivity;
import com.evvalio.oa.activity.AttendanceActivity;
import com.evvalio.oa.activity.AttentTipsActivity;
import com.evvalio.oa.activity.CommentActivity;
import com.evvalio.oa.activity.CommentActivity_MembersInjector;
import com.evvalio.oa.activity.CreateFormActivity;
import com.evvalio.oa.activity.CreateFormActivity_MembersInjector;
import com.evvalio.oa.activity.DepartmentSubActivity;
import com.evvalio.oa.activity.DepartmentSubActivity_MembersInjector;
import com.evvalio.oa.activity.EditTableActivity;
import com.evvalio.oa.activity.EmployeeApprovalDetailActivity;
import com.evvalio.oa.activity.EmployeeApprovalDetailActivity_MembersInjector;
import com.evvalio.oa.activity.FinanceConfirmActivity;
import com.evvalio.oa.activity.FinanceConfirmActivity_MembersInjector;
import com.evvalio.oa.activity.FindPwdActivity;
import com.evvalio.oa.activity.FindPwdActivity_MembersInjector;
import com.evvalio.oa.activity.LogDetailActivity;
import com.evvalio.oa.activity.LogDetailActivity_MembersInjector;
import com.evvalio.oa.activity.LogFilterActivity;
import com.evvalio.oa.activity.LogFilterActivity_MembersInjector;
import com.evvalio.oa.activity.LoginActivity;
import com.evvalio.oa.activity.LoginActivity_MembersInjector;
import com.evvalio.oa.activity.MainActivity;
import com.evvalio.oa.activity.MainActivity_MembersInjector;
import com.evvalio.oa.activity.MessageInfoActivity;
import com.evvalio.oa.activity.MessageInfoActivity_MembersInjector;
import com.evvalio.oa.activity.ModifyLogActivity;
import com.evvalio.oa.activity.ModifyLogActivity_MembersInjector;
import com.evvalio.oa.activity.ModifyPwdActivity;
import com.evvalio.oa.activity.ModifyPwdActivity_MembersInjector;
import com.evvalio.oa.activity.OrganizationDepartmentSubActivity;
import com.evvalio.oa.activity.OrganizationDepartmentSubActivity_MembersInjector;
import com.evvalio.oa.activity.PreviewActivity;
import com.evvalio.oa.activity.PreviewFormActivity;
import com.evvalio.oa.activity.PreviewFormActivity_MembersInjector;
import com.evvalio.oa.activity.PunchOutAddrActivity;
import com.evvalio.oa.activity.PunchOutAddrActivity2;
import com.evvalio.oa.activity.PunchOutAddrActivity2_MembersInjector;
import com.evvalio.oa.activity.PunchOutAddrActivity_MembersInjector;
import com.evvalio.oa.activity.ReportActivity;
import com.evvalio.oa.activity.ScanMarkActivity;
import com.evvalio.oa.activity.SearchApprovalActivity;
import com.evvalio.oa.activity.SearchApprovalActivity_MembersInjector;
import com.evvalio.oa.activity.SearchEmployeeActivity;
import com.evvalio.oa.activity.SearchEmployeeActivity_MembersInjector;
import com.evvalio.oa.activity.SearchOrganizationEmployeeActivity;
import com.evvalio.oa.activity.SearchOrganizationEmployeeActivity_MembersInjector;
import com.evvalio.oa.activity.SelEmployeeActivity;
import com.evvalio.oa.activity.SelEmployeeActivity_MembersInjector;
import com.evvalio.oa.activity.SelOrganizationActivity;
import com.evvalio.oa.activity.SelOrganizationActivity_MembersInjector;
import com.evvalio.oa.activity.SelTempleteActivity;
import com.evvalio.oa.activity.SelTempleteActivity_MembersInjector;
import com.evvalio.oa.activity.SelectApprovalListActivity;
import com.evvalio.oa.activity.SelectEmployeeActivity;
import com.evvalio.oa.activity.SelectEmployeeActivity_MembersInjector;
import com.evvalio.oa.activity.SettingActivity;
import com.evvalio.oa.activity.SettingActivity_MembersInjector;
import com.evvalio.oa.activity.SignActivity;
import com.evvalio.oa.activity.TurnOverActivity;
import com.evvalio.oa.activity.TurnOverActivity_MembersInjector;
import com.evvalio.oa.activity.WebViewActivity;
import com.evvalio.oa.activity.WriteLogActivity;
import com.evvalio.oa.activity.WriteLogActivity_MembersInjector;
import com.evvalio.oa.base.DataManager;
import com.evvalio.oa.base.DataManager_Factory;
import com.evvalio.oa.fragment.AttendanceStatFragment;
import com.evvalio.oa.fragment.AttendanceStatFragment_MembersInjector;
import com.evvalio.oa.fragment.CheckInFragment;
import com.evvalio.oa.fragment.CheckInFragment_MembersInjector;
import com.evvalio.oa.fragment.ConversionFragment;
import com.evvalio.oa.fragment.EmployeeLogFragment;
import com.evvalio.oa.fragment.HomeApprovalFragment;
import com.evvalio.oa.fragment.HomeApprovalFragment_MembersInjector;
import com.evvalio.oa.fragment.HomeMsgIndexFragment;
import com.evvalio.oa.fragment.HomeWorkBenchFragment;
import com.evvalio.oa.fragment.HomeWorkBenchFragment_MembersInjector;
import com.evvalio.oa.fragment.LogReceiveFragment;
import com.evvalio.oa.fragment.LogReceiveFragment_MembersInjector;
import com.evvalio.oa.fragment.LogSendFragment;
import com.evvalio.oa.fragment.LogSendFragment_MembersInjector;
import com.evvalio.oa.fragment.MessageNewFragment;
import com.evvalio.oa.fragment.MessageNewFragment_MembersInjector;
import com.evvalio.oa.fragment.MyApprovalOrderFragment;
import com.evvalio.oa.fragment.MyApprovalOrderFragment2;
import com.evvalio.oa.fragment.MyApprovalOrderFragment2_MembersInjector;
import com.evvalio.oa.fragment.MyApprovalOrderFragment3;
import com.evvalio.oa.fragment.MyApprovalOrderFragment3_MembersInjector;
import com.evvalio.oa.fragment.MyApprovalOrderFragment_MembersInjector;
import com.evvalio.oa.fragment.HomeDepartmentFragment;
import com.evvalio.oa.fragment.OrganizationlFragment;
import com.evvalio.oa.fragment.OrganizationlFragment_MembersInjector;
import com.evvalio.oa.http.APIService;
import com.evvalio.oa.http.HttpEngine;
import com.evvalio.oa.presenter.AnnouncementListPresenter;
import com.evvalio.oa.presenter.ApprovalDetailPresenter;
import com.evvalio.oa.presenter.ApprovalFilterPresenter;
import com.evvalio.oa.presenter.ApprovalListPresenter;
import com.evvalio.oa.presenter.ApprovalListPresenter2;
import com.evvalio.oa.presenter.AttendancePresenter;
import com.evvalio.oa.presenter.CommentPresenter;
import com.evvalio.oa.presenter.CreateFormPresenter;
import com.evvalio.oa.presenter.FinanceConfirmPresenter;
import com.evvalio.oa.presenter.HomeApprovalPresenter;
import com.evvalio.oa.presenter.HomeOrganizationPresenter;
import com.evvalio.oa.presenter.HomeWorkbenchPresenter;
import com.evvalio.oa.presenter.LogDetailPresenter;
import com.evvalio.oa.presenter.LogListPresenter;
import com.evvalio.oa.presenter.LoginPresenter;
import com.evvalio.oa.presenter.MainPresenter;
import com.evvalio.oa.presenter.MessageInfoPresenter;
import com.evvalio.oa.presenter.MessageListPresenter;
import com.evvalio.oa.presenter.SearchEmployeePresenter;
import com.evvalio.oa.presenter.SelTempletePresenter;
import com.evvalio.oa.presenter.TempleteDetailPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component: it owns the two cached providers, and every ActivityComponentImpl created from
 * it through plus reads the DataManager from them, so all screens injected through one root share
 * a single DataManager.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Cached provider of this component's one APIService, built through the AppModule factory on the
   * first get() and returned unchanged afterwards; the DataManager factory reads its API service
   * from this provider.
   */
  private Provider<APIService> provideAPIServiceProvider;

  /**
   * Cached provider of the single DataManager; every HttpEngine built by any ActivityComponentImpl
   * of this root receives the object it returns.
   */
  private Provider<DataManager> dataManagerProvider;

  /**
   * Reachable only from Builder.build(), which has already rejected a missing appModule, so
   * initialize can read builder.appModule without its own null check.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Start of construction; the usual chain is builder().appModule(module).build(), and leaving out
   * appModule makes build() throw.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets both providers exactly once; nothing else in this class assigns them, so they stay fixed
   * for the component's lifetime.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck caches the first instance the factory returns, so the APIService is created at
    // most once per component even if get() is called from several threads.
    this.provideAPIServiceProvider =
        DoubleCheck.provider(AppModule_ProvideAPIServiceFactory.create(builder.appModule));
    // Must run after the line above: the DataManager factory is handed provideAPIServiceProvider
    // itself, and with the statements swapped it would receive null instead of the API provider.
    this.dataManagerProvider =
        DoubleCheck.provider(DataManager_Factory.create(provideAPIServiceProvider));
  }

  /**
   * Each call returns a new ActivityComponentImpl; as an inner class it reads this root's
   * dataManagerProvider, so every activity component made from one root shares one DataManager.
   */
  @Override
  public ActivityComponent plus(ActivityModule activityModule) {
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * Collects the AppModule before construction; the private constructor means instances come only
   * from DaggerApplicationComponent.builder().
   */
  public static final class Builder {
    /**
     * Null until appModule(...) is called, and build() refuses to continue while it is still null.
     */
    private AppModule appModule;

    private Builder() {}

    /**
     * Returns the interface type, so callers reach only ApplicationComponent methods such as plus;
     * each call builds a separate root with its own cached APIService and DataManager.
     */
    public ApplicationComponent build() {
      // A missing module is reported at build time with an IllegalStateException; build() does not
      // clear the field, so one Builder can produce several roots after the module is set.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException for a null argument, so null never reaches the
      // field; calling this twice keeps the last module, and returning this allows the chained
      // builder style.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * Activity-level part of the graph: it holds no fields and builds every object on demand, taking
   * only the DataManager from the enclosing root.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private ActivityComponentImpl(ActivityModule activityModule) {}

    /**
     * Creates a new HttpEngine on every call; the DataManager comes from the root's cached
     * provider, so two engines are distinct objects that wrap the same DataManager.
     */
    private HttpEngine getHttpEngine() {
      return new HttpEngine(dataManagerProvider.get());
    }

    /**
     * Each presenter getter in this group follows one pattern: a new presenter wrapping a new
     * HttpEngine, with no caching at this level. ApprovalDetailPresenter is used only by
     * EmployeeApprovalDetailActivity.
     */
    private ApprovalDetailPresenter getApprovalDetailPresenter() {
      return new ApprovalDetailPresenter(getHttpEngine());
    }

    private ApprovalFilterPresenter getApprovalFilterPresenter() {
      return new ApprovalFilterPresenter(getHttpEngine());
    }

    /**
     * Serves MyApprovalOrderFragment and MyApprovalOrderFragment3, each with its own instance;
     * MyApprovalOrderFragment2 gets ApprovalListPresenter2 from the next getter instead.
     */
    private ApprovalListPresenter getApprovalListPresenter() {
      return new ApprovalListPresenter(getHttpEngine());
    }

    private ApprovalListPresenter2 getApprovalListPresenter2() {
      return new ApprovalListPresenter2(getHttpEngine());
    }

    /**
     * Serves four screens: CheckInFragment, PunchOutAddrActivity, PunchOutAddrActivity2 and
     * AttendanceStatFragment; each injection gets its own instance, so no presenter state passes
     * between them.
     */
    private AttendancePresenter getAttendancePresenter() {
      return new AttendancePresenter(getHttpEngine());
    }

    /**
     * Serves both CommentActivity and TurnOverActivity, which each receive it through their
     * injectHomeListPresenter member injector.
     */
    private CommentPresenter getCommentPresenter() {
      return new CommentPresenter(getHttpEngine());
    }

    private FinanceConfirmPresenter getFinanceConfirmPresenter() {
      return new FinanceConfirmPresenter(getHttpEngine());
    }

    /**
     * Serves HomeApprovalFragment and SearchApprovalActivity, each with a separate instance.
     */
    private HomeApprovalPresenter getHomeApprovalPresenter() {
      return new HomeApprovalPresenter(getHttpEngine());
    }

    /**
     * Serves SelectEmployeeActivity, SelOrganizationActivity and OrganizationlFragment, each with
     * a separate instance.
     */
    private HomeOrganizationPresenter getHomeOrganizationPresenter() {
      return new HomeOrganizationPresenter(getHttpEngine());
    }

    private HomeWorkbenchPresenter getHomeWorkbenchPresenter() {
      return new HomeWorkbenchPresenter(getHttpEngine());
    }

    /**
     * Serves three screens: LoginActivity, ModifyPwdActivity and FindPwdActivity; all three
     * receive it through an injector named injectLoginPresenter.
     */
    private LoginPresenter getLoginPresenter() {
      return new LoginPresenter(getHttpEngine());
    }

    /**
     * Serves LogFilterActivity, LogReceiveFragment and LogSendFragment; LogDetailActivity uses
     * LogDetailPresenter from the next getter instead.
     */
    private LogListPresenter getLogListPresenter() {
      return new LogListPresenter(getHttpEngine());
    }

    private LogDetailPresenter getLogDetailPresenter() {
      return new LogDetailPresenter(getHttpEngine());
    }

    /**
     * Serves MainActivity and SettingActivity. Worked case: injecting MainActivity and then
     * SettingActivity builds two MainPresenter objects and two HttpEngine objects, yet only one
     * DataManager exists across both.
     */
    private MainPresenter getMainPresenter() {
      return new MainPresenter(getHttpEngine());
    }

    private MessageInfoPresenter getMessageInfoPresenter() {
      return new MessageInfoPresenter(getHttpEngine());
    }

    private MessageListPresenter getMessageListPresenter() {
      return new MessageListPresenter(getHttpEngine());
    }

    /**
     * Serves SelEmployeeActivity, SearchEmployeeActivity and SearchOrganizationEmployeeActivity,
     * each with a separate instance.
     */
    private SearchEmployeePresenter getSearchEmployeePresenter() {
      return new SearchEmployeePresenter(getHttpEngine());
    }

    private SelTempletePresenter getSelTempletePresenter() {
      return new SelTempletePresenter(getHttpEngine());
    }

    /**
     * Serves CreateFormActivity and PreviewFormActivity, so both screens get the same presenter
     * type but never the same object.
     */
    private CreateFormPresenter getCreateFormPresenter() {
      return new CreateFormPresenter(getHttpEngine());
    }

    /**
     * Serves WriteLogActivity and ModifyLogActivity with separate instances.
     */
    private TempleteDetailPresenter getTempleteDetailPresenter() {
      return new TempleteDetailPresenter(getHttpEngine());
    }

    /**
     * Serves three screens: AnnouncementListActivity, DepartmentSubActivity and
     * OrganizationDepartmentSubActivity.
     */
    private AnnouncementListPresenter getAnnouncementListPresenter() {
      return new AnnouncementListPresenter(getHttpEngine());
    }

    /**
     * Each public inject overload that has a body forwards to a private helper further down and
     * discards that helper's return value; calling inject twice on one screen hands it a second,
     * newly built presenter.
     */
    @Override
    public void inject(SettingActivity fragment) {
      injectSettingActivity(fragment);
    }

    @Override
    public void inject(ApprovalFilterActivity activity) {
      injectApprovalFilterActivity(activity);
    }

    @Override
    public void inject(DepartmentSubActivity fragment) {
      injectDepartmentSubActivity(fragment);
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @Override
    public void inject(MessageNewFragment fragment) {
      injectMessageNewFragment(fragment);
    }

    @Override
    public void inject(SearchEmployeeActivity fragment) {
      injectSearchEmployeeActivity(fragment);
    }

    @Override
    public void inject(SelectEmployeeActivity activity) {
      injectSelectEmployeeActivity(activity);
    }

    @Override
    public void inject(SelEmployeeActivity activity) {
      injectSelEmployeeActivity(activity);
    }

    /**
     * No members are set for this type; the overload exists only to meet ActivityComponent, so
     * calling it leaves the activity unchanged.
     */
    @Override
    public void inject(ApprovalOrderListActivity activity) {}

    @Override
    public void inject(CommentActivity activity) {
      injectCommentActivity(activity);
    }

    /**
     * Like the ApprovalOrderListActivity overload, this sets nothing on the activity.
     */
    @Override
    public void inject(AttentTipsActivity activity) {}

    @Override
    public void inject(MyApprovalOrderFragment3 fragment) {
      injectMyApprovalOrderFragment3(fragment);
    }

    @Override
    public void inject(ModifyPwdActivity activity) {
      injectModifyPwdActivity(activity);
    }

    /**
     * ReportActivity, EditTableActivity and WebViewActivity below all have empty bodies and
     * receive nothing from this component.
     */
    @Override
    public void inject(ReportActivity activity) {}

    @Override
    public void inject(EditTableActivity activity) {}

    @Override
    public void inject(WebViewActivity activity) {}

    @Override
    public void inject(LogSendFragment fragment) {
      injectLogSendFragment(fragment);
    }

    @Override
    public void inject(TurnOverActivity activity) {
      injectTurnOverActivity(activity);
    }

    @Override
    public void inject(HomeApprovalFragment fragment) {
      injectHomeApprovalFragment(fragment);
    }

    @Override
    public void inject(MessageInfoActivity activity) {
      injectMessageInfoActivity(activity);
    }

    @Override
    public void inject(LogReceiveFragment fragment) {
      injectLogReceiveFragment(fragment);
    }

    @Override
    public void inject(SearchApprovalActivity activity) {
      injectSearchApprovalActivity(activity);
    }

    /**
     * PreviewActivity and AttendanceActivity also have empty overloads; AttendancePresenter
     * reaches only the attendance screens whose overloads call a helper.
     */
    @Override
    public void inject(PreviewActivity activity) {}

    @Override
    public void inject(AttendanceActivity activity) {}

    @Override
    public void inject(CheckInFragment fragment) {
      injectCheckInFragment(fragment);
    }

    @Override
    public void inject(MyApprovalOrderFragment fragment) {
      injectMyApprovalOrderFragment(fragment);
    }

    /**
     * Empty overload: ScanMarkActivity receives no presenter here.
     */
    @Override
    public void inject(ScanMarkActivity activity) {}

    @Override
    public void inject(LogFilterActivity activity) {
      injectLogFilterActivity(activity);
    }

    @Override
    public void inject(FindPwdActivity activity) {
      injectFindPwdActivity(activity);
    }

    @Override
    public void inject(EmployeeApprovalDetailActivity activity) {
      injectEmployeeApprovalDetailActivity(activity);
    }

    /**
     * SelectApprovalListActivity and SignActivity, the next overload, both receive nothing from
     * this component.
     */
    @Override
    public void inject(SelectApprovalListActivity activity) {}

    @Override
    public void inject(SignActivity activity) {}

    @Override
    public void inject(AttendanceStatFragment fragment) {
      injectAttendanceStatFragment(fragment);
    }

    @Override
    public void inject(MyApprovalOrderFragment2 fragment) {
      injectMyApprovalOrderFragment2(fragment);
    }

    @Override
    public void inject(FinanceConfirmActivity activity) {
      injectFinanceConfirmActivity(activity);
    }

    @Override
    public void inject(PunchOutAddrActivity2 activity) {
      injectPunchOutAddrActivity2(activity);
    }

    @Override
    public void inject(OrganizationDepartmentSubActivity activity) {
      injectOrganizationDepartmentSubActivity(activity);
    }

    @Override
    public void inject(SearchOrganizationEmployeeActivity activity) {
      injectSearchOrganizationEmployeeActivity(activity);
    }

    @Override
    public void inject(SelOrganizationActivity activity) {
      injectSelOrganizationActivity(activity);
    }

    @Override
    public void inject(PreviewFormActivity activity) {
      injectPreviewFormActivity(activity);
    }

    @Override
    public void inject(PunchOutAddrActivity activity) {
      injectPunchOutAddrActivity(activity);
    }

    @Override
    public void inject(ModifyLogActivity activity) {
      injectModifyLogActivity(activity);
    }

    @Override
    public void inject(WriteLogActivity activity) {
      injectWriteLogActivity(activity);
    }

    @Override
    public void inject(SelTempleteActivity activity) {
      injectSelTempleteActivity(activity);
    }

    @Override
    public void inject(LogDetailActivity activity) {
      injectLogDetailActivity(activity);
    }

    @Override
    public void inject(OrganizationlFragment fragment) {
      injectOrganizationlFragment(fragment);
    }

    /**
     * Empty overload; unlike OrganizationlFragment just above, HomeDepartmentFragment gets no
     * HomeOrganizationPresenter.
     */
    @Override
    public void inject(HomeDepartmentFragment fragment) {}

    @Override
    public void inject(CreateFormActivity activity) {
      injectCreateFormActivity(activity);
    }

    @Override
    public void inject(AnnouncementListActivity activity) {
      injectAnnouncementListActivity(activity);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(HomeWorkBenchFragment fragment) {
      injectHomeWorkBenchFragment(fragment);
    }

    /**
     * The last four overloads, from AttendWxActivity through HomeMsgIndexFragment, all have empty
     * bodies.
     */
    @Override
    public void inject(AttendWxActivity activity) {}

    @Override
    public void inject(ConversionFragment fragment) {}

    @Override
    public void inject(EmployeeLogFragment fragment) {}

    @Override
    public void inject(HomeMsgIndexFragment activity) {}

    /**
     * Each private helper from here down builds a presenter through its getter, passes it to the
     * screen's members injector and returns the same instance it received.
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      SettingActivity_MembersInjector.injectMainPresenter(instance, getMainPresenter());
      return instance;
    }

    /**
     * LoginActivity shares its presenter type with ModifyPwdActivity and FindPwdActivity, but each
     * call here makes a new one.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectLoginPresenter(instance, getLoginPresenter());
      return instance;
    }

    /**
     * MessageNewFragment gets a MessageListPresenter, while MessageInfoActivity at the end gets a
     * MessageInfoPresenter.
     */
    private MessageNewFragment injectMessageNewFragment(MessageNewFragment instance) {
      MessageNewFragment_MembersInjector.injectMessageListPresenter(instance, getMessageListPresenter());
      return instance;
    }

    /**
     * SelectEmployeeActivity receives a HomeOrganizationPresenter, while SelEmployeeActivity in
     * the next helper receives a SearchEmployeePresenter despite the similar name.
     */
    private SelectEmployeeActivity injectSelectEmployeeActivity(SelectEmployeeActivity instance) {
      SelectEmployeeActivity_MembersInjector.injectMPresenter(instance, getHomeOrganizationPresenter());
      return instance;
    }

    private SelEmployeeActivity injectSelEmployeeActivity(SelEmployeeActivity instance) {
      SelEmployeeActivity_MembersInjector.injectMPresenter(instance, getSearchEmployeePresenter());
      return instance;
    }

    /**
     * The field set through injectHomeListPresenter receives a CommentPresenter here;
     * TurnOverActivity gets the same presenter type through its own injector of the same name.
     */
    private CommentActivity injectCommentActivity(CommentActivity instance) {
      CommentActivity_MembersInjector.injectHomeListPresenter(instance, getCommentPresenter());
      return instance;
    }

    /**
     * MyApprovalOrderFragment3 and MyApprovalOrderFragment share ApprovalListPresenter, unlike
     * MyApprovalOrderFragment2.
     */
    private MyApprovalOrderFragment3 injectMyApprovalOrderFragment3(MyApprovalOrderFragment3 instance) {
      MyApprovalOrderFragment3_MembersInjector.injectMPresenter(instance, getApprovalListPresenter());
      return instance;
    }

    private ModifyPwdActivity injectModifyPwdActivity(ModifyPwdActivity instance) {
      ModifyPwdActivity_MembersInjector.injectLoginPresenter(instance, getLoginPresenter());
      return instance;
    }

    /**
     * CheckInFragment, PunchOutAddrActivity, AttendanceStatFragment and PunchOutAddrActivity2 all
     * get a new AttendancePresenter from their helpers.
     */
    private CheckInFragment injectCheckInFragment(CheckInFragment instance) {
      CheckInFragment_MembersInjector.injectMPresenter(instance, getAttendancePresenter());
      return instance;
    }

    private FinanceConfirmActivity injectFinanceConfirmActivity(FinanceConfirmActivity instance) {
      FinanceConfirmActivity_MembersInjector.injectMPresenter(instance, getFinanceConfirmPresenter());
      return instance;
    }

    private PunchOutAddrActivity injectPunchOutAddrActivity(PunchOutAddrActivity instance) {
      PunchOutAddrActivity_MembersInjector.injectMPresenter(instance, getAttendancePresenter());
      return instance;
    }

    private AttendanceStatFragment injectAttendanceStatFragment(AttendanceStatFragment instance) {
      AttendanceStatFragment_MembersInjector.injectMPresenter(instance, getAttendancePresenter());
      return instance;
    }

    private LogFilterActivity injectLogFilterActivity(LogFilterActivity instance) {
      LogFilterActivity_MembersInjector.injectMPresenter(instance, getLogListPresenter());
      return instance;
    }

    private FindPwdActivity injectFindPwdActivity(FindPwdActivity instance) {
      FindPwdActivity_MembersInjector.injectLoginPresenter(instance, getLoginPresenter());
      return instance;
    }

    private EmployeeApprovalDetailActivity injectEmployeeApprovalDetailActivity(EmployeeApprovalDetailActivity instance) {
      EmployeeApprovalDetailActivity_MembersInjector.injectMPresenter(instance, getApprovalDetailPresenter());
      return instance;
    }

    /**
     * PreviewFormActivity receives the same presenter type as CreateFormActivity, not a separate
     * preview presenter.
     */
    private PreviewFormActivity injectPreviewFormActivity(PreviewFormActivity instance) {
      PreviewFormActivity_MembersInjector.injectMPresenter(instance, getCreateFormPresenter());
      return instance;
    }

    private LogDetailActivity injectLogDetailActivity(LogDetailActivity instance) {
      LogDetailActivity_MembersInjector.injectMPresenter(instance, getLogDetailPresenter());
      return instance;
    }

    private SearchApprovalActivity injectSearchApprovalActivity(SearchApprovalActivity instance) {
      SearchApprovalActivity_MembersInjector.injectMPresenter(instance, getHomeApprovalPresenter());
      return instance;
    }

    private PunchOutAddrActivity2 injectPunchOutAddrActivity2(PunchOutAddrActivity2 instance) {
      PunchOutAddrActivity2_MembersInjector.injectMPresenter(instance, getAttendancePresenter());
      return instance;
    }

    /**
     * OrganizationDepartmentSubActivity receives AnnouncementListPresenter, the same type given to
     * DepartmentSubActivity and AnnouncementListActivity.
     */
    private OrganizationDepartmentSubActivity injectOrganizationDepartmentSubActivity(OrganizationDepartmentSubActivity instance) {
      OrganizationDepartmentSubActivity_MembersInjector.injectMPresenter(instance, getAnnouncementListPresenter());
      return instance;
    }

    private MyApprovalOrderFragment injectMyApprovalOrderFragment(MyApprovalOrderFragment instance) {
      MyApprovalOrderFragment_MembersInjector.injectMPresenter(instance, getApprovalListPresenter());
      return instance;
    }

    /**
     * Only this fragment uses ApprovalListPresenter2; its siblings use ApprovalListPresenter.
     */
    private MyApprovalOrderFragment2 injectMyApprovalOrderFragment2(MyApprovalOrderFragment2 instance) {
      MyApprovalOrderFragment2_MembersInjector.injectMPresenter(instance, getApprovalListPresenter2());
      return instance;
    }

    /**
     * LogReceiveFragment and LogSendFragment both receive a new LogListPresenter each, as
     * LogFilterActivity does.
     */
    private LogReceiveFragment injectLogReceiveFragment(LogReceiveFragment instance) {
      LogReceiveFragment_MembersInjector.injectMPresenter(instance, getLogListPresenter());
      return instance;
    }

    private LogSendFragment injectLogSendFragment(LogSendFragment instance) {
      LogSendFragment_MembersInjector.injectMPresenter(instance, getLogListPresenter());
      return instance;
    }

    /**
     * ApprovalFilterActivity's injectHomeListPresenter receives an ApprovalFilterPresenter, the
     * only screen given that type.
     */
    private ApprovalFilterActivity injectApprovalFilterActivity(ApprovalFilterActivity instance) {
      ApprovalFilterActivity_MembersInjector.injectHomeListPresenter(instance, getApprovalFilterPresenter());
      return instance;
    }

    /**
     * HomeWorkBenchFragment is the only screen given HomeWorkbenchPresenter.
     */
    private HomeWorkBenchFragment injectHomeWorkBenchFragment(HomeWorkBenchFragment instance) {
      HomeWorkBenchFragment_MembersInjector.injectMPresenter(instance, getHomeWorkbenchPresenter());
      return instance;
    }

    private TurnOverActivity injectTurnOverActivity(TurnOverActivity instance) {
      TurnOverActivity_MembersInjector.injectHomeListPresenter(instance, getCommentPresenter());
      return instance;
    }

    /**
     * SearchEmployeeActivity and SearchOrganizationEmployeeActivity in the next helper both get
     * SearchEmployeePresenter.
     */
    private SearchEmployeeActivity injectSearchEmployeeActivity(SearchEmployeeActivity instance) {
      SearchEmployeeActivity_MembersInjector.injectMPresenter(instance, getSearchEmployeePresenter());
      return instance;
    }

    private SearchOrganizationEmployeeActivity injectSearchOrganizationEmployeeActivity(SearchOrganizationEmployeeActivity instance) {
      SearchOrganizationEmployeeActivity_MembersInjector.injectMPresenter(instance, getSearchEmployeePresenter());
      return instance;
    }

    private SelOrganizationActivity injectSelOrganizationActivity(SelOrganizationActivity instance) {
      SelOrganizationActivity_MembersInjector.injectMPresenter(instance, getHomeOrganizationPresenter());
      return instance;
    }

    private OrganizationlFragment injectOrganizationlFragment(OrganizationlFragment instance) {
      OrganizationlFragment_MembersInjector.injectMPresenter(instance, getHomeOrganizationPresenter());
      return instance;
    }

    /**
     * Same presenter type as SettingActivity, set through an injector also named
     * injectMainPresenter.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMainPresenter(instance, getMainPresenter());
      return instance;
    }

    private CreateFormActivity injectCreateFormActivity(CreateFormActivity instance) {
      CreateFormActivity_MembersInjector.injectMPresenter(instance, getCreateFormPresenter());
      return instance;
    }

    /**
     * SelTempleteActivity is the only screen given SelTempletePresenter.
     */
    private SelTempleteActivity injectSelTempleteActivity(SelTempleteActivity instance) {
      SelTempleteActivity_MembersInjector.injectMPresenter(instance, getSelTempletePresenter());
      return instance;
    }

    /**
     * WriteLogActivity and ModifyLogActivity in the next helper both receive
     * TempleteDetailPresenter, each with its own HttpEngine.
     */
    private WriteLogActivity injectWriteLogActivity(WriteLogActivity instance) {
      WriteLogActivity_MembersInjector.injectMPresenter(instance, getTempleteDetailPresenter());
      return instance;
    }

    private ModifyLogActivity injectModifyLogActivity(ModifyLogActivity instance) {
      ModifyLogActivity_MembersInjector.injectMPresenter(instance, getTempleteDetailPresenter());
      return instance;
    }

    private AnnouncementListActivity injectAnnouncementListActivity(AnnouncementListActivity instance) {
      AnnouncementListActivity_MembersInjector.injectMPresenter(instance, getAnnouncementListPresenter());
      return instance;
    }

    private DepartmentSubActivity injectDepartmentSubActivity(DepartmentSubActivity instance) {
      DepartmentSubActivity_MembersInjector.injectMPresenter(instance, getAnnouncementListPresenter());
      return instance;
    }

    /**
     * HomeApprovalFragment and SearchApprovalActivity both get HomeApprovalPresenter.
     */
    private HomeApprovalFragment injectHomeApprovalFragment(HomeApprovalFragment instance) {
      HomeApprovalFragment_MembersInjector.injectMPresenter(instance, getHomeApprovalPresenter());
      return instance;
    }

    /**
     * MessageInfoActivity is the only screen given MessageInfoPresenter, set through an injector
     * named for that type.
     */
    private MessageInfoActivity injectMessageInfoActivity(MessageInfoActivity instance) {
      MessageInfoActivity_MembersInjector.injectMessageInfoPresenter(instance, getMessageInfoPresenter());
      return instance;
    }
  }
}
