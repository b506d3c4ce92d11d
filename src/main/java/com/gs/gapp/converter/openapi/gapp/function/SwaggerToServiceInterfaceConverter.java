/*
 * Top-level converter: AbstractConverter.convert runs it on each Swagger input and gets a
 * ServiceInterface named after the Swagger info title. When its queued step runs, it asks other
 * converters for a FunctionModule and a ServiceImplementation.
 */
package com.gs.gapp.converter.openapi.gapp.function;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.gapp.metamodel.function.FunctionModule;
import com.gs.gapp.metamodel.function.ServiceImplementation;
import com.gs.gapp.metamodel.function.ServiceInterface;

import io.swagger.models.Swagger;

public class SwaggerToServiceInterfaceConverter<S extends Swagger, T extends ServiceInterface> extends AbstractOpenApiToFunctionModelElementConverter<S, T> {

	public SwaggerToServiceInterfaceConverter(AbstractConverter modelConverter) {
		super(modelConverter, ModelElementConverterBehavior.DEFAULT);
	}

	/**
	 * The FunctionModule is requested from the Swagger with this interface as the previous
	 * element, so previous-required converters can answer. The ServiceImplementation is requested
	 * from the interface itself with no previous element. Both results go to the cache, and their
	 * own steps queue behind this one.
	 */
	@Override
	protected void onConvert(S sourceModelElement, T resultingModelElement) {
		convertWithOtherConverter(FunctionModule.class, sourceModelElement, resultingModelElement);
		convertWithOtherConverter(ServiceImplementation.class, resultingModelElement);
	}

	/**
	 * The Swagger must carry info, because getInfo().getTitle() is dereferenced without a check.
	 */
	@Override
	protected T onCreateModelElement(S sourceModelElement, ModelElementI previousResultingModelElement) {
		@SuppressWarnings("unchecked")
		T serviceInterface = (T) new ServiceInterface(sourceModelElement.getInfo().getTitle());
		return serviceInterface;
	}
}
