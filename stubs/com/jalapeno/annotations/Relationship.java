// Stand-in for the object database client: marks a field that links to another class.
package com.jalapeno.annotations;

public @interface Relationship {

    RelationshipType type();

    String inverseClass();

    String inverseProperty();
}
