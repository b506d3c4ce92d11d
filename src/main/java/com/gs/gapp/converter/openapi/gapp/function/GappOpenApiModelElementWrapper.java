/*
 * Wraps any object as a model element named after the object's simple class name, so a wrapped
 * Swagger gets the name "Swagger". The object is kept as the element's origin, and wrappedElement
 * must be non-null.
 */
package com.gs.gapp.converter.openapi.gapp.function;

import com.gs.gapp.metamodel.basic.ModelElement;

public class GappOpenApiModelElementWrapper extends ModelElement {

	public GappOpenApiModelElementWrapper(Object wrappedElement) {
		super(wrappedElement.getClass().getSimpleName());
		setOriginatingElement(wrappedElement);
	}

	public Object getWrappedElement() {
		return getOriginatingElement();
	}
}
