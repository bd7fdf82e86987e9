/*
 * Holds a test item id and the chosen answer id as a BaseCommand.
 */
package com.welreno.tests.answer

import com.welreno.ydlcommon.http.BaseCommand

data class HandleResultCommand(
        @JvmField
        var test_items_id : String?, //id
        @JvmField
        var answer_id : String? //答案id
) : BaseCommand()
