/*
 * Plain data holder for an employee, with a many-to-one link back to Department.staff and a
 * one-line text summary.
 */
package jalapeno.models;

import com.jalapeno.annotations.Relationship;
import com.jalapeno.annotations.RelationshipType;

public class Employee {

    public String name = null;
    public String ssn = null;
    public int salary = 0;

    @Relationship(type = RelationshipType.MANY_TO_ONE, inverseClass = "Department", inverseProperty = "staff")
    public Department department = null;

    /**
     * The summary leaves out department, and a null name or ssn prints as "null".
     */
    public String showProps() throws Exception {
        return " name:" + this.name + " ssn:" + this.ssn + " salary:" + this.salary;
    }

}
