/*
 * Named element with no data of its own; the ServiceClient conversion copies its name.
 */
package com.gs.gapp.metamodel.function;

import com.gs.gapp.metamodel.basic.ModelElement;

public class ServiceImplementation extends ModelElement {

	public ServiceImplementation(String name) {
		super(name);
	}
}
