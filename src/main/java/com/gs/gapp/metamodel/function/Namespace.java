/*
 * Function-side namespace that reuses the persistence Namespace and its entity list unchanged.
 */
package com.gs.gapp.metamodel.function;

public class Namespace extends com.gs.gapp.metamodel.persistence.Namespace {

	public Namespace(String name) {
		super(name);
	}
}
