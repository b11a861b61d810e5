package com.renmelix.passcode.god.temple.pstr;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Grid of the six keypad themes. A choice is stored as "THEME-NO" ("1".."6"), which the keypads
 * read in onResume.
 */
public class ThemeFragment extends Fragment {
	RelativeLayout titleLayout;
	LinearLayout mainLayout;
	GridView themeGrid;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent, so layout params on the layout's root view are not applied.
		View view = inflater.inflate(R.layout.theme_fragment, null);
		findViewId(view);

		// The title bar is hidden while the theme grid is shown.
		titleLayout.setVisibility(View.GONE);
		mainLayout.setBackgroundColor(getResources().getColor(R.color.text_normal_color));

		// Position + 1 is the theme number.
		final int[] themeImages = {
			R.drawable.theme1_key1_selector,
			R.drawable.theme2_key1_selector,
			R.drawable.theme3_key1_selector,
			R.drawable.theme4_key1_selector,
			R.drawable.theme5_key1_selector,
			R.drawable.theme6_key1_selector
		};

		themeGrid.setAdapter(new GridviewAdapter(getActivity(), themeImages));
		themeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Stored as position + 1: tapping the third tile stores "3".
				PreferenceHelper.setValue(getActivity(), "THEME-NO", String.valueOf(position + 1));

				FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
				// Goes straight back to MainFragment; the new theme shows once a keypad is built
				// again.
				ft.replace(R.id.container, new MainFragment(), "Main Fragment");
				ft.commit();
			}
		});

		return view;
	}

	private void findViewId(View view) {
		// Looked up in the activity, not in this fragment's view, so the host layout must contain
		// these ids.
		titleLayout = (RelativeLayout) getActivity().findViewById(R.id.titleLayout);
		themeGrid = (GridView) view.findViewById(R.id.themeGrid);
		mainLayout = (LinearLayout) getActivity().findViewById(R.id.mainLayout);
	}
}
