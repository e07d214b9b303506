/*
 * Builds and immediately shows a full-screen popup for choosing a spec, a quantity and a note for
 * one goods item, then reports them through OnClickPoplistener. The constructor inflates the
 * layout and shows it at the bottom of parentView. It then normalizes the item's quantity, fills
 * in name, picture, price and unit, and wires the step buttons, the quantity field, OK and close.
 * Spec names become tags in a flow layout. selIndex tracks the chosen spec and drives price, unit
 * and the quantity input mode. The num field mirrors the quantity text and is what the step
 * buttons and OK read.
 */
package com.evvalio.oa.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.evvalio.oa.R;
import com.evvalio.oa.model.GoodsHomeListResult;
import com.evvalio.oa.utils.CashierInputFilter;
import com.evvalio.oa.utils.GlideDisplay;
import com.evvalio.oa.utils.RDZLog;
import com.evvalio.oa.utils.ToastUtil;
import com.evvalio.oa.widget.RoundImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SelGoodSizeWindow extends PopupWindow {

    private View parentView;
    private Context mContext;
    private View view;
    private GoodsHomeListResult.ListBean item;
    private TextView tv_ok, tv_good_name, tv_size, tvUnit;
    private EditText tv_num, edtMsg;
    private RoundImageView img_logo;
    private ImageView imgAdd, imgOut, img_close;
    private String num;
    private TagFlowLayout flowLayout;
    List<String> tags = new ArrayList<>();
    private LayoutInflater inflater;
    private OnClickPoplistener poplistener;
    /**
     * -1 means no spec is chosen, and OK refuses to report while it stays -1.
     */
    private int selIndex = -1;//规格选择的index

    public SelGoodSizeWindow(Context context, View parentView, final GoodsHomeListResult.ListBean item) {
        this.mContext = context;
        this.parentView = parentView;
        this.item = item;
        inflater = LayoutInflater.from(context);
        this.view = LayoutInflater.from(context).inflate(R.layout.pop_layout_sel_good_size, null);
        setContentView(view);

        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(33000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // This transparent drawable replaces the one set just above, so the window background ends
        // up transparent.
        ColorDrawable dw2 = new ColorDrawable(0x00000000);

        this.setBackgroundDrawable(dw2);
        // The window is shown from the constructor, so creating an instance is enough to display
        // it. The views are filled in after it appears.
        showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        flowLayout = (TagFlowLayout) view.findViewById(R.id.id_flowlayout);

        tv_num = (EditText) view.findViewById(R.id.tv_num);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_good_name = (TextView) view.findViewById(R.id.tv_good_name);
        tv_size = (TextView) view.findViewById(R.id.tv_size);
        tvUnit = (TextView) view.findViewById(R.id.tvUnit);
        img_logo = (RoundImageView) view.findViewById(R.id.img_logo);
        edtMsg = (EditText) view.findViewById(R.id.edtMsg);
        imgOut = view.findViewById(R.id.imgOut);
        imgAdd = view.findViewById(R.id.imgAdd);
        img_close = view.findViewById(R.id.img_close);
        // An empty quantity, or one of "0", "null", "0.0" or "0.00", is reset to "1" on the item
        // itself, so Double.valueOf in the step buttons gets a number.
        if (TextUtils.isEmpty(item.getNum())) {
            item.setNum("1");
        } else {
            if (item.getNum().equals("0") || item.getNum().equals("null") || item.getNum().equals("0.0") || item.getNum().equals("0.00")) {
                item.setNum("1");
            }
        }

        num = item.getNum();
        tv_num.setText("" + item.getNum());

        // Before any spec is chosen, the first spec's price and unit are shown, so getSpec must
        // hold at least one entry.
        tv_size.setText(item.getSpec().get(0).getPrice());
        tvUnit.setText(item.getSpec().get(0).getUnit_name());
        tv_good_name.setText(item.getGood_name());

        GlideDisplay.display(mContext, img_logo, item.getPics(), R.mipmap.default_image);


        imgOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps from num, which holds the typed text. The button never takes the count
                // below 1.
                double num = Double.valueOf(SelGoodSizeWindow.this.num);
                if (num > 1) {
                    // Decrementing goes through a double, so the text becomes decimal: "3" turns
                    // into "2.0", "1" stays as it is, and "1.5" becomes "0.5".
                    SelGoodSizeWindow.this.num = "" + (num - 1);
                    item.setNum(SelGoodSizeWindow.this.num);
                    tv_num.setText("" + item.getNum());
                    tv_num.setSelection(tv_num.getText().toString().trim().length());

                }


            }
        });
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double num = Double.valueOf(SelGoodSizeWindow.this.num);
                // The same double arithmetic applies here, so "1" becomes "2.0". The new value is
                // also written back to the item.
                SelGoodSizeWindow.this.num = "" + (num + 1);
                item.setNum("" + SelGoodSizeWindow.this.num);
                tv_num.setText("" + item.getNum());
                tv_num.setSelection(tv_num.getText().toString().trim().length());

            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // An empty field stores "0", so both empty and zero input end at one of these two
                // checks. Only these exact zero strings are rejected.
                if (TextUtils.isEmpty(num)) {
                    ToastUtil.getInstance(mContext, "请选择数量!").show();
                    return;
                }
                if (num.equals("0") || num.equals("0.0") || num.equals("0.00")) {
                    Toast.makeText(mContext, "请输入有效数量", Toast.LENGTH_LONG).show();
                    return;
                }


                if (selIndex == -1) {
                    ToastUtil.getInstance(mContext, "请选择规格!").show();
                    return;
                }
                // A spec with an empty name is refused even when it is selected.
                if (TextUtils.isEmpty(tags.get(selIndex))) {
                    ToastUtil.getInstance(mContext, "规格不能为空!").show();
                    return;
                }
                if (poplistener != null) {
                    // The price comes from the displayed text, which tracks the chosen spec. The
                    // id and unit are read from the spec at selIndex, and num is passed as typed
                    // or stepped.
                    poplistener.isClick(tags.get(selIndex), tv_size.getText().toString()
                            , item.getSpec().get(selIndex).getId(), num, edtMsg.getText().toString(), item.getSpec().get(selIndex).getUnit_name());

                }
                dismiss();
            }
        });

        tv_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(tv_num.getText().toString().trim())) {
                    // Keeps num in step with every edit, including those the step buttons make
                    // through setText.
                    num = tv_num.getText().toString().trim();

                } else {
                    num = "0";

                }


            }
        });


        img_close.setOnClickListener(view -> {
            dismiss();
        });


        for (int i = 0; i < item.getSpec().size(); i++) {
            tags.add(item.getSpec().get(i).getName());
        }
        setHotTag(tags);
        // This runs after setHotTag, so when getUint is non-empty, its input mode and filter
        // replace those set for the default spec.
        setEditMode(item.getUint());
    }


    public void setPoplistener(OnClickPoplistener mListener) {
        this.poplistener = mListener;
    }

    public interface OnClickPoplistener {
        void isClick(String size, String price, int id, String num, String msg, String unit);
    }

    private void setEditMode(String uint) {

        // An empty unit leaves the input type and filters unchanged.
        if (!TextUtils.isEmpty(uint)) {
            int len = 0;
            // The units 斤 and 千克 allow decimal input with a filter length of 1. Any other unit
            // allows whole numbers with length 0.
            if (uint.equals("斤") || uint.equals("千克")) {
                tv_num.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);


                len = 1;
            } else {
                tv_num.setInputType(InputType.TYPE_CLASS_NUMBER);


                len = 0;
            }
            CashierInputFilter cashierInputFilter = new CashierInputFilter();

            cashierInputFilter.setPOINTER_LENGTH(len);

            InputFilter[] digitsFilter = {cashierInputFilter};


            tv_num.setFilters(digitsFilter);

        }


    }

    /**
     * 设置标签TAB
     *
     * @param tags
     */
    private void setHotTag(final List<String> tags) {
        if (tags == null || tags.size() <= 0) {
            return;
        }

        flowLayout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                LayoutInflater mInflater = inflater;
                TextView tv = (TextView) mInflater.inflate(R.layout.item_job_detail_tag_flowlayout,
                        flowLayout, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView tv = (TextView) view;
                tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_main_all52));
                tv.setTextColor(mContext.getResources().getColor(R.color.main_color));


            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView tv = (TextView) view;
                tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f1_all5));
                tv.setTextColor(mContext.getResources().getColor(R.color.color_898989));

            }
        });


        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A sold-out spec is refused. The tap returns false, and selIndex, price and unit
                // stay as they were.
                if (item.getSpec().get(position).getSold_out() == 1) {
                    ToastUtil.getInstance(mContext, "该规格的商品已售罄 不可新增").show();
                    return false;
                }
                selIndex = position;
                tv_size.setText(item.getSpec().get(position).getPrice());
                RDZLog.i("选择了：" + tags.get(position));
                tvUnit.setText(item.getSpec().get(position).getUnit_name());

                // The input mode follows the unit of the tapped spec.
                setEditMode(item.getSpec().get(position).getUnit_name());


                return true;
            }
        });

        // A remembered spec name is matched against the spec names. If several match, the last one
        // wins.
        if (!TextUtils.isEmpty(item.getSel_spc_name())) {

            for (int i = 0; i < item.getSpec().size(); i++) {
                if (item.getSpec().get(i).getName().equals(item.getSel_spc_name())) {
                    selIndex = i;
                }
            }

        }

        if (selIndex == -1) {
            // Otherwise the last spec that is not sold out is chosen. For sold-out flags [0, 1,
            // 0], selIndex becomes 2. If every spec is sold out, it stays -1 and nothing is
            // preselected.
            for (int i = 0; i < item.getSpec().size(); i++) {
                if (item.getSpec().get(i).getSold_out() != 1) {
                    selIndex = i;
                }
            }
        }

        if (selIndex != -1) {
            RDZLog.i("设置 默认位置 选中");
            // Marks the tag as selected in the adapter and refreshes so onSelected styles it.
            // Price, unit and input mode are then set just as a tap would set them.
            flowLayout.getAdapter().setSelectedList(selIndex);
            flowLayout.getAdapter().notifyDataChanged();
            tv_size.setText(item.getSpec().get(selIndex).getPrice());
            tvUnit.setText(item.getSpec().get(selIndex).getUnit_name());
            setEditMode(item.getSpec().get(selIndex).getUnit_name());

        }
    }


}
