package com.welreno.ydlcommon.picker.model;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The result intent of PickImageActivity: "from_local" true, and the picked photos under "photos".
 */
public class PickerContract {

    private static final String PHOTOS = "photos";

    public static Intent makeDataIntent(List<PhotoInfo> photos) {
        Intent intent = new Intent();
        intent.putExtra(PHOTOS, new ArrayList<>(photos));
        intent.putExtra("from_local", true);
        return intent;
    }

    @SuppressWarnings("unchecked")
    public static List<PhotoInfo> getPhotos(Intent data) {
        Object photos = data == null ? null : data.getSerializableExtra(PHOTOS);
        return photos instanceof List ? (List<PhotoInfo>) photos : new ArrayList<PhotoInfo>();
    }
}
