/*
 * Supplies the OpenAPI-to-function converter through the provider interface, creating a new
 * converter with its own element cache on every call.
 */
package com.gs.gapp.converter.openapi.gapp.function;

import org.jenerateit.modelconverter.ModelConverterI;
import org.jenerateit.modelconverter.ModelConverterProviderI;

public class OpenApiToFunctionConverterProvider implements ModelConverterProviderI {

	/**
	 * @see org.jenerateit.modelconverter.ModelConverterProviderI#getModelConverter()
	 */
	public ModelConverterI getModelConverter() {
		return new OpenApiToFunctionConverter();
	}
}
