/*
 * Lists users in a two-column grid for one of several categories chosen by the "type" extra.
 * onCreate rejects a missing type, then initView maps the type to a sex filter, a page number and
 * a title, and asks GetUserListPresenter for 20 users. The presenter answers through
 * GetUserListSuccess or GetUserListFailed. On success the list fills the adapter or, when empty,
 * an empty view is shown after at most one retry. Tapping a cell opens KDJUserDetailActivity for
 * that user.
 */
package com.tellerel.szywj.kdj_activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.tellerel.szywj.kdj_model.UserVo;
import com.dasc.base_self_innovate.mvp.getUserList.GetUserListPresenter;
import com.dasc.base_self_innovate.mvp.getUserList.GetUserListView;
import com.dasc.base_self_innovate.util.AppUtil;
import com.dasc.base_self_innovate.util.LogUtil;
import com.dasc.base_self_innovate.util.ScreenUtil;
import com.tellerel.szywj.R;
import com.tellerel.szywj.kdj_adapter.KDJUserListAdapter;
import com.tellerel.szywj.kdj_view.SpacesItemDecoration;

import java.util.List;
import java.util.Random;

public class KDJUserListActivity extends BaseActivity implements GetUserListView, OnItemClickListener {
    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.uRlv)
    RecyclerView uRlv;

    private int type;
    /**
     * The starting value is always replaced: onCreate draws a random page, and initView may then
     * overwrite it for the known types.
     */
    private int page=1;
    private int size;
    private int sex;


    private int refresh = 2;

    private GetUserListPresenter mGetUserListPresenter;
    private KDJUserListAdapter mAdapter;
    public static void jump(Context context, int type){
        Intent intent = new Intent(context, KDJUserListActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent();
        setContentView(R.layout.activity_user_list);
        ButterKnife.bind(this);
        // -1 is the default returned when no "type" extra was sent; the screen then shows an error
        // toast and closes before any view setup.
        type = getIntent().getIntExtra("type", -1);
        if (type==-1){
            showCustomToast("数据错误");
            finish();
            return;
        }
        // nextInt(10) yields 0 to 9, so the page is 1 to 10. Types with no case below keep this
        // page and the default sex of 0.
        page = new Random().nextInt(10)+1;
        initView();
    }

    private void initView() {
        mGetUserListPresenter=new GetUserListPresenter(this);
        size=20;
        // Types 1 and 2 filter by sex (2 and 1) on a random page from 1 to 10. Types 3 to 6 send
        // sex 0 on fixed pages 1, 3, 5 and 7. For example, type 4 asks for 20 users from page 3.
        switch (type) {
            case 1:
                sex=2;
                page = new Random().nextInt(10)+1;
                titleTv.setText("漂亮姐姐");
                break;
            case 2:
                sex=1;
                page = new Random().nextInt(10)+1;
                titleTv.setText("帅气哥哥");
                break;
            case 3:
                sex=0;
                page=1;
                titleTv.setText("游戏约玩");
                break;
            case 4:
                sex=0;
                page=3;
                titleTv.setText("叫醒服务");
                break;
            case 5:
                sex=0;
                page=5;
                titleTv.setText("无限玩法");
                break;
            case 6:
                sex=0;
                page=7;
                titleTv.setText("助你入睡");
                break;
        }
        // The request uses the logged-in user's id together with the size, sex and page chosen
        // above.
        mGetUserListPresenter.getUserList(AppUtil.getLoginResponse().getUserVo().getUserId(), size,sex,page);
        // Two columns, with the same 15 dp gaps on both axes as on the detail screen.
        uRlv.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new KDJUserListAdapter(null);
        uRlv.setAdapter(mAdapter);
        int mSpace = ScreenUtil.dip2px(this, 15);
        int mSpaceTb = ScreenUtil.dip2px(this, 15);
        uRlv.addItemDecoration(new SpacesItemDecoration(mSpace, mSpaceTb));
        mAdapter.setOnItemClickListener(this);
    }

    @OnClick(R.id.backTv)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onMessageShow(String message) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void GetUserListSuccess(List<UserVo> result) {
        // A random page came back empty: retry once from the first page
        if (result.size()==0&&(type==1||type==2)&&page!=1){
            page=1;
            mGetUserListPresenter.getUserList(AppUtil.getLoginResponse().getUserVo().getUserId(), size,sex,page);
            return;
        }
        // Reached once the retry rule above no longer applies, for example for types 3 to 6 or
        // when page 1 also came back empty.
        if (result.size()==0){
            mAdapter.setEmptyView(R.layout.empty_user_list);
            return;
        }
        // setList replaces the adapter's data with this result, so the positions used in
        // onItemClick match this list.
        mAdapter.setList(result);
    }

    @Override
    public void GetUserListFailed(String errorMsg) {
        // The error text is shown to the user and also written to the log.
        showCustomToast(errorMsg);
        LogUtil.e(errorMsg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
       // Opens the detail screen with type 2 and the UserVo at the tapped position in the
       // adapter's current data.
       KDJUserDetailActivity.jump(this,2, mAdapter.getData().get(position));
    }
}
