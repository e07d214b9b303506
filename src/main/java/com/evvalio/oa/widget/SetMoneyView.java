/*
 * Edits a group's pricing in one of three modes picked by tab. The type field is set by a tab
 * click or by setMsg, and it decides which tab is highlighted, which of three input panels is
 * visible and which fields getPrice and getRate read. Mode 2 pairs edtMoney2 with edtMoney3, and
 * mode 3 pairs edtMoney32 with edtMoney33; typing into one field of a pair empties its partner.
 * Four shared flags gate that clearing: they start true, setMsg holds them true while it fills the
 * fields, then sets them false so that user edits clear the partner. A tab click reports the new
 * type to OnSelListener.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvalio.oa.R;
import com.evvalio.oa.model.SelGroupResult;

public class SetMoneyView extends RelativeLayout {

    private TextView tvTab1, tvTab2, tvTab3;
    private RelativeLayout rlType1, rlType2, rlType3;
    private EditText edtMoney1, edtMoney2, edtMoney3, edtMoney32, edtMoney33;
    private TextView tv_title;
    /**
     * Selected mode, 1 to 3; it stays 0 until a tab is clicked or setMsg runs, and while it is 0
     * every panel is hidden and getPrice and getRate return null.
     */
    private int type;

    private OnSelListener onSelListener;

    /**
     * Group id from the bean of the last setMsg call; 0 before any call.
     */
    private int gid;

    /**
     * When a flag is false, one watcher may clear its partner: flag 1 for edtMoney2, 2 for
     * edtMoney3, 3 for edtMoney32, 4 for edtMoney33. A watcher raises its partner's flag around
     * its setText call, so the partner's watcher does not then clear the field the user just typed
     * into.
     */
    boolean listenForChanges1 =  true;
    boolean listenForChanges2 =  true;
    boolean listenForChanges3 =  true;
    boolean listenForChanges4 =  true;

    /**
     * Only one listener is kept; a later call replaces it, and passing null turns notifications
     * off.
     */
    public void setOnSelListener(OnSelListener onSelListener) {
        this.onSelListener = onSelListener;
    }

    public SetMoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SetMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SetMoneyView(Context context) {
        super(context);
        init(context);
    }

    /**
     * All three constructors call this, and the view lookups below depend on the layout having
     * been inflated into this view first.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_set_money, this);

        tv_title = findViewById(R.id.tv_title);

        tvTab1 = findViewById(R.id.tvTab1);
        tvTab2 = findViewById(R.id.tvTab2);
        tvTab3 = findViewById(R.id.tvTab3);

        rlType1 = findViewById(R.id.rlType1);
        rlType2 = findViewById(R.id.rlType2);
        rlType3 = findViewById(R.id.rlType3);

        edtMoney1 = findViewById(R.id.edtMoney1);
        edtMoney2 = findViewById(R.id.edtMoney2);
        edtMoney3 = findViewById(R.id.edtMoney3);
        edtMoney32 = findViewById(R.id.edtMoney32);
        edtMoney33 = findViewById(R.id.edtMoney33);

        // These tab numbers are the type values tested by setSelTabView, getPrice and getRate.
        setTabClick(tvTab1, 1);
        setTabClick(tvTab2, 2);
        setTabClick(tvTab3, 3);

        // Editing one field of a pair clears the other one, unless the change is made programmatically
        edtMoney2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: after setMsg, typing "5" into edtMoney2 empties edtMoney3; flag 2 is
                // true during that setText, so edtMoney3's watcher does not clear edtMoney2 in
                // turn.
                if (!listenForChanges1) {
                    listenForChanges2 = true;
                    edtMoney3.setText("");
                    listenForChanges2 = false;
                }
            }
        });
        edtMoney3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the edtMoney2 watcher: flag 1 is held true, so edtMoney2's watcher
                // ignores the clearing of edtMoney2 done here.
                if (!listenForChanges2) {
                    listenForChanges1 = true;
                    edtMoney2.setText("");
                    listenForChanges1 = false;
                }
            }
        });
        edtMoney32.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same pairing for the mode 3 fields, using flags 3 and 4.
                if (!listenForChanges3) {
                    listenForChanges4 = true;
                    edtMoney33.setText("");
                    listenForChanges4 = false;
                }
            }
        });
        edtMoney33.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!listenForChanges4) {
                    listenForChanges3 = true;
                    edtMoney32.setText("");
                    listenForChanges3 = false;
                }
            }
        });


        // Type is still 0 here, so this leaves every tab neutral and every panel hidden.
        setSelTabView();
    }


    public int getType() {
        return type;
    }

    public String getTitle() {
        return tv_title.getText().toString();
    }

    /**
     * Mode 3 reads edtMoney32, not edtMoney3; mode 1 has a price field but no rate field.
     */
    public String getPrice() {
        if (type == 1) {
            return edtMoney1.getText().toString();
        } else if (type == 2) {
            return edtMoney2.getText().toString();
        } else if (type == 3) {
            return edtMoney32.getText().toString();
        } else {
            return null;
        }
    }

    /**
     * Mode 1 has no rate field, so it returns an empty string; an unknown type returns null, as in
     * getPrice.
     */
    public String getRate() {
        if (type == 1) {
            return "";
        } else if (type == 2) {
            return edtMoney3.getText().toString();
        } else if (type == 3) {
            return edtMoney33.getText().toString();
        } else {
            return null;
        }
    }

    private void setTabClick(TextView tv, int t) {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type is written before the refresh so setSelTabView highlights the clicked tab,
                // and the listener receives the new value.
                type = t;
                setSelTabView();

                if (onSelListener != null) {
                    onSelListener.onSelIndex(type);
                }
            }
        });
    }

    public EditText getEdtMoney1() {
        return edtMoney1;
    }

    public EditText getEdtMoney2() {
        return edtMoney2;
    }

    public EditText getEdtMoney3() {
        return edtMoney3;
    }

    public int getGid() {
        return gid;
    }

    /**
     * Loads one bean and switches to its mode. All four flags are held true while the fields are
     * filled, so filling never clears a partner field; at the end they are set false so user edits
     * do clear it.
     */
    public void setMsg(SelGroupResult.SubListBean subListBean) {
        type = subListBean.getType();
        gid = subListBean.getGroup_id();


        listenForChanges1 =  true;
        listenForChanges2 =  true;
        listenForChanges3 =  true;
        listenForChanges4 =  true;

        tv_title.setText(subListBean.getGroup_name());

        // Places the cursor at the end of the loaded text: for a price of "12.5", setSelection(4)
        // puts it after the 5. The empty check skips this when there is no text.
        if (type == 1) {
            edtMoney1.setText(subListBean.getPrice());
            if (!TextUtils.isEmpty(subListBean.getPrice())) {
                edtMoney1.setSelection(subListBean.getPrice().length());
            }
        }
        if (type == 2) {

            // Mode 2 uses the bean's edtPrice when it is set and falls back to its price; the
            // cursor then goes after whatever text was loaded.
            if (!TextUtils.isEmpty(subListBean.getEdtPrice())){
                edtMoney2.setText(subListBean.getEdtPrice());
            }else {
                edtMoney2.setText(subListBean.getPrice());
            }
            if (edtMoney2.getText().length() > 0) {
                edtMoney2.setSelection(edtMoney2.getText().length());
            }

            edtMoney3.setText(subListBean.getRate());
            if (!TextUtils.isEmpty(subListBean.getRate())) {
                edtMoney3.setSelection(subListBean.getRate().length());
            }
        }
        // The mode 3 fields are filled for every type, not only for type 3.
        edtMoney32.setText(subListBean.getPrice());
        if (!TextUtils.isEmpty(subListBean.getPrice())) {
            edtMoney32.setSelection(subListBean.getPrice().length());
        }

        edtMoney33.setText(subListBean.getRate());
        if (!TextUtils.isEmpty(subListBean.getRate())) {
            edtMoney33.setSelection(subListBean.getRate().length());
        }

        // Refreshes tabs and panels for the loaded type before the flags are set to false.
        setSelTabView();


        listenForChanges1 =  false;
        listenForChanges2 =  false;
        listenForChanges3 =  false;
        listenForChanges4 =  false;
    }

    /**
     * Resets all three tabs to neutral and hides all panels, then highlights the one matching
     * type; for a type outside 1 to 3 everything stays hidden and neutral.
     */
    private void setSelTabView() {
        tvTab1.setTextColor(getContext().getResources().getColor(R.color.color_595959));
        tvTab2.setTextColor(getContext().getResources().getColor(R.color.color_595959));
        tvTab3.setTextColor(getContext().getResources().getColor(R.color.color_595959));

        tvTab1.setBackground(getContext().getResources().getDrawable(R.drawable.shape_white_f5_all5));
        tvTab2.setBackground(getContext().getResources().getDrawable(R.drawable.shape_white_f5_all5));
        tvTab3.setBackground(getContext().getResources().getDrawable(R.drawable.shape_white_f5_all5));

        rlType1.setVisibility(GONE);
        rlType2.setVisibility(GONE);
        rlType3.setVisibility(GONE);

        if (type == 1) {
            tvTab1.setTextColor(getContext().getResources().getColor(R.color.main_color));
            tvTab1.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_all5));
            rlType1.setVisibility(VISIBLE);
        }
        if (type == 2) {
            tvTab2.setTextColor(getContext().getResources().getColor(R.color.main_color));
            tvTab2.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_all5));
            rlType2.setVisibility(VISIBLE);
        }

        if (type == 3) {
            tvTab3.setTextColor(getContext().getResources().getColor(R.color.main_color));
            tvTab3.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_all5));
            rlType3.setVisibility(VISIBLE);
        }

    }

    /**
     * Receives the type chosen by a tab click.
     */
    public interface OnSelListener {
        void onSelIndex(int i);
    }
}
