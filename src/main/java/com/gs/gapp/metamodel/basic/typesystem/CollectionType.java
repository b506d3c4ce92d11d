/*
 * Marks an entity field as a collection; EntityField leaves it null for single values.
 */
package com.gs.gapp.metamodel.basic.typesystem;

public enum CollectionType {
	LIST
}
