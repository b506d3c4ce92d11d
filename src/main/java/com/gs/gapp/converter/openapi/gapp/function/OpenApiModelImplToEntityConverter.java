/*
 * Builds an entity named after a wrapped OpenAPI model implementation and adds one field per
 * property. Each property is wrapped together with its map key and the Swagger document. It is
 * then converted by the field converter, with this entity as the field's owner.
 */
package com.gs.gapp.converter.openapi.gapp.function;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.openapi.ModelImplWrapper;
import com.gs.gapp.metamodel.openapi.PropertyWrapper;
import com.gs.gapp.metamodel.persistence.Entity;
import com.gs.gapp.metamodel.persistence.EntityField;

import io.swagger.models.ModelImpl;
import io.swagger.models.Swagger;
import io.swagger.models.properties.Property;

public class OpenApiModelImplToEntityConverter<S extends ModelImplWrapper, T extends Entity> extends OpenApiAbstractModelToModelElementConverter<S, T> {

	public OpenApiModelImplToEntityConverter(AbstractConverter modelConverter) {
		super(modelConverter);
	}

	@Override
	protected void onConvert(S sourceModelElement, T resultingModelElement) {
		ModelImpl modelImpl = sourceModelElement.getModelImpl();
		// The Swagger document is looked up once, through the resulting entity, and shared by
		// every property wrapper below.
		Swagger swagger = getSwagger(resultingModelElement);

		System.out.println("*** Entity:" + resultingModelElement.getName());

		// Properties are converted in the order the map iterates them, so fields are added to the
		// entity in that order.
		for (String key : keySetOf(modelImpl.getProperties())) {
			Property property = modelImpl.getProperties().get(key);
			System.out.println("property, key:" + key + ", class:" + property.getClass().getSimpleName() + ", name:" + property.getName());

			PropertyWrapper propertyWrapper = new PropertyWrapper(key, property, swagger);
			convertWithOtherConverter(EntityField.class, propertyWrapper, resultingModelElement);
		}

	}

	@Override
	protected T onCreateModelElement(S sourceModelElement, ModelElementI previousResultingModelElement) {

		@SuppressWarnings("unchecked")
		T entity = (T) new Entity(sourceModelElement.getName());

		return entity;
	}

}
