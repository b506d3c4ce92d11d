/*
 * Creates, for a function module, a persistence module named after it with the suffix Definitions
 * and attaches it to that module. Creation runs only when another converter asks for it, and
 * onConvert adds nothing afterwards. The namespace comes from the shared model element cache when
 * present, so modules created in one run share a single namespace object.
 */
package com.gs.gapp.converter.openapi.gapp.function;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.gapp.metamodel.function.FunctionModule;
import com.gs.gapp.metamodel.persistence.Namespace;
import com.gs.gapp.metamodel.persistence.PersistenceModule;

public class FunctionModuleToPersistenceModuleConverter<S extends FunctionModule, T extends PersistenceModule> extends AbstractOpenApiToFunctionModelElementConverter<S, T> {

	public FunctionModuleToPersistenceModuleConverter(AbstractConverter modelConverter) {
		super(modelConverter, ModelElementConverterBehavior.INDIRECT_CONVERSION_ONLY);
	}

	@Override
	protected void onConvert(S sourceModelElement, T resultingModelElement) {
		
	}

	@Override
	protected T onCreateModelElement(S sourceModelElement, ModelElementI previousResultingModelElement) {
		
		@SuppressWarnings("unchecked")
		T persistenceModule = (T) new PersistenceModule(sourceModelElement.getName() + "Definitions");
		
		// TODO placeholder namespace name, should be replaced with a parameter value
		String namespaceAsString = "replace.this.with.param.value";
		// Looking the namespace up by name before creating it keeps one instance per name; a new
		// one is registered through addModelElement so later lookups find it.
		Namespace namespace = getModelConverter().getModelElementCache().findModelElement(namespaceAsString, Namespace.class);
		
		if (namespace == null) {
			namespace = new Namespace(namespaceAsString);
			addModelElement(namespace);
		}
		persistenceModule.setNamespace(namespace);
		
		// Attaching the module to its source lets other converters reach the entities through the
		// function module, as the operation converter does when typing parameters.
		sourceModelElement.addPersistenceModule(persistenceModule);
		
		return persistenceModule;
	}

}
