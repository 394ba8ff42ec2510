/*
 * Builds a bottom bar of five tabs from three parallel arrays and five fragments, where each index
 * gives one tab's title, icons and page. When the intent carries download set to true, it then
 * opens the download page on top through the router. It passes on tailId, image_url and
 * download_url.
 */
package com.tellerel.szywj.kdj_activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.next.easynavigation.view.EasyNavigationBar;
import com.tellerel.szywj.R;
import com.tellerel.szywj.kdj_base.KDJBaseActivity;
import com.tellerel.szywj.kdj_fragment.BB_VideoFragment;
import com.tellerel.szywj.kdj_fragment.KDJChatRoomFragment;
import com.tellerel.szywj.kdj_fragment.KDJHomeFragment;
import com.tellerel.szywj.kdj_fragment.KDJMessageFragment;
import com.tellerel.szywj.kdj_fragment.MyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: five tabs in a bottom bar. Reached by route /app/main too, whose download extras
 * open the download page on top.
 */
public class MainActivity extends KDJBaseActivity {

    @BindView(R.id.mEasyBar)
    EasyNavigationBar mEasyBar;

    /**
     * Indexes must line up with normalIcon, selectIcon and the fragment list: index 1 is the video
     * tab in all four.
     */
    private String[] tabText = {"首页", "视频", "聊天室", "消息", "我的"};
    private int[] normalIcon = {R.mipmap.tab_home_n, R.mipmap.tab_video_n, R.mipmap.tab_room_n, R.mipmap.tab_message_n, R.mipmap.tab_my_n};
    private int[] selectIcon = {R.mipmap.tab_home_p, R.mipmap.tab_video_p, R.mipmap.tab_room_p, R.mipmap.tab_message_p, R.mipmap.tab_my_p};

    public static void jump(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent();
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Added in tab order, so reordering here without reordering the arrays would put a page
        // under another tab's title and icons.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new KDJHomeFragment());
        fragments.add(new BB_VideoFragment());
        fragments.add(new KDJChatRoomFragment());
        fragments.add(new KDJMessageFragment());
        fragments.add(new MyFragment());
        // build() runs after every list is set, and the bar hands the pages to this fragment
        // manager.
        mEasyBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .build();
        // The route's extras: a download to show on top of the main screen.
        Intent intent = getIntent();
        // Checked after the tabs are built, so the download page opens above a ready main screen.
        // tailId falls back to 0 when absent.
        if (intent.getBooleanExtra("download", false)) {
            ARouter.getInstance().build("/app/download")
                    .withLong("tailId", intent.getLongExtra("tailId", 0))
                    .withString("image_url", intent.getStringExtra("image_url"))
                    .withString("download_url", intent.getStringExtra("download_url"))
                    .navigation(this);
        }
    }
}
