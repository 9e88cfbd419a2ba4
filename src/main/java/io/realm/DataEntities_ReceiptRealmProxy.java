/*
 * Stores Receipt objects in a Realm database and moves Receipt data into and out of it.
 * DataEntities_ReceiptRealmProxy subclasses Receipt and points each realmGet$/realmSet$ accessor
 * at a column of the row it wraps, using column indexes that ReceiptColumnInfo reads from the
 * opened schema. A proxy takes its Realm, row, column info and default-value settings from
 * BaseRealm.objectContext, so every place in this file that constructs one sets that context first
 * and clears it afterwards. The static methods bring data in from JSON objects, JSON streams,
 * object graphs (copy, copyOrUpdate, update) and bulk inserts. Each looks up rows by the string
 * primary key Id, hands Firm, Client, Supplier, Series and the ReceiptInvoice and ReceiptNir lists
 * to the matching proxy classes, and shares a cache so an object met twice in one call maps to one
 * row. createDetachedCopy goes the other way and builds unmanaged copies down to a chosen depth.
 */
package io.realm;

import DataEntities.Client;
import DataEntities.Firm;
import DataEntities.Receipt;
import DataEntities.ReceiptInvoice;
import DataEntities.ReceiptNir;
import DataEntities.Series;
import DataEntities.Supplier;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataEntities_ReceiptRealmProxy extends Receipt
    implements RealmObjectProxy, DataEntities_ReceiptRealmProxyInterface {

    /**
     * Built once, when the class loads, by createExpectedObjectSchemaInfo.
     * getExpectedObjectSchemaInfo returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the column index of every Receipt property in the opened Realm file, plus the highest
     * column index, so accessors address columns by number rather than by name. Proxies receive an
     * instance through the object context. The copy overrides let the library duplicate it with a
     * chosen mutability.
     */
    static final class ReceiptColumnInfo extends ColumnInfo {
        /**
         * Each ...Index field holds the column index of the property with the same name. They are
         * filled once in the schema constructor and afterwards only copied between instances.
         */
        long IdIndex;
        long IncasarePlataIndex;
        long FirmIndex;
        long ClientIndex;
        long SupplierIndex;
        long FirmGuidIndex;
        long ClientGuidIndex;
        long ClientNameIndex;
        long TipDocumentIndex;
        long SeriesIndex;
        long DocumentNumberIndex;
        long DateIndex;
        long ValueIndex;
        long ReprezentandIndex;
        long StatusIndex;
        long ReceiptInvoicesIndex;
        long CumparatorGuidIndex;
        long AddingModifyingDateIndex;
        long GuidIndex;
        long VizualizataIndex;
        long SumRowIndex;
        long SoldInitialIndex;
        long SumMonthIndex;
        long ReceiptNirsIndex;
        /**
         * Highest column index in the Receipt table, read from the schema. copy and update pass it
         * to OsObjectBuilder so the builder covers every column.
         */
        long maxColumnIndexValue;

        /**
         * Resolves each of the 24 properties by name in the schema's Receipt entry, so an index
         * reflects the file's actual column layout and not the order of the fields here. The 24
         * passed to super equals the number of addColumnDetails calls. A new property has to be
         * added here, in copy and in createExpectedObjectSchemaInfo together.
         */
        ReceiptColumnInfo(OsSchemaInfo schemaInfo) {
            super(24);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Receipt");
            this.IdIndex = addColumnDetails("Id", "Id", objectSchemaInfo);
            this.IncasarePlataIndex = addColumnDetails("IncasarePlata", "IncasarePlata", objectSchemaInfo);
            this.FirmIndex = addColumnDetails("Firm", "Firm", objectSchemaInfo);
            this.ClientIndex = addColumnDetails("Client", "Client", objectSchemaInfo);
            this.SupplierIndex = addColumnDetails("Supplier", "Supplier", objectSchemaInfo);
            this.FirmGuidIndex = addColumnDetails("FirmGuid", "FirmGuid", objectSchemaInfo);
            this.ClientGuidIndex = addColumnDetails("ClientGuid", "ClientGuid", objectSchemaInfo);
            this.ClientNameIndex = addColumnDetails("ClientName", "ClientName", objectSchemaInfo);
            this.TipDocumentIndex = addColumnDetails("TipDocument", "TipDocument", objectSchemaInfo);
            this.SeriesIndex = addColumnDetails("Series", "Series", objectSchemaInfo);
            this.DocumentNumberIndex = addColumnDetails("DocumentNumber", "DocumentNumber", objectSchemaInfo);
            this.DateIndex = addColumnDetails("Date", "Date", objectSchemaInfo);
            this.ValueIndex = addColumnDetails("Value", "Value", objectSchemaInfo);
            this.ReprezentandIndex = addColumnDetails("Reprezentand", "Reprezentand", objectSchemaInfo);
            this.StatusIndex = addColumnDetails("Status", "Status", objectSchemaInfo);
            this.ReceiptInvoicesIndex = addColumnDetails("ReceiptInvoices", "ReceiptInvoices", objectSchemaInfo);
            this.CumparatorGuidIndex = addColumnDetails("CumparatorGuid", "CumparatorGuid", objectSchemaInfo);
            this.AddingModifyingDateIndex = addColumnDetails("AddingModifyingDate", "AddingModifyingDate", objectSchemaInfo);
            this.GuidIndex = addColumnDetails("Guid", "Guid", objectSchemaInfo);
            this.VizualizataIndex = addColumnDetails("Vizualizata", "Vizualizata", objectSchemaInfo);
            this.SumRowIndex = addColumnDetails("SumRow", "SumRow", objectSchemaInfo);
            this.SoldInitialIndex = addColumnDetails("SoldInitial", "SoldInitial", objectSchemaInfo);
            this.SumMonthIndex = addColumnDetails("SumMonth", "SumMonth", objectSchemaInfo);
            this.ReceiptNirsIndex = addColumnDetails("ReceiptNirs", "ReceiptNirs", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor behind copy(boolean). The base class takes the mutability flag, and
         * copy(src, this) then transfers every index, including maxColumnIndexValue.
         */
        ReceiptColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Gives the library a duplicate with the requested mutability by delegating to the copy
         * constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ReceiptColumnInfo(this, mutable);
        }

        /**
         * Field-by-field transfer between two ReceiptColumnInfo instances. Both casts throw
         * ClassCastException if a ColumnInfo of another class is passed. A property added to the
         * class but left out here stays at 0 in copies.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ReceiptColumnInfo src = (ReceiptColumnInfo) rawSrc;
            final ReceiptColumnInfo dst = (ReceiptColumnInfo) rawDst;
            dst.IdIndex = src.IdIndex;
            dst.IncasarePlataIndex = src.IncasarePlataIndex;
            dst.FirmIndex = src.FirmIndex;
            dst.ClientIndex = src.ClientIndex;
            dst.SupplierIndex = src.SupplierIndex;
            dst.FirmGuidIndex = src.FirmGuidIndex;
            dst.ClientGuidIndex = src.ClientGuidIndex;
            dst.ClientNameIndex = src.ClientNameIndex;
            dst.TipDocumentIndex = src.TipDocumentIndex;
            dst.SeriesIndex = src.SeriesIndex;
            dst.DocumentNumberIndex = src.DocumentNumberIndex;
            dst.DateIndex = src.DateIndex;
            dst.ValueIndex = src.ValueIndex;
            dst.ReprezentandIndex = src.ReprezentandIndex;
            dst.StatusIndex = src.StatusIndex;
            dst.ReceiptInvoicesIndex = src.ReceiptInvoicesIndex;
            dst.CumparatorGuidIndex = src.CumparatorGuidIndex;
            dst.AddingModifyingDateIndex = src.AddingModifyingDateIndex;
            dst.GuidIndex = src.GuidIndex;
            dst.VizualizataIndex = src.VizualizataIndex;
            dst.SumRowIndex = src.SumRowIndex;
            dst.SoldInitialIndex = src.SoldInitialIndex;
            dst.SumMonthIndex = src.SumMonthIndex;
            dst.ReceiptNirsIndex = src.ReceiptNirsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Column indexes for the wrapped row. Set in realm$injectObjectContext and read by every field
     * accessor.
     */
    private ReceiptColumnInfo columnInfo;
    /**
     * Binds this object to its Realm, row, default-value policy and excluded fields. It is null
     * until realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<Receipt> proxyState;
    /**
     * Lazily created view of the ReceiptInvoices link list. It is kept so repeated
     * realmGet$ReceiptInvoices calls on this proxy return the same RealmList.
     */
    private RealmList<ReceiptInvoice> ReceiptInvoicesRealmList;
    /**
     * Lazily created view of the ReceiptNirs link list, cached the same way as
     * ReceiptInvoicesRealmList.
     */
    private RealmList<ReceiptNir> ReceiptNirsRealmList;

    /**
     * The body needs proxyState to be set already. proxyState is private and only
     * realm$injectObjectContext assigns it, reading the context that newProxyInstance,
     * copyOrUpdate and createOrUpdateUsingJsonObject fill just before calling new. Marking
     * construction finished switches every setter from its construction branch to the
     * managed-write branch.
     */
    DataEntities_ReceiptRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded-field list out of
     * BaseRealm.objectContext into a new ProxyState. The early return makes any later call a
     * no-op, so the binding made by the first call is never replaced. The context must be filled
     * before this runs, otherwise the proxy binds to whatever the context currently holds.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ReceiptColumnInfo) context.getColumnInfo();
        // The ProxyState gets this proxy as its owner before the four setters below copy the
        // context values into it.
        this.proxyState = new ProxyState<Receipt>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the Id primary key from the row. checkIfValid first stops the read if the Realm this
     * object came from can no longer be used. Every field getter in this class repeats that check
     * before touching the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$Id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.IdIndex);
    }

    /**
     * During construction the call is dropped, so no initial Id reaches the row. After
     * construction any call throws, even with the current value, because Id is only ever set when
     * the row is created. To change an Id, create another object. checkIfValid runs before the
     * throw, so an unusable Realm is reported first.
     */
    public void realmSet$Id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'Id' cannot be changed after object was created.");
    }

    /**
     * Nullable string column. A null stored in the row comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$IncasarePlata() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.IncasarePlataIndex);
    }

    /**
     * Pattern shared by the nullable string setters below. While the proxy is being built, a write
     * happens only if the context accepted default values. It goes through the Table with the row
     * index and a trailing true, and a null becomes an explicit setNull.
     */
    public void realmSet$IncasarePlata(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.IncasarePlataIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.IncasarePlataIndex, row$realm.getIndex(), value, true);
            return;
        }
        // Managed path after construction: the Realm is validated, then the write goes straight to
        // the Row, using setNull for null so the column holds a real null and not an empty string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IncasarePlataIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.IncasarePlataIndex, value);
    }

    /**
     * A link column holds either null or the row index of a Firm. isNullLink is tested first, so
     * an empty link yields null instead of a lookup. Nothing is cached here, so each call asks the
     * Realm for the Firm at the linked row again.
     */
    @SuppressWarnings("cast")
    public Firm realmGet$Firm() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.FirmIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Firm.class, proxyState.getRow$realm().getLink(columnInfo.FirmIndex), false, Collections.<String>emptyList());
    }

    /**
     * Pattern shared by the single-link setters. During construction, excluded fields and refused
     * defaults are skipped, and an unmanaged Firm is copied into the Realm before it is linked.
     * After construction no copy is made. The value's row index is read through RealmObjectProxy
     * after checkValidObject vets it, so callers pass a managed Firm or null.
     */
    public void realmSet$Firm(Firm value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded fields are left untouched.
            if (proxyState.getExcludeFields$realm().contains("Firm")) {
                return;
            }
            // The contexts set in this file all pass false for accepting defaults, so this copy is
            // reached only when construction was started with defaults accepted. copyToRealm then
            // gives the Firm a row that the link can point at.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.FirmIndex);
            } else {
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.FirmIndex, row$realm.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.FirmIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.FirmIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same lookup as realmGet$Firm, applied to the Client column.
     */
    @SuppressWarnings("cast")
    public Client realmGet$Client() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.ClientIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Client.class, proxyState.getRow$realm().getLink(columnInfo.ClientIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same two-phase logic as realmSet$Firm: an unmanaged Client is copied only while the proxy is
     * under construction; afterwards a managed Client or null is required.
     */
    public void realmSet$Client(Client value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded fields are left untouched.
            if (proxyState.getExcludeFields$realm().contains("Client")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.ClientIndex);
            } else {
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.ClientIndex, row$realm.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.ClientIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.ClientIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same lookup as realmGet$Firm, applied to the Supplier column.
     */
    @SuppressWarnings("cast")
    public Supplier realmGet$Supplier() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.SupplierIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Supplier.class, proxyState.getRow$realm().getLink(columnInfo.SupplierIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same two-phase logic as realmSet$Firm, applied to Supplier and its excluded-field name.
     */
    public void realmSet$Supplier(Supplier value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded fields are left untouched.
            if (proxyState.getExcludeFields$realm().contains("Supplier")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.SupplierIndex);
            } else {
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.SupplierIndex, row$realm.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.SupplierIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.SupplierIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * FirmGuid is a plain string column, separate from the Firm link. Nothing in this class keeps
     * the two in step.
     */
    @SuppressWarnings("cast")
    public String realmGet$FirmGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FirmGuidIndex);
    }

    /**
     * Follows the realmSet$IncasarePlata pattern for the FirmGuid column.
     */
    public void realmSet$FirmGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.FirmGuidIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.FirmGuidIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FirmGuidIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FirmGuidIndex, value);
    }

    /**
     * ClientGuid, and ClientName below, are stored separately from the Client link and are not
     * derived from it here.
     */
    @SuppressWarnings("cast")
    public String realmGet$ClientGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ClientGuidIndex);
    }

    public void realmSet$ClientGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.ClientGuidIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.ClientGuidIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ClientGuidIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ClientGuidIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$ClientName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ClientNameIndex);
    }

    public void realmSet$ClientName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.ClientNameIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.ClientNameIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ClientNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ClientNameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$TipDocument() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TipDocumentIndex);
    }

    /**
     * Follows the nullable string setter pattern for TipDocument.
     */
    public void realmSet$TipDocument(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.TipDocumentIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.TipDocumentIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TipDocumentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TipDocumentIndex, value);
    }

    /**
     * Same lookup as realmGet$Firm, applied to the Series column.
     */
    @SuppressWarnings("cast")
    public Series realmGet$Series() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.SeriesIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Series.class, proxyState.getRow$realm().getLink(columnInfo.SeriesIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same two-phase logic as realmSet$Firm, applied to Series.
     */
    public void realmSet$Series(Series value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded fields are left untouched.
            if (proxyState.getExcludeFields$realm().contains("Series")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.SeriesIndex);
            } else {
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.SeriesIndex, row$realm.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.SeriesIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.SeriesIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * DocumentNumber is an INTEGER column read as a 64-bit long and narrowed to int. Values
     * written through this class come from an int, so they read back unchanged. A stored value
     * outside int range would wrap, for example 4294967297 reads back as 1.
     */
    public int realmGet$DocumentNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.DocumentNumberIndex);
    }

    /**
     * No null branch is needed: the column is required and the parameter is primitive, so every
     * call that gets past the default-value check writes a number.
     */
    public void realmSet$DocumentNumber(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.DocumentNumberIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.DocumentNumberIndex, value);
    }

    /**
     * Date is nullable, so isNull is tested before getDate, and a stored null comes back as null.
     */
    @SuppressWarnings("cast")
    public Date realmGet$Date() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.DateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.DateIndex);
    }

    /**
     * Follows the nullable setter pattern, using setDate for a non-null value.
     */
    public void realmSet$Date(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.DateIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setDate(columnInfo.DateIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.DateIndex, value);
    }

    /**
     * Value is a required FLOAT column, so there is no null check.
     */
    public float realmGet$Value() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.ValueIndex);
    }

    /**
     * Primitive float setter. As with DocumentNumber, there is no null case to handle.
     */
    public void realmSet$Value(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.ValueIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.ValueIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$Reprezentand() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ReprezentandIndex);
    }

    public void realmSet$Reprezentand(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.ReprezentandIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.ReprezentandIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ReprezentandIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ReprezentandIndex, value);
    }

    /**
     * Status is a free string column; this class checks no set of allowed values.
     */
    @SuppressWarnings("cast")
    public String realmGet$Status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StatusIndex);
    }

    public void realmSet$Status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.StatusIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.StatusIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StatusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.StatusIndex, value);
    }

    /**
     * The first call wraps the row's OsList for the ReceiptInvoices column in a RealmList and
     * keeps it. Later calls return that same object, and changes made through it go to the row's
     * list. The cache lives in this proxy, so another proxy for the same row builds its own
     * RealmList.
     */
    @SuppressWarnings("cast")
    public RealmList<ReceiptInvoice> realmGet$ReceiptInvoices() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (ReceiptInvoicesRealmList != null) {
            return ReceiptInvoicesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ReceiptInvoicesIndex);
            ReceiptInvoicesRealmList = new RealmList<ReceiptInvoice>(ReceiptInvoice.class, osList, proxyState.getRealm$realm());
            return ReceiptInvoicesRealmList;
        }
    }

    /**
     * Replaces the ReceiptInvoices links. Unlike the scalar setters, the construction branch does
     * not return once its checks pass. After unmanaged items are copied in, control falls through
     * to the same list-writing code used after construction.
     */
    public void realmSet$ReceiptInvoices(RealmList<ReceiptInvoice> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded fields are left untouched.
            if (proxyState.getExcludeFields$realm().contains("ReceiptInvoices")) {
                return;
            }
            // An unmanaged RealmList is rebuilt into a fresh list in which unmanaged items are
            // replaced by their copyToRealm result and managed items are kept. The caller's list
            // is only iterated, never changed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ReceiptInvoice> original = value;
                value = new RealmList<ReceiptInvoice>();
                for (ReceiptInvoice item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached after construction and at the end of the construction branch. The row's list is
        // fetched from the row here, not through the cached ReceiptInvoicesRealmList.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ReceiptInvoicesIndex);
        // Lists of equal length are updated in place; otherwise the list is rebuilt.
        if (value != null && value.size() == osList.size()) {
            // Example: the row holds 3 invoices and value has 3, so slots 0 to 2 are overwritten
            // with setRow and nothing is removed. With 2 or 4 items the else branch empties the
            // list and appends. The order of value is kept either way.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReceiptInvoice linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null value leaves the list empty, not absent, because removeAll has already run
            // before the return.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReceiptInvoice linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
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

    @SuppressWarnings("cast")
    public Date realmGet$AddingModifyingDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.AddingModifyingDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.AddingModifyingDateIndex);
    }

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
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.GuidIndex);
    }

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
     * Vizualizata is a nullable BOOLEAN, so it has three states: true, false and null. The isNull
     * test comes first so a stored null comes back as null.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$Vizualizata() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.VizualizataIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.VizualizataIndex);
    }

    public void realmSet$Vizualizata(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.VizualizataIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setBoolean(columnInfo.VizualizataIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VizualizataIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.VizualizataIndex, value);
    }

    /**
     * Same three-state handling as Vizualizata.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$SumRow() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.SumRowIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.SumRowIndex);
    }

    public void realmSet$SumRow(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.SumRowIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setBoolean(columnInfo.SumRowIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SumRowIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.SumRowIndex, value);
    }

    /**
     * Same three-state handling as Vizualizata.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$SoldInitial() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.SoldInitialIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.SoldInitialIndex);
    }

    public void realmSet$SoldInitial(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.SoldInitialIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setBoolean(columnInfo.SoldInitialIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SoldInitialIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.SoldInitialIndex, value);
    }

    /**
     * SumMonth is a required FLOAT, handled like Value.
     */
    public float realmGet$SumMonth() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.SumMonthIndex);
    }

    public void realmSet$SumMonth(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.SumMonthIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.SumMonthIndex, value);
    }

    /**
     * Cached view of the ReceiptNirs list, built and reused as in realmGet$ReceiptInvoices.
     */
    @SuppressWarnings("cast")
    public RealmList<ReceiptNir> realmGet$ReceiptNirs() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (ReceiptNirsRealmList != null) {
            return ReceiptNirsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ReceiptNirsIndex);
            ReceiptNirsRealmList = new RealmList<ReceiptNir>(ReceiptNir.class, osList, proxyState.getRealm$realm());
            return ReceiptNirsRealmList;
        }
    }

    /**
     * Same rules as realmSet$ReceiptInvoices, applied to the ReceiptNirs column. Unmanaged items
     * are copied in during construction; then a list of equal length is overwritten in place, and
     * any other length is cleared and refilled.
     */
    public void realmSet$ReceiptNirs(RealmList<ReceiptNir> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded fields are left untouched.
            if (proxyState.getExcludeFields$realm().contains("ReceiptNirs")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ReceiptNir> original = value;
                value = new RealmList<ReceiptNir>();
                for (ReceiptNir item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ReceiptNirsIndex);
        // Lists of equal length are updated in place; otherwise the list is rebuilt.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReceiptNir linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReceiptNir linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the schema this class expects: 24 persisted properties in the same order as
     * ReceiptColumnInfo, and 0 computed ones. In addPersistedProperty the three booleans are
     * primary key, indexed and required. Link and list properties name their target class instead.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Receipt",
                24, 0);
        // Id is the primary key and is indexed but not required. That is why the lookups elsewhere
        // handle a null Id with findFirstNull.
        builder.addPersistedProperty("Id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("IncasarePlata", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("Firm", RealmFieldType.OBJECT, "Firm");
        builder.addPersistedLinkProperty("Client", RealmFieldType.OBJECT, "Client");
        builder.addPersistedLinkProperty("Supplier", RealmFieldType.OBJECT, "Supplier");
        builder.addPersistedProperty("FirmGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ClientGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ClientName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("TipDocument", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("Series", RealmFieldType.OBJECT, "Series");
        // DocumentNumber, Value and SumMonth are the only required columns. The two JSON readers
        // throw on an explicit null for exactly these three.
        builder.addPersistedProperty("DocumentNumber", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("Date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("Value", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("Reprezentand", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Status", RealmFieldType.STRING, false, false, false);
        // ReceiptInvoices is a LIST of ReceiptInvoice rows. ReceiptNirs below is the same for
        // ReceiptNir.
        builder.addPersistedLinkProperty("ReceiptInvoices", RealmFieldType.LIST, "ReceiptInvoice");
        builder.addPersistedProperty("CumparatorGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("AddingModifyingDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("Guid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Vizualizata", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("SumRow", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("SoldInitial", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("SumMonth", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedLinkProperty("ReceiptNirs", RealmFieldType.LIST, "ReceiptNir");
        return builder.build();
    }

    /**
     * Returns the instance built at class load; callers share it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new ReceiptColumnInfo against the given schema, resolving every index again.
     */
    public static ReceiptColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ReceiptColumnInfo(schemaInfo);
    }

    /**
     * Name of the Receipt table in the schema. ReceiptColumnInfo and ClassNameHelper use the same
     * string.
     */
    public static String getSimpleClassName() {
        return "Receipt";
    }

    /**
     * Builds or updates a managed Receipt from a JSONObject. With update set and a row already
     * holding the JSON Id, that row is wrapped and changed. Otherwise a new object is created, and
     * the JSON must contain an Id key. Only keys present in the JSON are written, so on update
     * other columns keep their values. Nested objects and list items go to their own proxies with
     * the same update flag.
     */
    public static Receipt createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link and list keys present in the JSON, so creation skips those fields'
        // defaults before the JSON values are applied. The capacity of 6 matches the six such
        // fields.
        final List<String> excludeFields = new ArrayList<String>(6);
        Receipt obj = null;
        if (update) {
            Table table = realm.getTable(Receipt.class);
            ReceiptColumnInfo columnInfo = (ReceiptColumnInfo) realm.getSchema().getColumnInfo(Receipt.class);
            long pkColumnIndex = columnInfo.IdIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. A JSON
            // without Id therefore looks up the row whose Id is null, and if none exists, creation
            // below throws because the key is absent.
            if (json.isNull("Id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("Id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The found row is wrapped by setting the object context, constructing the proxy
                // and clearing the context in finally. An exception during construction therefore
                // cannot leave this row in the context for the next proxy.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Receipt.class), false, Collections.<String> emptyList());
                    obj = new DataEntities_ReceiptRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the Id.
        if (obj == null) {
            if (json.has("Firm")) {
                excludeFields.add("Firm");
            }
            if (json.has("Client")) {
                excludeFields.add("Client");
            }
            if (json.has("Supplier")) {
                excludeFields.add("Supplier");
            }
            if (json.has("Series")) {
                excludeFields.add("Series");
            }
            if (json.has("ReceiptInvoices")) {
                excludeFields.add("ReceiptInvoices");
            }
            if (json.has("ReceiptNirs")) {
                excludeFields.add("ReceiptNirs");
            }
            // The key is passed to createObjectInternal and not set through realmSet$Id, because
            // that setter throws once the object exists. A JSON null Id creates the object with a
            // null key.
            if (json.has("Id")) {
                if (json.isNull("Id")) {
                    obj = realm.createObjectInternal(Receipt.class, null, true, excludeFields);
                } else {
                    obj = realm.createObjectInternal(Receipt.class, json.getString("Id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
            }
        }
        // From here on the same setters run for both the created and the found object, and both
        // take the managed-write branch.
        final DataEntities_ReceiptRealmProxyInterface objProxy = (DataEntities_ReceiptRealmProxyInterface) obj;
        if (json.has("IncasarePlata")) {
            if (json.isNull("IncasarePlata")) {
                objProxy.realmSet$IncasarePlata(null);
            } else {
                objProxy.realmSet$IncasarePlata((String) json.getString("IncasarePlata"));
            }
        }
        // A JSON null clears the link. A JSON object is first turned into a Firm by
        // DataEntities_FirmRealmProxy with the same update flag, and the result is linked.
        if (json.has("Firm")) {
            if (json.isNull("Firm")) {
                objProxy.realmSet$Firm(null);
            } else {
                Firm FirmObj = DataEntities_FirmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("Firm"), update);
                objProxy.realmSet$Firm(FirmObj);
            }
        }
        if (json.has("Client")) {
            if (json.isNull("Client")) {
                objProxy.realmSet$Client(null);
            } else {
                Client ClientObj = DataEntities_ClientRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("Client"), update);
                objProxy.realmSet$Client(ClientObj);
            }
        }
        if (json.has("Supplier")) {
            if (json.isNull("Supplier")) {
                objProxy.realmSet$Supplier(null);
            } else {
                Supplier SupplierObj = DataEntities_SupplierRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("Supplier"), update);
                objProxy.realmSet$Supplier(SupplierObj);
            }
        }
        if (json.has("FirmGuid")) {
            if (json.isNull("FirmGuid")) {
                objProxy.realmSet$FirmGuid(null);
            } else {
                objProxy.realmSet$FirmGuid((String) json.getString("FirmGuid"));
            }
        }
        if (json.has("ClientGuid")) {
            if (json.isNull("ClientGuid")) {
                objProxy.realmSet$ClientGuid(null);
            } else {
                objProxy.realmSet$ClientGuid((String) json.getString("ClientGuid"));
            }
        }
        if (json.has("ClientName")) {
            if (json.isNull("ClientName")) {
                objProxy.realmSet$ClientName(null);
            } else {
                objProxy.realmSet$ClientName((String) json.getString("ClientName"));
            }
        }
        if (json.has("TipDocument")) {
            if (json.isNull("TipDocument")) {
                objProxy.realmSet$TipDocument(null);
            } else {
                objProxy.realmSet$TipDocument((String) json.getString("TipDocument"));
            }
        }
        if (json.has("Series")) {
            if (json.isNull("Series")) {
                objProxy.realmSet$Series(null);
            } else {
                Series SeriesObj = DataEntities_SeriesRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("Series"), update);
                objProxy.realmSet$Series(SeriesObj);
            }
        }
        // DocumentNumber is required, so an explicit null throws IllegalArgumentException. Fields
        // set earlier in this method have already been written by then.
        if (json.has("DocumentNumber")) {
            if (json.isNull("DocumentNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'DocumentNumber' to null.");
            } else {
                objProxy.realmSet$DocumentNumber((int) json.getInt("DocumentNumber"));
            }
        }
        // Date accepts a string, parsed by JsonUtils.stringToDate, or a number read as
        // milliseconds since the epoch, where 0 gives the epoch. The value is fetched with get so
        // its Java type chooses the branch.
        if (json.has("Date")) {
            if (json.isNull("Date")) {
                objProxy.realmSet$Date(null);
            } else {
                Object timestamp = json.get("Date");
                if (timestamp instanceof String) {
                    objProxy.realmSet$Date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$Date(new Date(json.getLong("Date")));
                }
            }
        }
        // Same null rule as DocumentNumber. getDouble is narrowed to float, so precision beyond a
        // float is lost, for example 16777217 is stored as 16777216.
        if (json.has("Value")) {
            if (json.isNull("Value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Value' to null.");
            } else {
                objProxy.realmSet$Value((float) json.getDouble("Value"));
            }
        }
        if (json.has("Reprezentand")) {
            if (json.isNull("Reprezentand")) {
                objProxy.realmSet$Reprezentand(null);
            } else {
                objProxy.realmSet$Reprezentand((String) json.getString("Reprezentand"));
            }
        }
        if (json.has("Status")) {
            if (json.isNull("Status")) {
                objProxy.realmSet$Status(null);
            } else {
                objProxy.realmSet$Status((String) json.getString("Status"));
            }
        }
        // A JSON array replaces the list contents. Existing links are cleared, then each element
        // is built by DataEntities_ReceiptInvoiceRealmProxy and appended in array order. A JSON
        // null goes through realmSet$ReceiptInvoices(null), which also leaves the list empty.
        if (json.has("ReceiptInvoices")) {
            if (json.isNull("ReceiptInvoices")) {
                objProxy.realmSet$ReceiptInvoices(null);
            } else {
                objProxy.realmGet$ReceiptInvoices().clear();
                JSONArray array = json.getJSONArray("ReceiptInvoices");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    ReceiptInvoice ReceiptInvoicesObj = DataEntities_ReceiptInvoiceRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$ReceiptInvoices().add(ReceiptInvoicesObj);
                }
            }
        }
        if (json.has("CumparatorGuid")) {
            if (json.isNull("CumparatorGuid")) {
                objProxy.realmSet$CumparatorGuid(null);
            } else {
                objProxy.realmSet$CumparatorGuid((String) json.getString("CumparatorGuid"));
            }
        }
        // Same string-or-number rule as Date.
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
        // getBoolean's primitive result is boxed for the nullable Boolean setter; a JSON null
        // stores null.
        if (json.has("Vizualizata")) {
            if (json.isNull("Vizualizata")) {
                objProxy.realmSet$Vizualizata(null);
            } else {
                objProxy.realmSet$Vizualizata((boolean) json.getBoolean("Vizualizata"));
            }
        }
        if (json.has("SumRow")) {
            if (json.isNull("SumRow")) {
                objProxy.realmSet$SumRow(null);
            } else {
                objProxy.realmSet$SumRow((boolean) json.getBoolean("SumRow"));
            }
        }
        if (json.has("SoldInitial")) {
            if (json.isNull("SoldInitial")) {
                objProxy.realmSet$SoldInitial(null);
            } else {
                objProxy.realmSet$SoldInitial((boolean) json.getBoolean("SoldInitial"));
            }
        }
        // Same required-field rule and float narrowing as Value.
        if (json.has("SumMonth")) {
            if (json.isNull("SumMonth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'SumMonth' to null.");
            } else {
                objProxy.realmSet$SumMonth((float) json.getDouble("SumMonth"));
            }
        }
        // Same clear-and-rebuild handling as ReceiptInvoices, using
        // DataEntities_ReceiptNirRealmProxy for each element.
        if (json.has("ReceiptNirs")) {
            if (json.isNull("ReceiptNirs")) {
                objProxy.realmSet$ReceiptNirs(null);
            } else {
                objProxy.realmGet$ReceiptNirs().clear();
                JSONArray array = json.getJSONArray("ReceiptNirs");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    ReceiptNir ReceiptNirsObj = DataEntities_ReceiptNirRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$ReceiptNirs().add(ReceiptNirsObj);
                }
            }
        }
        // obj is the managed Receipt: either the wrapped existing row or the newly created object.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged Receipt, then copies that Receipt into
     * the Realm. Unlike createOrUpdateUsingJsonObject it has no update mode. It accepts keys in
     * any order and skips unknown ones.
     */
    @SuppressWarnings("cast")
    public static Receipt createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are gathered on a plain Receipt, so these realmSet$ calls go to Receipt's own
        // accessors and not to the managed setters above. The Receipt's row is only created by
        // copyToRealm at the end.
        Receipt obj = new Receipt();
        final DataEntities_ReceiptRealmProxyInterface objProxy = (DataEntities_ReceiptRealmProxyInterface) obj;
        // Records whether an Id key appeared at all. An explicit null also counts, so a null key
        // is accepted but a missing one is not.
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Id((String) reader.nextString());
                } else {
                    // skipValue consumes the null token, leaving the reader at the next name.
                    reader.skipValue();
                    objProxy.realmSet$Id(null);
                }
                foundPrimaryKey = true;
            } else if (name.equals("IncasarePlata")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$IncasarePlata((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$IncasarePlata(null);
                }
            } else if (name.equals("Firm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Firm(null);
                } else {
                    // The nested call consumes the whole Firm object from the stream before
                    // control returns here.
                    Firm FirmObj = DataEntities_FirmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$Firm(FirmObj);
                }
            } else if (name.equals("Client")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Client(null);
                } else {
                    Client ClientObj = DataEntities_ClientRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$Client(ClientObj);
                }
            } else if (name.equals("Supplier")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Supplier(null);
                } else {
                    Supplier SupplierObj = DataEntities_SupplierRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$Supplier(SupplierObj);
                }
            } else if (name.equals("FirmGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FirmGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FirmGuid(null);
                }
            } else if (name.equals("ClientGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ClientGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ClientGuid(null);
                }
            } else if (name.equals("ClientName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ClientName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ClientName(null);
                }
            } else if (name.equals("TipDocument")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TipDocument((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TipDocument(null);
                }
            } else if (name.equals("Series")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Series(null);
                } else {
                    Series SeriesObj = DataEntities_SeriesRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$Series(SeriesObj);
                }
            } else if (name.equals("DocumentNumber")) {
                // The null token is consumed, then parsing stops with IllegalArgumentException.
                // The Receipt has not been copied yet, so its own row is never created.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'DocumentNumber' to null.");
                } else {
                    objProxy.realmSet$DocumentNumber((int) reader.nextInt());
                }
            } else if (name.equals("Date")) {
                // Three token shapes are accepted: null, a number, or a string for
                // JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only non-negative numbers are used. 0 gives the epoch, while -5 is read and
                    // dropped, so the field keeps whatever the new Receipt held.
                    if (timestamp > -1) {
                        objProxy.realmSet$Date(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$Date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("Value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Value' to null.");
                } else {
                    // nextDouble is narrowed to float, as in the JSONObject path.
                    objProxy.realmSet$Value((float) reader.nextDouble());
                }
            } else if (name.equals("Reprezentand")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Reprezentand((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Reprezentand(null);
                }
            } else if (name.equals("Status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Status(null);
                }
            } else if (name.equals("ReceiptInvoices")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ReceiptInvoices(null);
                } else {
                    // A new unmanaged RealmList is installed first. Each array element is then
                    // parsed by DataEntities_ReceiptInvoiceRealmProxy and appended through the
                    // getter, in stream order.
                    objProxy.realmSet$ReceiptInvoices(new RealmList<ReceiptInvoice>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ReceiptInvoice item = DataEntities_ReceiptInvoiceRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$ReceiptInvoices().add(item);
                    }
                    reader.endArray();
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
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$AddingModifyingDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$AddingModifyingDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("Guid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Guid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Guid(null);
                }
            } else if (name.equals("Vizualizata")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Vizualizata((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Vizualizata(null);
                }
            } else if (name.equals("SumRow")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SumRow((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SumRow(null);
                }
            } else if (name.equals("SoldInitial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SoldInitial((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SoldInitial(null);
                }
            } else if (name.equals("SumMonth")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'SumMonth' to null.");
                } else {
                    objProxy.realmSet$SumMonth((float) reader.nextDouble());
                }
            } else if (name.equals("ReceiptNirs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ReceiptNirs(null);
                } else {
                    // Same install-then-append sequence for ReceiptNirs, with
                    // DataEntities_ReceiptNirRealmProxy parsing each element.
                    objProxy.realmSet$ReceiptNirs(new RealmList<ReceiptNir>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ReceiptNir item = DataEntities_ReceiptNirRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$ReceiptNirs().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // For an unrecognised name, its value is skipped whatever its shape, so extra JSON
                // fields do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the object is closed, since Id may be the last key.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
        }
        // copyToRealm turns the collected Receipt and the objects attached to it into managed
        // objects. The returned managed instance, not obj, is what callers receive.
        return realm.copyToRealm(obj);
    }

    private static DataEntities_ReceiptRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Binds a new proxy to an existing row: set the context, construct, clear. copy calls this
        // right after creating a row, passing no excluded fields and refusing default values.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Receipt.class), false, Collections.<String> emptyList());
        DataEntities_ReceiptRealmProxy obj = new DataEntities_ReceiptRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Receipt for object. It calls update when the update flag is set and a row
     * already holds object's Id, and copy otherwise. The cache maps source objects to their
     * managed results for the whole operation, which stops cyclic graphs from recursing without
     * end.
     */
    public static Receipt copyOrUpdate(Realm realm, ReceiptColumnInfo columnInfo, Receipt object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm realm$realm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
            if (realm$realm != null) {
                // A managed object from a Realm on another thread is rejected before anything is
                // written.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a Realm at the same path is returned untouched,
                // even with update set. One from a different file falls through and is copied.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already converted earlier in this operation maps to the same result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Receipt) cachedRealmObject;
        }

        Receipt realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Receipt.class);
            long pkColumnIndex = columnInfo.IdIndex;
            // The Id is read through the interface, so this works both for unmanaged Receipts and
            // for proxies of another Realm file.
            String primaryKeyValue = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new DataEntities_ReceiptRealmProxy();
                    // The cache entry is added before update runs, so links back to this Receipt
                    // found during the update resolve to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this Id, so a new one is created even though update was requested.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // copy still receives the original update flag and passes it on to the copyOrUpdate
            // calls for links and list items.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject. All scalar columns are set through one OsObjectBuilder.
     * Links and lists are then written through the new proxy's setters; each target is looked up
     * in the cache first and otherwise converted by its own proxy class.
     */
    public static Receipt copy(Realm realm, ReceiptColumnInfo columnInfo, Receipt newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Receipt) cachedRealmObject;
        }

        DataEntities_ReceiptRealmProxyInterface realmObjectSource = (DataEntities_ReceiptRealmProxyInterface) newObject;

        Table table = realm.getTable(Receipt.class);
        // The builder collects column values by index. maxColumnIndexValue makes it cover the
        // whole table, and flags is passed through unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.IdIndex, realmObjectSource.realmGet$Id());
        // Every non-link column is added, nulls included, so the new row matches newObject for
        // these fields.
        builder.addString(columnInfo.IncasarePlataIndex, realmObjectSource.realmGet$IncasarePlata());
        builder.addString(columnInfo.FirmGuidIndex, realmObjectSource.realmGet$FirmGuid());
        builder.addString(columnInfo.ClientGuidIndex, realmObjectSource.realmGet$ClientGuid());
        builder.addString(columnInfo.ClientNameIndex, realmObjectSource.realmGet$ClientName());
        builder.addString(columnInfo.TipDocumentIndex, realmObjectSource.realmGet$TipDocument());
        builder.addInteger(columnInfo.DocumentNumberIndex, realmObjectSource.realmGet$DocumentNumber());
        builder.addDate(columnInfo.DateIndex, realmObjectSource.realmGet$Date());
        builder.addFloat(columnInfo.ValueIndex, realmObjectSource.realmGet$Value());
        builder.addString(columnInfo.ReprezentandIndex, realmObjectSource.realmGet$Reprezentand());
        builder.addString(columnInfo.StatusIndex, realmObjectSource.realmGet$Status());
        builder.addString(columnInfo.CumparatorGuidIndex, realmObjectSource.realmGet$CumparatorGuid());
        builder.addDate(columnInfo.AddingModifyingDateIndex, realmObjectSource.realmGet$AddingModifyingDate());
        builder.addString(columnInfo.GuidIndex, realmObjectSource.realmGet$Guid());
        builder.addBoolean(columnInfo.VizualizataIndex, realmObjectSource.realmGet$Vizualizata());
        builder.addBoolean(columnInfo.SumRowIndex, realmObjectSource.realmGet$SumRow());
        builder.addBoolean(columnInfo.SoldInitialIndex, realmObjectSource.realmGet$SoldInitial());
        builder.addFloat(columnInfo.SumMonthIndex, realmObjectSource.realmGet$SumMonth());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The row now exists with its scalars set. It is bound to a proxy and cached here, before
        // any link is followed.
        DataEntities_ReceiptRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Firm FirmObj = realmObjectSource.realmGet$Firm();
        // A null source link is written as null, a cached target is reused, and anything else is
        // converted by DataEntities_FirmRealmProxy.copyOrUpdate and then linked. The same
        // three-way choice repeats for Client, Supplier and Series.
        if (FirmObj == null) {
            realmObjectCopy.realmSet$Firm(null);
        } else {
            Firm cacheFirm = (Firm) cache.get(FirmObj);
            if (cacheFirm != null) {
                realmObjectCopy.realmSet$Firm(cacheFirm);
            } else {
                Firm FirmObjCopy = DataEntities_FirmRealmProxy.copyOrUpdate(realm, (DataEntities_FirmRealmProxy.FirmColumnInfo) realm.getSchema().getColumnInfo(Firm.class), FirmObj, update, cache, flags);
                realmObjectCopy.realmSet$Firm(FirmObjCopy);
            }
        }

        Client ClientObj = realmObjectSource.realmGet$Client();
        if (ClientObj == null) {
            realmObjectCopy.realmSet$Client(null);
        } else {
            Client cacheClient = (Client) cache.get(ClientObj);
            if (cacheClient != null) {
                realmObjectCopy.realmSet$Client(cacheClient);
            } else {
                Client ClientObjCopy = DataEntities_ClientRealmProxy.copyOrUpdate(realm, (DataEntities_ClientRealmProxy.ClientColumnInfo) realm.getSchema().getColumnInfo(Client.class), ClientObj, update, cache, flags);
                realmObjectCopy.realmSet$Client(ClientObjCopy);
            }
        }

        Supplier SupplierObj = realmObjectSource.realmGet$Supplier();
        if (SupplierObj == null) {
            realmObjectCopy.realmSet$Supplier(null);
        } else {
            Supplier cacheSupplier = (Supplier) cache.get(SupplierObj);
            if (cacheSupplier != null) {
                realmObjectCopy.realmSet$Supplier(cacheSupplier);
            } else {
                Supplier SupplierObjCopy = DataEntities_SupplierRealmProxy.copyOrUpdate(realm, (DataEntities_SupplierRealmProxy.SupplierColumnInfo) realm.getSchema().getColumnInfo(Supplier.class), SupplierObj, update, cache, flags);
                realmObjectCopy.realmSet$Supplier(SupplierObjCopy);
            }
        }

        Series SeriesObj = realmObjectSource.realmGet$Series();
        if (SeriesObj == null) {
            realmObjectCopy.realmSet$Series(null);
        } else {
            Series cacheSeries = (Series) cache.get(SeriesObj);
            if (cacheSeries != null) {
                realmObjectCopy.realmSet$Series(cacheSeries);
            } else {
                Series SeriesObjCopy = DataEntities_SeriesRealmProxy.copyOrUpdate(realm, (DataEntities_SeriesRealmProxy.SeriesColumnInfo) realm.getSchema().getColumnInfo(Series.class), SeriesObj, update, cache, flags);
                realmObjectCopy.realmSet$Series(SeriesObjCopy);
            }
        }

        RealmList<ReceiptInvoice> ReceiptInvoicesList = realmObjectSource.realmGet$ReceiptInvoices();
        // The new row's list is cleared and refilled in source order, each item taken from the
        // cache or converted. A null source list skips this block.
        if (ReceiptInvoicesList != null) {
            RealmList<ReceiptInvoice> ReceiptInvoicesRealmList = realmObjectCopy.realmGet$ReceiptInvoices();
            ReceiptInvoicesRealmList.clear();
            for (int i = 0; i < ReceiptInvoicesList.size(); i++) {
                ReceiptInvoice ReceiptInvoicesItem = ReceiptInvoicesList.get(i);
                ReceiptInvoice cacheReceiptInvoices = (ReceiptInvoice) cache.get(ReceiptInvoicesItem);
                if (cacheReceiptInvoices != null) {
                    ReceiptInvoicesRealmList.add(cacheReceiptInvoices);
                } else {
                    ReceiptInvoicesRealmList.add(DataEntities_ReceiptInvoiceRealmProxy.copyOrUpdate(realm, (DataEntities_ReceiptInvoiceRealmProxy.ReceiptInvoiceColumnInfo) realm.getSchema().getColumnInfo(ReceiptInvoice.class), ReceiptInvoicesItem, update, cache, flags));
                }
            }
        }

        RealmList<ReceiptNir> ReceiptNirsList = realmObjectSource.realmGet$ReceiptNirs();
        if (ReceiptNirsList != null) {
            RealmList<ReceiptNir> ReceiptNirsRealmList = realmObjectCopy.realmGet$ReceiptNirs();
            ReceiptNirsRealmList.clear();
            for (int i = 0; i < ReceiptNirsList.size(); i++) {
                ReceiptNir ReceiptNirsItem = ReceiptNirsList.get(i);
                ReceiptNir cacheReceiptNirs = (ReceiptNir) cache.get(ReceiptNirsItem);
                if (cacheReceiptNirs != null) {
                    ReceiptNirsRealmList.add(cacheReceiptNirs);
                } else {
                    ReceiptNirsRealmList.add(DataEntities_ReceiptNirRealmProxy.copyOrUpdate(realm, (DataEntities_ReceiptNirRealmProxy.ReceiptNirColumnInfo) realm.getSchema().getColumnInfo(ReceiptNir.class), ReceiptNirsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row without building proxies and returns the row index. An object
     * already managed in this Realm file returns its existing index and nothing is written. An Id
     * that already exists makes throwDuplicatePrimaryKeyException throw before any column is set.
     */
    public static long insert(Realm realm, Receipt object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Receipt.class);
        long tableNativePtr = table.getNativePtr();
        ReceiptColumnInfo columnInfo = (ReceiptColumnInfo) realm.getSchema().getColumnInfo(Receipt.class);
        long pkColumnIndex = columnInfo.IdIndex;
        String primaryKeyValue = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row with its Id already set, so no Id write
            // follows.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before links are followed, so a chain that leads back to this
        // object reuses the row instead of inserting it again.
        cache.put(object, rowIndex);
        // The row is new, so null strings, dates and Booleans are skipped and keep the row's
        // initial values. insertOrUpdate, by contrast, writes explicit nulls.
        String realmGet$IncasarePlata = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$IncasarePlata();
        if (realmGet$IncasarePlata != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IncasarePlataIndex, rowIndex, realmGet$IncasarePlata, false);
        }

        Firm FirmObj = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Firm();
        if (FirmObj != null) {
            // A linked Firm already written in this operation reuses its cached row index;
            // otherwise DataEntities_FirmRealmProxy.insert writes it and returns its index.
            // Client, Supplier and Series follow the same steps.
            Long cacheFirm = cache.get(FirmObj);
            if (cacheFirm == null) {
                cacheFirm = DataEntities_FirmRealmProxy.insert(realm, FirmObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.FirmIndex, rowIndex, cacheFirm, false);
        }

        Client ClientObj = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Client();
        if (ClientObj != null) {
            Long cacheClient = cache.get(ClientObj);
            if (cacheClient == null) {
                cacheClient = DataEntities_ClientRealmProxy.insert(realm, ClientObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ClientIndex, rowIndex, cacheClient, false);
        }

        Supplier SupplierObj = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Supplier();
        if (SupplierObj != null) {
            Long cacheSupplier = cache.get(SupplierObj);
            if (cacheSupplier == null) {
                cacheSupplier = DataEntities_SupplierRealmProxy.insert(realm, SupplierObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.SupplierIndex, rowIndex, cacheSupplier, false);
        }

        String realmGet$FirmGuid = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$FirmGuid();
        if (realmGet$FirmGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FirmGuidIndex, rowIndex, realmGet$FirmGuid, false);
        }
        String realmGet$ClientGuid = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$ClientGuid();
        if (realmGet$ClientGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ClientGuidIndex, rowIndex, realmGet$ClientGuid, false);
        }
        String realmGet$ClientName = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$ClientName();
        if (realmGet$ClientName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ClientNameIndex, rowIndex, realmGet$ClientName, false);
        }
        String realmGet$TipDocument = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$TipDocument();
        if (realmGet$TipDocument != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TipDocumentIndex, rowIndex, realmGet$TipDocument, false);
        }
        Series SeriesObj = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Series();
        if (SeriesObj != null) {
            Long cacheSeries = cache.get(SeriesObj);
            if (cacheSeries == null) {
                cacheSeries = DataEntities_SeriesRealmProxy.insert(realm, SeriesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.SeriesIndex, rowIndex, cacheSeries, false);
        }

        // DocumentNumber, Value and SumMonth are primitives and are written unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.DocumentNumberIndex, rowIndex, ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$DocumentNumber(), false);
        java.util.Date realmGet$Date = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Date();
        if (realmGet$Date != null) {
            // Dates are stored through getTime, as milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.DateIndex, rowIndex, realmGet$Date.getTime(), false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.ValueIndex, rowIndex, ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Value(), false);
        String realmGet$Reprezentand = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Reprezentand();
        if (realmGet$Reprezentand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ReprezentandIndex, rowIndex, realmGet$Reprezentand, false);
        }
        String realmGet$Status = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Status();
        if (realmGet$Status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusIndex, rowIndex, realmGet$Status, false);
        }
        RealmList<ReceiptInvoice> ReceiptInvoicesList = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$ReceiptInvoices();
        if (ReceiptInvoicesList != null) {
            // Items are appended to the new row's list in iteration order. An item met earlier in
            // this operation reuses its cached index, so the same ReceiptInvoice listed twice
            // links one row twice.
            OsList osListReceiptInvoices = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ReceiptInvoicesIndex);
            for (ReceiptInvoice ReceiptInvoicesItem : ReceiptInvoicesList) {
                Long cacheItemIndexReceiptInvoices = cache.get(ReceiptInvoicesItem);
                if (cacheItemIndexReceiptInvoices == null) {
                    cacheItemIndexReceiptInvoices = DataEntities_ReceiptInvoiceRealmProxy.insert(realm, ReceiptInvoicesItem, cache);
                }
                osListReceiptInvoices.addRow(cacheItemIndexReceiptInvoices);
            }
        }

        String realmGet$CumparatorGuid = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$CumparatorGuid();
        if (realmGet$CumparatorGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
        }
        java.util.Date realmGet$AddingModifyingDate = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$AddingModifyingDate();
        if (realmGet$AddingModifyingDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
        }
        String realmGet$Guid = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Guid();
        if (realmGet$Guid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
        }
        Boolean realmGet$Vizualizata = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Vizualizata();
        if (realmGet$Vizualizata != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.VizualizataIndex, rowIndex, realmGet$Vizualizata, false);
        }
        Boolean realmGet$SumRow = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$SumRow();
        if (realmGet$SumRow != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.SumRowIndex, rowIndex, realmGet$SumRow, false);
        }
        Boolean realmGet$SoldInitial = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$SoldInitial();
        if (realmGet$SoldInitial != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.SoldInitialIndex, rowIndex, realmGet$SoldInitial, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.SumMonthIndex, rowIndex, ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$SumMonth(), false);
        RealmList<ReceiptNir> ReceiptNirsList = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$ReceiptNirs();
        if (ReceiptNirsList != null) {
            OsList osListReceiptNirs = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ReceiptNirsIndex);
            for (ReceiptNir ReceiptNirsItem : ReceiptNirsList) {
                Long cacheItemIndexReceiptNirs = cache.get(ReceiptNirsItem);
                if (cacheItemIndexReceiptNirs == null) {
                    cacheItemIndexReceiptNirs = DataEntities_ReceiptNirRealmProxy.insert(realm, ReceiptNirsItem, cache);
                }
                osListReceiptNirs.addRow(cacheItemIndexReceiptNirs);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert: the table pointer and column info are looked up once for all objects.
     * Objects already in the cache are skipped, and managed objects of this Realm file only have
     * their row index recorded. The rest follow the single-object steps, including the throw on an
     * existing Id.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Receipt.class);
        long tableNativePtr = table.getNativePtr();
        ReceiptColumnInfo columnInfo = (ReceiptColumnInfo) realm.getSchema().getColumnInfo(Receipt.class);
        long pkColumnIndex = columnInfo.IdIndex;
        Receipt object = null;
        while (objects.hasNext()) {
            object = (Receipt) objects.next();
            // A cached object was already written in this operation, possibly as a link target of
            // an earlier item, and is not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$IncasarePlata = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$IncasarePlata();
                if (realmGet$IncasarePlata != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IncasarePlataIndex, rowIndex, realmGet$IncasarePlata, false);
                }

                Firm FirmObj = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Firm();
                if (FirmObj != null) {
                    Long cacheFirm = cache.get(FirmObj);
                    if (cacheFirm == null) {
                        cacheFirm = DataEntities_FirmRealmProxy.insert(realm, FirmObj, cache);
                    }
                    // Links here go through table.setLink, where the single-object insert uses
                    // Table.nativeSetLink; the arguments are the same.
                    table.setLink(columnInfo.FirmIndex, rowIndex, cacheFirm, false);
                }

                Client ClientObj = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Client();
                if (ClientObj != null) {
                    Long cacheClient = cache.get(ClientObj);
                    if (cacheClient == null) {
                        cacheClient = DataEntities_ClientRealmProxy.insert(realm, ClientObj, cache);
                    }
                    table.setLink(columnInfo.ClientIndex, rowIndex, cacheClient, false);
                }

                Supplier SupplierObj = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Supplier();
                if (SupplierObj != null) {
                    Long cacheSupplier = cache.get(SupplierObj);
                    if (cacheSupplier == null) {
                        cacheSupplier = DataEntities_SupplierRealmProxy.insert(realm, SupplierObj, cache);
                    }
                    table.setLink(columnInfo.SupplierIndex, rowIndex, cacheSupplier, false);
                }

                String realmGet$FirmGuid = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$FirmGuid();
                if (realmGet$FirmGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FirmGuidIndex, rowIndex, realmGet$FirmGuid, false);
                }
                String realmGet$ClientGuid = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$ClientGuid();
                if (realmGet$ClientGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ClientGuidIndex, rowIndex, realmGet$ClientGuid, false);
                }
                String realmGet$ClientName = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$ClientName();
                if (realmGet$ClientName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ClientNameIndex, rowIndex, realmGet$ClientName, false);
                }
                String realmGet$TipDocument = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$TipDocument();
                if (realmGet$TipDocument != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TipDocumentIndex, rowIndex, realmGet$TipDocument, false);
                }
                Series SeriesObj = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Series();
                if (SeriesObj != null) {
                    Long cacheSeries = cache.get(SeriesObj);
                    if (cacheSeries == null) {
                        cacheSeries = DataEntities_SeriesRealmProxy.insert(realm, SeriesObj, cache);
                    }
                    table.setLink(columnInfo.SeriesIndex, rowIndex, cacheSeries, false);
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.DocumentNumberIndex, rowIndex, ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$DocumentNumber(), false);
                java.util.Date realmGet$Date = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Date();
                if (realmGet$Date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.DateIndex, rowIndex, realmGet$Date.getTime(), false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.ValueIndex, rowIndex, ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Value(), false);
                String realmGet$Reprezentand = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Reprezentand();
                if (realmGet$Reprezentand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ReprezentandIndex, rowIndex, realmGet$Reprezentand, false);
                }
                String realmGet$Status = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Status();
                if (realmGet$Status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StatusIndex, rowIndex, realmGet$Status, false);
                }
                RealmList<ReceiptInvoice> ReceiptInvoicesList = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$ReceiptInvoices();
                if (ReceiptInvoicesList != null) {
                    OsList osListReceiptInvoices = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ReceiptInvoicesIndex);
                    for (ReceiptInvoice ReceiptInvoicesItem : ReceiptInvoicesList) {
                        Long cacheItemIndexReceiptInvoices = cache.get(ReceiptInvoicesItem);
                        if (cacheItemIndexReceiptInvoices == null) {
                            cacheItemIndexReceiptInvoices = DataEntities_ReceiptInvoiceRealmProxy.insert(realm, ReceiptInvoicesItem, cache);
                        }
                        osListReceiptInvoices.addRow(cacheItemIndexReceiptInvoices);
                    }
                }

                String realmGet$CumparatorGuid = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$CumparatorGuid();
                if (realmGet$CumparatorGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
                }
                java.util.Date realmGet$AddingModifyingDate = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$AddingModifyingDate();
                if (realmGet$AddingModifyingDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
                }
                String realmGet$Guid = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Guid();
                if (realmGet$Guid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
                }
                Boolean realmGet$Vizualizata = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Vizualizata();
                if (realmGet$Vizualizata != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.VizualizataIndex, rowIndex, realmGet$Vizualizata, false);
                }
                Boolean realmGet$SumRow = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$SumRow();
                if (realmGet$SumRow != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.SumRowIndex, rowIndex, realmGet$SumRow, false);
                }
                Boolean realmGet$SoldInitial = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$SoldInitial();
                if (realmGet$SoldInitial != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.SoldInitialIndex, rowIndex, realmGet$SoldInitial, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.SumMonthIndex, rowIndex, ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$SumMonth(), false);
                RealmList<ReceiptNir> ReceiptNirsList = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$ReceiptNirs();
                if (ReceiptNirsList != null) {
                    OsList osListReceiptNirs = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ReceiptNirsIndex);
                    for (ReceiptNir ReceiptNirsItem : ReceiptNirsList) {
                        Long cacheItemIndexReceiptNirs = cache.get(ReceiptNirsItem);
                        if (cacheItemIndexReceiptNirs == null) {
                            cacheItemIndexReceiptNirs = DataEntities_ReceiptNirRealmProxy.insert(realm, ReceiptNirsItem, cache);
                        }
                        osListReceiptNirs.addRow(cacheItemIndexReceiptNirs);
                    }
                }

            }
        }
    }

    /**
     * Upsert counterpart of insert: the row with object's Id is reused if one exists and created
     * otherwise. Every column is then written, with nulls stored as nulls and absent links
     * cleared, so after the call the row matches object field for field.
     */
    public static long insertOrUpdate(Realm realm, Receipt object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Receipt.class);
        long tableNativePtr = table.getNativePtr();
        ReceiptColumnInfo columnInfo = (ReceiptColumnInfo) realm.getSchema().getColumnInfo(Receipt.class);
        long pkColumnIndex = columnInfo.IdIndex;
        String primaryKeyValue = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // There is no duplicate check; an existing row is simply overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$IncasarePlata = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$IncasarePlata();
        if (realmGet$IncasarePlata != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IncasarePlataIndex, rowIndex, realmGet$IncasarePlata, false);
        } else {
            // An explicit null matters on a reused row, where the old value would otherwise
            // survive. For example, a stored IncasarePlata and an object whose IncasarePlata is
            // null end with a null column.
            Table.nativeSetNull(tableNativePtr, columnInfo.IncasarePlataIndex, rowIndex, false);
        }

        Firm FirmObj = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Firm();
        if (FirmObj != null) {
            Long cacheFirm = cache.get(FirmObj);
            if (cacheFirm == null) {
                cacheFirm = DataEntities_FirmRealmProxy.insertOrUpdate(realm, FirmObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.FirmIndex, rowIndex, cacheFirm, false);
        } else {
            // An absent Firm clears the link instead of leaving the old one in place.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.FirmIndex, rowIndex);
        }

        Client ClientObj = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Client();
        if (ClientObj != null) {
            Long cacheClient = cache.get(ClientObj);
            if (cacheClient == null) {
                cacheClient = DataEntities_ClientRealmProxy.insertOrUpdate(realm, ClientObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ClientIndex, rowIndex, cacheClient, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.ClientIndex, rowIndex);
        }

        Supplier SupplierObj = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Supplier();
        if (SupplierObj != null) {
            Long cacheSupplier = cache.get(SupplierObj);
            if (cacheSupplier == null) {
                cacheSupplier = DataEntities_SupplierRealmProxy.insertOrUpdate(realm, SupplierObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.SupplierIndex, rowIndex, cacheSupplier, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.SupplierIndex, rowIndex);
        }

        String realmGet$FirmGuid = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$FirmGuid();
        if (realmGet$FirmGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FirmGuidIndex, rowIndex, realmGet$FirmGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FirmGuidIndex, rowIndex, false);
        }
        String realmGet$ClientGuid = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$ClientGuid();
        if (realmGet$ClientGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ClientGuidIndex, rowIndex, realmGet$ClientGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ClientGuidIndex, rowIndex, false);
        }
        String realmGet$ClientName = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$ClientName();
        if (realmGet$ClientName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ClientNameIndex, rowIndex, realmGet$ClientName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ClientNameIndex, rowIndex, false);
        }
        String realmGet$TipDocument = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$TipDocument();
        if (realmGet$TipDocument != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TipDocumentIndex, rowIndex, realmGet$TipDocument, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TipDocumentIndex, rowIndex, false);
        }
        Series SeriesObj = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Series();
        if (SeriesObj != null) {
            Long cacheSeries = cache.get(SeriesObj);
            if (cacheSeries == null) {
                cacheSeries = DataEntities_SeriesRealmProxy.insertOrUpdate(realm, SeriesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.SeriesIndex, rowIndex, cacheSeries, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.SeriesIndex, rowIndex);
        }

        // Primitive columns are overwritten unconditionally, as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.DocumentNumberIndex, rowIndex, ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$DocumentNumber(), false);
        java.util.Date realmGet$Date = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Date();
        if (realmGet$Date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.DateIndex, rowIndex, realmGet$Date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DateIndex, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.ValueIndex, rowIndex, ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Value(), false);
        String realmGet$Reprezentand = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Reprezentand();
        if (realmGet$Reprezentand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ReprezentandIndex, rowIndex, realmGet$Reprezentand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ReprezentandIndex, rowIndex, false);
        }
        String realmGet$Status = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Status();
        if (realmGet$Status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusIndex, rowIndex, realmGet$Status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StatusIndex, rowIndex, false);
        }

        // The row's current list is compared with the object's. Equal lengths are overwritten slot
        // by slot with setRow; otherwise the list is emptied and refilled, and a null list leaves
        // it empty. For example, 3 stored invoices and 3 given overwrite slots 0 to 2, while 3
        // stored and 1 given removes all and appends 1.
        OsList osListReceiptInvoices = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ReceiptInvoicesIndex);
        RealmList<ReceiptInvoice> ReceiptInvoicesList = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$ReceiptInvoices();
        if (ReceiptInvoicesList != null && ReceiptInvoicesList.size() == osListReceiptInvoices.size()) {
            // Same length: replace rows in place.
            int objectsCount = ReceiptInvoicesList.size();
            for (int i = 0; i < objectsCount; i++) {
                ReceiptInvoice ReceiptInvoicesItem = ReceiptInvoicesList.get(i);
                Long cacheItemIndexReceiptInvoices = cache.get(ReceiptInvoicesItem);
                if (cacheItemIndexReceiptInvoices == null) {
                    cacheItemIndexReceiptInvoices = DataEntities_ReceiptInvoiceRealmProxy.insertOrUpdate(realm, ReceiptInvoicesItem, cache);
                }
                osListReceiptInvoices.setRow(i, cacheItemIndexReceiptInvoices);
            }
        } else {
            osListReceiptInvoices.removeAll();
            if (ReceiptInvoicesList != null) {
                for (ReceiptInvoice ReceiptInvoicesItem : ReceiptInvoicesList) {
                    Long cacheItemIndexReceiptInvoices = cache.get(ReceiptInvoicesItem);
                    if (cacheItemIndexReceiptInvoices == null) {
                        cacheItemIndexReceiptInvoices = DataEntities_ReceiptInvoiceRealmProxy.insertOrUpdate(realm, ReceiptInvoicesItem, cache);
                    }
                    osListReceiptInvoices.addRow(cacheItemIndexReceiptInvoices);
                }
            }
        }

        String realmGet$CumparatorGuid = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$CumparatorGuid();
        if (realmGet$CumparatorGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, false);
        }
        java.util.Date realmGet$AddingModifyingDate = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$AddingModifyingDate();
        if (realmGet$AddingModifyingDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, false);
        }
        String realmGet$Guid = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Guid();
        if (realmGet$Guid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.GuidIndex, rowIndex, false);
        }
        Boolean realmGet$Vizualizata = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Vizualizata();
        if (realmGet$Vizualizata != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.VizualizataIndex, rowIndex, realmGet$Vizualizata, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VizualizataIndex, rowIndex, false);
        }
        Boolean realmGet$SumRow = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$SumRow();
        if (realmGet$SumRow != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.SumRowIndex, rowIndex, realmGet$SumRow, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SumRowIndex, rowIndex, false);
        }
        Boolean realmGet$SoldInitial = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$SoldInitial();
        if (realmGet$SoldInitial != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.SoldInitialIndex, rowIndex, realmGet$SoldInitial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SoldInitialIndex, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.SumMonthIndex, rowIndex, ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$SumMonth(), false);

        // Same in-place-or-rebuild rule for ReceiptNirs.
        OsList osListReceiptNirs = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ReceiptNirsIndex);
        RealmList<ReceiptNir> ReceiptNirsList = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$ReceiptNirs();
        if (ReceiptNirsList != null && ReceiptNirsList.size() == osListReceiptNirs.size()) {
            // Same length: replace rows in place.
            int objectsCount = ReceiptNirsList.size();
            for (int i = 0; i < objectsCount; i++) {
                ReceiptNir ReceiptNirsItem = ReceiptNirsList.get(i);
                Long cacheItemIndexReceiptNirs = cache.get(ReceiptNirsItem);
                if (cacheItemIndexReceiptNirs == null) {
                    cacheItemIndexReceiptNirs = DataEntities_ReceiptNirRealmProxy.insertOrUpdate(realm, ReceiptNirsItem, cache);
                }
                osListReceiptNirs.setRow(i, cacheItemIndexReceiptNirs);
            }
        } else {
            osListReceiptNirs.removeAll();
            if (ReceiptNirsList != null) {
                for (ReceiptNir ReceiptNirsItem : ReceiptNirsList) {
                    Long cacheItemIndexReceiptNirs = cache.get(ReceiptNirsItem);
                    if (cacheItemIndexReceiptNirs == null) {
                        cacheItemIndexReceiptNirs = DataEntities_ReceiptNirRealmProxy.insertOrUpdate(realm, ReceiptNirsItem, cache);
                    }
                    osListReceiptNirs.addRow(cacheItemIndexReceiptNirs);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk upsert: each object goes through the same steps as insertOrUpdate, sharing one table
     * pointer and column info. Objects already in the cache are skipped, and managed objects of
     * this Realm file are only recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Receipt.class);
        long tableNativePtr = table.getNativePtr();
        ReceiptColumnInfo columnInfo = (ReceiptColumnInfo) realm.getSchema().getColumnInfo(Receipt.class);
        long pkColumnIndex = columnInfo.IdIndex;
        Receipt object = null;
        while (objects.hasNext()) {
            object = (Receipt) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$IncasarePlata = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$IncasarePlata();
                if (realmGet$IncasarePlata != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IncasarePlataIndex, rowIndex, realmGet$IncasarePlata, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.IncasarePlataIndex, rowIndex, false);
                }

                Firm FirmObj = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Firm();
                if (FirmObj != null) {
                    Long cacheFirm = cache.get(FirmObj);
                    if (cacheFirm == null) {
                        cacheFirm = DataEntities_FirmRealmProxy.insertOrUpdate(realm, FirmObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.FirmIndex, rowIndex, cacheFirm, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.FirmIndex, rowIndex);
                }

                Client ClientObj = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Client();
                if (ClientObj != null) {
                    Long cacheClient = cache.get(ClientObj);
                    if (cacheClient == null) {
                        cacheClient = DataEntities_ClientRealmProxy.insertOrUpdate(realm, ClientObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.ClientIndex, rowIndex, cacheClient, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.ClientIndex, rowIndex);
                }

                Supplier SupplierObj = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Supplier();
                if (SupplierObj != null) {
                    Long cacheSupplier = cache.get(SupplierObj);
                    if (cacheSupplier == null) {
                        cacheSupplier = DataEntities_SupplierRealmProxy.insertOrUpdate(realm, SupplierObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.SupplierIndex, rowIndex, cacheSupplier, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.SupplierIndex, rowIndex);
                }

                String realmGet$FirmGuid = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$FirmGuid();
                if (realmGet$FirmGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FirmGuidIndex, rowIndex, realmGet$FirmGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FirmGuidIndex, rowIndex, false);
                }
                String realmGet$ClientGuid = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$ClientGuid();
                if (realmGet$ClientGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ClientGuidIndex, rowIndex, realmGet$ClientGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ClientGuidIndex, rowIndex, false);
                }
                String realmGet$ClientName = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$ClientName();
                if (realmGet$ClientName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ClientNameIndex, rowIndex, realmGet$ClientName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ClientNameIndex, rowIndex, false);
                }
                String realmGet$TipDocument = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$TipDocument();
                if (realmGet$TipDocument != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TipDocumentIndex, rowIndex, realmGet$TipDocument, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TipDocumentIndex, rowIndex, false);
                }
                Series SeriesObj = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Series();
                if (SeriesObj != null) {
                    Long cacheSeries = cache.get(SeriesObj);
                    if (cacheSeries == null) {
                        cacheSeries = DataEntities_SeriesRealmProxy.insertOrUpdate(realm, SeriesObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.SeriesIndex, rowIndex, cacheSeries, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.SeriesIndex, rowIndex);
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.DocumentNumberIndex, rowIndex, ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$DocumentNumber(), false);
                java.util.Date realmGet$Date = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Date();
                if (realmGet$Date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.DateIndex, rowIndex, realmGet$Date.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DateIndex, rowIndex, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.ValueIndex, rowIndex, ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Value(), false);
                String realmGet$Reprezentand = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Reprezentand();
                if (realmGet$Reprezentand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ReprezentandIndex, rowIndex, realmGet$Reprezentand, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ReprezentandIndex, rowIndex, false);
                }
                String realmGet$Status = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Status();
                if (realmGet$Status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StatusIndex, rowIndex, realmGet$Status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StatusIndex, rowIndex, false);
                }

                OsList osListReceiptInvoices = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ReceiptInvoicesIndex);
                RealmList<ReceiptInvoice> ReceiptInvoicesList = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$ReceiptInvoices();
                if (ReceiptInvoicesList != null && ReceiptInvoicesList.size() == osListReceiptInvoices.size()) {
                    // Same length: replace rows in place.
                    int objectsCount = ReceiptInvoicesList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        ReceiptInvoice ReceiptInvoicesItem = ReceiptInvoicesList.get(i);
                        Long cacheItemIndexReceiptInvoices = cache.get(ReceiptInvoicesItem);
                        if (cacheItemIndexReceiptInvoices == null) {
                            cacheItemIndexReceiptInvoices = DataEntities_ReceiptInvoiceRealmProxy.insertOrUpdate(realm, ReceiptInvoicesItem, cache);
                        }
                        osListReceiptInvoices.setRow(i, cacheItemIndexReceiptInvoices);
                    }
                } else {
                    osListReceiptInvoices.removeAll();
                    if (ReceiptInvoicesList != null) {
                        for (ReceiptInvoice ReceiptInvoicesItem : ReceiptInvoicesList) {
                            Long cacheItemIndexReceiptInvoices = cache.get(ReceiptInvoicesItem);
                            if (cacheItemIndexReceiptInvoices == null) {
                                cacheItemIndexReceiptInvoices = DataEntities_ReceiptInvoiceRealmProxy.insertOrUpdate(realm, ReceiptInvoicesItem, cache);
                            }
                            osListReceiptInvoices.addRow(cacheItemIndexReceiptInvoices);
                        }
                    }
                }

                String realmGet$CumparatorGuid = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$CumparatorGuid();
                if (realmGet$CumparatorGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, false);
                }
                java.util.Date realmGet$AddingModifyingDate = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$AddingModifyingDate();
                if (realmGet$AddingModifyingDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, false);
                }
                String realmGet$Guid = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Guid();
                if (realmGet$Guid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.GuidIndex, rowIndex, false);
                }
                Boolean realmGet$Vizualizata = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$Vizualizata();
                if (realmGet$Vizualizata != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.VizualizataIndex, rowIndex, realmGet$Vizualizata, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VizualizataIndex, rowIndex, false);
                }
                Boolean realmGet$SumRow = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$SumRow();
                if (realmGet$SumRow != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.SumRowIndex, rowIndex, realmGet$SumRow, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SumRowIndex, rowIndex, false);
                }
                Boolean realmGet$SoldInitial = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$SoldInitial();
                if (realmGet$SoldInitial != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.SoldInitialIndex, rowIndex, realmGet$SoldInitial, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SoldInitialIndex, rowIndex, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.SumMonthIndex, rowIndex, ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$SumMonth(), false);

                OsList osListReceiptNirs = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ReceiptNirsIndex);
                RealmList<ReceiptNir> ReceiptNirsList = ((DataEntities_ReceiptRealmProxyInterface) object).realmGet$ReceiptNirs();
                if (ReceiptNirsList != null && ReceiptNirsList.size() == osListReceiptNirs.size()) {
                    // Same length: replace rows in place.
                    int objectsCount = ReceiptNirsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        ReceiptNir ReceiptNirsItem = ReceiptNirsList.get(i);
                        Long cacheItemIndexReceiptNirs = cache.get(ReceiptNirsItem);
                        if (cacheItemIndexReceiptNirs == null) {
                            cacheItemIndexReceiptNirs = DataEntities_ReceiptNirRealmProxy.insertOrUpdate(realm, ReceiptNirsItem, cache);
                        }
                        osListReceiptNirs.setRow(i, cacheItemIndexReceiptNirs);
                    }
                } else {
                    osListReceiptNirs.removeAll();
                    if (ReceiptNirsList != null) {
                        for (ReceiptNir ReceiptNirsItem : ReceiptNirsList) {
                            Long cacheItemIndexReceiptNirs = cache.get(ReceiptNirsItem);
                            if (cacheItemIndexReceiptNirs == null) {
                                cacheItemIndexReceiptNirs = DataEntities_ReceiptNirRealmProxy.insertOrUpdate(realm, ReceiptNirsItem, cache);
                            }
                            osListReceiptNirs.addRow(cacheItemIndexReceiptNirs);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged Receipt from a managed one, copying links and lists only down to
     * maxDepth. Depth counts from the top call, and each link or list item is copied with
     * currentDepth + 1. The cache records each object's copy together with the smallest depth it
     * was copied at, so shared and cyclic references lead to shared copies.
     */
    public static Receipt createDetachedCopy(Receipt realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, there is nothing to copy and null is
        // returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Receipt unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Receipt();
            // A first visit registers the new copy before any field is filled, so a cycle that
            // leads back here finds it in the cache.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: a Receipt first copied at depth 3 and reached again at depth 1 is
                // refilled into the same object at depth 1, so links cut off before are now
                // copied. Reached again at depth 3 or more, the existing copy is returned as it
                // is.
                return (Receipt)cachedObject.object;
            }
            unmanagedObject = (Receipt) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        DataEntities_ReceiptRealmProxyInterface unmanagedCopy = (DataEntities_ReceiptRealmProxyInterface) unmanagedObject;
        DataEntities_ReceiptRealmProxyInterface realmSource = (DataEntities_ReceiptRealmProxyInterface) realmObject;
        // unmanagedObject is a plain Receipt, so these setters are Receipt's own, and scalar
        // values are copied as read.
        unmanagedCopy.realmSet$Id(realmSource.realmGet$Id());
        unmanagedCopy.realmSet$IncasarePlata(realmSource.realmGet$IncasarePlata());

        // Deep copy of Firm
        unmanagedCopy.realmSet$Firm(DataEntities_FirmRealmProxy.createDetachedCopy(realmSource.realmGet$Firm(), currentDepth + 1, maxDepth, cache));

        // Deep copy of Client
        unmanagedCopy.realmSet$Client(DataEntities_ClientRealmProxy.createDetachedCopy(realmSource.realmGet$Client(), currentDepth + 1, maxDepth, cache));

        // Deep copy of Supplier
        unmanagedCopy.realmSet$Supplier(DataEntities_SupplierRealmProxy.createDetachedCopy(realmSource.realmGet$Supplier(), currentDepth + 1, maxDepth, cache));
        // Scalar copying resumes after the three single links.
        unmanagedCopy.realmSet$FirmGuid(realmSource.realmGet$FirmGuid());
        unmanagedCopy.realmSet$ClientGuid(realmSource.realmGet$ClientGuid());
        unmanagedCopy.realmSet$ClientName(realmSource.realmGet$ClientName());
        unmanagedCopy.realmSet$TipDocument(realmSource.realmGet$TipDocument());

        // Deep copy of Series
        unmanagedCopy.realmSet$Series(DataEntities_SeriesRealmProxy.createDetachedCopy(realmSource.realmGet$Series(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$DocumentNumber(realmSource.realmGet$DocumentNumber());
        unmanagedCopy.realmSet$Date(realmSource.realmGet$Date());
        unmanagedCopy.realmSet$Value(realmSource.realmGet$Value());
        unmanagedCopy.realmSet$Reprezentand(realmSource.realmGet$Reprezentand());
        unmanagedCopy.realmSet$Status(realmSource.realmGet$Status());

        // Deep copy of ReceiptInvoices
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not to an empty list, so in the copy a
            // null list means it was not copied.
            unmanagedCopy.realmSet$ReceiptInvoices(null);
        } else {
            RealmList<ReceiptInvoice> managedReceiptInvoicesList = realmSource.realmGet$ReceiptInvoices();
            // The new list is installed before it is filled, and items are appended in the managed
            // list's order.
            RealmList<ReceiptInvoice> unmanagedReceiptInvoicesList = new RealmList<ReceiptInvoice>();
            unmanagedCopy.realmSet$ReceiptInvoices(unmanagedReceiptInvoicesList);
            int nextDepth = currentDepth + 1;
            int size = managedReceiptInvoicesList.size();
            for (int i = 0; i < size; i++) {
                ReceiptInvoice item = DataEntities_ReceiptInvoiceRealmProxy.createDetachedCopy(managedReceiptInvoicesList.get(i), nextDepth, maxDepth, cache);
                unmanagedReceiptInvoicesList.add(item);
            }
        }
        unmanagedCopy.realmSet$CumparatorGuid(realmSource.realmGet$CumparatorGuid());
        unmanagedCopy.realmSet$AddingModifyingDate(realmSource.realmGet$AddingModifyingDate());
        unmanagedCopy.realmSet$Guid(realmSource.realmGet$Guid());
        unmanagedCopy.realmSet$Vizualizata(realmSource.realmGet$Vizualizata());
        unmanagedCopy.realmSet$SumRow(realmSource.realmGet$SumRow());
        unmanagedCopy.realmSet$SoldInitial(realmSource.realmGet$SoldInitial());
        unmanagedCopy.realmSet$SumMonth(realmSource.realmGet$SumMonth());

        // Deep copy of ReceiptNirs
        if (currentDepth == maxDepth) {
            // Same depth rule for ReceiptNirs: null at the limit, otherwise an item-by-item copy
            // at the next depth.
            unmanagedCopy.realmSet$ReceiptNirs(null);
        } else {
            RealmList<ReceiptNir> managedReceiptNirsList = realmSource.realmGet$ReceiptNirs();
            RealmList<ReceiptNir> unmanagedReceiptNirsList = new RealmList<ReceiptNir>();
            unmanagedCopy.realmSet$ReceiptNirs(unmanagedReceiptNirsList);
            int nextDepth = currentDepth + 1;
            int size = managedReceiptNirsList.size();
            for (int i = 0; i < size; i++) {
                ReceiptNir item = DataEntities_ReceiptNirRealmProxy.createDetachedCopy(managedReceiptNirsList.get(i), nextDepth, maxDepth, cache);
                unmanagedReceiptNirsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every column from newObject through one
     * OsObjectBuilder. Links and list items are first resolved to managed objects, from the cache
     * or through their proxies' copyOrUpdate with update true. Returns realmObject, the proxy that
     * copyOrUpdate built for that row.
     */
    static Receipt update(Realm realm, ReceiptColumnInfo columnInfo, Receipt realmObject, Receipt newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        DataEntities_ReceiptRealmProxyInterface realmObjectTarget = (DataEntities_ReceiptRealmProxyInterface) realmObject;
        DataEntities_ReceiptRealmProxyInterface realmObjectSource = (DataEntities_ReceiptRealmProxyInterface) newObject;
        Table table = realm.getTable(Receipt.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The Id is included; it equals the row's key, since copyOrUpdate found the row by this
        // value.
        builder.addString(columnInfo.IdIndex, realmObjectSource.realmGet$Id());
        builder.addString(columnInfo.IncasarePlataIndex, realmObjectSource.realmGet$IncasarePlata());

        Firm FirmObj = realmObjectSource.realmGet$Firm();
        if (FirmObj == null) {
            // A null link is recorded as null, so the update clears any link the row had.
            builder.addNull(columnInfo.FirmIndex);
        } else {
            Firm cacheFirm = (Firm) cache.get(FirmObj);
            if (cacheFirm != null) {
                builder.addObject(columnInfo.FirmIndex, cacheFirm);
            } else {
                // A nested object that is not yet cached is upserted by its own proxy with update
                // forced to true, whatever flag the top call used.
                builder.addObject(columnInfo.FirmIndex, DataEntities_FirmRealmProxy.copyOrUpdate(realm, (DataEntities_FirmRealmProxy.FirmColumnInfo) realm.getSchema().getColumnInfo(Firm.class), FirmObj, true, cache, flags));
            }
        }

        Client ClientObj = realmObjectSource.realmGet$Client();
        if (ClientObj == null) {
            builder.addNull(columnInfo.ClientIndex);
        } else {
            Client cacheClient = (Client) cache.get(ClientObj);
            if (cacheClient != null) {
                builder.addObject(columnInfo.ClientIndex, cacheClient);
            } else {
                builder.addObject(columnInfo.ClientIndex, DataEntities_ClientRealmProxy.copyOrUpdate(realm, (DataEntities_ClientRealmProxy.ClientColumnInfo) realm.getSchema().getColumnInfo(Client.class), ClientObj, true, cache, flags));
            }
        }

        Supplier SupplierObj = realmObjectSource.realmGet$Supplier();
        if (SupplierObj == null) {
            builder.addNull(columnInfo.SupplierIndex);
        } else {
            Supplier cacheSupplier = (Supplier) cache.get(SupplierObj);
            if (cacheSupplier != null) {
                builder.addObject(columnInfo.SupplierIndex, cacheSupplier);
            } else {
                builder.addObject(columnInfo.SupplierIndex, DataEntities_SupplierRealmProxy.copyOrUpdate(realm, (DataEntities_SupplierRealmProxy.SupplierColumnInfo) realm.getSchema().getColumnInfo(Supplier.class), SupplierObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.FirmGuidIndex, realmObjectSource.realmGet$FirmGuid());
        builder.addString(columnInfo.ClientGuidIndex, realmObjectSource.realmGet$ClientGuid());
        builder.addString(columnInfo.ClientNameIndex, realmObjectSource.realmGet$ClientName());
        builder.addString(columnInfo.TipDocumentIndex, realmObjectSource.realmGet$TipDocument());

        Series SeriesObj = realmObjectSource.realmGet$Series();
        if (SeriesObj == null) {
            builder.addNull(columnInfo.SeriesIndex);
        } else {
            Series cacheSeries = (Series) cache.get(SeriesObj);
            if (cacheSeries != null) {
                builder.addObject(columnInfo.SeriesIndex, cacheSeries);
            } else {
                builder.addObject(columnInfo.SeriesIndex, DataEntities_SeriesRealmProxy.copyOrUpdate(realm, (DataEntities_SeriesRealmProxy.SeriesColumnInfo) realm.getSchema().getColumnInfo(Series.class), SeriesObj, true, cache, flags));
            }
        }
        builder.addInteger(columnInfo.DocumentNumberIndex, realmObjectSource.realmGet$DocumentNumber());
        builder.addDate(columnInfo.DateIndex, realmObjectSource.realmGet$Date());
        builder.addFloat(columnInfo.ValueIndex, realmObjectSource.realmGet$Value());
        builder.addString(columnInfo.ReprezentandIndex, realmObjectSource.realmGet$Reprezentand());
        builder.addString(columnInfo.StatusIndex, realmObjectSource.realmGet$Status());

        RealmList<ReceiptInvoice> ReceiptInvoicesList = realmObjectSource.realmGet$ReceiptInvoices();
        if (ReceiptInvoicesList != null) {
            RealmList<ReceiptInvoice> ReceiptInvoicesManagedList = new RealmList<ReceiptInvoice>();
            for (int i = 0; i < ReceiptInvoicesList.size(); i++) {
                ReceiptInvoice ReceiptInvoicesItem = ReceiptInvoicesList.get(i);
                ReceiptInvoice cacheReceiptInvoices = (ReceiptInvoice) cache.get(ReceiptInvoicesItem);
                if (cacheReceiptInvoices != null) {
                    ReceiptInvoicesManagedList.add(cacheReceiptInvoices);
                } else {
                    ReceiptInvoicesManagedList.add(DataEntities_ReceiptInvoiceRealmProxy.copyOrUpdate(realm, (DataEntities_ReceiptInvoiceRealmProxy.ReceiptInvoiceColumnInfo)realm.getSchema().getColumnInfo(ReceiptInvoice.class), ReceiptInvoicesItem, true, cache, flags));
                }
            }
            // The whole list is passed to the builder, which replaces the row's list with it.
            builder.addObjectList(columnInfo.ReceiptInvoicesIndex, ReceiptInvoicesManagedList);
        } else {
            // A null source list is written as an empty list, so this update never keeps old
            // links.
            builder.addObjectList(columnInfo.ReceiptInvoicesIndex, new RealmList<ReceiptInvoice>());
        }
        builder.addString(columnInfo.CumparatorGuidIndex, realmObjectSource.realmGet$CumparatorGuid());
        builder.addDate(columnInfo.AddingModifyingDateIndex, realmObjectSource.realmGet$AddingModifyingDate());
        builder.addString(columnInfo.GuidIndex, realmObjectSource.realmGet$Guid());
        builder.addBoolean(columnInfo.VizualizataIndex, realmObjectSource.realmGet$Vizualizata());
        builder.addBoolean(columnInfo.SumRowIndex, realmObjectSource.realmGet$SumRow());
        builder.addBoolean(columnInfo.SoldInitialIndex, realmObjectSource.realmGet$SoldInitial());
        builder.addFloat(columnInfo.SumMonthIndex, realmObjectSource.realmGet$SumMonth());

        RealmList<ReceiptNir> ReceiptNirsList = realmObjectSource.realmGet$ReceiptNirs();
        if (ReceiptNirsList != null) {
            RealmList<ReceiptNir> ReceiptNirsManagedList = new RealmList<ReceiptNir>();
            for (int i = 0; i < ReceiptNirsList.size(); i++) {
                ReceiptNir ReceiptNirsItem = ReceiptNirsList.get(i);
                ReceiptNir cacheReceiptNirs = (ReceiptNir) cache.get(ReceiptNirsItem);
                if (cacheReceiptNirs != null) {
                    ReceiptNirsManagedList.add(cacheReceiptNirs);
                } else {
                    ReceiptNirsManagedList.add(DataEntities_ReceiptNirRealmProxy.copyOrUpdate(realm, (DataEntities_ReceiptNirRealmProxy.ReceiptNirColumnInfo)realm.getSchema().getColumnInfo(ReceiptNir.class), ReceiptNirsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.ReceiptNirsIndex, ReceiptNirsManagedList);
        } else {
            builder.addObjectList(columnInfo.ReceiptNirsIndex, new RealmList<ReceiptNir>());
        }

        // All collected values are applied to the existing row in one step; no new row is created.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Gives a one-line description of the row's values, or Invalid object for a proxy that can no
     * longer be read. Links appear only as their class name or null, and lists as their size, so
     * printing does not walk the object graph.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Receipt = proxy[");
        stringBuilder.append("{Id:");
        stringBuilder.append(realmGet$Id() != null ? realmGet$Id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IncasarePlata:");
        stringBuilder.append(realmGet$IncasarePlata() != null ? realmGet$IncasarePlata() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Firm:");
        stringBuilder.append(realmGet$Firm() != null ? "Firm" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Client:");
        stringBuilder.append(realmGet$Client() != null ? "Client" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Supplier:");
        stringBuilder.append(realmGet$Supplier() != null ? "Supplier" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FirmGuid:");
        stringBuilder.append(realmGet$FirmGuid() != null ? realmGet$FirmGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ClientGuid:");
        stringBuilder.append(realmGet$ClientGuid() != null ? realmGet$ClientGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ClientName:");
        stringBuilder.append(realmGet$ClientName() != null ? realmGet$ClientName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TipDocument:");
        stringBuilder.append(realmGet$TipDocument() != null ? realmGet$TipDocument() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Series:");
        stringBuilder.append(realmGet$Series() != null ? "Series" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DocumentNumber:");
        stringBuilder.append(realmGet$DocumentNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Date:");
        stringBuilder.append(realmGet$Date() != null ? realmGet$Date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Value:");
        stringBuilder.append(realmGet$Value());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Reprezentand:");
        stringBuilder.append(realmGet$Reprezentand() != null ? realmGet$Reprezentand() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Status:");
        stringBuilder.append(realmGet$Status() != null ? realmGet$Status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ReceiptInvoices:");
        stringBuilder.append("RealmList<ReceiptInvoice>[").append(realmGet$ReceiptInvoices().size()).append("]");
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
        stringBuilder.append(",");
        stringBuilder.append("{Vizualizata:");
        stringBuilder.append(realmGet$Vizualizata() != null ? realmGet$Vizualizata() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SumRow:");
        stringBuilder.append(realmGet$SumRow() != null ? realmGet$SumRow() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SoldInitial:");
        stringBuilder.append(realmGet$SoldInitial() != null ? realmGet$SoldInitial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SumMonth:");
        stringBuilder.append(realmGet$SumMonth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ReceiptNirs:");
        stringBuilder.append("RealmList<ReceiptNir>[").append(realmGet$ReceiptNirs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets library code reach this proxy's Realm and row. The static helpers use it on other
     * proxies to read row indexes.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, the same three values equals compares, so
     * proxies for the same row hash alike. Field values take no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves. For row 5 the
        // high half is 0, so the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of this exact class and point at the same row: same
     * Realm path, same table name and same row index. Field values are not compared. A plain
     * Receipt is never equal to a proxy, because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DataEntities_ReceiptRealmProxy aReceipt = (DataEntities_ReceiptRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aReceipt.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aReceipt.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aReceipt.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Exposes Receipt's schema name as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Receipt";
    }
}
