/*
 * Shows and edits the profile held in AppIn.INSTANCE: avatar, nickname, gender, birthday, marriage
 * state and profession, plus a link to a description screen. initDataAndEvent binds the views and
 * reads the user info, then init wires listeners and calls setData to fill the rows. onClick opens
 * a picker or screen for each row, and each choice goes through updateInfo, which sends one field
 * to UserHttp and, on success, updates the row, the shared user info and posts to EventBus. The
 * avatar is a chain of activity results: pick (21001) or camera (21002), then system crop (21003),
 * then scale, save and uploadImage, with imgUri, head_path and head_filec carrying state between
 * the steps. Every method first checks PatchProxy and hands off to accessDispatch when it reports
 * support.
 */
package com.jalvitra.welreno.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.router.AppIn;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obtenia.ydl_image.module.GlideApp;
import com.obtenia.ydl_image.transform.GlideCircleTransform;
import com.welreno.common.tools.ToastUtil;
import com.welreno.im.router.ImIn;
import com.welreno.router.user.UserResponse;
import com.welreno.user.http.UserHttp;
import com.welreno.user.http.UserHttpImpl;
import com.welreno.user.http.request.HeadParam;
import com.welreno.user.http.request.UserInfoParam;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.dialog.ListDialog;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.remind.ToastHelper;
import com.welreno.ydlcommon.tool.PopUtils;
import com.welreno.ydlcommon.utils.FileUtils;
import com.welreno.ydlcommon.view.JumpTextView;
import com.welreno.ydlcommon.view.ListNoCancelDialog;
import com.welreno.ydlcommon.view.TitleBar;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Registers itself as the click listener for every profile row and the avatar block, so onClick
 * dispatches on the clicked view id.
 */
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {
    private static final int REQUEST_IMAGE = 2;
    public static final int REQUEST_NAME=1;
    /**
     * Static redirect hook read by PatchProxy.isSupport; when it reports support for a method's
     * index, accessDispatch runs in place of that method's body. Each anonymous class below
     * declares its own copy for the same purpose.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    TitleBar tb_title;
    JumpTextView jtv_nick,jtv_sex,jtv_birthday,jtv_marriage_state,jtv_career,jtv_jianjie;
    FileUtils fileUtils;
    //用于保存拍照图片的uri
    private Uri imgUri;
    /**
     * Path of the camera output file, built in onClick as head_dir plus the current millis plus
     * "hand_carmer.jpg"; the camera branch of startPhotoZoom reuses it as the crop output.
     */
    private String head_path;//头像地址
    /**
     * Set in init from fileUtils.getStorageDirectory() + "/img/head_img/" and emptied before each
     * new pick or capture, so it holds at most the files of the current avatar attempt.
     */
    private String head_dir;//头像目录
    RelativeLayout persion_head_rel;//头像
    ImageView persion_head_iv;//头像iv
    ImageView person_head_hint_iv;
    private PopupWindow popupWindow;
    /**
     * File for head_path, assigned only in showCameraAction; onActivityResult reads it for request
     * 21002, so a camera result is only valid after showCameraAction has run.
     */
    File head_filec;
    private ArrayList<String> mSelectPath=new ArrayList<>();
    List<String> name =new ArrayList<>();
    private RxPermissions rxPermissions;

    /**
     * Builds an explicit intent for this screen; the caller decides how to start it.
     */
    public static Intent newIntent(Activity activity){
        // When PatchProxy reports support, the dispatched result is returned and the normal
        // construction below is skipped.
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 683, new Class[]{Activity.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, 683, new Class[]{Activity.class}, Intent.class);
        }
        Intent intent=new Intent(activity, PersonalInfoActivity.class);
        return intent;
    }
    @Override
    public int layoutResId() {
        return R.layout.activity_personal_info;
    }

    /**
     * Binds the views before anything writes to them, captures the user info, registers click
     * listeners, then runs init; setData inside init depends on all three steps having happened.
     */
    @Override
    public void initDataAndEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 684, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 684, new Class[0], Void.TYPE);
            return;
        }
     // The title bar id is resolved through com.welreno.av.R rather than this module's R.
     tb_title= (TitleBar) findViewById(com.welreno.av.R.id.tb_title);
     persion_head_iv= (ImageView) findViewById(R.id.persion_head_iv);
     person_head_hint_iv= (ImageView) findViewById(R.id.person_head_hint_iv);
     persion_head_rel= (RelativeLayout) findViewById(R.id.persion_head_rel);
     jtv_nick= (JumpTextView) findViewById(R.id.jtv_nick);
     jtv_sex= (JumpTextView) findViewById(R.id.jtv_sex);
     jtv_birthday= (JumpTextView) findViewById(R.id.jtv_birthday);
     jtv_marriage_state= (JumpTextView) findViewById(R.id.jtv_marriage_state);
     jtv_career= (JumpTextView) findViewById(R.id.jtv_career);
     jtv_jianjie= (JumpTextView) findViewById(R.id.jtv_jianjie);
        // Must be read before init, because setData returns early when userInfoData is null and
        // the gender dialog compares against it.
        userInfoData= AppIn.INSTANCE.getUserInfo();
     jtv_nick.setOnClickListener(this);
     jtv_sex.setOnClickListener(this);
     jtv_birthday.setOnClickListener(this);
     jtv_career.setOnClickListener(this);
     jtv_marriage_state.setOnClickListener(this);
     jtv_jianjie.setOnClickListener(this);
     persion_head_rel.setOnClickListener(this);
        // Runs last so that rxPermissions, the date listener and fileUtils are ready only after
        // the views exist.
        init();

    }
    /**
     * Sets up the permission helper, the title bar menu, the initial row values, the birthday
     * listener and the avatar directory, in that order.
     */
    void init(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 685, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 685, new Class[0], Void.TYPE);
            return;
        }
        // Created here and used by the avatar click; a click before init would find it null.
        rxPermissions = new RxPermissions(this);

        // The right image of the title bar opens a popup from PopUtils.showMoreItem anchored to
        // the root view; the returned window is kept in popupWindow.
        tb_title.setRightImageListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 699, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 699, new Class[]{View.class}, Void.TYPE);
                } else {
                    popupWindow = PopUtils.showMoreItem(PersonalInfoActivity.this,tb_title.getRootView(),0,0);
                }
            }
        });
        // Lets the title bar decide whether the right image is shown after its listener is
        // attached.
        tb_title.setRightImageIfShouldSee();
        //数据填充初始化
        setData();

        /**
         * DatePicker选择
         */
        datePickerDialogFragment.setDateChangedListener(new DatePicker.OnDateChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(year), new Integer(monthOfYear), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, 702, new Class[]{DatePicker.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(year), new Integer(monthOfYear), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, 702, new Class[]{DatePicker.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                 // DatePicker months are zero-based, so they are shifted before formatting; for
                 // example year 1990, month 0, day 5 becomes "1990-1-5", sent without zero
                 // padding.
                 monthOfYear++;
                updateInfo("birthday",year+"-"+monthOfYear+"-"+dayOfMonth);
                }
        });
        // Created last in init; head_dir is derived from it, and the avatar flow needs both before
        // its first click.
        fileUtils = new FileUtils(PersonalInfoActivity.this);
        head_dir=fileUtils.getStorageDirectory()+"/img/head_img/";
    }


    /**
     * Snapshot taken from AppIn.INSTANCE.getUserInfo() in initDataAndEvent; may be null, in which
     * case setData leaves every row at its layout default.
     */
    UserResponse.UserInfo userInfoData;
    /**
     * Created with the activity instance, before onCreate, so init can attach its date listener
     * and the birthday click can show it without further setup.
     */
    DatePickerDialogFragment datePickerDialogFragment=new DatePickerDialogFragment();
    /**
     * Copies the stored profile into the row views; it runs once from init, while later changes
     * are applied row by row in updateInfo.
     */
    private void setData(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 686, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 686, new Class[0], Void.TYPE);
            return;
        }
        // Without user info nothing is filled, including the avatar.
        if(userInfoData==null)
            return;

        // The avatar and nickname are read from AppIn.INSTANCE again rather than from
        // userInfoData; the avatar is loaded at 100x100 with a circle transform and falls back to
        // head_place_hold_pic on error.
        String head_url=AppIn.INSTANCE.getUserInfo().getHead();
        GlideApp.with(PersonalInfoActivity.this).load(head_url).override(100,100).transform(new GlideCircleTransform(PersonalInfoActivity.this)).error(R.drawable.head_place_hold_pic).into(persion_head_iv);
        String nick_name=AppIn.INSTANCE.getUserInfo().getNick_name();
        // An empty or null nickname clears the row text instead of leaving the layout default.
        if(!TextUtils.isEmpty(nick_name)){
            jtv_nick.setRightText(nick_name);
        }else {
            jtv_nick.setRightText("");
        }
        // Only gender 1 shows "男" (male); any other value, including 0, shows "女" (female).
        if(userInfoData.getGender()==1){
            jtv_sex.setRightText("男");
        }else {
            jtv_sex.setRightText("女");
        }
        // setCareer and setMarriage map the stored codes to labels; codes outside their cases
        // leave the text unchanged.
        setCareer(userInfoData.getProfession());
        setMarriage(userInfoData.getMarriage());
        if(userInfoData.getProfession()==0){
            jtv_career.setRightText("请选择");
        }
        // The birthday string is shown exactly as stored, with no formatting.
        jtv_birthday.setRightText(userInfoData.getBirthday());
    }
    //点击的位置
    @Override
    public void onClick(View v) {
        // When PatchProxy reports support, the click is dispatched and none of the row handling
        // runs.
        if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 687, new Class[]{View.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 687, new Class[]{View.class}, Void.TYPE);

        }else {
            switch(v.getId()){
                case R.id.persion_head_rel:
                    // Asks for camera and storage write together; RxPermissions emits a single
                    // Boolean that is true only if both are granted.
                    rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Object>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                public void accept(Object o) throws Exception {
                                    if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 695, new Class[]{Object.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, 695, new Class[]{Object.class}, Void.TYPE);
                                        return;
                                    }
                                    // The emitted value is cast straight to Boolean, matching the
                                    // single-result form of request used here.
                                    Boolean granted = (Boolean) o;
                                    if (granted.booleanValue()) {
                                        List<String> name = new ArrayList();
                                        name.add("相册");
                                        name.add("拍照");
                                        // The list order fixes the positions used below: 0 is the
                                        // album ("相册"), 1 is the camera ("拍照").
                                        ListNoCancelDialog.Builder builders = new ListNoCancelDialog.Builder(PersonalInfoActivity.this, name, 0);
                                        builders.SetOnItemClickLister(new ListNoCancelDialog.Builder.OnItemClickLister() {
                                            public static ChangeQuickRedirect changeQuickRedirect;

                                            public void onItemClick(Dialog dialog, View view, int position) {
                                                if (PatchProxy.isSupport(new Object[]{dialog, view, new Integer(position)}, this, changeQuickRedirect, false, 703, new Class[]{Dialog.class, View.class, Integer.TYPE}, Void.TYPE)) {
                                                    PatchProxy.accessDispatch(new Object[]{dialog, view, new Integer(position)}, this, changeQuickRedirect, false, 703, new Class[]{Dialog.class, View.class, Integer.TYPE}, Void.TYPE);
                                                    return;
                                                }
                                                // Whichever source is chosen, old files in head_dir
                                                // are removed first and the directory is recreated,
                                                // but only if it already existed.
                                                File file_dir = new File(head_dir);//删除多余的无用图片
                                                if (file_dir.exists()) {
                                                    fileUtils.deleteAllFiles(file_dir);
                                                    file_dir.mkdirs();
                                                }
                                                Intent intent;
                                                switch (position) {
                                                    case 0:
                                                        // Opens the system picker over external images; the
                                                        // result returns as request 21001 to
                                                        // onActivityResult.
                                                        intent = new Intent("android.intent.action.PICK", null);
                                                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                                        startActivityForResult(intent, 21001);
                                                        dialog.dismiss();
                                                        break;
                                                    case 1:
                                                        // A fresh name per capture keeps each photo's path
                                                        // distinct; showCameraAction stores the file in
                                                        // head_filec for the 21002 result.
                                                        head_path = head_dir + System.currentTimeMillis() + "hand_carmer.jpg";

                                                        showCameraAction(21002, head_path);

                                                        dialog.dismiss();
                                                        break;
                                                }
                                            }

                                            public void onItemLongClick(Dialog dialog, View view, int position) {
                                            }
                                        });
                                        // The permission result arrives asynchronously, so the
                                        // dialog is shown only while the activity is not
                                        // finishing, since showing a dialog on a finishing
                                        // activity can fail.
                                        if (!PersonalInfoActivity.this.isFinishing()) {
                                            builders.create().show();
                                        }
                                    } else {
                                        // With either permission refused, neither source is
                                        // offered and a long toast explains that the camera and
                                        // storage permissions are missing.
                                        ToastUtil.toastLong(PersonalInfoActivity.this, "缺少使用相机和读取存储权限，无法获取图片");
                                    }
                                }
                            });
                    break;
             case R.id.jtv_nick:
         // Passes the current nickname as "mOldString" and the title "修改昵称" (edit nickname); the
         // new value comes back through SetInfoActivity.getInput in onActivityResult.
         Intent intent = new Intent(this, SetInfoActivity.class);
         intent.putExtra("mOldString", jtv_nick.getRightText());
         intent.putExtra("mTitle", "修改昵称");
         startActivityForResult(intent, REQUEST_NAME);
                    break;
                case R.id.jtv_sex:
                    List<String> sexs=new ArrayList();
                    sexs.add("男");
                    sexs.add("女");
                    // Position 0 maps to gender "1" (male) and position 1 to "2" (female).
                    ListNoCancelDialog.Builder builder=new ListNoCancelDialog.Builder(this, sexs,0);
                    builder.SetOnItemClickLister(new ListNoCancelDialog.Builder.OnItemClickLister() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public void onItemClick(Dialog dialog, View view, int position) {
                            if (PatchProxy.isSupport(new Object[]{dialog, view, new Integer(position)}, this, changeQuickRedirect, false, 704, new Class[]{Dialog.class, View.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, view, new Integer(position)}, this, changeQuickRedirect, false, 704, new Class[]{Dialog.class, View.class, Integer.TYPE}, Void.TYPE);
                            } else {
                                switch (position) {
                                    case 0://男
                                        // A request is sent only when there is no snapshot or the
                                        // chosen gender differs from it, so re-picking the current
                                        // value just closes the dialog.
                                        if(userInfoData==null){
                                            updateInfo("gender","1");
                                        }else if(userInfoData.getGender()!=1){
                                            updateInfo("gender","1");
                                        }
                                        dialog.dismiss();
                                        break;
                                    case 1://女
                                        if(userInfoData==null){
                                            updateInfo("gender","2");
                                        }else if(userInfoData.getGender()!=2){
                                            updateInfo("gender","2");
                                        }
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onItemLongClick(Dialog dialog, View view, int position) {

                        }
                    });
                    builder.create().show();
                    break;
                case R.id.jtv_birthday:
                    // Uses the fragment created with the activity, tagged with its class name; the
                    // chosen date arrives in the listener set in init.
                    datePickerDialogFragment.show(getFragmentManager(), datePickerDialogFragment.getClass().getName());
                    break;
                case R.id.jtv_marriage_state:
                    List<String> marriages=new ArrayList();
                    marriages.add("单身");
                    marriages.add("恋爱中");
                    marriages.add("已婚");
                    // Position order sets the code sent: single, dating and married become "1",
                    // "2" and "3", the same codes setMarriage maps back to labels.
                    ListDialog.Builder builderm=new ListDialog.Builder(this,marriages,0);
                    // Adds a "取消" (cancel) entry whose handler only dismisses the dialog.
                    builderm.SetLastStr("取消");
                    builderm.SetLastButton("取消", new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 707, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 707, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
            builderm.SetOnItemClickLister(new ListDialog.Builder.OnItemClickLister() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public void onItemClick(Dialog dialog, View view, int position) {
                            if (PatchProxy.isSupport(new Object[]{dialog, view, new Integer(position)}, this, changeQuickRedirect, false, 708, new Class[]{Dialog.class, View.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, view, new Integer(position)}, this, changeQuickRedirect, false, 708, new Class[]{Dialog.class, View.class, Integer.TYPE}, Void.TYPE);
                            } else {
                                switch (position) {
                                    case 0://单身
                                        // The code is the position plus one; for example picking
                                        // "恋爱中" (dating) at position 1 sends "2", and 0 is kept
                                        // for "not chosen".
                                        updateInfo("marriage", String.valueOf(position + 1));
                                        dialog.dismiss();
                                        break;
                                    case 1://恋爱中
                                        updateInfo("marriage", String.valueOf(position + 1));
                                        dialog.dismiss();
                                        break;
                                    case 2://已婚
                                        updateInfo("marriage", String.valueOf(position + 1));
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onItemLongClick(Dialog dialog, View view, int position) {

                        }
                    });
                    builderm.create().show();
                    break;
                case R.id.jtv_career:
                    List<String> jobs=new ArrayList();
                    jobs.add("学生党");
                    jobs.add("上班族");
                    jobs.add("全职父母");
                    jobs.add("商人");
                    // The four jobs are listed in the same order as the setCareer cases 1 to 4.
                    ListDialog.Builder builderj=new ListDialog.Builder(this,jobs,0);
                    builderj.SetLastStr("取消");
                    builderj.SetLastButton("取消", new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 705, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 705, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
                    builderj.SetOnItemClickLister(new ListDialog.Builder.OnItemClickLister() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public void onItemClick(Dialog dialog, View view, int position) {
                            if (PatchProxy.isSupport(new Object[]{dialog, view, new Integer(position)}, this, changeQuickRedirect, false, 706, new Class[]{Dialog.class, View.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, view, new Integer(position)}, this, changeQuickRedirect, false, 706, new Class[]{Dialog.class, View.class, Integer.TYPE}, Void.TYPE);
                            } else {
                                switch (position) {
                                    case 0:
                                        // As with marriage, position plus one is sent; "学生党"
                                        // (student) at position 0 becomes "1".
                                        updateInfo("profession", String.valueOf(position + 1));
                                        dialog.dismiss();
                                        break;
                                    case 1:
                                        updateInfo("profession", String.valueOf(position + 1));
                                        dialog.dismiss();
                                        break;
                                    case 2:
                                        updateInfo("profession", String.valueOf(position + 1));
                                        dialog.dismiss();
                                        break;
                                    case 3:
                                        updateInfo("profession", String.valueOf(position + 1));
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onItemLongClick(Dialog dialog, View view, int position) {

                        }
                    });

                    builderj.create().show();
                    break;
                case R.id.jtv_jianjie:
                    // Reuses the intent variable declared in the nickname case, which Java keeps
                    // in scope for the rest of the switch block.
                    intent = new Intent(this, PersonalDesActivity.class);
                    startActivity(intent);
                    break;
            }
        }


    }
    /*
    * 拍照获取图片
    * */

    private void showCameraAction(int requestCode,String head_path) {
        // Empties and recreates head_dir, then starts the image capture action writing into
        // head_path, choosing a file Uri or a Uri from fileUtils.getImageContentUri depending on
        // the API level.
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), head_path}, this, changeQuickRedirect, false, 688, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), head_path}, this, changeQuickRedirect, false, 688, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        //将拍照的图片保存到指定路径
        File file_dir=new File(head_dir);
        // Unlike the caller's cleanup, mkdirs runs even when the directory did not exist, so the
        // camera has a folder to write into.
        if(file_dir.exists()){
            fileUtils.deleteAllFiles(file_dir);
        }
        file_dir.mkdirs();
        head_filec=new File(head_path);


        //调用系统相机
        Intent intent = new Intent();

        //指定开启系统相机的Action
        Intent intent_camera = getPackageManager().getLaunchIntentForPackage("com.android.camera");
        // The request is pinned to the "com.android.camera" package only when the device has a
        // launchable app with that name; otherwise any app handling the capture action may answer.
        if (intent_camera != null) {
            intent.setPackage("com.android.camera");
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        //根据版本号不同使用不同的Uri构造器
        if(Build.VERSION.SDK_INT < 24){
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            intent.putExtra("autofocus", true); // 自动对焦
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(head_filec));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            startActivityForResult(intent,requestCode);
        }else{
            try {
                head_filec.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Uri uri = fileUtils.getImageContentUri(PersonalInfoActivity.this,new File(head_path));
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("autofocus", true); // 自动对焦

            startActivityForResult(intent,requestCode);
        }

    }
    /*
    * 处理昵称修改、选图、拍照和裁剪的返回结果
    * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes results by request code, but only when resultCode is RESULT_OK; a cancelled pick,
        // capture or crop does nothing and leaves imgUri as it was.
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 689, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 689, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        if(resultCode==RESULT_OK){
            switch (requestCode) {
                case REQUEST_NAME:
                    // REQUEST_NAME (1) is the nickname editor; its text goes straight to
                    // updateInfo with the "nickName" key.
                    updateInfo("nickName",SetInfoActivity.getInput(data));
                    break;
                case 21001:
                    if (data != null) {
                        // A non-null imgUri before startPhotoZoom marks the gallery source, which
                        // makes the crop write to a new file in head_dir.
                        imgUri = data.getData();
                        startPhotoZoom(data.getData());
                    }
                    break;
                case 21002://相机
                    // Cleared so that startPhotoZoom takes its camera branch and crops over
                    // head_path.
                    imgUri = null;
                    if(Build.VERSION.SDK_INT <24){
                        // Below API 24 the crop is started only if the camera actually wrote
                        // head_filec.
                        if (head_filec.exists()) {
                            startPhotoZoom(Uri.fromFile(head_filec));
                        }
                    }else{
                        // From API 24 the same content Uri lookup as in showCameraAction is used;
                        // a null result means no crop is started.
                        Uri uri = fileUtils.getImageContentUri(PersonalInfoActivity.this,head_filec);

                        if (uri != null) {
                            startPhotoZoom(uri);
                        }
                    }

                    break;

                case 21003://截取
                    // By now imgUri points at the crop output chosen in startPhotoZoom.
                    if (imgUri != null) {
                        // The crop file is decoded, passed to FileUtils.getZoomImage with 200,
                        // written back through SaveBitmap at the same path, and that saved file is
                        // uploaded.
                        String path=fileUtils.getPathByUri4kitkat(PersonalInfoActivity.this,imgUri);
                        Bitmap bitmap=BitmapFactory.decodeFile(path);
                        bitmap=FileUtils.getZoomImage(bitmap,200);
                        try {
                            File out_file=fileUtils.SaveBitmap(bitmap,path);
                            uploadImage(out_file.getAbsolutePath(),1001);
                        } catch (IOException e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                        // Reset so a later result does not reuse this crop's Uri.
                        imgUri=null;
                    }
                    break;
                default:

                    break;
            }
        }

    }

    /*
    * 调用系统裁剪
    * */
    public void startPhotoZoom(Uri uri) {
        // Starts the system crop at a 1:1 aspect with a 200x200 output, writing into a file Uri
        // kept in imgUri; the result returns as request 21003.
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, 690, new Class[]{Uri.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, 690, new Class[]{Uri.class}, Void.TYPE);
            return;
        }

        Intent intent = new Intent("com.android.camera.action.CROP");
        // The source is the picked or captured image; the extras that follow follow the common
        // crop intent keys.
        intent.setDataAndType(uri, "image/*");
// 设置裁剪
        intent.putExtra("crop", "true");
// 裁剪宽高比
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
// 裁剪图片长宽
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        // imgUri is non-null only on the gallery path, set at 21001, and null on the camera path,
        // cleared at 21002.
        if(imgUri!=null){
            fileUtils.isFilleExit(head_dir);
            // The gallery crop gets a new timestamped file in head_dir, so the picked original is
            // not overwritten.
            imgUri=Uri.fromFile(new File(head_dir+System.currentTimeMillis()+"my_head1.jpg"));
            intent.putExtra("output", imgUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
            // With return-data false the crop is expected in the output file rather than as data
            // in the result intent, which is why 21003 reads from imgUri.
            intent.putExtra("return-data", false);

            startActivityForResult(intent, 21003);
        }else {
            // The camera crop writes over the captured photo at head_path.
            File bigfile=new File(head_path);

            imgUri=Uri.fromFile(bigfile);

            intent.putExtra("output", imgUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
            intent.putExtra("return-data", false);
            intent.putExtra("noFaceDetection", false);

            startActivityForResult(intent, 21003);
        }

    }

    /**
     * Sends one profile field (type, value) to the server; on success it updates the matching row,
     * writes the value into AppIn.INSTANCE's user info and posts userInfoData on EventBus.
     */
    void updateInfo(final String type, String value){
        if(PatchProxy.isSupport(new Object[]{type, value}, this, changeQuickRedirect, false, 691, new Class[]{String.class, String.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{type, value}, this, changeQuickRedirect, false, 691, new Class[]{String.class, String.class}, Void.TYPE);
        }else {
            // Opened before the request; it is closed either after the 500 ms delay on success or
            // at once on failure.
            showProgressDialog("保存中...");
            UserHttp userHttp = UserHttpImpl.Companion.getInstance();
            // RxUtils.resultData() reshapes the response and observeOn moves the callbacks to the
            // main thread, where the view updates below must run.
            userHttp.setUserInfo(new UserInfoParam(type, value)).compose(RxUtils.resultData())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                                   public static ChangeQuickRedirect changeQuickRedirect;

                                   public void accept(Object o) throws Exception {
                                       if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 696, new Class[]{Object.class}, Void.TYPE)) {
                                           PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, 696, new Class[]{Object.class}, Void.TYPE);
                                           return;
                                       }

                                       // Closing the progress dialog and the "保存成功" (saved) toast
                                       // are posted 500 ms later on jtv_sex, while the row updates
                                       // below happen at once.
                                       long delay = 500;
                                       jtv_sex.postDelayed(new Runnable() {
                                           public static ChangeQuickRedirect changeQuickRedirect;

                                           @Override
                                           public void run() {
                                               if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 698, new Class[0], Void.TYPE)) {
                                                   PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 698, new Class[0], Void.TYPE);
                                                   return;
                                               }
                                               dismissProgressDialog();
                                               ToastUtil.toastShort(PersonalInfoActivity.this, "保存成功");
                                           }
                                       }, delay);

                                       // Writes go to the object returned by
                                       // AppIn.INSTANCE.getUserInfo(), which is read fresh here
                                       // rather than taken from userInfoData.
                                       UserResponse.UserInfo userInfo = AppIn.INSTANCE.getUserInfo();
                                       switch (type) {
                                           case "nickName":
                                               jtv_nick.setRightText(value);
                                               userInfo.setNick_name(value);
                                               break;
                                           case "gender":
                                               // Gender cases post userInfoData themselves and
                                               // return, so they skip the post at the end; any
                                               // other gender value posts without changing the row.
                                               switch (value) {
                                                   case "1":
                                                       jtv_sex.setRightText("男");
                                                       userInfo.setGender(1);
                                                       EventBus.getDefault().post(userInfoData);
                                                       return;
                                                   case "2":
                                                       jtv_sex.setRightText("女");
                                                       userInfo.setGender(2);
                                                       EventBus.getDefault().post(userInfoData);
                                                       return;
                                                   default:
                                                       EventBus.getDefault().post(userInfoData);
                                                       return;
                                               }
                                           case "homeBg":
                                               userInfo.setHome_bg(value);
                                               break;
                                           case "home_desc":
                                               userInfo.setDescription(value);
                                               break;
                                           case "birthday":
                                               jtv_birthday.setRightText(value);
                                               userInfo.setBirthday(value);
                                               break;
                                           case "marriage":
                                               // Marriage and profession values are parsed with
                                               // Integer.valueOf, so they must be the numeric codes
                                               // sent by the dialogs.
                                               setMarriage(Integer.valueOf(value));
                                               userInfo.setMarriage(Integer.valueOf(value));
                                               break;
                                           case "profession":
                                               setCareer(Integer.valueOf(value));
                                               userInfo.setProfession(Integer.valueOf(value));
                                               break;
                                       }

                                       // Reached by every type except gender, including keys with
                                       // no case here, which post without changing anything.
                                       EventBus.getDefault().post(userInfoData);
                                   }
                               }, new ThrowableConsumer() {
                                   public static ChangeQuickRedirect changeQuickRedirect;

                                   // On failure the message is shown in a toast and the progress
                                   // dialog is closed; the row keeps its old text.
                                   public void accept(@NotNull String message) {
                                       if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 709, new Class[]{String.class}, Void.TYPE)) {
                                           PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 709, new Class[]{String.class}, Void.TYPE);
                                       } else {
                                           ToastHelper.Companion.show(message);
                                           PersonalInfoActivity.this.dismissProgressDialog();
                                       }
                                   }
                               });
        }

    }
    /**
     * Uploads the file at path as the new avatar, then stores the returned URL in both
     * userInfoData and AppIn.INSTANCE's user info and redraws the avatar.
     */
    void uploadImage(final String path, int code){
        if(PatchProxy.isSupport(new Object[]{path, new Integer(code)}, this, changeQuickRedirect, false, 692, new Class[]{String.class, Integer.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{path, new Integer(code)}, this, changeQuickRedirect, false, 692, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        }else {
            // The progress dialog is shown through runOnUiThread, so the method can be entered
            // from a thread other than the main one.
            runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 700, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 700, new Class[0], Void.TYPE);
                    } else {
                        PersonalInfoActivity.this.showProgressDialog("保存中...");
                    }
                }
            });
            File file = new File(path);
            UserHttp userHttp = UserHttpImpl.Companion.getInstance();
            // The file is wrapped in HeadParam; the reshaped result is delivered on the main
            // thread.
            userHttp.uploadHead(new HeadParam(file)).compose(RxUtils.resultData())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                                   public static ChangeQuickRedirect changeQuickRedirect;

                                   public void accept(Object o) throws Exception {
                                       if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 697, new Class[]{Object.class}, Void.TYPE)) {
                                           PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, 697, new Class[]{Object.class}, Void.TYPE);
                                           return;
                                       }

                                       PersonalInfoActivity.this.dismissProgressDialog();
                                       // The result is cast to a Map and its "url" entry read; it
                                       // may be null, which the redraw below handles.
                                       Map map = (Map) o;
                                       String head_url = (String) map.get("url");
                                       // userInfoData is used without a null check here, unlike
                                       // the shared user info a few lines below.
                                       userInfoData.setHead(head_url);
                                       ImIn.INSTANCE.updateUserHead(userInfoData.getHead());
                                       UserResponse.UserInfo userInfo = AppIn.INSTANCE.getUserInfo();
                                       if (userInfo != null) {
                                           userInfo.setHead(head_url);
                                       }

                                       // Posts a UserChangeEvent(true) and then userInfoData, so
                                       // subscribers to either type see the change.
                                       UserChangeEvent e = new UserChangeEvent(true);
                                       EventBus.getDefault().post(e);
                                       EventBus.getDefault().post(userInfoData);
                                       // A non-empty URL is loaded at 100x100 in a circle with the
                                       // placeholder on error; a null or empty URL shows the
                                       // placeholder directly.
                                       if (head_url != null && !"".equals(head_url)) {
                                           GlideApp.with(PersonalInfoActivity.this).load(userInfoData.getHead()).override(100, 100).transform(new GlideCircleTransform(PersonalInfoActivity.this)).error(R.drawable.head_place_hold_pic).into(persion_head_iv);
                                       } else {
                                           GlideApp.with(PersonalInfoActivity.this).load(R.drawable.head_place_hold_pic).transform(new GlideCircleTransform(PersonalInfoActivity.this)).into(persion_head_iv);
                                       }

                                   }
                               }, new ThrowableConsumer() {
                                   public static ChangeQuickRedirect changeQuickRedirect;

                                   // On failure the message is shown and the progress dialog is
                                   // closed; the avatar and stored URL stay unchanged.
                                   public void accept(@NotNull String message) {
                                       if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 701, new Class[]{String.class}, Void.TYPE)) {
                                           PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 701, new Class[]{String.class}, Void.TYPE);
                                       } else {
                                           ToastHelper.Companion.show(message);
                                           PersonalInfoActivity.this.dismissProgressDialog();
                                       }
                                   }
                               });
        }
    }

    /**
     * Maps a profession code to its label: 0 shows "请选择" (please choose), 1 to 4 follow the order
     * of the career dialog, and any other code leaves the text as it was.
     */
    private void setCareer(int profession){
        if(PatchProxy.isSupport(new Object[]{new Integer(profession)}, this, changeQuickRedirect, false, 693, new Class[]{Integer.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{new Integer(profession)}, this, changeQuickRedirect, false, 693, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        switch (profession){
            case 0:
                jtv_career.setRightText("请选择");
                break;
            case 1:
                jtv_career.setRightText("学生党");
                break;
            case 2:
                jtv_career.setRightText("上班族");
                break;
            case 3:
                jtv_career.setRightText("全职父母");
                break;
            case 4:
                jtv_career.setRightText("商人");
                break;
        }
    }

    /**
     * Maps a marriage code to its label: 0 shows "请选择" (please choose), 1 to 3 follow the order of
     * the marriage dialog, and any other code leaves the text unchanged.
     */
    private void setMarriage(int marriage) {
        if(PatchProxy.isSupport(new Object[]{new Integer(marriage)}, this, changeQuickRedirect, false, 694, new Class[]{Integer.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{new Integer(marriage)}, this, changeQuickRedirect, false, 694, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        switch (marriage){
            case 0:
                jtv_marriage_state.setRightText("请选择");
                break;
            case 1:
                jtv_marriage_state.setRightText("单身");
                break;
            case 2:
                jtv_marriage_state.setRightText("恋爱中");
                break;
            case 3:
                jtv_marriage_state.setRightText("已婚");
                break;
        }
    }

}
