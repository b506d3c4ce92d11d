/*
 * Named group of entities in the order they were added. Unlike PersistenceModule, addEntity sets
 * no link from the entity back to this namespace.
 */
package com.gs.gapp.metamodel.persistence;

import com.gs.gapp.metamodel.basic.ModelElement;

import java.util.ArrayList;
import java.util.List;

public class Namespace extends ModelElement {

	private final List<Entity> entities = new ArrayList<Entity>();

	public Namespace(String name) {
		super(name);
	}

	public void addEntity(Entity entity) {
		entities.add(entity);
	}

	public List<Entity> getEntities() {
		return entities;
	}
}
