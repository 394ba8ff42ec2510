/*
 * Drives the presenters and the upload helper against a BackendServer started for each test, with
 * Constant.PROXY_SERVER_URL pointed at it, and checks what reaches their views and listeners. Each
 * view or listener is a dynamic proxy from record. The proxy asserts it is called on the main
 * looper and appends {method name, arguments} to calls. answer then idles the main looper until a
 * call with the named method appears and removes it, so a second answer for the same method waits
 * for a new call. Page results are compared by id with the backend's own post list, and uploads
 * with the bytes the backend stored.
 */
package com.dasc.base_self_innovate.base_network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dasc.base_self_innovate.model.VideoListResponse;
import com.dasc.base_self_innovate.mvp.getCircle.GetCirclePresenter;
import com.dasc.base_self_innovate.mvp.getCircle.GetCircleView;
import com.dasc.base_self_innovate.mvp.getCircleDetail.GetCircleDetailPresenter;
import com.dasc.base_self_innovate.mvp.getCircleDetail.GetCircleDetailView;
import com.dasc.base_self_innovate.mvp.getVideo.GetVideoPresenter;
import com.dasc.base_self_innovate.mvp.getVideo.GetVideoView;
import com.google.gson.JsonObject;
import com.tellerel.szywj.kdj_constant.Constant;
import com.tellerel.szywj.kdj_model.CircleListRespone;
import com.yy.editinformation.network.FileUploadNetWordResult;
import com.yy.editinformation.network.OkhttpUploadMultipleFileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

/**
 * The network layer against the backend stand-in: what a presenter answers its view, on the
 * main thread, for a page, an upload, an error and no backend at all.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    /**
     * A new server object is started in every setUp and stopped in tearDown, so each test talks to
     * its own instance.
     */
    private BackendServer backend;
    /**
     * Every call a recording view or listener got, as {method name, arguments}.
     */
    private final List<Object[]> calls = Collections.synchronizedList(new ArrayList<Object[]>());

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        // The app reads its base URL from this static field, so it must be set before any
        // presenter sends a request.
        Constant.PROXY_SERVER_URL = backend.url();
    }

    @After
    public void tearDown() {
        backend.stop();
        // ARouter holds its state statically; destroying it here lets the next test begin with an
        // uninitialized router.
        ARouter.getInstance().destroy();
    }

    @Test
    public void pageRequestsAnswerThePagesTheBackendHolds() throws Exception {
        GetCirclePresenter circles = new GetCirclePresenter(record(GetCircleView.class));
        // Changing only the first argument from 1 to 2 moves the answer from the backend's posts
        // 0..19 to posts 20..39, in the backend's order.
        circles.getCircleV1List(1, 20, 1, 1);
        assertEquals(postIds(0, 20), ids((List<CircleListRespone>) answer("getCircleV1Success")[0]));
        circles.getCircleV1List(2, 20, 1, 1);
        assertEquals(postIds(20, 40), ids((List<CircleListRespone>) answer("getCircleV1Success")[0]));

        GetVideoPresenter videos = new GetVideoPresenter(record(GetVideoView.class));
        // This call must still answer a full list of 20, and the next value of the second argument
        // an empty one, which pins where the backend's videos end.
        videos.getVideo(20, 10);
        List<VideoListResponse> last = (List<VideoListResponse>) answer("getVideoSuccess")[0];
        assertEquals(20, last.size());
        // Video URLs must be absolute and served from this backend's /static/ path, so they start
        // with the URL that setUp set.
        assertTrue(last.get(0).getVideoVo().getVideoUrl().startsWith(backend.url() + "/static/"));
        videos.getVideo(20, 11);
        assertTrue(((List<?>) answer("getVideoSuccess")[0]).isEmpty());
    }

    @Test
    public void uploadAnswersTheStoredFileUrl() throws Exception {
        File file = new File(BaseApplication.getINSTANCE().getCacheDir(), "face.png");
        // The content need not be a real image; only a byte-for-byte round trip is checked.
        byte[] bytes = "not really a png".getBytes("UTF-8");
        Files.write(file.toPath(), bytes);

        new OkhttpUploadMultipleFileUtil(record(OkhttpUploadMultipleFileUtil.OnUploadListener.class))
                .upload(backend.url() + "/api/file/upload", file, 1);
        assertNotNull(answer("onBeforeUpload"));
        FileUploadNetWordResult result = (FileUploadNetWordResult) answer("onUploadSuccess")[0];
        assertEquals(1000, result.getCode());
        // The stored name is whatever follows the last slash of the returned URL. The next asserts
        // rebuild the URL from that name and look up the same bytes in the backend's uploads map.
        String name = result.getData().substring(result.getData().lastIndexOf('/') + 1);
        assertEquals(backend.url() + "/static/uploads/" + name, result.getData());
        assertArrayEquals(bytes, backend.uploads().get(name));
        assertNotNull(answer("onAfterUpload"));
        // onProgress may be recorded many times, and answer takes only one call. So the remaining
        // record is scanned for any onProgress whose third argument is true.
        boolean done = false;
        for (Object[] call : calls) {
            done |= call[0].equals("onProgress") && Boolean.TRUE.equals(((Object[]) call[1])[2]);
        }
        assertTrue(done);
    }

    @Test
    public void errorAnswersAndNoBackendReachTheFailedCallbacks() throws Exception {
        // The backend answers this id with code 1001 and a message. The presenter passes the whole
        // result and the message to the failed callback, and then calls onFinish.
        new GetCircleDetailPresenter(record(GetCircleDetailView.class)).getCircleDetail(99999);
        Object[] failed = answer("getCircleDetailFailed");
        assertEquals(1001, ((NetWordResult) failed[0]).getCode());
        assertEquals("动态不存在", failed[1]);
        assertNotNull(answer("onFinish"));

        // After stop, the URL still names the closed server, so the video request and the upload
        // below get no answer from the backend.
        backend.stop();
        new GetVideoPresenter(record(GetVideoView.class)).getVideo(20, 1);
        // Only a non-empty message is required, whatever the failure reports.
        assertFalse(((String) answer("getVideoFailed")[0]).isEmpty());

        File file = new File(BaseApplication.getINSTANCE().getCacheDir(), "face.png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        new OkhttpUploadMultipleFileUtil(record(OkhttpUploadMultipleFileUtil.OnUploadListener.class))
                .upload(backend.url() + "/api/file/upload", file, 1);
        assertNotNull(answer("onUploadFail")[0]);
    }

    /**
     * A view or listener that records its calls, checking each comes on the main thread.
     */
    private <T> T record(Class<T> type) {
        // The proxy answers every interface method by recording it and returning null. A method
        // with a primitive return type would throw on that null, so only void or object-returning
        // methods can be recorded.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // The calling thread's looper is compared with the main one, so a callback delivered
            // from any other thread throws here instead of being recorded.
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            // A method with no parameters gets null args from the proxy. Storing an empty array
            // lets answer return non-null, which the tests use as proof of the call, as with
            // onBeforeUpload.
            calls.add(new Object[]{method.getName(), args == null ? new Object[0] : args});
            return null;
        }));
    }

    /**
     * Runs the main looper until a call to method arrives (at most 10 s), takes it out of the
     * record and gives its arguments.
     */
    private Object[] answer(String method) throws InterruptedException {
        // Each pass idles the main looper to deliver posted callbacks, then searches the record.
        // Between passes it sleeps 10 ms so that background network threads can post more.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            // Iterating a synchronizedList needs its lock held by hand. Removing inside the loop
            // works only because the method returns at once, before the iterator advances again.
            synchronized (calls) {
                for (Object[] call : calls) {
                    if (call[0].equals(method)) {
                        calls.remove(call);
                        return (Object[]) call[1];
                    }
                }
            }
        }
        // fail always throws; the return below exists only for the compiler.
        fail("no " + method);
        return null;
    }

    private List<Long> postIds(int from, int to) {
        List<Long> ids = new ArrayList<>();
        // subList excludes its end, so postIds(0, 20) is the first 20 posts. Each id is read from
        // the post's circleVo object, the same place ids reads it from on the app's model.
        for (JsonObject post : backend.posts().subList(from, to)) {
            ids.add(post.getAsJsonObject("circleVo").get("id").getAsLong());
        }
        return ids;
    }

    private static List<Long> ids(List<CircleListRespone> page) {
        List<Long> ids = new ArrayList<>();
        for (CircleListRespone post : page) {
            ids.add(post.getCircleVo().getId());
        }
        return ids;
    }
}
