package app.immersion;

/**
 * 简单的沉浸式接口。
 */
public interface SimpleImmersionOwner {
	/**
	 * 是否使用沉浸式。
	 */
	boolean isImmersionEnabled();

	/**
	 * 懒加载。
	 */
	void onLazyLoad();
}
