/*
 * Collects a newly registered user's avatar, gender and nickname, and saves them to the server.
 * Intent extras prefill the fields. The avatar comes either from the camera, which writes to a
 * file under head_dir that the system crop screen then crops, or from the ImagePicker gallery
 * grid; both paths end in uploadImage, which stores the returned URL in head. Submit runs judge,
 * then updateInfo sends gender and nickname as two chained requests. On success it patches the
 * cached user and leaves by the same three exits as the exit dialog, chosen by isFromSplash and
 * isRegisterFromRedPacket.
 */
package com.welreno.user.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.common.tools.RxFileTool;
import com.welreno.common.tools.RxImageTool;
import com.welreno.router.user.UserResponse;
import com.welreno.user.GlideImageLoader;
import com.welreno.user.LoginHelper;
import com.welreno.user.R;
import com.welreno.user.UserHelper;
import com.welreno.user.http.UserHttp;
import com.welreno.user.http.UserHttpImpl;
import com.welreno.user.http.request.HeadParam;
import com.welreno.user.http.request.UserInfoParam;
import com.welreno.user.route.UserIn;
import com.welreno.ydlcommon.ActivityManager;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.dialog.CommonDialog;
import com.welreno.ydlcommon.dialog.ThreeLinesDialog;
import com.welreno.ydlcommon.event.RefreshEvent;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.log.LogHelper;
import com.welreno.ydlcommon.remind.ToastHelper;
import com.welreno.ydlcommon.view.CircleImageView;
import com.welreno.ydlcommon.view.ListNoCancelDialog;
import com.welreno.ydlcommon.view.RoundCornerButton;
import com.welreno.ydlcommon.view.TitleBar;

import de.greenrobot.event.EventBus;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class FillInfoActivity extends BaseActivity implements View.OnClickListener {
    TitleBar tb_title;
    CircleImageView sdv_head;
    TextView tv_sex;
    EditText et_nick;
    RoundCornerButton rcb_submit;

    /**
     * Request code for the ImagePicker grid; its result comes back with
     * ImagePicker.RESULT_CODE_ITEMS rather than RESULT_OK, so onActivityResult handles it in a
     * separate branch.
     */
    private static final int IMAGE_PICKER = 32001;
    /**
     * 裁剪之后的图片
     */
    private static final int REQUEST_CODE_CUT = 21003;
    /**
     * 填写信息头像照相照片
     */
    private static final int REQUEST_CODE_FILL_CAMER_HEAD = 21012;

    /**
     * Prefill values from the intent extras; a non-empty icon also counts as an already chosen
     * avatar in judge.
     */
    String icon; //初始化头像路径
    String name; //初始化名字
    String sex; //初始化性别
    private boolean isFromSplash;
    private boolean isRegisterFromRedPacket;


    int type = 0;
    /**
     * Set once in init and ends with a slash, because file names are appended to it directly.
     */
    private String head_dir;
    /**
     * Rebuilt for each camera shot as head_dir plus the current millis plus "hand_carmer.jpg", so
     * every shot gets a new name; the crop screen later writes back to this same path.
     */
    private String head_path;
    /**
     * The file the camera is told to write to; onActivityResult reads it back to start cropping.
     */
    File head_filec; //照片资源文件
    /**
     * Output URI of the crop step; it is cleared before cropping a camera shot and again after the
     * cropped file is uploaded.
     */
    private Uri imgUri; //当前照片uri

    private RxPermissions rxPermissions; //动态权限管理
    /**
     * Becomes true only after an avatar upload succeeds; judge accepts either this or a non-empty
     * icon.
     */
    boolean isSelected; //是否选中图片

    @Override
    public int layoutResId() {
        return R.layout.activity_fill_info;
    }

    @Override
    public void initDataAndEvent() {
        tb_title = findViewById(R.id.tb_title);
        sdv_head = findViewById(R.id.sdv_head);
        tv_sex = findViewById(R.id.tv_sex);
        et_nick = findViewById(R.id.et_nick);
        rcb_submit = findViewById(R.id.rcb_submit);

        sdv_head.setOnClickListener(this);
        tv_sex.setOnClickListener(this);
        rcb_submit.setOnClickListener(this);

        icon = getIntent().getStringExtra("icon");
        name = getIntent().getStringExtra("name");
        sex = getIntent().getStringExtra("sex");
        type = getIntent().getIntExtra("type", 0);
        isFromSplash = getIntent().getBooleanExtra("isFromSplash", false);
        isRegisterFromRedPacket = getIntent().getBooleanExtra("isRegisterFromRedPacket", false);

        init();
    }

    void init() {
        // Created here, before any click can need it, because RxPermissions is bound to this
        // activity.
        rxPermissions = new RxPermissions(this);
        head_dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/welreno/img/head_img/";
        // ImagePicker is a shared instance; these settings shape the grid opened from the avatar
        // dialog: single selection, an 800 px square crop box, saved at 300x300 px.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);      //显示拍照按钮
        imagePicker.setCrop(true);           //允许裁剪（单选才有效）
        imagePicker.setMultiMode(false);
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(300);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(300);//保存文件的高度。单位像素
        // Shows the prefilled avatar; the regist_photo drawable replaces it if loading fails.
        if (!TextUtils.isEmpty(icon)) {
            GlideApp.with(this).load(icon).fitCenter().error(R.drawable.regist_photo).into(sdv_head);
        }
        if (!TextUtils.isEmpty(name)) {
            et_nick.setText(name);
        }
        // "1" maps to male with gender 1, and any other non-empty value maps to female with 2. An
        // empty sex leaves gender at -1, so judge still asks for it.
        if (!TextUtils.isEmpty(sex)) {
            if (sex.equals("1")) {
                tv_sex.setText("男");
                gender = 1;
            } else {
                tv_sex.setText("女");
                gender = 2;
            }
        }
        // The title bar's left text leads to the same confirmation as the back key.
        tb_title.setOnLeftTextClick(new TitleBar.OnTitleBarTextClick() {
            @Override
            public void onClick(View title, boolean isLeft) {
                showExitDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Leaving here still counts as a finished registration: it shows register_success. It uses the
     * same three exits as the success path of updateInfo. From splash it opens the main screen and
     * closes the login screens. From the red-packet flow it posts RefreshEvent(1) and opens the
     * main screen. Otherwise it posts the event and closes the login screens, so the user returns
     * to the screen below them.
     */
    private void showExitDialog() {
        CommonDialog.create(this)
                .setTitle("提示")
                .setMessage("确定退出完善资料？")
                .setLeftOnclick("退出",new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        if (isFromSplash) {
                            startActivity(UserIn.INSTANCE.mainIntent(FillInfoActivity.this));
                            ActivityManager.Companion.finishActivity(ChooseLoginWayActivity.class);
                            ActivityManager.Companion.finishActivity(InputPhoneActivity.class);
                            ActivityManager.Companion.finishActivity(LoginActivity.class);
                            FillInfoActivity.this.finish();
                        } else if (isRegisterFromRedPacket) {
                            EventBus.getDefault().post(new RefreshEvent(1));
                            startActivity(UserIn.INSTANCE.mainIntent(FillInfoActivity.this));
                            finish();
                        } else {
                            EventBus.getDefault().post(new RefreshEvent(1));
                            ActivityManager.Companion.finishActivity(ChooseLoginWayActivity.class);
                            ActivityManager.Companion.finishActivity(InputPhoneActivity.class);
                            ActivityManager.Companion.finishActivity(LoginActivity.class);
                            finish();
                        }
                        ToastHelper.Companion.show(R.string.register_success);
                        LogHelper.Companion.getInstance().writeLogSync("完善资料页退出");

                    }

                })
                .setRightClick("继续",new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                    }
                })
                .show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sdv_head) {
            // RxPermissions emits a single true only when both camera and storage permissions are
            // granted; otherwise the toast explains why no image can be taken.
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if ((boolean) o) {
                                ThreeLinesDialog.Builder builder = new ThreeLinesDialog.Builder(FillInfoActivity.this);
                                builder.setTitle("相机");
                                builder.setMessage("相册中选择");
                                builder.setbottom("取消");
                                builder.setFirstButton("相机", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // A timestamped name per shot, so every capture gets a
                                        // fresh path under head_dir.
                                        head_path = head_dir + System.currentTimeMillis() + "hand_carmer.jpg";
                                        showCameraAction(REQUEST_CODE_FILL_CAMER_HEAD, head_path);
                                        dialog.dismiss();
                                    }
                                });
                                builder.setSecondButton("相册中选择", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Opens the grid configured in init; the chosen image is
                                        // uploaded directly under IMAGE_PICKER, without the system
                                        // crop step.
                                        Intent intent = new Intent(FillInfoActivity.this, ImageGridActivity.class);
                                        startActivityForResult(intent, IMAGE_PICKER);
                                        dialog.dismiss();
                                    }
                                });
                                builder.setThridButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            } else {
                                ToastHelper.Companion.show("缺少使用相机和读取存储权限，无法获取图片");
                            }
                        }
                    });
        } else if (id == R.id.tv_sex) {
            // List order must match the switch below: position 0 sets gender 1 and position 1 sets
            // gender 2, the same mapping init uses for the sex extra.
            List<String> data = new ArrayList<>();
            data.add("男");
            data.add("女");
            ListNoCancelDialog.Builder builder = new ListNoCancelDialog.Builder(this, data, 0);
            builder.SetOnItemClickLister(new ListNoCancelDialog.Builder.OnItemClickLister() {
                @Override
                public void onItemClick(final Dialog dialog, View view, final int position) {
                    switch (position) {
                        case 0:
                            tv_sex.setText("男");
                            gender = 1;
                            dialog.dismiss();
                            break;
                        case 1:
                            tv_sex.setText("女");
                            gender = 2;
                            dialog.dismiss();
                            break;
                    }
                }

                @Override
                public void onItemLongClick(Dialog dialog, View view, int position) {

                }
            });
            builder.create().show();
        } else if (id == R.id.rcb_submit) {
            // judge shows a toast for the first rule that fails and returns false, so nothing is
            // sent until every rule passes.
            if (judge())
                setInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While LoginHelper.isRegister is set, the chatting account is switched to all when this
        // screen is visible and to none when it pauses.
        if (LoginHelper.isRegister) {
            UserIn.INSTANCE.setChattingAccountAll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (LoginHelper.isRegister) {
            UserIn.INSTANCE.setChattingAccountNone();
        }
    }

    /**
     * Deletes everything already in head_dir first, including earlier shots and crop outputs, then
     * recreates the folder and launches image capture with headpath as the output. It prefers the
     * com.android.camera package when that package has a launch intent.
     */
    private void showCameraAction(int code, String headpath) {
        File file_dir = new File(head_dir);
        if (file_dir.exists()) {
            RxFileTool.deleteFilesInDir(file_dir);
        }
        file_dir.mkdirs();
        head_filec = new File(headpath);
        Intent intent = new Intent();
        PackageManager packageManager = getPackageManager();
        Intent intent_camera = packageManager.getLaunchIntentForPackage("com.android.camera");
        if (intent_camera != null) {
            intent.setPackage("com.android.camera");
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            intent.putExtra("autofocus", true);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(head_filec));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            startActivityForResult(intent, code);
        } else {
            try {
                // The empty file is created first so the path exists before it is passed to
                // RxFileTool.getImageContentUri; if creation fails, the stack trace is printed and
                // the launch goes ahead anyway.
                head_filec.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Uri imageUri = RxFileTool.getImageContentUri(FillInfoActivity.this, new File(headpath));
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.putExtra("outputFormat", android.graphics.Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("autofocus", true);
            startActivityForResult(intent, code);
        }
    }

    private void setInfo(){
        // The progress dialog shown here is dismissed by doAfterTerminate in updateInfo, on both
        // success and error. gender goes out as a string, for example 2 becomes "2".
        showProgressDialog("");
        updateInfo("gender", gender+"");
    }

    /**
     * 完善个人资料判断条件是否符合要求
     */
    private boolean judge()
    {
        // The rules are checked in this order: avatar, gender, empty nickname, then nickname
        // length. length() counts UTF-16 chars, so "一二三四五六" has 6 chars and is rejected, while
        // five Chinese characters pass.
        if (!isSelected && TextUtils.isEmpty(icon))
            ToastHelper.Companion.show("选个头像吧");
        else if (gender == -1)
            ToastHelper.Companion.show("设置下性别哦");
        else if (TextUtils.isEmpty(et_nick.getText().toString()))
            ToastHelper.Companion.show("大侠，请留个名");
        else if (et_nick.getText().toString().length() > 5)
            ToastHelper.Companion.show("昵称最多5个字哦");
        else
            return true;
        return false;
    }

    /**
     * -1 means not yet chosen; init and the sex picker set it to 1 or 2.
     */
    private int gender = -1; //性别1，男2，女

    /**
     * The first request sends the given field, which is gender here. flatMap then sends the
     * nickname, read from the EditText when the first result arrives, so the nickname is only sent
     * after the first request passes RxUtils.resultData. An error from either request reaches the
     * ThrowableConsumer, which shows the message and logs it, and the user stays on the page.
     */
    private void updateInfo(String type, String data) {
        UserHttp userHttp = UserHttpImpl.Companion.getInstance();
        userHttp.setUserInfo(new UserInfoParam(type, data))
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.resultData())
                .flatMap(new Function<Object, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(@NonNull Object o) throws Exception {
                        return userHttp.setUserInfo(new UserInfoParam("nickName", et_nick.getText().toString())).compose(RxUtils.resultData());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // The cached user is patched locally so later screens see the new values
                        // without reloading them; if nothing is cached, only the navigation below
                        // runs.
                        UserResponse userResponse = UserHelper.INSTANCE.getUserInfo();
                        if (userResponse != null) {
                            // head stays empty unless an upload succeeded, and in that case the
                            // cached avatar is kept.
                            if (!TextUtils.isEmpty(head)) userResponse.getUserInfo().setHead(head);
                            userResponse.getUserInfo().setGender(gender);
                            userResponse.getUserInfo().setNick_name(et_nick.getText().toString());
                        }
                        if (isFromSplash) {
                            startActivity(UserIn.INSTANCE.mainIntent(FillInfoActivity.this));
                            ActivityManager.Companion.finishActivity(ChooseLoginWayActivity.class);
                            ActivityManager.Companion.finishActivity(InputPhoneActivity.class);
                            ActivityManager.Companion.finishActivity(LoginActivity.class);
                            FillInfoActivity.this.finish();
                        } else if (isRegisterFromRedPacket) {
                            EventBus.getDefault().post(new RefreshEvent(1));
                            startActivity(UserIn.INSTANCE.mainIntent(FillInfoActivity.this));
                            finish();
                        } else {
                            EventBus.getDefault().post(new RefreshEvent(1));
                            ActivityManager.Companion.finishActivity(ChooseLoginWayActivity.class);
                            ActivityManager.Companion.finishActivity(InputPhoneActivity.class);
                            ActivityManager.Companion.finishActivity(LoginActivity.class);
                            finish();
                        }
                        ToastHelper.Companion.show(R.string.register_success);
                        LogHelper.Companion.getInstance().writeLogSync("完善资料成功");
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NotNull String message) {
                        ToastHelper.Companion.show(message);
                        LogHelper.Companion.getInstance().writeLogSync(String.format("完善资料失败%s", message));
                    }
                });
    }

    /**
     * The URL returned by uploadImage; it is empty until an upload succeeds.
     */
    String head = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK covers the camera and crop steps, while the gallery grid reports
        // ImagePicker.RESULT_CODE_ITEMS. Any other result, such as a cancel, is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CUT:
                    // The crop output is decoded, passed through RxImageTool.compressByQuality,
                    // re-saved as PNG over the same path, and then uploaded. imgUri is reset
                    // afterwards so a stale URI is not reused.
                    if (imgUri != null) {
                        String path = RxFileTool.getPathFromUri(this, imgUri);
                        Bitmap mBitmap = BitmapFactory.decodeFile(path);
                        mBitmap = RxImageTool.compressByQuality(mBitmap, 200);
                        RxImageTool.save(mBitmap, path, Bitmap.CompressFormat.PNG);
                        File out_file = new File(path);
                        uploadImage(out_file.getAbsolutePath(), 1002);
                        imgUri = null;
                    }
                    break;
                case REQUEST_CODE_FILL_CAMER_HEAD:
                    // Clearing imgUri sends startPhotoZoom down its else branch, so the crop
                    // writes back over head_path: the captured file is both the crop's input and
                    // its output.
                    imgUri = null;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        if (head_filec.exists()) {
                            startPhotoZoom(Uri.fromFile(head_filec));
                        }
                    } else {
                        Uri uri = RxFileTool.getImageContentUri(this, head_filec);
                        if (uri != null)
                            startPhotoZoom(uri);
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            switch (requestCode) {
                case IMAGE_PICKER:
                    if (data != null) {
                        // The grid allows one selection (setSelectLimit(1) in init), so only the
                        // first item is taken and uploaded as picked.
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                        ImageItem imageItem = images.get(0);
                        uploadImage(imageItem.path, 1002);
                    } else {
                        Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    private int finishNum = 0;

    public void startPhotoZoom(Uri uri) {
        // Starts the system crop action with a 1:1 aspect and a 200x200 output. return-data is
        // false, so the result is read from the EXTRA_OUTPUT file rather than from the returned
        // intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scaleUpIfNeeded", true);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        // With imgUri already set, the crop goes to a new timestamped file in head_dir. Otherwise
        // it overwrites the file at head_path, which the camera flow relies on.
        if (imgUri != null) {
            RxFileTool.isFileExists(head_dir);
            imgUri = Uri.fromFile(new File(head_dir + System.currentTimeMillis() + "my_head1.jpg"));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
            intent.putExtra("return-data", false);
            startActivityForResult(intent, REQUEST_CODE_CUT);
        } else {
            File bigfile = new File(head_path);
            imgUri = Uri.fromFile(bigfile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
            intent.putExtra("return-data", false);
            intent.putExtra("noFaceDetection", false);
            startActivityForResult(intent, REQUEST_CODE_CUT);
        }
    }

    /**
     * 公用上传图片接口
     * @param file_path 文件路径
     * @param code  上传的标志
     */
    void uploadImage(String file_path, int code) {
        UserHttp userHttp = UserHttpImpl.Companion.getInstance();
        // Before the request starts, the progress dialog is dismissed and the avatar view shows
        // the loading2 drawable.
        userHttp.uploadHead(new HeadParam(new File(file_path)))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        dismissProgressDialog();
                        GlideApp.with(FillInfoActivity.this).load(R.drawable.loading2).into(sdv_head);
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // The result data is read as a map and its "url" entry becomes head. The
                        // avatar view then shows the local file at file_path, not the URL, and
                        // isSelected lets judge accept the avatar.
                        String url = ((Map<String, String>) o).get("url");
                        isSelected = true;
                        GlideApp.with(FillInfoActivity.this).load(file_path).fitCenter().error(R.drawable.regist_photo).into(sdv_head);
                        head = url;
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NotNull String message) {
                        // On failure only the message is shown; head and isSelected keep their
                        // earlier values.
                        ToastHelper.Companion.show(message);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
