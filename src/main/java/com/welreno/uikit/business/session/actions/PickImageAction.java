/*
 * Chat action that, when clicked, requests the camera permission, opens the shared image picker
 * once it is granted, and hands each picked image to the subclass as a File. onClick drives the
 * flow. A granted result calls selectImage. A denial shows one of two toasts, depending on whether
 * the system will still show a rationale. The picker callback calls onPicked once per returned
 * image in list order, or shows an error toast on failure.
 */
package com.welreno.uikit.business.session.actions;

import android.Manifest;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.lzy.imagepicker.bean.ImageItem;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welreno.common.tools.ToastUtil;
import com.welreno.nimbase.business.session.actions.BaseAction;
import com.welreno.nimbase.common.ToastHelper;
import com.welreno.uikit.R;
import com.welreno.ydlcommon.imagepicker.PickerCallback;
import com.welreno.ydlcommon.router.YdlCommonOut;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public abstract class PickImageAction extends BaseAction {

    public static final String MIME_JPEG = "image/jpeg";
    public static final String JPG = ".jpg";
    private boolean crop = false;
    private static final int PICK_IMAGE_COUNT = 9;
    private static final int PORTRAIT_IMAGE_WIDTH = 720;
    private boolean multiSelect;

    protected PickImageAction(int iconResId, int titleId, boolean multiSelect) {
        super(iconResId, titleId);
        this.multiSelect = multiSelect;
    }

    @Override
    public void onClick() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {
                        selectImage();
                    }else if(permission.shouldShowRequestPermissionRationale) {
                        // Denied, but the system may still prompt again, so the toast only says
                        // the permission was refused.
                        ToastUtil.toastShort(getActivity(),"权限被拒绝，无法选择图片");
                    } else {
                        // Denied with no rationale to show, so the user is sent to the app
                        // settings to enable the camera.
                        ToastUtil.toastShort(getActivity(),"请到应用设置中开启相机权限");
                    }
                }, throwable -> Log.i("PickImageAction",throwable.getMessage()));
    }

    private void selectImage() {
        // getActivity() must be an AppCompatActivity, or this cast throws ClassCastException
        // before the picker opens.
        YdlCommonOut.Companion.startPicker((AppCompatActivity) getActivity(), false, new PickerCallback() {
            @Override
            public void onSuccess(@NotNull ArrayList<ImageItem> images) {
                // An empty list makes no onPicked calls; three images make three calls, in list
                // order.
                for (int i = 0; i < images.size(); i++) {
                    onPicked(new File(images.get(i).path));
                }
            }

            @Override
            public void onFail() {
                ToastHelper.showToast(getActivity(), R.string.picker_image_error);
            }
        });
    }

    /**
     * Called once per picked image, with a File built from that image's path.
     */
    protected abstract void onPicked(File file);
}
