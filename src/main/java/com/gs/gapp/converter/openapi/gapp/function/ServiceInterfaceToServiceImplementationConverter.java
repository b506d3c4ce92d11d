/*
 * Builds a ServiceImplementation that carries the name of its ServiceInterface, then converts that
 * implementation into a ServiceClient. The tests expect the implementation to originate from the
 * interface and the client to originate from the implementation.
 */
package com.gs.gapp.converter.openapi.gapp.function;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.gapp.metamodel.function.ServiceClient;
import com.gs.gapp.metamodel.function.ServiceImplementation;
import com.gs.gapp.metamodel.function.ServiceInterface;

public class ServiceInterfaceToServiceImplementationConverter<S extends ServiceInterface, T extends ServiceImplementation> extends AbstractOpenApiToFunctionModelElementConverter<S, T> {

	public ServiceInterfaceToServiceImplementationConverter(AbstractConverter modelConverter) {
		super(modelConverter, ModelElementConverterBehavior.INDIRECT_CONVERSION_ONLY);
	}

	@Override
	protected void onConvert(S sourceModelElement, T resultingModelElement) {
		// The client is converted from the resulting implementation and not from the source
		// interface, which makes the implementation the client's originating element.
		convertWithOtherConverter(ServiceClient.class, resultingModelElement);
	}

	@Override
	protected T onCreateModelElement(S sourceModelElement, ModelElementI previousResultingModelElement) {
		@SuppressWarnings("unchecked")
		T serviceImplementation = (T) new ServiceImplementation(sourceModelElement.getName());
		return serviceImplementation;
	}
}
