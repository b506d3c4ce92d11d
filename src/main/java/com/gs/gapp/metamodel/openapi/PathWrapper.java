/*
 * Names one Swagger path as a model element, with the document as origin.
 */
package com.gs.gapp.metamodel.openapi;

import io.swagger.models.Path;
import io.swagger.models.Swagger;

public class PathWrapper extends OpenApiModelElementWrapper {

	public PathWrapper(String name, Path path, Swagger swagger) {
		super(name, swagger);
	}
}
