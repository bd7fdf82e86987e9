/*
 * Login request fields, filled directly or through a lambda-driven Builder whose setters assign
 * builder properties, which the private constructor then copies.
 */
package com.welreno.user.http.request

data class LoginParam(
        val country_code: String,
        val userName: String,
        val passwd: String?,
        val login_type: Int = 1,
        val vcode: String?
) {
    private constructor(builder: Builder) : this(
            builder.country_code,
            builder.userName,
            builder.passwd,
            builder.login_type,
            builder.vcode
    )

    companion object {
        fun build(init: Builder.() -> Unit) = Builder(init).build()
    }

    class Builder private constructor() {
        /**
         * Runs the init lambda with this builder as receiver, so its assignments are in place
         * before build is called.
         */
        constructor(init: Builder.() -> Unit) : this() {
            init()
        }

        /**
         * Both are lateinit, so build throws if country_code or userName was never assigned.
         */
        lateinit var country_code: String
        lateinit var userName: String
        var passwd: String? = null
        /**
         * Defaults to 0, unlike the data class default of 1, so builder-made objects carry 0
         * unless set.
         */
        var login_type: Int = 0
        var vcode: String? = null

        inline fun country_code(init: Builder.() -> String): Builder = apply {
            country_code = init()
        }

        inline fun userName(init: Builder.() -> String): Builder = apply {
            userName = init()
        }

        inline fun passwd(init: Builder.() -> String): Builder = apply {
            passwd = init()
        }

        inline fun login_type(init: Builder.() -> Int): Builder = apply {
            login_type = init()
        }

        inline fun vcode(init: Builder.() -> String): Builder = apply {
            vcode = init()
        }

        fun build() = LoginParam(this)
    }
}
