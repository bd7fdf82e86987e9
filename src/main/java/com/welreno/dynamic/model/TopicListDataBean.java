package com.welreno.dynamic.model;

import java.util.List;

/**
 * Answer of sq-active/topic-list: the recommended topics and the ones the user follows.
 */
public class TopicListDataBean {
    public List<RecommendTopic> list;
    public List<RecommendTopic> my;
}
