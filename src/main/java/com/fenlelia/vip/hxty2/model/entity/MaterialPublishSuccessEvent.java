/*
 * Declares an empty class: no fields, constructors or methods beyond those inherited from Object.
 */
package com.fenlelia.vip.hxty2.model.entity;

public class MaterialPublishSuccessEvent {
}
