/*
 * Decides how AbstractConverter reaches a converter: from inputs, only indirectly, or only
 * indirectly with a previous element.
 */
package com.gs.gapp.metamodel.converter;

public enum ModelElementConverterBehavior {
	DEFAULT,
	INDIRECT_CONVERSION_ONLY,
	PREV_ELEMENT_REQUIRED___INDIRECT_CONVERSION_ONLY
}
