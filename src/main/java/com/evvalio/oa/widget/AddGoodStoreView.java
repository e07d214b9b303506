/*
 * Compound view for one goods row in a stock-entry form: product name, spec, unit, price, quantity
 * and production date. Every edit is written straight into the public modle object, so the row's
 * values are read through getModle rather than from the widgets. Picking a name or spec and
 * deleting the row are handed to OnGoodViewListener, with this view as the argument. setGoodName
 * and setSpec are how a chosen name or spec gets into the row.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvalio.oa.R;
import com.evvalio.oa.dialog.SelDateDialog;
import com.evvalio.oa.model.GoodsScaleModle;
import com.evvalio.oa.model.SimpModle;
import com.evvalio.oa.utils.CashierInputFilter;

import java.util.ArrayList;
import java.util.List;

public class AddGoodStoreView extends RelativeLayout {
    private TextView tvGoodName, tvSpec, tvTime, tv_size;
    private OnGoodViewListener onGoodViewListener;
    private EditText edt_price, edt_num;
    private LinearLayout llSelName, llSelTime, llSelSpec;
    /**
     * Created together with the view, so it exists before any edit. The text watchers, the date
     * picker, setGoodName and setSpec all write into this one object.
     */
    public GoodsScaleModle modle = new GoodsScaleModle();
    /**
     * Stored and returned as the same list reference. Nothing in this view reads it.
     */
    private List<SimpModle> specList = new ArrayList<>();
    private ImageView iv_delete;

    public void setOnGoodViewListener(OnGoodViewListener onGoodViewListener) {
        this.onGoodViewListener = onGoodViewListener;
    }

    public AddGoodStoreView(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public AddGoodStoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddGoodStoreView(Context context) {
        super(context);
        init(context);
    }

    /**
     * All three constructors run this, so the listeners and filters are in place however the view
     * is created.
     */
    private void init(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_add_good, this);
        tvGoodName = (TextView) findViewById(R.id.tvGoodName);
        tvSpec = findViewById(R.id.tvSpec);
        edt_price = findViewById(R.id.edt_price);
        edt_num = findViewById(R.id.edt_num);
        tvTime = findViewById(R.id.tvTime);
        tv_size = findViewById(R.id.tv_size);
        llSelName = findViewById(R.id.llSelName);
        llSelTime = findViewById(R.id.llSelTime);
        llSelSpec = findViewById(R.id.llSelSpec);
        // Price takes decimal input, checked by a CashierInputFilter with its default settings.
        edt_price.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        InputFilter[] filters = new InputFilter[]{new CashierInputFilter()};
        edt_price.setFilters(filters);
        edt_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The price text is copied on every change, including an empty string when
                // cleared. The listener is told each time, so the host can react to every
                // keystroke.
                modle.setSku_price(s.toString());
                if (onGoodViewListener != null) {
                    onGoodViewListener.onEditChange();
                }
            }
        });
        // Quantity starts with decimal input and pointer length 1. setSpec replaces both once a
        // unit is known.
        edt_num.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        CashierInputFilter filter = new CashierInputFilter();
        filter.setPOINTER_LENGTH(1);
        InputFilter[] numFilters = new InputFilter[]{filter};
        edt_num.setFilters(numFilters);
        edt_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                modle.setSku_num(s.toString());
                if (onGoodViewListener != null) {
                    onGoodViewListener.onEditChange();
                }
            }
        });
        llSelTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SelDateDialog dialog = new SelDateDialog(context, false, false, null);
                dialog.setTitle("请选择生产日期");
                // The picker reports two times, and only the first is used, as the production date
                // for both the label and modle.
                dialog.setOnSelTimeClickListener(new SelDateDialog.OnSelTimeClickListener() {
                    @Override
                    public void onConfirmClick(String time1, String time2) {
                        tvTime.setText(time1);
                        modle.setSku_time(time1);
                    }
                });
            }
        });
        llSelName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGoodViewListener != null) {
                    // The view passes itself, so a host holding several rows knows which one to
                    // fill.
                    onGoodViewListener.onSelGoodName(AddGoodStoreView.this);
                }
            }
        });
        llSelSpec.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGoodViewListener != null) {
                    onGoodViewListener.onSelGoodSpec(AddGoodStoreView.this);
                }
            }
        });
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGoodViewListener != null) {
                    onGoodViewListener.onDelIndex(AddGoodStoreView.this);
                }
            }
        });
    }

    public List<SimpModle> getSpecList() {
        return specList;
    }

    public void setSpecList(List<SimpModle> specList) {
        this.specList = specList;
    }

    public void setGoodName(String name, int gid) {
        tvGoodName.setText(name);
        modle.setSpec_name(name);
        modle.setGood_id(gid);
    }

    /**
     * 设置规格
     */
    public void setSpec(String spec, int sid, String uname) {
        // A null or empty unit leaves the current quantity input rules unchanged.
        if (!TextUtils.isEmpty(uname)) {
            int pointerLength = 0;
            // The units 斤 and 千克 allow a decimal quantity with pointer length 1. Any other unit
            // allows whole numbers only, with pointer length 0.
            if (uname.equals("斤") || uname.equals("千克")) {
                edt_num.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                pointerLength = 1;
            } else {
                edt_num.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            CashierInputFilter filter = new CashierInputFilter();
            filter.setPOINTER_LENGTH(pointerLength);
            InputFilter[] filters = new InputFilter[]{filter};
            edt_num.setFilters(filters);
        }
        // Switching to a different spec clears price, quantity and date. For example, with spec_id
        // 3, setSpec with sid 5 clears them, while sid 3 again or sid -1 keeps them. Clearing the
        // two edit texts runs their watchers, which set sku_price and sku_num to empty and call
        // onEditChange twice.
        if (sid != -1 && modle.getSpec_id() != sid) {
            edt_price.setText("");
            edt_num.setText("");
            tvTime.setText("");
            modle.setSku_time("");
        }
        tvSpec.setText(spec);
        tv_size.setText(uname);
        modle.setSpec(spec);
        // A sid of -1 is stored as well, so the next setSpec with any real sid counts as a change
        // and clears the fields.
        modle.setSpec_id(sid);
    }


    public GoodsScaleModle getModle() {
        return modle;
    }

    /**
     * 设置删除按钮是否显示
     */
    public void setHideDel(boolean isShow) {
        // Passing true shows the delete icon. Passing false makes it INVISIBLE, so it still keeps
        // its space in the layout.
        iv_delete.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    public interface OnGoodViewListener {
        void onSelGoodName(AddGoodStoreView view);

        void onSelGoodSpec(AddGoodStoreView view);

        void onDelIndex(View view);

        void onEditChange();
    }
}
