/*
 * Wraps each API call the presenters make. Every public method stamps the request with the current
 * time in seconds and an MD5 sign of that same string, gets the matching Observable from
 * DataManager and hands it to toSubscribe, which runs the request on an io thread and delivers
 * onNext, onError and onComplete to the caller's observer on the Android main thread. The only
 * field is the final DataManager, so calls may overlap freely. Arguments are forwarded unchanged
 * and unchecked, and validation is left to the caller or the server.
 */
package com.evvalio.oa.http;

import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.DataManager;
import com.evvalio.oa.base.PrintExportResult;
import com.evvalio.oa.base.PrintLinkResult;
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
import com.evvalio.oa.utils.SPUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenters' entry to the API. Each call adds the request timestamp (seconds) and its sign
 * (lower-case hex MD5 of the timestamp), runs the request on Schedulers.io() and delivers the
 * result to the observer on the main thread. The login token travels as a header (see AppModule).
 */
public class HttpEngine {

    /**
     * Source of the request Observables; this class only adds timestamp and sign and chooses the
     * threads.
     */
    private final DataManager dataManager;

    /**
     * Built by Dagger, which supplies the DataManager.
     */
    @Inject
    public HttpEngine(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * 请求时间戳：当前秒数
     */
    public static String getTimestamp() {
        // Integer division drops the milliseconds, so 12,999 ms gives "12"; two calls in the same
        // second return the same value.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 请求签名：时间戳的 MD5（32 位小写十六进制）
     */
    public static String getSign(String timestamp) {
        try {
            // Hashes the UTF-8 bytes of exactly the string passed, so the sign matches only when
            // that same timestamp string is sent with it; a null timestamp throws
            // NullPointerException.
            byte[] digest = MessageDigest.getInstance("MD5").digest(timestamp.getBytes(StandardCharsets.UTF_8));
            // BigInteger with signum 1 reads the 16 digest bytes as a positive number and drops
            // leading zero digits; %032x pads them back, so a digest starting with byte 0x0a still
            // yields a string starting with "0a".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to run; the checked
            // exception is rethrown unchecked so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * subscribeOn puts the network work on the io pool and observeOn moves every callback, onError
     * included, to the main thread so observers can update views; the Disposable for cancelling
     * reaches the observer through onSubscribe.
     */
    private <T> void toSubscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Forwards typy unchanged; the observer receives an UpDataResult.
     */
    public void getUpdateResult(String typy, Observer<UpDataResult> observer) {
        // The timestamp is read once into a local and used for both fields; calling getTimestamp
        // twice could cross a second boundary and send a sign that does not match.
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getUpdateResult(timestamp, getSign(timestamp), typy), observer);
    }

    /**
     * Sends nothing beyond timestamp and sign; the result is only BaseResult's code and msg.
     */
    public void signOut(Observer<BaseResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.signOut(timestamp, getSign(timestamp)), observer);
    }

    /**
     * Forwards to DataManager.modifyPassworResult in the order password, confirm_password, phone,
     * code; all are Strings, so swapped arguments still compile.
     */
    public void modifyPassword(String password, String confirm_password, String phone, String code, Observer<BaseResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.modifyPassworResult(timestamp, getSign(timestamp), password, confirm_password, phone, code), observer);
    }

    /**
     * Sends only the two password fields, with no phone or code.
     */
    public void changePassword(String password, String confirm_password, Observer<BaseResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.changePassword(timestamp, getSign(timestamp), password, confirm_password), observer);
    }

    /**
     * page, count, template_id and the two send_time bounds are passed through with no range
     * check.
     */
    public void getLogSendList(int page, int count, int template_id, String send_time_min, String send_time_max, Observer<LogListResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getLogSendList(timestamp, getSign(timestamp), page, count, template_id, send_time_min, send_time_max), observer);
    }

    /**
     * Same fields as getLogSendList, plus employee_id and unread added at the end in that order.
     */
    public void getLogReceiveList(int page, int count, int template_id, String send_time_min, String send_time_max, String employee_id, int unread, Observer<LogListResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getLogReceiveList(timestamp, getSign(timestamp), page, count, template_id, send_time_min, send_time_max, employee_id, unread), observer);
    }

    /**
     * The four String filters follow page and count and are sent exactly as given.
     */
    public void getUserApprovalList(int page, int count, String keyword, String deal_type, String approval_type, String status, Observer<ApprovalListResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getUserApprovalList(timestamp, getSign(timestamp), page, count, keyword, deal_type, approval_type, status), observer);
    }

    /**
     * Same argument list as getUserApprovalList, routed to DataManager.getCommonApprovalList.
     */
    public void getCommonApprovalList(int page, int count, String keyword, String deal_type, String approval_type, String status, Observer<ApprovalListResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getCommonApprovalList(timestamp, getSign(timestamp), page, count, keyword, deal_type, approval_type, status), observer);
    }

    /**
     * Sends only the notice id and gets a plain BaseResult back.
     */
    public void readNotice(int id, Observer<BaseResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.readNotice(timestamp, getSign(timestamp), id), observer);
    }

    /**
     * Paged by page and count into a MessageListResult.
     */
    public void getApprovalMsg(int page, int count, Observer<MessageListResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getApprovalMsg(timestamp, getSign(timestamp), page, count), observer);
    }

    /**
     * Carries no id or list, only timestamp and sign.
     */
    public void readAllMsg(Observer<BaseResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.readAllMsg(timestamp, getSign(timestamp)), observer);
    }

    /**
     * Forwards to DataManager.getLoginResult; nothing from the LoginResult is stored here.
     */
    public void getLogin(String account, String password, String device_token, Observer<LoginResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getLoginResult(timestamp, getSign(timestamp), account, password, device_token), observer);
    }

    /**
     * No arguments beyond timestamp and sign.
     */
    public void getApprovalIndex(Observer<HomeApprovalListResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getApprovalIndex(timestamp, getSign(timestamp)), observer);
    }

    /**
     * keyword is sent exactly as typed, with no trimming.
     */
    public void searchApproval(String keyword, Observer<SearchApprovalListResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.searchApproval(timestamp, getSign(timestamp), keyword), observer);
    }

    /**
     * No arguments beyond timestamp and sign; the reply is an AttendanceResult.
     */
    public void getAttendanceInfo(Observer<AttendanceResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getAttendanceInfo(timestamp, getSign(timestamp)), observer);
    }

    /**
     * year and month are Strings passed through as given, without formatting or range check.
     */
    public void getAttendanceStat(String year, String month, Observer<AttendanceStatResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getAttendanceStat(timestamp, getSign(timestamp), year, month), observer);
    }

    /**
     * account and the int type are forwarded; the reply is a plain BaseResult.
     */
    public void getSMS(String account, int type, Observer<BaseResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getSMS(timestamp, getSign(timestamp), account, type), observer);
    }

    /**
     * Five Strings forwarded in the order address, out_image, out_mark, wifi_name, wifi_ssid; this
     * class does not read the location or the network itself.
     */
    public void attendanceClock(String address, String out_image, String out_mark, String wifi_name, String wifi_ssid, Observer<BaseResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.attendanceClock(timestamp, getSign(timestamp), address, out_image, out_mark, wifi_name, wifi_ssid), observer);
    }

    /**
     * No arguments beyond timestamp and sign; the reply is a UserInfoResult.
     */
    public void getUserInfo(Observer<UserInfoResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getUserInfo(timestamp, getSign(timestamp)), observer);
    }

    /**
     * Takes no arguments; the reply is a plain BaseResult.
     */
    public void offBank(Observer<BaseResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.offBank(timestamp, getSign(timestamp)), observer);
    }

    /**
     * Takes no arguments; the reply is a plain BaseResult.
     */
    public void userOff(Observer<BaseResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.userOff(timestamp, getSign(timestamp)), observer);
    }

    /**
     * Takes no arguments; the reply is a plain BaseResult.
     */
    public void unRegisterUser(Observer<BaseResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.unRegisterUser(timestamp, getSign(timestamp)), observer);
    }

    /**
     * No arguments beyond timestamp and sign; the reply is a HomeIndexResult.
     */
    public void getHomeIndexInfo(Observer<HomeIndexResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getHomeIndexInfo(timestamp, getSign(timestamp)), observer);
    }

    /**
     * No arguments beyond timestamp and sign; the reply is a HomeOrganizationResult.
     */
    public void getHomeDepartmentInfo(Observer<HomeOrganizationResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getHomeDepartmentInfo(timestamp, getSign(timestamp)), observer);
    }

    /**
     * 本人的员工详情：用登录时保存的 IM 账号（wy_accid）
     */
    public void getEmployeeDetail(Observer<EmployeeDetailResult> observer) {
        // SPUtils.get returns Object, hence the cast; the "" default is sent when nothing is saved
        // under that key.
        String accid = (String) SPUtils.get("wy_accid", "");
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getEmployeeDetail(timestamp, getSign(timestamp), accid), observer);
    }

    /**
     * name is passed through unchanged as the search text.
     */
    public void getSearchEmployeeList(String name, Observer<SearchEmployeeResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getSearchEmployeeList(timestamp, getSign(timestamp), name), observer);
    }

    /**
     * name, status and show_department are forwarded as Strings in that order.
     */
    public void getAllEmployeeList(String name, String status, String show_department, Observer<SelEmployeeResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getAllEmployeeList(timestamp, getSign(timestamp), name, status, show_department), observer);
    }

    /**
     * id and the attachment fields are Strings, forwarded in the order id, comment, picture,
     * files, at_employees.
     */
    public void approvalComment(String id, String comment, String picture, String files, String at_employees, Observer<BaseResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.approvalComment(timestamp, getSign(timestamp), id, comment, picture, files, at_employees), observer);
    }

    /**
     * Nine String fields follow DataManager's order, with status between files and at_employees
     * and expense last, so swapping two of them still compiles but sends the wrong values.
     */
    public void approvalAgree(String id, String comment, String picture, String files, String status, String at_employees, String keyword, String approval_type, String expense, Observer<CommentResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.approvalAgree(timestamp, getSign(timestamp), id, comment, picture, files, status, at_employees, keyword, approval_type, expense), observer);
    }

    /**
     * Matches approvalAgree except that level takes status's place and there is no expense field.
     */
    public void sendBack(String id, String comment, String picture, String files, String level, String at_employees, String keyword, String approval_type, Observer<CommentResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.sendBack(timestamp, getSign(timestamp), id, comment, picture, files, level, at_employees, keyword, approval_type), observer);
    }

    /**
     * Same shape as sendBack, with employee_id where sendBack has level.
     */
    public void turnover(String id, String comment, String picture, String files, String employee_id, String at_employees, String keyword, String approval_type, Observer<CommentResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.turnover(timestamp, getSign(timestamp), id, comment, picture, files, employee_id, at_employees, keyword, approval_type), observer);
    }

    /**
     * Paged by page and count and filtered by keyword.
     */
    public void getNoticeList(int page, int count, String keyword, Observer<AnnouncementResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getNoticeList(timestamp, getSign(timestamp), page, count, keyword), observer);
    }

    /**
     * ids travels as one String; the caller builds any list format.
     */
    public void commonStatus(String ids, Observer<OrderStatusBean> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.commonStatus(timestamp, getSign(timestamp), ids), observer);
    }

    /**
     * Both int arguments are forwarded unchanged.
     */
    public void getApprovalDetail(int id, int show_processed, Observer<ApprovalDetailResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getApprovalDetail(timestamp, getSign(timestamp), id, show_processed), observer);
    }

    /**
     * Sends the log id; the reply is a LogDetailResult.
     */
    public void getLogDetail(int id, Observer<LogDetailResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getLogDetail(timestamp, getSign(timestamp), id), observer);
    }

    /**
     * No arguments beyond timestamp and sign; the reply is a TempleteResult.
     */
    public void getTemplete(Observer<TempleteResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getTemplete(timestamp, getSign(timestamp)), observer);
    }

    /**
     * reply_comment_id is a String sent after id and comment.
     */
    public void comment(int id, String comment, String reply_comment_id, Observer<BaseResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.comment(timestamp, getSign(timestamp), id, comment, reply_comment_id), observer);
    }

    /**
     * id, employee_attendance_id and admin_id go out in that order.
     */
    public void showDetail(int id, String employee_attendance_id, int admin_id, Observer<ShowDetailResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.showDetail(timestamp, getSign(timestamp), id, employee_attendance_id, admin_id), observer);
    }

    /**
     * type and the two time Strings are passed unparsed; calculate_rest is forwarded as an int.
     */
    public void getTimeDuration(String type, String start_time, String end_time, int calculate_rest, Observer<TimeDurationResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getTimeDuration(timestamp, getSign(timestamp), type, start_time, end_time, calculate_rest), observer);
    }

    /**
     * Same as getTimeDuration, with is_overtime added after calculate_rest.
     */
    public void getTimeDurationWithOverTime(String type, String start_time, String end_time, int calculate_rest, int is_overtime, Observer<TimeDurationResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getTimeDurationWithOverTime(timestamp, getSign(timestamp), type, start_time, end_time, calculate_rest, is_overtime), observer);
    }

    /**
     * form_content is sent as one String after the two int ids.
     */
    public void getBranchFlowDetail(int approval_id, int admin_id, String form_content, Observer<BranchFlowDetailResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getBranchFlowDetail(timestamp, getSign(timestamp), approval_id, admin_id, form_content), observer);
    }

    /**
     * Same arguments as getBranchFlowDetail, routed to DataManager.getPreviewBranchFlowDetail.
     */
    public void getPreviewBranchFlowDetail(int approval_id, int admin_id, String form_content, Observer<BranchFlowDetailResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getPreviewBranchFlowDetail(timestamp, getSign(timestamp), approval_id, admin_id, form_content), observer);
    }

    /**
     * Sends the template id; the reply is a TemplateDetailResult.
     */
    public void getTempleteDetail(int id, Observer<TemplateDetailResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getTempleteDetail(timestamp, getSign(timestamp), id), observer);
    }

    /**
     * form_content and flows are Strings sent after approval_id.
     */
    public void createApproval(int approval_id, String form_content, String flows, Observer<BaseResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.createApproval(timestamp, getSign(timestamp), approval_id, form_content, flows), observer);
    }

    /**
     * Same three fields as createApproval, routed to DataManager.saveDraft.
     */
    public void saveDraft(int approval_id, String form_content, String flows, Observer<BaseResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.saveDraft(timestamp, getSign(timestamp), approval_id, form_content, flows), observer);
    }

    /**
     * is_publish goes as an int after receive_employee_ids.
     */
    public void saveLog(int template_id, String form_content, String receive_employee_ids, int is_publish, Observer<BaseResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.saveLog(timestamp, getSign(timestamp), template_id, form_content, receive_employee_ids, is_publish), observer);
    }

    /**
     * Sends the log id with the new form_content.
     */
    public void editLog(int id, String form_content, Observer<BaseResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.editLog(timestamp, getSign(timestamp), id, form_content), observer);
    }

    /**
     * Sends only the id.
     */
    public void rollback(int id, Observer<BaseResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.rollback(timestamp, getSign(timestamp), id), observer);
    }

    /**
     * id and share_id are both ints, so swapping them still compiles.
     */
    public void share(int id, int share_id, Observer<BaseResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.share(timestamp, getSign(timestamp), id, share_id), observer);
    }

    /**
     * The PrintLinkResult carries the pdf_link.
     */
    public void getPrintLink(int id, Observer<PrintLinkResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getPrintLink(timestamp, getSign(timestamp), id), observer);
    }

    /**
     * The PrintExportResult carries the export's name and all_path_url.
     */
    public void getExportLink(int id, Observer<PrintExportResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.getExportLink(timestamp, getSign(timestamp), id), observer);
    }

    /**
     * Sends only the id.
     */
    public void remind(int id, Observer<BaseResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.remind(timestamp, getSign(timestamp), id), observer);
    }

    /**
     * avatar is forwarded as a single String value.
     */
    public void upUserImg(String avatar, Observer<BaseResult> observer) {
        String timestamp = getTimestamp();
        toSubscribe(dataManager.upUserImg(timestamp, getSign(timestamp), avatar), observer);
    }
}
