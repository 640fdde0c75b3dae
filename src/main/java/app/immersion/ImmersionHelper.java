/*
 * Turns a fragment's lifecycle and visibility callbacks into calls on its ImmersionOwner. initView
 * and onLazyLoad each run at most once, guarded by flags. initData runs on every qualifying event
 * when immersion is enabled, and onVisible or onInvisible follow visibility changes. Events count
 * only while the user-visible hint is set, and onDestroy drops the fragment so every later call
 * does nothing.
 */
package app.immersion;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ImmersionHelper {
	/**
	 * Fragment
	 */
	private Fragment fragment;

	private ImmersionOwner owner;
	/**
	 * 是否已经懒加载
	 */
	private boolean isLazyLoaded;
	/**
	 * Fragment视图是否创建
	 */
	private boolean isViewCreated;
	/**
	 * Fragment是否创建完成
	 */
	private boolean isCreated;

	public ImmersionHelper(Fragment fragment) {
		this.fragment = fragment;
		if (fragment instanceof ImmersionOwner) {
			this.owner = (ImmersionOwner) fragment;
		} else {
			// The fragment itself must implement ImmersionOwner; any other fragment fails here at
			// construction.
			throw new IllegalArgumentException("Fragment请实现ImmersionOwner接口");
		}
	}

	public void onCreate(@Nullable Bundle savedInstanceState) {

		isCreated = true;
		if (fragment != null && fragment.getUserVisibleHint()) {
			if (owner.isImmersionEnabled()) {
				owner.initData();
			}
			if (!isLazyLoaded) {
				//执行懒加载并标记为已加载
				owner.onLazyLoad();
				isLazyLoaded = true;
			}
		}
	}

	public void onConfigurationChanged(Configuration newConfig) {
		if (fragment != null && fragment.getUserVisibleHint()) {
			if (owner.isImmersionEnabled()) {
				owner.initData();
			}
			owner.onVisible();
		}
	}

	public void onViewCreated(@Nullable Bundle savedInstanceState) {
		if (fragment != null && fragment.getUserVisibleHint()) {
			if (!isViewCreated) {
				owner.initView();
				isViewCreated = true;
			}
		}
	}

	public void onDestroy() {
		fragment = null;
		owner = null;
	}

	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Before onCreate, onCreate and onViewCreated read the hint themselves.
		if (fragment != null && isCreated) {
			// A hint change is handled as a hidden change with the opposite sense, so becoming
			// visible can run initView, initData, the lazy load and onVisible.
			onHiddenChanged(!isVisibleToUser);
		}
	}

	public void onDestroyView() {
		if (fragment != null) {
			//不可见
			owner.onInvisible();
		}
	}

	public void onResume() {
		if (fragment != null && fragment.getUserVisibleHint()) {
			//可见
			owner.onVisible();
		}
	}

	public void onHiddenChanged(boolean hidden) {
		if (fragment != null) {
			if (!hidden && fragment.getUserVisibleHint()) {
				if (!isViewCreated) {
					owner.initView();
					isViewCreated = true;
				}
				// Before onCreate, only initView can run here; data setup and the lazy load wait
				// for the create step.
				if (isCreated && fragment.getUserVisibleHint()) {
					//先初始化数据
					if (owner.isImmersionEnabled()) {
						owner.initData();
					}
					if (!isLazyLoaded) {
						//执行懒加载
						owner.onLazyLoad();
						isLazyLoaded = true;
					}
					//然后去显示数据
					owner.onVisible();
				}
			} else if(isCreated) {
				//不可见
				owner.onInvisible();
			}
		}
	}

}
