/*
 * Declares the Retrofit contract for the OA backend, binding each method to one HTTP verb, one
 * relative path and the exact query or form keys sent. Every method takes a timestamp and a sign
 * as its first two arguments, so callers must supply both for each request. Methods marked
 * @FormUrlEncoded send their @Field values as a form body, while @GET methods put their @Query
 * values in the URL. Each call returns an RxJava Observable of a result model, so the Retrofit
 * instance that creates this proxy needs an RxJava call adapter registered.
 */
package com.evvalio.oa.http;

import com.evvalio.oa.base.BaseResult;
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

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The key the server sees is always the annotation string, not the Java parameter name. Renaming a
 * parameter changes nothing on the wire, but editing an annotation value does. For example,
 * form_data below is still sent as form_content.
 */
public interface APIService {

    @GET("user/index/allEmployee")
    Observable<SelEmployeeResult> getAllEmployeeList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("name") String name, @Query("status") String status, @Query("show_department") String show_department);

    @FormUrlEncoded
    @POST("user/login/login")
    Observable<LoginResult> getLoginResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("phone") String phone, @Field("password") String password, @Field("device_token") String device_token);


    /**
     * type is a primitive int, so it is always present in the body and cannot be omitted by
     * passing null.
     */
    @FormUrlEncoded
    @POST("user/login/sendSms")
    Observable<BaseResult> getSMS(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("phone") String phone, @Field("type") int type);

    /**
     * Sends the new password twice (password and confirm_password) together with the phone and the
     * code. Any check that the two passwords match is left to the server or the caller.
     */
    @FormUrlEncoded
    @POST("user/login/findPassword")
    Observable<BaseResult> modifyPassworResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("password") String password, @Field("confirm_password") String confirm_password, @Field("phone") String phone, @Field("code") String code);

    /**
     * Needs only the timestamp and the sign, with no further filters.
     */
    @GET("user/index/index")
    Observable<HomeIndexResult> getHomeIndexInfo(@Query("timestamp") String timestamp, @Query("sign") String sign);

    /**
     * Here type is a String that may be null and then omitted, whereas getSMS sends type as an int
     * that is always present.
     */
    @GET("common/constant/appUpdate")
    Observable<UpDataResult> getUpdateResult(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("type") String type);

    @GET("manage/center/index")
    Observable<UserInfoResult> getUserInfo(@Query("timestamp") String timestamp, @Query("sign") String sign);

    /**
     * flows is a plain String, so any structured list of flow nodes must already be turned into
     * text by the caller. approval_id is an int and is therefore always sent.
     */
    @FormUrlEncoded
    @POST("user/approval/create")
    Observable<BaseResult> createApproval(@Field("timestamp") String timestamp, @Field("sign") String sign,
                                          @Field("approval_id") int approval_id, @Field("form_content") String form_data,
                                          @Field("flows") String flows);

    @GET("user/index/department")
    Observable<HomeOrganizationResult> getHomeDepartmentInfo(@Query("timestamp") String timestamp, @Query("sign") String sign);

    /**
     * The employee is looked up by tencent_accid, not by a numeric id.
     */
    @GET("common/employee/detail")
    Observable<EmployeeDetailResult> getEmployeeDetail(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("tencent_accid") String tencent_accid);

    /**
     * Posts the same approval_id and form_content keys as createApproval but has no flows field.
     */
    @FormUrlEncoded
    @POST("user/approval/saveDraft")
    Observable<BaseResult> saveDraft(@Field("timestamp") String timestamp, @Field("sign") String sign,
                                     @Field("approval_id") int approval_id, @Field("form_content") String form_data);

    /**
     * Uses the same query keys as getUserApprovalList and differs only in path. The type argument
     * travels as deal_type, and page and count are ints, so they are sent on every call.
     */
    @GET("user/approval/commonList")
    Observable<ApprovalListResult> getCommonApprovalList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("keyword") String keyword, @Query("deal_type") String type, @Query("approval_type") String approval_type, @Query("status") String status);

    /**
     * Null keyword, deal_type, approval_type or status values are omitted from the URL, which lets
     * a caller send only the filters it needs.
     */
    @GET("user/approval/list")
    Observable<ApprovalListResult> getUserApprovalList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("keyword") String keyword, @Query("deal_type") String type, @Query("approval_type") String approval_type, @Query("status") String status);

    /**
     * show_processed is an int, so it appears in every request alongside id.
     */
    @GET("user/approval/detail")
    Observable<ApprovalDetailResult> getApprovalDetail(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("id") int id, @Query("show_processed") int showProcessed);

    /**
     * Takes the same fields as getPreviewBranchFlowDetail and returns the same result type, but
     * posts them to a different path.
     */
    @FormUrlEncoded
    @POST("user/approval/branchFlowDetail")
    Observable<BranchFlowDetailResult> getBranchFlowDetail(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("approval_id") int approval_id, @Field("admin_id") int admin_id, @Field("form_content") String form_data);

    /**
     * Here id is a String, unlike rollback, remind and share, which take an int id. employee_id
     * names the person the item is turned over to.
     */
    @FormUrlEncoded
    @POST("user/approval/turnOver")
    Observable<CommentResult> turnover(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") String id, @Field("comment") String comment, @Field("picture") String picture, @Field("files") String files, @Field("employee_id") String employee_id, @Field("at_employees") String at_employees, @Field("keyword") String keyword, @Field("approval_type") String approval_type);

    /**
     * The Java parameter node_name is sent under the key level.
     */
    @FormUrlEncoded
    @POST("user/approval/sendBack")
    Observable<CommentResult> sendBack(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") String id, @Field("comment") String comment, @Field("picture") String picture, @Field("files") String files, @Field("level") String node_name, @Field("at_employees") String at_employees, @Field("keyword") String keyword, @Field("approval_type") String approval_type);

    /**
     * Goes to user/approval/deal with a status field, plus an expense field that is absent from
     * turnover and sendBack. Any of these String fields left null is omitted from the form body.
     */
    @FormUrlEncoded
    @POST("user/approval/deal")
    Observable<CommentResult> approvalAgree(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") String id, @Field("comment") String comment, @Field("picture") String picture, @Field("files") String files, @Field("status") String status, @Field("at_employees") String at_employees, @Field("keyword") String keyword, @Field("approval_type") String approval_type, @Field("expense") String expense);

    /**
     * Returns BaseResult, unlike the three calls above, which share the same id, comment, picture,
     * files and at_employees keys but return CommentResult.
     */
    @FormUrlEncoded
    @POST("user/approval/comment")
    Observable<BaseResult> approvalComment(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") String id, @Field("comment") String comment, @Field("picture") String picture, @Field("files") String files, @Field("at_employees") String at_employees);

    @GET("user/approval/index")
    Observable<HomeApprovalListResult> getApprovalIndex(@Query("timestamp") String timestamp, @Query("sign") String sign);

    /**
     * page and count are ints and are sent on every call.
     */
    @GET("user/message/approval")
    Observable<MessageListResult> getApprovalMsg(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count);

    @FormUrlEncoded
    @POST("/user/message/read")
    Observable<BaseResult> readAllMsg(@Field("timestamp") String timestamp, @Field("sign") String sign);

    /**
     * Takes an int id, which is always sent in the form body.
     */
    @FormUrlEncoded
    @POST("user/approval/rollback")
    Observable<BaseResult> rollback(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") int id);

    @FormUrlEncoded
    @POST("user/approval/remind")
    Observable<BaseResult> remind(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") int id);

    /**
     * share_id is a separate int field next to id, and both are always sent.
     */
    @FormUrlEncoded
    @POST("user/approval/share")
    Observable<BaseResult> share(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") int id, @Field("share_id") int share_id);

    /**
     * year and month are Strings, so either may be null and then omitted from the query.
     */
    @GET("user/attendance/stat")
    Observable<AttendanceStatResult> getAttendanceStat(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("year") String year, @Query("month") String month);

    @GET("user/index/noticeList")
    Observable<AnnouncementResult> getNoticeList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("keyword") String keyword);

    /**
     * Sent as a GET with the id in the query string, not as a form post.
     */
    @GET("user/index/readNotice")
    Observable<BaseResult> readNotice(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("id") int id);

    @GET("user/attendance/index")
    Observable<AttendanceResult> getAttendanceInfo(@Query("timestamp") String timestamp, @Query("sign") String sign);

    /**
     * Every argument besides timestamp and sign is a String; any left null is omitted from the
     * form body.
     */
    @FormUrlEncoded
    @POST("user/attendance/clock")
    Observable<BaseResult> attendanceClock(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("address") String address, @Field("out_image") String out_image, @Field("out_mark") String out_mark, @Field("wifi_name") String wifi_name, @Field("wifi_ssid") String wifi_ssid);

    /**
     * Hits the same path as getTimeDurationWithOverTime. This one sends no is_overtime key, while
     * calculate_rest, being an int, is always sent.
     */
    @GET("user/attendance/duration")
    Observable<TimeDurationResult> getTimeDuration(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("type") String type, @Query("start_time") String start_time, @Query("end_time") String end_time, @Query("calculate_rest") int calculate_rest);

    /**
     * Identical to getTimeDuration except that is_overtime is added as an int and so is always
     * present.
     */
    @GET("user/attendance/duration")
    Observable<TimeDurationResult> getTimeDurationWithOverTime(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("type") String type, @Query("start_time") String start_time, @Query("end_time") String end_time, @Query("calculate_rest") int calculate_rest, @Query("is_overtime") int is_overtime);

    /**
     * employee_attendance_id is a nullable String and is omitted when null, while id and admin_id
     * are ints that are always sent.
     */
    @GET("user/approval/showDetail")
    Observable<ShowDetailResult> showDetail(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("id") int id, @Query("employee_attendance_id") String employee_attendance_id, @Query("admin_id") int admin_id);

    /**
     * Posts only the approval id and returns a PrintLinkResult rather than BaseResult.
     */
    @FormUrlEncoded
    @POST("user/approval/print")
    Observable<PrintLinkResult> getPrintLink(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") int id);

    @GET("user/approval/my")
    Observable<SearchApprovalListResult> searchApproval(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("keyword") String keyword);

    /**
     * Posts approval_id, admin_id and form_content, the same fields as getBranchFlowDetail, to the
     * previewBranchFlow path.
     */
    @FormUrlEncoded
    @POST("user/approval/previewBranchFlow")
    Observable<BranchFlowDetailResult> getPreviewBranchFlowDetail(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("approval_id") int approval_id, @Field("admin_id") int admin_id, @Field("form_content") String form_data);


    /**
     * Unlike modifyPassworResult, sends only the two password fields, with no phone or code.
     */
    @FormUrlEncoded
    @POST("user/index/changePassword")
    Observable<BaseResult> changePassword(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("password") String password, @Field("confirm_password") String confirm_password);


    /**
     * This path also has a leading slash, so it is resolved from the host root in the same way as
     * readAllMsg.
     */
    @FormUrlEncoded
    @POST("/user/login/signOut")
    Observable<BaseResult> signOut(@Field("timestamp") String timestamp, @Field("sign") String sign);


    /**
     * name is the only filter, and a null name is omitted from the query.
     */
    @GET("user/index/departmentSearch")
    Observable<SearchEmployeeResult> getSearchEmployeeList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("name") String name);

    /**
     * Shares the manage/center/logoff path with unRegisterUser but uses GET with query parameters.
     */
    @GET("manage/center/logoff")
    Observable<BaseResult> userOff(@Query("timestamp") String timestamp, @Query("sign") String sign);

    /**
     * Sends the same two values as userOff, but as a POST form body to that same path.
     */
    @FormUrlEncoded
    @POST("manage/center/logoff")
    Observable<BaseResult> unRegisterUser(@Field("timestamp") String timestamp, @Field("sign") String sign);

    /**
     * Uses the merchant path prefix rather than user or manage.
     */
    @GET("merchant/user/resetBank")
    Observable<BaseResult> offBank(@Query("timestamp") String timestamp, @Query("sign") String sign);



    /**
     * The picture is sent as a String form field, not as a multipart file part.
     */
    @FormUrlEncoded
    @POST("user/index/uploadPicture")
    Observable<BaseResult> upUserImg(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("picture") String picture);

    //审批提交commonStatus
    @GET("user/approval/commonStatus")
    Observable<OrderStatusBean> commonStatus(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("ids") String ids);

    /**
     * 获取导出链接
     */
    @GET("user/approval/exportExpense")
    Observable<PrintExportResult> getExportLink(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("id") int id);

    /**
     * 处理退货申请 manage/order/refund
     */
    @FormUrlEncoded
    @POST("manage/order/refund")
    Observable<BaseResult> backGoodResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") int id, @Field("is_agree") int is_agree, @Field("refuse_refund_desc") String refuse_refund_desc, @Field("deal_type") int deal_type);


    /**
     * 日志 模板用于写日志
     */
    @GET("user/employeeLog/myTemplate")
    Observable<TempleteResult> getTemplete(@Query("timestamp") String timestamp, @Query("sign") String sign);

    /**
     * 日志 获取模板详情
     */
    @GET("user/employeeLog/templateDetail?")
    Observable<TemplateDetailResult> getTempleteDetail(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("id") int id);

    /**
     * 日志 获取已发送日志
     */
    @GET("user/employeeLog/list")
    Observable<LogListResult> getLogSendList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page,
                                             @Query("count") int count, @Query("template_id") int template_id, @Query("send_time_min") String send_time_min,
                                             @Query("send_time_max") String send_time_max);

    /**
     * 日志 获取已接受日志列表
     */
    @GET("user/employeeLog/receiveList")
    Observable<LogListResult> getLogReceiveList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page,
                                                @Query("count") int count, @Query("template_id") int template_id, @Query("send_time_min") String send_time_min,
                                                @Query("send_time_max") String send_time_max, @Query("employee_id") String employee_id, @Query("unread") int unread);

    /**
     * 日志 保存日志
     */
    @FormUrlEncoded
    @POST("user/employeeLog/save")
    Observable<BaseResult> saveLog(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("template_id") int template_id, @Field("form_content") String form_content, @Field("receive_employee_ids") String receive_employee_ids,
                                   @Field("is_publish") int is_publish);

    /**
     * 日志 获取日志详情
     */
    @GET("user/employeeLog/detail")
    Observable<LogDetailResult> getLogDetail(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("id") int id);

    /**
     * 日志 评论
     */
    @FormUrlEncoded
    @POST("user/employeeLog/comment")
    Observable<BaseResult> comment(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") int id, @Field("comment") String comment,
                                   @Field("reply_comment_id") String reply_comment_id);

    /**
     * 日志 重新编辑日志
     */
    @FormUrlEncoded
    @POST("user/employeeLog/edit")
    Observable<BaseResult> editLog(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") int id, @Field("form_content") String form_content);

}
