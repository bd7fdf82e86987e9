/*
 * Base for home items; it records whether an item is really empty.
 */
package com.obtenia.home_module.model.bean

open class HomeItemBaseBean {

    var isRealEmpty: Boolean = false


    constructor(isRealEmpty: Boolean) {
        this.isRealEmpty = isRealEmpty
    }

}
