/*
 * Shows a full-screen, focusable popup whose scroll selector lists the name of each entry in the
 * given list, starting at the index passed in. Tapping the close image only dismisses it. Tapping
 * OK reports the chosen index and its name to the registered listener, then dismisses. The
 * listener must be set with setClicListener before OK is tapped, or the choice is dropped. Callers
 * show the window themselves.
 */
package com.evvalio.oa.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvalio.oa.R;
import com.evvalio.oa.model.HomeEmpResult;
import com.evvalio.oa.utils.ToastUtil;
import com.evvalio.oa.widget.ScrollSelector;

import java.util.ArrayList;
import java.util.List;

public class IndustryPopupWindow extends PopupWindow {

    private View mView;
    private Activity baseActivity;

    private OnClicListener onClicListener;
    private int sel1;
    private List<HomeEmpResult.ListBean> listBeans;
    private ArrayList<String> mDatas;

    @BindView(R.id.sel_view1)
    ScrollSelector scrollSelector1;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * sel1 goes straight to the selector as its starting index, so it is expected to fall within
     * listBeans. init runs here, so the bound views exist once the constructor returns.
     */
    public IndustryPopupWindow(Activity baseActivity, int sel1, List<HomeEmpResult.ListBean> listBeans) {
        super(baseActivity);
        this.baseActivity = baseActivity;
        this.sel1 = sel1;
        this.listBeans = listBeans;
        init();
    }

    public void setTitle(String s) {
        tv_title.setText(s);
    }

    private void init() {
        mView = LayoutInflater.from(baseActivity).inflate(R.layout.industry_item, null);
        setContentView(mView);
        ButterKnife.bind(this, mView);

        //设置弹出窗体的动画和宽高

        setAnimationStyle(R.style.pop_shop_anim);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x66666666);
        //设置弹出窗体的背景
        setBackgroundDrawable(dw);
        mDatas = new ArrayList<>();

        // Names are added in list order, so a selector index also indexes listBeans.
        for (HomeEmpResult.ListBean bean : listBeans) {
            mDatas.add(bean.getName());
        }

        //设置数据源
        scrollSelector1.setTextNormalColor(baseActivity.getResources().getColor(android.R.color.darker_gray));
        scrollSelector1.setTextSelectorColor(baseActivity.getResources().getColor(R.color.main_color));
        scrollSelector1.setItemContents(mDatas);
        //设置默认选选中的文字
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
                    // An empty list shows a toast instead of calling back. With no listener,
                    // neither this check nor the toast happens.
                    if (mDatas!=null&&mDatas.size()>0) {
                        String text =mDatas.get(scrollSelector1.getSelectedIndex());

                        onClicListener.onItemClick(scrollSelector1.getSelectedIndex(), text);

                    }else{
                        ToastUtil.getInstance(baseActivity, "数据不能为空").show();
                    }



                }
                // OK dismisses whether or not a choice was reported.
                dismiss();
                break;
        }
    }

    public interface OnClicListener {
        void onItemClick(int position, String content);
    }


}
