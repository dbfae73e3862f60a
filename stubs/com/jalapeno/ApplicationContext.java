// Stand-in for the object database client: opens the JDBC url it is given.
package com.jalapeno;

import java.sql.DriverManager;

public class ApplicationContext {

    public static ObjectManager createObjectManager(String url, String user, String pwd) throws Exception {
        return new ObjectManager(DriverManager.getConnection(url, user, pwd));
    }
}
