// Stands in for the io.realm library (Realm Java), whose native code loads only on Android.
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The objects of one Realm file, shared by all threads, and the file format. The file is rewritten
 * whole at every commit and read again when someone else has replaced it.
 *
 * Format (DataOutputStream): int MAGIC, int object count, then per object: class name, int field
 * count, and per field its name and a tagged value. Strings are int byte length + UTF-8 bytes. A
 * link is the index of the target object in the file; a list is a count and indexes.
 */
final class RealmStore {
    /**
     * Realm's native core keeps its own file format; this stub writes the simple format described
     * above instead, so neither can open the other's files.
     */
    private static final int MAGIC = 0x524C4D31; // "RLM1"
    private static final byte NULL = 0, STRING = 1, DATE = 2, INT = 3, FLOAT = 4, LONG = 5, DOUBLE = 6,
            BOOLEAN = 7, LINK = 8, LIST = 9;
    /** What a field path yields when a link on the way is null. */
    static final Object NULL_LINK = new Object();
    private static final Map<Class<?>, Schema> schemas = new ConcurrentHashMap<>();

    final File file;
    private final boolean deleteIfUnreadable;
    final ReentrantLock writeLock = new ReentrantLock();
    final ThreadLocal<Realm> instances = ThreadLocal.withInitial(() -> new Realm(this));
    /**
     * Every stored object lives here as a plain Java instance held in memory, unlike Realm, where
     * managed objects are proxies that read their fields from the database file.
     */
    private Map<Class<?>, List<RealmObject>> objects = new LinkedHashMap<>(); // per class, in creation order
    private Object stamp; // the file's attributes when this store last wrote or read it

    RealmStore(File file, boolean deleteIfUnreadable) {
        this.file = file;
        this.deleteIfUnreadable = deleteIfUnreadable;
        load();
    }

    /** The stored fields of an entity class, by name, and its primary key field. */
    private static final class Schema {
        final Map<String, Field> fields = new LinkedHashMap<>();
        Field primaryKey;

        Schema(Class<?> clazz) {
            for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
                        continue;
                    }
                    f.setAccessible(true);
                    fields.putIfAbsent(f.getName(), f);
                    if (f.isAnnotationPresent(PrimaryKey.class)) {
                        primaryKey = f;
                    }
                }
            }
        }
    }

    private static Schema schema(Class<?> clazz) {
        return schemas.computeIfAbsent(clazz, Schema::new);
    }

    // ---- field paths, as used by queries and sorting

    /** The fields along a dotted path; all but the last must be to-one links. */
    static Field[] path(Class<?> clazz, String fieldPath) {
        String[] names = fieldPath.split("\\.", -1);
        Field[] path = new Field[names.length];
        for (int i = 0; i < names.length; i++) {
            Field f = schema(clazz).fields.get(names[i]);
            if (f == null) {
                throw new IllegalArgumentException("Invalid query: field '" + names[i] + "' not found in class '"
                        + clazz.getSimpleName() + "'.");
            }
            if (i < names.length - 1 && !RealmObject.class.isAssignableFrom(f.getType())) {
                throw new IllegalArgumentException("Invalid query: field '" + names[i] + "' in class '"
                        + clazz.getSimpleName() + "' is not a link.");
            }
            path[i] = f;
            clazz = f.getType();
        }
        return path;
    }

    /** The value at the end of the path, or NULL_LINK when a link on the way is null. */
    static Object follow(Field[] path, Object o) {
        for (Field f : path) {
            if (o == null) {
                return NULL_LINK;
            }
            o = get(f, o);
        }
        return o;
    }

    static Class<?> boxed(Class<?> type) {
        return MethodType.methodType(type).wrap().returnType();
    }

    /** Orders objects by the value at a path: natural order, nulls (and null links) first when ascending. */
    @SuppressWarnings("unchecked")
    static Comparator<Object> order(Class<?> clazz, String fieldPath, Sort sortOrder) {
        Field[] path = path(clazz, fieldPath);
        if (!Comparable.class.isAssignableFrom(boxed(path[path.length - 1].getType()))) {
            throw new IllegalArgumentException("Field '" + fieldPath + "' cannot be used to sort.");
        }
        Comparator<Comparable<Object>> byValue = Comparator.nullsFirst(Comparator.naturalOrder());
        Comparator<Object> c = (a, b) -> {
            Object x = follow(path, a), y = follow(path, b);
            return byValue.compare(x == NULL_LINK ? null : (Comparable<Object>) x, y == NULL_LINK ? null : (Comparable<Object>) y);
        };
        return sortOrder == Sort.DESCENDING ? c.reversed() : c;
    }

    // ---- objects

    synchronized List<RealmObject> all(Class<?> clazz) {
        List<RealmObject> list = objects.get(clazz);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    synchronized <E extends RealmObject> E create(Class<E> clazz, Object key) {
        Field pk = schema(clazz).primaryKey;
        if (pk == null) {
            throw new IllegalArgumentException("'" + clazz.getSimpleName() + "' does not have a primary key defined");
        }
        List<RealmObject> list = objects.computeIfAbsent(clazz, c -> new ArrayList<>());
        for (RealmObject o : list) {
            if (Objects.equals(get(pk, o), key)) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .");
            }
        }
        E created = newInstance(clazz);
        set(pk, created, key);
        for (Field f : schema(clazz).fields.values()) { // a managed object's to-many links are never null
            if (f.getType() == RealmList.class && get(f, created) == null) set(f, created, new RealmList<>());
        }
        list.add(created);
        return created;
    }

    /** Removes the objects, and takes them out of the lists and links of the objects that remain. */
    synchronized void delete(Collection<?> deleted) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        gone.addAll(deleted);
        for (List<RealmObject> list : objects.values()) {
            list.removeIf(gone::contains);
        }
        for (Map.Entry<Class<?>, List<RealmObject>> e : objects.entrySet()) {
            for (Field f : schema(e.getKey()).fields.values()) {
                for (RealmObject o : e.getValue()) {
                    Object v = get(f, o);
                    if (v instanceof List) {
                        ((List<?>) v).removeIf(gone::contains);
                    } else if (v != null && gone.contains(v)) {
                        set(f, o, null);
                    }
                }
            }
        }
    }

    // ---- the file

    /** Reads the file again if it is not the one this store last wrote or read (a restored copy). */
    void reloadIfChanged() {
        if (writeLock.isHeldByCurrentThread() || !writeLock.tryLock()) {
            return; // a write is open; its commit will write the file anyway
        }
        try {
            if (!Objects.equals(stampOfFile(), stamp)) {
                load();
            }
        } finally {
            writeLock.unlock();
        }
    }

    /** Replaces the objects with the file's (none if there is no file), keeping instances whose key is still there. */
    void load() {
        Object fileStamp = stampOfFile();
        Map<Class<?>, List<RealmObject>> loaded = new LinkedHashMap<>();
        if (fileStamp != null) {
            try {
                loaded = read();
            } catch (IOException | RuntimeException e) {
                if (!deleteIfUnreadable) {
                    throw new IllegalStateException("Could not read " + file, e);
                }
            }
        }
        synchronized (this) {
            objects = loaded;
            stamp = fileStamp;
        }
    }

    synchronized void save() throws IOException {
        Map<Object, Integer> index = new IdentityHashMap<>();
        for (List<RealmObject> list : objects.values()) {
            for (RealmObject o : list) {
                index.put(o, index.size());
            }
        }
        file.getParentFile().mkdirs();
        File temp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(temp)))) {
            out.writeInt(MAGIC);
            out.writeInt(index.size());
            for (Map.Entry<Class<?>, List<RealmObject>> e : objects.entrySet()) {
                Collection<Field> fields = schema(e.getKey()).fields.values();
                for (RealmObject o : e.getValue()) {
                    writeString(out, e.getKey().getName());
                    out.writeInt(fields.size());
                    for (Field f : fields) {
                        writeString(out, f.getName());
                        writeValue(out, get(f, o), index);
                    }
                }
            }
        }
        // Each commit here rewrites the whole file through a temporary copy and an atomic rename,
        // unlike Realm, whose native core writes only the changed data into the existing file.
        Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        stamp = stampOfFile();
    }

    private record Link(int index) {
    }

    private Map<Class<?>, List<RealmObject>> read() throws IOException {
        Map<List<Object>, RealmObject> current = new HashMap<>(); // (class, key) -> object in memory now
        synchronized (this) {
            for (Map.Entry<Class<?>, List<RealmObject>> e : objects.entrySet()) {
                Field pk = schema(e.getKey()).primaryKey;
                for (RealmObject o : e.getValue()) {
                    if (pk != null) {
                        current.put(Arrays.asList(e.getKey(), get(pk, o)), o);
                    }
                }
            }
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            if (in.readInt() != MAGIC) {
                throw new IOException("Not a Realm file: " + file);
            }
            RealmObject[] read = new RealmObject[in.readInt()];
            List<Map<String, Object>> values = new ArrayList<>();
            for (int i = 0; i < read.length; i++) {
                Class<? extends RealmObject> clazz = entityClass(readString(in));
                Map<String, Object> fields = new HashMap<>();
                for (int n = in.readInt(); n > 0; n--) {
                    fields.put(readString(in), readValue(in));
                }
                values.add(fields);
                // A class or field the code no longer has, or a field whose type changed, is
                // skipped without error here, unlike Realm, which throws
                // RealmMigrationNeededException on such a schema change unless a migration is set
                // or the file may be deleted.
                if (clazz != null) { // a class that no longer exists is dropped, and links to it read as null
                    Field pk = schema(clazz).primaryKey;
                    RealmObject kept = pk == null ? null : current.get(Arrays.asList(clazz, fields.get(pk.getName())));
                    // On reload an instance already in memory with the same primary key is reset
                    // and refilled from the file, so references held elsewhere keep seeing current
                    // values; in Realm managed objects see new data without this step because they
                    // read from the database.
                    read[i] = kept != null ? kept : newInstance(clazz);
                    if (kept != null) { // back to the defaults, then the file's values
                        RealmObject fresh = newInstance(clazz);
                        for (Field f : schema(clazz).fields.values()) {
                            set(f, kept, get(f, fresh));
                        }
                    }
                }
            }
            Map<Class<?>, List<RealmObject>> loaded = new LinkedHashMap<>();
            for (int i = 0; i < read.length; i++) {
                if (read[i] == null) {
                    continue;
                }
                Map<String, Field> fields = schema(read[i].getClass()).fields;
                for (Map.Entry<String, Object> e : values.get(i).entrySet()) {
                    Field f = fields.get(e.getKey());
                    if (f == null) {
                        continue; // a field that no longer exists
                    }
                    Object v = e.getValue();
                    if (v instanceof Link) {
                        v = read[((Link) v).index()];
                    } else if (v instanceof int[]) {
                        RealmList<RealmObject> list = new RealmList<>();
                        for (int target : (int[]) v) {
                            if (read[target] != null) {
                                list.add(read[target]);
                            }
                        }
                        v = list;
                    }
                    try {
                        f.set(read[i], v);
                    } catch (IllegalArgumentException | IllegalAccessException typeChanged) {
                        // a field whose type changed keeps its default
                    }
                }
                loaded.computeIfAbsent(read[i].getClass(), c -> new ArrayList<>()).add(read[i]);
            }
            return loaded;
        }
    }

    private Object stampOfFile() {
        try {
            BasicFileAttributes a = Files.readAttributes(file.toPath(), BasicFileAttributes.class);
            return Arrays.asList(a.lastModifiedTime(), a.size(), a.fileKey());
        } catch (IOException noFile) {
            return null;
        }
    }

    private static void writeValue(DataOutputStream out, Object v, Map<Object, Integer> index) throws IOException {
        if (v == null || v instanceof RealmObject && !index.containsKey(v)) {
            out.writeByte(NULL); // a link to an object that is not stored is not kept
        } else if (v instanceof String) {
            out.writeByte(STRING);
            writeString(out, (String) v);
        } else if (v instanceof Date) {
            out.writeByte(DATE);
            out.writeLong(((Date) v).getTime());
        } else if (v instanceof Integer) {
            out.writeByte(INT);
            out.writeInt((Integer) v);
        } else if (v instanceof Float) {
            out.writeByte(FLOAT);
            out.writeFloat((Float) v);
        } else if (v instanceof Long) {
            out.writeByte(LONG);
            out.writeLong((Long) v);
        } else if (v instanceof Double) {
            out.writeByte(DOUBLE);
            out.writeDouble((Double) v);
        } else if (v instanceof Boolean) {
            out.writeByte(BOOLEAN);
            out.writeBoolean((Boolean) v);
        } else if (v instanceof RealmObject) {
            out.writeByte(LINK);
            out.writeInt(index.get(v));
        } else if (v instanceof List) {
            List<Integer> targets = new ArrayList<>();
            for (Object o : (List<?>) v) {
                Integer i = index.get(o);
                if (i != null) {
                    targets.add(i);
                }
            }
            out.writeByte(LIST);
            out.writeInt(targets.size());
            for (int i : targets) {
                out.writeInt(i);
            }
        } else {
            throw new IllegalStateException("Unsupported field type " + v.getClass().getName());
        }
    }

    private static Object readValue(DataInputStream in) throws IOException {
        byte tag = in.readByte();
        switch (tag) {
            case NULL: return null;
            case STRING: return readString(in);
            case DATE: return new Date(in.readLong());
            case INT: return in.readInt();
            case FLOAT: return in.readFloat();
            case LONG: return in.readLong();
            case DOUBLE: return in.readDouble();
            case BOOLEAN: return in.readBoolean();
            case LINK: return new Link(in.readInt());
            case LIST:
                int[] targets = new int[in.readInt()];
                for (int i = 0; i < targets.length; i++) {
                    targets[i] = in.readInt();
                }
                return targets;
            default: throw new IOException("Unknown value tag " + tag);
        }
    }

    private static void writeString(DataOutputStream out, String s) throws IOException {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    // ---- reflection

    private static Class<? extends RealmObject> entityClass(String name) {
        try {
            Class<?> c = Class.forName(name, false, RealmStore.class.getClassLoader());
            return RealmObject.class.isAssignableFrom(c) ? c.asSubclass(RealmObject.class) : null;
        } catch (ClassNotFoundException gone) {
            return null;
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
    }

    private static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object o, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
