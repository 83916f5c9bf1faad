/*
 * Inflates the community tab and joins a TabLayout to a ViewPager whose pages come from
 * CommunityFragmentAdapter. Two title-bar buttons open the add-contract and post-comment screens.
 */
package com.ixmenex.opal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixmenex.opal.R;
import com.ixmenex.opal.activity.AddContractActivity;
import com.ixmenex.opal.activity.PostCommentActivity;
import com.ixmenex.opal.adapter.CommunityFragmentAdapter;

/**
 * 社区 tab: friend messages and friends' moments in two pages, with adding a friend and posting a
 * moment in the title bar.
 */
public class CommunityFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community, container, false);
        TabLayout tabLayout = view.findViewById(R.id.community_tab_layout);
        ViewPager viewPager = view.findViewById(R.id.community_view_pager);
        // The child fragment manager keeps the pager's page fragments nested in this fragment, so
        // they follow its lifecycle.
        viewPager.setAdapter(new CommunityFragmentAdapter(getChildFragmentManager()));
        // A swipe on the pager selects the matching tab. The next line makes a tab tap move the
        // pager. Both listeners are needed to keep the two in step in each direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        view.findViewById(R.id.add_contract).setOnClickListener(v -> startActivity(new Intent(getActivity(), AddContractActivity.class)));
        view.findViewById(R.id.post_comment).setOnClickListener(v -> startActivity(new Intent(getActivity(), PostCommentActivity.class)));
        return view;
    }
}
