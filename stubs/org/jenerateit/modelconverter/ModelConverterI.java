// Stand-in for the JenerateIT generator host's API: takes the host's input model, gives back the converted model elements.
package org.jenerateit.modelconverter;

import java.util.Collection;
import java.util.Set;

public interface ModelConverterI {

	Set<Object> convert(Collection<?> elements);
}
