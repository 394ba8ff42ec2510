/*
 * Shows the logged-in user's profile page: the avatar drawn twice, as background and as a round
 * image, plus nickname, city, sex badge, age, signature, hobby labels in a wrapping list and VIP
 * status. All of it is read from AppUtil.getLoginResponse() in loadData, which runs when the view
 * is created and again at every resume, so the page follows the login response each time it
 * returns to the front. Buttons lead to label editing, profile editing, settings and the VIP
 * route. A Realm instance is held from construction until onDestroy.
 */
package com.tellerel.szywj.kdj_fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.tellerel.szywj.kdj_model.UserVo;
import com.dasc.base_self_innovate.util.AppUtil;
import com.dasc.base_self_innovate.util.ScreenUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.tellerel.szywj.R;
import com.tellerel.szywj.kdj_activity.EditUserActivity;
import com.tellerel.szywj.kdj_activity.KDJLabelActivity;
import com.tellerel.szywj.kdj_activity.KDJSettingActivity;
import com.tellerel.szywj.kdj_adapter.KDJLabelAdapter;
import com.tellerel.szywj.kdj_view.SpacesItemDecoration;
import com.yy.editinformation.utils.GG_TimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyFragment extends Fragment{
    @BindView(R.id.faceBgIv)
    ImageView faceBgIv;
    @BindView(R.id.faceCiv)
    CircleImageView faceCiv;
    @BindView(R.id.nickTv)
    TextView nickTv;
    @BindView(R.id.sexTv)
    TextView sexTv;
    @BindView(R.id.ageTv)
    TextView ageTv;
    @BindView(R.id.sexBgLl)
    LinearLayout sexBgLl;
    @BindView(R.id.cityTv)
    TextView cityTv;
    @BindView(R.id.signTv)
    TextView signTv;
    @BindView(R.id.addLabel)
    TextView addLabel;
    @BindView(R.id.uRlv)
    RecyclerView uRlv;
    @BindView(R.id.editinfoTv)
    TextView editinfoTv;
    @BindView(R.id.settingTv)
    TextView settingTv;
    @BindView(R.id.vip_center)
    LinearLayout vip_center;
    @BindView(R.id.vip_time)
    TextView vip_time;
    private View mView;
    private KDJLabelAdapter adapter;
    private Realm realm;
    public MyFragment(){
        // Opened as the fragment object is built, before any view exists, and closed in onDestroy;
        // each MyFragment instance holds its own.
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A vip of 0 shows a fixed label; any other value formats getVipEndTime with the pattern
        // yyyy-MM-dd and appends a fixed suffix.
        vip_time.setText(AppUtil.getLoginResponse().getUserVo().getVip()==0?"未开通":GG_TimeUtil.longToString(AppUtil.getLoginResponse().getUserVo().getVipEndTime().longValue(),"yyyy-MM-dd")+"到期");
        loadData();//加载数据
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private void initView() {
        // Starts with no list; loadData supplies the hobby labels.
        adapter = new KDJLabelAdapter(null);
        // Labels flow left to right and wrap onto new rows.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {//禁止rv滚动
                return false;
            }
        };
        uRlv.setLayoutManager(manager);
        uRlv.setAdapter(adapter);

        // 15dp converted to pixels for the current screen density, used for both the side gap and
        // the top-bottom gap.
        int space = ScreenUtil.dip2px(getActivity(), 15);
        int spaceTb = ScreenUtil.dip2px(getActivity(), 15);
        uRlv.addItemDecoration(new SpacesItemDecoration(space, spaceTb));
        loadData();
    }

    private void loadData() {
        UserVo userData = AppUtil.getLoginResponse().getUserVo();
        Glide.with(this).load(userData.getFace()).into(faceBgIv);
        Glide.with(this).load(userData.getFace()).into(faceCiv);
        nickTv.setText(userData.getNick());
        cityTv.setText(userData.getCity());
        // Sex 1 picks the boy backgrounds; any other value, 0 included, picks the girl ones.
        sexBgLl.setBackgroundResource(userData.getSex()==1?R.drawable.bg_boy:R.drawable.bg_girl);
        sexTv.setBackgroundResource(userData.getSex()==1?R.mipmap.icon_boy:R.mipmap.icon_girl);
        // Appending "" makes a String; setText with a bare int would be read as a string resource
        // id.
        ageTv.setText(userData.getAge()+"");
        signTv.setText(userData.getSign());
        // A hobby string "a,b" gives labels a and b; an empty string gives one empty label, since
        // split then returns a single empty element.
        String[] hobbies = userData.getHobby().split(",");
        List<String> hobbyList = new ArrayList<>();
        // Copied into an ArrayList because Arrays.asList alone gives a fixed-size list.
        hobbyList.addAll(Arrays.asList(hobbies));
        adapter.setList(hobbyList);
        // The VIP entry shows only when the switch in the login response allows it.
        vip_center.setVisibility(AppUtil.getLoginResponse().getSwitchVo().isHasVipEntrance()?View.VISIBLE:View.GONE);

    }

    @OnClick({R.id.addLabel, R.id.editinfoTv, R.id.settingTv, R.id.vip_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addLabel:
                KDJLabelActivity.jump(getActivity(), 1);
                break;
            case R.id.editinfoTv:
                EditUserActivity.jump(getActivity());
                break;
            case R.id.settingTv://设置
                // Request 111 comes back in onActivityResult.
                startActivityForResult(new Intent(getActivity(), KDJSettingActivity.class), 111);
                break;
            case R.id.vip_center:
                // Opens whatever screen is registered under this ARouter path.
                ARouter.getInstance().build("/vip/vip").navigation();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Settings answers RESULT_OK on log out: the main screen closes under the login screen.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }
}
