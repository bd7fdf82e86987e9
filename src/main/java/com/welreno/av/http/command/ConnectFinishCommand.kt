package com.welreno.av.http.command

import com.welreno.ydlcommon.http.BaseCommand

//结束接通命令，必须传入
data class ConnectFinishCommand(var listenerUid: String, var relationId: String, var connectStatus: String, var callLongTime: Int,
                                var session: String, var calleePhone: String = "0", var callerPhone: String = "0",
                                var callStartTime: String, var callEndTime: String, var status: Int) : BaseCommand()
{
}
