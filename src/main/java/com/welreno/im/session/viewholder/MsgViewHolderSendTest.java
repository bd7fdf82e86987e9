/*
 * Renders a shared test card and, on tap, opens either the test or its result page in an H5 view.
 * bindContentView copies the attachment's title, image, url, share_url and flag into fields,
 * styling the text black for flag 1 and white for flag 2. onItemClick reads those fields, pulls a
 * numeric id out of the last path segment of the link and hands it to ImIn. A flag other than 1 or
 * 2 leaves the colours and label unchanged and makes a tap do nothing.
 */
package com.welreno.im.session.viewholder;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.DeliveryListener;
import com.netease.nim.uikit.ToastUtil;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.im.R;
import com.welreno.im.router.ImIn;
import com.welreno.im.session.extension.CustomAttachmentTest;

public class MsgViewHolderSendTest extends MsgViewHolderBase {

    private TextView tv_title;
    private TextView tv_flag;
    private String title;
    private String image;
    private int flag;
    private String url;
    private String share_url;
    private TextView check;
    private ImageView iv_img;

    public MsgViewHolderSendTest(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.ui_p2p_send_test;
    }

    @Override
    public void inflateContentView() {
        tv_title = (TextView) view.findViewById(R.id.test_title);
        iv_img = (ImageView) view.findViewById(R.id.test_iv);
        tv_flag = (TextView) view.findViewById(R.id.tv_flag);
        check = (TextView) view.findViewById(R.id.check);
    }

    @Override
    public void bindContentView() {
        CustomAttachmentTest customAttachmentTest = (CustomAttachmentTest) message.getAttachment();
        title = customAttachmentTest.getTitle();
        image = customAttachmentTest.getImg();
        url = customAttachmentTest.getUrl();
        flag = customAttachmentTest.getFlag();
        share_url = customAttachmentTest.getShare_url();

        if (flag == 1) {
            tv_flag.setText("测试题");
            check.setTextColor(Color.BLACK);
            tv_title.setTextColor(Color.BLACK);
            tv_flag.setTextColor(Color.BLACK);
        } else if (flag == 2) {
            tv_flag.setText("测试结果");
            check.setTextColor(Color.WHITE);
            tv_title.setTextColor(Color.WHITE);
            tv_flag.setTextColor(Color.WHITE);
        }

        tv_title.setText(title);

        GlideApp.with(context).load(image).centerCrop()
                .into(iv_img);
    }

    @Override
    public void onItemClick() {

        // Strips one trailing '?' from the stored field, so the change lasts until the next bind;
        // for example ".../test/45?" becomes ".../test/45".
        if (url != null && url.endsWith("?")) {
            url = url.substring(0, url.length() - 1);
        }
        //在这里做跳转
        if (flag == 1) {

            String url111;
            // url takes priority; share_url is used only when url is null.
            if (url != null) {
                url111 = url;
            } else {
                url111 = share_url;
            }

            if (url111 == null) {
                ToastUtil.toastShort(context, "参数错误");
            } else {
                try {
                    String[] data = url111.split("/");
                    String idStr = data[data.length - 1];
                    try {
                        // The regex deletes every non-digit from the last segment, so "45.html"
                        // yields 45. A segment with no digits leaves an empty string, and parseInt
                        // throws; the inner catch logs it without opening anything.
                        int testId = Integer.parseInt(idStr.replaceAll("[^0-9]*", ""));
                        ImIn.INSTANCE.testDetailH5(testId);
                        DeliveryListener.needLoadNewMsg = true;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        } else if (flag == 2) {
            try {
                // Unlike flag 1, there is no share_url fallback here. A null url makes split
                // throw, and the outer catch only prints the trace.
                String[] data = url.split("/");
                String idStr = data[data.length - 1];
                try {
                    int testId = Integer.parseInt(idStr.replaceAll("[^0-9]*", ""));
                    ImIn.INSTANCE.testResultH5(testId);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
