/*
 * Base for analytics model converters; it only passes the shared element cache on to
 * AbstractConverter and adds no conversion behaviour.
 */
package com.gs.gapp.converter.analytics;

import com.gs.gapp.metamodel.basic.ModelElementCache;
import com.gs.gapp.metamodel.converter.AbstractConverter;

public abstract class AbstractAnalyticsConverter extends AbstractConverter {

	public AbstractAnalyticsConverter(ModelElementCache modelElementCache) {
		super(modelElementCache);
	}
}
