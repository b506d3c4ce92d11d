/*
 * Carries a named Swagger composed model as a model element. The Swagger document is its origin,
 * and the composed model is held only as a field.
 */
package com.gs.gapp.metamodel.openapi;

import io.swagger.models.ComposedModel;
import io.swagger.models.Swagger;

public class ComposedModelWrapper extends OpenApiModelElementWrapper {

	private final ComposedModel composedModel;

	public ComposedModelWrapper(String name, ComposedModel composedModel, Swagger swagger) {
		super(name, swagger);
		this.composedModel = composedModel;
	}

	public ComposedModel getComposedModel() {
		return composedModel;
	}
}
