/*
 * Persistent type with ordered fields; EntityField's constructor appends to the live field list.
 */
package com.gs.gapp.metamodel.persistence;

import com.gs.gapp.metamodel.basic.typesystem.Type;

import java.util.ArrayList;
import java.util.List;

public class Entity extends Type {

	private final List<EntityField> fields = new ArrayList<EntityField>();

	/**
	 * Package-visible so PersistenceModule.addElement can set it; it stays null until then.
	 */
	PersistenceModule persistenceModule;

	public Entity(String name) {
		super(name);
	}

	public PersistenceModule getPersistenceModule() {
		return persistenceModule;
	}

	public List<EntityField> getFields() {
		return fields;
	}
}
