/*
 * Drives a whole conversion. It feeds each input to the top-level element converters, queues their
 * fill-in steps, and lets element converters call each other. Every result lands in the shared
 * cache. The queue is drained FIFO until nested conversions stop adding work.
 */
package com.gs.gapp.metamodel.converter;

import com.gs.gapp.metamodel.basic.ModelElementCache;
import com.gs.gapp.metamodel.basic.ModelElementI;

import org.jenerateit.modelconverter.ModelConverterI;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

public abstract class AbstractConverter implements ModelConverterI {

	private final ModelElementCache modelElementCache;

	/**
	 * Holds the fill-in steps added by AbstractModelElementConverter.convert; it is
	 * package-visible so that class can enqueue.
	 */
	final Queue<Runnable> pendingConversions = new LinkedList<Runnable>();

	private List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> modelElementConverters;

	public AbstractConverter(ModelElementCache modelElementCache) {
		this.modelElementCache = modelElementCache;
	}

	public ModelElementCache getModelElementCache() {
		return modelElementCache;
	}

	protected abstract List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> onGetAllModelElementConverters();

	/**
	 * Built on first use, so onGetAllModelElementConverters runs only once per instance.
	 */
	private List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> getModelElementConverters() {
		if (modelElementConverters == null) {
			modelElementConverters = onGetAllModelElementConverters();
		}
		return modelElementConverters;
	}

	public Set<Object> convert(Collection<?> elements) {
		for (Object element : elements) {
			for (AbstractModelElementConverter<? extends Object, ? extends ModelElementI> converter : getModelElementConverters()) {
				// Only DEFAULT converters start from inputs. Every responsible one runs, so one
				// input can give several results.
				if (converter.behavior == ModelElementConverterBehavior.DEFAULT && converter.isResponsibleFor(element, null)) {
					converter.convert(element, null);
				}
			}
		}
		// A step can start nested conversions that enqueue more steps, so the loop runs until none
		// remain.
		while (!pendingConversions.isEmpty()) {
			pendingConversions.poll().run();
		}
		return new LinkedHashSet<Object>(modelElementCache.getAllModelElements());
	}

	<M extends ModelElementI> M convertWithOtherConverter(Class<M> resultType, Object source, ModelElementI previousResultingModelElement) {
		// The first converter in list order wins if its target type fits resultType and it is
		// responsible, whatever its behavior; if none qualifies, the result is null.
		for (AbstractModelElementConverter<? extends Object, ? extends ModelElementI> converter : getModelElementConverters()) {
			if (resultType.isAssignableFrom(converter.targetClass) && converter.isResponsibleFor(source, previousResultingModelElement)) {
				return resultType.cast(converter.convert(source, previousResultingModelElement));
			}
		}
		return null;
	}
}
