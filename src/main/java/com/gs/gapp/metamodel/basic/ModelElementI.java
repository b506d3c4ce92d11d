/*
 * Contract every model element meets: a name and an origin link that can be walked.
 */
package com.gs.gapp.metamodel.basic;

public interface ModelElementI {

	String getName();

	Object getOriginatingElement();

	<T> T getOriginatingElement(Class<T> type);

	void setOriginatingElement(Object originatingElement);
}
