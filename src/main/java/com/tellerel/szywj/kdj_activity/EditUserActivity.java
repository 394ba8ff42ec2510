/*
 * Lets the logged-in user edit their profile: avatar, nickname, city, age, sex, signature and an
 * attribute kept only in local Realm storage. onCreate fills the views from the login response's
 * UserVo and from the Realm KDJUser with the same id. Each picker or dialog then writes its choice
 * into updateParams, and a new avatar is uploaded first so only its returned URL goes in. Confirm
 * adds name, sign and userId, sends the map through UpdateUserPresenter and commits the attribute
 * to Realm; updateSuccess then closes the screen. The Realm instance opened in onCreate is closed
 * in onDestroy.
 */
package com.tellerel.szywj.kdj_activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.tellerel.szywj.kdj_constant.Constant;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkRequest;
import com.dasc.base_self_innovate.model.ConfigResponse;
import com.tellerel.szywj.kdj_model.KDJUser;
import com.tellerel.szywj.kdj_model.UserVo;
import com.dasc.base_self_innovate.mvp.updateUser.UpdateUserPresenter;
import com.dasc.base_self_innovate.mvp.updateUser.UpdateUserView;
import com.dasc.base_self_innovate.util.AppUtil;
import com.dasc.base_self_innovate.util.AppUtils;
import com.dasc.base_self_innovate.util.GsonUtil;
import com.dasc.base_self_innovate.util.LogUtil;
import com.tellerel.szywj.R;
import com.tellerel.szywj.kdj_utils.BottomPopUpDialog;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yy.editinformation.dialog.GG_SelectConfigDataDlg;
import com.yy.editinformation.listener.FileListener;
import com.yy.editinformation.model.CityModel;
import com.yy.editinformation.model.ProvinceModel;
import com.yy.editinformation.network.FileUploadNetWordResult;
import com.yy.editinformation.network.OkhttpUploadMultipleFileUtil;
import com.yy.editinformation.utils.DownloadUtil;
import com.yy.editinformation.utils.GG_TimeUtil;
import com.yy.editinformation.utils.ReadFileUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/* 编辑用户页面 */
public class EditUserActivity extends BaseActivity implements UpdateUserView, GG_SelectConfigDataDlg.OnSelectFinishListener {

    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.faceCiv)
    CircleImageView faceCiv;
    @BindView(R.id.nickEt)
    EditText nickEt;
    @BindView(R.id.cityTv)
    TextView cityTv;
    @BindView(R.id.ageTv)
    TextView ageTv;
    @BindView(R.id.sexTv)
    TextView sexTv;
    @BindView(R.id.sxTv)
    TextView sxTv;
    @BindView(R.id.signEt)
    EditText signEt;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.titleTv)
    TextView titleTv;

    /**
     * Request code handed to Matisse and checked in onActivityResult to recognise the gallery
     * result.
     */
    private final int IMAGE_RESULT = 1; // 打开图库标记

    private ConfigResponse config; // 反射的网络数据
    /**
     * Opened in onCreate and closed in onDestroy; used for the KDJUser lookup and for the
     * attribute save on confirm.
     */
    private Realm mRealm;
    /**
     * Stays null when Realm has no KDJUser for this user id; confirm then creates one inside its
     * write transaction.
     */
    private KDJUser mKdj_user;

    private String face = ""; // 头像
    private String city = ""; // 城市
    private int age = 0; // 年龄
    /**
     * Set to 1 when 男 is picked and 2 for any other choice in the sex dialog.
     */
    private int sex = 0; // 性别

    /**
     * Built on the first selectLocation call once the area file exists, then reused by later
     * calls.
     */
    private OptionsPickerView cityPicker; // 城市地区选择器
    /**
     * Rebuilt on every age click; the cancel and finish buttons of its custom layout refer back to
     * this field.
     */
    private TimePickerView timePicker; // 时间选择器

    /**
     * Starts the screen with no extras, because all its data comes from AppUtil's login response
     * and Realm.
     */
    public static void jump(Context context) {
        context.startActivity(new Intent(context, EditUserActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent();
        // 设置沉浸
        setContentView(R.layout.activity_edit_user);
        // Must follow setContentView, since the annotated views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        //查找用户标签
        mRealm = Realm.getDefaultInstance();
        // Finds the stored KDJUser by the logged-in user's id; count() decides whether findFirst
        // is worth calling.
        RealmQuery<KDJUser> query = mRealm.where(KDJUser.class).equalTo("id", AppUtil.getLoginResponse().getUserVo().getUserId());
        if (query != null && query.count() != 0) {
            mKdj_user = query.findFirst();
        }

        // 初始化界面数据
        UserVo userVo = AppUtil.getLoginResponse().getUserVo();
        // Current values are only shown here; updateParams stays empty until a picker changes
        // something. So confirming an unchanged profile sends just userName, sign and userId.
        Glide.with(this).load(userVo.getFace()).into(faceCiv);
        face = userVo.getFace();
        nickEt.setText(userVo.getNick());
        cityTv.setText(userVo.getCity());
        city = userVo.getCity();
        ageTv.setText(userVo.getAge() + "");
        age = userVo.getAge();
        sex = userVo.getSex();
        // Any sex other than 1, including the field's default 0, is shown as 女.
        sexTv.setText(sex == 1 ? "男" : "女");
        signEt.setText(userVo.getSign());
        if (mKdj_user != null) {
            // The attribute text comes only from local Realm storage, never from the server
            // profile.
            sxTv.setText(mKdj_user.getAttribute());
        }
        signEt.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本
            private int selectionStart;
            private int selectionEnd;
            private boolean isEdit = true;//是否处于文本编辑中
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = signEt.getSelectionStart();
                selectionEnd = signEt.getSelectionEnd();
                // Once the text held in temp is over 50 characters, the character just before the
                // cursor is removed and the text is set back. For example, typing a 51st character
                // at the end leaves the cursor at 51, so delete(50, 51) removes that character.
                if (temp.length() > 50) {
                    showCustomToast("签名最多只能输入50字");
                    s.delete(selectionStart-1, selectionEnd);
                    int tempSelection = selectionStart;
                    signEt.setText(s);
                    signEt.setSelection(tempSelection);
                }
            }

        });
        nickEt.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本
            private int selectionStart;
            private int selectionEnd;
            private boolean isEdit = true;//是否处于文本编辑中
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = nickEt.getSelectionStart();
                selectionEnd = nickEt.getSelectionEnd();
                // Same trimming as the signature watcher, but with a limit of 8 characters and a
                // plain Toast in place of showCustomToast.
                if (temp.length() > 8) {
                    Toast.makeText(EditUserActivity.this, "昵称只能输入8字符", Toast.LENGTH_SHORT).show();
                    s.delete(selectionStart-1, selectionEnd);
                    int tempSelection = selectionStart;
                    nickEt.setText(s);
                    nickEt.setSelection(tempSelection);
                }
            }

        });


        // Read from AppUtil on every creation. selectLocation treats a null result as missing area data.
        config = AppUtil.config();
    }

    /**
     * One handler for every clickable row. Each case either opens a picker whose callback fills
     * updateParams, or, for confirm, checks the two text fields and submits.
     */
    @OnClick({R.id.backTv, R.id.faceCiv, R.id.cityTv, R.id.ageTv, R.id.sexTv, R.id.sxTv, R.id.confirm, R.id.personal_label_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.personal_label_rl:
                if (config == null) {
                    showCustomToast("获取初始化数据失败");
                    return;
                }
                // Opens the label dialog with 10 as its second argument and the config's female
                // label types; the choice comes back through selectFinish.
                GG_SelectConfigDataDlg dlg = new GG_SelectConfigDataDlg(EditUserActivity.this, 10, config.getLabelFemaleTypes());
                dlg.setOnSelectFinishListener(this);
                dlg.show();
                break;
            case R.id.faceCiv:
                chooseFace();
                break;
            case R.id.cityTv:
                selectLocation();
                break;
            case R.id.ageTv:
                selectBirth();
                break;
            case R.id.sexTv:
                // Lists the sex string array. Picking 男 stores 1 and anything else stores 2, and
                // the value goes into updateParams at once.
                new BottomPopUpDialog.Builder()
                        .setDialogData(getResources().getStringArray(R.array.sex))
                        .setCallBackDismiss(true)
                        .setItemOnListener(new BottomPopUpDialog.BottomPopDialogOnClickListener() {
                            @Override
                            public void onDialogClick(String s) {
                                if (s.equals("男")) {
                                    EditUserActivity.this.sex = 1;
                                } else {
                                    EditUserActivity.this.sex = 2;
                                }
                                sexTv.setText(s);
                                updateParams.put("sex", sex + "");
                            }
                        }).show(getSupportFragmentManager(), "TAG");

                break;
            case R.id.sxTv:
                // The attribute choice only changes the text view here; it reaches Realm on
                // confirm and is never put in updateParams.
                new BottomPopUpDialog.Builder()
                        .setDialogData(getResources().getStringArray(R.array.sx))
                        .setCallBackDismiss(true)
                        .setItemOnListener(new BottomPopUpDialog.BottomPopDialogOnClickListener() {
                            @Override
                            public void onDialogClick(String s) {
                                    sxTv.setText(s);
                            }
                        }).show(getSupportFragmentManager(), "TAG");

                break;
            case R.id.confirm:
                // Both checks use trimmed text, so input made only of spaces is rejected, but the
                // untrimmed text is what gets sent.
                if (TextUtils.isEmpty(signEt.getText().toString().trim())) {
                    showCustomToast("签名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(nickEt.getText().toString().trim())) {
                    showCustomToast("昵称不能为空");
                    return;
                }
                updateParams.put("userName", nickEt.getText().toString());
                updateParams.put("sign", signEt.getText().toString());
                updateParams.put("userId", AppUtil.getLoginResponse().getUserVo().getUserId() + "");
                // The presenter reports back through updateSuccess or updateFailed. The Realm save
                // below runs as soon as update returns, without waiting for the server's answer.
                new UpdateUserPresenter(this).update(updateParams);
                // 保存属性数据到本地
                mRealm.beginTransaction();
                // On the first save for this user, creates the record keyed by the login user id.
                if (mKdj_user == null) {
                    mKdj_user = mRealm.createObject(KDJUser.class);
                    mKdj_user.setId(AppUtil.getLoginResponse().getUserVo().getUserId());
                }
                mKdj_user.setAttribute(sxTv.getText().toString().trim());
                mRealm.commitTransaction();

                break;
        }
    }

    /**
     * 申请存储读取权限后从图库选择头像
     */
    private void chooseFace() {
        // The gallery opens only if READ_EXTERNAL_STORAGE is granted; a denial leaves the screen
        // unchanged.
        RxPermissions rxPermission = new RxPermissions(EditUserActivity.this);
        rxPermission
                // 请求存储读取权限
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            Matisse.from(EditUserActivity.this)
                                    .choose(MimeType.ofImage(), false) // 图片类型
                                    .countable(true) // 是否显示数字
                                    .maxSelectable(1) // 最大张数
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) // 竖直
                                    .maxSelectable(1) // 只选一张
                                    .showSingleMediaType(true) // 只显示img
                                    .imageEngine(new GlideEngine()) // 图片加载引擎
                                    .forResult(IMAGE_RESULT);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker may return no Intent, so reading results would fail without this
        // early return.
        if (data == null) {
            return;
        }
        // 选择图片
        if (requestCode == IMAGE_RESULT && resultCode == RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            // Only the first picked Uri is used, matching the single-image limit set in
            // chooseFace.
            Uri uri = uris.get(0);
            // 检查图片
            if (uri == null) {
                return;
            }
            // Shows the local image at once; updateParams gets a face entry only after the upload
            // succeeds.
            Glide.with(this).load(uri).circleCrop().into(faceCiv);
            // getRealFilePath may return null, and upImageFile treats that as a missing file.
            upImageFile(getRealFilePath(this, uri));
        }
    }

    /**
     * 年龄
     */
    private void selectBirth() {
        // Accepts the date only if the age derived from it is at least 18. It then writes that age
        // into the shared UserVo, shows it, and sends the dateToLong timestamp as birthTime.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (GG_TimeUtil.getAgeFromBirthTime(GG_TimeUtil.dateToLong(date))<18) {
                    showCustomToast("未满18岁哦,请重新选择");
                    return;
                }
                // UserVo is changed locally before the server has accepted the update.
                AppUtil.getLoginResponse().getUserVo().setAge(GG_TimeUtil.getAgeFromBirthTime(GG_TimeUtil.dateToLong(date)));
                ageTv.setText(getBaseContext().getResources().getString(R.string.age_str,
                        GG_TimeUtil.getAgeFromBirthTime(GG_TimeUtil.dateToLong(date))));

                //获取和服务器协议的标准时间戳, 年龄
                updateParams.put("birthTime", GG_TimeUtil.dateToLong(date) + "");
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.dismiss();
                            }
                        });
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.returnData();
                                timePicker.dismiss();
                            }
                        });
                    }
                })
                .setOutSideCancelable(false)
                .build();
        timePicker.show();
    }

    /**
     * 选择省市：本地没有地区文件时先下载，之后从本地文件读取并显示
     */
    private void selectLocation() {
        // Needs both the config and a non-empty location data URL; without them no area file can
        // be fetched.
        if (config == null || config.getConfigVo().getLocationDataUrl().equals("")) {
            showCustomToast("获取初始化地区数据失败");
            return;
        }
        // 获取地区数据 有本地就不用再获取
        if (AppUtils.getLocationPath().equals("")) {
            // 下载
            DownloadUtil.download(this, config.getConfigVo().getLocationDataUrl(), fileListener);
            return;
        }
        if (cityPicker == null) {
            // Parses the local file as a JSON list of provinces; each province's city list becomes
            // the second column at the same index.
            ArrayList<ProvinceModel> mProvinceModels = (ArrayList<ProvinceModel>) GsonUtil.GsonToList(ReadFileUtil.getLocation(AppUtils.getLocationPath()), ProvinceModel.class);
            final ArrayList<ProvinceModel> provinceModels1 = new ArrayList<>();
            final ArrayList<ArrayList<CityModel>> cityModels1 = new ArrayList<>();
            provinceModels1.addAll(mProvinceModels);
            for (int i = 0; i < mProvinceModels.size(); i++) {
                cityModels1.add((ArrayList<CityModel>) mProvinceModels.get(i).getCityList());
            }

            cityPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // A province with no cities stands for its own city, with cityCode 0.
                    boolean noCities = cityModels1.get(options1).size() == 0;
                    String cityName = noCities ? provinceModels1.get(options1).getPickerViewText() : cityModels1.get(options1).get(options2).getName();
                    int cityCode = noCities ? 0 : cityModels1.get(options1).get(options2).getCode();
                    cityTv.setText(cityName);
                    // 保存code
                    /* 城市编码 */
                    updateParams.put("proCode", provinceModels1.get(options1).getCode() + "");
                    updateParams.put("cityCode", cityCode + "");
                    // 城市 和 省份id
                    UserVo userVo = AppUtil.getLoginResponse().getUserVo();
                    userVo.setCity(cityName);
                    userVo.setCityCode(cityCode);
                    userVo.setProCode(provinceModels1.get(options1).getCode());
                }
            })
                    .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                            final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    cityPicker.dismiss();
                                }
                            });
                            tvFinish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    cityPicker.returnData();
                                    cityPicker.dismiss();
                                }
                            });
                        }
                    })
                    .setOutSideCancelable(false)
                    .build();
            // The lists are matched by index: cityModels1.get(i) is the city column for province
            // i, and options2 indexes into it.
            cityPicker.setPicker(provinceModels1, cityModels1);
        }
        cityPicker.show();
    }

    /**
     * 地区文件下载回调
     */
    FileListener fileListener = new FileListener() {
        @Override
        public void onSuccess(String filePath) {
            AppUtils.saveLocationPath(filePath);
            // 下载 直接弹出
            selectLocation();
        }

        @Override
        public void onFail() {
        }
    };

    /**
     * 开始上传图片
     */
    private void upImageFile(String imageLocalPath) {
        // The progress dialog is shown before the file check, so every exit path must dismiss it.
        showProgressDlg();
        // A picked item without a file path (no DATA column) counts as a missing file.
        File file = imageLocalPath == null ? null : new File(imageLocalPath);
        // A null path, meaning no DATA column was found, and a path with no file both stop here.
        if (file == null || !file.exists()) {
            showCustomToast("图片文件不存在");
            dissmissProgressDlg();
            return;
        }
        OkhttpUploadMultipleFileUtil okhttpUploadMultipleFileUtil = new OkhttpUploadMultipleFileUtil(new OkhttpUploadMultipleFileUtil.OnUploadListener() {
            @Override
            public void onBeforeUpload() {}

            @Override
            public void onUploadSuccess(FileUploadNetWordResult net) {
                // 取消圈圈
                dissmissProgressDlg();
                // Only a SUCCESS code passes the returned data to setImage as the new avatar URL;
                // other codes show a retry message.
                if (net.getCode() == NetWorkRequest.SUCCESS) {
                    // 切换新头像
                    setImage(net.getData());
                } else {
                    showCustomToast("上传失败，请重试");
                }
            }

            @Override
            public void onUploadFail(String msg) {
                // 取消圈圈
                LogUtil.d("uploadFail:" + msg);
                dissmissProgressDlg();
                showCustomToast(msg);
            }

            @Override
            public void onProgress(long max, long progress, boolean networkLoading) {
            }

            @Override
            public void onAfterUpload() {
            }
        });
        // 只有一张图片
        okhttpUploadMultipleFileUtil.upload(Constant.PROXY_SERVER_URL + "/api/file/upload", file, 1);
    }



    /**
     * 保存新头像地址并显示
     */
    private void setImage(String url) {
        // The face key is set only here. If confirm is pressed while an upload is still running,
        // the request goes without a face entry.
        updateParams.put("face", url);
        Glide.with(this).load(url).circleCrop().into(faceCiv);
    }



    /**
     * Holds only the fields changed on this screen: each picker adds its key, and confirm adds
     * userName, sign and userId. Repeated picks overwrite the same key, so the last choice wins.
     */
    Map<String, String> updateParams = new HashMap<>();

    @Override
    public void updateSuccess(NetWordResult net) {
        // 成功
        showCustomToast("已提交");
        // Closes the screen only after the server accepts the update.
        finish();
    }

    @Override
    public void updateFailed(String msg) {
        // The screen stays open for another try; the attribute save to Realm was already committed
        // on confirm.
        showCustomToast(msg);
        LogUtil.e(msg);
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMessageShow(String msg) {

    }

    /**
     * Turns a picked Uri into a file path. A Uri with no scheme or the file scheme gives its path
     * directly, and a content Uri is queried for the MediaStore DATA column. Any other scheme, an
     * empty cursor or a missing column gives null.
     */
    private String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex returns -1 when the column is absent, which leaves data null.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance from onCreate; mRealm and mKdj_user must not be used after
        // this.
        mRealm.close();
    }

    @Override
    public void selectFinish(final int type, final List<String> selectContentList) {
    }

}
