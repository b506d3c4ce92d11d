/*
 * Converts each property of a wrapped ModelImpl definition into an EntityField through another
 * converter and returns the source wrapper itself as the result. Each property is wrapped together
 * with its key and the OpenAPI model, and previousResultingModelElement is passed on to each field
 * conversion. onConvert adds nothing after creation.
 */
package com.gs.gapp.converter.openapi.gapp.function;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.openapi.ModelImplWrapper;
import com.gs.gapp.metamodel.openapi.PropertyWrapper;
import com.gs.gapp.metamodel.persistence.EntityField;

import io.swagger.models.ModelImpl;

public class OpenApiModelImplConverter<S extends ModelImplWrapper, T extends ModelImplWrapper> extends OpenApiAbstractModelToModelElementConverter<S, T> {

	public OpenApiModelImplConverter(AbstractConverter modelConverter) {
		super(modelConverter);
	}

	@Override
	protected void onConvert(S sourceModelElement, T resultingModelElement) {

	}

	@Override
	protected T onCreateModelElement(S sourceModelElement, ModelElementI previousResultingModelElement) {
		ModelImpl modelImpl = sourceModelElement.getModelImpl();
		// keySetOf turns a null properties map into an empty set, so a definition without
		// properties converts no fields.
		for (String key : keySetOf(modelImpl.getProperties())) {
			PropertyWrapper propertyWrapper = new PropertyWrapper(key, modelImpl.getProperties().get(key), sourceModelElement.getOpenApiModel());
			convertWithOtherConverter(EntityField.class, propertyWrapper, previousResultingModelElement);
		}

		@SuppressWarnings("unchecked")
		T result = (T) sourceModelElement;
		return result;
	}
}
