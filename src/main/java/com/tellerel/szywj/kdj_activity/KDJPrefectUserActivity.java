/*
 * Collects a user's profile (picture, nickname, sex, age, city and self-description) and saves it
 * to Realm as the master user, either as a new account or, in edit mode, over the current user.
 * jump starts the activity with an isEdit flag, and onCreate binds the views and, in edit mode,
 * prefills them and the backing fields from KDJUserTool.getUser(). onViewClicked opens pickers
 * that write into the face, sex, age and city fields and their labels; the picture arrives later
 * through onActivityResult. Confirm checks each required value, writes them all in one Realm
 * transaction and then refreshes the master account.
 */
package com.tellerel.szywj.kdj_activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tellerel.szywj.R;
import com.tellerel.szywj.kdj_base.KDJBaseActivity;
import com.tellerel.szywj.kdj_model.KDJUser;
import com.tellerel.szywj.kdj_utils.BottomPopUpDialog;
import com.tellerel.szywj.kdj_utils.Glide4Engine;
import com.tellerel.szywj.kdj_utils.KDJUserTool;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import java.util.List;

import rx.functions.Action1;

public class KDJPrefectUserActivity extends KDJBaseActivity {

    @BindView(R.id.ageTv)
    TextView ageTv;
    @BindView(R.id.confirm)
    TextView confirm;
    /**
     * 完善用户信息
     *
     * @param context
     */
    public static void jump(Context context, boolean isEdit) {
        // The flag travels as the "isEdit" extra, which onCreate reads back with false as the
        // default.
        Intent intent = new Intent(context, KDJPrefectUserActivity.class);
        intent.putExtra("isEdit", isEdit);
        context.startActivity(intent);
    }

    private boolean isEdit;
    @BindView(R.id.faceCiv)
    CircleImageView faceCiv;
    @BindView(R.id.nickEt)
    EditText nickEt;
    @BindView(R.id.sexTv)
    TextView sexTv;

    @BindView(R.id.cityTv)
    TextView cityTv;
    @BindView(R.id.signEt)
    EditText signEt;
    /**
     * Request code passed to Matisse and checked in onActivityResult to recognise the picked
     * image.
     */
    private final int IMAGE_RESULT=1;
    /**
     * These hold the chosen values; the empty string and 0 mean nothing has been picked yet, and
     * the confirm checks rely on that.
     */
    private String face="";
    private String city="";
    private int age=0;
    private int sex=0;

    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.sxTv)
    TextView sxTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent();
        setContentView(R.layout.activity_prefec_user);
        // Binding must follow setContentView, because the binding searches the window's decor view
        // for each required id.
        ButterKnife.bind(this);
        isEdit=getIntent().getBooleanExtra("isEdit",false);
        // Edit mode copies the stored user into both the views and the backing fields, so an
        // unchanged form still passes the confirm checks.
        if (isEdit){
            KDJUser kdjUser=KDJUserTool.getUser();
            Glide.with(this).load(kdjUser.getFace()).into(faceCiv);
            face=kdjUser.getFace();
            nickEt.setText(kdjUser.getNick());
            cityTv.setText(kdjUser.getCity());
            city=kdjUser.getCity();
            // Appending "" turns the int age into its decimal text, e.g. 25 becomes "25".
            ageTv.setText(kdjUser.getAge()+"");
            age=kdjUser.getAge();
            sex=kdjUser.getSex();
            sexTv.setText(sex==1?"男":"女");
            signEt.setText(kdjUser.getSign());
        }
    }

    @OnClick({R.id.backTv, R.id.faceCiv, R.id.sexTv, R.id.cityTv, R.id.confirm,R.id.ageTv,R.id.sxTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.ageTv:
                // Each picked age must parse as an int, since Integer.parseInt throws on anything
                // else; e.g. "30" sets age to 30.
                new BottomPopUpDialog.Builder().setDialogData(getResources().getStringArray(R.array.age)).setCallBackDismiss(true).setItemOnListener(new BottomPopUpDialog.BottomPopDialogOnClickListener() {
                    @Override
                    public void onDialogClick(String data) {
                        ageTv.setText(data);
                        age=Integer.parseInt(data);
                    }
                }).show(getSupportFragmentManager(), "TAG");
                break;
            case R.id.faceCiv:
                // Storage read permission is requested first; the gallery opens only when it is
                // granted and allows one image, so onActivityResult can take the first path.
                RxPermissions.getInstance(this).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            Matisse.from(KDJPrefectUserActivity.this)
                                    .choose(MimeType.ofImage())
                                    .showSingleMediaType(true)
                                    .maxSelectable(1)
                                    .imageEngine(new Glide4Engine())
                                    .forResult(IMAGE_RESULT);
                        }else {
                            showCustomToast("请运行权限，该权限只用于获取图片");
                        }
                    }
                });
                break;
            case R.id.sexTv:
                new BottomPopUpDialog.Builder().setDialogData(getResources().getStringArray(R.array.sex)).setCallBackDismiss(true).setItemOnListener(new BottomPopUpDialog.BottomPopDialogOnClickListener() {
                    @Override
                    public void onDialogClick(String data) {
                        // Any item other than "男" maps to 2, so sex is 1 or 2 once a choice is
                        // made and stays 0 until then.
                        if (data.equals("男")){
                            sex=1;
                        }else {
                            sex=2;
                        }
                        sexTv.setText(data);
                    }
                }).show(getSupportFragmentManager(), "TAG");
                break;
            case R.id.sxTv:
                new BottomPopUpDialog.Builder().setDialogData(getResources().getStringArray(R.array.sx)).setCallBackDismiss(true).setItemOnListener(new BottomPopUpDialog.BottomPopDialogOnClickListener() {
                    @Override
                    public void onDialogClick(String data) {
                        sxTv.setText(data);
                    }
                }).show(getSupportFragmentManager(), "TAG");
                break;
            case R.id.cityTv:
                // Only the picked city's name is kept, and both the label and the city field
                // receive it.
                CityPicker.from(this)
                        .enableAnimation(true)
                        .setLocatedCity(new LocatedCity("火星","火星",""))
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                cityTv.setText(data.getName());
                                city=data.getName();
                            }
                            @Override
                            public void onLocate() {
                            }
                            @Override
                            public void onCancel() {
                            }
                        }).show();
                break;
            case R.id.confirm:
                // Checks run in form order and stop at the first missing value with a toast; age
                // is judged by its label text, not by the age field.
                if (face.equals("")) {
                    showCustomToast("请选择头像");
                    return;
                }
                if (nickEt.getText().toString().trim().equals("")){
                    showCustomToast("请填写昵称");
                    return;
                }
                if (sex==0){
                    showCustomToast("请选择性别");
                    return;
                }
                if (ageTv.getText().toString().equals("")){
                    showCustomToast("请选择年龄");
                    return;
                }
                if (city.equals("")){
                    showCustomToast("请选择城市");
                    return;
                }
                if (signEt.getText().toString().trim().equals("")){
                    showCustomToast("请填写自我描述");
                    return;
                }

                // Setters on a managed Realm object are allowed only inside a write transaction,
                // so every change sits between beginTransaction and commitTransaction.
                Realm realm=Realm.getDefaultInstance();
                realm.beginTransaction();
                //用户主表查找主账号
                KDJUser kdjUser = KDJUserTool.getUser();
                // With no current user a new row is created, and its id is the row count at that
                // moment, which includes the new row; with 2 existing users it gets id 3.
                if (kdjUser==null){
                    kdjUser=realm.createObject(KDJUser.class);
                    kdjUser.setId(realm.where(KDJUser.class).findAll().size());
                }

                kdjUser.setNick(nickEt.getText().toString().trim());
                kdjUser.setSex(sex);
                kdjUser.setAge(age);
                kdjUser.setCity(city);
                kdjUser.setSign(signEt.getText().toString().trim());
                kdjUser.setFace(face);
                // The saved user is flagged as master whether it is new or edited.
                kdjUser.setMaster(true);
                realm.commitTransaction();
                realm.close();
                //更新主账号
                KDJUserTool.updateMaster();
                // A first-time profile continues to MainActivity; in edit mode the activity just
                // closes and returns to its caller.
                if (!isEdit){
                    MainActivity.jump(this);
                }
                finish();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the current face unchanged.
        if (resultCode==RESULT_OK&&requestCode==IMAGE_RESULT){
            List<String> stringList = Matisse.obtainPathResult(data);
            Glide.with(this).load(stringList.get(0)).into(faceCiv);
            face=stringList.get(0);
        }
    }
}
