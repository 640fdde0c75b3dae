/*
 * Empty type with no fields or methods; an instance conveys meaning only through its class.
 */
package com.fenlelia.vip.baselib.api.data;

public class HidePageLoading {
}
