/*
 * Shared registry in insertion order; AbstractModelElementConverter.addModelElement fills it and
 * AbstractConverter.convert copies it into its result.
 */
package com.gs.gapp.metamodel.basic;

import java.util.ArrayList;
import java.util.List;

public class ModelElementCache {

	private final List<ModelElementI> modelElements = new ArrayList<ModelElementI>();

	public void add(ModelElementI modelElement) {
		modelElements.add(modelElement);
	}

	/**
	 * Linear scan that returns the first element whose type and exact name both match, or null;
	 * name must be non-null.
	 */
	public <T extends ModelElementI> T findModelElement(String name, Class<T> type) {
		for (ModelElementI modelElement : modelElements) {
			if (type.isInstance(modelElement) && name.equals(modelElement.getName())) {
				return type.cast(modelElement);
			}
		}
		return null;
	}

	public List<ModelElementI> getAllModelElements() {
		return modelElements;
	}
}
