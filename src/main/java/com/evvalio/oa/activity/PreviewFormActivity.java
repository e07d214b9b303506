/*
 * Loads a template form and then its preview flow in a fixed chain. onCreate shows the signed-in
 * user and calls getFormView. getFormViewResult fills the form list and the template's flows,
 * stores approval_id, then calls getPreviewFlow. That call serialises the adapter's fields and
 * ends in getBranchFlowDetail. The flow request needs both approval_id and mAdapter.list from the
 * form result, so it is only issued after it. Picking another person or retrying the page restarts
 * the chain at getFormView, while the retry row repeats only the flow step.
 */
package com.evvalio.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.FlowAdapter;
import com.evvalio.oa.adapter.FormViewListAdapter;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.model.BranchFlowDetailResult;
import com.evvalio.oa.model.HomeOrganizationResult;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.model.TimeDurationResult;
import com.evvalio.oa.presenter.CreateFormPresenter;
import com.evvalio.oa.pview.CreateFormView;
import com.evvalio.oa.utils.GlideDisplay;
import com.evvalio.oa.utils.SPUtils;
import com.evvalio.oa.utils.UIUtils;
import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleImageView;

import javax.inject.Inject;

/**
 * Previews an approval template as a chosen colleague would see it: the form (user/approval/
 * showDetail with admin_id) and the approval flow it would get (user/approval/previewBranchFlow).
 * It starts as the signed-in user; ll_preview picks another person. Nothing is submitted here:
 * tv_add and tv_release open CreateFormActivity to fill the form in for real. Extras: "id" (the
 * template) and "name".
 */
public class PreviewFormActivity extends BaseActivity implements CreateFormView {
    @BindView(R.id.ll_return)
    LinearLayout ll_return;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rcv_flow)
    RecyclerView rcv_flow;
    @BindView(R.id.tv_release)
    TextView tv_release;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.ll_btm)
    LinearLayout ll_btm;
    @BindView(R.id.tv_aouto_pass)
    TextView tv_aouto_pass;
    @BindView(R.id.tv_flow_tips)
    TextView tv_flow_tips;
    @BindView(R.id.ll_flow_fail)
    LinearLayout ll_flow_fail;
    @BindView(R.id.tv_preview_name)
    TextView tv_preview_name;
    @BindView(R.id.civ_ell_header_image)
    CircleImageView civ_ell_header_image;
    @BindView(R.id.civ_ell_header_text)
    CharAvatarView civ_ell_header_text;

    @Inject
    CreateFormPresenter mPresenter;

    /**
     * Tags the employee-picker request so onActivityResult can recognise its answer.
     */
    private static final int REQUEST_PREVIEW_EMPLOYEE = 10024;

    /**
     * Template id from the "id" extra; 0 when the extra is absent.
     */
    private int id;
    private String name;
    /**
     * Person the preview is for; 0 means the signed-in user.
     */
    private int admin_id;
    /**
     * Approval id of the loaded form, sent with the flow request.
     */
    private int approval_id;
    private FormViewListAdapter mAdapter;
    private FlowAdapter flowAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_preview_form);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
        id = getIntent().getIntExtra("id", 0);
        name = getIntent().getStringExtra("name");
        tv_page_name.setText(TextUtils.isEmpty(name) ? "预览" : name);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FormViewListAdapter(this);
        recyclerView.setAdapter(mAdapter);
        // With no item animator, replacing the flow list (first the template's flows, then the
        // preview's) redraws without change animations.
        rcv_flow.setItemAnimator(null);
        rcv_flow.setLayoutManager(new LinearLayoutManager(this));
        flowAdapter = new FlowAdapter(this);
        rcv_flow.setAdapter(flowAdapter);

        // Matches admin_id's starting value of 0: the first preview is for the signed-in user,
        // whose name and avatar come from SPUtils.
        showPerson(SPUtils.getString(this, "user_name", ""), SPUtils.getString(this, "avatar", ""));
        // Retrying from the error page re-runs the whole chain starting at the form.
        setReloadInterface(this::getFormView);
        // Stays LOADING until getFormViewResult sets NORMAL or ERROR.
        setPageState(PageState.LOADING);
        getFormView();
    }

    private void getFormView() {
        // admin_id picks whose view of the form is loaded; 0 asks for the signed-in user's.
        mPresenter.getFormView(id, "", admin_id, this);
    }

    private void getPreviewFlow() {
        // The preview flow depends on the form's fields. Their current list from the adapter is
        // wrapped in a FormConfigBean and sent as JSON with Gson. Before the first form result,
        // approval_id is still 0 and the list is whatever the adapter started with.
        ShowDetailResult.FormConfigBean formConfigBean = new ShowDetailResult.FormConfigBean();
        formConfigBean.setFields(mAdapter.list);
        mPresenter.getPreviewBranchFlowDetail(approval_id, admin_id, new Gson().toJson(formConfigBean), this);
    }

    /**
     * Picture when there is one, else the name's character avatar.
     */
    private void showPerson(String personName, String picture) {
        tv_preview_name.setText(personName);
        // An empty or null picture falls back to the character avatar built from the name.
        if (!TextUtils.isEmpty(picture)) {
            civ_ell_header_text.setVisibility(View.GONE);
            civ_ell_header_image.setVisibility(View.VISIBLE);
            GlideDisplay.display(this, civ_ell_header_image, picture, R.mipmap.default_user_header);
        } else {
            civ_ell_header_text.setVisibility(View.VISIBLE);
            civ_ell_header_image.setVisibility(View.GONE);
            civ_ell_header_text.setText(personName);
        }
    }

    @OnClick({R.id.ll_return, R.id.tv_add, R.id.tv_release, R.id.ll_flow_fail, R.id.ll_preview})
    public void onClick(View view) {
        // Repeated taps are dropped before any branch runs.
        if (isDoubleCheck()) return;
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.tv_add:
            // Both buttons open CreateFormActivity with the same template id and name. finish
            // removes the preview, so Back does not return to it.
            case R.id.tv_release:
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putString("name", name);
                UIUtils.intentActivity(CreateFormActivity.class, bundle);
                finish();
                break;
            case R.id.ll_flow_fail:
                // Retries only the flow step with the form already loaded. getBranchFlowDetail
                // hides the dialog on either outcome.
                showProgressDialog();
                getPreviewFlow();
                break;
            case R.id.ll_preview:
                Bundle pick = new Bundle();
                pick.putString("activityType", "preview");
                // The "preview" activityType is passed to the picker, whose choice comes back
                // under REQUEST_PREVIEW_EMPLOYEE.
                UIUtils.intentActivityForResult(SelEmployeeActivity.class, pick, REQUEST_PREVIEW_EMPLOYEE, this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result changes nothing; the current person stays.
        if (requestCode == REQUEST_PREVIEW_EMPLOYEE && resultCode == RESULT_OK && data != null) {
            // An answer without "id" gives 0, which the form request treats as the signed-in user.
            admin_id = data.getIntExtra("id", 0);
            showPerson(data.getStringExtra("name"), data.getStringExtra("picture"));
            // The form itself can differ per person (fields shown by department), so both are
            // reloaded.
            showProgressDialog();
            // On success the progress dialog stays up through the flow request and is hidden in
            // getBranchFlowDetail. On failure getFormViewResult hides it.
            getFormView();
        }
    }

    @Override
    public void getFormViewResult(ShowDetailResult result) {
        // Any code other than 1 counts as failure. The dialog is hidden, the page switches to
        // ERROR and no flow request is made.
        if (result.getCode() != 1) {
            hideProgressDialog();
            showMessage(result.getMsg());
            setPageState(PageState.ERROR);
            return;
        }
        setPageState(PageState.NORMAL);
        // Stored for getPreviewFlow, which is called at the end of this method.
        approval_id = result.getData().getId();
        // Only auto_pass 1 shows the auto-pass notice. Any other value hides it.
        tv_aouto_pass.setVisibility(result.getData().getAuto_pass() == 1 ? View.VISIBLE : View.GONE);
        mAdapter.updateListView(result.getData().getForm_config().getFields(), result.getData().getSpecial_config_data(), false);
        // The template's flows appear first and are replaced when the preview flow arrives.
        flowAdapter.setNewData(result.getData().getFlows());
        getPreviewFlow();
    }

    /**
     * Same display as CreateFormActivity: the flow list on success, the retry row on failure.
     */
    @Override
    public void getBranchFlowDetail(BranchFlowDetailResult result) {
        hideProgressDialog();
        // The tip row is hidden on success and on failure alike. ll_flow_fail's visibility is what
        // tells the two apart.
        tv_flow_tips.setVisibility(View.GONE);
        if (result.getCode() == 1) {
            ll_flow_fail.setVisibility(View.GONE);
            rcv_flow.setVisibility(View.VISIBLE);
            flowAdapter.setNewData(result.getData().getFlows());
        } else {
            showMessage(result.getMsg());
            ll_flow_fail.setVisibility(View.VISIBLE);
            rcv_flow.setVisibility(View.GONE);
        }
    }

    /**
     * Required by CreateFormView. This screen submits nothing, so the callbacks from here down are
     * left empty.
     */
    @Override
    public void creteApprovalResult(BaseResult result) {
    }

    @Override
    public void saveDraftResult(BaseResult result) {
    }

    @Override
    public void getTimeDurationResult(TimeDurationResult result, String startTime, String endTime) {
    }

    @Override
    public void getOrganInfoResult(HomeOrganizationResult result) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after destruction lets the presenter drop its reference to this activity.
        mPresenter.detachView();
    }
}
