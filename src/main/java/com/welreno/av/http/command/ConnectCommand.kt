package com.welreno.av.http.command

import com.welreno.ydlcommon.http.BaseCommand

/**
 * Mutable dial-request parameters, sent by connectListen as GET query values.
 */
class ConnectCommand(var id: String = "0", var type: String = "1") : BaseCommand()
