// Stand-in for the object database client's ObjectManager: keeps each class's objects in an H2
// table of that name, made when first needed, with an ID and a column a public String or int field.
package com.jalapeno;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores objects by reflection over plain JDBC: table() creates a class's table on first use,
 * insert keeps the generated ID in an identity map that getId reads, and getByQuery builds objects
 * from rows through the class's no-argument constructor, so openById returns the first match or
 * null.
 */
public class ObjectManager {

    private final Connection connection;
    private final Map<Object, Object> ids = new IdentityHashMap<Object, Object>();

    ObjectManager(Connection connection) {
        this.connection = connection;
    }

    public Object getId(Object object) {
        return ids.get(object);
    }

    public void insert(Object object, boolean deep) throws Exception {
        List<Field> fields = columns(object.getClass());
        String set = "";
        for (Field field : fields) {
            set += ", " + field.getName() + " = ?";
        }
        PreparedStatement statement = connection.prepareStatement("INSERT INTO " + table(object.getClass())
                + " SET " + set.substring(2), PreparedStatement.RETURN_GENERATED_KEYS);
        for (int i = 0; i < fields.size(); i++) {
            statement.setObject(i + 1, fields.get(i).get(object));
        }
        statement.executeUpdate();
        ResultSet keys = statement.getGeneratedKeys();
        keys.next();
        ids.put(object, keys.getObject(1));
    }

    public Object openById(Class<?> type, Object id) throws Exception {
        for (Object object : getByQuery(type, "ID = ?", new Object[] {id})) {
            return object;
        }
        return null;
    }

    public <T> Iterable<T> getByQuery(Class<T> type, String condition, Object[] params) throws Exception {
        PreparedStatement statement = connection.prepareStatement("SELECT * FROM " + table(type) + " WHERE " + condition);
        for (int i = 0; i < params.length; i++) {
            statement.setObject(i + 1, params[i]);
        }
        ResultSet rows = statement.executeQuery();
        List<T> objects = new ArrayList<T>();
        while (rows.next()) {
            T object = type.getDeclaredConstructor().newInstance();
            for (Field field : columns(type)) {
                field.set(object, rows.getObject(field.getName()));
            }
            ids.put(object, rows.getObject("ID"));
            objects.add(object);
        }
        return objects;
    }

    private String table(Class<?> type) throws Exception {
        String columns = "ID INT AUTO_INCREMENT PRIMARY KEY";
        for (Field field : columns(type)) {
            columns += ", " + field.getName() + (field.getType() == int.class ? " INT" : " VARCHAR");
        }
        connection.createStatement().execute("CREATE TABLE IF NOT EXISTS " + type.getSimpleName() + " (" + columns + ")");
        return type.getSimpleName();
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Field field : type.getFields()) {
            if (field.getType() == String.class || field.getType() == int.class) {
                fields.add(field);
            }
        }
        return fields;
    }
}
