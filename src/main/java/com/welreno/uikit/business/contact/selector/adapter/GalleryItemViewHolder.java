/*
 * Plain holder with a single package-visible HeadImageView field and a package-private
 * constructor, so only classes in this package can create one.
 */
package com.welreno.uikit.business.contact.selector.adapter;

import com.welreno.nimbase.common.ui.imageview.HeadImageView;

public class GalleryItemViewHolder {
    HeadImageView imageView;

    GalleryItemViewHolder() {
    }
}
