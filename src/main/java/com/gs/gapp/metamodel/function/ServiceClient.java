/*
 * A model element that has only a name and holds no state of its own.
 */
package com.gs.gapp.metamodel.function;

import com.gs.gapp.metamodel.basic.ModelElement;

public class ServiceClient extends ModelElement {

	public ServiceClient(String name) {
		super(name);
	}
}
