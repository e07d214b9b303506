/*
 * Callbacks for attendance results: the reply to a clock action as a base result, attendance info,
 * and attendance statistics.
 */
package com.evvalio.oa.pview;

import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.BaseView;
import com.evvalio.oa.model.AttendanceResult;
import com.evvalio.oa.model.AttendanceStatResult;

public interface AttendanceView extends BaseView {

    void attendanceClockResult(BaseResult result);

    void getAttendanceInfoResult(AttendanceResult result);

    void getAttendanceStatResult(AttendanceStatResult result);
}
