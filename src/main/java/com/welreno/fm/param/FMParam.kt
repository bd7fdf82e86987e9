package com.welreno.fm.param

import com.welreno.ydlcommon.http.BaseCommand

/**
 * 电台列表分页参数
 */
class FMParam(val page: Int, val size: Int) : BaseCommand()
