/*
 * Callbacks that ImmersionHelper drives from its fragment's lifecycle and visibility changes.
 */
package app.immersion;

public interface ImmersionOwner {
	/**
	 * 是否使用沉浸式。
	 */
	boolean isImmersionEnabled();

	/**
	 * 初始化View，只调用一次。
	 */
	void initView();

	/**
	 * 初始化数据，可能会调用多次。
	 */
	void initData();

	/**
	 * 懒加载数据。
	 */
	void onLazyLoad();

	/**
	 * 页面切换可见操作。
	 */
	void onVisible();

	/**
	 * 页面切换不可见操作。
	 */
	void onInvisible();
}
