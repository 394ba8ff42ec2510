/*
 * Lets the user write a short post of up to 50 characters with one image and submit it. Tapping
 * the image asks for storage read permission, opens a single-image picker and keeps the chosen Uri
 * for a preview. Tapping send checks the text and image, turns the Uri into a file path and
 * uploads the file. Only after the upload returns a URL are the text and a one-item JSON resource
 * list passed to AddCirclePresenter. The text and the picked Uri are held in fields that the later
 * callbacks read, and the result comes back through addCircleSuccess or addCircleFailed.
 */
package com.tellerel.szywj.kdj_activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.tellerel.szywj.kdj_constant.Constant;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.vo.AddCircleResourceVo;
import com.dasc.base_self_innovate.mvp.addCircle.AddCirclePresenter;
import com.dasc.base_self_innovate.mvp.addCircle.AddCircleView;
import com.dasc.base_self_innovate.util.GsonUtil;
import com.dasc.base_self_innovate.util.LogUtil;
import com.dasc.base_self_innovate.util.StringUtil;
import com.tellerel.szywj.R;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yy.editinformation.network.FileUploadNetWordResult;
import com.yy.editinformation.network.OkhttpUploadMultipleFileUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Description: 发布
 */
public class KDJIssueActivity extends BaseActivity implements AddCircleView {
    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.imgIv)
    ImageView imgIv;
    @BindView(R.id.sendTv)
    TextView sendTv;

    /**
     * Receives this activity as its AddCircleView; the outcome of addCircle is handled by
     * addCircleSuccess and addCircleFailed below.
     */
    private AddCirclePresenter mAddCirclePresenter;

    /**
     * Starts the screen from any Context with no extras, so the form always opens empty.
     */
    public static void jump(Context context) {
        Intent intent = new Intent(context, KDJIssueActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent();
        setContentView(R.layout.activity_issue);

        ButterKnife.bind(this);

        // Must exist before any click, because the upload success callback calls addCircle on it.
        mAddCirclePresenter = new AddCirclePresenter(this);

        // Caps the text at 50 characters: temp keeps the CharSequence seen in beforeTextChanged,
        // and afterTextChanged checks its length once the edit has been applied.
        contentEt.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            private boolean isEdit = true;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = contentEt.getSelectionStart();
                selectionEnd = contentEt.getSelectionEnd();
                // When the length passes 50, delete(selectionStart - 1, selectionEnd) drops the
                // character just left of the cursor, plus any selected range; for example, with
                // the cursor at 51 and no selection it becomes delete(50, 51).
                if (temp.length() > 50) {
                    showCustomToast("最多只能输入50字");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    contentEt.setText(s);
                    contentEt.setSelection(tempSelection);
                }
            }
        });
    }

    /**
     * One handler serves all three clickable views; the view id picks the branch.
     */
    @OnClick({R.id.backTv, R.id.imgIv, R.id.sendTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.imgIv:
                // The picker opens only once READ_EXTERNAL_STORAGE is granted; a denial only shows
                // a toast and leaves mPath as it was.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    // Request code 999 must match the check in onActivityResult,
                                    // and maxSelectable(1) keeps the result to a single image.
                                    Matisse.from(KDJIssueActivity.this)
                                            .choose(MimeType.ofImage())
                                            .maxSelectable(1)
                                            .showSingleMediaType(true)
                                            .imageEngine(new GlideEngine())
                                            .forResult(999);
                                } else {
                                    showCustomToast("请允许访问外部存储权限");
                                }
                            }
                        });
                break;
            case R.id.sendTv:
                // The checks run in order: non-blank trimmed text, then a picked image, then a
                // path that can be resolved. The first one that fails stops the send before any
                // network call.
                String content = contentEt.getText().toString().trim();
                // Stored before validation, because the upload success callback reads mContent
                // rather than the field's live text.
                mContent = content;
                if (StringUtil.isBlank(content)) {
                    showCustomToast("不能发布空白内容");
                    return;
                }
                if (mPath == null) {
                    showCustomToast("请上传照片");
                    return;
                }
                String path = getRealFilePath(this, mPath);
                // A Uri that cannot be resolved, such as a content row without a DATA column, ends
                // the send silently with no toast.
                if (path == null) {
                    return;
                }
                File file = new File(path);
                uploadImage(file);
                break;
        }
    }

    /**
     * Set only in onActivityResult; while it is null, sending is blocked with the "upload a photo"
     * toast.
     */
    private Uri mPath;
    /**
     * Receives the URL returned by the file upload, which becomes the resource's url.
     */
    private String imgStr = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled picks and other request codes are ignored; only the first Uri is used,
        // matching the single-pick limit.
        if (resultCode == RESULT_OK && requestCode == 999) {
            if (intent != null) {
                List<Uri> uriList = Matisse.obtainResult(intent);
                mPath = uriList.get(0);
                // Shows the pick in imgIv with its corners rounded to a 10-pixel radius.
                Glide.with(this)
                        .load(mPath)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                        .into(imgIv);
            }
        }
    }

    /**
     * Trimmed post text captured at send time and read when the upload succeeds.
     */
    private String mContent;

    @Override
    public void addCircleSuccess() {
        showCustomToast("发布成功，请等待系统审核");
        finish();
    }

    @Override
    public void addCircleFailed(NetWordResult netWordResult, String msg) {
        // The screen stays open so the user can retry; the detailed message goes only to the log.
        showCustomToast("动态发布失败");
        LogUtil.e("动态发布失败：" + msg);
    }

    /**
     * Sending has two stages. The image goes to the file endpoint first, and the post is created
     * only from the success callback, so a failed upload never creates a post.
     */
    private void uploadImage(File file) {
        OkhttpUploadMultipleFileUtil fileUtil = new OkhttpUploadMultipleFileUtil(new OkhttpUploadMultipleFileUtil.OnUploadListener() {
            @Override
            public void onBeforeUpload() {
                showProgressDlg();
            }

            @Override
            public void onUploadSuccess(FileUploadNetWordResult result) {
                // result.getData() is used as the uploaded image URL. The resource JSON is a
                // one-element list with a fixed 180x180 size, not the picture's real dimensions.
                imgStr = result.getData();
                AddCircleResourceVo vo = new AddCircleResourceVo();
                vo.setUrl(imgStr);
                vo.setWidth(180);
                vo.setHeight(180);
                List<AddCircleResourceVo> list = new ArrayList<>();
                list.add(vo);
                String resources = GsonUtil.GsonToString(list);
                // Passes the text, the byte 1 and the JSON. The dialog is dismissed as soon as the
                // request is handed off, not when the post result arrives.
                mAddCirclePresenter.addCircle(mContent, (byte) 1, resources);
                dissmissProgressDlg();
            }

            @Override
            public void onProgress(long currentBytes, long totalBytes, boolean done) {
            }

            @Override
            public void onUploadFail(String error) {
                // A failed upload hides the dialog and keeps the form as it is for another try.
                LogUtil.e("error:" + error);
                showCustomToast("上传失败");
                dissmissProgressDlg();
            }

            @Override
            public void onAfterUpload() {
            }
        });
        // The upload goes to the configured proxy server base with /api/file/upload appended.
        fileUtil.upload(Constant.PROXY_SERVER_URL + "/api/file/upload", file, 1);
    }

    /**
     * Turns a picker Uri into a file path. A null or file scheme uses the Uri's path directly; a
     * content scheme reads the MediaStore DATA column of the first row. Any other scheme, a null
     * Uri, an empty cursor or a missing column yields null.
     */
    private String getRealFilePath(Context context, Uri uri) {
        if (null == uri) {
            return null;
        }

        final String scheme = uri.getScheme();
        String data = null;

        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }

    /**
     * These AddCircleView hooks are left empty; the upload listener shows and hides the progress
     * dialog instead.
     */
    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMessageShow(String msg) {

    }
}
