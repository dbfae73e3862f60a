/*
 * Tests run Jalapeno's static entry points against a new in-memory H2 database each time and
 * compare the exact text they print. Before each test, Jalapeno.url is pointed at a new database,
 * standard output is captured, and main runs once, so every test begins with that startup output
 * already in the buffer.
 */
package jalapeno;

import static org.junit.Assert.assertEquals;

import jalapeno.models.Employee;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;

public class JalapenoTest {

    private static int databases = 0;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void startOnFreshDatabase() throws Exception {
        // The prefix increment gives names test1, test2 and so on, one per test, so rows stored by
        // one test are not seen by the next.
        Jalapeno.url = "jdbc:h2:mem:test" + ++databases;
        // Output is redirected before main runs so that its startup printout lands in the buffer.
        System.setOut(new PrintStream(out));
        Jalapeno.main(null);
    }

    private void storeAnnAndBob() throws Exception {
        for (String name : new String[] {"Ann", "Bob"}) {
            Employee employee = new Employee();
            employee.name = name;
            Jalapeno.objManager.insert(employee, true);
        }
        // Clearing the buffer leaves only output printed after both inserts.
        out.reset();
    }

    @Test
    public void startListsEveryStoredEmployee() throws Exception {
        assertEquals("jalapeno.models.Employee\n", out.toString());
        storeAnnAndBob();
        Jalapeno.main(null);
        assertEquals("jalapeno.models.Employee\n name:Ann ssn:null salary:0\n name:Bob ssn:null salary:0\n", out.toString());
    }

    @Test
    public void runExampleStoresAndReopensTheEmployee() throws Exception {
        out.reset();
        Jalapeno.runExample();
        String props = " name:Clem Smith ssn:111-22-3333 salary:65000\n";
        assertEquals("\nCreate newEmp (id:null) " + props + "\nInsert object (Id:1) " + props
                + "\nOpen stored object " + props, out.toString());
    }

    @Test
    public void getObjectOpensTheSecondEmployee() throws Exception {
        storeAnnAndBob();
        Jalapeno.getObject();
        // Bob was inserted after Ann, so this is the second stored row.
        assertEquals("Employee:  name:Bob ssn:null salary:0\n", out.toString());
    }
}
