/*
 * Wraps each subclass layout in a shared frame (frg_base) that holds a state overlay for loading,
 * empty and error. It also owns a loading dialog and simple fragment navigation. onCreateView
 * inflates the frame, looks up the overlay views, and adds the subclass content inside it. It then
 * binds ButterKnife and calls initView, initData and setListener in that order. setPageState
 * switches the overlay, and its ERROR state sends taps to reloadInterface.
 */
package com.evvalio.oa.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.evvalio.oa.R;
import com.evvalio.oa.dialog.LoadingProgressDialog;
import com.evvalio.oa.utils.ToastUtil;

public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * Built in onCreate, before any view exists, so show and hide work once the fragment is
     * created.
     */
    private LoadingProgressDialog progressDialog;
    protected LinearLayout ll_root_base_view;
    protected LinearLayout ll_base_state;
    protected LinearLayout ll_base;
    protected ImageView base_iv;
    protected Button base_btn;
    /**
     * Set by the host to handle the reload tap in the ERROR state; while it is null, the tap does
     * nothing.
     */
    public ReloadInterface reloadInterface;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //进度条
        progressDialog = new LoadingProgressDialog(getActivity(), R.style.CustomDialog);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the frame's root layout params from XML are not applied;
        // this view becomes the fragment's root.
        View baseView = inflater.inflate(R.layout.frg_base, null);
        initBaseView(baseView);
        //内容布局
        View contentView = getLayoutInflater().inflate(setContentViewLayoutID(), null);
        // Content fills the container in both directions.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // If the frame lacks ll_root_base_view, the content view is inflated but never attached.
        if (ll_root_base_view != null) {
            ll_root_base_view.addView(contentView, layoutParams);
        }
        // Binding happens after the content is added, so ButterKnife can find the subclass's views
        // under baseView.
        ButterKnife.bind(this, baseView);
        // The hooks run after binding, so bound fields are ready inside them.
        initView();
        initData();
        setListener();
        return baseView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * 初始化控件
     */
    protected void initView() {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * 绑定控件事件
     */
    protected void setListener() {
    }

    /**
     * Layout resource of the subclass content that is placed inside the shared frame.
     */
    protected abstract int setContentViewLayoutID();

    public void setReloadInterface(ReloadInterface reloadInterface) {
        this.reloadInterface = reloadInterface;
    }

    public interface ReloadInterface {
        // 重新加载点击
        void reloadClickListener();
    }

    /**
     * Fills the overlay fields that setPageState uses; onCreateView calls it before anything else
     * touches them.
     */
    public void initBaseView(View baseView) {
        // 设置视图，提供给子类充分的自由
        ll_root_base_view = baseView.findViewById(R.id.ll_root_base_view);
        ll_base_state = baseView.findViewById(R.id.ll_base_state);
        ll_base = baseView.findViewById(R.id.ll_base);
        base_iv = baseView.findViewById(R.id.base_iv);
        base_btn = baseView.findViewById(R.id.base_btn);
    }


    @Override
    public void showMessage(String mes) {
        ToastUtil.getInstance(getContext(), mes).show();
    }

    /**
     * NORMAL hides the overlay. LOADING and EMPTY redraw only when it is GONE, so moving from one
     * to the other while it is visible keeps the old look until NORMAL is set first. ERROR always
     * redraws.
     */
    @Override
    public void setPageState(PageState pageState) {
        // 设置布局状态
        switch (pageState) {
            case NORMAL:
                if (ll_base_state.getVisibility() == View.VISIBLE) {
                    ll_base_state.setVisibility(View.GONE);
                }
                break;

            case LOADING:
                if (ll_base_state.getVisibility() == View.GONE) {
                    ll_base_state.setVisibility(View.VISIBLE);
                    base_iv.setImageResource(R.mipmap.base_loading);
                    // Spins about its own centre (0.5 of its width and height), one turn per 1000
                    // ms, repeating until cleared.
                    Animation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(1000);
                    rotateAnimation.setRepeatCount(Animation.INFINITE);
                    rotateAnimation.setFillAfter(true);
                    base_iv.startAnimation(rotateAnimation);
                    base_btn.setText("努力加载中...");
                    base_btn.setClickable(false);
                    ll_base.setClickable(false);
                }
                break;

            case EMPTY:
                if (ll_base_state.getVisibility() == View.GONE) {
                    ll_base_state.setVisibility(View.VISIBLE);
                    base_iv.setImageResource(R.mipmap.default_not_employee);
                    // Stops any spin left over from LOADING.
                    base_iv.clearAnimation();
                    base_btn.setText("暂无数据");
                    base_btn.setClickable(false);
                    ll_base.setClickable(false);
                }
                break;

            case ERROR:
                ll_base_state.setVisibility(View.VISIBLE);
                base_iv.setImageResource(R.mipmap.ic_not_network);
                base_iv.clearAnimation();
                base_btn.setText("网络异常，点击重新加载");
                // Only ERROR makes the overlay clickable, so a tap can ask the host to reload.
                ll_base.setClickable(true);
                ll_base.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (reloadInterface != null) {
                            reloadInterface.reloadClickListener();
                        }
                    }
                });

                break;

        }
    }

    @Override
    public void showProgressDialog() {
        // 显示进度条
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        // 隐藏进度条
        if (progressDialog != null && progressDialog.isShowing()) {
            // Dismiss only when showing; a dialog that is not showing is left alone.
            progressDialog.dismiss();
        }
    }

    /**
     * Fragment返回操作
     */
    public void backward() {
        // Pops the top back-stack entry of the manager that holds this fragment, which undoes the
        // last forward.
        getFragmentManager().popBackStack();
    }

    public void forward(Fragment fragment, boolean isHide) {
        // getId() is the container this fragment sits in, so the new fragment takes its place
        // there, with no back-stack tag.
        forward(getId(), fragment, null, isHide);
    }

    public void forward(int containerId, Fragment fragment, String tag, boolean isHide) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // With isHide, this fragment stays alive but hidden under the new one; otherwise replace
        // removes it. Both paths are put on the back stack so backward can reverse them.
        if (isHide) {
            ft.hide(this);
            ft.add(containerId, fragment);
        } else {
            ft.replace(containerId, fragment);
        }
        ft.addToBackStack(tag);
        // This commit does not throw after the state is saved, but the change may be lost if the
        // activity is restored.
        ft.commitAllowingStateLoss();
    }
}
