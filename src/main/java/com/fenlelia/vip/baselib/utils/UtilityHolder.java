/*
 * Declares an empty final class with no members, so it holds no state and has no behavior.
 */
package com.fenlelia.vip.baselib.utils;

public final class UtilityHolder {
}
