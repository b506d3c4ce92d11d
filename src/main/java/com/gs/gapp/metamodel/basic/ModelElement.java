/*
 * Base model element: a fixed name plus a changeable link to the element it was derived from, and
 * that link can be followed back through chains.
 */
package com.gs.gapp.metamodel.basic;

public abstract class ModelElement implements ModelElementI {

	private final String name;

	private Object originatingElement;

	public ModelElement(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Object getOriginatingElement() {
		return originatingElement;
	}

	/**
	 * Walks the chain. For A from B from a Swagger, B is not a Swagger but is a ModelElementI, so
	 * B's origin is checked and the Swagger is returned. A non-element mismatch or a null ends the
	 * walk with null.
	 */
	public <T> T getOriginatingElement(Class<T> type) {
		Object element = originatingElement;
		while (element != null && !type.isInstance(element)) {
			element = element instanceof ModelElementI ? ((ModelElementI) element).getOriginatingElement() : null;
		}
		return type.cast(element);
	}

	public void setOriginatingElement(Object originatingElement) {
		this.originatingElement = originatingElement;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " " + name;
	}
}
