/*
 * Connects to a database through an object manager and prints stored Employee objects. The static
 * objManager is assigned in main, and runExample, getObject and getObjects all call it, so it must
 * be set before any of them runs. runExample inserts a new employee and reopens it by its id.
 * getObject opens one employee by a fixed id. getObjects walks a query result and prints each row.
 */
package jalapeno;

import com.jalapeno.ApplicationContext;
import com.jalapeno.ObjectManager;

import jalapeno.models.Employee;

import java.util.Iterator;

public class Jalapeno {

    public static ObjectManager objManager;

    /**
     * The URL comes from the jalapeno.url system property, and the built-in connection string is
     * used only when that property is unset.
     */
    public static String url = System.getProperty("jalapeno.url", "jdbc:Cache://203.0.113.1:1972/USER");
    public static String user = "_SYSTEM";
    public static String pwd = "<password>";

    public static void main(String[] args) throws Exception {

        // The connection is built from the three static fields, and this must happen before any
        // method that uses objManager.
        objManager = ApplicationContext.createObjectManager(Jalapeno.url, Jalapeno.user, Jalapeno.pwd);

        getObjects();
    }

    public static void runExample() throws Exception
    {
        Employee newEmp = new Employee();
        newEmp.name = "Clem Smith";
        newEmp.ssn = "111-22-3333";
        newEmp.salary = 65000;

        // The id is read before the insert, so the first printout shows the object as it was
        // before it was stored.
        Object myId = objManager.getId(newEmp);

        // Employee not inserted yet
        System.out.println("\nCreate newEmp (id:" + myId + ") " + newEmp.showProps());

        // Insert new employee
        objManager.insert(newEmp, true);

        // Verify insert
        myId = objManager.getId(newEmp);
        System.out.println("\nInsert object (Id:" + myId + ") " + newEmp.showProps());

        // Dropping the local reference means the next printout comes from the object reopened
        // through its stored id, not from the in-memory one.
        newEmp = null;

        // Open employee just inserted
        Employee storedEmp = (Employee) objManager.openById(Employee.class, myId);
        System.out.println("\nOpen stored object " + storedEmp.showProps());
    }

    public static void getObject() throws Exception
    {
        Employee emp = (Employee) objManager.openById(Employee.class, 2);
        System.out.println("Employee: " + emp.showProps());
    }

    public static void getObjects() throws Exception
    {
        // The condition is always true and the parameter array is empty, so the query does not
        // filter any rows.
        Iterable<Employee> employees = objManager.getByQuery(Employee.class, "1 = 1", new Object[0]);

        System.out.println(Employee.class.getName());

        Iterator<Employee> it = employees.iterator();
        while(it.hasNext())
        {
            Employee current = it.next();
            System.out.println(current.showProps());
        }
    }
}
