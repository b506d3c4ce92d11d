/*
 * Owns entities and a namespace, and points each added entity's module link back here.
 */
package com.gs.gapp.metamodel.persistence;

import com.gs.gapp.metamodel.basic.ModelElement;

import java.util.ArrayList;
import java.util.List;

public class PersistenceModule extends ModelElement {

	private final List<Entity> entities = new ArrayList<Entity>();

	private Namespace namespace;

	public PersistenceModule(String name) {
		super(name);
	}

	public Namespace getNamespace() {
		return namespace;
	}

	public void setNamespace(Namespace namespace) {
		this.namespace = namespace;
	}

	/**
	 * Adding the same entity to a second module repoints its link but leaves it in the first
	 * module's list as well.
	 */
	public void addElement(Entity entity) {
		entities.add(entity);
		entity.persistenceModule = this;
	}

	/**
	 * Linear scan that returns the first entity with a matching name in added order, or null.
	 */
	public Entity getEntity(String name) {
		for (Entity entity : entities) {
			if (entity.getName().equals(name)) {
				return entity;
			}
		}
		return null;
	}
}
