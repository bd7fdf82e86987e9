/*
 * Renders each TellData as a PhoneCallListView row and keeps one selected position that is shared
 * by all rows. Each row gets that position along with its item and index. A selection reported by
 * a row redraws the whole list.
 */
package com.welreno.phonecall

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.welreno.ydlcommon.adapter.CommonAdapter
import com.welreno.ydlcommon.h5.TellData

class PhoneCallItemAdapter(val context: Context) : CommonAdapter<TellData>() {

    /**
     * Index of the selected row, where -1 means no row is selected; every row is given this value
     * to compare with its own position.
     */
    private var selectNum: Int = -1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (convertView == null) {
            val view = PhoneCallListView(context)
            view.setListener(object :PhoneCallListView.SelectStateListener{
                override fun selectNum(num: Int) {
                    selectNum = num
                    // Redrawing all rows is needed so the row that was selected before also
                    // updates its look.
                    notifyDataSetChanged()
                }
            })
            view.setData(mDataList[position],position, selectNum)
            return view

        } else {
            (convertView as PhoneCallListView).setListener(object :PhoneCallListView.SelectStateListener{
                override fun selectNum(num: Int) {
                    selectNum = num
                    notifyDataSetChanged()
                }
            })
            convertView.setData(mDataList[position], position, selectNum)
            return convertView
        }
    }
}
