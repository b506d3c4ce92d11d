/*
 * Base for one source-to-target step. convert creates the target at once, registers it, and defers
 * onConvert to the owning converter's queue. Other converters can therefore find and link to the
 * target before its content is filled. The source and target classes that decide responsibility
 * come from the subclass's type parameter bounds.
 */
package com.gs.gapp.metamodel.converter;

import com.gs.gapp.metamodel.basic.ModelElementI;

import java.lang.reflect.TypeVariable;

public abstract class AbstractModelElementConverter<S, T extends ModelElementI> {

	private final AbstractConverter modelConverter;

	final ModelElementConverterBehavior behavior;

	final Class<?> sourceClass;

	final Class<?> targetClass;

	public AbstractModelElementConverter(AbstractConverter modelConverter, ModelElementConverterBehavior behavior) {
		this.modelConverter = modelConverter;
		this.behavior = behavior;
		// The runtime class must declare the source as its first type parameter and the target as
		// its second, each bounded by a class. SwaggerToServiceInterfaceConverter, for example,
		// yields Swagger and ServiceInterface.
		TypeVariable<?>[] typeParameters = getClass().getTypeParameters();
		this.sourceClass = (Class<?>) typeParameters[0].getBounds()[0];
		this.targetClass = (Class<?>) typeParameters[1].getBounds()[0];
	}

	public AbstractConverter getModelConverter() {
		return modelConverter;
	}

	protected abstract T onCreateModelElement(S sourceModelElement, ModelElementI previousResultingModelElement);

	protected abstract void onConvert(S sourceModelElement, T resultingModelElement);

	public boolean isResponsibleFor(Object originalModelElement, ModelElementI previousResultingModelElement) {
		return isResponsibleFor(originalModelElement, previousResultingModelElement, true);
	}

	/**
	 * Refuses only when a previous element is required, none was given and the behavior demands
	 * one; otherwise the source type alone decides.
	 */
	protected boolean isResponsibleFor(Object originalModelElement, ModelElementI previousResultingModelElement, boolean previousResultingElementRequired) {
		return sourceClass.isInstance(originalModelElement) && !(previousResultingElementRequired && previousResultingModelElement == null
				&& behavior == ModelElementConverterBehavior.PREV_ELEMENT_REQUIRED___INDIRECT_CONVERSION_ONLY);
	}

	protected <M extends ModelElementI> M convertWithOtherConverter(Class<M> resultType, Object source) {
		return convertWithOtherConverter(resultType, source, null);
	}

	protected <M extends ModelElementI> M convertWithOtherConverter(Class<M> resultType, Object source, ModelElementI previousResultingModelElement) {
		return modelConverter.convertWithOtherConverter(resultType, source, previousResultingModelElement);
	}

	protected void addModelElement(ModelElementI modelElement) {
		modelConverter.getModelElementCache().add(modelElement);
	}

	T convert(Object source, ModelElementI previousResultingModelElement) {
		@SuppressWarnings("unchecked")
		final S sourceModelElement = (S) source;
		final T resultingModelElement = onCreateModelElement(sourceModelElement, previousResultingModelElement);
		// An origin already set by onCreateModelElement is kept; otherwise the source becomes the
		// origin. onCreateModelElement must not return null.
		if (resultingModelElement.getOriginatingElement() == null) {
			resultingModelElement.setOriginatingElement(source);
		}
		addModelElement(resultingModelElement);
		// Deferred, so the caller gets a registered but unfilled element whose onConvert runs
		// after every step queued earlier.
		modelConverter.pendingConversions.add(new Runnable() {
			public void run() {
				onConvert(sourceModelElement, resultingModelElement);
			}
		});
		return resultingModelElement;
	}
}
