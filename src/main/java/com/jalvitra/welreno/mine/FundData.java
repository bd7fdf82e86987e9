/*
 * Holds a list of fund records whose fields are all kept as strings, with type and status also
 * carried in a separate _int form.
 */
package com.jalvitra.welreno.mine;

import java.util.List;

public class FundData{

    public List<Fund> fund;

    public static class Fund {
        public String id;
        public String available;
        public String deal_money;
        public String remark;
        public String type;
        public String status;
        public String orderid;
        public String create_time;
        public String type_int;
        public String url;
        public String status_int;
    }
}
