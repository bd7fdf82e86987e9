/*
 * One rotating tip entry, recording who booked which doctor column. It carries text shown around
 * the nickname, plus the doctor's head image and description used for sharing. toString first goes
 * through a Robust patch hook, and otherwise prints most of the fields.
 */
package com.jalvitra.welreno.home;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SaleData {

    public int uid;//用户id(预约了谁的号)
    public String nick_name;//用户昵称(预约了谁的号)
    public int doctor_id;//医生栏目id
    public String doctor_name;//医生栏目名称
    public String create_time;
    public String doctor_head;//头像url
    public String doctor_desc;//栏目介绍
    public String content_before;//昵称前显示的文字
    public String content_after;//时间几分钟前，进行咨询或回复

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String toString(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 367, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // doctor_head and doctor_desc are left out, and nick_name is printed under the label
            // nickName.
            return "SaleData{uid=" + this.uid + ", nickName='" + this.nick_name + '\'' + ", doctor_id=" + this.doctor_id + ", doctor_name='" + this.doctor_name + '\'' + ", create_time='" + this.create_time + '\'' + ", content_before='" + this.content_before + '\'' + ", content_after='" + this.content_after + '\'' + '}';
        }
    }
}
