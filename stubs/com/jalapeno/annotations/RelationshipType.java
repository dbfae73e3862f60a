// Stand-in for the object database client: the kinds of a Relationship.
package com.jalapeno.annotations;

public enum RelationshipType {
    ONE_TO_MANY, MANY_TO_ONE
}
