/*
 * Edits one reimbursement detail entry: type, date, people count, amount, summary and reason.
 * Changes from any text field, the date dialog or the type dialog are reported through
 * OnGoodViewListener.onEdit, and the delete icon reports onDelIndex with this row. setData fills
 * the fields from an AddReimbBean and stores the type list used by the type dialog.
 * getSubViewValues reads the current UI back into a new AddReimbBean, taking the chosen type's id
 * and name from fields rather than from the screen.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvalio.oa.R;
import com.evvalio.oa.dialog.ReimbTypeDialog;
import com.evvalio.oa.dialog.SelDateDialog;
import com.evvalio.oa.model.AddReimbBean;
import com.evvalio.oa.model.ReimbursementType;

import java.util.ArrayList;
import java.util.List;

/**
 * 报销明细表单项。
 *
 */
public class CreateReimbView extends RelativeLayout {
    private EditText et_amount;
    private EditText et_people_num;
    private TextView tv_type;
    private TextView tv_date;
    private EditText et_reason;
    private EditText et_sammary;
    private ImageView iv_delete;
    private RelativeLayout rl_type, rl_date;

    public int id;
    private OnGoodViewListener onGoodViewListener;
    /**
     * Used for the type dialog and the summary hint lookup; it is null until setData runs.
     */
    private List<ReimbursementType> reimbursementTypes;
    /**
     * Set by the type dialog or by setData and emitted by getSubViewValues, so a row with no type
     * chosen gives 0 and null.
     */
    private String reimbursement_type_name;
    private int reimbursement_type;
    /**
     * Every constructor starts this as an empty list; setGroup replaces it.
     */
    public List<AddReimbBean> group;

    public void setOnGoodViewListener(OnGoodViewListener onGoodViewListener) {
        this.onGoodViewListener = onGoodViewListener;
    }

    public void setGroup(List<AddReimbBean> group) {
        this.group = group;
    }

    public CreateReimbView(Context context) {
        super(context);
        group = new ArrayList<>();
        init(context);
    }

    public CreateReimbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        group = new ArrayList<>();
        init(context);
    }

    public CreateReimbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        group = new ArrayList<>();
        init(context);
    }

    private void init(Context context) {
        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById calls below search it. Each id must exist in that layout, or the listener
        // setup that follows throws a NullPointerException.
        LayoutInflater.from(context).inflate(R.layout.item_reimbursement_form, this);
        rl_type = findViewById(R.id.rl_type);
        tv_type = findViewById(R.id.tv_type);
        rl_date = findViewById(R.id.rl_date);
        tv_date = findViewById(R.id.tv_date);
        et_people_num = findViewById(R.id.et_people_num);
        et_amount = findViewById(R.id.et_amount);
        et_sammary = findViewById(R.id.et_sammary);
        et_reason = findViewById(R.id.et_reason);
        iv_delete = findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onGoodViewListener != null) {
                    // The row passes itself, so the listener knows which entry to act on.
                    onGoodViewListener.onDelIndex(CreateReimbView.this);
                }
            }
        });

        rl_date.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog();
            }
        });

        rl_type.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selTypeDialog();
            }
        });


        // The same watcher is repeated for all four EditTexts, and only afterTextChanged acts.
        // setText in setData also runs these watchers, so filling a row after a listener is
        // attached reports onEdit.
        et_people_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onGoodViewListener != null) {
                    onGoodViewListener.onEdit(CreateReimbView.this);
                }
            }
        });

        et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onGoodViewListener != null) {
                    onGoodViewListener.onEdit(CreateReimbView.this);
                }
            }
        });

        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onGoodViewListener != null) {
                    onGoodViewListener.onEdit(CreateReimbView.this);
                }
            }
        });
        et_sammary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onGoodViewListener != null) {
                    onGoodViewListener.onEdit(CreateReimbView.this);
                }
            }
        });
    }

    public void showDateDialog() {
        SelDateDialog selDateDialog = new SelDateDialog(getContext(), false, false, null);
        selDateDialog.setTitle("请选择日期");
        selDateDialog.setOnSelTimeClickListener(new SelDateDialog.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(String time, String remark) {
                // tv_date has no watcher, so onEdit is called here directly after the picked time
                // is written.
                tv_date.setText(time);
                if (onGoodViewListener != null) {
                    onGoodViewListener.onEdit(CreateReimbView.this);
                }
            }
        });
    }

    /**
     * Builds a new bean from the current text on each call. Amounts and counts stay as typed
     * strings, and empty fields give empty strings.
     */
    public AddReimbBean getSubViewValues() {
        AddReimbBean addReimbBean = new AddReimbBean();
        addReimbBean.setHappenDate(tv_date.getText().toString());
        addReimbBean.setMoney(et_amount.getText().toString());
        addReimbBean.setPersonNum(et_people_num.getText().toString());
        addReimbBean.setSummary(et_sammary.getText().toString());
        addReimbBean.setReissueReason(et_reason.getText().toString());
        addReimbBean.setFeeType(reimbursement_type);
        addReimbBean.setFeeName(reimbursement_type_name);
        return addReimbBean;
    }

    /**
     * onEdit fires after any change to this row; onDelIndex fires when its delete icon is tapped.
     */
    public interface OnGoodViewListener {
        void onDelIndex(CreateReimbView goodView);

        void onEdit(CreateReimbView goodView);
    }

    public void selTypeDialog() {
        // reimbursementTypes is passed as is, so without a prior setData call the dialog receives
        // null.
        ReimbTypeDialog typeDialog = new ReimbTypeDialog(getContext(), reimbursementTypes);
        typeDialog.setTitle("请选择");
        typeDialog.setOnSelTimeClickListener(new ReimbTypeDialog.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(ReimbursementType rr) {
                // The id is kept in a field because the type TextView shows only the name.
                reimbursement_type = rr.getId();
                reimbursement_type_name = rr.getName();
                tv_type.setText(rr.getName());
                // The chosen type's tips become the summary hint.
                et_sammary.setHint(rr.getTips());

                if (onGoodViewListener != null) {
                    onGoodViewListener.onEdit(CreateReimbView.this);
                }
            }
        });
    }

    /**
     * true shows the delete icon; false sets it GONE, so it takes no layout space.
     */
    public void setHideDel(boolean show) {
        iv_delete.setVisibility(show ? VISIBLE : GONE);
    }

    public void setData(AddReimbBean addReimbBean, List<ReimbursementType> reimbursementTypes) {
        this.reimbursementTypes = reimbursementTypes;
        // With a null bean, only the type list is stored and the fields keep their current
        // contents.
        if (addReimbBean == null) {
            return;
        }

        reimbursement_type = addReimbBean.getFeeType();
        reimbursement_type_name = addReimbBean.getFeeName();
        // tv_type and tv_date have no watchers, but each of the four EditText setText calls below
        // runs its watcher, so onEdit can fire up to four times.
        tv_type.setText(addReimbBean.getFeeName());
        tv_date.setText(addReimbBean.getHappenDate());
        et_people_num.setText(addReimbBean.getPersonNum());
        et_amount.setText(addReimbBean.getMoney());
        et_sammary.setText(addReimbBean.getSummary());
        et_reason.setText(addReimbBean.getReissueReason());

        // Without a type list, the summary hint is left unchanged.
        if (reimbursementTypes == null || reimbursementTypes.size() <= 0) {
            return;
        }

        // The first type with a matching id sets the hint; if none matches, the hint stays as it
        // was.
        for (int i = 0; i < reimbursementTypes.size(); i++) {
            if (reimbursement_type == reimbursementTypes.get(i).getId()) {
                et_sammary.setHint(reimbursementTypes.get(i).getTips());
                return;
            }
        }
    }
}
