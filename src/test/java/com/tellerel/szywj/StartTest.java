package com.tellerel.szywj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.dasc.base_self_innovate.util.AppUtil;
import com.tellerel.szywj.kdj_activity.KDJLoginActivity;

import org.junit.Test;

/**
 * The launcher loads the config and logs in, keeps both, and hands on to the login screen.
 */
public class StartTest extends AppTest {

    @Test
    public void launcherLogsInAndShowsTheLoginScreen() throws Exception {
        Intent next = start();
        assertEquals(KDJLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(backend.url() + "/static/", AppUtil.config().getInitDataVo().getStaticUrl());
        assertNotNull(AppUtil.getLoginResponse().getUserVo().getNick());
    }
}
