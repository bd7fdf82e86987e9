/*
 * Holds the home page payload as public fields: banner pictures, an FM entry, hot courses, sale
 * tips, topics, ask categories, keywords, a sale flag and a talk amount string.
 */
package com.jalvitra.welreno.home;

import com.jalvitra.welreno.bean.HomePagerFM;
import com.welreno.course.coursePlay.moudle.Course;
import com.welreno.dynamic.model.TopicBean;
import com.welreno.router.consultant.Keyworks;

import java.util.ArrayList;
import java.util.List;

public class HomepageData {

    public List<HomePagePic> focus_list;

    public HomePagerFM fm;

    public List<Course> hot_course;
    /**
     * Same SaleData type that LooperTextView.setTipList takes for its rotating tips.
     */
    public List<SaleData> sale_data;
    public List<TopicBean> topics_data;
    public List<AskCategory> ask_category_data;
    public ArrayList<Keyworks> keywords_data;

    public int home_cate_sale_flag;

    public String talk_amount;

}
