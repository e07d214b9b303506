/*
 * Shows a row of table columns for adding or editing on a header-less, transparent screen and
 * reports the result back to the caller. The intent carries the row's columns, a type (1 means
 * add, anything else edit), a row number and a render key, and the columns are listed through
 * EditTableAdapter. Both bottom buttons finish with RESULT_OK and return the adapter's current
 * column list plus rowNum and renderKey. The delete button sends type 3, and the confirm button
 * sends the incoming type. Every exit plays the same top-to-bottom transition.
 */
package com.evvalio.oa.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.EditTableAdapter;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.model.ShowDetailResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EditTableActivity extends BaseActivity {

    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.rcv_status)
    RecyclerView rcv_status;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.tv_delete)
    TextView tv_reset;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Empty list by default, replaced in onCreate by the "row" extra, which is null if the caller
     * sent none.
     */
    private List<ShowDetailResult.ColumnsBean> row = new ArrayList<>();

    private EditTableAdapter statusAdapter;
    @Override
    protected void initView() {

    }

    private int type;
    private int rowNum;
    private String renderKey;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_edit_table);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // Hides the base layout's top bar and makes its root fully transparent (#00000000, alpha
        // 0), so only this layout's own content is drawn.
        layout_base_top.setVisibility(View.GONE);
        if (ll_root_base_view!=null){
            ll_root_base_view.setBackgroundColor(Color.parseColor("#00000000"));
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false,1.0f).init();

        row= (List<ShowDetailResult.ColumnsBean>) getIntent().getSerializableExtra("row");

        // Defaults to 1 (add) when the extra is missing; for example, type 2 sets the edit title
        // and is sent back unchanged by confirm.
        type = getIntent().getIntExtra("type", 1);
        rowNum=getIntent().getIntExtra("rowNum",0);
        renderKey=getIntent().getStringExtra("renderKey");
        if (type==1){
            tv_title.setText("添加");
        }else{
            tv_title.setText("编辑");
        }

        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Sends the adapter's current data rather than the incoming row; the cast requires
                // that list to be Serializable.
                intent.putExtra("bean", (Serializable) statusAdapter.dataBeanList);
                // Type 3 marks a result from the delete button, distinct from the incoming type
                // that confirm sends back.
                intent.putExtra("type",3);
                intent.putExtra("renderKey",renderKey);
                intent.putExtra("rowNum",rowNum);
                setResult(RESULT_OK, intent);
                finish();

            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("bean", (Serializable) statusAdapter.dataBeanList);
                intent.putExtra("type",type);
                intent.putExtra("renderKey",renderKey);
                intent.putExtra("rowNum",rowNum);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_status.setLayoutManager(layoutManager);
        // The click listeners above read statusAdapter only when clicked, by which time it has
        // been assigned here.
        statusAdapter = new EditTableAdapter(this);
        rcv_status.setAdapter(statusAdapter);
        statusAdapter.updateListView(row,false);

    }


    @Override
    public void finish() {
        super.finish();
        // Because the transition is set in finish, it applies equally to the close icon and to
        // both result buttons.
        overridePendingTransition(R.anim.anim_enter_from_top, R.anim.anim_exit_from_bottom);
    }
}
