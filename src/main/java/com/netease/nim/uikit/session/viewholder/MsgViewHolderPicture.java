/*
 * Shows an image message as a thumbnail read from the attachment's local file, scaled down so its
 * longer side comes near 240 pixels. When nothing can be decoded it shows a default image.
 */
package com.netease.nim.uikit.session.viewholder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;

/**
 * 图片消息：按缩略尺寸读出本地文件
 */
public class MsgViewHolderPicture extends MsgViewHolderBase {
    private ImageView thumbnail;

    public MsgViewHolderPicture(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_picture;
    }

    @Override
    public void inflateContentView() {
        thumbnail = findViewById(R.id.message_item_thumb_thumbnail);
    }

    @Override
    public void bindContentView() {
        // The cast holds because the factory only gives this holder to image attachments and their
        // subclasses.
        String path = ((ImageAttachment) message.getAttachment()).getPath();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Reads only the image size; no pixels are loaded here.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Example: 3000 by 2000 gives 3000/240 = 12, which BitmapFactory rounds down to a power of
        // two, 8, decoding 375 by 250. Images under 240 and unreadable files give 1.
        opts.inSampleSize = Math.max(1, Math.max(bounds.outWidth, bounds.outHeight) / 240);
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap != null) {
            thumbnail.setImageBitmap(bitmap);
        } else {
            thumbnail.setImageResource(R.drawable.default_img);
        }
    }
}
