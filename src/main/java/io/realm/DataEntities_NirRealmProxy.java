/*
 * Maps the Nir model onto a Realm table: each proxy instance is bound to one row and reads or
 * writes its 22 columns through the indexes held in NirColumnInfo, which are resolved against the
 * schema of the opened realm. Accessors share one ProxyState per instance; while the proxy is
 * under construction, writes count as defaults and are applied only when that state allows them.
 * Static helpers move data in and out of the table: JSON objects and streams are parsed field by
 * field, copy, copyOrUpdate and update go through OsObjectBuilder, insert and insertOrUpdate write
 * directly through native table calls, and createDetachedCopy builds unmanaged Nir graphs. Linked
 * Supplier, Firm, User, Series and NirProduct values are passed to their own proxy classes
 * together with an identity cache, so an object reached twice is handled once.
 */
package io.realm;

import DataEntities.Firm;
import DataEntities.Nir;
import DataEntities.NirProduct;
import DataEntities.Series;
import DataEntities.Supplier;
import DataEntities.User;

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

/**
 * Subclass of Nir whose accessors read and write a table row instead of Java fields. The instance
 * takes its realm, row and column info from the thread's object context through
 * realm$injectObjectContext, so it may only be constructed while that context has been set, as
 * newProxyInstance and the lookup branches in createOrUpdateUsingJsonObject and copyOrUpdate do.
 * It also implements DataEntities_NirRealmProxyInterface, which lets the static helpers call the
 * realmGet$ and realmSet$ methods on both proxies and plain Nir objects.
 */
public class DataEntities_NirRealmProxy extends Nir
    implements RealmObjectProxy, DataEntities_NirRealmProxyInterface {

    /**
     * Caches the native column index of each Nir property so accessors never look columns up by
     * name. The values come from the schema of the realm actually opened, through
     * addColumnDetails, and not from expectedObjectSchemaInfo, so they must never be hard-coded or
     * assumed to follow declaration order.
     */
    static final class NirColumnInfo extends ColumnInfo {
        long IdIndex;
        long SupplierIndex;
        long FirmIndex;
        long IntocmitDeUserIndex;
        long DateIndex;
        long SupplierInvoiceDateIndex;
        long TermDateIndex;
        long SupplierInvoiceSeriesIndex;
        long SupplierInvoiceNumberIndex;
        long SeriesIndex;
        long NirNumberIndex;
        long ValueIndex;
        long TvaIndex;
        long TotalValueIndex;
        long PaidIndex;
        long StatusIndex;
        long DiscountIndex;
        long ObservatiiIndex;
        long ProductsIndex;
        long CumparatorGuidIndex;
        long AddingModifyingDateIndex;
        long GuidIndex;
        /**
         * Highest column index reported by the object schema; OsObjectBuilder is sized from it in
         * copy and update, so it must be copied along with the index fields.
         */
        long maxColumnIndexValue;

        NirColumnInfo(OsSchemaInfo schemaInfo) {
            // The 22 passed to the base class matches the number of addColumnDetails calls below
            // and the property count given to the schema builder in
            // createExpectedObjectSchemaInfo; adding or removing a property means changing all
            // three, the copy method and the index fields together.
            super(22);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Nir");
            this.IdIndex = addColumnDetails("Id", "Id", objectSchemaInfo);
            this.SupplierIndex = addColumnDetails("Supplier", "Supplier", objectSchemaInfo);
            this.FirmIndex = addColumnDetails("Firm", "Firm", objectSchemaInfo);
            this.IntocmitDeUserIndex = addColumnDetails("IntocmitDeUser", "IntocmitDeUser", objectSchemaInfo);
            this.DateIndex = addColumnDetails("Date", "Date", objectSchemaInfo);
            this.SupplierInvoiceDateIndex = addColumnDetails("SupplierInvoiceDate", "SupplierInvoiceDate", objectSchemaInfo);
            this.TermDateIndex = addColumnDetails("TermDate", "TermDate", objectSchemaInfo);
            this.SupplierInvoiceSeriesIndex = addColumnDetails("SupplierInvoiceSeries", "SupplierInvoiceSeries", objectSchemaInfo);
            this.SupplierInvoiceNumberIndex = addColumnDetails("SupplierInvoiceNumber", "SupplierInvoiceNumber", objectSchemaInfo);
            this.SeriesIndex = addColumnDetails("Series", "Series", objectSchemaInfo);
            this.NirNumberIndex = addColumnDetails("NirNumber", "NirNumber", objectSchemaInfo);
            this.ValueIndex = addColumnDetails("Value", "Value", objectSchemaInfo);
            this.TvaIndex = addColumnDetails("Tva", "Tva", objectSchemaInfo);
            this.TotalValueIndex = addColumnDetails("TotalValue", "TotalValue", objectSchemaInfo);
            this.PaidIndex = addColumnDetails("Paid", "Paid", objectSchemaInfo);
            this.StatusIndex = addColumnDetails("Status", "Status", objectSchemaInfo);
            this.DiscountIndex = addColumnDetails("Discount", "Discount", objectSchemaInfo);
            this.ObservatiiIndex = addColumnDetails("Observatii", "Observatii", objectSchemaInfo);
            this.ProductsIndex = addColumnDetails("Products", "Products", objectSchemaInfo);
            this.CumparatorGuidIndex = addColumnDetails("CumparatorGuid", "CumparatorGuid", objectSchemaInfo);
            this.AddingModifyingDateIndex = addColumnDetails("AddingModifyingDate", "AddingModifyingDate", objectSchemaInfo);
            this.GuidIndex = addColumnDetails("Guid", "Guid", objectSchemaInfo);
            // Read last, after every column has been registered, so it reflects the complete
            // schema of the open table.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a snapshot of another column info: the base constructor records the mutability
         * flag, and copy(src, this) then fills every index field from the source.
         */
        NirColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new NirColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NirColumnInfo src = (NirColumnInfo) rawSrc;
            final NirColumnInfo dst = (NirColumnInfo) rawDst;
            dst.IdIndex = src.IdIndex;
            dst.SupplierIndex = src.SupplierIndex;
            dst.FirmIndex = src.FirmIndex;
            dst.IntocmitDeUserIndex = src.IntocmitDeUserIndex;
            dst.DateIndex = src.DateIndex;
            dst.SupplierInvoiceDateIndex = src.SupplierInvoiceDateIndex;
            dst.TermDateIndex = src.TermDateIndex;
            dst.SupplierInvoiceSeriesIndex = src.SupplierInvoiceSeriesIndex;
            dst.SupplierInvoiceNumberIndex = src.SupplierInvoiceNumberIndex;
            dst.SeriesIndex = src.SeriesIndex;
            dst.NirNumberIndex = src.NirNumberIndex;
            dst.ValueIndex = src.ValueIndex;
            dst.TvaIndex = src.TvaIndex;
            dst.TotalValueIndex = src.TotalValueIndex;
            dst.PaidIndex = src.PaidIndex;
            dst.StatusIndex = src.StatusIndex;
            dst.DiscountIndex = src.DiscountIndex;
            dst.ObservatiiIndex = src.ObservatiiIndex;
            dst.ProductsIndex = src.ProductsIndex;
            dst.CumparatorGuidIndex = src.CumparatorGuidIndex;
            dst.AddingModifyingDateIndex = src.AddingModifyingDateIndex;
            dst.GuidIndex = src.GuidIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is loaded and shared by all callers through
     * getExpectedObjectSchemaInfo; it describes the schema this proxy expects, which is separate
     * from the column indexes of the opened file.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every accessor indexes the row through it, so it must
     * be set before any realmGet$ or realmSet$ call.
     */
    private NirColumnInfo columnInfo;
    /**
     * Holds the owning realm, the bound row, the accept-default flag and the excluded field names
     * for this instance; it stays null until realm$injectObjectContext runs, and the constructor
     * and every accessor dereference it.
     */
    private ProxyState<Nir> proxyState;
    /**
     * Lazily created wrapper around the row's Products link list; realmGet$Products builds it on
     * first use and returns the same object afterwards.
     */
    private RealmList<NirProduct> ProductsRealmList;

    /**
     * proxyState must already be non-null when this body runs, because it is dereferenced straight
     * away; marking construction finished switches every setter from the default-value path to the
     * normal write path.
     */
    DataEntities_NirRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (NirColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<Nir>(this);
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

    /**
     * While the proxy is under construction the call is ignored, so a key default from Nir never
     * overwrites the key the row was created with. After construction it validates the realm and
     * then always throws, because the key of a managed Nir cannot change. To give a Nir its key,
     * pass it when the row is created, as createObjectInternal does in
     * createOrUpdateUsingJsonObject.
     */
    public void realmSet$Id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'Id' cannot be changed after object was created.");
    }

    public Supplier realmGet$Supplier() {
        // Returns null for an empty link; otherwise asks the realm for an object of the target
        // row, with defaults not accepted and no excluded fields, so reading the link never
        // changes stored data.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.SupplierIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Supplier.class, proxyState.getRow$realm().getLink(columnInfo.SupplierIndex), false, Collections.<String>emptyList());
    }

    /**
     * Has two paths. While the proxy is under construction the value is treated as a default: it
     * is dropped unless defaults are accepted and Supplier is not excluded, an unmanaged value is
     * first copied into the realm, and the link is then written through the table with the default
     * flag set. After construction the realm is validated and the link is set or cleared on the
     * row. In both paths a non-null value must end up as a managed proxy, which checkValidObject
     * is called on before its row index is read.
     */
    public void realmSet$Supplier(Supplier value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds Supplier to the excluded names when its JSON
            // carries that key, so a default Supplier from Nir is skipped instead of being copied
            // into the realm and then replaced.
            if (proxyState.getExcludeFields$realm().contains("Supplier")) {
                return;
            }
            // Copying first gives an unmanaged Supplier a row of its own, whose index is what the
            // link below stores.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.SupplierIndex);
            } else {
                proxyState.checkValidObject(value);
                // The trailing true marks this write as a default value rather than a regular
                // change.
                row.getTable().setLink(columnInfo.SupplierIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.SupplierIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // The link stores only the target's row index, taken from the value's own proxy state.
        proxyState.getRow$realm().setLink(columnInfo.SupplierIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    public Firm realmGet$Firm() {
        // Same lookup as realmGet$Supplier, applied to the Firm link column: null when the link is
        // empty, otherwise the Firm at the linked row.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.FirmIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Firm.class, proxyState.getRow$realm().getLink(columnInfo.FirmIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same two-path rule as realmSet$Supplier for the Firm link: defaults are applied only when
     * accepted and when Firm is not among the excluded names, unmanaged values are copied into the
     * realm first, and a null value clears the link.
     */
    public void realmSet$Firm(Firm value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("Firm")) {
                return;
            }
            // An unmanaged Firm is copied into the realm before linking, because only a managed
            // object has a row index to point at.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.FirmIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.FirmIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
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

    public User realmGet$IntocmitDeUser() {
        // Same lookup as realmGet$Supplier on the IntocmitDeUser column; the target class is User,
        // which the schema declares as this link's target.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.IntocmitDeUserIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(User.class, proxyState.getRow$realm().getLink(columnInfo.IntocmitDeUserIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same two-path rule as realmSet$Supplier, applied to the IntocmitDeUser link; the excluded
     * name checked is IntocmitDeUser, matching the JSON key createOrUpdateUsingJsonObject records.
     */
    public void realmSet$IntocmitDeUser(User value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("IntocmitDeUser")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.IntocmitDeUserIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.IntocmitDeUserIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.IntocmitDeUserIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.IntocmitDeUserIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public Date realmGet$Date() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.DateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.DateIndex);
    }

    /**
     * Under construction the value is written as a default only when defaults are accepted; unlike
     * the link setters there is no excluded-field check for plain columns, and no object needs
     * copying. A null value clears the cell in both paths, which the optional date column allows.
     */
    public void realmSet$Date(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.DateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.DateIndex, value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$SupplierInvoiceDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.SupplierInvoiceDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.SupplierInvoiceDateIndex);
    }

    /**
     * Same rules as realmSet$Date: defaults only when accepted during construction, and a null
     * value clears the optional cell.
     */
    public void realmSet$SupplierInvoiceDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SupplierInvoiceDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.SupplierInvoiceDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SupplierInvoiceDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.SupplierInvoiceDateIndex, value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$TermDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.TermDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.TermDateIndex);
    }

    /**
     * Same rules as realmSet$Date, applied to TermDate.
     */
    public void realmSet$TermDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TermDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.TermDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TermDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.TermDateIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$SupplierInvoiceSeries() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SupplierInvoiceSeriesIndex);
    }

    /**
     * Null clears the optional string cell; otherwise the string is stored as given. During
     * construction either write is skipped unless defaults are accepted.
     */
    public void realmSet$SupplierInvoiceSeries(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SupplierInvoiceSeriesIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.SupplierInvoiceSeriesIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SupplierInvoiceSeriesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SupplierInvoiceSeriesIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$SupplierInvoiceNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.SupplierInvoiceNumberIndex);
    }

    /**
     * No null branch: the column is declared required in the schema and the parameter is a
     * primitive, so there is always a value to store.
     */
    public void realmSet$SupplierInvoiceNumber(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.SupplierInvoiceNumberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        proxyState.getRow$realm().setLong(columnInfo.SupplierInvoiceNumberIndex, value);
    }

    public Series realmGet$Series() {
        // Same lookup as realmGet$Supplier, on the Series link column with Series as target.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.SeriesIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Series.class, proxyState.getRow$realm().getLink(columnInfo.SeriesIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same two-path rule as realmSet$Supplier, applied to the Series link and its excluded name
     * Series.
     */
    public void realmSet$Series(Series value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("Series")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.SeriesIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.SeriesIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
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

    @SuppressWarnings("cast")
    public int realmGet$NirNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.NirNumberIndex);
    }

    /**
     * Primitive setter: during construction the value is a default written only when accepted;
     * afterwards it is written directly after the realm check.
     */
    public void realmSet$NirNumber(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.NirNumberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        proxyState.getRow$realm().setLong(columnInfo.NirNumberIndex, value);
    }

    @SuppressWarnings("cast")
    public float realmGet$Value() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.ValueIndex);
    }

    /**
     * Same rule as the other primitive setters: skipped during construction unless defaults are
     * accepted, written directly afterwards.
     */
    public void realmSet$Value(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.ValueIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        proxyState.getRow$realm().setFloat(columnInfo.ValueIndex, value);
    }

    @SuppressWarnings("cast")
    public float realmGet$Tva() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.TvaIndex);
    }

    /**
     * Writes Tva with the same construction rule as realmSet$Value.
     */
    public void realmSet$Tva(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.TvaIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        proxyState.getRow$realm().setFloat(columnInfo.TvaIndex, value);
    }

    @SuppressWarnings("cast")
    public float realmGet$TotalValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.TotalValueIndex);
    }

    /**
     * Writes TotalValue as given, with the same construction rule as realmSet$Value; no other
     * column is recalculated.
     */
    public void realmSet$TotalValue(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.TotalValueIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        proxyState.getRow$realm().setFloat(columnInfo.TotalValueIndex, value);
    }

    @SuppressWarnings("cast")
    public float realmGet$Paid() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.PaidIndex);
    }

    /**
     * Writes Paid with the same construction rule as realmSet$Value.
     */
    public void realmSet$Paid(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.PaidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        proxyState.getRow$realm().setFloat(columnInfo.PaidIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$Status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StatusIndex);
    }

    /**
     * Null clears the optional Status cell; any other string is stored as given, with defaults
     * during construction applied only when accepted.
     */
    public void realmSet$Status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StatusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.StatusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StatusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.StatusIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$Discount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.DiscountIndex);
    }

    /**
     * Primitive setter for Discount; no range check is applied, so any int, negative ones
     * included, is stored.
     */
    public void realmSet$Discount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.DiscountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        proxyState.getRow$realm().setLong(columnInfo.DiscountIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$Observatii() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ObservatiiIndex);
    }

    /**
     * Null clears the optional Observatii cell; otherwise stores the string, with the usual
     * construction-time default rule.
     */
    public void realmSet$Observatii(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ObservatiiIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.ObservatiiIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ObservatiiIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ObservatiiIndex, value);
    }

    /**
     * Returns a live list backed by the row's link list rather than a copy: the wrapper is built
     * on first call and cached in ProductsRealmList, so later calls return the same object and
     * changes made through it alter the stored links directly.
     */
    public RealmList<NirProduct> realmGet$Products() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (ProductsRealmList != null) {
            return ProductsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ProductsIndex);
            ProductsRealmList = new RealmList<NirProduct>(NirProduct.class, osList, proxyState.getRealm$realm());
            return ProductsRealmList;
        }
    }

    /**
     * Unlike the other setters, the construction path does not return after preparing the value:
     * it replaces an unmanaged list with a new list whose items are managed, copying each
     * unmanaged item into the realm, and then falls through to the same write as a normal call.
     * Null items and already managed items are kept as they are. The write then makes the stored
     * list match the argument, and a null argument leaves it empty.
     */
    public void realmSet$Products(RealmList<NirProduct> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("Products")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<NirProduct> original = value;
                value = new RealmList<NirProduct>();
                for (NirProduct item : original) {
                    // Managed items are kept as the same objects; only unmanaged ones are copied,
                    // so an item already in the realm is linked rather than duplicated.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ProductsIndex);
        // Equal lengths overwrite each position in place; any other length empties the stored list
        // and appends. Example: a three-item argument onto a stored three-item list makes three
        // setRow calls, while onto a stored two-item list it makes one removeAll and then three
        // addRow calls.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                NirProduct linkedObject = value.get(i);
                // checkValidObject is called on each item before it is cast to RealmObjectProxy,
                // whose row index is what the list stores.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            // A null argument leaves the stored list emptied by the removeAll above, instead of
            // failing.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                NirProduct linkedObject = value.get(i);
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

    /**
     * Null clears the optional CumparatorGuid cell; any other string is stored unchanged, with the
     * usual construction-time default rule.
     */
    public void realmSet$CumparatorGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    /**
     * Same rules as realmSet$Date; nothing here fills this date automatically, callers must set
     * it.
     */
    public void realmSet$AddingModifyingDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    /**
     * Null clears the optional Guid cell; any string is stored, and no uniqueness is enforced
     * here.
     */
    public void realmSet$Guid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Declares the 22 persisted properties in the same order as the column info fields. Id is the
     * primary key string; the four object links and the Products list name their target classes;
     * the integer and float properties are declared required, matching their primitive Java types,
     * while the strings and dates are declared optional. The JSON readers below reject null
     * exactly for the required ones.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The trailing 0 is the count of computed properties, of which this class declares none.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Nir", 22, 0);
        // Primary key, indexed and not required, so a null key is possible; that is why every key
        // lookup in this class has a findFirstNull branch.
        builder.addPersistedProperty("Id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedLinkProperty("Supplier", RealmFieldType.OBJECT, "Supplier");
        builder.addPersistedLinkProperty("Firm", RealmFieldType.OBJECT, "Firm");
        builder.addPersistedLinkProperty("IntocmitDeUser", RealmFieldType.OBJECT, "User");
        builder.addPersistedProperty("Date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("SupplierInvoiceDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("TermDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("SupplierInvoiceSeries", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("SupplierInvoiceNumber", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("Series", RealmFieldType.OBJECT, "Series");
        builder.addPersistedProperty("NirNumber", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("Value", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("Tva", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("TotalValue", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("Paid", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("Status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Discount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("Observatii", RealmFieldType.STRING, false, false, false);
        // A LIST link to NirProduct; its column is what realmGet$Products and the OsList code
        // below operate on.
        builder.addPersistedLinkProperty("Products", RealmFieldType.LIST, "NirProduct");
        builder.addPersistedProperty("CumparatorGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("AddingModifyingDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("Guid", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared schema built at class load; every call hands out the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against the schema of the opened realm; call it with the schema of
     * the realm the proxies will read, since indexes from another file can differ.
     */
    public static NirColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NirColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Nir";
    }

    /**
     * Holds the table name as a compile-time constant for code that needs it without calling
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Nir";
    }

    @SuppressWarnings("cast")
    public static Nir createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link fields the JSON will set, so the new object skips their defaults
        // instead of creating linked rows that the JSON values would replace; capacity 5 covers
        // the four links and Products.
        final List<String> excludeFields = new ArrayList<String>(5);
        DataEntities_NirRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Nir.class);
            NirColumnInfo columnInfo = (NirColumnInfo) realm.getSchema().getColumnInfo(Nir.class);
            long pkColumnIndex = columnInfo.IdIndex;
            // A JSON null Id looks for the row whose key is null, otherwise the string key is
            // matched exactly.
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("Id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("Id"));
            }

            // The context is set only while the proxy constructor runs and is cleared in finally
            // even if construction throws, so later object creation on this thread never picks up
            // this row.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Nir.class), false, Collections.<String> emptyList());
                    obj = new io.realm.DataEntities_NirRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the key, so a new row is needed.
        if (obj == null) {
            if (json.has("Supplier")) {
                excludeFields.add("Supplier");
            }
            if (json.has("Firm")) {
                excludeFields.add("Firm");
            }
            if (json.has("IntocmitDeUser")) {
                excludeFields.add("IntocmitDeUser");
            }
            if (json.has("Series")) {
                excludeFields.add("Series");
            }
            if (json.has("Products")) {
                excludeFields.add("Products");
            }
            if (json.has("Id")) {
                if (json.isNull("Id")) {
                    // A JSON null Id creates a row with a null key; the true argument lets
                    // defaults apply except for the names in excludeFields.
                    obj = (io.realm.DataEntities_NirRealmProxy) realm.createObjectInternal(Nir.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.DataEntities_NirRealmProxy) realm.createObjectInternal(Nir.class, json.getString("Id"), true, excludeFields);
                }
            } else {
                // The primary key must be present as a key in the JSON even when its value is
                // null.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
            }
        }

        // Setters are called through the interface so they reach the row, whether obj came from
        // the lookup or from createObjectInternal.
        final DataEntities_NirRealmProxyInterface objProxy = (DataEntities_NirRealmProxyInterface) obj;
        if (json.has("Supplier")) {
            if (json.isNull("Supplier")) {
                objProxy.realmSet$Supplier(null);
            } else {
                // Nested objects are created or updated recursively with the same update flag
                // before being linked, so the Supplier row exists when its index is stored.
                Supplier SupplierObj = DataEntities_SupplierRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("Supplier"), update);
                objProxy.realmSet$Supplier(SupplierObj);
            }
        }
        if (json.has("Firm")) {
            if (json.isNull("Firm")) {
                objProxy.realmSet$Firm(null);
            } else {
                Firm FirmObj = DataEntities_FirmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("Firm"), update);
                objProxy.realmSet$Firm(FirmObj);
            }
        }
        if (json.has("IntocmitDeUser")) {
            if (json.isNull("IntocmitDeUser")) {
                objProxy.realmSet$IntocmitDeUser(null);
            } else {
                User IntocmitDeUserObj = DataEntities_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("IntocmitDeUser"), update);
                objProxy.realmSet$IntocmitDeUser(IntocmitDeUserObj);
            }
        }
        if (json.has("Date")) {
            if (json.isNull("Date")) {
                objProxy.realmSet$Date(null);
            } else {
                // Dates accept two JSON forms: a string parsed by JsonUtils.stringToDate, or a
                // number read as milliseconds since the epoch; for example 0 gives the epoch
                // itself and 86400000 one day later.
                Object timestamp = json.get("Date");
                if (timestamp instanceof String) {
                    objProxy.realmSet$Date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$Date(new Date(json.getLong("Date")));
                }
            }
        }
        if (json.has("SupplierInvoiceDate")) {
            if (json.isNull("SupplierInvoiceDate")) {
                objProxy.realmSet$SupplierInvoiceDate(null);
            } else {
                Object timestamp = json.get("SupplierInvoiceDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$SupplierInvoiceDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$SupplierInvoiceDate(new Date(json.getLong("SupplierInvoiceDate")));
                }
            }
        }
        if (json.has("TermDate")) {
            if (json.isNull("TermDate")) {
                objProxy.realmSet$TermDate(null);
            } else {
                Object timestamp = json.get("TermDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$TermDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$TermDate(new Date(json.getLong("TermDate")));
                }
            }
        }
        if (json.has("SupplierInvoiceSeries")) {
            if (json.isNull("SupplierInvoiceSeries")) {
                objProxy.realmSet$SupplierInvoiceSeries(null);
            } else {
                objProxy.realmSet$SupplierInvoiceSeries((String) json.getString("SupplierInvoiceSeries"));
            }
        }
        if (json.has("SupplierInvoiceNumber")) {
            if (json.isNull("SupplierInvoiceNumber")) {
                // A required numeric column cannot hold null, so an explicit JSON null is rejected
                // instead of being stored as 0; the exception ends the method with the fields set
                // so far already written.
                throw new IllegalArgumentException("Trying to set non-nullable field 'SupplierInvoiceNumber' to null.");
            } else {
                // getInt converts the JSON number to int, so a value such as 7.9 is stored as 7.
                objProxy.realmSet$SupplierInvoiceNumber((int) json.getInt("SupplierInvoiceNumber"));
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
        if (json.has("NirNumber")) {
            if (json.isNull("NirNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'NirNumber' to null.");
            } else {
                objProxy.realmSet$NirNumber((int) json.getInt("NirNumber"));
            }
        }
        if (json.has("Value")) {
            if (json.isNull("Value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Value' to null.");
            } else {
                // The double from JSON is narrowed to float, so a value with more digits than
                // float precision, such as 12.345678901, is stored rounded.
                objProxy.realmSet$Value((float) json.getDouble("Value"));
            }
        }
        if (json.has("Tva")) {
            if (json.isNull("Tva")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Tva' to null.");
            } else {
                objProxy.realmSet$Tva((float) json.getDouble("Tva"));
            }
        }
        if (json.has("TotalValue")) {
            if (json.isNull("TotalValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'TotalValue' to null.");
            } else {
                objProxy.realmSet$TotalValue((float) json.getDouble("TotalValue"));
            }
        }
        if (json.has("Paid")) {
            if (json.isNull("Paid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Paid' to null.");
            } else {
                objProxy.realmSet$Paid((float) json.getDouble("Paid"));
            }
        }
        if (json.has("Status")) {
            if (json.isNull("Status")) {
                objProxy.realmSet$Status(null);
            } else {
                objProxy.realmSet$Status((String) json.getString("Status"));
            }
        }
        if (json.has("Discount")) {
            if (json.isNull("Discount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Discount' to null.");
            } else {
                objProxy.realmSet$Discount((int) json.getInt("Discount"));
            }
        }
        if (json.has("Observatii")) {
            if (json.isNull("Observatii")) {
                objProxy.realmSet$Observatii(null);
            } else {
                objProxy.realmSet$Observatii((String) json.getString("Observatii"));
            }
        }
        if (json.has("Products")) {
            if (json.isNull("Products")) {
                objProxy.realmSet$Products(null);
            } else {
                // Products is replaced, not merged: clear removes the stored links while the
                // NirProduct rows they pointed at remain, then each array element is created or
                // updated through the NirProduct proxy and appended in array order. An empty array
                // leaves an empty list.
                objProxy.realmGet$Products().clear();
                JSONArray array = json.getJSONArray("Products");
                for (int i = 0; i < array.length(); i++) {
                    NirProduct item = DataEntities_NirProductRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$Products().add(item);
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
        // Returns the same managed proxy that was found or created above.
        return obj;
    }

    @SuppressWarnings("cast")
    public static Nir createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Unmanaged: nothing is written to the realm until the final copyToRealm.
        final Nir obj = new Nir();
        final DataEntities_NirRealmProxyInterface objProxy = (DataEntities_NirRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Id((String) reader.nextString());
                } else {
                    // A null token must still be consumed with skipValue before the next name can
                    // be read.
                    reader.skipValue();
                    objProxy.realmSet$Id(null);
                }
                // Set for a null Id too, so an explicit null key is accepted while an absent key
                // is not.
                jsonHasPrimaryKey = true;
            } else if (name.equals("Supplier")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Supplier(null);
                } else {
                    // The nested call consumes the whole Supplier object, so the loop resumes at
                    // the next name of this object.
                    objProxy.realmSet$Supplier(DataEntities_SupplierRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("Firm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Firm(null);
                } else {
                    objProxy.realmSet$Firm(DataEntities_FirmRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("IntocmitDeUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$IntocmitDeUser(null);
                } else {
                    objProxy.realmSet$IntocmitDeUser(DataEntities_UserRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("Date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Numeric dates are milliseconds since the epoch; only values of 0 and above
                    // become a Date, so a number such as -5 is read and then dropped, leaving the
                    // field as the new Nir had it.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$Date(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    objProxy.realmSet$Date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("SupplierInvoiceDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$SupplierInvoiceDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$SupplierInvoiceDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$SupplierInvoiceDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("TermDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$TermDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$TermDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$TermDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("SupplierInvoiceSeries")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SupplierInvoiceSeries((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SupplierInvoiceSeries(null);
                }
            } else if (name.equals("SupplierInvoiceNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // skipValue runs first so the null token is consumed; the exception still
                    // aborts the whole read, and nothing has been written to the realm by then.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'SupplierInvoiceNumber' to null.");
                } else {
                    // nextInt only accepts a value exactly representable as an int, so 7.9 here
                    // throws, while the JSONObject path above stores it as 7.
                    objProxy.realmSet$SupplierInvoiceNumber((int) reader.nextInt());
                }
            } else if (name.equals("Series")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Series(null);
                } else {
                    objProxy.realmSet$Series(DataEntities_SeriesRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("NirNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'NirNumber' to null.");
                } else {
                    objProxy.realmSet$NirNumber((int) reader.nextInt());
                }
            } else if (name.equals("Value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Value' to null.");
                } else {
                    // The double read from the stream is narrowed to float before storage.
                    objProxy.realmSet$Value((float) reader.nextDouble());
                }
            } else if (name.equals("Tva")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Tva' to null.");
                } else {
                    objProxy.realmSet$Tva((float) reader.nextDouble());
                }
            } else if (name.equals("TotalValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'TotalValue' to null.");
                } else {
                    objProxy.realmSet$TotalValue((float) reader.nextDouble());
                }
            } else if (name.equals("Paid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Paid' to null.");
                } else {
                    objProxy.realmSet$Paid((float) reader.nextDouble());
                }
            } else if (name.equals("Status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Status(null);
                }
            } else if (name.equals("Discount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Discount' to null.");
                } else {
                    objProxy.realmSet$Discount((int) reader.nextInt());
                }
            } else if (name.equals("Observatii")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Observatii((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Observatii(null);
                }
            } else if (name.equals("Products")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Products(null);
                } else {
                    // A fresh list is set before the items are read, and each parsed NirProduct is
                    // appended in array order; an empty array leaves it empty.
                    objProxy.realmSet$Products(new RealmList<NirProduct>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        NirProduct item = null;
                        item = DataEntities_NirProductRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$Products().add(item);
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
            } else {
                // Unknown keys are skipped whole, nested objects and arrays included, so extra
                // JSON data does not break the read.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
        }
        // copyToRealm turns the unmanaged graph into rows and returns the managed Nir; it must run
        // inside a write transaction.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. Passing false for accept-default makes the
     * construction-time setters return early, so initial values from Nir cannot overwrite stored
     * data. The context is cleared right after construction so the next proxy created on this
     * thread does not inherit this row.
     */
    private static DataEntities_NirRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Nir.class), false, Collections.<String>emptyList());
        io.realm.DataEntities_NirRealmProxy obj = new io.realm.DataEntities_NirRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Nir for object. A proxy already managed by a realm at the same path is
     * returned unchanged, and one from a realm on another thread is rejected. Otherwise the cache
     * is checked so a source met earlier in the same operation maps to the same row. With update
     * set, a row with the same Id is overwritten through update; if none matches, or update is
     * off, copy creates a new row. Example: update true with Id A already stored takes the update
     * path; with A absent, canUpdate turns false and copy runs.
     */
    public static Nir copyOrUpdate(Realm realm, NirColumnInfo columnInfo, Nir object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Managed objects cannot be read across threads, so a proxy from another thread's
                // realm cannot be copied even when the file is the same.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same realm file, so the object is already stored there and
                // is returned without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object, so repeated or cyclic references inside one copy
        // resolve to one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Nir) cachedRealmObject;
        }

        Nir realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Nir.class);
            long pkColumnIndex = columnInfo.IdIndex;
            String value = ((DataEntities_NirRealmProxyInterface) object).realmGet$Id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new DataEntities_NirRealmProxy();
                    // Cached before update runs, so a link back to this Nir met during the update
                    // resolves to this proxy instead of starting another update.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No stored row has this key, so the object is created instead.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject's values. Plain columns are collected in the builder and
     * written together by createNewObject; the links are then set through the new proxy's setters,
     * each target taken from the cache or copied recursively with copyOrUpdate. Products are
     * cleared and appended in source order, so an item listed twice is copied once and linked
     * twice, because the second lookup hits the cache.
     */
    public static Nir copy(Realm realm, NirColumnInfo columnInfo, Nir newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Nir) cachedRealmObject;
        }

        DataEntities_NirRealmProxyInterface realmObjectSource = (DataEntities_NirRealmProxyInterface) newObject;
        Table table = realm.getTable(Nir.class);
        // The flags are passed through to the builder together with the column count.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.IdIndex, realmObjectSource.realmGet$Id());
        builder.addDate(columnInfo.DateIndex, realmObjectSource.realmGet$Date());
        builder.addDate(columnInfo.SupplierInvoiceDateIndex, realmObjectSource.realmGet$SupplierInvoiceDate());
        builder.addDate(columnInfo.TermDateIndex, realmObjectSource.realmGet$TermDate());
        builder.addString(columnInfo.SupplierInvoiceSeriesIndex, realmObjectSource.realmGet$SupplierInvoiceSeries());
        builder.addInteger(columnInfo.SupplierInvoiceNumberIndex, realmObjectSource.realmGet$SupplierInvoiceNumber());
        builder.addInteger(columnInfo.NirNumberIndex, realmObjectSource.realmGet$NirNumber());
        builder.addFloat(columnInfo.ValueIndex, realmObjectSource.realmGet$Value());
        builder.addFloat(columnInfo.TvaIndex, realmObjectSource.realmGet$Tva());
        builder.addFloat(columnInfo.TotalValueIndex, realmObjectSource.realmGet$TotalValue());
        builder.addFloat(columnInfo.PaidIndex, realmObjectSource.realmGet$Paid());
        builder.addString(columnInfo.StatusIndex, realmObjectSource.realmGet$Status());
        builder.addInteger(columnInfo.DiscountIndex, realmObjectSource.realmGet$Discount());
        builder.addString(columnInfo.ObservatiiIndex, realmObjectSource.realmGet$Observatii());
        builder.addString(columnInfo.CumparatorGuidIndex, realmObjectSource.realmGet$CumparatorGuid());
        builder.addDate(columnInfo.AddingModifyingDateIndex, realmObjectSource.realmGet$AddingModifyingDate());
        builder.addString(columnInfo.GuidIndex, realmObjectSource.realmGet$Guid());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.DataEntities_NirRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The proxy from newProxyInstance has finished construction, so its link setters below use
        // the normal write path and write straight to the row.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Supplier SupplierObj = realmObjectSource.realmGet$Supplier();
        // A null source link is written as an explicit null on the new row.
        if (SupplierObj == null) {
            realmObjectCopy.realmSet$Supplier(null);
        } else {
            Supplier cacheSupplier = (Supplier) cache.get(SupplierObj);
            if (cacheSupplier != null) {
                realmObjectCopy.realmSet$Supplier(cacheSupplier);
            } else {
                // The same update flag and cache are passed down, so the linked Supplier follows
                // the same create-or-update rule and is copied at most once.
                realmObjectCopy.realmSet$Supplier(DataEntities_SupplierRealmProxy.copyOrUpdate(realm, (DataEntities_SupplierRealmProxy.SupplierColumnInfo) realm.getSchema().getColumnInfo(Supplier.class), SupplierObj, update, cache, flags));
            }
        }

        Firm FirmObj = realmObjectSource.realmGet$Firm();
        if (FirmObj == null) {
            realmObjectCopy.realmSet$Firm(null);
        } else {
            Firm cacheFirm = (Firm) cache.get(FirmObj);
            if (cacheFirm != null) {
                realmObjectCopy.realmSet$Firm(cacheFirm);
            } else {
                realmObjectCopy.realmSet$Firm(DataEntities_FirmRealmProxy.copyOrUpdate(realm, (DataEntities_FirmRealmProxy.FirmColumnInfo) realm.getSchema().getColumnInfo(Firm.class), FirmObj, update, cache, flags));
            }
        }

        User IntocmitDeUserObj = realmObjectSource.realmGet$IntocmitDeUser();
        if (IntocmitDeUserObj == null) {
            realmObjectCopy.realmSet$IntocmitDeUser(null);
        } else {
            User cacheIntocmitDeUser = (User) cache.get(IntocmitDeUserObj);
            if (cacheIntocmitDeUser != null) {
                realmObjectCopy.realmSet$IntocmitDeUser(cacheIntocmitDeUser);
            } else {
                realmObjectCopy.realmSet$IntocmitDeUser(DataEntities_UserRealmProxy.copyOrUpdate(realm, (DataEntities_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), IntocmitDeUserObj, update, cache, flags));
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
                realmObjectCopy.realmSet$Series(DataEntities_SeriesRealmProxy.copyOrUpdate(realm, (DataEntities_SeriesRealmProxy.SeriesColumnInfo) realm.getSchema().getColumnInfo(Series.class), SeriesObj, update, cache, flags));
            }
        }

        RealmList<NirProduct> ProductsList = realmObjectSource.realmGet$Products();
        if (ProductsList != null) {
            RealmList<NirProduct> ProductsRealmList = realmObjectCopy.realmGet$Products();
            // The new row's list is emptied first, then filled in source order; repeats in the
            // source produce repeated links.
            ProductsRealmList.clear();
            for (int i = 0; i < ProductsList.size(); i++) {
                NirProduct item = ProductsList.get(i);
                NirProduct cacheitem = (NirProduct) cache.get(item);
                if (cacheitem != null) {
                    ProductsRealmList.add(cacheitem);
                } else {
                    ProductsRealmList.add(DataEntities_NirProductRealmProxy.copyOrUpdate(realm, (DataEntities_NirProductRealmProxy.NirProductColumnInfo) realm.getSchema().getColumnInfo(NirProduct.class), item, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row through native table calls and returns its row index, without
     * creating a proxy; it must run inside a write transaction. A managed object of a realm at the
     * same path just returns its own row index. A row that already has this Id makes
     * throwDuplicatePrimaryKeyException throw. Null strings, dates and links are skipped, leaving
     * those cells as the new row created them, and linked objects are inserted recursively unless
     * the cache already maps them to a row.
     */
    public static long insert(Realm realm, Nir object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Nir.class);
        long tableNativePtr = table.getNativePtr();
        NirColumnInfo columnInfo = (NirColumnInfo) realm.getSchema().getColumnInfo(Nir.class);
        long pkColumnIndex = columnInfo.IdIndex;

        long rowIndex = Table.NO_MATCH;
        // The key may be null; it then matches the row whose key is null.
        Object primaryKeyValue = ((DataEntities_NirRealmProxyInterface) object).realmGet$Id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey adds the row and stores the key at once, so the Id column is
            // not written again below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before following links, so a cycle that leads back to this object reuses
        // rowIndex instead of inserting it again.
        cache.put(object, rowIndex);
        Supplier SupplierObj = ((DataEntities_NirRealmProxyInterface)object).realmGet$Supplier();
        if (SupplierObj != null) {
            Long cacheSupplier = cache.get(SupplierObj);
            if (cacheSupplier == null) {
                cacheSupplier = DataEntities_SupplierRealmProxy.insert(realm, SupplierObj, cache);
            }
            // The final false marks the link as a regular value, not a default.
            Table.nativeSetLink(tableNativePtr, columnInfo.SupplierIndex, rowIndex, cacheSupplier, false);
        }

        Firm FirmObj = ((DataEntities_NirRealmProxyInterface)object).realmGet$Firm();
        if (FirmObj != null) {
            Long cacheFirm = cache.get(FirmObj);
            if (cacheFirm == null) {
                cacheFirm = DataEntities_FirmRealmProxy.insert(realm, FirmObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.FirmIndex, rowIndex, cacheFirm, false);
        }

        User IntocmitDeUserObj = ((DataEntities_NirRealmProxyInterface)object).realmGet$IntocmitDeUser();
        if (IntocmitDeUserObj != null) {
            Long cacheIntocmitDeUser = cache.get(IntocmitDeUserObj);
            if (cacheIntocmitDeUser == null) {
                cacheIntocmitDeUser = DataEntities_UserRealmProxy.insert(realm, IntocmitDeUserObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.IntocmitDeUserIndex, rowIndex, cacheIntocmitDeUser, false);
        }

        java.util.Date realmGet$Date = ((DataEntities_NirRealmProxyInterface)object).realmGet$Date();
        if (realmGet$Date != null) {
            // Dates are stored as epoch milliseconds from getTime; for example new Date(1500)
            // stores 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.DateIndex, rowIndex, realmGet$Date.getTime(), false);
        }

        java.util.Date realmGet$SupplierInvoiceDate = ((DataEntities_NirRealmProxyInterface)object).realmGet$SupplierInvoiceDate();
        if (realmGet$SupplierInvoiceDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.SupplierInvoiceDateIndex, rowIndex, realmGet$SupplierInvoiceDate.getTime(), false);
        }

        java.util.Date realmGet$TermDate = ((DataEntities_NirRealmProxyInterface)object).realmGet$TermDate();
        if (realmGet$TermDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.TermDateIndex, rowIndex, realmGet$TermDate.getTime(), false);
        }

        String realmGet$SupplierInvoiceSeries = ((DataEntities_NirRealmProxyInterface)object).realmGet$SupplierInvoiceSeries();
        if (realmGet$SupplierInvoiceSeries != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SupplierInvoiceSeriesIndex, rowIndex, realmGet$SupplierInvoiceSeries, false);
        }

        // Primitive columns are written unconditionally, since an int or float field always has a
        // value.
        Table.nativeSetLong(tableNativePtr, columnInfo.SupplierInvoiceNumberIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$SupplierInvoiceNumber(), false);

        Series SeriesObj = ((DataEntities_NirRealmProxyInterface)object).realmGet$Series();
        if (SeriesObj != null) {
            Long cacheSeries = cache.get(SeriesObj);
            if (cacheSeries == null) {
                cacheSeries = DataEntities_SeriesRealmProxy.insert(realm, SeriesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.SeriesIndex, rowIndex, cacheSeries, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.NirNumberIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$NirNumber(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.ValueIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$Value(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.TvaIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$Tva(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.TotalValueIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$TotalValue(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.PaidIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$Paid(), false);
        String realmGet$Status = ((DataEntities_NirRealmProxyInterface)object).realmGet$Status();
        if (realmGet$Status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusIndex, rowIndex, realmGet$Status, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.DiscountIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$Discount(), false);
        String realmGet$Observatii = ((DataEntities_NirRealmProxyInterface)object).realmGet$Observatii();
        if (realmGet$Observatii != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ObservatiiIndex, rowIndex, realmGet$Observatii, false);
        }

        RealmList<NirProduct> ProductsList = ((DataEntities_NirRealmProxyInterface) object).realmGet$Products();
        if (ProductsList != null) {
            // Wraps the new row's Products list; each item's row index is appended, so source
            // order and repeated items are kept.
            OsList ProductsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ProductsIndex);
            for (NirProduct ProductsItem : ProductsList) {
                Long cacheItemIndexProducts = cache.get(ProductsItem);
                if (cacheItemIndexProducts == null) {
                    cacheItemIndexProducts = DataEntities_NirProductRealmProxy.insert(realm, ProductsItem, cache);
                }
                ProductsOsList.addRow(cacheItemIndexProducts);
            }
        }

        String realmGet$CumparatorGuid = ((DataEntities_NirRealmProxyInterface)object).realmGet$CumparatorGuid();
        if (realmGet$CumparatorGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
        }

        java.util.Date realmGet$AddingModifyingDate = ((DataEntities_NirRealmProxyInterface)object).realmGet$AddingModifyingDate();
        if (realmGet$AddingModifyingDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
        }

        String realmGet$Guid = ((DataEntities_NirRealmProxyInterface)object).realmGet$Guid();
        if (realmGet$Guid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert for an iterator of Nir objects: the table, native pointer and column
     * info are looked up once for all of them. Each object gets the same per-row treatment as the
     * single form, links are set through table.setLink instead of the native call, and nothing is
     * returned; the row index of each object is left in cache for callers.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Nir.class);
        long tableNativePtr = table.getNativePtr();
        NirColumnInfo columnInfo = (NirColumnInfo) realm.getSchema().getColumnInfo(Nir.class);
        long pkColumnIndex = columnInfo.IdIndex;
        Nir object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only Nir objects; anything else fails here.
            object = (Nir) objects.next();
            // Skipping cached objects means an object listed twice, or already inserted through a
            // link from an earlier item, is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this realm needs no write; only its row index is
                    // recorded.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((DataEntities_NirRealmProxyInterface) object).realmGet$Id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A duplicate key throws at this object; objects handled before it have
                    // already been written in the current transaction.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Supplier SupplierObj = ((DataEntities_NirRealmProxyInterface)object).realmGet$Supplier();
                if (SupplierObj != null) {
                    Long cacheSupplier = cache.get(SupplierObj);
                    if (cacheSupplier == null) {
                        cacheSupplier = DataEntities_SupplierRealmProxy.insert(realm, SupplierObj, cache);
                    }
                    // The link is written through the Table object here; the value is the linked
                    // row index from cache or from the recursive insert.
                    table.setLink(columnInfo.SupplierIndex, rowIndex, cacheSupplier, false);
                }

                Firm FirmObj = ((DataEntities_NirRealmProxyInterface)object).realmGet$Firm();
                if (FirmObj != null) {
                    Long cacheFirm = cache.get(FirmObj);
                    if (cacheFirm == null) {
                        cacheFirm = DataEntities_FirmRealmProxy.insert(realm, FirmObj, cache);
                    }
                    table.setLink(columnInfo.FirmIndex, rowIndex, cacheFirm, false);
                }

                User IntocmitDeUserObj = ((DataEntities_NirRealmProxyInterface)object).realmGet$IntocmitDeUser();
                if (IntocmitDeUserObj != null) {
                    Long cacheIntocmitDeUser = cache.get(IntocmitDeUserObj);
                    if (cacheIntocmitDeUser == null) {
                        cacheIntocmitDeUser = DataEntities_UserRealmProxy.insert(realm, IntocmitDeUserObj, cache);
                    }
                    table.setLink(columnInfo.IntocmitDeUserIndex, rowIndex, cacheIntocmitDeUser, false);
                }

                java.util.Date realmGet$Date = ((DataEntities_NirRealmProxyInterface)object).realmGet$Date();
                if (realmGet$Date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.DateIndex, rowIndex, realmGet$Date.getTime(), false);
                }

                java.util.Date realmGet$SupplierInvoiceDate = ((DataEntities_NirRealmProxyInterface)object).realmGet$SupplierInvoiceDate();
                if (realmGet$SupplierInvoiceDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.SupplierInvoiceDateIndex, rowIndex, realmGet$SupplierInvoiceDate.getTime(), false);
                }

                java.util.Date realmGet$TermDate = ((DataEntities_NirRealmProxyInterface)object).realmGet$TermDate();
                if (realmGet$TermDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.TermDateIndex, rowIndex, realmGet$TermDate.getTime(), false);
                }

                String realmGet$SupplierInvoiceSeries = ((DataEntities_NirRealmProxyInterface)object).realmGet$SupplierInvoiceSeries();
                if (realmGet$SupplierInvoiceSeries != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SupplierInvoiceSeriesIndex, rowIndex, realmGet$SupplierInvoiceSeries, false);
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.SupplierInvoiceNumberIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$SupplierInvoiceNumber(), false);

                Series SeriesObj = ((DataEntities_NirRealmProxyInterface)object).realmGet$Series();
                if (SeriesObj != null) {
                    Long cacheSeries = cache.get(SeriesObj);
                    if (cacheSeries == null) {
                        cacheSeries = DataEntities_SeriesRealmProxy.insert(realm, SeriesObj, cache);
                    }
                    table.setLink(columnInfo.SeriesIndex, rowIndex, cacheSeries, false);
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.NirNumberIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$NirNumber(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.ValueIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$Value(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.TvaIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$Tva(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.TotalValueIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$TotalValue(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.PaidIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$Paid(), false);
                String realmGet$Status = ((DataEntities_NirRealmProxyInterface)object).realmGet$Status();
                if (realmGet$Status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StatusIndex, rowIndex, realmGet$Status, false);
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.DiscountIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$Discount(), false);
                String realmGet$Observatii = ((DataEntities_NirRealmProxyInterface)object).realmGet$Observatii();
                if (realmGet$Observatii != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ObservatiiIndex, rowIndex, realmGet$Observatii, false);
                }

                RealmList<NirProduct> ProductsList = ((DataEntities_NirRealmProxyInterface) object).realmGet$Products();
                if (ProductsList != null) {
                    // Same list handling as the single insert: the new row's list is filled by
                    // appending each item's row index.
                    OsList ProductsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ProductsIndex);
                    for (NirProduct ProductsItem : ProductsList) {
                        Long cacheItemIndexProducts = cache.get(ProductsItem);
                        if (cacheItemIndexProducts == null) {
                            cacheItemIndexProducts = DataEntities_NirProductRealmProxy.insert(realm, ProductsItem, cache);
                        }
                        ProductsOsList.addRow(cacheItemIndexProducts);
                    }
                }

                String realmGet$CumparatorGuid = ((DataEntities_NirRealmProxyInterface)object).realmGet$CumparatorGuid();
                if (realmGet$CumparatorGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
                }

                java.util.Date realmGet$AddingModifyingDate = ((DataEntities_NirRealmProxyInterface)object).realmGet$AddingModifyingDate();
                if (realmGet$AddingModifyingDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
                }

                String realmGet$Guid = ((DataEntities_NirRealmProxyInterface)object).realmGet$Guid();
                if (realmGet$Guid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same Id is reused instead of causing an error, and every
     * column is rewritten: null values clear their cells and null links are nullified, so the
     * stored row ends up matching object. Example: if the stored row has a Status and object's
     * Status is null, the cell is set to null rather than left as it was. Returns the row index,
     * new or reused.
     */
    public static long insertOrUpdate(Realm realm, Nir object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Nir.class);
        long tableNativePtr = table.getNativePtr();
        NirColumnInfo columnInfo = (NirColumnInfo) realm.getSchema().getColumnInfo(Nir.class);
        long pkColumnIndex = columnInfo.IdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((DataEntities_NirRealmProxyInterface) object).realmGet$Id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Runs only for a new key; an existing row keeps its index and is overwritten below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Supplier SupplierObj = ((DataEntities_NirRealmProxyInterface)object).realmGet$Supplier();
        if (SupplierObj != null) {
            Long cacheSupplier = cache.get(SupplierObj);
            if (cacheSupplier == null) {
                cacheSupplier = DataEntities_SupplierRealmProxy.insertOrUpdate(realm, SupplierObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.SupplierIndex, rowIndex, cacheSupplier, false);
        } else {
            // Clearing matters here because a reused row may still point at an earlier Supplier.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.SupplierIndex, rowIndex);
        }

        Firm FirmObj = ((DataEntities_NirRealmProxyInterface)object).realmGet$Firm();
        if (FirmObj != null) {
            Long cacheFirm = cache.get(FirmObj);
            if (cacheFirm == null) {
                cacheFirm = DataEntities_FirmRealmProxy.insertOrUpdate(realm, FirmObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.FirmIndex, rowIndex, cacheFirm, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.FirmIndex, rowIndex);
        }

        User IntocmitDeUserObj = ((DataEntities_NirRealmProxyInterface)object).realmGet$IntocmitDeUser();
        if (IntocmitDeUserObj != null) {
            Long cacheIntocmitDeUser = cache.get(IntocmitDeUserObj);
            if (cacheIntocmitDeUser == null) {
                cacheIntocmitDeUser = DataEntities_UserRealmProxy.insertOrUpdate(realm, IntocmitDeUserObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.IntocmitDeUserIndex, rowIndex, cacheIntocmitDeUser, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.IntocmitDeUserIndex, rowIndex);
        }

        java.util.Date realmGet$Date = ((DataEntities_NirRealmProxyInterface)object).realmGet$Date();
        if (realmGet$Date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.DateIndex, rowIndex, realmGet$Date.getTime(), false);
        } else {
            // A reused row may hold an older date, so null is written explicitly instead of
            // skipping the cell.
            Table.nativeSetNull(tableNativePtr, columnInfo.DateIndex, rowIndex, false);
        }

        java.util.Date realmGet$SupplierInvoiceDate = ((DataEntities_NirRealmProxyInterface)object).realmGet$SupplierInvoiceDate();
        if (realmGet$SupplierInvoiceDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.SupplierInvoiceDateIndex, rowIndex, realmGet$SupplierInvoiceDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SupplierInvoiceDateIndex, rowIndex, false);
        }

        java.util.Date realmGet$TermDate = ((DataEntities_NirRealmProxyInterface)object).realmGet$TermDate();
        if (realmGet$TermDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.TermDateIndex, rowIndex, realmGet$TermDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TermDateIndex, rowIndex, false);
        }

        String realmGet$SupplierInvoiceSeries = ((DataEntities_NirRealmProxyInterface)object).realmGet$SupplierInvoiceSeries();
        if (realmGet$SupplierInvoiceSeries != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SupplierInvoiceSeriesIndex, rowIndex, realmGet$SupplierInvoiceSeries, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SupplierInvoiceSeriesIndex, rowIndex, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.SupplierInvoiceNumberIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$SupplierInvoiceNumber(), false);

        Series SeriesObj = ((DataEntities_NirRealmProxyInterface)object).realmGet$Series();
        if (SeriesObj != null) {
            Long cacheSeries = cache.get(SeriesObj);
            if (cacheSeries == null) {
                cacheSeries = DataEntities_SeriesRealmProxy.insertOrUpdate(realm, SeriesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.SeriesIndex, rowIndex, cacheSeries, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.SeriesIndex, rowIndex);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.NirNumberIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$NirNumber(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.ValueIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$Value(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.TvaIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$Tva(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.TotalValueIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$TotalValue(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.PaidIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$Paid(), false);
        String realmGet$Status = ((DataEntities_NirRealmProxyInterface)object).realmGet$Status();
        if (realmGet$Status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusIndex, rowIndex, realmGet$Status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StatusIndex, rowIndex, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.DiscountIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$Discount(), false);
        String realmGet$Observatii = ((DataEntities_NirRealmProxyInterface)object).realmGet$Observatii();
        if (realmGet$Observatii != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ObservatiiIndex, rowIndex, realmGet$Observatii, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ObservatiiIndex, rowIndex, false);
        }

        // Products follow the same rule as realmSet$Products: equal sizes overwrite positions in
        // place, other sizes empty the list and append, and a null source list leaves it empty.
        // Example: stored [p1, p2] and source [p3] give one removeAll and one addRow.
        OsList ProductsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ProductsIndex);
        RealmList<NirProduct> ProductsList = ((DataEntities_NirRealmProxyInterface) object).realmGet$Products();
        if (ProductsList != null && ProductsList.size() == ProductsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = ProductsList.size();
            for (int i = 0; i < objects; i++) {
                NirProduct ProductsItem = ProductsList.get(i);
                Long cacheItemIndexProducts = cache.get(ProductsItem);
                if (cacheItemIndexProducts == null) {
                    // Items not yet handled in this operation are inserted or updated recursively,
                    // and their row index is cached for later lookups.
                    cacheItemIndexProducts = DataEntities_NirProductRealmProxy.insertOrUpdate(realm, ProductsItem, cache);
                }
                ProductsOsList.setRow(i, cacheItemIndexProducts);
            }
        } else {
            ProductsOsList.removeAll();
            if (ProductsList != null) {
                for (NirProduct ProductsItem : ProductsList) {
                    Long cacheItemIndexProducts = cache.get(ProductsItem);
                    if (cacheItemIndexProducts == null) {
                        cacheItemIndexProducts = DataEntities_NirProductRealmProxy.insertOrUpdate(realm, ProductsItem, cache);
                    }
                    ProductsOsList.addRow(cacheItemIndexProducts);
                }
            }
        }

        String realmGet$CumparatorGuid = ((DataEntities_NirRealmProxyInterface)object).realmGet$CumparatorGuid();
        if (realmGet$CumparatorGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, false);
        }

        java.util.Date realmGet$AddingModifyingDate = ((DataEntities_NirRealmProxyInterface)object).realmGet$AddingModifyingDate();
        if (realmGet$AddingModifyingDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, false);
        }

        String realmGet$Guid = ((DataEntities_NirRealmProxyInterface)object).realmGet$Guid();
        if (realmGet$Guid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.GuidIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-row rules: table data is looked up once,
     * objects already in cache are skipped, managed objects of this realm only record their row
     * index, and existing keys are overwritten rather than rejected. Links use the native calls
     * here, as in the single form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Nir.class);
        long tableNativePtr = table.getNativePtr();
        NirColumnInfo columnInfo = (NirColumnInfo) realm.getSchema().getColumnInfo(Nir.class);
        long pkColumnIndex = columnInfo.IdIndex;
        Nir object = null;
        while (objects.hasNext()) {
            object = (Nir) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((DataEntities_NirRealmProxyInterface) object).realmGet$Id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                // A missing key creates the row; an existing one is reused and fully overwritten
                // below.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Supplier SupplierObj = ((DataEntities_NirRealmProxyInterface)object).realmGet$Supplier();
                if (SupplierObj != null) {
                    Long cacheSupplier = cache.get(SupplierObj);
                    if (cacheSupplier == null) {
                        cacheSupplier = DataEntities_SupplierRealmProxy.insertOrUpdate(realm, SupplierObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.SupplierIndex, rowIndex, cacheSupplier, false);
                } else {
                    // Nullified explicitly so a reused row does not keep a link the object no
                    // longer has.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.SupplierIndex, rowIndex);
                }

                Firm FirmObj = ((DataEntities_NirRealmProxyInterface)object).realmGet$Firm();
                if (FirmObj != null) {
                    Long cacheFirm = cache.get(FirmObj);
                    if (cacheFirm == null) {
                        cacheFirm = DataEntities_FirmRealmProxy.insertOrUpdate(realm, FirmObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.FirmIndex, rowIndex, cacheFirm, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.FirmIndex, rowIndex);
                }

                User IntocmitDeUserObj = ((DataEntities_NirRealmProxyInterface)object).realmGet$IntocmitDeUser();
                if (IntocmitDeUserObj != null) {
                    Long cacheIntocmitDeUser = cache.get(IntocmitDeUserObj);
                    if (cacheIntocmitDeUser == null) {
                        cacheIntocmitDeUser = DataEntities_UserRealmProxy.insertOrUpdate(realm, IntocmitDeUserObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.IntocmitDeUserIndex, rowIndex, cacheIntocmitDeUser, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.IntocmitDeUserIndex, rowIndex);
                }

                java.util.Date realmGet$Date = ((DataEntities_NirRealmProxyInterface)object).realmGet$Date();
                if (realmGet$Date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.DateIndex, rowIndex, realmGet$Date.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DateIndex, rowIndex, false);
                }

                java.util.Date realmGet$SupplierInvoiceDate = ((DataEntities_NirRealmProxyInterface)object).realmGet$SupplierInvoiceDate();
                if (realmGet$SupplierInvoiceDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.SupplierInvoiceDateIndex, rowIndex, realmGet$SupplierInvoiceDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SupplierInvoiceDateIndex, rowIndex, false);
                }

                java.util.Date realmGet$TermDate = ((DataEntities_NirRealmProxyInterface)object).realmGet$TermDate();
                if (realmGet$TermDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.TermDateIndex, rowIndex, realmGet$TermDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TermDateIndex, rowIndex, false);
                }

                String realmGet$SupplierInvoiceSeries = ((DataEntities_NirRealmProxyInterface)object).realmGet$SupplierInvoiceSeries();
                if (realmGet$SupplierInvoiceSeries != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SupplierInvoiceSeriesIndex, rowIndex, realmGet$SupplierInvoiceSeries, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SupplierInvoiceSeriesIndex, rowIndex, false);
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.SupplierInvoiceNumberIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$SupplierInvoiceNumber(), false);

                Series SeriesObj = ((DataEntities_NirRealmProxyInterface)object).realmGet$Series();
                if (SeriesObj != null) {
                    Long cacheSeries = cache.get(SeriesObj);
                    if (cacheSeries == null) {
                        cacheSeries = DataEntities_SeriesRealmProxy.insertOrUpdate(realm, SeriesObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.SeriesIndex, rowIndex, cacheSeries, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.SeriesIndex, rowIndex);
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.NirNumberIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$NirNumber(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.ValueIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$Value(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.TvaIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$Tva(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.TotalValueIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$TotalValue(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.PaidIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$Paid(), false);
                String realmGet$Status = ((DataEntities_NirRealmProxyInterface)object).realmGet$Status();
                if (realmGet$Status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StatusIndex, rowIndex, realmGet$Status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StatusIndex, rowIndex, false);
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.DiscountIndex, rowIndex, ((DataEntities_NirRealmProxyInterface)object).realmGet$Discount(), false);
                String realmGet$Observatii = ((DataEntities_NirRealmProxyInterface)object).realmGet$Observatii();
                if (realmGet$Observatii != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ObservatiiIndex, rowIndex, realmGet$Observatii, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ObservatiiIndex, rowIndex, false);
                }

                OsList ProductsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ProductsIndex);
                RealmList<NirProduct> ProductsList = ((DataEntities_NirRealmProxyInterface) object).realmGet$Products();
                // Equal sizes are overwritten by position, as in the single-object form; the
                // counter is named objectsCount because objects already names the iterator.
                if (ProductsList != null && ProductsList.size() == ProductsOsList.size()) {
                    int objectsCount = ProductsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        NirProduct ProductsItem = ProductsList.get(i);
                        Long cacheItemIndexProducts = cache.get(ProductsItem);
                        if (cacheItemIndexProducts == null) {
                            cacheItemIndexProducts = DataEntities_NirProductRealmProxy.insertOrUpdate(realm, ProductsItem, cache);
                        }
                        ProductsOsList.setRow(i, cacheItemIndexProducts);
                    }
                } else {
                    ProductsOsList.removeAll();
                    if (ProductsList != null) {
                        for (NirProduct ProductsItem : ProductsList) {
                            Long cacheItemIndexProducts = cache.get(ProductsItem);
                            if (cacheItemIndexProducts == null) {
                                cacheItemIndexProducts = DataEntities_NirProductRealmProxy.insertOrUpdate(realm, ProductsItem, cache);
                            }
                            ProductsOsList.addRow(cacheItemIndexProducts);
                        }
                    }
                }

                String realmGet$CumparatorGuid = ((DataEntities_NirRealmProxyInterface)object).realmGet$CumparatorGuid();
                if (realmGet$CumparatorGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, false);
                }

                java.util.Date realmGet$AddingModifyingDate = ((DataEntities_NirRealmProxyInterface)object).realmGet$AddingModifyingDate();
                if (realmGet$AddingModifyingDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, false);
                }

                String realmGet$Guid = ((DataEntities_NirRealmProxyInterface)object).realmGet$Guid();
                if (realmGet$Guid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.GuidIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Nir, following links up to maxDepth levels below the
     * starting depth. The cache maps each managed object to its copy and the smallest depth it was
     * copied at, so shared or cyclic references reuse one copy. Example with currentDepth 0 and
     * maxDepth 1: the Nir gets copies of its Supplier, Firm, User, Series and products at depth 1,
     * and their own links, at depth 2, come back null.
     */
    public static Nir createDetachedCopy(Nir realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null link, the caller receives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Nir unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Nir)cachedObject.object;
            }
            unmanagedObject = (Nir)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new Nir();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        DataEntities_NirRealmProxyInterface unmanagedCopy = (DataEntities_NirRealmProxyInterface) unmanagedObject;
        DataEntities_NirRealmProxyInterface realmSource = (DataEntities_NirRealmProxyInterface) realmObject;
        // Plain values such as the key are copied as read from the row and take no part in the
        // depth count.
        unmanagedCopy.realmSet$Id(realmSource.realmGet$Id());

        // Deep copy of Supplier
        unmanagedCopy.realmSet$Supplier(DataEntities_SupplierRealmProxy.createDetachedCopy(realmSource.realmGet$Supplier(), currentDepth + 1, maxDepth, cache));

        // Deep copy of Firm
        unmanagedCopy.realmSet$Firm(DataEntities_FirmRealmProxy.createDetachedCopy(realmSource.realmGet$Firm(), currentDepth + 1, maxDepth, cache));

        // Deep copy of IntocmitDeUser
        unmanagedCopy.realmSet$IntocmitDeUser(DataEntities_UserRealmProxy.createDetachedCopy(realmSource.realmGet$IntocmitDeUser(), currentDepth + 1, maxDepth, cache));
        // Dates, strings and numbers are read from the current row and stored on the copy; only
        // links and lists consume depth.
        unmanagedCopy.realmSet$Date(realmSource.realmGet$Date());
        unmanagedCopy.realmSet$SupplierInvoiceDate(realmSource.realmGet$SupplierInvoiceDate());
        unmanagedCopy.realmSet$TermDate(realmSource.realmGet$TermDate());
        unmanagedCopy.realmSet$SupplierInvoiceSeries(realmSource.realmGet$SupplierInvoiceSeries());
        unmanagedCopy.realmSet$SupplierInvoiceNumber(realmSource.realmGet$SupplierInvoiceNumber());

        // Deep copy of Series
        unmanagedCopy.realmSet$Series(DataEntities_SeriesRealmProxy.createDetachedCopy(realmSource.realmGet$Series(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$NirNumber(realmSource.realmGet$NirNumber());
        unmanagedCopy.realmSet$Value(realmSource.realmGet$Value());
        unmanagedCopy.realmSet$Tva(realmSource.realmGet$Tva());
        unmanagedCopy.realmSet$TotalValue(realmSource.realmGet$TotalValue());
        unmanagedCopy.realmSet$Paid(realmSource.realmGet$Paid());
        unmanagedCopy.realmSet$Status(realmSource.realmGet$Status());
        unmanagedCopy.realmSet$Discount(realmSource.realmGet$Discount());
        unmanagedCopy.realmSet$Observatii(realmSource.realmGet$Observatii());

        // Deep copy of Products
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$Products(null);
        } else {
            RealmList<NirProduct> managedProductsList = realmSource.realmGet$Products();
            RealmList<NirProduct> unmanagedProductsList = new RealmList<NirProduct>();
            unmanagedCopy.realmSet$Products(unmanagedProductsList);
            int nextDepth = currentDepth + 1;
            int size = managedProductsList.size();
            for (int i = 0; i < size; i++) {
                // nextDepth never exceeds maxDepth in this branch, because it runs only when
                // currentDepth is below maxDepth, so items are copied rather than returned as
                // null.
                NirProduct item = DataEntities_NirProductRealmProxy.createDetachedCopy(managedProductsList.get(i), nextDepth, maxDepth, cache);
                unmanagedProductsList.add(item);
            }
        }
        unmanagedCopy.realmSet$CumparatorGuid(realmSource.realmGet$CumparatorGuid());
        unmanagedCopy.realmSet$AddingModifyingDate(realmSource.realmGet$AddingModifyingDate());
        unmanagedCopy.realmSet$Guid(realmSource.realmGet$Guid());
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with all of newObject's values in one builder pass;
     * updateExistingObject then writes them to the row that realmObject wraps. Links and product
     * items come from the cache or from copyOrUpdate with update passed as true. A null Products
     * list is written as an empty list, which removes the stored links. Returns the same
     * realmObject proxy it was given.
     */
    static Nir update(Realm realm, NirColumnInfo columnInfo, Nir realmObject, Nir newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        DataEntities_NirRealmProxyInterface realmObjectTarget = (DataEntities_NirRealmProxyInterface) realmObject;
        DataEntities_NirRealmProxyInterface realmObjectSource = (DataEntities_NirRealmProxyInterface) newObject;
        Table table = realm.getTable(Nir.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // The key is passed along with the other values; it is the same Id that copyOrUpdate used
        // to find this row.
        builder.addString(columnInfo.IdIndex, realmObjectSource.realmGet$Id());

        Supplier SupplierObj = realmObjectSource.realmGet$Supplier();
        if (SupplierObj == null) {
            // A null source link is written as null, clearing any link the row held.
            builder.addNull(columnInfo.SupplierIndex);
        } else {
            Supplier cacheSupplier = (Supplier) cache.get(SupplierObj);
            if (cacheSupplier != null) {
                builder.addObject(columnInfo.SupplierIndex, cacheSupplier);
            } else {
                builder.addObject(columnInfo.SupplierIndex, DataEntities_SupplierRealmProxy.copyOrUpdate(realm, (DataEntities_SupplierRealmProxy.SupplierColumnInfo) realm.getSchema().getColumnInfo(Supplier.class), SupplierObj, true, cache, flags));
            }
        }

        Firm FirmObj = realmObjectSource.realmGet$Firm();
        if (FirmObj == null) {
            builder.addNull(columnInfo.FirmIndex);
        } else {
            Firm cacheFirm = (Firm) cache.get(FirmObj);
            if (cacheFirm != null) {
                builder.addObject(columnInfo.FirmIndex, cacheFirm);
            } else {
                builder.addObject(columnInfo.FirmIndex, DataEntities_FirmRealmProxy.copyOrUpdate(realm, (DataEntities_FirmRealmProxy.FirmColumnInfo) realm.getSchema().getColumnInfo(Firm.class), FirmObj, true, cache, flags));
            }
        }

        User IntocmitDeUserObj = realmObjectSource.realmGet$IntocmitDeUser();
        if (IntocmitDeUserObj == null) {
            builder.addNull(columnInfo.IntocmitDeUserIndex);
        } else {
            User cacheIntocmitDeUser = (User) cache.get(IntocmitDeUserObj);
            if (cacheIntocmitDeUser != null) {
                builder.addObject(columnInfo.IntocmitDeUserIndex, cacheIntocmitDeUser);
            } else {
                builder.addObject(columnInfo.IntocmitDeUserIndex, DataEntities_UserRealmProxy.copyOrUpdate(realm, (DataEntities_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), IntocmitDeUserObj, true, cache, flags));
            }
        }

        builder.addDate(columnInfo.DateIndex, realmObjectSource.realmGet$Date());
        builder.addDate(columnInfo.SupplierInvoiceDateIndex, realmObjectSource.realmGet$SupplierInvoiceDate());
        builder.addDate(columnInfo.TermDateIndex, realmObjectSource.realmGet$TermDate());
        builder.addString(columnInfo.SupplierInvoiceSeriesIndex, realmObjectSource.realmGet$SupplierInvoiceSeries());
        builder.addInteger(columnInfo.SupplierInvoiceNumberIndex, realmObjectSource.realmGet$SupplierInvoiceNumber());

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

        builder.addInteger(columnInfo.NirNumberIndex, realmObjectSource.realmGet$NirNumber());
        builder.addFloat(columnInfo.ValueIndex, realmObjectSource.realmGet$Value());
        builder.addFloat(columnInfo.TvaIndex, realmObjectSource.realmGet$Tva());
        builder.addFloat(columnInfo.TotalValueIndex, realmObjectSource.realmGet$TotalValue());
        builder.addFloat(columnInfo.PaidIndex, realmObjectSource.realmGet$Paid());
        builder.addString(columnInfo.StatusIndex, realmObjectSource.realmGet$Status());
        builder.addInteger(columnInfo.DiscountIndex, realmObjectSource.realmGet$Discount());
        builder.addString(columnInfo.ObservatiiIndex, realmObjectSource.realmGet$Observatii());

        RealmList<NirProduct> ProductsList = realmObjectSource.realmGet$Products();
        if (ProductsList != null) {
            // A new list of managed items is built first because the builder takes the whole list
            // in one addObjectList call.
            RealmList<NirProduct> ProductsRealmList = new RealmList<NirProduct>();
            for (int i = 0; i < ProductsList.size(); i++) {
                NirProduct ProductsItem = ProductsList.get(i);
                NirProduct cacheProducts = (NirProduct) cache.get(ProductsItem);
                if (cacheProducts != null) {
                    ProductsRealmList.add(cacheProducts);
                } else {
                    ProductsRealmList.add(DataEntities_NirProductRealmProxy.copyOrUpdate(realm, (DataEntities_NirProductRealmProxy.NirProductColumnInfo) realm.getSchema().getColumnInfo(NirProduct.class), ProductsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.ProductsIndex, ProductsRealmList);
        } else {
            // An empty list, not a skip, so a null source list clears the stored Products.
            builder.addObjectList(columnInfo.ProductsIndex, new RealmList<NirProduct>());
        }

        builder.addString(columnInfo.CumparatorGuidIndex, realmObjectSource.realmGet$CumparatorGuid());
        builder.addDate(columnInfo.AddingModifyingDateIndex, realmObjectSource.realmGet$AddingModifyingDate());
        builder.addString(columnInfo.GuidIndex, realmObjectSource.realmGet$Guid());

        // Nothing is written to the row until this call; all values collected above are applied
        // together.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Nir = proxy[");
        stringBuilder.append("{Id:");
        stringBuilder.append(realmGet$Id() != null ? realmGet$Id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Supplier:");
        stringBuilder.append(realmGet$Supplier() != null ? "Supplier" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Firm:");
        stringBuilder.append(realmGet$Firm() != null ? "Firm" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IntocmitDeUser:");
        stringBuilder.append(realmGet$IntocmitDeUser() != null ? "User" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Date:");
        stringBuilder.append(realmGet$Date() != null ? realmGet$Date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SupplierInvoiceDate:");
        stringBuilder.append(realmGet$SupplierInvoiceDate() != null ? realmGet$SupplierInvoiceDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TermDate:");
        stringBuilder.append(realmGet$TermDate() != null ? realmGet$TermDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SupplierInvoiceSeries:");
        stringBuilder.append(realmGet$SupplierInvoiceSeries() != null ? realmGet$SupplierInvoiceSeries() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SupplierInvoiceNumber:");
        stringBuilder.append(realmGet$SupplierInvoiceNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Series:");
        stringBuilder.append(realmGet$Series() != null ? "Series" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{NirNumber:");
        stringBuilder.append(realmGet$NirNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Value:");
        stringBuilder.append(realmGet$Value());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Tva:");
        stringBuilder.append(realmGet$Tva());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TotalValue:");
        stringBuilder.append(realmGet$TotalValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Paid:");
        stringBuilder.append(realmGet$Paid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Status:");
        stringBuilder.append(realmGet$Status() != null ? realmGet$Status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Discount:");
        stringBuilder.append(realmGet$Discount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Observatii:");
        stringBuilder.append(realmGet$Observatii() != null ? realmGet$Observatii() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Products:");
        stringBuilder.append("RealmList<NirProduct>[").append(realmGet$Products().size()).append("]");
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

        DataEntities_NirRealmProxy aNir = (DataEntities_NirRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aNir.proxyState.getRealm$realm().getPath();
        // Null paths are treated as equal only to each other, avoiding a call on null.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aNir.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table, so the row index alone decides whether both proxies wrap the same
        // row.
        if (proxyState.getRow$realm().getIndex() != aNir.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
