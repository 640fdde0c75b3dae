/*
 * Empty class with no fields or methods, so an instance carries only its type.
 */
package com.fenlelia.vip.baselib.entity;

public class LogoutEvent {
}
