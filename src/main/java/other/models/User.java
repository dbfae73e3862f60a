/*
 * Holds a user's private name and builds a one-line summary from it.
 */
package other.models;

public class User {

    private String name;

    public String showProps() throws Exception {
        return " name:" + this.name;
    }

}
