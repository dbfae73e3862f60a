/*
 * Plain data holder for a department, with its name, manager and staff kept in public fields.
 */
package jalapeno.models;

import com.jalapeno.annotations.Relationship;
import com.jalapeno.annotations.RelationshipType;

import java.util.ArrayList;

public class Department {

    public String deptname = null;
    public Employee manager = null;

    /**
     * One-to-many side of the link whose inverse is Employee.department; it starts as an empty
     * list, not null.
     */
    @Relationship(type = RelationshipType.ONE_TO_MANY, inverseClass = "Employee", inverseProperty = "department")
    public ArrayList<Employee> staff = new ArrayList<Employee>();

}
