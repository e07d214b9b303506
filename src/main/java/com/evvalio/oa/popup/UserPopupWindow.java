/*
 * Shows a full-screen popup with a scroll selector listing the names taken from the given
 * HomeEmpResult.ListBean list, with the entry at index sel1 preselected. On confirm it reports the
 * selected index and its name to an OnClicListener and closes; the close icon just dismisses.
 * Construction inflates the layout, binds the annotated view through ButterKnife and only then
 * fills the selector, so the binding must precede any use of scrollSelector1.
 */
package com.evvalio.oa.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvalio.oa.R;
import com.evvalio.oa.model.HomeEmpResult;
import com.evvalio.oa.utils.ToastUtil;
import com.evvalio.oa.widget.ScrollSelector;

import java.util.ArrayList;
import java.util.List;

public class UserPopupWindow extends PopupWindow {
    private Activity baseActivity;

    private View mView;
    private int sel1;
    @BindView(R.id.sel_view1)
    ScrollSelector scrollSelector1;
    private ArrayList<String> mDatas;
    private OnClicListener onClicListener;
    private List<HomeEmpResult.ListBean> listBeans;

    public UserPopupWindow(Activity home, int sel1, List<HomeEmpResult.ListBean> listBeans) {
        super(home);
        baseActivity = home;
        this.sel1 = sel1;
        this.listBeans = listBeans;

        init();
    }

    private void init() {
        mView = LayoutInflater.from(baseActivity).inflate(R.layout.user_item, null);
        setContentView(mView);
        ButterKnife.bind(this, mView);
        setAnimationStyle(R.style.pop_shop_anim);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // ARGB value with alpha 0x66, about 40% opaque, dimming whatever lies behind the
        // full-screen popup.
        setBackgroundDrawable(new ColorDrawable(0x66666666));
        mDatas = new ArrayList<>();
        // mDatas keeps listBeans' order, so an index chosen in the selector also indexes the
        // matching ListBean.
        for (HomeEmpResult.ListBean lb : listBeans) {
            mDatas.add(lb.getName());
        }
        scrollSelector1.setTextNormalColor(baseActivity.getResources().getColor(android.R.color.darker_gray));
        scrollSelector1.setTextSelectorColor(baseActivity.getResources().getColor(R.color.main_color));
        scrollSelector1.setItemContents(mDatas);
        scrollSelector1.setSelectedIndex(sel1);
    }

    public void setClicListener(OnClicListener onClicListener) {
        this.onClicListener = onClicListener;
    }

    @OnClick({R.id.img_close, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_ok:
                if (onClicListener != null) {
                    // With an empty name list a toast is shown instead of a callback; either way
                    // the popup dismisses afterwards, and with no listener set it only dismisses.
                    if (mDatas != null && mDatas.size() > 0) {
                        String item = mDatas.get(scrollSelector1.getSelectedIndex());
                        onClicListener.onItemClick(scrollSelector1.getSelectedIndex(), item);
                    } else {
                        ToastUtil.getInstance(baseActivity, "数据不能为空").show();
                    }
                }
                dismiss();
                break;
        }
    }

    public interface OnClicListener {
        /**
         * id receives the selected index and type the displayed name.
         */
        void onItemClick(int id, String type);
    }
}
