/*
 * Turns one OpenAPI property, wrapped with its name, into a field of an entity that already
 * exists. Creation needs the owning entity as the previous result and runs only when another
 * converter asks for it, as the entity converters do for each property. onConvert then picks the
 * field type. A property that maps to a primitive gets that primitive. An array becomes a list
 * field whose item type is either a primitive or an entity referenced inside the same document. A
 * field whose type cannot be found is kept without a type, and the problem is only printed to the
 * console.
 */
package com.gs.gapp.converter.openapi.gapp.function;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.typesystem.CollectionType;
import com.gs.gapp.metamodel.basic.typesystem.PrimitiveType;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.gapp.metamodel.function.FunctionModule;
import com.gs.gapp.metamodel.openapi.PropertyWrapper;
import com.gs.gapp.metamodel.persistence.Entity;
import com.gs.gapp.metamodel.persistence.EntityField;

import io.swagger.models.AbstractModel;
import io.swagger.models.Swagger;
import io.swagger.models.properties.AbstractProperty;
import io.swagger.models.properties.ArrayProperty;
import io.swagger.models.properties.ObjectProperty;
import io.swagger.models.properties.RefProperty;
import io.swagger.models.refs.RefFormat;

import org.jenerateit.modelconverter.ModelConverterException;

public class OpenApiAbstractPropertyToEntityFieldConverter<S extends PropertyWrapper, T extends EntityField> extends AbstractOpenApiToFunctionModelElementConverter<S, T> {

	public OpenApiAbstractPropertyToEntityFieldConverter(AbstractConverter modelConverter) {
		super(modelConverter, ModelElementConverterBehavior.PREV_ELEMENT_REQUIRED___INDIRECT_CONVERSION_ONLY);
	}

	@Override
	protected void onConvert(S sourceModelElement, T resultingModelElement) {
		
		AbstractProperty property = sourceModelElement.getProperty();
		
		System.out.println("property " + sourceModelElement.getName() + ", type:" + property.getType() + ", format:" + property.getFormat());
		
		// The primitive mapping is tried first, so a property that maps to a primitive never
		// reaches the array or object checks.
		PrimitiveType fieldType = getPrimitiveType(property);
		if (fieldType != null) {
			resultingModelElement.setType(fieldType);
		} else if (property instanceof ArrayProperty) {
			ArrayProperty arrayProperty = (ArrayProperty) property;
			// The list collection type is set before the item type is known, so an array whose
			// items resolve to nothing still becomes a list field, just without a type.
			resultingModelElement.setCollectionType(CollectionType.LIST);
			
			// Items are resolved the same way as plain properties: first as a primitive, then as a
			// reference.
			fieldType = getPrimitiveType((AbstractProperty) arrayProperty.getItems());
			if (fieldType != null) {
				resultingModelElement.setType(fieldType);
			} else if (arrayProperty.getItems() instanceof RefProperty) {
				RefProperty refProperty = (RefProperty) arrayProperty.getItems();
				
				System.out.println("ref property, ref:" + refProperty.get$ref() + ", simple ref:" + refProperty.getSimpleRef() + ", type:" + refProperty.getType() + ", ref format:" + refProperty.getRefFormat());
				
				// Only internal references are resolved, for example #/definitions/Pet with the
				// simple ref Pet. The simple ref is matched by name against the entities of the
				// owner's persistence module.
				if (refProperty.getRefFormat() == RefFormat.INTERNAL) {
					Entity entity = resultingModelElement.getOwner().getPersistenceModule().getEntity(refProperty.getSimpleRef());
					// The match only works if that entity has already been added to the module;
					// otherwise the field stays untyped.
					if (entity != null) {
						resultingModelElement.setType(entity);
					}
				}
			}
		} else if (property instanceof ObjectProperty) {
			@SuppressWarnings("unused")
			ObjectProperty objectProperty = (ObjectProperty) property;
		}
		
		// A missing type is only logged; conversion goes on and the field stays on its entity.
		if (resultingModelElement.getType() == null) {
			System.out.println("!!! no type for field " + resultingModelElement.getName());
		}
		
	}

	/**
	 * Walks from the field's owning entity to its persistence module, then to the function module
	 * that module originated from, and from there to the Swagger document.
	 */
	protected Swagger getSwagger(EntityField entityField) {
		
		FunctionModule functionModule = entityField.getOwner().getPersistenceModule().getOriginatingElement(FunctionModule.class);
		return functionModule.getOriginatingElement(Swagger.class);
	}
	
	/**
	 * Delegates to the inherited three-argument check and passes false as its flag.
	 */
	public boolean isResponsibleFor(Object originalModelElement, ModelElementI previousResultingModelElement) {
		return super.isResponsibleFor(originalModelElement, previousResultingModelElement, false);
	}

	@Override
	protected T onCreateModelElement(S sourceModelElement,
			ModelElementI previousResultingModelElement) {
		
		// The entity passed in becomes the field's owner, and onConvert later uses it to reach the
		// persistence module. Any other kind of previous element stops the conversion with an
		// exception.
		if (!(previousResultingModelElement instanceof Entity)) {
			throw new ModelConverterException("the previously resulting element has to be of type " + Entity.class.getName());
		}
		
		Entity entity = (Entity) previousResultingModelElement;
		
		@SuppressWarnings("unchecked")
		T entityField = (T) new EntityField(sourceModelElement.getName(), entity);
		
		return entityField;
	}
	
	/**
	 * Recovers the OpenAPI model behind an entity by unwrapping the entity's originating element.
	 * The method throws instead of returning null, so callers get either a model or an exception.
	 */
	@Deprecated
	protected AbstractModel getModel(ModelElementI previousResultingModelElement) {
		AbstractModel result = null;
		if (previousResultingModelElement instanceof Entity) {
			
			Entity entity = (Entity) previousResultingModelElement;
			
			Object o = entity.getOriginatingElement();
			
			if (o instanceof GappOpenApiModelElementWrapper) {
				GappOpenApiModelElementWrapper wrapper = (GappOpenApiModelElementWrapper) o;
				if (wrapper.getWrappedElement() instanceof AbstractModel) {
					result = (AbstractModel) wrapper.getWrappedElement();
				}
			}
		}
		
		if (result == null) {
			throw new ModelConverterException("not able to determine model object for given previously resulting model element", previousResultingModelElement);
		}
		
		return result;
	}
	
	/**
	 * Finds the key under which the given property is stored in the model's property map, or
	 * returns null when the property is not in that map.
	 */
	@Deprecated
	protected String getNameForModel(AbstractProperty property, AbstractModel model) {
		if (model == null)  {
			throw new NullPointerException("parameter 'model' must not be null");
		}
		if (model.getProperties() == null) {
			throw new NullPointerException("properties for parameter 'model' must not be null");
		}
		for (String key : model.getProperties().keySet()) {
			// The comparison uses identity, not equals, so an equal but separate property object
			// is not found.
			if (model.getProperties().get(key) == property) {
				
				return key;
			} 
		}
		
		return null;
	}
}
