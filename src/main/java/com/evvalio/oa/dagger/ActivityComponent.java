/*
 * Dagger subcomponent, scoped with @PerActivity and built from ActivityModule. Each inject
 * overload fills the @Inject fields of one activity or fragment type. An instance is obtained from
 * ApplicationComponent.plus(ActivityModule), so activity-level objects can also draw on the
 * singleton bindings of AppModule. Every screen that wants injection calls the matching overload,
 * normally early in its creation, before it reads any injected field.
 */
package com.evvalio.oa.dagger;

import com.evvalio.oa.activity.AnnouncementListActivity;
import com.evvalio.oa.activity.ApprovalFilterActivity;
import com.evvalio.oa.activity.ApprovalOrderListActivity;
import com.evvalio.oa.activity.AttendWxActivity;
import com.evvalio.oa.activity.AttendanceActivity;
import com.evvalio.oa.activity.AttentTipsActivity;
import com.evvalio.oa.activity.CommentActivity;
import com.evvalio.oa.activity.CreateFormActivity;
import com.evvalio.oa.activity.DepartmentSubActivity;
import com.evvalio.oa.activity.EditTableActivity;
import com.evvalio.oa.activity.EmployeeApprovalDetailActivity;
import com.evvalio.oa.activity.FinanceConfirmActivity;
import com.evvalio.oa.activity.FindPwdActivity;
import com.evvalio.oa.activity.LogDetailActivity;
import com.evvalio.oa.activity.LogFilterActivity;
import com.evvalio.oa.activity.LoginActivity;
import com.evvalio.oa.activity.MainActivity;
import com.evvalio.oa.activity.MessageInfoActivity;
import com.evvalio.oa.activity.ModifyLogActivity;
import com.evvalio.oa.activity.ModifyPwdActivity;
import com.evvalio.oa.activity.OrganizationDepartmentSubActivity;
import com.evvalio.oa.activity.PreviewActivity;
import com.evvalio.oa.activity.PreviewFormActivity;
import com.evvalio.oa.activity.PunchOutAddrActivity;
import com.evvalio.oa.activity.PunchOutAddrActivity2;
import com.evvalio.oa.activity.ReportActivity;
import com.evvalio.oa.activity.ScanMarkActivity;
import com.evvalio.oa.activity.SearchApprovalActivity;
import com.evvalio.oa.activity.SearchEmployeeActivity;
import com.evvalio.oa.activity.SearchOrganizationEmployeeActivity;
import com.evvalio.oa.activity.SelEmployeeActivity;
import com.evvalio.oa.activity.SelOrganizationActivity;
import com.evvalio.oa.activity.SelTempleteActivity;
import com.evvalio.oa.activity.SelectApprovalListActivity;
import com.evvalio.oa.activity.SelectEmployeeActivity;
import com.evvalio.oa.activity.SettingActivity;
import com.evvalio.oa.activity.SignActivity;
import com.evvalio.oa.activity.TurnOverActivity;
import com.evvalio.oa.activity.WebViewActivity;
import com.evvalio.oa.activity.WriteLogActivity;
import com.evvalio.oa.fragment.AttendanceStatFragment;
import com.evvalio.oa.fragment.CheckInFragment;
import com.evvalio.oa.fragment.ConversionFragment;
import com.evvalio.oa.fragment.EmployeeLogFragment;
import com.evvalio.oa.fragment.HomeApprovalFragment;
import com.evvalio.oa.fragment.HomeMsgIndexFragment;
import com.evvalio.oa.fragment.HomeWorkBenchFragment;
import com.evvalio.oa.fragment.LogReceiveFragment;
import com.evvalio.oa.fragment.LogSendFragment;
import com.evvalio.oa.fragment.MessageNewFragment;
import com.evvalio.oa.fragment.MyApprovalOrderFragment;
import com.evvalio.oa.fragment.MyApprovalOrderFragment2;
import com.evvalio.oa.fragment.MyApprovalOrderFragment3;
import com.evvalio.oa.fragment.HomeDepartmentFragment;
import com.evvalio.oa.fragment.OrganizationlFragment;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = ActivityModule.class)
public interface ActivityComponent {
    void inject(FindPwdActivity activity);
    void inject(LoginActivity activity);
    void inject(WriteLogActivity activity);
    void inject(PreviewActivity activity);
    void inject(ApprovalOrderListActivity activity);
    void inject(EmployeeApprovalDetailActivity activity);
    void inject(ApprovalFilterActivity activity);
    void inject(ReportActivity activity);
    void inject(SelTempleteActivity activity);
    void inject(CreateFormActivity activity);
    void inject(ScanMarkActivity activity);
    void inject(MainActivity activity);
    void inject(ModifyPwdActivity activity);
    void inject(DepartmentSubActivity activity);
    void inject(SearchOrganizationEmployeeActivity activity);
    void inject(PreviewFormActivity activity);
    void inject(OrganizationDepartmentSubActivity activity);
    void inject(SearchApprovalActivity activity);
    void inject(SettingActivity activity);
    void inject(SelEmployeeActivity activity);
    void inject(PunchOutAddrActivity activity);
    void inject(ModifyLogActivity activity);
    void inject(SearchEmployeeActivity activity);
    void inject(AttendanceActivity activity);
    void inject(SelectApprovalListActivity activity);
    void inject(LogDetailActivity activity);
    void inject(CommentActivity activity);
    void inject(WebViewActivity activity);
    void inject(FinanceConfirmActivity activity);
    void inject(PunchOutAddrActivity2 activity);
    void inject(SignActivity activity);
    void inject(EditTableActivity activity);
    void inject(MessageInfoActivity activity);
    void inject(LogFilterActivity activity);
    void inject(AttentTipsActivity activity);
    void inject(SelectEmployeeActivity activity);
    void inject(AttendWxActivity activity);
    void inject(TurnOverActivity activity);
    void inject(AnnouncementListActivity activity);
    void inject(SelOrganizationActivity activity);

    void inject(HomeWorkBenchFragment homeWorkBenchFragment);
    void inject(HomeApprovalFragment homeFragment);
    void inject(LogSendFragment logFragment);
    void inject(LogReceiveFragment logFragment);
    void inject(MyApprovalOrderFragment approvalOrderFragment);
    void inject(MyApprovalOrderFragment2 approvalOrderFragment2);
    void inject(MyApprovalOrderFragment3 approvalOrderFragment3);
    void inject(HomeMsgIndexFragment homeMsgIndexFragment);
    void inject(MessageNewFragment messageNewFragment);
    void inject(OrganizationlFragment organizationlFragment);
    void inject(HomeDepartmentFragment homeDepartmentFragment);
    void inject(AttendanceStatFragment attendanceStatFragment);
    void inject(CheckInFragment checkInFragment);
    void inject(EmployeeLogFragment employeeLogFragment);
    void inject(ConversionFragment conversionFragment);

}
