// Stand-in for the JenerateIT generator host: loads a plug-in's provider by name, reads a Swagger 2.0 file
// and prints the model elements that the plug-in's converter gives back.
package org.jenerateit.modelconverter;

import io.swagger.models.Swagger;
import io.swagger.parser.SwaggerParser;

import java.util.Collections;

public class ModelConverterHost {

	public static void main(String[] args) throws Exception {
		Swagger swagger = new SwaggerParser().read(args[1], null, false);
		if (swagger == null) {
			System.err.println("cannot read a Swagger 2.0 document from " + args[1]);
			System.exit(1);
		}
		ModelConverterProviderI provider = (ModelConverterProviderI) Class.forName(args[0]).newInstance();
		for (Object element : provider.getModelConverter().convert(Collections.singleton(swagger))) {
			System.out.println(element);
		}
	}
}
