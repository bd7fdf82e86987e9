package com.welreno.av.http.command

import com.welreno.ydlcommon.http.BaseCommand

//发起接通命令，必传
data class ConnectStartCommand(var listenerUid: String, var relationId: String, var callId: String, var callTime: String, var callType: String,
                               var subId: String, var telA: String, var telB: String, var telX: String) : BaseCommand()
{

}
