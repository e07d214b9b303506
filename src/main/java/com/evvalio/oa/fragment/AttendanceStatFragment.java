/*
 * Shows one month's attendance statistics in a RecyclerView, with a profile header and month
 * navigation. onCreate injects the presenter and attaches this view. onActivityCreated sets the
 * loading state, builds the list and sets year and month from DateUtils, and onResume then asks
 * the presenter for that month's stats. The presenter answers through getAttendanceStatResult,
 * which turns the response into one row per category present, rebuilds the adapter with its header
 * and sets it on the list. The arrow buttons move year and month one step and fetch again, so year
 * and month are the shared state that every request reads.
 */
package com.evvalio.oa.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.activity.CreateFormActivity;
import com.evvalio.oa.adapter.AttendanceStatNewAdapter;
import com.evvalio.oa.base.BaseFragment;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.dialog.AttendanceDialog;
import com.evvalio.oa.dialog.CheckRuleDialog;
import com.evvalio.oa.model.AttendanceListResult;
import com.evvalio.oa.model.AttendanceResult;
import com.evvalio.oa.model.AttendanceStatResult;
import com.evvalio.oa.presenter.AttendancePresenter;
import com.evvalio.oa.pview.AttendanceView;
import com.evvalio.oa.utils.DateUtils;
import com.evvalio.oa.utils.GlideDisplay;
import com.evvalio.oa.utils.UIUtils;
import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:考勤统计
 */
public class AttendanceStatFragment extends BaseFragment implements AttendanceView {
    @BindView(R.id.iv_next)
    ImageView iv_next;
    /**
     * Pinned date bar, shown or hidden by the scroll listener set up in initRecyclerView.
     */
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.iv_before)
    ImageView iv_before;
    /**
     * Pinned bar's month label; every month change writes it together with tv_date2 in the header,
     * so both show the same month.
     */
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Replaced by a new instance on each successful result; setHeader1 adds its header to
     * whichever instance is current.
     */
    private AttendanceStatNewAdapter adapter;
    /**
     * Header views looked up in setHeader1; they stay null until the first successful result, so
     * the code that fills them runs only after setHeader1.
     */
    private CircleImageView civ_ell_header_image;
    private CharAvatarView civ_ell_header_text;
    private TextView tv_name, tv_zw, tv_date2;
    private LinearLayout ll_rule;

    /**
     * Holds each row's label in the same order as listResults and is cleared at the start of every
     * successful result.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Approvers offered in AttendanceDialog when a row is clicked; if this is null or empty, a
     * click opens nothing.
     */
    public List<AttendanceStatResult.AttendanceApprovalsBean> attendanceApprovalsBeans;
    /**
     * Rows handed to the adapter; each result assigns a new list rather than clearing this one.
     */
    public List<AttendanceListResult> listResults = new ArrayList<>();
    

    /**
     * Stored as strings; month must parse as an integer because getApprovalIndex passes it to
     * Integer.parseInt, and both are null until onActivityCreated sets them.
     */
    private String year;
    private String month;
    private ImageView iv_next2;
    private ImageView iv_before2;
    /**
     * Group name from the last successful result, passed to CheckRuleDialog.
     */
    private String group_name;

    @Inject
    AttendancePresenter mPresenter;

    /**
     * Replaced by the response's classes, which may be null; the rule click checks for that before
     * opening the dialog.
     */
    private List<AttendanceResult.ClassesBean> classes = new ArrayList<>();

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_attendance_stat;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component must exist before inject(this) reads it, and injection must
        // finish before mPresenter is used on the next line.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stays LOADING until the presenter's callback switches the page to NORMAL or ERROR; the
        // reload hook resends the request for the current year and month.
        setPageState(PageState.LOADING);
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                getApprovalIndex();
            }
        });
        // The list and its scroll listener are in place before any result arrives.
        initRecyclerView();
        year = "" + DateUtils.getYear();
        month = "" + DateUtils.getMonth();
        tv_date.setText(year + "年" + month + "月");
    }

    /**
     * Requests stats for the current year and month; month is parsed to an int and formatted by
     * DateUtils.getFull before sending. With a null presenter nothing is sent and the page state
     * does not change.
     */
    public void getApprovalIndex() {
        if (mPresenter != null)
            mPresenter.getAttendanceStat(getContext(), year, DateUtils.getFull(Integer.parseInt(month)));
    }

    private void setHeader1() {
        // Inflated against the RecyclerView's parent with attachToRoot false, so layout params
        // resolve without adding the view there; the adapter hosts it instead.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_attendance_stat, (ViewGroup) recyclerview.getParent(), false);
        civ_ell_header_image = (CircleImageView) headerView.findViewById(R.id.civ_ell_header_image);
        civ_ell_header_text = (CharAvatarView) headerView.findViewById(R.id.civ_ell_header_text);
        tv_name = (TextView) headerView.findViewById(R.id.tv_name);
        tv_zw = (TextView) headerView.findViewById(R.id.tv_zw);
        ll_rule = (LinearLayout) headerView.findViewById(R.id.ll_rule);

        tv_date2 = (TextView) headerView.findViewById(R.id.tv_date2);
        iv_next2 = (ImageView) headerView.findViewById(R.id.iv_next2);
        iv_before2 = (ImageView) headerView.findViewById(R.id.iv_before2);

        tv_date2.setText(year + "年" + month + "月");
        // Runs on each successful result, so each new adapter gets its own freshly inflated
        // header.
        adapter.addHeaderView(headerView, -1);

        ll_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (classes != null) {
                    new CheckRuleDialog(getContext(), group_name, classes);
                }
            }
        });

        iv_next2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first two dash-separated parts of getNextDate's result become year and
                // month; both labels are updated before the refetch.
                String date = DateUtils.getNextDate(year, month);
                String[] dateStr = date.split("-");
                year = dateStr[0];
                month = dateStr[1];
                tv_date.setText(year + "年" + month + "月");
                tv_date2.setText(year + "年" + month + "月");
                getApprovalIndex();
            }
        });

        // The pinned bar's arrows also get their listeners here, so they respond only after the
        // first successful result has built the header and tv_date2.
        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String date = DateUtils.getNextDate(year, month);
                String[] dateStr = date.split("-");
                year = dateStr[0];
                month = dateStr[1];
                tv_date.setText(year + "年" + month + "月");
                tv_date2.setText(year + "年" + month + "月");
                getApprovalIndex();
            }
        });

        iv_before.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as moving forward, using getPreDate to step back one month.
                String date = DateUtils.getPreDate(year, month);
                String[] dateStr = date.split("-");
                year = dateStr[0];
                month = dateStr[1];
                tv_date.setText(year + "年" + month + "月");
                tv_date2.setText(year + "年" + month + "月");
                getApprovalIndex();
            }
        });
        iv_before2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String date = DateUtils.getPreDate(year, month);
                String[] dateStr = date.split("-");
                year = dateStr[0];
                month = dateStr[1];
                tv_date.setText(year + "年" + month + "月");
                tv_date2.setText(year + "年" + month + "月");
                getApprovalIndex();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new AttendanceStatNewAdapter(getContext(), listResults);
        // A row click opens AttendanceDialog only when approvers are present; confirming passes
        // the row id as a string, plus the chosen approver's id and name, to CreateFormActivity.
        adapter.setOnChefClickListener(new AttendanceStatNewAdapter.OnChefClickListener() {
            @Override
            public void onItemClick(int id) {
                if (attendanceApprovalsBeans != null && attendanceApprovalsBeans.size() > 0)
                    new AttendanceDialog(getContext(), attendanceApprovalsBeans)
                            .setOnSelTimeClickListener(new AttendanceDialog.OnSelTimeClickListener() {
                                @Override
                                public void onConfirmClick(AttendanceStatResult.AttendanceApprovalsBean userBean) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("employee_attendance_id", id + "");
                                    bundle.putInt("id", userBean.getId());
                                    bundle.putString("name", userBean.getName());
                                    UIUtils.intentActivity(CreateFormActivity.class, bundle);
                                }
                            });
            }
        });

        recyclerview.setAdapter(adapter);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Show the pinned date bar once the header has scrolled out of view
                if (linearLayoutManager.findFirstVisibleItemPosition() > 0) {
                    ll_top.setVisibility(View.VISIBLE);
                } else {
                    ll_top.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void getAttendanceStatResult(AttendanceStatResult result) {
        // A code of 1 is the only success value; any other code sets ERROR and shows the response
        // message.
        if (result.getCode() == 1){
            setPageState(PageState.NORMAL);
            mDataList.clear();
            attendanceApprovalsBeans = result.getData().getAttendance_approvals();
            // A fresh list for each result, so rows never carry over from the previous month.
            listResults = new ArrayList<>();
            classes = result.getData().getClasses();

            group_name = result.getData().getGroup_name();

            // Rows are added in a fixed order: work days, missed punches, late, then leave entries
            // in server order, then reissue requests. Each category is added only when its value
            // is non-null, and the first constructor argument is the row's type code.
            if (result.getData().getWork_days() != null) {
                mDataList.add("出勤天数");
                AttendanceListResult attendanceListResult = new AttendanceListResult(1, "出勤天数", false, result.getData().getWork_days());
                listResults.add(attendanceListResult);
            }
            if (result.getData().getLock_times() != null) {
                mDataList.add("缺卡");
                AttendanceListResult attendanceListResult = new AttendanceListResult(3, "缺卡", false, result.getData().getLock_times());
                listResults.add(attendanceListResult);
            }
            if (result.getData().getLate_times() != null) {
                mDataList.add("迟到");
                AttendanceListResult attendanceListResult = new AttendanceListResult(4, "迟到", false, result.getData().getLate_times());
                listResults.add(attendanceListResult);
            }

            // A leave entry becomes a row only when its times list is non-empty and its
            // approval_level_type is 1 through 7. For example, type 2 with two times gives a row
            // with code 9, while type 8 or an empty list adds nothing.
            if (result.getData().getVacate_times() != null && result.getData().getVacate_times().size() > 0) {
                for (int i = 0; i < result.getData().getVacate_times().size(); i++) {
                    if (result.getData().getVacate_times().get(i).getTimes() != null && result.getData().getVacate_times().get(i).getTimes().size() > 0) {
                        if (result.getData().getVacate_times().get(i).getApproval_level_type() == 1) {
                            mDataList.add("事假");
                            AttendanceListResult attendanceListResult = new AttendanceListResult(7, "事假", false, result.getData().getVacate_times().get(i).getTimes());
                            listResults.add(attendanceListResult);
                        } else if (result.getData().getVacate_times().get(i).getApproval_level_type() == 2) {
                            mDataList.add("病假");
                            AttendanceListResult attendanceListResult = new AttendanceListResult(9, "病假", false, result.getData().getVacate_times().get(i).getTimes());
                            listResults.add(attendanceListResult);
                        } else if (result.getData().getVacate_times().get(i).getApproval_level_type() == 3) {
                            mDataList.add("产假");
                            AttendanceListResult attendanceListResult = new AttendanceListResult(10, "产假", false, result.getData().getVacate_times().get(i).getTimes());
                            listResults.add(attendanceListResult);
                        } else if (result.getData().getVacate_times().get(i).getApproval_level_type() == 4) {
                            mDataList.add("陪产假");
                            AttendanceListResult attendanceListResult = new AttendanceListResult(11, "陪产假", false, result.getData().getVacate_times().get(i).getTimes());
                            listResults.add(attendanceListResult);
                        } else if (result.getData().getVacate_times().get(i).getApproval_level_type() == 5) {
                            mDataList.add("婚假");
                            AttendanceListResult attendanceListResult = new AttendanceListResult(12, "婚假", false, result.getData().getVacate_times().get(i).getTimes());
                            listResults.add(attendanceListResult);
                        } else if (result.getData().getVacate_times().get(i).getApproval_level_type() == 6) {
                            mDataList.add("丧假");
                            AttendanceListResult attendanceListResult = new AttendanceListResult(13, "丧假", false, result.getData().getVacate_times().get(i).getTimes());
                            listResults.add(attendanceListResult);
                        } else if (result.getData().getVacate_times().get(i).getApproval_level_type() == 7) {
                            mDataList.add("年假");
                            AttendanceListResult attendanceListResult = new AttendanceListResult(14, "年假", false, result.getData().getVacate_times().get(i).getTimes());
                            listResults.add(attendanceListResult);
                        }
                    }
                }
            }

            if (result.getData().getReissue_times() != null) {
                mDataList.add("补卡申请");
                AttendanceListResult attendanceListResult = new AttendanceListResult(8, "补卡申请", false, result.getData().getReissue_times());
                listResults.add(attendanceListResult);
            }

            // Because the list was rebuilt, a new adapter is created and given the same row-click
            // handling as in initRecyclerView.
            adapter = new AttendanceStatNewAdapter(getContext(), listResults);
            adapter.setOnChefClickListener(new AttendanceStatNewAdapter.OnChefClickListener() {
                @Override
                public void onItemClick(int id) {
                    if (attendanceApprovalsBeans != null && attendanceApprovalsBeans.size() > 0)
                        new AttendanceDialog(getContext(), attendanceApprovalsBeans)
                                .setOnSelTimeClickListener(new AttendanceDialog.OnSelTimeClickListener() {
                                    @Override
                                    public void onConfirmClick(AttendanceStatResult.AttendanceApprovalsBean userBean) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("employee_attendance_id", id + "");
                                        bundle.putInt("id", userBean.getId());
                                        bundle.putString("name", userBean.getName());
                                        UIUtils.intentActivity(CreateFormActivity.class, bundle);
                                    }
                                });
                }
            });

            // Must run after the new adapter exists, since it adds the header to it, and before
            // the avatar and name lines below, which use the views it looks up.
            setHeader1();

            // A picture URL wins and is loaded through GlideDisplay with the default header image
            // resource. Otherwise a non-empty name shows the letter avatar, and with neither the
            // image view is shown without anything being loaded.
            if (!TextUtils.isEmpty(result.getData().getPicture())) {
                civ_ell_header_text.setVisibility(View.GONE);
                civ_ell_header_image.setVisibility(View.VISIBLE);
                GlideDisplay.display(getContext(), civ_ell_header_image, result.getData().getPicture(), R.mipmap.default_user_header);
            } else if (!TextUtils.isEmpty(result.getData().getName())) {
                civ_ell_header_text.setVisibility(View.VISIBLE);
                civ_ell_header_image.setVisibility(View.GONE);
                civ_ell_header_text.setText(result.getData().getName());
            } else {
                civ_ell_header_text.setVisibility(View.GONE);
                civ_ell_header_image.setVisibility(View.VISIBLE);
            }
            tv_name.setText(result.getData().getName());
            tv_zw.setText(result.getData().getGroup_name());

            // Replaces whichever adapter was set before, whether by initRecyclerView or by the
            // previous result.
            recyclerview.setAdapter(adapter);

        }else {
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }

    }

    /**
     * Part of AttendanceView; this screen does not act on clock or info results, so both callbacks
     * are empty.
     */
    @Override
    public void attendanceClockResult(BaseResult result) {

    }

    @Override
    public void getAttendanceInfoResult(AttendanceResult result) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, including the first one, which triggers the initial load
        // after onActivityCreated has set year and month.
        getApprovalIndex();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }
}
