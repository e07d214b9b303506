/*
 * Full-screen, non-cancelable dialog that lists a goods item's specs in a ScrollSelector and
 * reports the chosen index and text to a listener. Constructing it shows it immediately, because
 * the constructor runs initView, which calls show before filling the views. setTitle and
 * setOnSelTimeClickListener therefore act on an already visible dialog. Only the close icon
 * dismisses it; confirming leaves it open.
 */
package com.evvalio.oa.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.oa.R;
import com.evvalio.oa.model.GoodsHomeListResult;
import com.evvalio.oa.utils.ToastUtil;
import com.evvalio.oa.widget.ScrollSelector;

import java.util.ArrayList;
import java.util.List;

public class SelSpaceDialog {
	private Context mContext;
	private AlertDialog dlg;
	private TextView tvTitle;
	private OnSelTimeClickListener onSelTimeClickListener;
	private Window window;
	ScrollSelector scrollSelector1;
	TextView tvNum;
	private ImageView imgClose;
	private TextView tvSubmit;
	private RelativeLayout rl_parent;
	private ArrayList<String> mDatas;
	String format;
	private List<GoodsHomeListResult.SpecBean> listBeans;

	public SelSpaceDialog(Context context, List<GoodsHomeListResult.SpecBean> beans) {
		this.mContext = context;
		this.listBeans = beans;
		initView();
	}

	public void setTitle(String title) {

		tvTitle.setText(title);
	}

	public void initView() {
		dlg = new AlertDialog.Builder(mContext,R.style.mydialog).create();
		// Showing before setting the window content keeps the custom layout from being replaced
		// when the AlertDialog installs its own content on first show.
		dlg.show();
		dlg.setCanceledOnTouchOutside(false);
		dlg.setCancelable(false);
		window = dlg.getWindow();
		window.setContentView(R.layout.dialog_sel_space);
		dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		tvTitle = (TextView) window.findViewById(R.id.tvTitle);
		scrollSelector1 = (ScrollSelector) window.findViewById(R.id.sel_view1);
		tvNum = (TextView) window.findViewById(R.id.tvNum);
		tvSubmit = (TextView) window.findViewById(R.id.tvSubmit);
		imgClose = (ImageView) window.findViewById(R.id.imgClose);
		rl_parent = (RelativeLayout) window.findViewById(R.id.rl_parent);
		mDatas = new ArrayList<>();
		// Each spec becomes "unit_name：name" text; beans must be non-null, and a selector index
		// equals the spec's list position.
		for(GoodsHomeListResult.SpecBean bean:listBeans){
			mDatas.add(bean.getUnit_name()+"："+bean.getName());
		}
		// The count line reflects mDatas size, so three specs give 该商品含有3个规格.
		tvNum.setText("该商品含有"+mDatas.size()+"个规格");
		scrollSelector1.setTextNormalColor(mContext.getResources().getColor(android.R.color.darker_gray));
		scrollSelector1.setTextSelectorColor(mContext.getResources().getColor(R.color.main_color));
		scrollSelector1.setItemContents(mDatas);


		imgClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				hide();
			}
		});
		tvSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The listener is called without a null check, so it must be set before the user
				// confirms; an empty spec list shows a toast instead.
				if(mDatas!=null&&mDatas.size()>0){
					String s = mDatas.get(scrollSelector1.getSelectedIndex());
					onSelTimeClickListener.onConfirmClick(scrollSelector1.getSelectedIndex(),s);
				}else{
					ToastUtil.getInstance(mContext,"规格数据不能为空!").show();
				}
			}
		});
	}

	/**
	 * Runs hide, cancel and dismiss in turn; cancel also fires any cancel listener attached to the
	 * dialog.
	 */
	public void hide() {
		if (dlg != null) {
			dlg.hide();
			dlg.cancel();
			dlg.dismiss();
		}
	}


	public void setOnSelTimeClickListener(SelSpaceDialog.OnSelTimeClickListener onSelTimeClickListener) {
		this.onSelTimeClickListener = onSelTimeClickListener;
	}


	public interface OnSelTimeClickListener {
		void onConfirmClick(int index, String string);
	}
}
