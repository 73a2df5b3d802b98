/*
 * A fragment that shows a vertical RecyclerView filled by MultCubeRecAdapter. onCreateView
 * inflates fragment_recycler_1. onViewCreated then finds the list, sets a LinearLayoutManager and
 * installs an adapter over eleven placeholder strings.
 */
package com.braravex.zqmf.activity.magic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braravex.zqmf.R;

import java.util.ArrayList;
import java.util.List;

public class MultimediaCubeFragment extends Fragment {

	public static MultimediaCubeFragment newInstance() {
		return new MultimediaCubeFragment();
	}

	private static final int ITEM_COUNT = 100;

	private List<Object> mContentItems = new ArrayList<>();

	private RecyclerView mlist;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_recycler_1, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// onViewCreated runs after onCreateView, so the inflated layout already contains R.id.list
		// here.
		mlist = (RecyclerView) view.findViewById(R.id.list);


		RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		mlist.setLayoutManager(linearLayoutManager);
		// Tells RecyclerView that changes to its items do not change the size of the list view
		// itself.
		mlist.setHasFixedSize(true);

		// one item per view type (1..11)
		List<String> objs = new ArrayList<String>();
		// Builds the strings "Item 1" to "Item 11". The adapter uses only the count, and because
		// its view type equals the position, the rows get types 0 through 10.
		for (int i = 0; i < 11; i++) {
			objs.add("Item " + (i + 1));
		}

		MultCubeRecAdapter adapter = new MultCubeRecAdapter(getActivity(), objs);
		mlist.setAdapter(adapter);

	}
}
