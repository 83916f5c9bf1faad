/*
 * Inflates the custom tab and gives its two buttons their targets: one opens custom-type
 * selection, the other opens the history of past customizations.
 */
package com.ixmenex.opal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixmenex.opal.R;
import com.ixmenex.opal.activity.ChooseCustomTypeActivity;
import com.ixmenex.opal.activity.HistoryCustomActivity;

/**
 * 定制 tab, the landing page: starts the customization questionnaire or opens past ones.
 */
public class CustomFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom, container, false);
        // Each click starts a plain intent with no extras, so the target screens get nothing from
        // this fragment.
        view.findViewById(R.id.start_custom).setOnClickListener(v -> startActivity(new Intent(getActivity(), ChooseCustomTypeActivity.class)));
        view.findViewById(R.id.custom_history).setOnClickListener(v -> startActivity(new Intent(getActivity(), HistoryCustomActivity.class)));
        return view;
    }
}
