package com.obtenia.ydl_pay.bean.params;

/**
 * receiveType defaults to "1", the regular case, unless the caller overrides it.
 */
public class GetAllCouponRequestBean {

    //1.云课堂课程2.实体3.电子书籍4.小讲堂5.赛事活动6.誉乐成人七夕专属7.彩乐堂童书
    //# 根据服务类型获取新增 课程8. 会员9.过滤已拥有课程10.购买会员和电子书
    public String services;

    //lesson  books  iq
    public String applyEnds;

    public String goodsId;

    //1.常规， 2.兑换码 3. 充值码 4.接力有赠送码传1（注：新的digitalBooklike传image）
    public String receiveType = "1";
}
