/*
 * Groups functions with the persistence modules they use and a namespace. Function's constructor
 * fills the function list through the live getter.
 */
package com.gs.gapp.metamodel.function;

import com.gs.gapp.metamodel.basic.ModelElement;
import com.gs.gapp.metamodel.persistence.PersistenceModule;

import java.util.ArrayList;
import java.util.List;

public class FunctionModule extends ModelElement {

	private final List<PersistenceModule> persistenceModules = new ArrayList<PersistenceModule>();

	private final List<Function> functions = new ArrayList<Function>();

	/**
	 * The function-package Namespace, a subtype of the persistence one; it stays null until set.
	 */
	private Namespace namespace;

	public FunctionModule(String name) {
		super(name);
	}

	public Namespace getNamespace() {
		return namespace;
	}

	public void setNamespace(Namespace namespace) {
		this.namespace = namespace;
	}

	public void addPersistenceModule(PersistenceModule persistenceModule) {
		persistenceModules.add(persistenceModule);
	}

	public List<PersistenceModule> getPersistenceModules() {
		return persistenceModules;
	}

	public List<Function> getFunctions() {
		return functions;
	}
}
