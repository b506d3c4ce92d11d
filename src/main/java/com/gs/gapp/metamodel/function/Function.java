/*
 * Named operation inside a FunctionModule with ordered input parameters. Constructing one appends
 * it to its module, which must be non-null.
 */
package com.gs.gapp.metamodel.function;

import com.gs.gapp.metamodel.basic.ModelElement;

import java.util.ArrayList;
import java.util.List;

public class Function extends ModelElement {

	private final FunctionModule module;

	private final List<FunctionParameter> functionInParameters = new ArrayList<FunctionParameter>();

	public Function(String name, FunctionModule module) {
		super(name);
		this.module = module;
		module.getFunctions().add(this);
	}

	public FunctionModule getModule() {
		return module;
	}

	/**
	 * Duplicates are allowed, and the order of calls is the order toString prints.
	 */
	public void addFunctionInParameter(FunctionParameter functionParameter) {
		functionInParameters.add(functionParameter);
	}

	public List<FunctionParameter> getFunctionInParameters() {
		return functionInParameters;
	}

	@Override
	public String toString() {
		// Prints, for example, "Function find(id: Long, filter: no type)" when filter has no type
		// set.
		StringBuilder result = new StringBuilder(super.toString()).append("(");
		String separator = "";
		for (FunctionParameter parameter : functionInParameters) {
			result.append(separator).append(parameter.getName()).append(": ")
					.append(parameter.getType() == null ? "no type" : parameter.getType().getName());
			separator = ", ";
		}
		return result.append(")").toString();
	}
}
