/*
 * Defines distinct integer constants from 10001 to 10009, one for each kind of home section, from
 * pager banner to footer.
 */
package com.obtenia.home_module.constract

public class YdlHomeViewHolderConstract{
    companion object{
        public val PAGER_BANNER_VIEW = 10001
        public val BUTTON_BANNER_VIEW  = 10002 // 6宫格类型
        public val CONSULT_VIEW = 10003
        public val CONFIDE_VIEW = 10004
        public val COURSE_VIEW = 10005
        public val ASSUAGE_GRIEF_VIEW = 10006 // 每日慰藉
        public val INTELLIGENT_VIEW = 10007
        public val ARTICLE_VIEW = 10008
        public val FOOTER_VIEW = 10009
    }
}
