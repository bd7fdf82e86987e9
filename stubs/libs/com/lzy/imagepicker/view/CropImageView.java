/* Stand-in for the image picker's CropImageView (com.lzy.imagepicker, not served). The callers only
 * name the shape of the crop frame; the crop itself is done by ImageGridActivity. */
package com.lzy.imagepicker.view;

public final class CropImageView {
    public enum Style {
        RECTANGLE,
        CIRCLE
    }

    private CropImageView() {
    }
}
