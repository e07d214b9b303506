/*
 * Wraps the injected APIService as one entry point for the app's server calls: each public method
 * forwards to the APIService method of the same name and returns that method's Observable
 * unchanged, with no caching, mapping or error handling in between. Every method takes a timestamp
 * and a sign string first, ahead of its own arguments. The only state is the final apiService
 * reference, set once by the injected constructor, so a shared instance carries no mutable state
 * between calls.
 */
package com.evvalio.oa.base;

import com.evvalio.oa.http.APIService;
import com.evvalio.oa.model.AnnouncementResult;
import com.evvalio.oa.model.ApprovalDetailResult;
import com.evvalio.oa.model.ApprovalListResult;
import com.evvalio.oa.model.AttendanceResult;
import com.evvalio.oa.model.AttendanceStatResult;
import com.evvalio.oa.model.BranchFlowDetailResult;
import com.evvalio.oa.model.CommentResult;
import com.evvalio.oa.model.EmployeeDetailResult;
import com.evvalio.oa.model.HomeApprovalListResult;
import com.evvalio.oa.model.HomeIndexResult;
import com.evvalio.oa.model.HomeOrganizationResult;
import com.evvalio.oa.model.LogDetailResult;
import com.evvalio.oa.model.LogListResult;
import com.evvalio.oa.model.LoginResult;
import com.evvalio.oa.model.MessageListResult;
import com.evvalio.oa.model.OrderStatusBean;
import com.evvalio.oa.model.SearchApprovalListResult;
import com.evvalio.oa.model.SearchEmployeeResult;
import com.evvalio.oa.model.SelEmployeeResult;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.model.TemplateDetailResult;
import com.evvalio.oa.model.TempleteResult;
import com.evvalio.oa.model.TimeDurationResult;
import com.evvalio.oa.model.UpDataResult;
import com.evvalio.oa.model.UserInfoResult;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The scope annotation lets a scoped Dagger component reuse one instance; since the class holds
 * only the final service reference, sharing it across callers involves no changing state.
 */
@Singleton
public class DataManager {

    /**
     * Set once in the constructor and never reassigned; every method below reads it and returns
     * its Observable directly, so this layer adds no schedulers and leaves errors to whoever
     * subscribes.
     */
    private final APIService apiService;

    /**
     * Dagger calls this through DataManager_Factory with the APIService from its provider; there
     * is no null check, so a null service would only fail when the first method is called.
     */
    @Inject
    public DataManager(APIService apiService) {
        this.apiService = apiService;
    }

    /**
     * The third argument keeps the parameter name typy and is passed through unchanged, as are the
     * timestamp and sign that lead every method's parameter list.
     */
    public Observable<UpDataResult> getUpdateResult(String timestamp, String sign, String typy) {
        return apiService.getUpdateResult(timestamp, sign, typy);
    }

    public Observable<BaseResult> signOut(String timestamp, String sign) {
        return apiService.signOut(timestamp, sign);
    }

    /**
     * Unlike changePassword, this variant also forwards a phone number and a code, after the new
     * password and its confirmation, in that order.
     */
    public Observable<BaseResult> modifyPassworResult(String timestamp, String sign, String password, String confirm_password, String phone, String code) {
        return apiService.modifyPassworResult(timestamp, sign, password, confirm_password, phone, code);
    }

    /**
     * Sends only the new password and its confirmation after the timestamp and sign; the two are
     * not compared here, so any check lies with the caller or the service.
     */
    public Observable<BaseResult> changePassword(String timestamp, String sign, String password, String confirm_password) {
        return apiService.changePassword(timestamp, sign, password, confirm_password);
    }

    /**
     * page, count and template_id go as ints and the send-time bounds as strings, in the order
     * shown; getLogReceiveList takes the same leading arguments and adds employee_id and unread.
     */
    public Observable<LogListResult> getLogSendList(String timestamp, String sign, int page, int count, int template_id, String send_time_min, String send_time_max) {
        return apiService.getLogSendList(timestamp, sign, page, count, template_id, send_time_min, send_time_max);

    }

    /**
     * Returns the same LogListResult type as the sent list, so both lists can feed one consumer;
     * unread is an int passed through as given.
     */
    public Observable<LogListResult> getLogReceiveList(String timestamp, String sign, int page, int count, int template_id, String send_time_min, String send_time_max, String employee_id, int unread) {
        return apiService.getLogReceiveList(timestamp, sign, page, count, template_id, send_time_min, send_time_max, employee_id, unread);

    }

    /**
     * Same parameter list and result type as getCommonApprovalList; the two differ only in which
     * APIService method receives the call.
     */
    public Observable<ApprovalListResult> getUserApprovalList(String timestamp, String sign, int page, int count, String keyword, String deal_type, String approval_type, String status) {
        return apiService.getUserApprovalList(timestamp, sign, page, count, keyword, deal_type, approval_type, status);

    }

    public Observable<ApprovalListResult> getCommonApprovalList(String timestamp, String sign, int page, int count, String keyword, String deal_type, String approval_type, String status) {
        return apiService.getCommonApprovalList(timestamp, sign, page, count, keyword, deal_type, approval_type, status);

    }

    public Observable<BaseResult> readNotice(String timestamp, String sign, int id) {
        return apiService.readNotice(timestamp, sign, id);

    }

    public Observable<MessageListResult> getApprovalMsg(String timestamp, String sign, int page, int count) {
        return apiService.getApprovalMsg(timestamp, sign, page, count);

    }

    public Observable<BaseResult> readAllMsg(String timestamp, String sign) {
        return apiService.readAllMsg(timestamp, sign);
    }

    /**
     * The device_token is sent together with the account and password; the LoginResult comes back
     * as the service emits it, and nothing from it is stored here.
     */
    public Observable<LoginResult> getLoginResult(String timestamp, String sign, String account, String password, String device_token) {
        return apiService.getLoginResult(timestamp, sign, account, password, device_token);

    }

    public Observable<HomeApprovalListResult> getApprovalIndex(String timestamp, String sign) {
        return apiService.getApprovalIndex(timestamp, sign);

    }

    public Observable<SearchApprovalListResult> searchApproval(String timestamp, String sign, String keyword) {
        return apiService.searchApproval(timestamp, sign, keyword);

    }

    public Observable<AttendanceResult> getAttendanceInfo(String timestamp, String sign) {
        return apiService.getAttendanceInfo(timestamp, sign);
    }

    /**
     * year and month go as strings, so any formatting of them, such as zero padding, is up to the
     * caller.
     */
    public Observable<AttendanceStatResult> getAttendanceStat(String timestamp, String sign, String year, String month) {
        return apiService.getAttendanceStat(timestamp, sign, year, month);

    }

    /**
     * type is an int forwarded unchanged with the account; this class puts no limit on repeated
     * calls.
     */
    public Observable<BaseResult> getSMS(String timestamp, String sign, String account, int type) {
        return apiService.getSMS(timestamp, sign, account, type);
    }

    /**
     * All seven values are forwarded in the declared order, so swapping wifi_name and wifi_ssid,
     * both plain strings, would not be caught at compile time.
     */
    public Observable<BaseResult> attendanceClock(String timestamp, String sign, String address,
                                                  String out_image, String out_mark, String wifi_name, String wifi_ssid) {
        return apiService.attendanceClock(timestamp, sign, address, out_image, out_mark,wifi_name,wifi_ssid);
    }

    public Observable<BaseResult> backGoodResult(String timestamp, String sign, int id, int status, String refuse_refund_desc, int deal_type) {
        return apiService.backGoodResult(timestamp, sign, id, status, refuse_refund_desc, deal_type);
    }

    public Observable<UserInfoResult> getUserInfo(String timestamp, String sign) {
        return apiService.getUserInfo(timestamp, sign);
    }

    public Observable<BaseResult> offBank(String timestamp, String sign) {
        return apiService.offBank(timestamp, sign);
    }

    public Observable<BaseResult> userOff(String timestamp, String sign) {
        return apiService.userOff(timestamp, sign);
    }

    public Observable<BaseResult> unRegisterUser(String timestamp, String sign) {
        return apiService.unRegisterUser(timestamp, sign);
    }

    public Observable<HomeIndexResult> getHomeIndexInfo(String timestamp, String sign) {
        return apiService.getHomeIndexInfo(timestamp, sign);

    }

    public Observable<HomeOrganizationResult> getHomeDepartmentInfo(String timestamp, String sign) {
        return apiService.getHomeDepartmentInfo(timestamp, sign);

    }

    public Observable<EmployeeDetailResult> getEmployeeDetail(String timestamp, String sign, String accid) {
        return apiService.getEmployeeDetail(timestamp, sign, accid);

    }

    public Observable<SearchEmployeeResult> getSearchEmployeeList(String timestamp, String sign, String name) {
        return apiService.getSearchEmployeeList(timestamp, sign, name);

    }

    public Observable<SelEmployeeResult> getAllEmployeeList(String timestamp, String sign, String name, String status, String show_department) {
        return apiService.getAllEmployeeList(timestamp, sign, name, status, show_department);

    }

    public Observable<BaseResult> approvalComment(String timestamp, String sign, String id, String comment, String picture, String files, String at_employees) {
        return apiService.approvalComment(timestamp, sign, id, comment, picture, files, at_employees);
    }

    /**
     * approvalAgree, sendBack and turnover share the id, comment, picture, files, at_employees,
     * keyword and approval_type arguments and all return CommentResult; this one adds status and a
     * trailing expense value.
     */
    public Observable<CommentResult> approvalAgree(String timestamp, String sign, String id, String comment, String picture
            , String files, String status, String at_employees, String keyword, String approval_type, String expense) {
        return apiService.approvalAgree(timestamp, sign, id, comment, picture, files, status, at_employees, keyword, approval_type, expense);
    }

    /**
     * Carries level in the slot where approvalAgree carries status, and has no expense argument.
     */
    public Observable<CommentResult> sendBack(String timestamp, String sign, String id, String comment, String picture
            , String files, String level, String at_employees, String keyword, String approval_type) {
        return apiService.sendBack(timestamp, sign, id, comment, picture, files, level, at_employees, keyword, approval_type);

    }

    /**
     * Carries employee_id in that same slot instead of status or level, and likewise has no
     * expense argument.
     */
    public Observable<CommentResult> turnover(String timestamp, String sign, String id, String comment, String picture
            , String files, String employee_id, String at_employees, String keyword, String approval_type) {
        return apiService.turnover(timestamp, sign, id, comment, picture, files, employee_id, at_employees, keyword, approval_type);

    }

    public Observable<AnnouncementResult> getNoticeList(String timestamp, String sign, int page, int count, String keyword) {
        return apiService.getNoticeList(timestamp, sign, page, count, keyword);

    }

    public Observable<OrderStatusBean> commonStatus(String timestamp, String sign, String ids) {
        return apiService.commonStatus(timestamp, sign, ids);

    }

    /**
     * id and show_processed are both ints passed unchanged; this layer supplies no default for
     * show_processed.
     */
    public Observable<ApprovalDetailResult> getApprovalDetail(String timestamp, String sign, int id, int show_processed) {
        return apiService.getApprovalDetail(timestamp, sign, id, show_processed);

    }

    public Observable<LogDetailResult> getLogDetail(String timestamp, String sign, int id) {
        return apiService.getLogDetail(timestamp, sign, id);

    }

    public Observable<TempleteResult> getTemplete(String timestamp, String sign) {
        return apiService.getTemplete(timestamp, sign);

    }

    /**
     * reply_comment_id is a string while id is an int; both are forwarded unchanged.
     */
    public Observable<BaseResult> comment(String timestamp, String sign, int id, String comment, String reply_comment_id) {
        return apiService.comment(timestamp, sign, id, comment, reply_comment_id);

    }

    public Observable<ShowDetailResult> showDetail(String timestamp, String sign, int id, String employee_attendance_id, int admin_id) {
        return apiService.showDetail(timestamp, sign, id, employee_attendance_id, admin_id);
    }


    /**
     * Returns the same TimeDurationResult as getTimeDurationWithOverTime, which differs only by
     * the extra is_overtime int and the APIService method it calls.
     */
    public Observable<TimeDurationResult> getTimeDuration(String timestamp, String sign, String type, String start_time,
                                                          String end_time, int calculate_rest) {
        return apiService.getTimeDuration(timestamp, sign, type, start_time, end_time, calculate_rest);
    }

    public Observable<TimeDurationResult> getTimeDurationWithOverTime(String timestamp, String sign, String type, String start_time,
                                                                      String end_time, int calculate_rest, int is_overtime) {
        return apiService.getTimeDurationWithOverTime(timestamp, sign, type, start_time, end_time, calculate_rest, is_overtime);
    }

    /**
     * getPreviewBranchFlowDetail takes the same five arguments and returns the same type; choosing
     * between them decides only which APIService method is used.
     */
    public Observable<BranchFlowDetailResult> getBranchFlowDetail(String timestamp, String sign, int approval_id, int admin_id, String form_content) {
        return apiService.getBranchFlowDetail(timestamp, sign, approval_id, admin_id, form_content);
    }

    public Observable<BranchFlowDetailResult> getPreviewBranchFlowDetail(String timestamp, String sign, int approval_id, int admin_id, String form_content) {
        return apiService.getPreviewBranchFlowDetail(timestamp, sign, approval_id, admin_id, form_content);
    }

    public Observable<TemplateDetailResult> getTempleteDetail(String timestamp, String sign, int id) {
        return apiService.getTempleteDetail(timestamp, sign, id);

    }

    /**
     * form_content and flows are plain strings here, so any encoding of them has to happen before
     * this call.
     */
    public Observable<BaseResult> createApproval(String timestamp, String sign
            , int approval_id, String form_content, String flows) {
        return apiService.createApproval(timestamp, sign, approval_id, form_content, flows);
    }

    public Observable<BaseResult> saveDraft(String timestamp, String sign
            , int approval_id, String form_content, String flows) {
        return apiService.saveDraft(timestamp, sign, approval_id, form_content);
    }

    /**
     * receive_employee_ids travels as one string and is_publish as an int; editLog below sends
     * only the id and the new form_content.
     */
    public Observable<BaseResult> saveLog(String timestamp, String sign, int template_id
            , String form_content, String receive_employee_ids, int is_publish) {
        return apiService.saveLog(timestamp, sign, template_id, form_content, receive_employee_ids, is_publish);

    }

    public Observable<BaseResult> editLog(String timestamp, String sign, int id
            , String form_content) {
        return apiService.editLog(timestamp, sign, id, form_content);

    }

    /**
     * rollback, share and remind each act on an int id; share adds share_id as a second int.
     */
    public Observable<BaseResult> rollback(String timestamp, String sign, int id) {
        return apiService.rollback(timestamp, sign, id);

    }

    public Observable<BaseResult> share(String timestamp, String sign, int id, int share_id) {
        return apiService.share(timestamp, sign, id, share_id);

    }

    /**
     * getPrintLink and getExportLink take the same id but return different result types,
     * PrintLinkResult and PrintExportResult.
     */
    public Observable<PrintLinkResult> getPrintLink(String timestamp, String sign, int id) {
        return apiService.getPrintLink(timestamp, sign, id);

    }

    public Observable<PrintExportResult> getExportLink(String timestamp, String sign, int id) {
        return apiService.getExportLink(timestamp, sign, id);

    }

    public Observable<BaseResult> remind(String timestamp, String sign, int id) {
        return apiService.remind(timestamp, sign, id);

    }
    /**
     * avatar is sent as a string, so the caller supplies the image already in string form.
     */
    public Observable<BaseResult> upUserImg(String timestamp, String sign,String avatar) {
        return apiService.upUserImg(timestamp, sign,avatar);

    }
}
