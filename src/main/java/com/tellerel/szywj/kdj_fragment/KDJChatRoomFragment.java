/*
 * Shows chat rooms in a two-column grid and opens a live room when a tile or the create button is
 * tapped. onCreateView binds the views, then initView builds the grid and asks a UserPresenter for
 * the list. The presenter answers through the UserView callbacks, and only getListSuccess acts,
 * handing the list to the adapter. A tile tap calls KDJLiveRoomActivity.jump with 1 and that
 * tile's UserVo. The create button calls it with 2 and no user.
 */
package com.tellerel.szywj.kdj_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.tellerel.szywj.R;
import com.tellerel.szywj.kdj_activity.KDJLiveRoomActivity;
import com.tellerel.szywj.kdj_adapter.KDJChatroomAdapter;
import com.tellerel.szywj.kdj_base.KDJBaseActivity;
import com.tellerel.szywj.kdj_model.UserVo;
import com.dasc.base_self_innovate.util.ScreenUtil;
import com.tellerel.szywj.kdj_view.SpacesItemDecoration;
import com.tellerel.szywj.mvp.user.UserPresenter;
import com.tellerel.szywj.mvp.user.UserView;

import java.util.List;
import java.util.Random;

public class KDJChatRoomFragment extends Fragment implements UserView, BGAOnRVItemClickListener{
    @BindView(R.id.createTv)
    TextView createTv;
    @BindView(R.id.cRlv)
    RecyclerView cRlv;
    /**
     * Set by casting the host in onCreateView, so the fragment must sit in a KDJBaseActivity or
     * that cast throws ClassCastException.
     */
    private KDJBaseActivity activity;
    private KDJChatroomAdapter adapter;

    private UserPresenter presenter;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_chatroom, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must run before initView, which passes this activity to the layout manager, the adapter
        // and the pixel conversion.
        activity = (KDJBaseActivity) getActivity();
        initView();
        return view;
    }

    private void initView() {
        presenter = new UserPresenter(this);
        cRlv.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new KDJChatroomAdapter(cRlv, activity);
        cRlv.setAdapter(adapter);
        int hor = ScreenUtil.dip2px(activity, 5.0F);
        int ver = ScreenUtil.dip2px(activity, 5.0F);
        cRlv.addItemDecoration(new SpacesItemDecoration(hor, ver));
        // nextInt(5) yields 0 to 4, so the presenter receives a value from 1 to 5; for example, 3
        // gives 4.
        int random = new Random().nextInt(5);
        presenter.getChatroomList(random + 1);
        adapter.setOnRVItemClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound views and the create button's click listener that were set in
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMessageShow(String message) {

    }

    @Override
    public void getListSuccess(List<UserVo> list) {
        adapter.setData(list);
    }

    @Override
    public void getListFailed(String message) {

    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // The grid has no header, so position indexes the adapter's data list directly.
        KDJLiveRoomActivity.jump(activity, 1, adapter.getData().get(position));
    }

    @OnClick({R.id.createTv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.createTv){
            KDJLiveRoomActivity.jump(activity, 2, null);
        }
    }
}
