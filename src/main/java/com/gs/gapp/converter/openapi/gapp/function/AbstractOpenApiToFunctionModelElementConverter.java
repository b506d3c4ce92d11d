/*
 * Maps Swagger property type and format pairs onto shared PrimitiveType model elements, for
 * subclasses that convert OpenAPI elements into function-model elements. getPrimitiveType looks in
 * the model converter's element cache by name and creates and registers a PrimitiveType only when
 * none is found there. keySetOf lets callers loop over a map that may be null.
 */
package com.gs.gapp.converter.openapi.gapp.function;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.typesystem.PrimitiveType;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.AbstractModelElementConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;

import io.swagger.models.properties.AbstractProperty;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class AbstractOpenApiToFunctionModelElementConverter<S, T extends ModelElementI> extends AbstractModelElementConverter<S, T> {

	/**
	 * The Swagger type names treated as primitive; any other type, such as "array" or a reference,
	 * gives a null PrimitiveType.
	 */
	private static final Set<String> PRIMITIVE_TYPES = new HashSet<String>(Arrays.asList("integer", "number", "string", "boolean"));

	/**
	 * Formats that name the PrimitiveType in place of the base type; an unlisted format such as
	 * "uuid" falls back to the type name.
	 */
	private static final Set<String> FORMATS = new HashSet<String>(Arrays.asList("int32", "int64", "float", "double", "byte", "binary", "date", "date-time", "password"));

	public AbstractOpenApiToFunctionModelElementConverter(AbstractConverter modelConverter, ModelElementConverterBehavior modelElementConverterBehavior) {
		super(modelConverter, modelElementConverterBehavior);
	}

	protected PrimitiveType getPrimitiveType(AbstractProperty property) {
		return getPrimitiveType(property.getType(), property.getFormat());
	}

	protected PrimitiveType getPrimitiveType(String type, String format) {
		if (!PRIMITIVE_TYPES.contains(type)) {
			return null;
		}
		// For ("integer", "int64") the name is "int64", and for ("string", "uuid") it is "string";
		// a null format is not in the set, so the type name is used.
		String name = FORMATS.contains(format) ? format : type;
		PrimitiveType primitiveType = getModelConverter().getModelElementCache().findModelElement(name, PrimitiveType.class);
		// Only a missing type is created and added, so later lookups under the same name can reuse
		// it.
		if (primitiveType == null) {
			primitiveType = new PrimitiveType(name);
			addModelElement(primitiveType);
		}
		return primitiveType;
	}

	protected static <K> Set<K> keySetOf(Map<K, ?> map) {
		return map == null ? Collections.<K>emptySet() : map.keySet();
	}
}
