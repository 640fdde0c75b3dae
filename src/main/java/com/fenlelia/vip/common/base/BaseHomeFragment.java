package com.fenlelia.vip.common.base;

/**
 * 首页基类
 */
public abstract class BaseHomeFragment extends BaseFragment {
}
