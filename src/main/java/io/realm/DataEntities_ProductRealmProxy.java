/*
 * Binds the Product model to a Realm table: the proxy subclass reads and writes each of the nine
 * persisted fields straight from a database row instead of Java fields, and static helpers create,
 * copy, insert, update and detach Product rows. ProductColumnInfo holds the column index of each
 * field, looked up once from the schema; the copy and update helpers take it as an argument, while
 * instance accessors reach it through state injected at construction. Where this code builds a
 * proxy, it first fills the thread-local BaseRealm.objectContext with realm, row and column info,
 * then constructs the proxy, then clears the context, and realm$injectObjectContext picks those
 * values up. Id is the primary key: the insert helpers, and the JSON and copy helpers when asked
 * to update, search the Id column first to choose between reusing a row, refusing a duplicate or
 * adding a new one.
 */
package io.realm;

import DataEntities.Product;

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

public class DataEntities_ProductRealmProxy extends Product
    implements RealmObjectProxy, DataEntities_ProductRealmProxyInterface {

    /**
     * Caches the column index of each Product field for one schema, so accessors and the static
     * helpers can address row cells by number without looking names up each time. Passing 9 to
     * super sizes the details for the nine persisted fields.
     */
    static final class ProductColumnInfo extends ColumnInfo {
        long IdIndex;
        long DenumireIndex;
        long UnitateDeMasuraIndex;
        long PriceIndex;
        long CotaTvaGuidIndex;
        long CotaTvaNameIndex;
        long CumparatorGuidIndex;
        long AddingModifyingDateIndex;
        long GuidIndex;
        /**
         * Highest column index in the Product schema, read last in the schema constructor; copy
         * and update pass it to OsObjectBuilder as the column bound.
         */
        long maxColumnIndexValue;

        /**
         * Reads each index from the "Product" object schema; each addColumnDetails call pairs the
         * Java field name with the column name, identical here, and returns that column's index.
         */
        ProductColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Product");
            this.IdIndex = addColumnDetails("Id", "Id", objectSchemaInfo);
            this.DenumireIndex = addColumnDetails("Denumire", "Denumire", objectSchemaInfo);
            this.UnitateDeMasuraIndex = addColumnDetails("UnitateDeMasura", "UnitateDeMasura", objectSchemaInfo);
            this.PriceIndex = addColumnDetails("Price", "Price", objectSchemaInfo);
            this.CotaTvaGuidIndex = addColumnDetails("CotaTvaGuid", "CotaTvaGuid", objectSchemaInfo);
            this.CotaTvaNameIndex = addColumnDetails("CotaTvaName", "CotaTvaName", objectSchemaInfo);
            this.CumparatorGuidIndex = addColumnDetails("CumparatorGuid", "CumparatorGuid", objectSchemaInfo);
            this.AddingModifyingDateIndex = addColumnDetails("AddingModifyingDate", "AddingModifyingDate", objectSchemaInfo);
            this.GuidIndex = addColumnDetails("Guid", "Guid", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy of another ProductColumnInfo; super records whether the copy is mutable,
         * and copy(src, this) then carries over all ten index values. src must be a
         * ProductColumnInfo, or the cast in copy throws ClassCastException.
         */
        ProductColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class clone this info with a chosen mutability without knowing the
         * subclass.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProductColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from one ProductColumnInfo to another; both arguments are cast,
         * so passing any other ColumnInfo subclass fails with ClassCastException. A field added to
         * this class has to be copied here too, or copies keep a zero index for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProductColumnInfo src = (ProductColumnInfo) rawSrc;
            final ProductColumnInfo dst = (ProductColumnInfo) rawDst;
            dst.IdIndex = src.IdIndex;
            dst.DenumireIndex = src.DenumireIndex;
            dst.UnitateDeMasuraIndex = src.UnitateDeMasuraIndex;
            dst.PriceIndex = src.PriceIndex;
            dst.CotaTvaGuidIndex = src.CotaTvaGuidIndex;
            dst.CotaTvaNameIndex = src.CotaTvaNameIndex;
            dst.CumparatorGuidIndex = src.CumparatorGuidIndex;
            dst.AddingModifyingDateIndex = src.AddingModifyingDateIndex;
            dst.GuidIndex = src.GuidIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once at class load by createExpectedObjectSchemaInfo and returned as the same instance
     * by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes taken from the object context during realm$injectObjectContext; every
     * accessor reads its column number from here.
     */
    private ProductColumnInfo columnInfo;
    /**
     * Holds the realm, row and construction flags for this proxy; it stays null until
     * realm$injectObjectContext runs, and that method uses the null check to do its setup only
     * once.
     */
    private ProxyState<Product> proxyState;

    /**
     * proxyState must already exist when this body runs, since only realm$injectObjectContext
     * assigns it; if that has not happened, this line throws NullPointerException. Ending
     * construction here switches the setters from their construction branch to direct row writes.
     */
    DataEntities_ProductRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls realm, row, column info and flags from the thread-local object context into a new
     * ProxyState. The caller has to set the context beforehand, as newProxyInstance, copyOrUpdate
     * and createOrUpdateUsingJsonObject do around each constructor call.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call leaves the existing state untouched, so the row binding cannot be replaced
        // after setup.
        if (proxyState != null) {
            return;
        }
        // BaseRealm.objectContext is per thread, so the proxy has to be constructed on the same
        // thread that filled the context.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ProductColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<Product>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the owning realm first, then reads the Id cell of the bound row; Id is a nullable
     * string column, so this can return null.
     */
    @SuppressWarnings("cast")
    public String realmGet$Id() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.IdIndex);
    }

    /**
     * Id is the primary key, so this setter never writes: during construction it silently drops
     * the value, and afterwards it throws RealmException once the realm check passes. A row's Id
     * is only set when the row is created, as insert and copy do.
     */
    public void realmSet$Id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'Id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$Denumire() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.DenumireIndex);
    }

    /**
     * During construction, a write goes through the Table with the row index and a final true flag
     * marking it as a default value, and only when the object context allowed default values;
     * every context set in this class passes false, so such writes are dropped and the row keeps
     * what it already holds. After construction the realm is checked and the cell is written
     * through the Row, with null stored as an explicit null.
     */
    public void realmSet$Denumire(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.DenumireIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.DenumireIndex, row$realm.getIndex(), value, true);
            return;
        }
        // Normal path once construction is finished: the realm is checked before each write so a
        // misuse fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DenumireIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DenumireIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$UnitateDeMasura() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.UnitateDeMasuraIndex);
    }

    /**
     * Same construction rule and null handling as realmSet$Denumire, for the UnitateDeMasura
     * column.
     */
    public void realmSet$UnitateDeMasura(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.UnitateDeMasuraIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.UnitateDeMasuraIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UnitateDeMasuraIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.UnitateDeMasuraIndex, value);
    }

    /**
     * Price is declared required in the schema, so the cell always holds a float and the getter
     * needs no null check.
     */
    public float realmGet$Price() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.PriceIndex);
    }

    /**
     * No null branch because the parameter is a primitive float; otherwise it follows the same
     * construction rule as the string setters, dropping the write when default values are not
     * accepted.
     */
    public void realmSet$Price(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.PriceIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.PriceIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$CotaTvaGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.CotaTvaGuidIndex);
    }

    /**
     * Mirrors realmSet$Denumire for the CotaTvaGuid column: construction writes obey the
     * default-value flag, and null becomes setNull.
     */
    public void realmSet$CotaTvaGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.CotaTvaGuidIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.CotaTvaGuidIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CotaTvaGuidIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CotaTvaGuidIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$CotaTvaName() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.CotaTvaNameIndex);
    }

    /**
     * Mirrors realmSet$Denumire for the CotaTvaName column.
     */
    public void realmSet$CotaTvaName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.CotaTvaNameIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.CotaTvaNameIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CotaTvaNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CotaTvaNameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$CumparatorGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.CumparatorGuidIndex);
    }

    /**
     * Mirrors realmSet$Denumire for the CumparatorGuid column.
     */
    public void realmSet$CumparatorGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.CumparatorGuidIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.CumparatorGuidIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CumparatorGuidIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CumparatorGuidIndex, value);
    }

    /**
     * Date cells are tested with isNull before getDate, so a null timestamp comes back as null
     * instead of being read as a date.
     */
    @SuppressWarnings("cast")
    public Date realmGet$AddingModifyingDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.AddingModifyingDateIndex)) {
            return null;
        }
        return (Date) proxyState.getRow$realm().getDate(columnInfo.AddingModifyingDateIndex);
    }

    /**
     * Same shape as the string setters, but non-null values go through setDate; a null Date is
     * stored as an explicit null, which the schema allows because this column is not required.
     */
    public void realmSet$AddingModifyingDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.AddingModifyingDateIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setDate(columnInfo.AddingModifyingDateIndex, row$realm.getIndex(), value, true);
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
        return (String) proxyState.getRow$realm().getString(columnInfo.GuidIndex);
    }

    /**
     * Mirrors realmSet$Denumire for the Guid column; the Id setter is the only one that refuses
     * changes.
     */
    public void realmSet$Guid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.GuidIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.GuidIndex, row$realm.getIndex(), value, true);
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
     * Declares the schema this proxy expects for the Product table: nine persisted properties and
     * no computed ones. The boolean arguments are primary key, indexed and required: Id is the
     * indexed primary key yet nullable, Price alone is required, and every other field is a
     * nullable, unindexed column. A change to a type or flag here has to be matched by the
     * accessors and JSON parsers, which rely on Price never being null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Product", 9, 0);
        builder.addPersistedProperty("Id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("Denumire", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("UnitateDeMasura", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Price", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("CotaTvaGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("CotaTvaName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("CumparatorGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("AddingModifyingDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("Guid", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh ProductColumnInfo by reading the indexes from the given schema; each call
     * does the lookup again.
     */
    public static ProductColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductColumnInfo(schemaInfo);
    }

    /**
     * Returns the same "Product" name that the schema builder and ProductColumnInfo use to find
     * the table.
     */
    public static String getSimpleClassName() {
        return "Product";
    }

    /**
     * Exposes the internal table class name as a constant, matching getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Product";
    }

    /**
     * Applies a JSON object to a managed Product. With update set, the Id column is searched first
     * and a match is wrapped in a proxy bound to that row; otherwise a new row is created with the
     * JSON's Id. Each field present in the JSON is then written, an explicit JSON null writes
     * null, and absent keys leave the cell as it is. Example: {"Id":"a","Price":2} with update
     * true and an existing row "a" changes only Price, to 2.0, on that row.
     */
    public static Product createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        Product obj = null;
        if (update) {
            Table table = realm.getTable(Product.class);
            ProductColumnInfo columnInfo = (ProductColumnInfo) realm.getSchema().getColumnInfo(Product.class);
            long pkColumnIndex = columnInfo.IdIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true for a missing key as well as for a JSON null, so with no
            // "Id" key at all the search looks for the row whose Id is null.
            if (json.isNull("Id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("Id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the found row into the thread-local context just for the constructor;
                    // the finally block clears it even if construction throws, so the row cannot
                    // carry over into a later proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Product.class), false, Collections.<String> emptyList());
                    obj = new io.realm.DataEntities_ProductRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is off or no row matched; creating a row needs the primary key,
            // so a missing "Id" key is rejected, while an explicit null Id goes on to create a row
            // with a null key.
            if (!json.has("Id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
            }

            if (json.isNull("Id")) {
              // A null Id is passed as the key value, creating a row whose primary key is null;
              // the result is cast to this proxy class.
              obj = (io.realm.DataEntities_ProductRealmProxy) realm.createObjectInternal(Product.class, null, true, excludeFields);
            } else {
              obj = (io.realm.DataEntities_ProductRealmProxy) realm.createObjectInternal(Product.class, json.getString("Id"), true, excludeFields);
            }

        }
        // From here every write goes through the proxy setters of a constructed object, so each
        // one lands directly in the row.
        final DataEntities_ProductRealmProxyInterface objProxy = (DataEntities_ProductRealmProxyInterface) obj;
        if (json.has("Denumire")) {
            if (json.isNull("Denumire")) {
                objProxy.realmSet$Denumire(null);
            } else {
                objProxy.realmSet$Denumire((String) json.getString("Denumire"));
            }
        }
        if (json.has("UnitateDeMasura")) {
            if (json.isNull("UnitateDeMasura")) {
                objProxy.realmSet$UnitateDeMasura(null);
            } else {
                objProxy.realmSet$UnitateDeMasura((String) json.getString("UnitateDeMasura"));
            }
        }
        // Price is required, so JSON null throws IllegalArgumentException instead of being stored;
        // a number is read as a double and narrowed, so 0.1 becomes the nearest float value.
        if (json.has("Price")) {
            if (json.isNull("Price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Price' to null.");
            } else {
                objProxy.realmSet$Price((float) json.getDouble("Price"));
            }
        }
        if (json.has("CotaTvaGuid")) {
            if (json.isNull("CotaTvaGuid")) {
                objProxy.realmSet$CotaTvaGuid(null);
            } else {
                objProxy.realmSet$CotaTvaGuid((String) json.getString("CotaTvaGuid"));
            }
        }
        if (json.has("CotaTvaName")) {
            if (json.isNull("CotaTvaName")) {
                objProxy.realmSet$CotaTvaName(null);
            } else {
                objProxy.realmSet$CotaTvaName((String) json.getString("CotaTvaName"));
            }
        }
        if (json.has("CumparatorGuid")) {
            if (json.isNull("CumparatorGuid")) {
                objProxy.realmSet$CumparatorGuid(null);
            } else {
                objProxy.realmSet$CumparatorGuid((String) json.getString("CumparatorGuid"));
            }
        }
        if (json.has("AddingModifyingDate")) {
            if (json.isNull("AddingModifyingDate")) {
                objProxy.realmSet$AddingModifyingDate(null);
            } else {
                // A string timestamp is parsed by JsonUtils.stringToDate; any other value is read
                // with getLong and treated as milliseconds, so 0 gives the Date at the epoch.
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

    /**
     * Streams one JSON object into an unmanaged Product, then hands it to copyToRealm to persist.
     * Field names not listed are skipped with skipValue, and the order of keys in the stream does
     * not matter. The Id key must appear, even with a null value; its absence is only detected
     * after the whole object is read, so the exception comes after reader.endObject.
     */
    @SuppressWarnings("cast")
    public static Product createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set when "Id" is seen, whether its value is null or text, and checked after the loop.
        boolean jsonHasPrimaryKey = false;
        final Product obj = new Product();
        final DataEntities_ProductRealmProxyInterface objProxy = (DataEntities_ProductRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Id((String) reader.nextString());
                } else {
                    // The JSON null token still has to be consumed before the next nextName call,
                    // which is why skipValue comes before each null setter.
                    reader.skipValue();
                    objProxy.realmSet$Id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("Denumire")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Denumire((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Denumire(null);
                }
            } else if (name.equals("UnitateDeMasura")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$UnitateDeMasura((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$UnitateDeMasura(null);
                }
            } else if (name.equals("Price")) {
                // Price is required: a JSON null is consumed and then rejected with
                // IllegalArgumentException, abandoning the object before copyToRealm runs.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Price' to null.");
                } else {
                    objProxy.realmSet$Price((float) reader.nextDouble());
                }
            } else if (name.equals("CotaTvaGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CotaTvaGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CotaTvaGuid(null);
                }
            } else if (name.equals("CotaTvaName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CotaTvaName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CotaTvaName(null);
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
                } else {
                    // Numbers are read as millisecond timestamps but only kept when greater than
                    // -1, so -1 or any other negative value leaves the field unset; 1000 becomes
                    // new Date(1000) while -5 is dropped. Strings are parsed with
                    // JsonUtils.stringToDate.
                    if (reader.peek() == JsonToken.NUMBER) {
                        long timestamp = reader.nextLong();
                        if (timestamp > -1) {
                            objProxy.realmSet$AddingModifyingDate(new Date(timestamp));
                        }
                    } else {
                        objProxy.realmSet$AddingModifyingDate(JsonUtils.stringToDate(reader.nextString()));
                    }
                }
            } else if (name.equals("Guid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Guid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Guid(null);
                }
            } else {
                // Unknown keys are skipped so extra JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
        }
        // Persistence happens only here, after parsing and the primary key check have both
        // succeeded.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy bound to an existing row by filling the thread-local object context,
     * constructing, then clearing it; realm$injectObjectContext reads the context during
     * construction. Default values are refused (false) and no fields are excluded.
     */
    private static DataEntities_ProductRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Product.class), false, Collections.<String> emptyList());
        io.realm.DataEntities_ProductRealmProxy obj = new io.realm.DataEntities_ProductRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Product for the given object. An object already managed by a realm at the
     * same path comes back unchanged, one from a realm on another thread is refused, and one seen
     * earlier in this operation comes from the cache. Otherwise, with update set and a row already
     * holding the same Id, that row is overwritten by update; in every other case copy adds a new
     * row.
     */
    public static Product copyOrUpdate(Realm realm, ProductColumnInfo columnInfo, Product object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Threads are compared first, so an object from another thread throws even when its
            // realm has the same path.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies within one operation, so the same
        // source object is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Product) cachedRealmObject;
        }

        Product realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Product.class);
            // Looks the row up by the source's Id, with a null Id matched by findFirstNull because
            // the key column is nullable.
            long pkColumnIndex = columnInfo.IdIndex;
          
              String value = ((DataEntities_ProductRealmProxyInterface) object).realmGet$Id();
              long rowIndex = Table.NO_MATCH;
              if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
              } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
              }
            // No row with this Id, so the method falls back to copy, which creates a new row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.DataEntities_ProductRealmProxy();
                    // The proxy for the found row is cached before update runs, so later lookups
                    // of the same source object reuse it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites every field of the existing row from object; copy builds a new row
        // holding the source's Id.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged Product. All nine values, the primary key included, are
     * gathered in an OsObjectBuilder and written at once by createNewObject; the new row is then
     * wrapped by newProxyInstance and cached under the source object, so a second request for it
     * returns the same proxy.
     */
    public static Product copy(Realm realm, ProductColumnInfo columnInfo, Product newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Product) cachedRealmObject;
        }

        DataEntities_ProductRealmProxyInterface realmObjectSource = (DataEntities_ProductRealmProxyInterface) newObject;

        Table table = realm.getTable(Product.class);
        // maxColumnIndexValue bounds the builder's columns; flags are passed through to the
        // builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.IdIndex, realmObjectSource.realmGet$Id());
        builder.addString(columnInfo.DenumireIndex, realmObjectSource.realmGet$Denumire());
        builder.addString(columnInfo.UnitateDeMasuraIndex, realmObjectSource.realmGet$UnitateDeMasura());
        builder.addFloat(columnInfo.PriceIndex, realmObjectSource.realmGet$Price());
        builder.addString(columnInfo.CotaTvaGuidIndex, realmObjectSource.realmGet$CotaTvaGuid());
        builder.addString(columnInfo.CotaTvaNameIndex, realmObjectSource.realmGet$CotaTvaName());
        builder.addString(columnInfo.CumparatorGuidIndex, realmObjectSource.realmGet$CumparatorGuid());
        builder.addDate(columnInfo.AddingModifyingDateIndex, realmObjectSource.realmGet$AddingModifyingDate());
        builder.addString(columnInfo.GuidIndex, realmObjectSource.realmGet$Guid());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Wraps the new row; the cache entry that follows is what makes a repeated source object
        // resolve to this proxy.
        io.realm.DataEntities_ProductRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one Product into the table without building a managed proxy and returns its row
     * index. An object already managed by this realm just returns its current row. Otherwise a new
     * row is created with the object's Id, and an existing row with that Id raises the duplicate
     * primary key exception. The source's row index is recorded in cache before the fields are
     * written.
     */
    public static long insert(Realm realm, Product object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Nothing is written and cache is left unchanged for an object that already lives in
            // this realm.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Product.class);
        long tableNativePtr = table.getNativePtr();
        ProductColumnInfo columnInfo = (ProductColumnInfo) realm.getSchema().getColumnInfo(Product.class);
        long pkColumnIndex = columnInfo.IdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((DataEntities_ProductRealmProxyInterface) object).realmGet$Id();
        // A null Id is searched with nativeFindFirstNull, since the primary key column accepts
        // null.
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey makes the row with its key already set, so the writes below
            // only fill the other columns.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Reached only when the Id already exists; insert never overwrites a row and raises an
            // exception here instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // Null strings are skipped, leaving the new row's cell at its initial value; the final
        // false marks each write as a regular value rather than a default.
        String realmGet$Denumire = ((DataEntities_ProductRealmProxyInterface)object).realmGet$Denumire();
        if (realmGet$Denumire != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DenumireIndex, rowIndex, realmGet$Denumire, false);
        }
        String realmGet$UnitateDeMasura = ((DataEntities_ProductRealmProxyInterface)object).realmGet$UnitateDeMasura();
        if (realmGet$UnitateDeMasura != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UnitateDeMasuraIndex, rowIndex, realmGet$UnitateDeMasura, false);
        }
        // Price is primitive, so it is written unconditionally.
        Table.nativeSetFloat(tableNativePtr, columnInfo.PriceIndex, rowIndex, ((DataEntities_ProductRealmProxyInterface)object).realmGet$Price(), false);
        String realmGet$CotaTvaGuid = ((DataEntities_ProductRealmProxyInterface)object).realmGet$CotaTvaGuid();
        if (realmGet$CotaTvaGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CotaTvaGuidIndex, rowIndex, realmGet$CotaTvaGuid, false);
        }
        String realmGet$CotaTvaName = ((DataEntities_ProductRealmProxyInterface)object).realmGet$CotaTvaName();
        if (realmGet$CotaTvaName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CotaTvaNameIndex, rowIndex, realmGet$CotaTvaName, false);
        }
        String realmGet$CumparatorGuid = ((DataEntities_ProductRealmProxyInterface)object).realmGet$CumparatorGuid();
        if (realmGet$CumparatorGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
        }
        java.util.Date realmGet$AddingModifyingDate = ((DataEntities_ProductRealmProxyInterface)object).realmGet$AddingModifyingDate();
        // Dates are stored as the millisecond value from getTime through nativeSetTimestamp.
        if (realmGet$AddingModifyingDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
        }
        String realmGet$Guid = ((DataEntities_ProductRealmProxyInterface)object).realmGet$Guid();
        if (realmGet$Guid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
        }
        return rowIndex;
    }

    /**
     * Batch version of insert: the table, native pointer and column info are fetched once for all
     * objects. Objects already in cache are skipped, so one Product appearing twice in the
     * iterator is written once, and managed objects of this realm only get their row index cached.
     * Each remaining object needs an Id not yet present, or the duplicate primary key exception is
     * thrown partway through the batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Product.class);
        long tableNativePtr = table.getNativePtr();
        ProductColumnInfo columnInfo = (ProductColumnInfo) realm.getSchema().getColumnInfo(Product.class);
        long pkColumnIndex = columnInfo.IdIndex;
        Product object = null;
        while (objects.hasNext()) {
            object = (Product) objects.next();
            // Guards against rewriting objects already handled in this batch, including those
            // recorded by earlier entries.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recorded with their existing row index and not written again.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((DataEntities_ProductRealmProxyInterface) object).realmGet$Id();
                if (primaryKeyValue == null) {
                  rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                  rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$Denumire = ((DataEntities_ProductRealmProxyInterface)object).realmGet$Denumire();
                if (realmGet$Denumire != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DenumireIndex, rowIndex, realmGet$Denumire, false);
                }
                String realmGet$UnitateDeMasura = ((DataEntities_ProductRealmProxyInterface)object).realmGet$UnitateDeMasura();
                if (realmGet$UnitateDeMasura != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UnitateDeMasuraIndex, rowIndex, realmGet$UnitateDeMasura, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.PriceIndex, rowIndex, ((DataEntities_ProductRealmProxyInterface)object).realmGet$Price(), false);
                String realmGet$CotaTvaGuid = ((DataEntities_ProductRealmProxyInterface)object).realmGet$CotaTvaGuid();
                if (realmGet$CotaTvaGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CotaTvaGuidIndex, rowIndex, realmGet$CotaTvaGuid, false);
                }
                String realmGet$CotaTvaName = ((DataEntities_ProductRealmProxyInterface)object).realmGet$CotaTvaName();
                if (realmGet$CotaTvaName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CotaTvaNameIndex, rowIndex, realmGet$CotaTvaName, false);
                }
                String realmGet$CumparatorGuid = ((DataEntities_ProductRealmProxyInterface)object).realmGet$CumparatorGuid();
                if (realmGet$CumparatorGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
                }
                java.util.Date realmGet$AddingModifyingDate = ((DataEntities_ProductRealmProxyInterface)object).realmGet$AddingModifyingDate();
                if (realmGet$AddingModifyingDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
                }
                String realmGet$Guid = ((DataEntities_ProductRealmProxyInterface)object).realmGet$Guid();
                if (realmGet$Guid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same Id is reused instead of rejected, so the call both
     * inserts and updates. Every field is written, null included: nativeSetNull clears a cell when
     * the object's value is null, so an existing row ends up matching the object. Example: a
     * stored row with Denumire "x" and an object with Denumire null leaves Denumire null.
     */
    public static long insertOrUpdate(Realm realm, Product object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Product.class);
        long tableNativePtr = table.getNativePtr();
        ProductColumnInfo columnInfo = (ProductColumnInfo) realm.getSchema().getColumnInfo(Product.class);
        long pkColumnIndex = columnInfo.IdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((DataEntities_ProductRealmProxyInterface) object).realmGet$Id();
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // Only a missing Id creates a row; a found row is reused without any duplicate check.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$Denumire = ((DataEntities_ProductRealmProxyInterface)object).realmGet$Denumire();
        if (realmGet$Denumire != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DenumireIndex, rowIndex, realmGet$Denumire, false);
        } else {
            // Explicit null write, needed because the row may be an existing one whose old value
            // would otherwise survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.DenumireIndex, rowIndex, false);
        }
        String realmGet$UnitateDeMasura = ((DataEntities_ProductRealmProxyInterface)object).realmGet$UnitateDeMasura();
        if (realmGet$UnitateDeMasura != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UnitateDeMasuraIndex, rowIndex, realmGet$UnitateDeMasura, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UnitateDeMasuraIndex, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.PriceIndex, rowIndex, ((DataEntities_ProductRealmProxyInterface)object).realmGet$Price(), false);
        String realmGet$CotaTvaGuid = ((DataEntities_ProductRealmProxyInterface)object).realmGet$CotaTvaGuid();
        if (realmGet$CotaTvaGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CotaTvaGuidIndex, rowIndex, realmGet$CotaTvaGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CotaTvaGuidIndex, rowIndex, false);
        }
        String realmGet$CotaTvaName = ((DataEntities_ProductRealmProxyInterface)object).realmGet$CotaTvaName();
        if (realmGet$CotaTvaName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CotaTvaNameIndex, rowIndex, realmGet$CotaTvaName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CotaTvaNameIndex, rowIndex, false);
        }
        String realmGet$CumparatorGuid = ((DataEntities_ProductRealmProxyInterface)object).realmGet$CumparatorGuid();
        if (realmGet$CumparatorGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, false);
        }
        java.util.Date realmGet$AddingModifyingDate = ((DataEntities_ProductRealmProxyInterface)object).realmGet$AddingModifyingDate();
        if (realmGet$AddingModifyingDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, false);
        }
        String realmGet$Guid = ((DataEntities_ProductRealmProxyInterface)object).realmGet$Guid();
        if (realmGet$Guid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.GuidIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch insertOrUpdate over an iterator: lookups are hoisted out of the loop, and objects
     * already in cache are skipped, so the same object twice in the iterator is written once. Each
     * entry is matched to a row by Id, reusing it or creating one, and every field is then
     * overwritten with nulls written explicitly. Two different objects with the same Id both map
     * to one row, and the later one's values remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Product.class);
        long tableNativePtr = table.getNativePtr();
        ProductColumnInfo columnInfo = (ProductColumnInfo) realm.getSchema().getColumnInfo(Product.class);
        long pkColumnIndex = columnInfo.IdIndex;
        Product object = null;
        while (objects.hasNext()) {
            object = (Product) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((DataEntities_ProductRealmProxyInterface) object).realmGet$Id();
                if (primaryKeyValue == null) {
                  rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                  rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A new row is made only for an Id not present in the table; otherwise the
                    // found row is overwritten below.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$Denumire = ((DataEntities_ProductRealmProxyInterface)object).realmGet$Denumire();
                if (realmGet$Denumire != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DenumireIndex, rowIndex, realmGet$Denumire, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DenumireIndex, rowIndex, false);
                }
                String realmGet$UnitateDeMasura = ((DataEntities_ProductRealmProxyInterface)object).realmGet$UnitateDeMasura();
                if (realmGet$UnitateDeMasura != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UnitateDeMasuraIndex, rowIndex, realmGet$UnitateDeMasura, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.UnitateDeMasuraIndex, rowIndex, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.PriceIndex, rowIndex, ((DataEntities_ProductRealmProxyInterface)object).realmGet$Price(), false);
                String realmGet$CotaTvaGuid = ((DataEntities_ProductRealmProxyInterface)object).realmGet$CotaTvaGuid();
                if (realmGet$CotaTvaGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CotaTvaGuidIndex, rowIndex, realmGet$CotaTvaGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CotaTvaGuidIndex, rowIndex, false);
                }
                String realmGet$CotaTvaName = ((DataEntities_ProductRealmProxyInterface)object).realmGet$CotaTvaName();
                if (realmGet$CotaTvaName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CotaTvaNameIndex, rowIndex, realmGet$CotaTvaName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CotaTvaNameIndex, rowIndex, false);
                }
                String realmGet$CumparatorGuid = ((DataEntities_ProductRealmProxyInterface)object).realmGet$CumparatorGuid();
                if (realmGet$CumparatorGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, false);
                }
                java.util.Date realmGet$AddingModifyingDate = ((DataEntities_ProductRealmProxyInterface)object).realmGet$AddingModifyingDate();
                if (realmGet$AddingModifyingDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, false);
                }
                String realmGet$Guid = ((DataEntities_ProductRealmProxyInterface)object).realmGet$Guid();
                if (realmGet$Guid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.GuidIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Produces an unmanaged copy of a managed Product, filling a new Product from each getter.
     * Returns null when realmObject is null or currentDepth exceeds maxDepth; with maxDepth 0, a
     * call at depth 0 copies and one at depth 1 returns null. The cache keys on the source object
     * and remembers the shallowest depth at which its copy was filled.
     */
    public static Product createDetachedCopy(Product realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Product unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Product();
            // A new copy is registered before its fields are filled, so any path that reaches the
            // same source again gets this instance rather than a second one.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: a source first copied at depth 2 and reached again at depth 3 returns
                // the existing copy here; reached at depth 1 instead, it is refilled below and
                // minDepth drops to 1.
                return (Product)cachedObject.object;
            }
            unmanagedObject = (Product)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        DataEntities_ProductRealmProxyInterface unmanagedCopy = (DataEntities_ProductRealmProxyInterface) unmanagedObject;
        DataEntities_ProductRealmProxyInterface realmSource = (DataEntities_ProductRealmProxyInterface) realmObject;
        // unmanagedObject is a plain Product built with new, so this calls Product's own setter,
        // not the proxy override that refuses Id changes.
        unmanagedCopy.realmSet$Id(realmSource.realmGet$Id());
        unmanagedCopy.realmSet$Denumire(realmSource.realmGet$Denumire());
        unmanagedCopy.realmSet$UnitateDeMasura(realmSource.realmGet$UnitateDeMasura());
        unmanagedCopy.realmSet$Price(realmSource.realmGet$Price());
        unmanagedCopy.realmSet$CotaTvaGuid(realmSource.realmGet$CotaTvaGuid());
        unmanagedCopy.realmSet$CotaTvaName(realmSource.realmGet$CotaTvaName());
        unmanagedCopy.realmSet$CumparatorGuid(realmSource.realmGet$CumparatorGuid());
        unmanagedCopy.realmSet$AddingModifyingDate(realmSource.realmGet$AddingModifyingDate());
        unmanagedCopy.realmSet$Guid(realmSource.realmGet$Guid());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row from newObject: all nine values, the primary key included, are
     * put into an OsObjectBuilder and written by updateExistingObject. realmObject is the proxy
     * for the row holding the same Id, as copyOrUpdate finds it; it is returned as the same
     * instance, and its getters now read the new values.
     */
    static Product update(Realm realm, ProductColumnInfo columnInfo, Product realmObject, Product newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        DataEntities_ProductRealmProxyInterface realmObjectTarget = (DataEntities_ProductRealmProxyInterface) realmObject;
        DataEntities_ProductRealmProxyInterface realmObjectSource = (DataEntities_ProductRealmProxyInterface) newObject;
        Table table = realm.getTable(Product.class);
        // Same builder setup as copy; the difference lies only in the final call, which writes
        // into the existing row instead of creating one.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.IdIndex, realmObjectSource.realmGet$Id());
        builder.addString(columnInfo.DenumireIndex, realmObjectSource.realmGet$Denumire());
        builder.addString(columnInfo.UnitateDeMasuraIndex, realmObjectSource.realmGet$UnitateDeMasura());
        builder.addFloat(columnInfo.PriceIndex, realmObjectSource.realmGet$Price());
        builder.addString(columnInfo.CotaTvaGuidIndex, realmObjectSource.realmGet$CotaTvaGuid());
        builder.addString(columnInfo.CotaTvaNameIndex, realmObjectSource.realmGet$CotaTvaName());
        builder.addString(columnInfo.CumparatorGuidIndex, realmObjectSource.realmGet$CumparatorGuid());
        builder.addDate(columnInfo.AddingModifyingDateIndex, realmObjectSource.realmGet$AddingModifyingDate());
        builder.addString(columnInfo.GuidIndex, realmObjectSource.realmGet$Guid());
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Text form of a valid proxy, such as Product =
     * proxy[{Id:a},{Denumire:null},...,{Price:2.5},...], listing all nine fields in schema order.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // isValid is checked first because the getters below check the realm and would throw on a
        // deleted or otherwise invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Product = proxy[");
        stringBuilder.append("{Id:");
        // Each getter is called twice, once for the null test and once for the value; a null
        // prints as the text null.
        stringBuilder.append(realmGet$Id() != null ? realmGet$Id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Denumire:");
        stringBuilder.append(realmGet$Denumire() != null ? realmGet$Denumire() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UnitateDeMasura:");
        stringBuilder.append(realmGet$UnitateDeMasura() != null ? realmGet$UnitateDeMasura() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Price:");
        stringBuilder.append(realmGet$Price());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CotaTvaGuid:");
        stringBuilder.append(realmGet$CotaTvaGuid() != null ? realmGet$CotaTvaGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CotaTvaName:");
        stringBuilder.append(realmGet$CotaTvaName() != null ? realmGet$CotaTvaName() : "null");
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

    /**
     * Hashes the realm path, table name and row index rather than field values, matching equals,
     * so two proxies for the same row hash alike. The 64-bit row index is folded into an int by
     * XOR of its two halves; row 5 contributes 5.
     */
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

    /**
     * Two proxies are equal only when both are this exact class and point at the same realm path,
     * table name and row index; field contents are never compared, so two rows with identical
     * values are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DataEntities_ProductRealmProxy aProduct = (DataEntities_ProductRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aProduct.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: the paths match when both are null or both are equal strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProduct.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aProduct.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
