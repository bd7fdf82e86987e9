/*
 * Builds list rows for Course items, reusing a recycled row view when given one, then filling it
 * with the course at that position.
 */
package com.welreno.course;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.welreno.course.coursePlay.moudle.Course;
import com.welreno.ydlcommon.adapter.CommonAdapter;

public class CourseListAdapter extends CommonAdapter<Course> {

    private Context context;

    public CourseListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        // The cast below holds because this adapter only ever creates CourseListItemView rows.
        if (convertView == null) {
            itemView = new CourseListItemView(context);
        } else {
            itemView = convertView;
        }

        ((CourseListItemView) itemView).setData(mDataList.get(position));

        return itemView;
    }
}
