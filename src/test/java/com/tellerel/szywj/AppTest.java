package com.tellerel.szywj;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.util.AppUtil;
import com.google.gson.JsonObject;
import com.tellerel.szywj.kdj_activity.SplashActivity;
import com.tellerel.szywj.kdj_constant.Constant;
import com.tellerel.szywj.kdj_model.KDJUser;
import com.tellerel.szywj.kdj_utils.KDJUserTool;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;
import io.realm.Realm;

/**
 * Shared by the app's tests: the backend stand-in in-process on a free port with the app pointed at
 * it, the start's login, a master profile, and running the main looper while answers arrive.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer backend;
    protected Application app;

    @Before
    public void pointAtBackend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        Constant.PROXY_SERVER_URL = backend.url();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void destroyRouter() {
        ARouter.getInstance().destroy();
    }

    /**
     * Runs the main looper until the condition holds (at most 10 s).
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
        }
        fail("timed out");
    }

    /**
     * The start: the launcher loads the config and logs in; gives the screen it hands on to.
     */
    protected Intent start() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> AppUtil.getLoginResponse() != null && shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Logs in and stores a master profile as profile setup does.
     */
    protected KDJUser master() throws Exception {
        start();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        KDJUser user = realm.createObject(KDJUser.class);
        user.setId(1);
        user.setNick("小明");
        user.setFace(AppUtil.getLoginResponse().getUserVo().getFace());
        user.setSex(1);
        user.setAge(20);
        user.setCity("北京");
        user.setSign("你好");
        user.setMaster(true);
        realm.commitTransaction();
        KDJUserTool.updateMaster();
        return user;
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * The next activity started, from any context.
     */
    protected Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The TextViews in the view's tree, in layout order.
     */
    protected static List<TextView> textViews(View view) {
        List<TextView> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(textViews(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /**
     * The texts the view's tree shows.
     */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (TextView textView : textViews(view)) {
            texts.add(textView.getText().toString());
        }
        return texts;
    }

    /**
     * The first TextView in the view's tree showing text.
     */
    protected static TextView find(View view, String text) {
        return textViews(view).get(texts(view).indexOf(text));
    }

    /**
     * An activity to start screens from through their jump(context, ...).
     */
    protected static Activity host() {
        return Robolectric.buildActivity(Activity.class).create().get();
    }

    /**
     * The media store as the image picker's answer reaches it: item N's _data is the N-th picked
     * file's path, and opening the item opens that file.
     */
    public static class MediaStoreProvider extends ContentProvider {
        static final List<String> paths = new ArrayList<>();

        private static String path(Uri uri) {
            return paths.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
            cursor.addRow(new Object[]{path(uri)});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(new File(path(uri)), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * The picker's answer for the file: its media-store item, as a picker answers ACTION_PICK.
     * For null, an item without a file path.
     */
    protected static Intent picked(File file) {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        MediaStoreProvider.paths.add(file == null ? null : file.getPath());
        return new Intent().setData(Uri.parse("content://media/external/images/media/" + MediaStoreProvider.paths.size()));
    }

    /**
     * The login user as the backend keeps it.
     */
    protected static JsonObject backendUser() {
        for (JsonObject user : backend.users()) {
            if (user.get("userId").getAsLong() == AppUtil.getLoginResponse().getUserVo().getUserId()) {
                return user;
            }
        }
        throw new AssertionError("no login user");
    }
}
