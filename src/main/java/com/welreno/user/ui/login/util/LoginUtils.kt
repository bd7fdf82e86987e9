/*
 * Declares a class whose companion object has no members.
 */
package com.welreno.user.ui.login.util

class LoginUtils{
    companion object {
    }
}
