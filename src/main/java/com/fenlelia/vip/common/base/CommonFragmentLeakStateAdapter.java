/*
 * Pager adapter whose pages can be inserted or removed at run time; it keeps its own fragment list
 * and reconciles it with the slots the state adapter tracks. getItemPosition reports moved or
 * removed fragments so notifyDataSetChanged takes effect. instantiateItem adds the list's fragment
 * when the base slot holds a different one. destroyItem removes dropped fragments in a direct
 * transaction.
 */
package com.fenlelia.vip.common.base;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonFragmentLeakStateAdapter extends FragmentStatePagerAdapter {



    /**
     * Kept for the direct add and remove transactions below.
     */
    private FragmentManager fragmentManager;
    private String[]titles;
    private final List<Fragment> fragments = new ArrayList<>();

    public CommonFragmentLeakStateAdapter(FragmentManager fm, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
        // Titles are copied into an array here, so later changes to the passed list are not seen.
        this.titles = titles.toArray(new String[0]);
    }

    /**
     * Unlike addFragmentAt, this does not call notifyDataSetChanged; the caller must notify, or
     * add pages before the pager uses the adapter.
     */
    public void addFragment(Fragment f){
        fragments.add(f);
    }

    public void addFragmentAt(Fragment f, int p){
        fragments.add(p,f);
        notifyDataSetChanged();
    }

    public void removeFragment(Fragment f){
        fragments.remove(f);
        notifyDataSetChanged();
    }

    public void setTitles(List<String> titles){
        this.titles = titles.toArray(new String[0]);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        Fragment fragment = (Fragment)object;
        // Example: with A, B, C, addFragmentAt(X, 1) gives A, X, B, C, and B now reports 2. A
        // removed fragment, or one not yet added, reports POSITION_NONE and the pager destroys it.
        if(fragment.isAdded() && fragments.contains(object)){
            return fragments.indexOf(object);
        }
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        Fragment toAdded = fragments.get(position);
        // When the base adapter's slot already holds the list's fragment at this position, nothing
        // extra is done.
        if(fragment == toAdded){
            return fragment;
        }else{
            // commitAllowingStateLoss keeps this commit from throwing if state was already saved.
            fragmentManager.beginTransaction().add(container.getId(),toAdded).commitAllowingStateLoss();
            return toAdded;
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment)object;
        // Fragments still in the list go through the base class, which saves their state; removed
        // ones are dropped without saving.
        if(fragments.contains(fragment)) {
            super.destroyItem(container, position, object);
        }else{
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page matches when its view is the fragment's root view.
        return ((Fragment)object).getView()==view;
    }

    @Override
    public int getCount() {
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
        try {
            super.restoreState(state, loader);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }
}
