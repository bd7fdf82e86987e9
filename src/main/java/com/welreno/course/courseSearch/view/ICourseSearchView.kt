/*
 * View callback for loading a nullable image URL into a sized ImageView.
 */
package com.welreno.course.courseSearch.view

import android.widget.ImageView

interface ICourseSearchView {

    fun showImage(url: String?, imageView: ImageView, width: Int, height: Int)
}
