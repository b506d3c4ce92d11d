/*
 * One field of an Entity, which registers itself in its owner's list on construction, so owner
 * must be non-null. Its type and collection kind stay null until set.
 */
package com.gs.gapp.metamodel.persistence;

import com.gs.gapp.metamodel.basic.ModelElement;
import com.gs.gapp.metamodel.basic.typesystem.CollectionType;
import com.gs.gapp.metamodel.basic.typesystem.Type;

public class EntityField extends ModelElement {

	private final Entity owner;

	private Type type;

	private CollectionType collectionType;

	public EntityField(String name, Entity owner) {
		super(name);
		this.owner = owner;
		owner.getFields().add(this);
	}

	public Entity getOwner() {
		return owner;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public CollectionType getCollectionType() {
		return collectionType;
	}

	public void setCollectionType(CollectionType collectionType) {
		this.collectionType = collectionType;
	}

	@Override
	public String toString() {
		// Prints, for example, "EntityField tags of Pet: LIST of Tag", or "EntityField id of Pet:
		// no type" when both are unset.
		return super.toString() + " of " + owner.getName() + ": " + (collectionType == null ? "" : collectionType + " of ")
				+ (type == null ? "no type" : type.getName());
	}
}
