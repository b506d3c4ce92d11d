/*
 * Named service, created from a Swagger title by SwaggerToServiceInterfaceConverter, that keeps
 * its function modules in the order they were added.
 */
package com.gs.gapp.metamodel.function;

import com.gs.gapp.metamodel.basic.ModelElement;

import java.util.ArrayList;
import java.util.List;

public class ServiceInterface extends ModelElement {

	private final List<FunctionModule> functionModules = new ArrayList<FunctionModule>();

	public ServiceInterface(String name) {
		super(name);
	}

	/**
	 * Appends one module without checking for duplicates.
	 */
	public void addFunctionModules(FunctionModule functionModule) {
		functionModules.add(functionModule);
	}

	public List<FunctionModule> getFunctionModules() {
		return functionModules;
	}
}
