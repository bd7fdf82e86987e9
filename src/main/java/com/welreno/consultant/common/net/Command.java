package com.welreno.consultant.common.net;

import com.welreno.ydlcommon.http.BaseCommand;

/**
 * Request parameter holders of the consultant module.
 */
public class Command {
    public static class ListHead extends BaseCommand {
    }
}
