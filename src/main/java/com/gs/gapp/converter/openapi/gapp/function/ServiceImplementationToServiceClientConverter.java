/*
 * Turns a ServiceImplementation into a ServiceClient with the same name. Being indirect-only, it
 * is reached only through convertWithOtherConverter, and it also accepts a null previous element,
 * because only previous-required converters refuse one.
 */
package com.gs.gapp.converter.openapi.gapp.function;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.gapp.metamodel.function.ServiceClient;
import com.gs.gapp.metamodel.function.ServiceImplementation;

public class ServiceImplementationToServiceClientConverter<S extends ServiceImplementation, T extends ServiceClient> extends AbstractOpenApiToFunctionModelElementConverter<S, T> {

	public ServiceImplementationToServiceClientConverter(AbstractConverter modelConverter) {
		super(modelConverter, ModelElementConverterBehavior.INDIRECT_CONVERSION_ONLY);
	}

	@Override
	protected void onConvert(S sourceModelElement, T resultingModelElement) {

	}

	/**
	 * No origin is set here, so convert records the ServiceImplementation as the client's origin.
	 */
	@Override
	protected T onCreateModelElement(S sourceModelElement, ModelElementI previousResultingModelElement) {
		@SuppressWarnings("unchecked")
		T serviceClient = (T) new ServiceClient(sourceModelElement.getName());
		return serviceClient;
	}
}
