/*
 * Shows the community links page and keeps a badge with the number of pending friend requests.
 * onCreateView wires each row to its screen. onResume calls friendApplyApi on every return to the
 * page. friendApplyApi posts to the request-list endpoint and sets the badge from the size of the
 * returned list; an expired login sends the user to the login screen.
 */
package com.ixmenex.opal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ixmenex.opal.R;
import com.ixmenex.opal.activity.FriendListActivity;
import com.ixmenex.opal.activity.LoginActivity;
import com.ixmenex.opal.activity.MyFansActivity;
import com.ixmenex.opal.activity.MyFocusActivity;
import com.ixmenex.opal.activity.NewFriendsMsgActivity;
import com.ixmenex.opal.activity.PeopleNearbyActivity;
import com.ixmenex.opal.bean.FriendApplicationResponseData;
import com.ixmenex.opal.callback.FriendApplicationCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Community page 0: new friend requests (with their count), friends, follows, fans and people
 * nearby.
 */
public class FriendMessageFragment extends Fragment {
    /**
     * The badge. It is hidden when the count is zero and shown with the number otherwise.
     */
    private TextView applyNumber;
    private String applicationURL = "https://app.example/api/easemob/listFriendApply";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend_message, container, false);
        applyNumber = view.findViewById(R.id.apply_number);
        view.findViewById(R.id.new_friends_layout).setOnClickListener(v -> startActivity(new Intent(getActivity(), NewFriendsMsgActivity.class)));
        view.findViewById(R.id.friend_list).setOnClickListener(v -> startActivity(new Intent(getActivity(), FriendListActivity.class)));
        view.findViewById(R.id.my_focus).setOnClickListener(v -> startActivity(new Intent(getActivity(), MyFocusActivity.class)));
        view.findViewById(R.id.my_fans).setOnClickListener(v -> startActivity(new Intent(getActivity(), MyFansActivity.class)));
        view.findViewById(R.id.people_nearby).setOnClickListener(v -> startActivity(new Intent(getActivity(), PeopleNearbyActivity.class)));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handled requests drop out of the count on the way back from the request list.
        friendApplyApi();
    }

    /**
     * Sends an empty request body with the token and language headers. The server identifies the
     * user from the token alone.
     */
    private void friendApplyApi() {
        OkHttpUtils.postString()
                .url(applicationURL)
                .addHeader("token", TokenUtil.stringToken(getActivity()))
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new FriendApplicationCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The reply can arrive after the fragment has left its activity. Without
                        // an attached activity, getResources and the toast would fail.
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(FriendApplicationResponseData response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            // A null data list counts as zero. For example, three pending requests
                            // show a visible badge reading 3, and none hides it.
                            int number = response.getData() == null ? 0 : response.getData().size();
                            applyNumber.setVisibility(number == 0 ? View.GONE : View.VISIBLE);
                            applyNumber.setText(String.valueOf(number));
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            // Codes 5002 and 403 both mean the login has expired.
                            Toast.makeText(getActivity(), getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            // NEW_TASK with CLEAR_TASK drops the existing activity stack, so back
                            // cannot return to signed-in screens.
                            startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else {
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
