/*
 * Pairs one HTTP method with its operation under a path. The element is named by method and path,
 * so GET on "/pets" gives "GET /pets".
 */
package com.gs.gapp.metamodel.openapi;

import io.swagger.models.HttpMethod;
import io.swagger.models.Operation;
import io.swagger.models.Swagger;

public class OperationWrapper extends OpenApiModelElementWrapper {

	private final HttpMethod httpMethod;

	private final Operation operation;

	private final PathWrapper pathWrapper;

	/**
	 * pathWrapper must be non-null because its name is read to build this element's name; the
	 * Swagger becomes the origin.
	 */
	public OperationWrapper(HttpMethod httpMethod, Operation operation, Swagger swagger, PathWrapper pathWrapper) {
		super(httpMethod + " " + pathWrapper.getName(), swagger);
		this.httpMethod = httpMethod;
		this.operation = operation;
		this.pathWrapper = pathWrapper;
	}

	public HttpMethod getHttpMethod() {
		return httpMethod;
	}

	public Operation getOperation() {
		return operation;
	}

	public PathWrapper getPathWrapper() {
		return pathWrapper;
	}
}
