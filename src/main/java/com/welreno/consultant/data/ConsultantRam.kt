/*
 * Declares the in-memory consultant state, which holds the hot search keyword list.
 */
package com.welreno.consultant.data

import com.welreno.router.consultant.Keyworks

interface ConsultantRam {

    var hotSearch:List<Keyworks>
}
