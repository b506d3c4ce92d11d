/*
 * Same pattern for a plain model definition: it is named, has the Swagger as origin, and holds the
 * ModelImpl as a field.
 */
package com.gs.gapp.metamodel.openapi;

import io.swagger.models.ModelImpl;
import io.swagger.models.Swagger;

public class ModelImplWrapper extends OpenApiModelElementWrapper {

	private final ModelImpl modelImpl;

	public ModelImplWrapper(String name, ModelImpl modelImpl, Swagger swagger) {
		super(name, swagger);
		this.modelImpl = modelImpl;
	}

	public ModelImpl getModelImpl() {
		return modelImpl;
	}
}
