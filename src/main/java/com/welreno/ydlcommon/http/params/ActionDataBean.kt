/*
 * Holds one user action record with its app, network, device and screen details, assembled through
 * the nested Builder. The constructor is private, so callers must chain Builder setters and call
 * build, which copies all 22 builder values into the bean's own properties. After that the bean's
 * properties stay public and mutable, and the builder keeps no link to it.
 */
package com.welreno.ydlcommon.http.params

class ActionDataBean {
    /**
     * Every property starts as an empty string or zero, so a value the builder never set arrives
     * as "" or 0 rather than null; null appears only if a caller assigns it to the bean directly
     * after build.
     */
    var partId: String? = "" // 控件位置
    var position: String? = "" // 用户行为ID
    var uid: String? = "" // 用户ID
    /**
     * Stays 0 unless the builder's time setter was called; no clock is read here.
     */
    var time: Long = 0   // 时间
    var ip: String? = ""  // 用户IP
    var appVersion: String? = ""//APP版本
    var appId: String? = ""
    var url: String? = ""
    var server: String? = ""
    var api: String? = ""
    var manufacturer: String? = "" //设备制造商
    var model: String? = ""  //设备型号
    var os: String? = ""
    var osVersion: String? = ""
    var screenHeight: Int = 0
    var screenWidth: Int = 0
    var wifi: Int = 0 //网络状态

    /**
     * The five extra slots are independent and copied one to one; nothing here checks or combines
     * them.
     */
    var sign1: String? = "" // 附加参数
    var sign2: String? = ""
    var sign3: String? = ""
    var sign4: String? = ""
    var sign5: String? = ""

    /**
     * Private so construction goes through Builder.build; it reads each builder field once, so the
     * bean is a snapshot of the builder at that moment.
     */
    private constructor(builder: ActionDataBean.Builder) {
        partId = builder.partId
        position = builder.position
        uid = builder.uid
        time = builder.time
        ip = builder.ip
        appVersion = builder.appVersion
        appId = builder.appId
        url = builder.url
        server = builder.server
        api = builder.api
        manufacturer = builder.manufacturer
        model = builder.model
        os = builder.os
        osVersion = builder.osVersion
        screenHeight = builder.screenHeight
        screenWidth = builder.screenWidth
        wifi = builder.wifi
        sign1 = builder.sign1
        sign2 = builder.sign2
        sign3 = builder.sign3
        sign4 = builder.sign4
        sign5 = builder.sign5
    }

    /**
     * Every setter returns this, allowing chains such as Builder().uid("42").time(1000L).build();
     * call order does not matter, and a repeated call for the same field keeps the last value.
     */
    class Builder {
        /**
         * Internal rather than private so the outer class's constructor can read them; they keep
         * the bean's nullable types, but the setters only store non-null values.
         */
        internal var partId: String? = ""
        internal var position: String? = ""
        internal var uid: String? = ""
        internal var time: Long = 0
        internal var ip: String? = ""
        internal var appVersion: String? = ""
        internal var appId: String? = ""
        internal var url: String? = ""
        internal var server: String? = ""
        internal var api: String? = ""
        internal var manufacturer: String? = ""
        internal var model: String? = ""
        internal var os: String? = ""
        internal var osVersion: String? = ""
        internal var screenHeight: Int = 0
        internal var screenWidth: Int = 0
        internal var wifi: Int = 0
        internal var sign1: String? = ""
        internal var sign2: String? = ""
        internal var sign3: String? = ""
        internal var sign4: String? = ""
        internal var sign5: String? = ""

        /**
         * Each setter has a default argument, so calling it with no argument, e.g. partId(),
         * resets the field to "" (or 0 for the numeric ones) instead of leaving it untouched.
         */
        fun partId(partId: String = ""): Builder {
            this.partId = partId
            return this
        }

        fun position(position: String = ""): Builder {
            this.position = position
            return this
        }

        fun uid(uid: String = ""): Builder {
            this.uid = uid
            return this
        }

        fun time(time: Long = 0): Builder {
            this.time = time
            return this
        }

        fun ip(ip: String = ""): Builder {
            this.ip = ip
            return this
        }

        fun appVersion(appVersion: String = ""): Builder {
            this.appVersion = appVersion
            return this
        }

        fun appId(appId: String = ""): Builder {
            this.appId = appId
            return this
        }

        fun url(url: String = ""): Builder {
            this.url = url
            return this
        }

        fun server(server: String = ""): Builder {
            this.server = server
            return this
        }

        fun api(api: String = ""): Builder {
            this.api = api
            return this
        }

        fun manufacturer(manufacturer: String = ""): Builder {
            this.manufacturer = manufacturer
            return this
        }

        fun model(model: String = ""): Builder {
            this.model = model
            return this
        }

        fun os(os: String = ""): Builder {
            this.os = os
            return this
        }

        fun osVersion(osVersion: String = ""): Builder {
            this.osVersion = osVersion
            return this
        }

        fun screenHeight(screenHeight: Int = 0): Builder {
            this.screenHeight = screenHeight
            return this
        }

        fun screenWidth(screenWidth: Int = 0): Builder {
            this.screenWidth = screenWidth
            return this
        }

        fun wifi(wifi: Int = 0): Builder {
            this.wifi = wifi
            return this
        }

        fun sign1(sign1: String = ""): Builder {
            this.sign1 = sign1
            return this
        }

        fun sign2(sign2: String = ""): Builder {
            this.sign2 = sign2
            return this
        }

        fun sign3(sign3: String = ""): Builder {
            this.sign3 = sign3
            return this
        }

        fun sign4(sign4: String = ""): Builder {
            this.sign4 = sign4
            return this
        }

        fun sign5(sign5: String = ""): Builder {
            this.sign5 = sign5
            return this
        }

        /**
         * Returns a new bean on each call; the same builder can be changed and built again, and
         * earlier beans keep the values they were built with.
         */
        fun build(): ActionDataBean {
            return ActionDataBean(this)
        }
    }
}
