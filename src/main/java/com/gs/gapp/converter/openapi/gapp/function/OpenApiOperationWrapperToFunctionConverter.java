/*
 * Turns one OpenAPI operation into a function of a function module. onCreateModelElement needs
 * that module as the previous result. It builds the function name from the operation id, the path,
 * the first tag or the summary. onConvert then walks the operation's parameters and adds input
 * parameters. A reference to a body parameter becomes a parameter typed with the entity of the
 * same name from the persistence module. A query parameter with a mapped primitive type becomes a
 * primitive parameter. Other kinds of parameter are only logged.
 */
package com.gs.gapp.converter.openapi.gapp.function;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.typesystem.PrimitiveType;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.gapp.metamodel.function.Function;
import com.gs.gapp.metamodel.function.FunctionModule;
import com.gs.gapp.metamodel.function.FunctionParameter;
import com.gs.gapp.metamodel.openapi.OperationWrapper;
import com.gs.gapp.metamodel.openapi.PathWrapper;
import com.gs.gapp.metamodel.persistence.Entity;
import com.gs.gapp.metamodel.persistence.PersistenceModule;

import io.swagger.models.HttpMethod;
import io.swagger.models.Model;
import io.swagger.models.Operation;
import io.swagger.models.RefModel;
import io.swagger.models.parameters.BodyParameter;
import io.swagger.models.parameters.CookieParameter;
import io.swagger.models.parameters.FormParameter;
import io.swagger.models.parameters.HeaderParameter;
import io.swagger.models.parameters.Parameter;
import io.swagger.models.parameters.PathParameter;
import io.swagger.models.parameters.QueryParameter;
import io.swagger.models.parameters.RefParameter;
import io.swagger.models.parameters.SerializableParameter;

import org.jenerateit.modelconverter.ModelConverterException;
import org.jenerateit.util.StringTools;

public class OpenApiOperationWrapperToFunctionConverter<S extends OperationWrapper, T extends Function> extends AbstractOpenApiToFunctionModelElementConverter<S, T> {

	public OpenApiOperationWrapperToFunctionConverter(AbstractConverter modelConverter) {
		super(modelConverter, ModelElementConverterBehavior.PREV_ELEMENT_REQUIRED___INDIRECT_CONVERSION_ONLY);
	}

	@Override
	protected void onConvert(S operationWrapper, T function) {
		FunctionModule functionModule = function.getModule();
		// Entities used as parameter types are taken from the first persistence module of the
		// function's module.
		PersistenceModule persistenceModule =
				functionModule.getPersistenceModules().iterator().next();// FIXME this must be adjusted somehow
		
		Operation operation = operationWrapper.getOperation();
		
		for (Parameter parameter : operation.getParameters()) {
			
			System.out.println("*** parameter, class:" + parameter.getClass().getSimpleName() + ", in:" + parameter.getIn() + 
					", access:" + parameter.getAccess() + ", pattern:" + parameter.getPattern() 
					);
			
			if (parameter instanceof SerializableParameter) {
				SerializableParameter sp = (SerializableParameter) parameter;
				System.out.println("serializable param, type:" + sp.getType() + ", format:" + sp.getFormat() + ", collection format:" + sp.getCollectionFormat() + 
						", pattern:" + sp.getPattern() + ", items:" + (sp.getItems() == null ? "-noitem-" : sp.getItems().getName()));
			}
			if (parameter instanceof BodyParameter) {
				@SuppressWarnings("unused")
				BodyParameter bp = (BodyParameter) parameter;
				System.out.println("body param,");
			} else if (parameter instanceof RefParameter) {
				RefParameter rp = (RefParameter) parameter;
				System.out.println("ref param, simple ref:" + rp.getSimpleRef());
				
				// A reference parameter is resolved by its simple name against the document's
				// shared parameter definitions. Only a body parameter whose schema is itself a
				// reference yields an entity; in every other case the type stays null.
				Parameter referencedParameter = operationWrapper.getOpenApiModel().getParameter(rp.getSimpleRef());
				Model schema = referencedParameter instanceof BodyParameter ? ((BodyParameter) referencedParameter).getSchema() : null;
				Entity entity = schema instanceof RefModel ? persistenceModule.getEntity(((RefModel) schema).getSimpleRef()) : null;
				
				// The parameter is named after the reference and added even when no entity was
				// found, in which case it has no type.
				FunctionParameter functionParameter = new FunctionParameter(rp.getSimpleRef());
				function.addFunctionInParameter(functionParameter);
				functionParameter.setType(entity);
			} else if (parameter instanceof CookieParameter) {
				@SuppressWarnings("unused")
				CookieParameter cp = (CookieParameter) parameter;
				System.out.println("cookie param,");
			} else if (parameter instanceof FormParameter) {
				@SuppressWarnings("unused")
				FormParameter fp = (FormParameter) parameter;
				System.out.println("form param,");
			} else if (parameter instanceof HeaderParameter) {
				@SuppressWarnings("unused")
				HeaderParameter hp = (HeaderParameter) parameter;
				System.out.println("header param,");
			} else if (parameter instanceof PathParameter) {
				@SuppressWarnings("unused")
				PathParameter pp = (PathParameter) parameter;
				System.out.println("path param,");
			} else if (parameter instanceof QueryParameter) {
				QueryParameter qp = (QueryParameter) parameter;
				System.out.println("query param, in:" + qp.getIn());
				
				// TODO what about the rest of the parameter types
				
				PrimitiveType primitiveType = getPrimitiveType(qp.getType(), qp.getFormat());
				// A query parameter without a matching primitive is dropped, and no function
				// parameter is created for it.
				if (primitiveType != null) {
					FunctionParameter functionParameter = new FunctionParameter(parameter.getName());
					function.addFunctionInParameter(functionParameter);
					functionParameter.setType(primitiveType);
				}
				
			} 
	
		}

	}

	@Override
	protected T onCreateModelElement(S sourceModelElement, ModelElementI previousResultingModelElement) {
		
		// The owning module must arrive as the previous result because the Function constructor
		// needs it.
		if (!(previousResultingModelElement instanceof FunctionModule)) {
			throw new ModelConverterException("the previously resulting element has to be of type " + FunctionModule.class.getName());
		}
		
		FunctionModule functionModule = (FunctionModule) previousResultingModelElement;
		
		Operation operation = sourceModelElement.getOperation();
		HttpMethod operationType = sourceModelElement.getHttpMethod();
		PathWrapper pathWrapper = sourceModelElement.getPathWrapper();
		
		String path = pathWrapper.getName();

    	// The HTTP method in lower case is the base of the name, for example get. The branches
    	// below apply at most one change to it.
    	String functionName = operationType.name().toLowerCase();

    	if (operation.getOperationId() != null && operation.getOperationId().length() > 0) {
    		// An operation id replaces the name entirely, with every character that is not a
    		// letter or digit removed; for example, find-pets_v2 gives findpetsv2.
    		functionName = operation.getOperationId().replaceAll("[^a-zA-Z0-9]", "");
    	} else if (path.indexOf("{") < 0 && path.indexOf("}") < 0 && path.indexOf("/") >= 0 && path.split("/").length > 0) {
			String[] splittedPathName = path.split("/");
			functionName += StringTools.firstUpperCase(splittedPathName[splittedPathName.length-1]);
		} else if (operation.getTags() != null && operation.getTags().size() > 0) {
			// The first tag is appended as it is, with no change of case and nothing removed; for
			// example, get and pet give getpet.
			functionName += operation.getTags().get(0);
		} else if (operation.getSummary() != null) {
			// The summary is appended with everything but letters and digits removed. If no branch
			// applies, the bare method name, such as post, is used.
			functionName += operation.getSummary().replaceAll("[^a-zA-Z0-9]", "");
		} 

    	@SuppressWarnings("unchecked")
		T function = (T) new Function(functionName, functionModule);
		
		return function;
	}

	
}
