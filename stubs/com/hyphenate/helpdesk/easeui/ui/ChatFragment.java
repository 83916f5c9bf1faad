// Stand-in for the helpdesk UI kit's chat screen (com.hyphenate.helpdesk.easeui.ui.ChatFragment). There is no chat
// server here: it shows a plain notice that the customer service named in its arguments ("im_number") is unreachable.
package com.hyphenate.helpdesk.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ChatFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String number = getArguments() == null ? null : getArguments().getString("im_number");
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextColor(0xFF333333);
        text.setBackgroundColor(0xFFFFFFFF);
        text.setTextSize(16);
        text.setText("Customer service" + (number == null ? "" : " (" + number + ")") + " is unreachable.");
        return text;
    }
}
