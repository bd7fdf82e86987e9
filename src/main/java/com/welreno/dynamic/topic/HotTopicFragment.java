/*
 * Inflates the fragment_newest layout and keeps the application context; initView has no body, so
 * no views are bound and no data is loaded.
 */
package com.welreno.dynamic.topic;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welreno.dynamic.BaseFragment;
import com.welreno.dynamic.R;

public class HotTopicFragment extends BaseFragment {

    View view;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_newest, container, false);
        context = getActivity().getApplicationContext();
        initView();
        return view;
    }

    private void initView() {


    }

}
