// Replacement part of Realm Java (see README: stubs/): the one store behind every Realm instance of
// a configuration. Its rows are the app's model objects themselves; a committed transaction is saved
// to the configuration's file (schema version, then each class's rows as field maps), and the
// store is read back from there once no instance holds it open. Writers are serialised.
package io.realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.realm.annotations.PrimaryKey;

final class Store {
    private static final Map<String, Store> OPEN = new HashMap<>();

    final RealmConfiguration configuration;
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final List<WeakReference<RealmResults<?>>> watched = new ArrayList<>();
    private long version;
    private int instances;

    private Store(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    static synchronized Store open(RealmConfiguration configuration) {
        Store store = OPEN.get(configuration.path);
        if (store == null) {
            store = new Store(configuration);
            store.load();
            OPEN.put(configuration.path, store);
        }
        store.instances++;
        return store;
    }

    static synchronized void close(Store store) {
        if (--store.instances == 0) {
            OPEN.remove(store.configuration.path);
        }
    }

    /** Reads the file, if there is one, and migrates it when it is older than the configuration. */
    @SuppressWarnings("unchecked")
    private void load() {
        File file = new File(configuration.path);
        version = configuration.schemaVersion;
        if (!file.exists()) {
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            version = in.readLong();
            Map<String, List<Map<String, Object>>> stored = (Map<String, List<Map<String, Object>>>) in.readObject();
            for (Map.Entry<String, List<Map<String, Object>>> table : stored.entrySet()) {
                Class<?> type = Class.forName(table.getKey());
                List<Object> rows = rows(type);
                for (Map<String, Object> values : table.getValue()) {
                    Object row = type.getDeclaredConstructor().newInstance();
                    restore(row, values);
                    rows.add(row);
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
        // A file whose version is higher than the configuration's loads without complaint here,
        // and one without a migration stays at its old version, where Realm Java refuses a schema
        // version lower than the stored one.
        if (version < configuration.schemaVersion && configuration.migration != null) {
            final long oldVersion = version;
            write(() -> {
                configuration.migration.migrate(new DynamicRealm(this), oldVersion, configuration.schemaVersion);
                version = configuration.schemaVersion;
            });
        }
    }

    /** Runs body as one transaction: rolled back whole when it throws, else saved and announced. */
    synchronized void write(Runnable body) {
        final long versionBefore = version;
        final Map<Class<?>, List<Object>> tablesBefore = new LinkedHashMap<>();
        final Map<Object, Map<String, Object>> rowsBefore = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
            tablesBefore.put(table.getKey(), new ArrayList<>(table.getValue()));
            for (Object row : table.getValue()) {
                rowsBefore.put(row, values(row));
            }
        }
        try {
            body.run();
        } catch (RuntimeException | Error e) {
            version = versionBefore;
            tables.clear();
            tables.putAll(tablesBefore);
            for (Map.Entry<Object, Map<String, Object>> row : rowsBefore.entrySet()) {
                restore(row.getKey(), row.getValue());
            }
            throw e;
        }
        save();
        // Every watched result is queried again and its listeners called after each commit,
        // whether or not its rows changed, where Realm Java calls a collection listener only when
        // that collection changed.
        for (WeakReference<RealmResults<?>> reference : new ArrayList<>(watched)) {
            RealmResults<?> results = reference.get();
            if (results != null) {
                results.updateLater();
            }
        }
    }

    private void save() {
        LinkedHashMap<String, ArrayList<Map<String, Object>>> stored = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
            ArrayList<Map<String, Object>> rows = new ArrayList<>();
            for (Object row : table.getValue()) {
                rows.add(values(row));
            }
            stored.put(table.getKey().getName(), rows);
        }
        File file = new File(configuration.path);
        File temporary = new File(configuration.path + ".tmp");
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(temporary))) {
            out.writeLong(version);
            out.writeObject(stored);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        if (!temporary.renameTo(file)) {
            throw new IllegalStateException("Cannot write " + file);
        }
    }

    /** Stores a new object; one whose primary key value is already stored is refused. */
    synchronized void insert(Object row) {
        List<Object> rows = rows(row.getClass());
        for (Field field : fields(row.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                Object key = get(row, field.getName());
                for (Object other : rows) {
                    if (Objects.equals(key, get(other, field.getName()))) {
                        throw new IllegalArgumentException("Primary key value already exists: " + key);
                    }
                }
            }
        }
        rows.add(row);
    }

    List<Object> rows(Class<?> type) {
        return tables.computeIfAbsent(type, t -> new ArrayList<>());
    }

    /** The stored class of that simple name, as DynamicRealm names classes; null when none. */
    synchronized Class<?> type(String className) {
        for (Class<?> type : tables.keySet()) {
            if (type.getSimpleName().equals(className)) {
                return type;
            }
        }
        return null;
    }

    synchronized void watch(RealmResults<?> results) {
        unwatch(results);
        watched.add(new WeakReference<>(results));
    }

    synchronized void unwatch(RealmResults<?> results) {
        watched.removeIf(reference -> reference.get() == null || reference.get() == results);
    }

    static Object get(Object row, String fieldName) {
        try {
            return field(row.getClass(), fieldName).get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object row, String fieldName, Object value) {
        try {
            field(row.getClass(), fieldName).set(row, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Field field(Class<?> type, String fieldName) {
        for (Field field : fields(type)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + type.getSimpleName());
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Map<String, Object> values(Object row) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Field field : fields(row.getClass())) {
            values.put(field.getName(), get(row, field.getName()));
        }
        return values;
    }

    private static void restore(Object row, Map<String, Object> values) {
        for (Field field : fields(row.getClass())) {
            if (values.containsKey(field.getName())) {
                set(row, field.getName(), values.get(field.getName()));
            }
        }
    }
}
