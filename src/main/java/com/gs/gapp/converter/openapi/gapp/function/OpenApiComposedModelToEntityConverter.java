/*
 * Builds one entity from an OpenAPI composed model by walking its allOf list. The properties of a
 * referenced definition become fields of this entity directly. Nested composed models and inline
 * models go to other converters with this entity as the previous result. All the parts therefore
 * end up merged into a single entity.
 */
package com.gs.gapp.converter.openapi.gapp.function;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.openapi.ComposedModelWrapper;
import com.gs.gapp.metamodel.openapi.ModelImplWrapper;
import com.gs.gapp.metamodel.openapi.PropertyWrapper;
import com.gs.gapp.metamodel.persistence.Entity;
import com.gs.gapp.metamodel.persistence.EntityField;

import io.swagger.models.ArrayModel;
import io.swagger.models.ComposedModel;
import io.swagger.models.Model;
import io.swagger.models.ModelImpl;
import io.swagger.models.RefModel;
import io.swagger.models.properties.Property;

public class OpenApiComposedModelToEntityConverter<S extends ComposedModelWrapper, T extends Entity> extends OpenApiAbstractModelToModelElementConverter<S, T> {

	public OpenApiComposedModelToEntityConverter(AbstractConverter modelConverter) {
		super(modelConverter);
	}

	@Override
	protected void onConvert(S sourceModelElement, T resultingModelElement) {
		ComposedModel composedModel = sourceModelElement.getComposedModel();

		System.out.println("*** Entity:" + resultingModelElement.getName());

		// Every allOf entry is counted, including entries that no branch handles, so the index
		// matches the entry's position in the list.
		int subModelIndex = 0;
		for (Model model : composedModel.getAllOf()) {
			if (model instanceof RefModel) {
				RefModel refModel = (RefModel) model;

				// The reference is looked up by its simple name in the document's definitions. The
				// result is used at once, so a reference to a definition that does not exist ends
				// in a NullPointerException.
				Model referencedModel = sourceModelElement.getOpenApiModel().getDefinitions().get(refModel.getSimpleRef());

				System.out.println("ref model with ref " + refModel.get$ref() + ", model for simple ref:" + referencedModel.getClass().getSimpleName());

				for (String key : keySetOf(referencedModel.getProperties())) {
					Property property = referencedModel.getProperties().get(key);
					System.out.println("property, key:" + key + ", class:" + property.getClass().getSimpleName() + ", name:" + property.getName());

					// Each property is wrapped with its map key as the name and converted into a
					// field owned by this entity.
					PropertyWrapper propertyWrapper = new PropertyWrapper(key, property, sourceModelElement.getOpenApiModel());
					convertWithOtherConverter(EntityField.class, propertyWrapper, resultingModelElement);
				}
			} else if (model instanceof ArrayModel) {
				// TODO array models are not handled
			} else if (model instanceof ComposedModel) {
				ComposedModel composedModelInner = (ComposedModel) model;

				// The nested composed model is handed over unwrapped, with this entity as the
				// previous result, so its parts are merged into the same entity.
				convertWithOtherConverter(GappOpenApiModelElementWrapper.class, composedModelInner, resultingModelElement);
			} else if (model instanceof ModelImpl) {
				ModelImpl modelImpl = (ModelImpl) model;
				
				// Inline models are named after the composed model plus their index; for example,
				// an inline entry at position 1 of Pet becomes Pet-1.
				ModelImplWrapper modelImplWrapper = new ModelImplWrapper(sourceModelElement.getName() + "-" + subModelIndex, modelImpl, sourceModelElement.getOpenApiModel());
				
				convertWithOtherConverter(ModelImplWrapper.class, modelImplWrapper, resultingModelElement);
			}
			
			subModelIndex++;
		}

	}

	@Override
	protected T onCreateModelElement(S sourceModelElement, ModelElementI previousResultingModelElement) {

		@SuppressWarnings("unchecked")
		T entity = (T) new Entity(sourceModelElement.getName());

		return entity;
	}

}
