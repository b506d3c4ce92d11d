/*
 * Named base for anything that fields and parameters are typed with, such as Entity.
 */
package com.gs.gapp.metamodel.basic.typesystem;

import com.gs.gapp.metamodel.basic.ModelElement;

public abstract class Type extends ModelElement {

	public Type(String name) {
		super(name);
	}
}
