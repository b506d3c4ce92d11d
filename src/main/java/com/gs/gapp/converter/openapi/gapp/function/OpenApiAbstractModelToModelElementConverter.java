/*
 * Base for converters that are reached only when another converter hands them a previous result.
 * The top-level loop never starts them, and a null previous element makes them refuse.
 */
package com.gs.gapp.converter.openapi.gapp.function;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;

import io.swagger.models.Swagger;

public abstract class OpenApiAbstractModelToModelElementConverter<S, T extends ModelElementI> extends AbstractOpenApiToFunctionModelElementConverter<S, T> {

	public OpenApiAbstractModelToModelElementConverter(AbstractConverter modelConverter) {
		super(modelConverter, ModelElementConverterBehavior.PREV_ELEMENT_REQUIRED___INDIRECT_CONVERSION_ONLY);
	}

	/**
	 * Walks the result's origin chain, so it finds a Swagger only after convert has set an origin
	 * whose chain leads to one; otherwise it returns null.
	 */
	protected Swagger getSwagger(T resultingModelElement) {
		return resultingModelElement.getOriginatingElement(Swagger.class);
	}
}
