/*
 * Declares a class with an empty companion object and no other members.
 */
package com.jalvitra.welreno.contants

//保存到SharedPreference中的key值
class SharedPerferenceContants {
    companion object
}
