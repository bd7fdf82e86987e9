/*
 * Configures the shared ImagePicker from a PickImageOption and starts its grid screen for a
 * result. The picked images come back to the caller's onActivityResult under the given request
 * code.
 */
package com.netease.nim.uikit.common.media.picker;

import android.app.Activity;
import android.content.Intent;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;

/**
 * 选图片：打开图片选择页
 */
public class PickImageHelper {

    /**
     * Settings for one pick. The defaults allow up to nine images with no crop and a 720 by 720
     * crop output.
     */
    public static class PickImageOption {
        public int titleResId;
        public boolean multiSelect = true;
        public int multiSelectMaxCount = 9;
        public boolean crop = false;
        public int cropOutputImageWidth = 720;
        public int cropOutputImageHeight = 720;
        public String outputPath;
    }

    public static void pickImage(Activity activity, int requestCode, PickImageOption option) {
        ImagePicker picker = ImagePicker.getInstance();
        picker.setMultiMode(option.multiSelect);
        // Single mode caps the selection at one image, whatever multiSelectMaxCount says.
        picker.setSelectLimit(option.multiSelect ? option.multiSelectMaxCount : 1);
        picker.setCrop(option.crop);
        picker.setOutPutX(option.cropOutputImageWidth);
        picker.setOutPutY(option.cropOutputImageHeight);
        picker.setShowCamera(true);
        activity.startActivityForResult(new Intent(activity, ImageGridActivity.class), requestCode);
    }
}
