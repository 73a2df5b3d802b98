/*
 * Hosts two order lists in a ViewPager that is driven by a RadioGroup. Page 0 is the recommended
 * orders and page 1 the followed ones, each a MarketOrderChildFragment that child() builds with
 * its own endpoint. The pager adapter uses the child fragment manager, so the two lists are tied
 * to this fragment's lifecycle. The radio buttons drive the pager, but no page-change listener is
 * set in this code.
 */
package com.braravex.zqmf.activity.market.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.adapter.CircleFragmentAdapter;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import java.util.ArrayList;

/**
 * "My orders" page of my market: two order lists, the orders the user recommended
 * (LaiBetOrder/myRecommendOrder) and those the user followed (LaiBetOrder/myFollowOrder).
 */
public class MarketOrderFragment extends Fragment {

    public static Fragment newInstance() {
        return new MarketOrderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.market_order_fragment, container, false);
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        // The order in which pages are added fixes their index: recommend is page 0 and follow is
        // page 1, which matches the checked-id mapping below.
        fragments.add(child(AppIntefaceUrlConfig.ORDER_RECOMMEND));
        fragments.add(child(AppIntefaceUrlConfig.ORDER_FOLLOW));
        final ViewPager viewpager = (ViewPager) view.findViewById(R.id.order_viewpager);
        viewpager.setAdapter(new CircleFragmentAdapter(getChildFragmentManager(), fragments));
        ((RadioGroup) view.findViewById(R.id.rg_order)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_order_follow, such as the recommend button, selects
                // page 0.
                viewpager.setCurrentItem(checkedId == R.id.rb_order_follow ? 1 : 0);
            }
        });
        return view;
    }

    /**
     * Passes the endpoint as the "url" argument that MarketOrderChildFragment.loadData reads.
     * Because it is an argument and not a constructor parameter, it survives when the framework
     * recreates the fragment.
     */
    private Fragment child(String url) {
        MarketOrderChildFragment fragment = new MarketOrderChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }
}
