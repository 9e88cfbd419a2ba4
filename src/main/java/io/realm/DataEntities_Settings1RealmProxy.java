/*
 * Maps the Settings1 model onto a row of a Realm table. Each realmGet$/realmSet$ accessor reads or
 * writes one column of the row held in proxyState, using column indices cached in
 * Settings1ColumnInfo. A proxy is bound to a row in three steps on the thread-local
 * BaseRealm.objectContext: the caller sets it, constructs the proxy so realm$injectObjectContext
 * can read the realm, row and column info, and then clears it. Static helpers bring data in from a
 * JSONObject or a JsonReader stream, through copy, copyOrUpdate and update with OsObjectBuilder,
 * or through insert and insertOrUpdate with native table calls, and they locate rows by the
 * nullable String primary key Id. createDetachedCopy copies data out into an unmanaged Settings1,
 * and equals and hashCode identify a proxy by its Realm path, table name and row index.
 */
package io.realm;

import DataEntities.Settings1;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * Id is the only primary key column and it may hold null, so each lookup by Id in this class
 * branches between a null search and a string search.
 */
@SuppressWarnings("all")
public class DataEntities_Settings1RealmProxy extends Settings1
    implements RealmObjectProxy, DataEntities_Settings1RealmProxyInterface {

    /**
     * Caches the table column index of each of the 11 persisted fields plus the schema's maximum
     * column index. Accessors and builders read these longs instead of resolving column names on
     * every call, so the indices must match the table the proxy is bound to.
     */
    static final class Settings1ColumnInfo extends ColumnInfo {
        long IdIndex;
        long FirmOnInvoiceFirmGuidIndex;
        long LogoFacturaIndex;
        long WatermarkFacturaIndex;
        long StampilaFacturaIndex;
        long LogoChitantaIndex;
        long TemplateFacturaIndex;
        long IntocmitorNameIndex;
        long CumparatorGuidIndex;
        long AddingModifyingDateIndex;
        /**
         * Column of the Guid field, which is a plain nullable string and unlike Id has no index
         * and no uniqueness.
         */
        long GuidIndex;
        /**
         * Upper bound of the column indices as reported by the schema; copy and update pass it to
         * OsObjectBuilder together with the table.
         */
        long maxColumnIndexValue;

        Settings1ColumnInfo(OsSchemaInfo schemaInfo) {
            // The 11 matches the number of addColumnDetails calls below; a new persisted field
            // needs another call here and another assignment in copy(ColumnInfo, ColumnInfo).
            super(11);
            // Looked up under the name "Settings1", the same name used by
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper, so all four
            // must change together.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Settings1");
            // Each call pairs a Java field name with its column name (identical for every field
            // here) and returns the column's index in the stored table.
            this.IdIndex = addColumnDetails("Id", "Id", objectSchemaInfo);
            this.FirmOnInvoiceFirmGuidIndex = addColumnDetails("FirmOnInvoiceFirmGuid", "FirmOnInvoiceFirmGuid", objectSchemaInfo);
            this.LogoFacturaIndex = addColumnDetails("LogoFactura", "LogoFactura", objectSchemaInfo);
            this.WatermarkFacturaIndex = addColumnDetails("WatermarkFactura", "WatermarkFactura", objectSchemaInfo);
            this.StampilaFacturaIndex = addColumnDetails("StampilaFactura", "StampilaFactura", objectSchemaInfo);
            this.LogoChitantaIndex = addColumnDetails("LogoChitanta", "LogoChitanta", objectSchemaInfo);
            this.TemplateFacturaIndex = addColumnDetails("TemplateFactura", "TemplateFactura", objectSchemaInfo);
            this.IntocmitorNameIndex = addColumnDetails("IntocmitorName", "IntocmitorName", objectSchemaInfo);
            this.CumparatorGuidIndex = addColumnDetails("CumparatorGuid", "CumparatorGuid", objectSchemaInfo);
            this.AddingModifyingDateIndex = addColumnDetails("AddingModifyingDate", "AddingModifyingDate", objectSchemaInfo);
            this.GuidIndex = addColumnDetails("Guid", "Guid", objectSchemaInfo);
            // Read only after every column has been registered from the same objectSchemaInfo.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Snapshot constructor: super copies the base state, then copy(src, this) fills in the
         * subclass index fields, so the new instance holds the same indices as src.
         */
        Settings1ColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new Settings1ColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // The casts assume both arguments are Settings1ColumnInfo. Any index field left out of
            // this list would keep its old or zero value in dst, and accessors would then read the
            // wrong column.
            final Settings1ColumnInfo src = (Settings1ColumnInfo) rawSrc;
            final Settings1ColumnInfo dst = (Settings1ColumnInfo) rawDst;
            dst.IdIndex = src.IdIndex;
            dst.FirmOnInvoiceFirmGuidIndex = src.FirmOnInvoiceFirmGuidIndex;
            dst.LogoFacturaIndex = src.LogoFacturaIndex;
            dst.WatermarkFacturaIndex = src.WatermarkFacturaIndex;
            dst.StampilaFacturaIndex = src.StampilaFacturaIndex;
            dst.LogoChitantaIndex = src.LogoChitantaIndex;
            dst.TemplateFacturaIndex = src.TemplateFacturaIndex;
            dst.IntocmitorNameIndex = src.IntocmitorNameIndex;
            dst.CumparatorGuidIndex = src.CumparatorGuidIndex;
            dst.AddingModifyingDateIndex = src.AddingModifyingDateIndex;
            dst.GuidIndex = src.GuidIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is loaded and returned as the same instance by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext; every accessor takes its column indices from
     * here.
     */
    private Settings1ColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It then holds the Realm, the bound row, the
     * accept-default-value flag and the under-construction flag that every setter checks first.
     */
    private ProxyState<Settings1> proxyState;

    /**
     * proxyState is dereferenced here, so realm$injectObjectContext must already have filled it.
     * Marking construction finished switches every setter from its construction-time branch to its
     * normal write path.
     */
    DataEntities_Settings1RealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so the realm, row and column info from the first
        // injection are kept.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local. Callers in this class fill it right before constructing a
        // proxy and clear it right after, so an injection outside that window finds no row to
        // bind.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (Settings1ColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Settings1>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Every objectContext.set call in this class passes false here, which makes setter calls
        // made during construction return early without writing.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$Id() {
        // Checks that the owning Realm instance is still valid before the native row is read.
        proxyState.getRealm$realm().checkIfValid();
        // Id is the key used by copyOrUpdate, insert and insertOrUpdate to find an existing row,
        // so this getter feeds every one of those lookups.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.IdIndex);
    }

    public void realmSet$Id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field 'Id' is not used because 'Id' is the primary key and it cannot have the default value.
            return;
        }

        // This is the primary key of an existing object, and you cannot update the primary key value.
        proxyState.getRealm$realm().checkIfValid();
        // Thrown even when value equals the stored key, because value is never compared; the
        // validity check above runs first, so a call on an invalid Realm fails there instead.
        throw new RealmException("Primary key field 'Id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$FirmOnInvoiceFirmGuid() {
        // Same pattern as the other String getters: check the Realm, then read the column at
        // FirmOnInvoiceFirmGuidIndex from the bound row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FirmOnInvoiceFirmGuidIndex);
    }

    /**
     * Has two paths. During construction it writes through the table at the row's index, and only
     * when default values are accepted. After construction it validates the Realm and writes
     * through the row. In both paths null clears the nullable column instead of storing an empty
     * string.
     */
    public void realmSet$FirmOnInvoiceFirmGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, any value assigned while the proxy is being built is
            // dropped, so it cannot overwrite what the bound row already stores.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The table-level setters take the row index explicitly plus a trailing true flag,
                // unlike the row setters used after construction.
                row.getTable().setNull(columnInfo.FirmOnInvoiceFirmGuidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.FirmOnInvoiceFirmGuidIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Reached only after construction; the validity check happens before any native write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FirmOnInvoiceFirmGuidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.FirmOnInvoiceFirmGuidIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$LogoFactura() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LogoFacturaIndex);
    }

    /**
     * Same two-path logic as realmSet$FirmOnInvoiceFirmGuid, applied to LogoFacturaIndex; both
     * JSON import paths call this with null when the JSON value is null.
     */
    public void realmSet$LogoFactura(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // null and non-null go to different table calls because the column is nullable; no
            // conversion of the value happens here.
            if (value == null) {
                row.getTable().setNull(columnInfo.LogoFacturaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.LogoFacturaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LogoFacturaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.LogoFacturaIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$WatermarkFactura() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.WatermarkFacturaIndex);
    }

    /**
     * Two-path setter for WatermarkFacturaIndex, matching the other String setters line for line;
     * createDetachedCopy and the JSON paths are its callers in this class.
     */
    public void realmSet$WatermarkFactura(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.WatermarkFacturaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.WatermarkFacturaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.WatermarkFacturaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.WatermarkFacturaIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$StampilaFactura() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StampilaFacturaIndex);
    }

    /**
     * Two-path setter for StampilaFacturaIndex; after construction a null value becomes setNull on
     * the row instead of a string write.
     */
    public void realmSet$StampilaFactura(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StampilaFacturaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.StampilaFacturaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StampilaFacturaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.StampilaFacturaIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$LogoChitanta() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LogoChitantaIndex);
    }

    /**
     * Two-path setter for LogoChitantaIndex; during construction it writes nothing unless the
     * context accepted default values.
     */
    public void realmSet$LogoChitanta(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LogoChitantaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.LogoChitantaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LogoChitantaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.LogoChitantaIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$TemplateFactura() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TemplateFacturaIndex);
    }

    /**
     * Two-path setter for TemplateFacturaIndex, with the same null handling as the other String
     * columns.
     */
    public void realmSet$TemplateFactura(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TemplateFacturaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.TemplateFacturaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TemplateFacturaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.TemplateFacturaIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$IntocmitorName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.IntocmitorNameIndex);
    }

    /**
     * Two-path setter for IntocmitorNameIndex; during construction the row is reached through
     * proxyState.getRow$realm() and its table.
     */
    public void realmSet$IntocmitorName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.IntocmitorNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.IntocmitorNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IntocmitorNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.IntocmitorNameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$CumparatorGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CumparatorGuidIndex);
    }

    /**
     * Two-path setter for CumparatorGuidIndex with the same construction-time early return.
     */
    public void realmSet$CumparatorGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CumparatorGuidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.CumparatorGuidIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CumparatorGuidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CumparatorGuidIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$AddingModifyingDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Checked first so that a null cell yields null instead of a Date read from the column.
        if (proxyState.getRow$realm().isNull(columnInfo.AddingModifyingDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.AddingModifyingDateIndex);
    }

    /**
     * Same two paths as the String setters but uses the date writers; insert and insertOrUpdate
     * store the same column as the millisecond value from getTime().
     */
    public void realmSet$AddingModifyingDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AddingModifyingDateIndex, row.getIndex(), true);
            } else {
                // During construction the Date goes through the table's date setter, flagged like
                // the string writes above.
                row.getTable().setDate(columnInfo.AddingModifyingDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AddingModifyingDateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.AddingModifyingDateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$Guid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.GuidIndex);
    }

    /**
     * Two-path setter for GuidIndex; unlike Id, this column can be changed freely after
     * construction.
     */
    public void realmSet$Guid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.GuidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.GuidIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.GuidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.GuidIndex, value);
        }
    }

    /**
     * Describes the table layout this class expects: 11 persisted properties in the same order as
     * Settings1ColumnInfo, of which only Id is the primary key and only Id is indexed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 11 matches the count of addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Settings1", 11, 0);
        // Id is PRIMARY_KEY and NOT_REQUIRED, so null is a permitted key value; this is why each
        // lookup searches with findFirstNull when the key is null.
        builder.addPersistedProperty("Id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("FirmOnInvoiceFirmGuid", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("LogoFactura", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("WatermarkFactura", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("StampilaFactura", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("LogoChitanta", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("TemplateFactura", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("IntocmitorName", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("CumparatorGuid", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // The only DATE property; all 10 other properties are STRING and every one is
        // NOT_REQUIRED.
        builder.addPersistedProperty("AddingModifyingDate", RealmFieldType.DATE, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("Guid", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices from the schema actually opened at runtime, not from
     * expectedObjectSchemaInfo.
     */
    public static Settings1ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new Settings1ColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Must stay equal to the class name given to the schema builder and to
        // getObjectSchemaInfo.
        return "Settings1";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Settings1";
    }

    /**
     * If update is true, it first tries to bind a proxy to the row whose Id matches json's Id.
     * Otherwise, or if no row matches, it creates a new object keyed by Id and throws if json has
     * no "Id" key. It then copies only the keys present in json. For example,
     * {"Id":"a","Guid":null} sets Guid to null and leaves the other nine columns as they were or
     * at their creation values.
     */
    @SuppressWarnings("cast")
    public static Settings1 createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        Settings1 obj = null;
        if (update) {
            Table table = realm.getTable(Settings1.class);
            Settings1ColumnInfo columnInfo = (Settings1ColumnInfo) realm.getSchema().getColumnInfo(Settings1.class);
            long pkColumnIndex = columnInfo.IdIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for a JSON null and for a missing key, so with update
            // true a json without "Id" searches for the row whose key is null.
            if (json.isNull("Id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("Id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Passing false makes setter calls made during construction return early, so
                    // the matched row's values stay intact until the field copy below.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Settings1.class), false, Collections.<String> emptyList());
                    obj = new io.realm.DataEntities_Settings1RealmProxy();
                } finally {
                    // Cleared in finally so that a failed construction does not leave this
                    // thread's context pointing at the row.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the key.
        if (obj == null) {
            if (json.has("Id")) {
                if (json.isNull("Id")) {
                    obj = (io.realm.DataEntities_Settings1RealmProxy) realm.createObjectInternal(Settings1.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.DataEntities_Settings1RealmProxy) realm.createObjectInternal(Settings1.class, json.getString("Id"), true, excludeFields);
                }
            } else {
                // Checked only on the create path. With update true and no "Id" key, a row found
                // by the null-key search is used without reaching this check.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
            }
        }
        // Cast to the accessor interface so each field goes through the proxy setters, which write
        // to the bound row.
        final DataEntities_Settings1RealmProxyInterface objProxy = (DataEntities_Settings1RealmProxyInterface) obj;
        // Each field is guarded by has(): absent keys are skipped, JSON null clears the column,
        // and any other value is read with getString.
        if (json.has("FirmOnInvoiceFirmGuid")) {
            if (json.isNull("FirmOnInvoiceFirmGuid")) {
                objProxy.realmSet$FirmOnInvoiceFirmGuid(null);
            } else {
                objProxy.realmSet$FirmOnInvoiceFirmGuid((String) json.getString("FirmOnInvoiceFirmGuid"));
            }
        }
        if (json.has("LogoFactura")) {
            if (json.isNull("LogoFactura")) {
                objProxy.realmSet$LogoFactura(null);
            } else {
                objProxy.realmSet$LogoFactura((String) json.getString("LogoFactura"));
            }
        }
        if (json.has("WatermarkFactura")) {
            if (json.isNull("WatermarkFactura")) {
                objProxy.realmSet$WatermarkFactura(null);
            } else {
                objProxy.realmSet$WatermarkFactura((String) json.getString("WatermarkFactura"));
            }
        }
        if (json.has("StampilaFactura")) {
            if (json.isNull("StampilaFactura")) {
                objProxy.realmSet$StampilaFactura(null);
            } else {
                objProxy.realmSet$StampilaFactura((String) json.getString("StampilaFactura"));
            }
        }
        if (json.has("LogoChitanta")) {
            if (json.isNull("LogoChitanta")) {
                objProxy.realmSet$LogoChitanta(null);
            } else {
                objProxy.realmSet$LogoChitanta((String) json.getString("LogoChitanta"));
            }
        }
        if (json.has("TemplateFactura")) {
            if (json.isNull("TemplateFactura")) {
                objProxy.realmSet$TemplateFactura(null);
            } else {
                objProxy.realmSet$TemplateFactura((String) json.getString("TemplateFactura"));
            }
        }
        if (json.has("IntocmitorName")) {
            if (json.isNull("IntocmitorName")) {
                objProxy.realmSet$IntocmitorName(null);
            } else {
                objProxy.realmSet$IntocmitorName((String) json.getString("IntocmitorName"));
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
                // Accepts either a string, parsed by JsonUtils.stringToDate, or a number, read as
                // milliseconds since the epoch. For example, 86400000 gives one day after the
                // epoch.
                Object timestamp = json.get("AddingModifyingDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$AddingModifyingDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // A value that is neither a string nor numeric makes getLong throw
                    // JSONException, which this method declares.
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
     * Reads one JSON object into an unmanaged Settings1 and then hands it to copyToRealm, so this
     * path always creates and has no update mode. Unknown keys are skipped, and a missing "Id" key
     * throws only after the whole object has been consumed.
     */
    @SuppressWarnings("cast")
    public static Settings1 createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The setters called on obj are those of the plain model, not the row-bound setters of
        // this proxy.
        final Settings1 obj = new Settings1();
        final DataEntities_Settings1RealmProxyInterface objProxy = (DataEntities_Settings1RealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Id")) {
                // peek lets a JSON null be consumed with skipValue and stored as null, since
                // nextString expects a string or number token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Id(null);
                }
                // Set for a null Id too, so {"Id":null} passes the check after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("FirmOnInvoiceFirmGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FirmOnInvoiceFirmGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FirmOnInvoiceFirmGuid(null);
                }
            } else if (name.equals("LogoFactura")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$LogoFactura((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$LogoFactura(null);
                }
            } else if (name.equals("WatermarkFactura")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$WatermarkFactura((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$WatermarkFactura(null);
                }
            } else if (name.equals("StampilaFactura")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$StampilaFactura((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$StampilaFactura(null);
                }
            } else if (name.equals("LogoChitanta")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$LogoChitanta((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$LogoChitanta(null);
                }
            } else if (name.equals("TemplateFactura")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TemplateFactura((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TemplateFactura(null);
                }
            } else if (name.equals("IntocmitorName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$IntocmitorName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$IntocmitorName(null);
                }
            } else if (name.equals("CumparatorGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CumparatorGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CumparatorGuid(null);
                }
            } else if (name.equals("AddingModifyingDate")) {
                // Three cases: null is stored as null, a number is treated as milliseconds, and
                // any other token is parsed as a date string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$AddingModifyingDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only non-negative numbers are stored. For example, 0 is stored as the epoch,
                    // while -5 is dropped and the field keeps whatever obj already held.
                    if (timestamp > -1) {
                        objProxy.realmSet$AddingModifyingDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$AddingModifyingDate((java.util.Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("Guid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Guid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Guid(null);
                }
            } else {
                // Unrecognised keys are consumed whole, nested objects or arrays included, so the
                // next nextName call stays aligned.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so a key-less object is fully read before the exception.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
        }
        // copyToRealm creates the row and returns the managed copy; the unmanaged obj built above
        // is not the object stored.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a fresh proxy to an existing row by setting the thread-local context, constructing and
     * clearing; copy uses it right after creating a row.
     */
    private static DataEntities_Settings1RealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Settings1.class), false, Collections.<String>emptyList());
        DataEntities_Settings1RealmProxy obj = new DataEntities_Settings1RealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object already managed by this Realm file unchanged, and throws for one that
     * belongs to another thread. If update is true and a row with the source's Id exists, it binds
     * a proxy to that row and overwrites it through update. Otherwise it creates a new row through
     * copy. cache ensures one source object maps to one managed object within a single operation.
     */
    public static Settings1 copyOrUpdate(Realm realm, Settings1ColumnInfo columnInfo, Settings1 object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Checked before the path comparison, so an object from another thread throws even
                // when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object is already managed here, so no copy
                // is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source object was already copied or matched earlier in the same
        // operation, so its managed counterpart is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Settings1) cachedRealmObject;
        }

        Settings1 realmObject = null;
        // Starts as update and drops to false when no row has the source's Id, which sends the
        // object to copy instead of update.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Settings1.class);
            long pkColumnIndex = columnInfo.IdIndex;
            String value = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$Id();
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
                    // Uses the columnInfo passed in, and false so that construction leaves the
                    // matched row untouched.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.DataEntities_Settings1RealmProxy();
                    // Cached before update runs, so any later encounter with the same source
                    // object returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Either update writes newObject's values into the matched row, or copy creates a new row;
        // update keeps the same proxy instance it was given.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a brand new row from newObject's 11 values and returns a proxy bound to it. A cached
     * source returns its earlier copy without creating a second row.
     */
    public static Settings1 copy(Realm realm, Settings1ColumnInfo columnInfo, Settings1 newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Settings1) cachedRealmObject;
        }

        DataEntities_Settings1RealmProxyInterface realmObjectSource = (DataEntities_Settings1RealmProxyInterface) newObject;

        Table table = realm.getTable(Settings1.class);
        // The builder collects every column value and creates the row in one step, so the key and
        // the other fields are set together; flags are passed through unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.IdIndex, realmObjectSource.realmGet$Id());
        builder.addString(columnInfo.FirmOnInvoiceFirmGuidIndex, realmObjectSource.realmGet$FirmOnInvoiceFirmGuid());
        builder.addString(columnInfo.LogoFacturaIndex, realmObjectSource.realmGet$LogoFactura());
        builder.addString(columnInfo.WatermarkFacturaIndex, realmObjectSource.realmGet$WatermarkFactura());
        builder.addString(columnInfo.StampilaFacturaIndex, realmObjectSource.realmGet$StampilaFactura());
        builder.addString(columnInfo.LogoChitantaIndex, realmObjectSource.realmGet$LogoChitanta());
        builder.addString(columnInfo.TemplateFacturaIndex, realmObjectSource.realmGet$TemplateFactura());
        builder.addString(columnInfo.IntocmitorNameIndex, realmObjectSource.realmGet$IntocmitorName());
        builder.addString(columnInfo.CumparatorGuidIndex, realmObjectSource.realmGet$CumparatorGuid());
        builder.addDate(columnInfo.AddingModifyingDateIndex, realmObjectSource.realmGet$AddingModifyingDate());
        builder.addString(columnInfo.GuidIndex, realmObjectSource.realmGet$Guid());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Binds the proxy with default values ignored, so its construction cannot alter the row
        // just written.
        DataEntities_Settings1RealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so later copy or copyOrUpdate calls in the same operation
        // reuse this row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row through native table calls, without creating a proxy, and returns
     * the row index. An object already managed by the same Realm file just returns its row index.
     * If the Id is already present, the duplicate-key branch runs instead of creating a row.
     */
    public static long insert(Realm realm, Settings1 object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Compares only the Realm paths; unlike copyOrUpdate, no thread check is made here.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Settings1.class);
        // The native pointer is fetched once and reused by every nativeSet call below.
        long tableNativePtr = table.getNativePtr();
        Settings1ColumnInfo columnInfo = (Settings1ColumnInfo) realm.getSchema().getColumnInfo(Settings1.class);
        long pkColumnIndex = columnInfo.IdIndex;
        String primaryKeyValue = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$Id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key already set, so only the 10 other columns are
            // written afterwards.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the object-to-row mapping before any field is written.
        cache.put(object, rowIndex);
        String realmGet$FirmOnInvoiceFirmGuid = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$FirmOnInvoiceFirmGuid();
        // Null values are skipped instead of written, because the row is new and its columns keep
        // whatever createRowWithPrimaryKey left in them.
        if (realmGet$FirmOnInvoiceFirmGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FirmOnInvoiceFirmGuidIndex, rowIndex, realmGet$FirmOnInvoiceFirmGuid, false);
        }
        String realmGet$LogoFactura = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$LogoFactura();
        if (realmGet$LogoFactura != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LogoFacturaIndex, rowIndex, realmGet$LogoFactura, false);
        }
        String realmGet$WatermarkFactura = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$WatermarkFactura();
        if (realmGet$WatermarkFactura != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WatermarkFacturaIndex, rowIndex, realmGet$WatermarkFactura, false);
        }
        String realmGet$StampilaFactura = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$StampilaFactura();
        if (realmGet$StampilaFactura != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StampilaFacturaIndex, rowIndex, realmGet$StampilaFactura, false);
        }
        String realmGet$LogoChitanta = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$LogoChitanta();
        if (realmGet$LogoChitanta != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LogoChitantaIndex, rowIndex, realmGet$LogoChitanta, false);
        }
        String realmGet$TemplateFactura = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$TemplateFactura();
        if (realmGet$TemplateFactura != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TemplateFacturaIndex, rowIndex, realmGet$TemplateFactura, false);
        }
        String realmGet$IntocmitorName = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$IntocmitorName();
        if (realmGet$IntocmitorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IntocmitorNameIndex, rowIndex, realmGet$IntocmitorName, false);
        }
        String realmGet$CumparatorGuid = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$CumparatorGuid();
        if (realmGet$CumparatorGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
        }
        java.util.Date realmGet$AddingModifyingDate = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$AddingModifyingDate();
        if (realmGet$AddingModifyingDate != null) {
            // Stores the Date's millisecond value; for example, new Date(1000) stores 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
        }
        String realmGet$Guid = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$Guid();
        if (realmGet$Guid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
        }
        return rowIndex;
    }

    /**
     * Applies the same per-object logic as the single-object insert, reusing one table pointer and
     * one column info for the whole iterator. Objects already in cache are skipped, so an object
     * that appears twice is written once. Managed objects of this Realm are only recorded in cache
     * with their row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Settings1.class);
        long tableNativePtr = table.getNativePtr();
        Settings1ColumnInfo columnInfo = (Settings1ColumnInfo) realm.getSchema().getColumnInfo(Settings1.class);
        long pkColumnIndex = columnInfo.IdIndex;
        Settings1 object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only Settings1 instances.
            object = (Settings1) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        // continue skips the key lookup and field writes, because the object
                        // already has a row in this file.
                        continue;
                    }
                }
                String primaryKeyValue = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$Id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A new key gets a fresh row; an existing key goes to the duplicate-key
                    // branch, as in the single-object insert.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recorded immediately, so the same object met later in the iterator is skipped by
                // the containsKey test.
                cache.put(object, rowIndex);
                String realmGet$FirmOnInvoiceFirmGuid = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$FirmOnInvoiceFirmGuid();
                if (realmGet$FirmOnInvoiceFirmGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FirmOnInvoiceFirmGuidIndex, rowIndex, realmGet$FirmOnInvoiceFirmGuid, false);
                }
                String realmGet$LogoFactura = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$LogoFactura();
                if (realmGet$LogoFactura != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LogoFacturaIndex, rowIndex, realmGet$LogoFactura, false);
                }
                String realmGet$WatermarkFactura = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$WatermarkFactura();
                if (realmGet$WatermarkFactura != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WatermarkFacturaIndex, rowIndex, realmGet$WatermarkFactura, false);
                }
                String realmGet$StampilaFactura = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$StampilaFactura();
                if (realmGet$StampilaFactura != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StampilaFacturaIndex, rowIndex, realmGet$StampilaFactura, false);
                }
                String realmGet$LogoChitanta = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$LogoChitanta();
                if (realmGet$LogoChitanta != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LogoChitantaIndex, rowIndex, realmGet$LogoChitanta, false);
                }
                String realmGet$TemplateFactura = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$TemplateFactura();
                if (realmGet$TemplateFactura != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TemplateFacturaIndex, rowIndex, realmGet$TemplateFactura, false);
                }
                String realmGet$IntocmitorName = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$IntocmitorName();
                if (realmGet$IntocmitorName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IntocmitorNameIndex, rowIndex, realmGet$IntocmitorName, false);
                }
                String realmGet$CumparatorGuid = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$CumparatorGuid();
                if (realmGet$CumparatorGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
                }
                java.util.Date realmGet$AddingModifyingDate = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$AddingModifyingDate();
                if (realmGet$AddingModifyingDate != null) {
                    // Dates are written as getTime() milliseconds, the same encoding used by the
                    // single-object insert.
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
                }
                String realmGet$Guid = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$Guid();
                if (realmGet$Guid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
                }
            }
        }
    }

    /**
     * Works like insert, but reuses an existing row with the same Id instead of taking the
     * duplicate branch, and writes null fields as null so they replace old values. For example, a
     * stored row {Id:"a", Guid:"x"} and an object {Id:"a", Guid:null} end with Guid null.
     */
    public static long insertOrUpdate(Realm realm, Settings1 object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A managed object of this file is not rewritten; only its row index is returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Settings1.class);
        long tableNativePtr = table.getNativePtr();
        Settings1ColumnInfo columnInfo = (Settings1ColumnInfo) realm.getSchema().getColumnInfo(Settings1.class);
        long pkColumnIndex = columnInfo.IdIndex;
        String primaryKeyValue = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$Id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A row is created only for a new key; otherwise every non-key column of the found row is
        // overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The mapping is recorded whether the row was found or created.
        cache.put(object, rowIndex);
        String realmGet$FirmOnInvoiceFirmGuid = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$FirmOnInvoiceFirmGuid();
        if (realmGet$FirmOnInvoiceFirmGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FirmOnInvoiceFirmGuidIndex, rowIndex, realmGet$FirmOnInvoiceFirmGuid, false);
        } else {
            // An explicit null is needed because the row may already exist and still hold an old
            // value in this column.
            Table.nativeSetNull(tableNativePtr, columnInfo.FirmOnInvoiceFirmGuidIndex, rowIndex, false);
        }
        String realmGet$LogoFactura = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$LogoFactura();
        if (realmGet$LogoFactura != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LogoFacturaIndex, rowIndex, realmGet$LogoFactura, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LogoFacturaIndex, rowIndex, false);
        }
        String realmGet$WatermarkFactura = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$WatermarkFactura();
        if (realmGet$WatermarkFactura != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WatermarkFacturaIndex, rowIndex, realmGet$WatermarkFactura, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.WatermarkFacturaIndex, rowIndex, false);
        }
        String realmGet$StampilaFactura = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$StampilaFactura();
        if (realmGet$StampilaFactura != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StampilaFacturaIndex, rowIndex, realmGet$StampilaFactura, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StampilaFacturaIndex, rowIndex, false);
        }
        String realmGet$LogoChitanta = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$LogoChitanta();
        if (realmGet$LogoChitanta != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LogoChitantaIndex, rowIndex, realmGet$LogoChitanta, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LogoChitantaIndex, rowIndex, false);
        }
        String realmGet$TemplateFactura = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$TemplateFactura();
        if (realmGet$TemplateFactura != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TemplateFacturaIndex, rowIndex, realmGet$TemplateFactura, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TemplateFacturaIndex, rowIndex, false);
        }
        String realmGet$IntocmitorName = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$IntocmitorName();
        if (realmGet$IntocmitorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IntocmitorNameIndex, rowIndex, realmGet$IntocmitorName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IntocmitorNameIndex, rowIndex, false);
        }
        String realmGet$CumparatorGuid = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$CumparatorGuid();
        if (realmGet$CumparatorGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, false);
        }
        java.util.Date realmGet$AddingModifyingDate = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$AddingModifyingDate();
        if (realmGet$AddingModifyingDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
        } else {
            // A null date clears the column for the same reason as the null strings above.
            Table.nativeSetNull(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, false);
        }
        String realmGet$Guid = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$Guid();
        if (realmGet$Guid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.GuidIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Each object not yet in cache is matched or created by Id, and
     * all 10 non-key columns are then overwritten, with nulls written as null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Settings1.class);
        long tableNativePtr = table.getNativePtr();
        Settings1ColumnInfo columnInfo = (Settings1ColumnInfo) realm.getSchema().getColumnInfo(Settings1.class);
        long pkColumnIndex = columnInfo.IdIndex;
        Settings1 object = null;
        while (objects.hasNext()) {
            object = (Settings1) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        // A managed object of this Realm keeps its row unchanged and only its row
                        // index enters cache.
                        continue;
                    }
                }
                String primaryKeyValue = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$Id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // With no matching key a new row is created; a matching key reuses that row
                    // with no exception.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Cached before the writes, so a repeat of this object later in the iterator is
                // skipped.
                cache.put(object, rowIndex);
                String realmGet$FirmOnInvoiceFirmGuid = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$FirmOnInvoiceFirmGuid();
                if (realmGet$FirmOnInvoiceFirmGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FirmOnInvoiceFirmGuidIndex, rowIndex, realmGet$FirmOnInvoiceFirmGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FirmOnInvoiceFirmGuidIndex, rowIndex, false);
                }
                String realmGet$LogoFactura = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$LogoFactura();
                if (realmGet$LogoFactura != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LogoFacturaIndex, rowIndex, realmGet$LogoFactura, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LogoFacturaIndex, rowIndex, false);
                }
                String realmGet$WatermarkFactura = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$WatermarkFactura();
                if (realmGet$WatermarkFactura != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WatermarkFacturaIndex, rowIndex, realmGet$WatermarkFactura, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.WatermarkFacturaIndex, rowIndex, false);
                }
                String realmGet$StampilaFactura = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$StampilaFactura();
                if (realmGet$StampilaFactura != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StampilaFacturaIndex, rowIndex, realmGet$StampilaFactura, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StampilaFacturaIndex, rowIndex, false);
                }
                String realmGet$LogoChitanta = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$LogoChitanta();
                if (realmGet$LogoChitanta != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LogoChitantaIndex, rowIndex, realmGet$LogoChitanta, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LogoChitantaIndex, rowIndex, false);
                }
                String realmGet$TemplateFactura = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$TemplateFactura();
                if (realmGet$TemplateFactura != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TemplateFacturaIndex, rowIndex, realmGet$TemplateFactura, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TemplateFacturaIndex, rowIndex, false);
                }
                String realmGet$IntocmitorName = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$IntocmitorName();
                if (realmGet$IntocmitorName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IntocmitorNameIndex, rowIndex, realmGet$IntocmitorName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.IntocmitorNameIndex, rowIndex, false);
                }
                String realmGet$CumparatorGuid = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$CumparatorGuid();
                if (realmGet$CumparatorGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, false);
                }
                java.util.Date realmGet$AddingModifyingDate = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$AddingModifyingDate();
                if (realmGet$AddingModifyingDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, false);
                }
                String realmGet$Guid = ((DataEntities_Settings1RealmProxyInterface) object).realmGet$Guid();
                if (realmGet$Guid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.GuidIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Produces an unmanaged Settings1 holding the values of a managed one, honouring a depth limit
     * and reusing copies through cache. A null source or a depth beyond maxDepth yields null.
     */
    public static Settings1 createDetachedCopy(Settings1 realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, with maxDepth 0 a call at depth 0 copies and a call at depth 1 returns
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Settings1 unmanagedObject;
        // On the first encounter the new unmanaged object is registered with its depth before its
        // fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new Settings1();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object cached at depth 2 and met again at depth 3 is returned as
                // is; met at depth 1 it is refilled below and minDepth becomes 1.
                return (Settings1)cachedObject.object;
            }
            unmanagedObject = (Settings1) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        DataEntities_Settings1RealmProxyInterface unmanagedCopy = (DataEntities_Settings1RealmProxyInterface) unmanagedObject;
        DataEntities_Settings1RealmProxyInterface realmSource = (DataEntities_Settings1RealmProxyInterface) realmObject;
        // Reads through the source's accessors and writes through the unmanaged object's own
        // setters, covering all 11 fields.
        unmanagedCopy.realmSet$Id(realmSource.realmGet$Id());
        unmanagedCopy.realmSet$FirmOnInvoiceFirmGuid(realmSource.realmGet$FirmOnInvoiceFirmGuid());
        unmanagedCopy.realmSet$LogoFactura(realmSource.realmGet$LogoFactura());
        unmanagedCopy.realmSet$WatermarkFactura(realmSource.realmGet$WatermarkFactura());
        unmanagedCopy.realmSet$StampilaFactura(realmSource.realmGet$StampilaFactura());
        unmanagedCopy.realmSet$LogoChitanta(realmSource.realmGet$LogoChitanta());
        unmanagedCopy.realmSet$TemplateFactura(realmSource.realmGet$TemplateFactura());
        unmanagedCopy.realmSet$IntocmitorName(realmSource.realmGet$IntocmitorName());
        unmanagedCopy.realmSet$CumparatorGuid(realmSource.realmGet$CumparatorGuid());
        unmanagedCopy.realmSet$AddingModifyingDate(realmSource.realmGet$AddingModifyingDate());
        unmanagedCopy.realmSet$Guid(realmSource.realmGet$Guid());

        return unmanagedObject;
    }

    /**
     * Writes every column of newObject, Id included, into the existing row behind realmObject
     * using OsObjectBuilder.updateExistingObject, and returns realmObject itself. The Id written
     * equals the one copyOrUpdate used to find the row, so the key does not change.
     */
    static Settings1 update(Realm realm, Settings1ColumnInfo columnInfo, Settings1 realmObject, Settings1 newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        DataEntities_Settings1RealmProxyInterface realmObjectTarget = (DataEntities_Settings1RealmProxyInterface) realmObject;
        DataEntities_Settings1RealmProxyInterface realmObjectSource = (DataEntities_Settings1RealmProxyInterface) newObject;
        Table table = realm.getTable(Settings1.class);
        // Built over the same table as in copy, with the flags passed through from copyOrUpdate.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.IdIndex, realmObjectSource.realmGet$Id());
        builder.addString(columnInfo.FirmOnInvoiceFirmGuidIndex, realmObjectSource.realmGet$FirmOnInvoiceFirmGuid());
        builder.addString(columnInfo.LogoFacturaIndex, realmObjectSource.realmGet$LogoFactura());
        builder.addString(columnInfo.WatermarkFacturaIndex, realmObjectSource.realmGet$WatermarkFactura());
        builder.addString(columnInfo.StampilaFacturaIndex, realmObjectSource.realmGet$StampilaFactura());
        builder.addString(columnInfo.LogoChitantaIndex, realmObjectSource.realmGet$LogoChitanta());
        builder.addString(columnInfo.TemplateFacturaIndex, realmObjectSource.realmGet$TemplateFactura());
        builder.addString(columnInfo.IntocmitorNameIndex, realmObjectSource.realmGet$IntocmitorName());
        builder.addString(columnInfo.CumparatorGuidIndex, realmObjectSource.realmGet$CumparatorGuid());
        builder.addDate(columnInfo.AddingModifyingDateIndex, realmObjectSource.realmGet$AddingModifyingDate());
        builder.addString(columnInfo.GuidIndex, realmObjectSource.realmGet$Guid());

        // Applies the collected values to the row that copyOrUpdate located by Id.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first so that a deleted object or one from a closed Realm is reported without
        // reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like Settings1 =
        // proxy[{Id:a},{FirmOnInvoiceFirmGuid:null},...,{Guid:g}], with one brace group per field
        // in column order.
        StringBuilder stringBuilder = new StringBuilder("Settings1 = proxy[");
        stringBuilder.append("{Id:");
        stringBuilder.append(realmGet$Id() != null ? realmGet$Id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FirmOnInvoiceFirmGuid:");
        stringBuilder.append(realmGet$FirmOnInvoiceFirmGuid() != null ? realmGet$FirmOnInvoiceFirmGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LogoFactura:");
        stringBuilder.append(realmGet$LogoFactura() != null ? realmGet$LogoFactura() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{WatermarkFactura:");
        stringBuilder.append(realmGet$WatermarkFactura() != null ? realmGet$WatermarkFactura() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StampilaFactura:");
        stringBuilder.append(realmGet$StampilaFactura() != null ? realmGet$StampilaFactura() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LogoChitanta:");
        stringBuilder.append(realmGet$LogoChitanta() != null ? realmGet$LogoChitanta() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TemplateFactura:");
        stringBuilder.append(realmGet$TemplateFactura() != null ? realmGet$TemplateFactura() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IntocmitorName:");
        stringBuilder.append(realmGet$IntocmitorName() != null ? realmGet$IntocmitorName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CumparatorGuid:");
        stringBuilder.append(realmGet$CumparatorGuid() != null ? realmGet$CumparatorGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AddingModifyingDate:");
        // The Date is appended by way of its own toString.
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
        // Built from the same three values that equals compares, so equal proxies have equal
        // hashes; field values play no part.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination of the path, the table name and the row index.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. For example, index 5 contributes 5, and index
        // 2^32 contributes 1 because 2^32 XOR 1 truncated to int is 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain unmanaged Settings1 is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        DataEntities_Settings1RealmProxy aSettings1 = (DataEntities_Settings1RealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSettings1.proxyState.getRealm$realm().getPath();
        // Two proxies are equal only when they point at the same row, meaning the same Realm path,
        // table name and row index. Two rows holding identical data are therefore not equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSettings1.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the path and table name checks have passed.
        if (proxyState.getRow$realm().getIndex() != aSettings1.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
