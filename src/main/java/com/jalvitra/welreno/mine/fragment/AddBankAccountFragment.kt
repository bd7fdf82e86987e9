/*
 * Only supplies the bank-account form layout, because every hook here is empty, and this class
 * itself reads and sends no input.
 */
package com.jalvitra.welreno.mine.fragment

import com.jalvitra.welreno.R
import com.welreno.ydlcommon.base.BaseFragment

class AddBankAccountFragment : BaseFragment() {
    override fun layoutResId(): Int {
        return R.layout.fragment_add_bank_account
    }

    override fun initDataAndEvent() {
    }

    override fun initDataAndEventLazy() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
