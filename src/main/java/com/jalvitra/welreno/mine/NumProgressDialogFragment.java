/*
 * Dialog fragment holding a numeric progress bar whose value callers push through setProgress.
 * onCreateView inflates the layout and keeps the bar, and onStart sizes the dialog window to the
 * screen width minus a margin dimension, with the height wrapping its content.
 */
package com.jalvitra.welreno.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.jalvitra.welreno.R;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.welreno.common.tools.RxDeviceTool;
import com.welreno.ydlcommon.BaseDialogFragment;

public class NumProgressDialogFragment extends BaseDialogFragment {


    NumberProgressBar npb_progress;

    public void setProgress(int progress) {
        // Exceptions are caught and printed, so a call made before onCreateView has bound the bar
        // does nothing instead of crashing.
        try {
            npb_progress.setProgress(progress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NumProgressDialogFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_num_progress, container, false);
        npb_progress = view.findViewById(R.id.npb_progress);
        return view;
    }

    @Override
    public void onStart() {
        Window window = getDialog().getWindow();
        // For example, a 1080 px screen with a 40 px dimension gives a 1040 px wide dialog.
        int width = RxDeviceTool.getScreenWidth(getActivity()) - getResources().getDimensionPixelSize(R.dimen.default_dis_size_big);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        super.onStart();
    }


}
