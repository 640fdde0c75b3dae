/*
 * FragmentPagerAdapter over a caller-supplied fragment list. Pages stay in the FragmentManager
 * once created, and only the current one is resumed.
 */
package com.fenlelia.vip.common.base;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CommonFragmentAdapter extends FragmentPagerAdapter {

	private final List<Fragment> fragments;
	private String[] titles;

	public CommonFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
		super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		// The list is kept by reference, not copied.
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		// A null list gives an empty pager.
		if (fragments == null) {
			return 0;
		}
		return fragments.size();
	}

	@NonNull
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Nullable
	@Override
	public CharSequence getPageTitle(int position) {
		if (titles == null || titles.length == 0) {
			return "";
		}
		return titles[position];
	}

	@Override
	@SuppressWarnings("all")
	public void restoreState(Parcelable state, ClassLoader loader) {
		// Failures while restoring saved pager state are printed and dropped instead of crashing
		// the host.
		try {
			super.restoreState(state, loader);
		} catch (Exception ignore) {
			ignore.printStackTrace();
		}
	}
}
