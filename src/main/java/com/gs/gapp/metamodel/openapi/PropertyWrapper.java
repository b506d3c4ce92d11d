/*
 * Holds a named Swagger property, with the document as origin.
 */
package com.gs.gapp.metamodel.openapi;

import io.swagger.models.Swagger;
import io.swagger.models.properties.AbstractProperty;
import io.swagger.models.properties.Property;

public class PropertyWrapper extends OpenApiModelElementWrapper {

	private final Property property;

	public PropertyWrapper(String name, Property property, Swagger swagger) {
		super(name, swagger);
		this.property = property;
	}

	/**
	 * Assumes the stored Property is an AbstractProperty; any other kind makes this cast throw
	 * ClassCastException.
	 */
	public AbstractProperty getProperty() {
		return (AbstractProperty) property;
	}
}
