/*
 * Assembles the conversion of an OpenAPI document into function, persistence and service models by
 * registering the element converters it works with. Each instance creates its own model element
 * cache. Element converters reach that cache through getModelConverter, which is how the
 * persistence module converter finds an existing namespace.
 */
package com.gs.gapp.converter.openapi.gapp.function;

import com.gs.gapp.converter.analytics.AbstractAnalyticsConverter;
import com.gs.gapp.metamodel.basic.ModelElementCache;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.converter.AbstractModelElementConverter;

import java.util.ArrayList;
import java.util.List;

public class OpenApiToFunctionConverter extends AbstractAnalyticsConverter {

	public OpenApiToFunctionConverter() {
		super(new ModelElementCache());
	}

	/**
	 * Each call creates new element converter instances bound to this converter. The ones limited
	 * to indirect conversion, such as the entity field and function converters, run only when
	 * another converter requests them.
	 */
	protected List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> onGetAllModelElementConverters() {
		
		List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> result =
				new ArrayList<AbstractModelElementConverter<? extends Object,? extends ModelElementI>>();
		
		result.add(new SwaggerToServiceInterfaceConverter(this));
		result.add(new SwaggerToFunctionModuleConverter(this));
		result.add(new FunctionModuleToPersistenceModuleConverter(this));
		result.add(new ServiceInterfaceToServiceImplementationConverter(this));
		result.add(new ServiceImplementationToServiceClientConverter(this));
		result.add(new OpenApiModelImplToEntityConverter(this));
		result.add(new OpenApiComposedModelToEntityConverter(this));
		result.add(new OpenApiModelImplConverter(this));
		result.add(new OpenApiAbstractPropertyToEntityFieldConverter(this));
		result.add(new OpenApiOperationWrapperToFunctionConverter(this));
		
		return result;
	}

}
