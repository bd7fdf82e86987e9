/*
 * Groups two request commands, each a BaseCommand subclass carrying public type and id strings set
 * once by its constructor.
 */
package com.obtenia.home_module.model.bean;

import com.welreno.ydlcommon.http.BaseCommand;

public class AskRequestParamBean{

    public static class ZanAction extends BaseCommand {
        public String type;
        public String id;

        public ZanAction(String type, String id) {
            this.type = type;
            this.id = id;
        }
    }

    public static class FocusCmd extends BaseCommand {

        public String id;
        public String type;

        /**
         * Takes id first and type second, the reverse of the ZanAction constructor's order.
         */
        public FocusCmd(String id, String type) {
            this.id = id;
            this.type = type;
        }
    }
}
