/*
 * A DialogFragment base that removes the dialog title and gives its window a transparent
 * background, leaving the content view to subclasses. Its show and dismiss overrides check isAdded
 * first, so a repeated show does nothing instead of adding the fragment twice, and dismiss does
 * nothing when the fragment is not added.
 */
package com.welreno.ydlcommon;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class BaseDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature has to run before the dialog gets its content, which is why it sits
        // in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);//R.color.transparent---透明色
        return null;
    }

    public void show(FragmentManager manager, String tag) {
        if (!isAdded()) {
            super.show(manager, tag);
        }
    }

    public int show(FragmentTransaction transaction, String tag) {
        if (isAdded()) {
            // -1 tells the caller nothing was committed, in place of the back stack id that
            // super.show returns.
            return -1;

        }
        return super.show(transaction, tag);
    }

    public void dismiss() {
        if (isAdded()) {
            // An exception thrown by super.dismiss is printed and not passed on to the caller.
            try {
                super.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
