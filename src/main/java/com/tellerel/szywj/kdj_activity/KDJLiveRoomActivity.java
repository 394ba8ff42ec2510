/*
 * Runs a simulated live room screen whose layout depends on the "type" extra: 1 shows another
 * user's room with a follow button, and 2 shows the current user's own room with the follow button
 * hidden. onCreate reads the extras and the current user, then initView fills the header, the
 * seats c1–c8 and a chat list seeded with one welcome message. Clicks on the avatar, follow, quit,
 * seat and send views all go to onViewClicked. That method toggles a follow record in Realm, moves
 * the current user between seats through changeSite, or appends typed messages to the chat
 * adapter. The Realm instance opened with the activity is shared by these paths and closed in
 * onDestroy.
 */
package com.tellerel.szywj.kdj_activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tellerel.szywj.R;
import com.tellerel.szywj.kdj_adapter.KDJLiveChatAdapter;
import com.tellerel.szywj.kdj_base.KDJBaseActivity;
import com.tellerel.szywj.kdj_model.FollowModel;
import com.tellerel.szywj.kdj_model.KDJUser;
import com.tellerel.szywj.kdj_model.LiveChatModel;
import com.tellerel.szywj.kdj_model.UserVo;
import com.tellerel.szywj.kdj_utils.KDJUserTool;
import com.dasc.base_self_innovate.util.ScreenUtil;
import com.dasc.base_self_innovate.util.StringUtil;
import com.tellerel.szywj.kdj_view.SpacesItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

//直播间页面
public class KDJLiveRoomActivity extends KDJBaseActivity {

    @BindView(R.id.faceCiv)
    CircleImageView faceCiv;
    @BindView(R.id.nickTv)
    TextView nickTv;
    @BindView(R.id.followTv)
    TextView followTv;
    @BindView(R.id.quitTv)
    TextView quitTv;
    @BindView(R.id.c1)
    CircleImageView c1;
    @BindView(R.id.n1)
    TextView n1;
    @BindView(R.id.c2)
    CircleImageView c2;
    @BindView(R.id.n2)
    TextView n2;
    @BindView(R.id.c3)
    CircleImageView c3;
    @BindView(R.id.n3)
    TextView n3;
    @BindView(R.id.c4)
    CircleImageView c4;
    @BindView(R.id.n4)
    TextView n4;
    @BindView(R.id.c5)
    CircleImageView c5;
    @BindView(R.id.n5)
    TextView n5;
    @BindView(R.id.c6)
    CircleImageView c6;
    @BindView(R.id.n6)
    TextView n6;
    @BindView(R.id.c7)
    CircleImageView c7;
    @BindView(R.id.n7)
    TextView n7;
    @BindView(R.id.c8)
    CircleImageView c8;
    @BindView(R.id.n8)
    TextView n8;
    @BindView(R.id.lRlv)
    RecyclerView lRlv;
    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.sendTv)
    TextView sendTv;

    private int type;//1：进入他人的直播间 2：自己的直播间
    /**
     * Room owner passed in by jump; used to fill a type 1 room and as the target of the follow
     * record.
     */
    private UserVo userVo;

    /**
     * Default Realm instance opened when the activity is constructed; the follow query and writes
     * use it, and it is closed in onDestroy, so none of them may run after that.
     */
    private Realm realm = Realm.getDefaultInstance();
    /**
     * Seat index (2 to 8) that currently holds the current user. It starts at 2 because a type 1
     * room first puts the user in c2. changeSite compares against this old value, so it must be
     * updated only after changeSite runs.
     */
    private int site = 2;
    private KDJLiveChatAdapter adapter;

    /**
     * Logged-in user, read once in onCreate; supplies the face and nick for the user's seat, the
     * own-room header and every sent message.
     */
    private KDJUser user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent();
        setContentView(R.layout.activity_liveroom);
        ButterKnife.bind(this);
        // If the extra is missing, type becomes -1, and initView then matches neither branch and
        // only sets up the empty chat list.
        type = getIntent().getIntExtra("type", -1);
        userVo = (UserVo) getIntent().getSerializableExtra("userVo");
        user = KDJUserTool.getUser();
        // initView reads type, userVo and user and touches bound views, so it must run after the
        // extras are read and after ButterKnife.bind.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in the field initializer; any Realm access after this point
        // would fail.
        realm.close();
    }

    private void initView() {
        lRlv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new KDJLiveChatAdapter(lRlv, this);
        lRlv.setAdapter(adapter);
        //设置聊天列表间距
        int decorationWidth = ScreenUtil.dip2px(this, 15);
        int spaceHeight = ScreenUtil.dip2px(this, 10);
        // The two gaps are 15dp and 10dp, converted to pixels for the screen's density before
        // being handed to SpacesItemDecoration.
        lRlv.addItemDecoration(new SpacesItemDecoration(decorationWidth, spaceHeight));
        //初始化界面
        if (type == 1) {
            // Another user's room: the owner fills the header and seat c1, and the current user
            // takes seat c2, matching the initial site value of 2.
            Glide.with(this).load(userVo.getFace()).into(faceCiv);
            Glide.with(this).load(userVo.getFace()).into(c1);
            n1.setText(userVo.getNick());
            nickTv.setText(userVo.getNick());
            Glide.with(this).load(user.getFace()).into(c2);
            n2.setText(user.getNick());
            //关注
            FollowModel followModel = realm.where(FollowModel.class).equalTo("userId", KDJUserTool.getUser().getId()).equalTo("toUserId", userVo.getUserId()).findFirst();
            // The label reads as followed only when a record exists for this user and owner pair
            // and its flag is true; a missing record counts as not followed.
            if (null != followModel && followModel.isFollow()) {
                followTv.setText("已关注");
            } else {
                followTv.setText("关注");
            }
            //模拟一条聊天记录
            LiveChatModel liveChatModel = new LiveChatModel();
            liveChatModel.setFace(userVo.getFace());
            liveChatModel.setNick(userVo.getNick());
            liveChatModel.setContent("欢迎进入聊天室");
            // The welcome message exists only in the adapter and is shown under the owner's face
            // and nick as the first chat entry.
            adapter.addLastItem(liveChatModel);
        } else if (type == 2) {
            // Own room: the current user fills the header and c1, no other seat is filled, and the
            // follow button is removed from the layout.
            Glide.with(this).load(user.getFace()).into(faceCiv);
            Glide.with(this).load(user.getFace()).into(c1);
            nickTv.setText(user.getNick());
            n1.setText(user.getNick());
            followTv.setVisibility(View.GONE);

            //模拟一条聊天记录
            LiveChatModel liveChatModel = new LiveChatModel();
            liveChatModel.setFace(user.getFace());
            liveChatModel.setNick(user.getNick());
            liveChatModel.setContent("欢迎进入聊天室");
            adapter.addLastItem(liveChatModel);
        }
    }

    /**
     * Starts the activity. The "type" and "userVo" keys must match the ones read in onCreate; pass
     * 1 with the owner to enter someone's room, or 2 for the own room.
     */
    public static void jump(Context context, int type, UserVo userVo) {
        Intent intent = new Intent(context, KDJLiveRoomActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userVo", userVo);
        context.startActivity(intent);
    }


    /**
     * The generated binding forwards clicks from each listed id here, and the switch picks the
     * action by view id.
     */
    @OnClick({R.id.faceCiv, R.id.followTv, R.id.quitTv, R.id.c1, R.id.c2, R.id.c3, R.id.c4, R.id.c5, R.id.c6, R.id.c7, R.id.c8, R.id.sendTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.faceCiv:
                if (type == 1) {
                    // Only a type 1 room opens the owner's detail page; in the own room the header
                    // avatar does nothing.
                    KDJUserDetailActivity.jump(this, 2, userVo);
                }
                break;
            case R.id.followTv:
                // Looks up the record for the current user and this owner, then writes inside a
                // transaction because Realm only allows changes to managed objects within one. The
                // first click creates the record as followed, and later clicks invert the flag.
                // For example, a followed record becomes unfollowed, so the label becomes "关注" and
                // the cancel toast is shown.
                FollowModel followModel = realm.where(FollowModel.class).equalTo("userId", KDJUserTool.getUser().getId()).equalTo("toUserId", userVo.getUserId()).findFirst();
                realm.beginTransaction();
                if (null == followModel) {
                    followModel = realm.createObject(FollowModel.class);
                    followModel.setUserId(KDJUserTool.getUser().getId());
                    followModel.setToUserId(userVo.getUserId());
                    followModel.setFollow(true);
                } else {
                    followModel.setFollow(!followModel.isFollow());
                }
                realm.commitTransaction();
                followTv.setText(followModel.isFollow() ? "已关注" : "关注");
                if (followModel.isFollow()) {
                    showCustomToast("关注成功");
                } else {
                    showCustomToast("取消成功");
                }
                break;
            case R.id.quitTv:
                finish();
                break;
            case R.id.c1:
                // Seat c1 holds the room owner, so tapping it has no seat action.
                break;
            case R.id.c2:
                if (type == 1) {
                    // changeSite must run before site is updated, because it uses the old value to
                    // find the seat to clear. Example: site is 2 and c5 is tapped, so c5 gets the
                    // user's face and nick, c2 reverts to the icon with label "2", and site
                    // becomes 5. In the own room only site changes.
                    changeSite(2);
                }
                site = 2;
                break;
            case R.id.c3:
                if (type == 1) {
                    changeSite(3);
                }
                site = 3;
                break;
            case R.id.c4:
                if (type == 1) {
                    changeSite(4);
                }
                site = 4;
                break;
            case R.id.c5:
                if (type == 1) {
                    changeSite(5);
                }
                site = 5;
                break;
            case R.id.c6:
                if (type == 1) {
                    changeSite(6);
                }
                site = 6;
                break;
            case R.id.c7:
                if (type == 1) {
                    changeSite(7);
                }
                site = 7;
                break;
            case R.id.c8:
                if (type == 1) {
                    changeSite(8);
                }
                site = 8;
                break;
            case R.id.sendTv:
                // The text is trimmed before the blank check, so whitespace-only input is refused
                // with a prompt and nothing is added.
                if (StringUtil.isBlank(contentEt.getText().toString().trim())) {
                    showCustomToast("说点什么吧");
                    return;
                }
                LiveChatModel liveChatModel = new LiveChatModel();
                liveChatModel.setNick(user.getNick());
                liveChatModel.setFace(user.getFace());
                liveChatModel.setContent(contentEt.getText().toString().trim());
                // The message carries the current user's nick and face and the trimmed text, so "
                // hi " is shown as "hi"; the input box is then cleared.
                adapter.addLastItem(liveChatModel);
                contentEt.setText("");
                break;
        }
    }

    /**
     * The parameter shadows the field: site is the target seat and this.site is the seat being
     * left. Tapping the seat already held returns at once. Otherwise the first chain draws the
     * user into the target seat, and the second resets the old seat to the icon with its own
     * number as text. A target outside 2 to 8 draws nothing but still clears the old seat.
     */
    private void changeSite(int site) {
        if (site == this.site) {
            return;
        } else if (site == 2) {
            //新位置
            Glide.with(this).load(user.getFace()).into(c2);
            n2.setText(user.getNick());
        } else if (site == 3) {
            Glide.with(this).load(user.getFace()).into(c3);
            n3.setText(user.getNick());
        } else if (site == 4) {
            Glide.with(this).load(user.getFace()).into(c4);
            n4.setText(user.getNick());
        } else if (site == 5) {
            Glide.with(this).load(user.getFace()).into(c5);
            n5.setText(user.getNick());
        } else if (site == 6) {
            Glide.with(this).load(user.getFace()).into(c6);
            n6.setText(user.getNick());
        } else if (site == 7) {
            Glide.with(this).load(user.getFace()).into(c7);
            n7.setText(user.getNick());
        } else if (site == 8) {
            Glide.with(this).load(user.getFace()).into(c8);
            n8.setText(user.getNick());
        }

        if (this.site == 2) {
            //原来的
            Glide.with(this).load(R.mipmap.icon_ad).into(c2);
            n2.setText("2");
        } else if (this.site == 3) {
            Glide.with(this).load(R.mipmap.icon_ad).into(c3);
            n3.setText("3");
        } else if (this.site == 4) {
            Glide.with(this).load(R.mipmap.icon_ad).into(c4);
            n4.setText("4");
        } else if (this.site == 5) {
            Glide.with(this).load(R.mipmap.icon_ad).into(c5);
            n5.setText("5");
        } else if (this.site == 6) {
            Glide.with(this).load(R.mipmap.icon_ad).into(c6);
            n6.setText("6");
        } else if (this.site == 7) {
            Glide.with(this).load(R.mipmap.icon_ad).into(c7);
            n7.setText("7");
        } else if (this.site == 8) {
            Glide.with(this).load(R.mipmap.icon_ad).into(c8);
            n8.setText("8");
        }
    }
}
