/*
 * Declares a type with no members; its instances carry no state.
 */
package com.fenlelia.vip.hxty2.model.entity;

public class MaterialPublishMatchData {

}
