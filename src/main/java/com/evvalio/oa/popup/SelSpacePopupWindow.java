/*
 * Shows a full-screen popup that lists a product's specs in a ScrollSelector and hands the chosen
 * one back. The constructor stores the activity and spec list. init then inflates the layout,
 * binds the views, builds one display string per spec and loads them into the selector. The
 * confirm button reads the selector's index, looks up the same position in mDatas and passes both
 * to the registered listener before closing.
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
import com.evvalio.oa.model.GoodsHomeListResult;
import com.evvalio.oa.utils.ToastUtil;
import com.evvalio.oa.widget.ScrollSelector;

import java.util.ArrayList;
import java.util.List;

public class SelSpacePopupWindow extends PopupWindow {

    @BindView(R.id.sel_view1)
    ScrollSelector scrollSelector1;
    @BindView(R.id.tvNum)
    TextView tvNum;
    private Activity baseActivity;
    private View mView;//PopupWindow内容视图
    private List<GoodsHomeListResult.SpecBean> listBeans;
    private OnClicListener onClicListener;
    /**
     * One label per entry of listBeans, in the same order, so a selector index maps straight back
     * to a spec.
     */
    private ArrayList<String> mDatas;

    /**
     * listBeans must be non-null, since init iterates it straight away. An empty list gives a
     * header count of zero and an empty selector.
     */
    public SelSpacePopupWindow(Activity baseActivity, List<GoodsHomeListResult.SpecBean> listBeans) {
        super(baseActivity);
        this.baseActivity = baseActivity;
        this.listBeans = listBeans;
        init();
    }

    private void init() {
        //创建对象，加载布局文件
        mView = LayoutInflater.from(baseActivity).inflate(R.layout.sel_space_item, null);
        // 加载控件
        ButterKnife.bind(this, mView);

        setContentView(mView);
        setAnimationStyle(R.style.pop_shop_anim);
        //设置PopupWindow的宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow的高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow是否能获取焦点
        setFocusable(true);
        //设置PopupWindow的半透明背景
        setBackgroundDrawable(new ColorDrawable(0x66666666));
        mDatas = new ArrayList<>();
        for (GoodsHomeListResult.SpecBean bean : listBeans) {
            // Each label joins the unit name and the spec name with a full-width colon. For
            // example, unit "box" and name "500g" give "box：500g".
            mDatas.add(bean.getUnit_name() + "：" + bean.getName());
        }
        tvNum.setText("该商品含有" + mDatas.size() + "个规格");
        // 设置普通和选中颜色
        scrollSelector1.setTextNormalColor(baseActivity.getResources().getColor(android.R.color.darker_gray));
        scrollSelector1.setTextSelectorColor(baseActivity.getResources().getColor(R.color.main_color));
        // 设置可选item的内容
        scrollSelector1.setItemContents(mDatas);

    }

    public void setClicListener(OnClicListener onClicListener) {
        this.onClicListener = onClicListener;
    }

    public interface OnClicListener {
        void onItemClick(int position, String spec);
    }

    /**
     * Both buttons close the popup, and confirm with no listener set just closes. With a listener
     * but no specs, a toast is shown instead of the callback.
     */
    @OnClick({R.id.img_close, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_ok:
                if (onClicListener != null) {
                    if (mDatas != null && mDatas.size() > 0) {
                        // The selected index is used both to fetch the label and as the reported
                        // position, so both match the order of listBeans.
                        String selectedSpec = mDatas.get(scrollSelector1.getSelectedIndex());
                        onClicListener.onItemClick(scrollSelector1.getSelectedIndex(), selectedSpec);
                    } else {
                        ToastUtil.getInstance(baseActivity, "规格数据不能为空!").show();
                    }
                }
                dismiss();
                break;
        }
    }

}
