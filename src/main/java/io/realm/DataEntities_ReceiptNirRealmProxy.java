/*
 * Maps a ReceiptNir object onto one row of the "ReceiptNir" table. Every field read and write on a
 * managed instance goes to that row, using column indices cached in ReceiptNirColumnInfo. Static
 * helpers build the expected table schema, import objects from a JSONObject or a JsonReader, copy
 * or update unmanaged objects into a Realm, bulk-insert rows without building proxies, and make
 * detached copies. The string primary key Id may be null and drives every lookup for an existing
 * row. A proxy is built only after the thread-local BaseRealm.objectContext has been filled with a
 * realm, a row and column info, and that context is cleared right after construction.
 */
package io.realm;

import DataEntities.ReceiptNir;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of ReceiptNir. Each getter and setter is overridden so it reads or writes the
 * backing row through proxyState instead of Java fields. An instance is usable only after
 * realm$injectObjectContext has bound it to a realm and row; after that, equality and hashing
 * follow the row, not the field values.
 */
public class DataEntities_ReceiptNirRealmProxy extends ReceiptNir
    implements RealmObjectProxy, DataEntities_ReceiptNirRealmProxyInterface {

    /**
     * Holds the column index of every persisted ReceiptNir field, as resolved against the schema
     * that is open at runtime. Every getter, setter and insert path reads its index from here, so
     * these values must match the real table layout or data would land in the wrong column.
     */
    static final class ReceiptNirColumnInfo extends ColumnInfo {
        long IdIndex;
        long NirTextIndex;
        long NirTotalValueIndex;
        long SoldNirIndex;
        long ReceiptGuidIndex;
        long NirGuidIndex;
        long ValueIndex;
        long CumparatorGuidIndex;
        long AddingModifyingDateIndex;
        long GuidIndex;
        /**
         * Passed to OsObjectBuilder in copy and update to size its value buffer. It is read from
         * the schema, not counted from the ten fields above.
         */
        long maxColumnIndexValue;

        /**
         * Resolves all ten column indices from the live schema entry named "ReceiptNir". super(10)
         * sizes the base class for ten columns. Each addColumnDetails call registers the Java
         * field name together with the internal column name, which are identical here, and returns
         * the index to cache.
         */
        ReceiptNirColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ReceiptNir");
            this.IdIndex = addColumnDetails("Id", "Id", objectSchemaInfo);
            this.NirTextIndex = addColumnDetails("NirText", "NirText", objectSchemaInfo);
            this.NirTotalValueIndex = addColumnDetails("NirTotalValue", "NirTotalValue", objectSchemaInfo);
            this.SoldNirIndex = addColumnDetails("SoldNir", "SoldNir", objectSchemaInfo);
            this.ReceiptGuidIndex = addColumnDetails("ReceiptGuid", "ReceiptGuid", objectSchemaInfo);
            this.NirGuidIndex = addColumnDetails("NirGuid", "NirGuid", objectSchemaInfo);
            this.ValueIndex = addColumnDetails("Value", "Value", objectSchemaInfo);
            this.CumparatorGuidIndex = addColumnDetails("CumparatorGuid", "CumparatorGuid", objectSchemaInfo);
            this.AddingModifyingDateIndex = addColumnDetails("AddingModifyingDate", "AddingModifyingDate", objectSchemaInfo);
            this.GuidIndex = addColumnDetails("Guid", "Guid", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy of another column info. The base constructor copies the shared state and
         * the mutable flag, and copy(src, this) then fills in the ten indices and the max index,
         * which the base class cannot know about.
         */
        ReceiptNirColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ReceiptNirColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ReceiptNirColumnInfo src = (ReceiptNirColumnInfo) rawSrc;
            final ReceiptNirColumnInfo dst = (ReceiptNirColumnInfo) rawDst;
            dst.IdIndex = src.IdIndex;
            dst.NirTextIndex = src.NirTextIndex;
            dst.NirTotalValueIndex = src.NirTotalValueIndex;
            dst.SoldNirIndex = src.SoldNirIndex;
            dst.ReceiptGuidIndex = src.ReceiptGuidIndex;
            dst.NirGuidIndex = src.NirGuidIndex;
            dst.ValueIndex = src.ValueIndex;
            dst.CumparatorGuidIndex = src.CumparatorGuidIndex;
            dst.AddingModifyingDateIndex = src.AddingModifyingDateIndex;
            dst.GuidIndex = src.GuidIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor below
     * dereferences them without a null check.
     */
    private ReceiptNirColumnInfo columnInfo;
    private ProxyState<ReceiptNir> proxyState;

    @SuppressWarnings("unused")
    DataEntities_ReceiptNirRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ReceiptNirColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ReceiptNir>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$Id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.IdIndex);
    }

    public void realmSet$Id(String value) {
        // While the proxy is being constructed, any value assigned to the key is dropped, because
        // the row was already created with its key. After construction the method checks the realm
        // and then always throws, so the key of a managed row can never be reassigned through this
        // setter.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed once set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'Id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$NirText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.NirTextIndex);
    }

    public void realmSet$NirText(String value) {
        // Setters have two modes. During construction they write only when the context accepts
        // default values, going through the table with a trailing true that marks the write as a
        // default. After construction they check the realm and write through the row. A null
        // argument clears the column instead of writing a string.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // This branch is reached only if the context accepts default values. newProxyInstance
            // and the JSON update paths pass false, so during those constructions the setter does
            // nothing.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.NirTextIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.NirTextIndex, row.getIndex(), value, true);
            return;
        }

        // Normal path for an already built proxy. A null value turns into setNull, because the
        // column is nullable.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NirTextIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.NirTextIndex, value);
    }

    @SuppressWarnings("cast")
    public float realmGet$NirTotalValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.NirTotalValueIndex);
    }

    public void realmSet$NirTotalValue(float value) {
        // A float setter has no null case, because the argument is a primitive. Otherwise it
        // follows the same construction and post-construction split as the string setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.NirTotalValueIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.NirTotalValueIndex, value);
    }

    @SuppressWarnings("cast")
    public float realmGet$SoldNir() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.SoldNirIndex);
    }

    public void realmSet$SoldNir(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.SoldNirIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.SoldNirIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$ReceiptGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ReceiptGuidIndex);
    }

    public void realmSet$ReceiptGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ReceiptGuidIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.ReceiptGuidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ReceiptGuidIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ReceiptGuidIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$NirGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.NirGuidIndex);
    }

    public void realmSet$NirGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.NirGuidIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.NirGuidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NirGuidIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.NirGuidIndex, value);
    }

    @SuppressWarnings("cast")
    public float realmGet$Value() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.ValueIndex);
    }

    public void realmSet$Value(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.ValueIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.ValueIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$CumparatorGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CumparatorGuidIndex);
    }

    public void realmSet$CumparatorGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CumparatorGuidIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.CumparatorGuidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CumparatorGuidIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CumparatorGuidIndex, value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$AddingModifyingDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.AddingModifyingDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.AddingModifyingDateIndex);
    }

    public void realmSet$AddingModifyingDate(Date value) {
        // Same pattern as the string setters, but it writes a date value. A null argument clears
        // the timestamp column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AddingModifyingDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.AddingModifyingDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AddingModifyingDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.AddingModifyingDateIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$Guid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.GuidIndex);
    }

    public void realmSet$Guid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.GuidIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.GuidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.GuidIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.GuidIndex, value);
    }

    /**
     * Describes the table this class expects: the "ReceiptNir" class with ten persisted properties
     * and zero computed ones. The property order here fixes the order of the expected schema.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ReceiptNir", 10, 0);
        // The only property flagged as primary key and indexed. The remaining flag is false, which
        // is why a null Id is accepted by every lookup below.
        builder.addPersistedProperty("Id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("NirText", RealmFieldType.STRING, false, false, false);
        // The three FLOAT properties carry the last flag set to true, which matches the JSON
        // import paths rejecting null for NirTotalValue, SoldNir and Value.
        builder.addPersistedProperty("NirTotalValue", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("SoldNir", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("ReceiptGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("NirGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Value", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("CumparatorGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("AddingModifyingDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("Guid", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a fresh one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against whatever schema the caller passes in, so the same class
     * works with tables whose column order differs.
     */
    public static ReceiptNirColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ReceiptNirColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ReceiptNir";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ReceiptNir";
    }

    @SuppressWarnings("cast")
    public static ReceiptNir createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created from JSON.
        final List<String> excludeFields = Collections.emptyList();
        ReceiptNir obj = null;
        if (update) {
            Table table = realm.getTable(ReceiptNir.class);
            ReceiptNirColumnInfo columnInfo = (ReceiptNirColumnInfo) realm.getSchema().getColumnInfo(ReceiptNir.class);
            long pkColumnIndex = columnInfo.IdIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null Id is matched against a row whose key is null, not treated as missing.
            // For example, {"Id":null} finds the first row with a null key.
            if (json.isNull("Id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("Id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled with accept-default false, so construction writes nothing.
                // The finally block clears the context even if construction throws, so no row
                // binding is left on the thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ReceiptNir.class), false, Collections.<String> emptyList());
                    obj = new io.realm.DataEntities_ReceiptNirRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. The Id key must be present even if its
        // value is null. A new row is then created with that key, passing true so defaults are
        // accepted during construction.
        if (obj == null) {
            if (!json.has("Id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
            }
            if (json.isNull("Id")) {
                obj = (io.realm.DataEntities_ReceiptNirRealmProxy) realm.createObjectInternal(ReceiptNir.class, null, true, excludeFields);
            } else {
                obj = (io.realm.DataEntities_ReceiptNirRealmProxy) realm.createObjectInternal(ReceiptNir.class, json.getString("Id"), true, excludeFields);
            }
        }
        // Setters are called through the proxy interface, so on a managed object each one writes
        // straight into the row.
        final DataEntities_ReceiptNirRealmProxyInterface objProxy = (DataEntities_ReceiptNirRealmProxyInterface) obj;
        // For nullable string fields, an explicit JSON null stores null, while a missing key
        // leaves the field as it was.
        if (json.has("NirText")) {
            if (json.isNull("NirText")) {
                objProxy.realmSet$NirText(null);
            } else {
                objProxy.realmSet$NirText((String) json.getString("NirText"));
            }
        }
        // Non-nullable float fields throw on an explicit JSON null. Numbers are read as double and
        // narrowed, so 0.1 becomes the nearest float, about 0.100000001.
        if (json.has("NirTotalValue")) {
            if (json.isNull("NirTotalValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'NirTotalValue' to null.");
            } else {
                objProxy.realmSet$NirTotalValue((float) json.getDouble("NirTotalValue"));
            }
        }
        if (json.has("SoldNir")) {
            if (json.isNull("SoldNir")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'SoldNir' to null.");
            } else {
                objProxy.realmSet$SoldNir((float) json.getDouble("SoldNir"));
            }
        }
        if (json.has("ReceiptGuid")) {
            if (json.isNull("ReceiptGuid")) {
                objProxy.realmSet$ReceiptGuid(null);
            } else {
                objProxy.realmSet$ReceiptGuid((String) json.getString("ReceiptGuid"));
            }
        }
        if (json.has("NirGuid")) {
            if (json.isNull("NirGuid")) {
                objProxy.realmSet$NirGuid(null);
            } else {
                objProxy.realmSet$NirGuid((String) json.getString("NirGuid"));
            }
        }
        if (json.has("Value")) {
            if (json.isNull("Value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Value' to null.");
            } else {
                objProxy.realmSet$Value((float) json.getDouble("Value"));
            }
        }
        if (json.has("CumparatorGuid")) {
            if (json.isNull("CumparatorGuid")) {
                objProxy.realmSet$CumparatorGuid(null);
            } else {
                objProxy.realmSet$CumparatorGuid((String) json.getString("CumparatorGuid"));
            }
        }
        // A string value is parsed by JsonUtils.stringToDate. Any other value is read as a long
        // count of milliseconds, so 0 gives the Unix epoch.
        if (json.has("AddingModifyingDate")) {
            if (json.isNull("AddingModifyingDate")) {
                objProxy.realmSet$AddingModifyingDate(null);
            } else {
                Object timestamp = json.get("AddingModifyingDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$AddingModifyingDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$AddingModifyingDate(new Date(json.getLong("AddingModifyingDate")));
                }
            }
        }
        if (json.has("Guid")) {
            if (json.isNull("Guid")) {
                objProxy.realmSet$Guid(null);
            } else {
                objProxy.realmSet$Guid((String) json.getString("Guid"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static ReceiptNir createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final ReceiptNir obj = new ReceiptNir();
        final DataEntities_ReceiptNirRealmProxyInterface objProxy = (DataEntities_ReceiptNirRealmProxyInterface) obj;
        // Throws if the next token is not the start of an object. The loop then reads name and
        // value pairs until the object ends.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Id")) {
                // A null token must be consumed with skipValue before null is assigned, or the
                // reader would stay stuck on the null token and the next nextName call would fail.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Id(null);
                }
                // Set for a null Id as well, because only a completely absent key is rejected
                // after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("NirText")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$NirText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$NirText(null);
                }
            } else if (name.equals("NirTotalValue")) {
                // The null token is skipped before throwing, so the reader stays positioned past
                // the offending value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'NirTotalValue' to null.");
                } else {
                    objProxy.realmSet$NirTotalValue((float) reader.nextDouble());
                }
            } else if (name.equals("SoldNir")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'SoldNir' to null.");
                } else {
                    objProxy.realmSet$SoldNir((float) reader.nextDouble());
                }
            } else if (name.equals("ReceiptGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ReceiptGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ReceiptGuid(null);
                }
            } else if (name.equals("NirGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$NirGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$NirGuid(null);
                }
            } else if (name.equals("Value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Value' to null.");
                } else {
                    objProxy.realmSet$Value((float) reader.nextDouble());
                }
            } else if (name.equals("CumparatorGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CumparatorGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CumparatorGuid(null);
                }
            } else if (name.equals("AddingModifyingDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$AddingModifyingDate(null);
                } else  if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$AddingModifyingDate(new Date(timestamp));
                    }
                } else {
                    // Any other non-null token is read as a string and parsed by
                    // JsonUtils.stringToDate.
                    objProxy.realmSet$AddingModifyingDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("Guid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Guid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Guid(null);
                }
            } else {
                // Unknown keys are skipped whatever their type, including nested objects and
                // arrays, so extra JSON fields do not break the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so the Id key may appear at any
        // position in the JSON.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
        }
        // The parsed unmanaged object becomes a new managed row here, so parsing errors thrown
        // above leave the realm unchanged.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy through the thread-local context, then clears the
     * context so later constructions on this thread do not reuse the row.
     */
    private static DataEntities_ReceiptNirRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ReceiptNir.class), false, Collections.<String> emptyList());
        DataEntities_ReceiptNirRealmProxy obj = new DataEntities_ReceiptNirRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Copies an object into the realm, or updates the row that has the same primary key. An object
     * already managed by a realm at the same path is returned as is. The cache maps source objects
     * to their managed proxies, so the same source is converted only once per operation.
     */
    public static ReceiptNir copyOrUpdate(Realm realm, ReceiptNirColumnInfo columnInfo, ReceiptNir object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // Only objects attached to a realm reach these checks. An unmanaged proxy-typed object
            // falls through and is copied like any other.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)cachedRealmObject).realmGet$proxyState().getRealm$realm();
                // Managed objects cannot cross threads. A source owned by a realm on another
                // thread is rejected before any write.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Objects from another realm file on the same thread fall through and are copied
                // by value.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache hit comes before the key lookup, so a source seen earlier in the same
        // operation reuses its proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ReceiptNir) cachedRealmObject;
        }

        ReceiptNir realmObject = null;
        boolean canUpdate = update;
        // With update requested, the source's Id picks the target row, with null matching a null
        // key. If nothing matches, canUpdate turns false and a new row is created instead.
        if (canUpdate) {
            Table table = realm.getTable(ReceiptNir.class);
            long pkColumnIndex = columnInfo.IdIndex;
            String value = ((DataEntities_ReceiptNirRealmProxyInterface) object).realmGet$Id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The matched row is wrapped and cached before update runs, so the mapping
                    // exists even though the fields are written later.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.DataEntities_ReceiptNirRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Chooses between overwriting the matched row and creating a new one. Both paths return a
        // managed proxy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a brand new row from the source's field values in one builder call, then caches the
     * resulting proxy. If the Id already exists, the outcome depends on the builder and flags.
     */
    public static ReceiptNir copy(Realm realm, ReceiptNirColumnInfo columnInfo, ReceiptNir newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ReceiptNir) cachedRealmObject;
        }

        DataEntities_ReceiptNirRealmProxyInterface realmObjectSource = (DataEntities_ReceiptNirRealmProxyInterface) newObject;

        Table table = realm.getTable(ReceiptNir.class);
        // The builder collects values per column index and writes them together, so the row never
        // appears with only some fields set.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // Every field is added, null values included, so the new row mirrors the source exactly.
        builder.addString(columnInfo.IdIndex, realmObjectSource.realmGet$Id());
        builder.addString(columnInfo.NirTextIndex, realmObjectSource.realmGet$NirText());
        builder.addFloat(columnInfo.NirTotalValueIndex, realmObjectSource.realmGet$NirTotalValue());
        builder.addFloat(columnInfo.SoldNirIndex, realmObjectSource.realmGet$SoldNir());
        builder.addString(columnInfo.ReceiptGuidIndex, realmObjectSource.realmGet$ReceiptGuid());
        builder.addString(columnInfo.NirGuidIndex, realmObjectSource.realmGet$NirGuid());
        builder.addFloat(columnInfo.ValueIndex, realmObjectSource.realmGet$Value());
        builder.addString(columnInfo.CumparatorGuidIndex, realmObjectSource.realmGet$CumparatorGuid());
        builder.addDate(columnInfo.AddingModifyingDateIndex, realmObjectSource.realmGet$AddingModifyingDate());
        builder.addString(columnInfo.GuidIndex, realmObjectSource.realmGet$Guid());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The proxy is cached under the source object, so repeated references to the same source
        // within one operation map to a single row.
        io.realm.DataEntities_ReceiptNirRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object without building a proxy and returns its row index. A managed object from
     * the same realm file just returns its own row index, with no write. A primary key that
     * already exists throws through throwDuplicatePrimaryKeyException instead of overwriting the
     * row.
     */
    public static long insert(Realm realm, ReceiptNir object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ReceiptNir.class);
        // The native table pointer is used with the static Table.native* calls, which write cells
        // directly without row objects.
        long tableNativePtr = table.getNativePtr();
        ReceiptNirColumnInfo columnInfo = (ReceiptNirColumnInfo) realm.getSchema().getColumnInfo(ReceiptNir.class);
        long pkColumnIndex = columnInfo.IdIndex;
        DataEntities_ReceiptNirRealmProxyInterface object2 = (DataEntities_ReceiptNirRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object2.realmGet$Id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row is created already holding the key. An existing key is an error here, unlike
        // in insertOrUpdate.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The mapping is recorded before the field writes, right after the row exists.
        cache.put(object, rowIndex);
        String realmGet$NirText = object2.realmGet$NirText();
        // On a fresh row a null field can be skipped, since there is no old value to clear. The
        // trailing false marks these writes as not default values.
        if (realmGet$NirText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NirTextIndex, rowIndex, realmGet$NirText, false);
        }
        // Float fields are primitives and are always written, so 0.0 is stored explicitly.
        Table.nativeSetFloat(tableNativePtr, columnInfo.NirTotalValueIndex, rowIndex, object2.realmGet$NirTotalValue(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.SoldNirIndex, rowIndex, object2.realmGet$SoldNir(), false);
        String realmGet$ReceiptGuid = object2.realmGet$ReceiptGuid();
        if (realmGet$ReceiptGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ReceiptGuidIndex, rowIndex, realmGet$ReceiptGuid, false);
        }
        String realmGet$NirGuid = object2.realmGet$NirGuid();
        if (realmGet$NirGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NirGuidIndex, rowIndex, realmGet$NirGuid, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.ValueIndex, rowIndex, object2.realmGet$Value(), false);
        String realmGet$CumparatorGuid = object2.realmGet$CumparatorGuid();
        if (realmGet$CumparatorGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
        }
        java.util.Date realmGet$AddingModifyingDate = object2.realmGet$AddingModifyingDate();
        if (realmGet$AddingModifyingDate != null) {
            // Dates are stored from getTime, their millisecond value.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
        }
        String realmGet$Guid = object2.realmGet$Guid();
        if (realmGet$Guid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, pointer and column info are resolved once for the whole
     * iterator. Objects already in the cache are skipped entirely, so a duplicate reference in the
     * input is written only once instead of raising a duplicate key error.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ReceiptNir.class);
        long tableNativePtr = table.getNativePtr();
        ReceiptNirColumnInfo columnInfo = (ReceiptNirColumnInfo) realm.getSchema().getColumnInfo(ReceiptNir.class);
        long pkColumnIndex = columnInfo.IdIndex;
        ReceiptNir object = null;
        while (objects.hasNext()) {
            object = (ReceiptNir) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same realm file is only recorded by its row index
                    // and not written again.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((DataEntities_ReceiptNirRealmProxyInterface) object).realmGet$Id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // As in the single-object insert, a key already in the table throws, and rows
                    // written earlier in this loop stay in the table.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                DataEntities_ReceiptNirRealmProxyInterface object2 = (DataEntities_ReceiptNirRealmProxyInterface) object;
                String realmGet$NirText = object2.realmGet$NirText();
                if (realmGet$NirText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NirTextIndex, rowIndex, realmGet$NirText, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.NirTotalValueIndex, rowIndex, object2.realmGet$NirTotalValue(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.SoldNirIndex, rowIndex, object2.realmGet$SoldNir(), false);
                String realmGet$ReceiptGuid = object2.realmGet$ReceiptGuid();
                if (realmGet$ReceiptGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ReceiptGuidIndex, rowIndex, realmGet$ReceiptGuid, false);
                }
                String realmGet$NirGuid = object2.realmGet$NirGuid();
                if (realmGet$NirGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NirGuidIndex, rowIndex, realmGet$NirGuid, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.ValueIndex, rowIndex, object2.realmGet$Value(), false);
                String realmGet$CumparatorGuid = object2.realmGet$CumparatorGuid();
                if (realmGet$CumparatorGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
                }
                java.util.Date realmGet$AddingModifyingDate = object2.realmGet$AddingModifyingDate();
                if (realmGet$AddingModifyingDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
                }
                String realmGet$Guid = object2.realmGet$Guid();
                if (realmGet$Guid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same Id is reused and overwritten instead of
     * throwing. Each nullable field is written either with a value or with an explicit null.
     */
    public static long insertOrUpdate(Realm realm, ReceiptNir object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ReceiptNir.class);
        long tableNativePtr = table.getNativePtr();
        ReceiptNirColumnInfo columnInfo = (ReceiptNirColumnInfo) realm.getSchema().getColumnInfo(ReceiptNir.class);
        long pkColumnIndex = columnInfo.IdIndex;
        DataEntities_ReceiptNirRealmProxyInterface object2 = (DataEntities_ReceiptNirRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object2.realmGet$Id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates a row. An existing key keeps its row index, so the writes below
        // overwrite it.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$NirText = object2.realmGet$NirText();
        if (realmGet$NirText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NirTextIndex, rowIndex, realmGet$NirText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.NirTextIndex, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.NirTotalValueIndex, rowIndex, object2.realmGet$NirTotalValue(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.SoldNirIndex, rowIndex, object2.realmGet$SoldNir(), false);
        String realmGet$ReceiptGuid = object2.realmGet$ReceiptGuid();
        if (realmGet$ReceiptGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ReceiptGuidIndex, rowIndex, realmGet$ReceiptGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ReceiptGuidIndex, rowIndex, false);
        }
        String realmGet$NirGuid = object2.realmGet$NirGuid();
        if (realmGet$NirGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NirGuidIndex, rowIndex, realmGet$NirGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.NirGuidIndex, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.ValueIndex, rowIndex, object2.realmGet$Value(), false);
        String realmGet$CumparatorGuid = object2.realmGet$CumparatorGuid();
        if (realmGet$CumparatorGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, false);
        }
        java.util.Date realmGet$AddingModifyingDate = object2.realmGet$AddingModifyingDate();
        if (realmGet$AddingModifyingDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, false);
        }
        String realmGet$Guid = object2.realmGet$Guid();
        if (realmGet$Guid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.GuidIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same cache skip and same-realm shortcut as the bulk
     * insert. For each remaining object it finds or creates the keyed row and overwrites every
     * field, writing nulls explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ReceiptNir.class);
        long tableNativePtr = table.getNativePtr();
        ReceiptNirColumnInfo columnInfo = (ReceiptNirColumnInfo) realm.getSchema().getColumnInfo(ReceiptNir.class);
        long pkColumnIndex = columnInfo.IdIndex;
        ReceiptNir object = null;
        while (objects.hasNext()) {
            object = (ReceiptNir) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((DataEntities_ReceiptNirRealmProxyInterface) object).realmGet$Id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                DataEntities_ReceiptNirRealmProxyInterface object2 = (DataEntities_ReceiptNirRealmProxyInterface) object;
                String realmGet$NirText = object2.realmGet$NirText();
                if (realmGet$NirText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NirTextIndex, rowIndex, realmGet$NirText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.NirTextIndex, rowIndex, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.NirTotalValueIndex, rowIndex, object2.realmGet$NirTotalValue(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.SoldNirIndex, rowIndex, object2.realmGet$SoldNir(), false);
                String realmGet$ReceiptGuid = object2.realmGet$ReceiptGuid();
                if (realmGet$ReceiptGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ReceiptGuidIndex, rowIndex, realmGet$ReceiptGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ReceiptGuidIndex, rowIndex, false);
                }
                String realmGet$NirGuid = object2.realmGet$NirGuid();
                if (realmGet$NirGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NirGuidIndex, rowIndex, realmGet$NirGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.NirGuidIndex, rowIndex, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.ValueIndex, rowIndex, object2.realmGet$Value(), false);
                String realmGet$CumparatorGuid = object2.realmGet$CumparatorGuid();
                if (realmGet$CumparatorGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, false);
                }
                java.util.Date realmGet$AddingModifyingDate = object2.realmGet$AddingModifyingDate();
                if (realmGet$AddingModifyingDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, false);
                }
                String realmGet$Guid = object2.realmGet$Guid();
                if (realmGet$Guid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.GuidIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object. Copies deeper than maxDepth, and null inputs,
     * yield null. The cache, keyed by source object, stores each copy with the smallest depth it
     * was reached at, so a source met again deeper reuses the copy unchanged.
     */
    public static ReceiptNir createDetachedCopy(ReceiptNir realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // For example, currentDepth 3 with maxDepth 2 returns null at once.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ReceiptNir unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ReceiptNir)cachedObject.object;
            }
            unmanagedObject = (ReceiptNir)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A new copy is cached before its fields are filled.
            unmanagedObject = new ReceiptNir();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        DataEntities_ReceiptNirRealmProxyInterface unmanagedCopy = (DataEntities_ReceiptNirRealmProxyInterface) unmanagedObject;
        DataEntities_ReceiptNirRealmProxyInterface realmSource = (DataEntities_ReceiptNirRealmProxyInterface) realmObject;
        // The unmanaged copy's own setters run, so the primary key can be assigned here, unlike on
        // a managed proxy.
        unmanagedCopy.realmSet$Id(realmSource.realmGet$Id());
        unmanagedCopy.realmSet$NirText(realmSource.realmGet$NirText());
        unmanagedCopy.realmSet$NirTotalValue(realmSource.realmGet$NirTotalValue());
        unmanagedCopy.realmSet$SoldNir(realmSource.realmGet$SoldNir());
        unmanagedCopy.realmSet$ReceiptGuid(realmSource.realmGet$ReceiptGuid());
        unmanagedCopy.realmSet$NirGuid(realmSource.realmGet$NirGuid());
        unmanagedCopy.realmSet$Value(realmSource.realmGet$Value());
        unmanagedCopy.realmSet$CumparatorGuid(realmSource.realmGet$CumparatorGuid());
        unmanagedCopy.realmSet$AddingModifyingDate(realmSource.realmGet$AddingModifyingDate());
        unmanagedCopy.realmSet$Guid(realmSource.realmGet$Guid());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with all ten values of newObject in one builder write,
     * including nulls, and returns the same managed instance. The caller must have matched the row
     * by primary key, as copyOrUpdate does.
     */
    static ReceiptNir update(Realm realm, ReceiptNirColumnInfo columnInfo, ReceiptNir realmObject, ReceiptNir newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        DataEntities_ReceiptNirRealmProxyInterface realmObjectTarget = (DataEntities_ReceiptNirRealmProxyInterface) realmObject;
        DataEntities_ReceiptNirRealmProxyInterface realmObjectSource = (DataEntities_ReceiptNirRealmProxyInterface) newObject;
        Table table = realm.getTable(ReceiptNir.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.IdIndex, realmObjectSource.realmGet$Id());
        builder.addString(columnInfo.NirTextIndex, realmObjectSource.realmGet$NirText());
        builder.addFloat(columnInfo.NirTotalValueIndex, realmObjectSource.realmGet$NirTotalValue());
        builder.addFloat(columnInfo.SoldNirIndex, realmObjectSource.realmGet$SoldNir());
        builder.addString(columnInfo.ReceiptGuidIndex, realmObjectSource.realmGet$ReceiptGuid());
        builder.addString(columnInfo.NirGuidIndex, realmObjectSource.realmGet$NirGuid());
        builder.addFloat(columnInfo.ValueIndex, realmObjectSource.realmGet$Value());
        builder.addString(columnInfo.CumparatorGuidIndex, realmObjectSource.realmGet$CumparatorGuid());
        builder.addDate(columnInfo.AddingModifyingDateIndex, realmObjectSource.realmGet$AddingModifyingDate());
        builder.addString(columnInfo.GuidIndex, realmObjectSource.realmGet$Guid());
        // Applies the collected values to the row keyed by the Id that was added, as one write.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ReceiptNir = proxy[");
        stringBuilder.append("{Id:");
        // Null strings and dates print as the text null. Floats print through
        // StringBuilder.append, so 1.5 shows as 1.5.
        stringBuilder.append(realmGet$Id() != null ? realmGet$Id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{NirText:");
        stringBuilder.append(realmGet$NirText() != null ? realmGet$NirText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{NirTotalValue:");
        stringBuilder.append(realmGet$NirTotalValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SoldNir:");
        stringBuilder.append(realmGet$SoldNir());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ReceiptGuid:");
        stringBuilder.append(realmGet$ReceiptGuid() != null ? realmGet$ReceiptGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{NirGuid:");
        stringBuilder.append(realmGet$NirGuid() != null ? realmGet$NirGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Value:");
        stringBuilder.append(realmGet$Value());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CumparatorGuid:");
        stringBuilder.append(realmGet$CumparatorGuid() != null ? realmGet$CumparatorGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AddingModifyingDate:");
        stringBuilder.append(realmGet$AddingModifyingDate() != null ? realmGet$AddingModifyingDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Guid:");
        stringBuilder.append(realmGet$Guid() != null ? realmGet$Guid() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DataEntities_ReceiptNirRealmProxy aReceiptNir = (DataEntities_ReceiptNirRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aReceiptNir.proxyState.getRealm$realm().getPath();
        // A null path on both sides counts as equal, while a null on one side only does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aReceiptNir.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Rows are compared by index last, after the path and table match.
        if (proxyState.getRow$realm().getIndex() != aReceiptNir.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
