/*
 * RecyclerView adapter that inflates item_home_course for each Course, sets its title, loads its
 * picture with Glide behind a placeholder, and passes row taps to an optional OnItemClickListener.
 * setCourses swaps the list and redraws every row, and a null list counts as empty.
 */
package com.welreno.course;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.course.coursePlay.moudle.Course;

import java.util.List;

/**
 * The recommended courses on the app's home header: one card a course; a tap goes to the listener.
 */
public class HomeCourseAdapter extends RecyclerView.Adapter<HomeCourseAdapter.CourseViewHolder> {
    private Context context;
    private List<Course> courses;
    private OnItemClickListener listener;

    public HomeCourseAdapter(Context context, List<Course> courses) {
        this.context = context;
        // The list is kept by reference, so the caller's later changes to it show only after a
        // notify call.
        this.courses = courses;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets the parent's layout params apply while RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_course, parent, false);
        return new CourseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, int position) {
        Course course = courses.get(position);
        holder.tvTitle.setText(course.title);
        GlideApp.with(context).load(course.pic).placeholder(R.drawable.default_img).into(holder.ivHead);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Both the listener and the position are read at tap time, so a listener set later
                // still works and the position follows moves; it can be NO_POSITION while the row
                // is being removed.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return courses == null ? 0 : courses.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class CourseViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvTitle;

        CourseViewHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
