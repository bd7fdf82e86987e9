/*
 * Test helper shared by the mine tests. signIn creates a user and a token row on the local server
 * and hands the same uid and token to the user router. The row readers parse a server table as
 * JSON. waitUntil pumps the main looper until a condition holds.
 */
package com.jalvitra.welreno.mine

import android.os.Looper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welreno.router.RouterManager
import com.welreno.router.user.UserResponse
import com.welreno.testsupport.LocalServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** A user signed in on the local server and in the user part (which the app's common route reads), as a login leaves it. */
object MineUser {
    fun signIn(balance: Int = 100, phone: String = "13800000009"): String {
        // The server answers with the stored row; its id becomes the uid used for the token, the
        // user response and the return value.
        val uid = JsonParser().parse(LocalServer.add(
                """{"table":"users","name":"钱包用户","phone":"$phone","password":"123456","head":"","balance":$balance}""")).asJsonObject["id"].asString
        // The token is "mine" plus the uid, the same value given as accessToken below.
        LocalServer.add("""{"table":"tokens","token":"mine$uid","uid":"$uid"}""")
        val response = UserResponse().apply { this.uid = uid; accessToken = "mine$uid" }
        response.userInfo = response.UserInfo().apply { this.uid = uid; nick_name = "钱包用户"; this.phone = phone; accessToken = "mine$uid" }
        RouterManager.getUserRouter()!!.setUserResponse(response)
        return uid
    }

    fun rows(table: String, uid: String): List<JsonObject> = rowsWhere(table, "uid", uid)

    /**
     * Rows without the key are dropped rather than failing.
     */
    fun rowsWhere(table: String, key: String, value: String): List<JsonObject> = (JsonParser().parse(LocalServer.table(table)) as JsonArray)
            .map { it.asJsonObject }.filter { it[key]?.asString == value }

    /**
     * first throws if no user has this id.
     */
    fun user(uid: String): JsonObject = (JsonParser().parse(LocalServer.table("users")) as JsonArray)
            .map { it.asJsonObject }.first { it["id"].asString == uid }

    /**
     * Polls for up to 10 s. Each round runs what is queued on the main looper, then sleeps 20 ms
     * so background work can progress. It fails with "timed out" once the deadline has passed.
     */
    fun waitUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
