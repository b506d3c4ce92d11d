/*
 * Base for Swagger wrappers; the constructor sets the document as the origin.
 */
package com.gs.gapp.metamodel.openapi;

import com.gs.gapp.metamodel.basic.ModelElement;

import io.swagger.models.Swagger;

public abstract class OpenApiModelElementWrapper extends ModelElement {

	public OpenApiModelElementWrapper(String name, Swagger swagger) {
		super(name);
		setOriginatingElement(swagger);
	}

	/**
	 * Returns null if the origin was later reset to something whose chain holds no Swagger.
	 */
	public Swagger getOpenApiModel() {
		return getOriginatingElement(Swagger.class);
	}
}
