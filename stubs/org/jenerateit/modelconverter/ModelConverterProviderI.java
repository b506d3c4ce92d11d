// Stand-in for the JenerateIT generator host's API: a model converter plug-in's provider.
package org.jenerateit.modelconverter;

public interface ModelConverterProviderI {

	ModelConverterI getModelConverter();
}
