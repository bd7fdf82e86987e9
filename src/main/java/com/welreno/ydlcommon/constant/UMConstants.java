/*
 * Holds the text of click event names and of the property keys that go with them, grouped by
 * screen: home page, counsellor list, filters and search, booking form, payment, and the test
 * home, list, detail and result pages. Constants starting with EVENT_ give an event's name, and
 * those starting with PROPERTY_ give the key of a value reported with it. Only the shared naming
 * pairs a property with its event; nothing in the interface links them. Renaming a constant keeps
 * its text, while editing a value changes the text everywhere it is used.
 */
package com.welreno.ydlcommon.constant;

public interface UMConstants {
    //首页banner点击
    public static final String PROPERTY_HOMEPAGER_BANNER_URL = "banner链接";
    /**
     * The key text equals that of PROPERTY_TEST_HOME_BANNER_URL, so the two constants are
     * interchangeable by value.
     */
    public static final String EVENT_HOMEPAGER_BANNER_CLICK = "首页banner点击";
    public static final String EVENT_HOMEPAGER_CATEGORY_CLICK = "首页类目分类点击";
    public static final String PROPERTY_HOMEPAGER_CATEGORY_NAME = "名称";
    public static final String EVENT_HOMEPAGER_COURSE_CLICK = "首页推荐课程点击";
    public static final String EVENT_HOMEPAGER_COURSE_MORE_CLICK = "首页推荐课程更多按钮点击";
    public static final String PROPERTY_HOMEPAGER_COURSE_URL = "课程推荐连接";
    public static final String PROPERTY_HOMEPAGER_COURSE_NAME = "课程推荐名称";
    public static final String EVENT_HOMEPAGER_HOT_TOPIC_CLICK = "首页热门话题点击";
    public static final String EVENT_HOMEPAGER_HOT_TOPIC_MORE_CLICK = "首页热门话题更多点击";
    public static final String PROPERTY_HOMEPAGER_HOT_TOPIC_NAME = "热门话题名称";
    public static final String EVENT_HOMEPAGER_LOOP_CLICK = "首页轮播点击";
    public static final String PROPERTY_HOMEPAGER_LOOP_NAME = "轮播信息";
    public static final String EVENT_HOMEPAGER_CONFIDE_CLICK = "首页咨询分类点击";
    /**
     * Shares its text with PROPERTY_TEST_HOME_CATEGORY_NAME and PROPERTY_TEST_LIST_CATEGORY_NAME,
     * and the id key on the next line equals PROPERTY_TEST_HOME_CATEGORY_ID.
     */
    public static final String PROPERTY_HOMEPAGER_CONFIDE_NAME = "分类名称";
    public static final String PROPERTY_HOMEPAGER_CONFIDE_ID = "分类id";
    //咨询师列表点击
    public static final String EVENT_EXPERT_CLICK = "列表点击";
    /**
     * Property keys for EVENT_EXPERT_CLICK by their shared EXPERT_ prefix, yet the text of that
     * event name has no page prefix.
     */
    public static final String PROPERTY_EXPERT_LIST_NAME = "咨询师名称";
    public static final String PROPERTY_EXPERT_LIST_ID = "咨询师id";
    public static final String PROPERTY_EXPERT_LIST_CHAT = "咨询师私聊";
    //筛选项目
    public static final String EVENT_EXPERT_FILTER_CLICK = "筛选";
    /**
     * Keys for the area, theme and sort values of EVENT_EXPERT_FILTER_CLICK.
     */
    public static final String PROPERTY_EXPERT_FILTER_AREA = "地区";
    public static final String PROPERTY_EXPERT_FILTER_THEME = "主题";
    public static final String PROPERTY_EXPERT_FILTER_SORT = "排序";
    //搜索
    public static final String EVENT_EXPERT_SEARCH_CLICK = "搜索";
    public static final String PROPERTY_EXPERT_SEARCH_KEY_WORDS = "关键字";
    /**
     * An event separate from search, with PROPERTY_EXPERT_TOP_GUIDE_NAME as its key for the module
     * name.
     */
    public static final String EVENT_EXPERT_TOP_GUIDE_CLICK = "顶部引导点击";
    public static final String PROPERTY_EXPERT_TOP_GUIDE_NAME = "模块名称";
//            微信预约信息填写
    public static final String EVENT_DOWN_ORDER_AGE_CLICK = "年龄点击";
    /**
     * One click event for each form field, plus EVENT_DOWN_ORDER_COMMIT_CLICK for submitting.
     */
    public static final String EVENT_DOWN_ORDER_NAME_CLICK = "姓名点击";
    public static final String EVENT_DOWN_ORDER_DES_CLICK = "描述点击";
    public static final String EVENT_DOWN_ORDER_PHONE_CLICK = "手机点击";
    public static final String EVENT_DOWN_ORDER_COMMIT_CLICK = "提交点击";
    /**
     * Each PROPERTY_DOWN_ORDER_ constant holds the same text as the event for the same field. For
     * example, PROPERTY_DOWN_ORDER_AGE equals EVENT_DOWN_ORDER_AGE_CLICK, so in this group a value
     * alone cannot tell a property key from an event name.
     */
    public static final String PROPERTY_DOWN_ORDER_AGE = "年龄点击";
    public static final String PROPERTY_DOWN_ORDER_NAME = "姓名点击";
    public static final String PROPERTY_DOWN_ORDER_DES = "描述点击";
    public static final String PROPERTY_DOWN_ORDER_PHONE = "手机点击";
    public static final String PROPERTY_DOWN_ORDER_COMMIT = "提交点击";
//    支付页面底部按钮点击
    public static final String EVENT_PAY_CLICK="支付页面底部按钮点击";
    /**
     * Property keys for EVENT_PAY_CLICK: the name of the goods and the name of the payment method.
     */
    public static final String PROPERTY_PAY_NAME="支付商品名称";
    public static final String PROPERTY_PAY_WAYS_NAME="支付方式名称";
//    测评主页
//    banner点击
    public static final String PROPERTY_TEST_HOME_BANNER_URL = "banner链接";
    public static final String EVENT_TEST_HOME_BANNER_CLICK = "测评主页banner点击";
    public static final String PROPERTY_TEST_HOME_BANNER_NAME = "banner标题";
//    类目分类
    public static final String EVENT_TEST_HOME_CATEGORY_CLICK = "测评主页测评分类点击";
    public static final String PROPERTY_TEST_HOME_CATEGORY_NAME = "分类名称";
    public static final String PROPERTY_TEST_HOME_CATEGORY_ID = "分类id";
//    轮播信息
    public static final String EVENT_TEST_HOME_LOOP_CLICK = "测评主页轮播点击";
    /**
     * Same text as PROPERTY_HOMEPAGER_LOOP_NAME.
     */
    public static final String PROPERTY_TEST_HOME_LOOP_NAME = "轮播信息";
//    热门测评
    public static final String EVENT_TEST_HOME_HOT_CLICK = "测评主页热门推荐点击";
    /**
     * The hot and daily groups each pair a link key with a name key.
     */
    public static final String PROPERTY_TEST_HOME_HOT_URL = "热门推荐链接";
    public static final String PROPERTY_TEST_HOME_HOT_NAME = "热门推荐标题";
//    每日精选
    public static final String EVENT_TEST_HOME_DAILY_CLICK = "测评主页每日精选点击";
    public static final String PROPERTY_TEST_HOME_DAILY_URL = "每日精选链接";
    public static final String PROPERTY_TEST_HOME_DAILY_NAME = "每日精选名称";
//    每日精选 换一换
    public static final String EVENT_TEST_HOME_DAILY_CHANGE_CLICK = "测评主页每日精选换一换点击";
//    个人中心图标
    public static final String EVENT_TEST_HOME_MINE_CLICK = "测评主页个人中心图标点击";
//    搜索
    public static final String EVENT_TEST_HOME_SEARCH_CLICK = "测评主页搜索";
//    测评列表页
//    分类点击
    public static final String EVENT_TEST_LIST_CATEGORY_CLICK = "测评列表页分类点击";
    /**
     * Same text as the category name keys of the home page and the test home page.
     */
    public static final String PROPERTY_TEST_LIST_CATEGORY_NAME = "分类名称";
//    测评题点击
    public static final String EVENT_TEST_LIST_TEST_TITLE_CLICK = "测评列表页测评题点击";
    /**
     * Same text as PROPERTY_EST_RESULT_TEST_NAME on the result page.
     */
    public static final String PROPERTY_TEST_LIST_TEST_NAME = "测评标题";
//    更多点击
    public static final String EVENT_TEST_LIST_MORE_CLICK = "测评列表页更多点击";
//    搜索点击
    public static final String EVENT_TEST_LIST_SEARCH_CLICK = "测评列表页搜索";
//    测评详情页
//    测评详情页顶部分享点击
    public static final String EVENT_TEST_DETAIL_SHARE_CLICK = "测评详情页顶部分享点击";
    /**
     * Key for the shared title, reported by naming with EVENT_TEST_DETAIL_SHARE_CLICK.
     */
    public static final String PROPERTY_TEST_DETAIL_SHARE_NAME = "分享标题";
//    测评详情页立即测试点击
    public static final String EVENT_TEST_DETAIL_START_CLICK = "测评详情页立即测试点击";
//    （详情-点击 测评-》点击）测评详情页更多点击
    public static final String EVENT_TEST_DETAIL_MORE_CLICK = "测评详情页更多点击";
//    测评结果页
//    分享点击
    public static final String EVENT_TEST_RESULT_SHARE_CLICK = "测评结果页顶部分享点击";
    /**
     * PROPERTY_EST_RESULT_SHARE_NAME holds the test name text and PROPERTY_EST_RESULT_TEST_NAME
     * the test title text, so they are two distinct keys.
     */
    public static final String PROPERTY_EST_RESULT_SHARE_NAME = "测评名称";
//    测评标题
    public static final String PROPERTY_EST_RESULT_TEST_NAME = "测评标题";
//    结果页底部点击
    public static final String EVENT_TEST_RESULT_BOTTOM_CLICK = "测评结果页底部点击";
    /**
     * Key for the bottom button's name, paired by naming with EVENT_TEST_RESULT_BOTTOM_CLICK.
     */
    public static final String PROPERTY_EST_RESULT_BOTTOM_NAME = "按钮名称";
//    更多点击
    public static final String EVENT_TEST_RESULT_MORE_CLICK = "测评结果页更多点击";
}
