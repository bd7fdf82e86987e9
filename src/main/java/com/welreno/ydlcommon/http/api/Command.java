/*
 * Holds the parameter objects that ApiRequestUtil passes to YdlRetrofitUtils.getPostList before
 * each form POST. Most nested classes extend BaseCommand, which supplies inherited fields such as
 * uid and accessToken, and add public fields for one endpoint. Several constructors also fix a
 * constant such as a platform or pay type. Fields a constructor leaves unset keep Java defaults:
 * null for strings and 0 for ints.
 */
package com.welreno.ydlcommon.http.api;

import com.welreno.ydlcommon.http.BaseCommand;

public class Command {

    public static class SetChannelId extends BaseCommand {
        public String channelId;
        public String type;

        public SetChannelId(String channelId) {
            this.channelId = channelId;
            // type is fixed to "android" here; callers choose only channelId.
            this.type = "android";
        }

        /**
         * The output includes the inherited uid and accessToken values alongside this class's own
         * fields.
         */
        @Override
        public String toString() {
            return "SetChannelId{" +
                    "uid='" + uid + '\'' +
                    ", accessToken='" + accessToken + '\'' +
                    ", channelId='" + channelId + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }

    public static class GetWxRecharge extends BaseCommand {
        public String rechargeId;

        public GetWxRecharge(String rechargeId) {
            this.rechargeId = rechargeId;
        }
    }

    public static class GetRechargeId extends BaseCommand {
        public String money;

        public GetRechargeId(String money) {
            this.money = money;
        }
    }


    public static class GetRecharge extends BaseCommand {

        public String type;
        public String payId;


        public GetRecharge(String payId) {
            this.payId = payId;
            // Fixes the pay type to "aliapp"; WXPay below has the same payId field and differs
            // only by using "wxapp".
            type = "aliapp";
        }
    }

    public static class WXPay extends BaseCommand {
        public String type;
        public String payId;


        public WXPay(String payId) {
            this.payId = payId;
            type = "wxapp";
        }
    }

    public static class Pay extends BaseCommand {
        public String payId;


        public Pay(String payId) {
            this.payId = payId;
        }

    }

    public static class RecentCmd extends BaseCommand {

    }

    public static class GetGlobalInfo extends BaseCommand {

    }

    public static class SubmitOrder extends BaseCommand {
        public String product_id;
        public String spec_id;
        public String name; //姓名
        public String age;  //年龄
        public String remark_user; //问题描述
        public String phone;  //联系方式
        public String schedule_id;
        public int total_service_num; //所购数量

        /**
         * Neither constructor sets these two coupon fields; assign them on the instance when a
         * coupon applies, otherwise they stay null.
         */
        public String coupon_id;
        public String coupon_receive_id;

        public SubmitOrder(String product_id, String spec_id,
                           String name, String age,
                           String remark_user, String phone,
                           String schedule_id, int total_service_num) {
            this.product_id = product_id;
            this.spec_id = spec_id;
            this.name = name;
            this.age = age;
            this.remark_user = remark_user;
            this.phone = phone;
            this.schedule_id = schedule_id;
            this.total_service_num = total_service_num;
        }

        /**
         * Leaves every String field null and total_service_num at 0, so all values must be
         * assigned after construction.
         */
        public SubmitOrder() {
        }
    }

    public static class APPWillUp extends BaseCommand {
        public int ostype;

        public APPWillUp(int ostype) {
            this.ostype = ostype;
        }
    }

    public static class DownOrderData extends BaseCommand {
        public String product_id;

        public DownOrderData(String product_id) {
            this.product_id = product_id;
        }
    }

    /**
     * Does not extend BaseCommand, so an instance carries only passwd and none of the inherited
     * fields.
     */
    public static class CheckPhonePass {
        public String passwd;

        public CheckPhonePass(String passwd) {
            this.passwd = passwd;
        }
    }

    public static class CouponsCommand extends BaseCommand {
        public String price;

        public CouponsCommand(String price) {
            this.price = price;
        }
    }

    public static class upLoadLoginStatus extends BaseCommand {
        /**
         * os_type starts at 2 under both constructors, whereas APPWillUp takes its ostype from the
         * caller.
         */
        public int os_type = 2;
        public String apiurl;
        public int errorCode;
        public String errorMsg;

        public upLoadLoginStatus() {
        }

        /**
         * os_type is not a parameter here; change the field after construction if a different
         * value is needed.
         */
        public upLoadLoginStatus(String apiurl, int errorCode, String errorMsg) {
            this.apiurl = apiurl;
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }
    }
}
