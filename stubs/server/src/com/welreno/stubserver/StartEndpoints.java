// Stand-in for the app's servers (see StubServer): the endpoints the start calls (splash.SplashActivity).
package com.welreno.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.welreno.stubserver.StubServer.PHP;

/**
 * Table: global (one record: version, info = GlobalInfo.GlobalData's fields); home_bgs (url: the home
 * backgrounds a user may choose, served as info.user_home_bgs).
 */
public final class StartEndpoints implements StubServer.Part {

    @Override
    public void register(StubServer s) {
        Store db = s.store;

        // site/global-info: the settings the splash stores with YdlCommonOut.setGlobalInfo
        s.on(PHP, "site/global-info", r -> {
            List<Map<String, Object>> all = db.select("global", g -> true);
            if (all.isEmpty()) return Reply.fail(1, "暂无配置");
            Map<String, Object> data = Store.copy(all.get(all.size() - 1)); // the latest record wins
            data.remove("id");
            if (data.get("info") instanceof Map) {
                Map<String, Object> info = Store.copy((Map<String, Object>) data.get("info"));
                List<String> bgs = new ArrayList<>();
                for (Map<String, Object> bg : db.select("home_bgs", g -> true)) bgs.add(Store.str(bg, "url"));
                info.put("user_home_bgs", bgs);
                data.put("info", info);
            }
            return Reply.ok(data);
        });
    }
}
