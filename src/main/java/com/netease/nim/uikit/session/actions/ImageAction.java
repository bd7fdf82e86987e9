/*
 * Photo entry of the input panel. A click opens the image picker for up to nine images, and each
 * image that comes back is sent as its own image message in the current chat.
 */
package com.netease.nim.uikit.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.io.File;
import java.util.ArrayList;

/**
 * 选图片发送
 */
public class ImageAction extends BaseAction {
    private static final int PICK_IMAGE_REQUEST = 1;

    public ImageAction() {
        super(R.drawable.default_img, R.string.input_panel_photo);
    }

    @Override
    public void onClick() {
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = R.string.input_panel_photo;
        option.multiSelect = true;
        option.multiSelectMaxCount = 9;
        // The request code carries this action's index, so InputPanel hands the result back here
        // with the low byte restored to 1.
        PickImageHelper.pickImage(getActivity(), makeRequestCode(PICK_IMAGE_REQUEST), option);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code other than the picker's item result, such as a cancel, is ignored.
        if (resultCode != ImagePicker.RESULT_CODE_ITEMS || data == null) {
            return;
        }
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        if (images == null) {
            return;
        }
        for (ImageItem item : images) {
            File file = new File(item.path);
            // Each image becomes one message, so nine picks send nine messages in the order of the
            // list.
            sendMessage(MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName()));
        }
    }
}
