package com.jalvitra.welreno.home;

import com.welreno.ydlcommon.http.BaseCommand;

/**
 * The request of the home page data (site/index).
 */
public class HomePageParam extends BaseCommand {
}
