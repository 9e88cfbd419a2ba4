/*
 * Maps the Invoice model onto a Realm table. A proxy subclass reads and writes each field straight
 * from a native row, and static helpers build the table schema, copy unmanaged Invoice graphs into
 * a Realm, bulk-insert them, import them from JSON and detach managed objects back into plain
 * ones. InvoiceColumnInfo resolves column indexes once per schema, and every accessor and helper
 * addresses columns only through it. A proxy has two phases: while it is being constructed its
 * setters apply values only if the object context allows defaults, and afterwards they check the
 * Realm and write through the row. The copy, insert and detach paths share a caller-supplied
 * identity map, so each source object yields one row even in cyclic graphs, and links are written
 * only after the owning row exists.
 */
package io.realm;

import DataEntities.Client;
import DataEntities.Firm;
import DataEntities.Invoice;
import DataEntities.InvoiceProduct;
import DataEntities.Series;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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
 * Managed view of one Invoice row. The instance keeps no field values of its own: each realmGet$
 * and realmSet$ goes through proxyState to the bound row, so using it after the Realm is closed,
 * or from the wrong thread, fails in checkIfValid instead of returning stale data. The schema
 * builder, InvoiceColumnInfo, the accessors and every copy, insert and JSON path below all list
 * the same thirty properties. Adding or removing a property means changing each of them together.
 */
public class DataEntities_InvoiceRealmProxy extends Invoice
    implements RealmObjectProxy, DataEntities_InvoiceRealmProxyInterface {

    /**
     * Caches the native column index of each Invoice property for one schema, so accessors need no
     * name lookups on each call. One instance is built per schema through createColumnInfo, and
     * proxies receive it through the object context in realm$injectObjectContext. Copies made with
     * copy(boolean) hold the same indexes and carry the mutability flag given to them.
     */
    static final class InvoiceColumnInfo extends ColumnInfo {
        /**
         * Each field holds the index that addColumnDetails returned for one property. These are
         * positions in the native table, so their numeric values come from the schema at run time
         * and must never be hard-coded.
         */
        long IdIndex;
        long FirmIndex;
        long ClientIndex;
        long FirmGuidIndex;
        long FirmNameIndex;
        long ClientGuidIndex;
        long ClientNameIndex;
        long DateIndex;
        long SeriesIndex;
        long IntocmitDeUserGuidIndex;
        long IntocmitDeUserNameIndex;
        long AvizIndex;
        long DelegateNameIndex;
        long TermenPlataIndex;
        long MentiuniIndex;
        long TvaLaIncasareIndex;
        long DataLivrariiIndex;
        long DataIncasariiIndex;
        long InvoiceTypeIndex;
        long InvoiceNumberIndex;
        long ValueIndex;
        long TvaIndex;
        long TotalValueIndex;
        long RecivedIndex;
        long StatusIndex;
        long ProductsIndex;
        long SignatureIndex;
        long CumparatorGuidIndex;
        long AddingModifyingDateIndex;
        long GuidIndex;
        /**
         * Highest column index of the Invoice table as reported by the schema. copy and update
         * pass it to OsObjectBuilder together with the table.
         */
        long maxColumnIndexValue;

        InvoiceColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 30 matches the 30 properties registered below, from Id to Guid. It
            // has to change whenever a property is added or removed.
            super(30);
            // Every property is registered under the same Java name and stored name, because the
            // two agree for all Invoice fields. The order of these calls does not decide the
            // indexes; the schema does.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Invoice");
            this.IdIndex = addColumnDetails("Id", "Id", objectSchemaInfo);
            this.FirmIndex = addColumnDetails("Firm", "Firm", objectSchemaInfo);
            this.ClientIndex = addColumnDetails("Client", "Client", objectSchemaInfo);
            this.FirmGuidIndex = addColumnDetails("FirmGuid", "FirmGuid", objectSchemaInfo);
            this.FirmNameIndex = addColumnDetails("FirmName", "FirmName", objectSchemaInfo);
            this.ClientGuidIndex = addColumnDetails("ClientGuid", "ClientGuid", objectSchemaInfo);
            this.ClientNameIndex = addColumnDetails("ClientName", "ClientName", objectSchemaInfo);
            this.DateIndex = addColumnDetails("Date", "Date", objectSchemaInfo);
            this.SeriesIndex = addColumnDetails("Series", "Series", objectSchemaInfo);
            this.IntocmitDeUserGuidIndex = addColumnDetails("IntocmitDeUserGuid", "IntocmitDeUserGuid", objectSchemaInfo);
            this.IntocmitDeUserNameIndex = addColumnDetails("IntocmitDeUserName", "IntocmitDeUserName", objectSchemaInfo);
            this.AvizIndex = addColumnDetails("Aviz", "Aviz", objectSchemaInfo);
            this.DelegateNameIndex = addColumnDetails("DelegateName", "DelegateName", objectSchemaInfo);
            this.TermenPlataIndex = addColumnDetails("TermenPlata", "TermenPlata", objectSchemaInfo);
            this.MentiuniIndex = addColumnDetails("Mentiuni", "Mentiuni", objectSchemaInfo);
            this.TvaLaIncasareIndex = addColumnDetails("TvaLaIncasare", "TvaLaIncasare", objectSchemaInfo);
            this.DataLivrariiIndex = addColumnDetails("DataLivrarii", "DataLivrarii", objectSchemaInfo);
            this.DataIncasariiIndex = addColumnDetails("DataIncasarii", "DataIncasarii", objectSchemaInfo);
            this.InvoiceTypeIndex = addColumnDetails("InvoiceType", "InvoiceType", objectSchemaInfo);
            this.InvoiceNumberIndex = addColumnDetails("InvoiceNumber", "InvoiceNumber", objectSchemaInfo);
            this.ValueIndex = addColumnDetails("Value", "Value", objectSchemaInfo);
            this.TvaIndex = addColumnDetails("Tva", "Tva", objectSchemaInfo);
            this.TotalValueIndex = addColumnDetails("TotalValue", "TotalValue", objectSchemaInfo);
            this.RecivedIndex = addColumnDetails("Recived", "Recived", objectSchemaInfo);
            this.StatusIndex = addColumnDetails("Status", "Status", objectSchemaInfo);
            this.ProductsIndex = addColumnDetails("Products", "Products", objectSchemaInfo);
            this.SignatureIndex = addColumnDetails("Signature", "Signature", objectSchemaInfo);
            this.CumparatorGuidIndex = addColumnDetails("CumparatorGuid", "CumparatorGuid", objectSchemaInfo);
            this.AddingModifyingDateIndex = addColumnDetails("AddingModifyingDate", "AddingModifyingDate", objectSchemaInfo);
            this.GuidIndex = addColumnDetails("Guid", "Guid", objectSchemaInfo);
            // Read only after all properties are registered. copy(ColumnInfo, ColumnInfo) carries
            // it across with the per-property indexes.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor. The base class receives src and the mutability flag, then copy(src,
         * this) transfers every index, so the new instance resolves exactly the same columns.
         */
        InvoiceColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new InvoiceColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final InvoiceColumnInfo src = (InvoiceColumnInfo) rawSrc;
            final InvoiceColumnInfo dst = (InvoiceColumnInfo) rawDst;
            dst.IdIndex = src.IdIndex;
            dst.FirmIndex = src.FirmIndex;
            dst.ClientIndex = src.ClientIndex;
            dst.FirmGuidIndex = src.FirmGuidIndex;
            dst.FirmNameIndex = src.FirmNameIndex;
            dst.ClientGuidIndex = src.ClientGuidIndex;
            dst.ClientNameIndex = src.ClientNameIndex;
            dst.DateIndex = src.DateIndex;
            dst.SeriesIndex = src.SeriesIndex;
            dst.IntocmitDeUserGuidIndex = src.IntocmitDeUserGuidIndex;
            dst.IntocmitDeUserNameIndex = src.IntocmitDeUserNameIndex;
            dst.AvizIndex = src.AvizIndex;
            dst.DelegateNameIndex = src.DelegateNameIndex;
            dst.TermenPlataIndex = src.TermenPlataIndex;
            dst.MentiuniIndex = src.MentiuniIndex;
            dst.TvaLaIncasareIndex = src.TvaLaIncasareIndex;
            dst.DataLivrariiIndex = src.DataLivrariiIndex;
            dst.DataIncasariiIndex = src.DataIncasariiIndex;
            dst.InvoiceTypeIndex = src.InvoiceTypeIndex;
            dst.InvoiceNumberIndex = src.InvoiceNumberIndex;
            dst.ValueIndex = src.ValueIndex;
            dst.TvaIndex = src.TvaIndex;
            dst.TotalValueIndex = src.TotalValueIndex;
            dst.RecivedIndex = src.RecivedIndex;
            dst.StatusIndex = src.StatusIndex;
            dst.ProductsIndex = src.ProductsIndex;
            dst.SignatureIndex = src.SignatureIndex;
            dst.CumparatorGuidIndex = src.CumparatorGuidIndex;
            dst.AddingModifyingDateIndex = src.AddingModifyingDateIndex;
            dst.GuidIndex = src.GuidIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads. It describes the table layout these accessors expect and is
     * handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for the schema this proxy's row belongs to. realm$injectObjectContext assigns
     * it, and every accessor reads columns through it.
     */
    private InvoiceColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row. It stays null until realm$injectObjectContext runs,
     * and every accessor, toString, hashCode and equals dereference it.
     */
    private ProxyState<Invoice> proxyState;
    /**
     * Wrapper around the row's Products link list, created on the first realmGet$Products call and
     * returned as the same instance afterwards.
     */
    private RealmList<InvoiceProduct> ProductsRealmList;

    /**
     * Ends the construction phase. From here on, each realmSet$ call skips the default-value
     * branch and takes the managed branch, which validates the Realm and writes through the row.
     * Until this line runs, setters treat their values as defaults and consult acceptDefaultValue
     * and the exclude list.
     */
    DataEntities_InvoiceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (InvoiceColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Invoice>(this);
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
     * The primary key is fixed once the row exists. During construction the call is ignored,
     * because each creation path in this file gives the row its key when it creates it. After
     * construction the call always throws RealmException, even if the value equals the stored key.
     */
    public void realmSet$Id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check runs before the throw, so on a closed or wrong-thread Realm its
        // exception surfaces instead of the RealmException below.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'Id' cannot be changed after object was created.");
    }

    /**
     * A null link returns null. Otherwise the target row index is turned into a managed Firm
     * through the Realm's get, with defaults off and no excluded fields, so each call builds a new
     * Firm object over the linked row instead of caching one here.
     */
    public Firm realmGet$Firm() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.FirmIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Firm.class, proxyState.getRow$realm().getLink(columnInfo.FirmIndex), false, Collections.<String>emptyList());
    }

    /**
     * While the proxy is being constructed, a value is applied only if the context accepts
     * defaults and Firm is not on the exclude list. createOrUpdateUsingJsonObject excludes Firm
     * whenever the JSON has that key, so no default link is written only to be overwritten by the
     * imported one.
     */
    public void realmSet$Firm(Firm value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("Firm")) {
                return;
            }
            // A link stores a row index, so an unmanaged Firm cannot be linked as it is. It is
            // first copied into this Realm with copyToRealm, and the managed copy is linked
            // instead. The caller's object stays unmanaged.
            if (value != null && !RealmObject.isManaged(value)) {
                @SuppressWarnings("unchecked") Realm realm = (Realm) proxyState.getRealm$realm();
                Firm linkedObject = realm.copyToRealm(value);
                value = linkedObject;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.FirmIndex);
                return;
            }

            // checkValidObject vets the linked object before its proxy state is cast and read for
            // the row index on the next line.
            proxyState.checkValidObject(value);

            // Writes through the table with the default flag set to true, recording this as a
            // default-value assignment made during construction and not as an ordinary set.
            row.getTable().setLink(columnInfo.FirmIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // After construction, null clears the link. A non-null value has to pass checkValidObject
        // already; unlike the construction branch, this path never copies an unmanaged object into
        // the Realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.FirmIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.FirmIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same lookup as realmGet$Firm, applied to the Client column: a null link gives null,
     * otherwise a new managed Client over the linked row.
     */
    public Client realmGet$Client() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.ClientIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Client.class, proxyState.getRow$realm().getLink(columnInfo.ClientIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$Firm. During construction it honours the default-value flag and the Client
     * exclusion and copies an unmanaged Client into the Realm first. Afterwards it nullifies the
     * link or links by row index.
     */
    public void realmSet$Client(Client value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("Client")) {
                return;
            }
            // Only a non-null, unmanaged Client is copied. A managed one is linked directly, and
            // checkValidObject below still checks that it is usable.
            if (value != null && !RealmObject.isManaged(value)) {
                @SuppressWarnings("unchecked") Realm realm = (Realm) proxyState.getRealm$realm();
                Client linkedObject = realm.copyToRealm(value);
                value = linkedObject;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.ClientIndex);
                return;
            }

            proxyState.checkValidObject(value);

            row.getTable().setLink(columnInfo.ClientIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.ClientIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.ClientIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$FirmGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FirmGuidIndex);
    }

    /**
     * Shape shared by every nullable scalar setter in this class. During construction the value is
     * written with the default flag only when defaults are accepted, and a null goes through
     * setNull. After construction the Realm is validated and the row is written directly. Unlike
     * the link setters there is no exclude-list check, because in this file only Firm, Client,
     * Series and Products are ever put on that list.
     */
    public void realmSet$FirmGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The final true marks the write as a default value, the same way the link setters
                // pass it to setLink.
                row.getTable().setNull(columnInfo.FirmGuidIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.FirmGuidIndex, row.getIndex(), value, true);
            return;
        }

        // Managed path: validity first, then a direct write. A null is stored as a real null,
        // which the non-required STRING column accepts.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FirmGuidIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FirmGuidIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$FirmName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FirmNameIndex);
    }

    /**
     * Same two-phase setter as FirmGuid. During construction, a null value still writes null when
     * defaults are accepted instead of leaving the cell untouched.
     */
    public void realmSet$FirmName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FirmNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.FirmNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FirmNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FirmNameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$ClientGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ClientGuidIndex);
    }

    /**
     * Two-phase nullable string setter. Outside construction, the Realm is checked before the null
     * test, so an invalid Realm throws even for a null value.
     */
    public void realmSet$ClientGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ClientGuidIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.ClientGuidIndex, row.getIndex(), value, true);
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

    /**
     * Same setter shape. Defaults are skipped entirely when acceptDefaultValue is false, which is
     * the case when a proxy wraps an existing row.
     */
    public void realmSet$ClientName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ClientNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.ClientNameIndex, row.getIndex(), value, true);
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
    public java.util.Date realmGet$Date() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.DateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.DateIndex);
    }

    /**
     * Dates follow the nullable-scalar setter pattern but use setDate. Since the column is not
     * required, null is stored with setNull.
     */
    public void realmSet$Date(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    /**
     * Single link to Series, read like the Firm and Client links.
     */
    public Series realmGet$Series() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.SeriesIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Series.class, proxyState.getRow$realm().getLink(columnInfo.SeriesIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same link-setter rules as Firm: in construction it is gated by the default flag and the
     * Series exclusion and copies unmanaged values first; afterwards only managed values pass
     * checkValidObject.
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
                @SuppressWarnings("unchecked") Realm realm = (Realm) proxyState.getRealm$realm();
                Series linkedObject = realm.copyToRealm(value);
                value = linkedObject;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.SeriesIndex);
                return;
            }

            proxyState.checkValidObject(value);

            row.getTable().setLink(columnInfo.SeriesIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.SeriesIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.SeriesIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$IntocmitDeUserGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.IntocmitDeUserGuidIndex);
    }

    /**
     * Nullable string setter following the shared two-phase pattern.
     */
    public void realmSet$IntocmitDeUserGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.IntocmitDeUserGuidIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.IntocmitDeUserGuidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IntocmitDeUserGuidIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.IntocmitDeUserGuidIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$IntocmitDeUserName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.IntocmitDeUserNameIndex);
    }

    /**
     * Two-phase nullable string setter. A construction-time null writes null with the default
     * flag.
     */
    public void realmSet$IntocmitDeUserName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.IntocmitDeUserNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.IntocmitDeUserNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IntocmitDeUserNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.IntocmitDeUserNameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$Aviz() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AvizIndex);
    }

    /**
     * Two-phase nullable string setter for Aviz, with no exclude-list check.
     */
    public void realmSet$Aviz(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AvizIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.AvizIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AvizIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.AvizIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$DelegateName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DelegateNameIndex);
    }

    /**
     * Two-phase nullable string setter for DelegateName.
     */
    public void realmSet$DelegateName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DelegateNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.DelegateNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DelegateNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DelegateNameIndex, value);
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$TermenPlata() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.TermenPlataIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.TermenPlataIndex);
    }

    /**
     * Date setter with the same construction and managed branches as realmSet$Date.
     */
    public void realmSet$TermenPlata(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TermenPlataIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.TermenPlataIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TermenPlataIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.TermenPlataIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$Mentiuni() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MentiuniIndex);
    }

    /**
     * Two-phase nullable string setter for Mentiuni.
     */
    public void realmSet$Mentiuni(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MentiuniIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.MentiuniIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MentiuniIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MentiuniIndex, value);
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$TvaLaIncasare() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.TvaLaIncasareIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.TvaLaIncasareIndex);
    }

    /**
     * A null Boolean clears the cell, and a non-null one is unboxed for setBoolean. Both phases
     * keep three states, so null never turns into false here.
     */
    public void realmSet$TvaLaIncasare(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TvaLaIncasareIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.TvaLaIncasareIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TvaLaIncasareIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.TvaLaIncasareIndex, value);
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$DataLivrarii() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.DataLivrariiIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.DataLivrariiIndex);
    }

    /**
     * Date setter following realmSet$Date's pattern.
     */
    public void realmSet$DataLivrarii(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DataLivrariiIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.DataLivrariiIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DataLivrariiIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.DataLivrariiIndex, value);
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$DataIncasarii() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.DataIncasariiIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.DataIncasariiIndex);
    }

    /**
     * Date setter following realmSet$Date's pattern.
     */
    public void realmSet$DataIncasarii(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DataIncasariiIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.DataIncasariiIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DataIncasariiIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.DataIncasariiIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$InvoiceType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.InvoiceTypeIndex);
    }

    /**
     * Two-phase nullable string setter for InvoiceType.
     */
    public void realmSet$InvoiceType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.InvoiceTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.InvoiceTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.InvoiceTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.InvoiceTypeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$InvoiceNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.InvoiceNumberIndex);
    }

    /**
     * InvoiceNumber is a required column with a primitive parameter, so there is no null branch.
     * The int is widened to long for setLong.
     */
    public void realmSet$InvoiceNumber(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.InvoiceNumberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.InvoiceNumberIndex, value);
    }

    @SuppressWarnings("cast")
    public float realmGet$Value() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.ValueIndex);
    }

    /**
     * Shape shared by the four float setters, Value, Tva, TotalValue and Recived: no null
     * handling, a default-flagged table write during construction, and a validated row write
     * afterwards.
     */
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
    public float realmGet$Tva() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.TvaIndex);
    }

    /**
     * Float setter following realmSet$Value's shape.
     */
    public void realmSet$Tva(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * Float setter following realmSet$Value's shape.
     */
    public void realmSet$TotalValue(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.TotalValueIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.TotalValueIndex, value);
    }

    @SuppressWarnings("cast")
    public float realmGet$Recived() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.RecivedIndex);
    }

    /**
     * Float setter following realmSet$Value's shape.
     */
    public void realmSet$Recived(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.RecivedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.RecivedIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$Status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StatusIndex);
    }

    /**
     * Two-phase nullable string setter for Status.
     */
    public void realmSet$Status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    /**
     * Builds the RealmList over the row's native link list on first use and caches it in
     * ProductsRealmList. Later calls return that same instance. The validity check still runs on
     * every call, including the cached return.
     */
    public RealmList<InvoiceProduct> realmGet$Products() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (ProductsRealmList != null) {
            return ProductsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ProductsIndex);
            ProductsRealmList = new RealmList<InvoiceProduct>(InvoiceProduct.class, osList, proxyState.getRealm$realm());
            return ProductsRealmList;
        }
    }

    /**
     * During construction, an unmanaged list is rebuilt into a new RealmList. Items that are null
     * or already managed are kept, and every other item is copied into the Realm. Unlike the other
     * setters this branch does not return, so execution continues into the link write below with
     * the converted list.
     */
    public void realmSet$Products(RealmList<InvoiceProduct> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Products is excluded when createOrUpdateUsingJsonObject finds the key in the JSON,
            // and in that case nothing at all is written here.
            if (proxyState.getExcludeFields$realm().contains("Products")) {
                return;
            }
            // A managed list is left as it is. Each of its items must still pass checkValidObject
            // in the write below.
            if (value != null && !value.isManaged()) {
                @SuppressWarnings("unchecked") Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<InvoiceProduct> original = value;
                value = new RealmList<InvoiceProduct>();
                for (InvoiceProduct item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        InvoiceProduct linkedObject = realm.copyToRealm(item);
                        value.add(linkedObject);
                    }
                }
            }
        }

        // Example: with 3 stored links and a 3-item value, positions 0 to 2 are overwritten in
        // place with setRow. With a 2-item value, all links are removed and the 2 rows are
        // appended. A null value only removes all links.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.ProductsIndex);
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // checkValidObject runs before the item is cast to RealmObjectProxy for its row
                // index, so every element has to be a managed object by this point.
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // removeAll runs before the null check, so a null value empties the list instead of
            // leaving it unchanged.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Appends in the list's own order, so duplicates in value become duplicate links.
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$Signature() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SignatureIndex);
    }

    /**
     * Two-phase nullable string setter for Signature.
     */
    public void realmSet$Signature(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SignatureIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.SignatureIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SignatureIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SignatureIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$CumparatorGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CumparatorGuidIndex);
    }

    /**
     * Two-phase nullable string setter for CumparatorGuid.
     */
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
    public java.util.Date realmGet$AddingModifyingDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.AddingModifyingDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.AddingModifyingDateIndex);
    }

    /**
     * Date setter following realmSet$Date's pattern.
     */
    public void realmSet$AddingModifyingDate(java.util.Date value) {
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

    /**
     * Two-phase nullable string setter for Guid. Unlike realmSet$Id it may be changed after
     * construction.
     */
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
     * Declares the expected Invoice table: 30 persisted properties and no computed ones. Id is a
     * nullable, indexed string primary key. InvoiceNumber and the four float fields are REQUIRED.
     * Every other scalar may be null, Firm, Client and Series are single links, and Products is a
     * list of InvoiceProduct. Property kinds must match the accessor types and InvoiceColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Invoice", 30, 0);
        // Id is a PRIMARY_KEY and INDEXED but not REQUIRED. That is why every primary-key lookup
        // in this file has a findFirstNull branch for a null Id.
        builder.addPersistedProperty("Id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty("Firm", RealmFieldType.OBJECT, "Firm");
        builder.addPersistedLinkProperty("Client", RealmFieldType.OBJECT, "Client");
        builder.addPersistedProperty("FirmGuid", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("FirmName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("ClientGuid", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("ClientName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Date", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty("Series", RealmFieldType.OBJECT, "Series");
        builder.addPersistedProperty("IntocmitDeUserGuid", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("IntocmitDeUserName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Aviz", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("DelegateName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("TermenPlata", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Mentiuni", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("TvaLaIncasare", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("DataLivrarii", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("DataIncasarii", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("InvoiceType", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Required columns match the primitive int and float accessors. The JSON importers throw
        // instead of storing null into any of these five.
        builder.addPersistedProperty("InvoiceNumber", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("Value", RealmFieldType.FLOAT, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("Tva", RealmFieldType.FLOAT, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("TotalValue", RealmFieldType.FLOAT, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("Recived", RealmFieldType.FLOAT, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("Status", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // LIST link whose target name must match the InvoiceProduct model's internal class name.
        builder.addPersistedLinkProperty("Products", RealmFieldType.LIST, "InvoiceProduct");
        builder.addPersistedProperty("Signature", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("CumparatorGuid", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("AddingModifyingDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Guid", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared static description, the same object on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh InvoiceColumnInfo against the given schema on each call. Nothing is cached
     * here.
     */
    public static InvoiceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InvoiceColumnInfo(schemaInfo);
    }

    /**
     * Internal name of the Invoice class, the same string used for the schema builder and the
     * column-info lookup.
     */
    public static String getSimpleClassName() {
        return "Invoice";
    }

    /**
     * Holds the internal class name as a compile-time constant, equal to getSimpleClassName's
     * result.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Invoice";
    }

    /**
     * Imports one Invoice from a JSONObject and returns the managed object. With update true, an
     * existing row with the same Id is reused; otherwise a new object is created, and this fails
     * if the JSON has no Id key. Absent keys leave the field untouched. A present null clears
     * nullable fields and throws for InvoiceNumber and the floats. Nested Firm, Client, Series and
     * Products objects are imported recursively with the same update flag.
     */
    @SuppressWarnings("cast")
    public static Invoice createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Names of link and list fields the JSON will set explicitly. createObjectInternal
        // receives them so construction-time defaults are not applied to those fields. The
        // capacity of 4 matches the four candidates.
        final List<String> excludeFields = new ArrayList<String>(4);
        DataEntities_InvoiceRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Invoice.class);
            final InvoiceColumnInfo columnInfo = (InvoiceColumnInfo) realm.getSchema().getColumnInfo(Invoice.class);
            long pkColumnIndex = columnInfo.IdIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. A JSON
            // without Id therefore searches for a row whose Id is null, and if none exists the
            // creation branch below throws because has("Id") is false.
            if (json.isNull("Id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("Id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The found row is staged with defaults off, so constructing the proxy does not
                // overwrite stored values. The finally block clears the thread-local context even
                // if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Invoice.class), false, Collections.<String> emptyList());
                    obj = new DataEntities_InvoiceRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the Id.
        if (obj == null) {
            if (json.has("Firm")) {
                excludeFields.add("Firm");
            }
            if (json.has("Client")) {
                excludeFields.add("Client");
            }
            if (json.has("Series")) {
                excludeFields.add("Series");
            }
            if (json.has("Products")) {
                excludeFields.add("Products");
            }
            if (json.has("Id")) {
                if (json.isNull("Id")) {
                    // A JSON null Id creates the object with a null primary key, which the
                    // nullable key column allows.
                    obj = (DataEntities_InvoiceRealmProxy) realm.createObjectInternal(Invoice.class, null, true, excludeFields);
                } else {
                    obj = (DataEntities_InvoiceRealmProxy) realm.createObjectInternal(Invoice.class, (Object) json.getString("Id"), true, excludeFields);
                }
            } else {
                // createObjectInternal needs the key when it creates the row, so a JSON with no Id
                // key is rejected.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
            }
        }

        // obj is now either a reused or a newly created managed proxy whose construction has
        // finished, so every setter below takes its managed branch.
        final DataEntities_InvoiceRealmProxyInterface objProxy = (DataEntities_InvoiceRealmProxyInterface) obj;
        if (json.has("Firm")) {
            if (json.isNull("Firm")) {
                objProxy.realmSet$Firm(null);
            } else {
                // The nested Firm is imported, or updated when update is true, before linking, so
                // realmSet$Firm always receives a managed object.
                Firm FirmObj = DataEntities_FirmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("Firm"), update);
                objProxy.realmSet$Firm(FirmObj);
            }
        }
        if (json.has("Client")) {
            if (json.isNull("Client")) {
                objProxy.realmSet$Client(null);
            } else {
                // Client is handled like Firm: it is imported first and then linked by row index.
                Client ClientObj = DataEntities_ClientRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("Client"), update);
                objProxy.realmSet$Client(ClientObj);
            }
        }
        if (json.has("FirmGuid")) {
            if (json.isNull("FirmGuid")) {
                objProxy.realmSet$FirmGuid(null);
            } else {
                // Only keys that are present are applied. For a reused row, a missing FirmGuid key
                // keeps the stored value, while an explicit null clears it.
                objProxy.realmSet$FirmGuid((String) json.getString("FirmGuid"));
            }
        }
        if (json.has("FirmName")) {
            if (json.isNull("FirmName")) {
                objProxy.realmSet$FirmName(null);
            } else {
                objProxy.realmSet$FirmName((String) json.getString("FirmName"));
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
        if (json.has("Date")) {
            if (json.isNull("Date")) {
                objProxy.realmSet$Date(null);
            } else {
                // Dates accept either a string, parsed by JsonUtils.stringToDate, or a number
                // taken as milliseconds since the epoch. Any other JSON type makes getLong throw
                // JSONException.
                Object timestamp = json.get("Date");
                if (timestamp instanceof String) {
                    objProxy.realmSet$Date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$Date(new Date(json.getLong("Date")));
                }
            }
        }
        if (json.has("Series")) {
            if (json.isNull("Series")) {
                objProxy.realmSet$Series(null);
            } else {
                // Series is imported recursively with the same update flag before linking.
                Series SeriesObj = DataEntities_SeriesRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("Series"), update);
                objProxy.realmSet$Series(SeriesObj);
            }
        }
        if (json.has("IntocmitDeUserGuid")) {
            if (json.isNull("IntocmitDeUserGuid")) {
                objProxy.realmSet$IntocmitDeUserGuid(null);
            } else {
                objProxy.realmSet$IntocmitDeUserGuid((String) json.getString("IntocmitDeUserGuid"));
            }
        }
        if (json.has("IntocmitDeUserName")) {
            if (json.isNull("IntocmitDeUserName")) {
                objProxy.realmSet$IntocmitDeUserName(null);
            } else {
                objProxy.realmSet$IntocmitDeUserName((String) json.getString("IntocmitDeUserName"));
            }
        }
        if (json.has("Aviz")) {
            if (json.isNull("Aviz")) {
                objProxy.realmSet$Aviz(null);
            } else {
                objProxy.realmSet$Aviz((String) json.getString("Aviz"));
            }
        }
        if (json.has("DelegateName")) {
            if (json.isNull("DelegateName")) {
                objProxy.realmSet$DelegateName(null);
            } else {
                objProxy.realmSet$DelegateName((String) json.getString("DelegateName"));
            }
        }
        if (json.has("TermenPlata")) {
            if (json.isNull("TermenPlata")) {
                objProxy.realmSet$TermenPlata(null);
            } else {
                // Same string-or-number date handling as Date.
                Object timestamp = json.get("TermenPlata");
                if (timestamp instanceof String) {
                    objProxy.realmSet$TermenPlata(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$TermenPlata(new Date(json.getLong("TermenPlata")));
                }
            }
        }
        if (json.has("Mentiuni")) {
            if (json.isNull("Mentiuni")) {
                objProxy.realmSet$Mentiuni(null);
            } else {
                objProxy.realmSet$Mentiuni((String) json.getString("Mentiuni"));
            }
        }
        if (json.has("TvaLaIncasare")) {
            if (json.isNull("TvaLaIncasare")) {
                objProxy.realmSet$TvaLaIncasare(null);
            } else {
                // A present, non-null value is read with getBoolean. Null is allowed, because this
                // Boolean column is not required.
                objProxy.realmSet$TvaLaIncasare((boolean) json.getBoolean("TvaLaIncasare"));
            }
        }
        if (json.has("DataLivrarii")) {
            if (json.isNull("DataLivrarii")) {
                objProxy.realmSet$DataLivrarii(null);
            } else {
                // Same string-or-number date handling as Date.
                Object timestamp = json.get("DataLivrarii");
                if (timestamp instanceof String) {
                    objProxy.realmSet$DataLivrarii(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$DataLivrarii(new Date(json.getLong("DataLivrarii")));
                }
            }
        }
        if (json.has("DataIncasarii")) {
            if (json.isNull("DataIncasarii")) {
                objProxy.realmSet$DataIncasarii(null);
            } else {
                // Same string-or-number date handling as Date.
                Object timestamp = json.get("DataIncasarii");
                if (timestamp instanceof String) {
                    objProxy.realmSet$DataIncasarii(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$DataIncasarii(new Date(json.getLong("DataIncasarii")));
                }
            }
        }
        if (json.has("InvoiceType")) {
            if (json.isNull("InvoiceType")) {
                objProxy.realmSet$InvoiceType(null);
            } else {
                objProxy.realmSet$InvoiceType((String) json.getString("InvoiceType"));
            }
        }
        // InvoiceNumber is required, so null is rejected outright. getInt truncates a fractional
        // JSON number, so 12.9 is stored as 12.
        if (json.has("InvoiceNumber")) {
            if (json.isNull("InvoiceNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'InvoiceNumber' to null.");
            } else {
                objProxy.realmSet$InvoiceNumber((int) json.getInt("InvoiceNumber"));
            }
        }
        if (json.has("Value")) {
            if (json.isNull("Value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Value' to null.");
            } else {
                // getDouble is narrowed to float, so precision beyond float is lost. For example,
                // 0.1 is stored as the nearest float, about 0.100000001.
                objProxy.realmSet$Value((float) json.getDouble("Value"));
            }
        }
        if (json.has("Tva")) {
            if (json.isNull("Tva")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Tva' to null.");
            } else {
                // Required float; a null throws exactly as it does for Value.
                objProxy.realmSet$Tva((float) json.getDouble("Tva"));
            }
        }
        if (json.has("TotalValue")) {
            if (json.isNull("TotalValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'TotalValue' to null.");
            } else {
                // Required float; a null throws. TotalValue is taken from the JSON and not
                // computed.
                objProxy.realmSet$TotalValue((float) json.getDouble("TotalValue"));
            }
        }
        if (json.has("Recived")) {
            if (json.isNull("Recived")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Recived' to null.");
            } else {
                // Required float; a null throws.
                objProxy.realmSet$Recived((float) json.getDouble("Recived"));
            }
        }
        if (json.has("Status")) {
            if (json.isNull("Status")) {
                objProxy.realmSet$Status(null);
            } else {
                objProxy.realmSet$Status((String) json.getString("Status"));
            }
        }
        // Products is replaced, not merged. A JSON null goes through realmSet$Products(null),
        // which removes all links. Otherwise the current list is cleared and each array element is
        // imported and appended in array order.
        if (json.has("Products")) {
            if (json.isNull("Products")) {
                objProxy.realmSet$Products(null);
            } else {
                objProxy.realmGet$Products().clear();
                JSONArray array = json.getJSONArray("Products");
                for (int i = 0; i < array.length(); i++) {
                    InvoiceProduct item = DataEntities_InvoiceProductRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // realmGet$Products returns the cached RealmList after its first call, so the
                    // repeated calls in this loop do not rebuild the wrapper.
                    objProxy.realmGet$Products().add(item);
                }
            }
        }
        if (json.has("Signature")) {
            if (json.isNull("Signature")) {
                objProxy.realmSet$Signature(null);
            } else {
                objProxy.realmSet$Signature((String) json.getString("Signature"));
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
                // Same string-or-number date handling as Date.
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
        // Returns the same proxy that was populated. When an existing row was reused, fields
        // absent from the JSON keep their stored values.
        return obj;
    }

    /**
     * Streams one Invoice out of a JsonReader into a plain unmanaged Invoice and copies it into
     * the Realm only at the end, so the primary key is known before any row is created. The reader
     * must be positioned at the start of an object. Unknown names are skipped, and a missing Id
     * throws only after the whole object has been read. Nested links and Products items go through
     * the other models' stream readers with the same Realm.
     */
    @SuppressWarnings("cast")
    public static Invoice createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        Invoice obj = new Invoice();
        final DataEntities_InvoiceRealmProxyInterface objProxy = (DataEntities_InvoiceRealmProxyInterface) obj;
        // Set whenever the Id name appears, whether its value is a string or null.
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Id")) {
                if (reader.peek() != JsonToken.NULL) {
                    // obj is a plain Invoice and not this proxy class, so this call does not reach
                    // the proxy's primary-key guard.
                    objProxy.realmSet$Id((String) reader.nextString());
                } else {
                    // A null token must be consumed with skipValue; otherwise the next nextName
                    // call would meet a value where a name is expected.
                    reader.skipValue();
                    objProxy.realmSet$Id(null);
                }
                hasPrimaryKey = true;
            } else if (name.equals("Firm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Firm(null);
                } else {
                    // The nested Firm is read from the same reader, then assigned to the unmanaged
                    // object.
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
            } else if (name.equals("FirmGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    // String fields read the value with nextString when it is not null, and
                    // consume and store null otherwise.
                    objProxy.realmSet$FirmGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FirmGuid(null);
                }
            } else if (name.equals("FirmName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FirmName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FirmName(null);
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
            } else if (name.equals("Date")) {
                // Three token cases. NULL clears the field. NUMBER is taken as epoch milliseconds
                // and kept only if greater than -1, so -1 or any other negative number leaves Date
                // unset. Anything else is read as a string and parsed by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$Date(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$Date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("Series")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Series(null);
                } else {
                    // Series is read recursively from the same reader, like Firm and Client.
                    Series SeriesObj = DataEntities_SeriesRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$Series(SeriesObj);
                }
            } else if (name.equals("IntocmitDeUserGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$IntocmitDeUserGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$IntocmitDeUserGuid(null);
                }
            } else if (name.equals("IntocmitDeUserName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$IntocmitDeUserName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$IntocmitDeUserName(null);
                }
            } else if (name.equals("Aviz")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Aviz((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Aviz(null);
                }
            } else if (name.equals("DelegateName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DelegateName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DelegateName(null);
                }
            } else if (name.equals("TermenPlata")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$TermenPlata(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$TermenPlata(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$TermenPlata(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("Mentiuni")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Mentiuni((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Mentiuni(null);
                }
            } else if (name.equals("TvaLaIncasare")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean requires a JSON boolean token; a string such as "true" makes
                    // JsonReader throw.
                    objProxy.realmSet$TvaLaIncasare((boolean)reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TvaLaIncasare(null);
                }
            } else if (name.equals("DataLivrarii")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$DataLivrarii(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same number rule as Date: only timestamps above -1 are applied.
                    if (timestamp > -1) {
                        objProxy.realmSet$DataLivrarii(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$DataLivrarii(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("DataIncasarii")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$DataIncasarii(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same number rule as Date: only timestamps above -1 are applied.
                    if (timestamp > -1) {
                        objProxy.realmSet$DataIncasarii(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$DataIncasarii(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("InvoiceType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$InvoiceType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$InvoiceType(null);
                }
            } else if (name.equals("InvoiceNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before the throw, but the exception ends the import, so
                    // the reader is left partway through the object.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'InvoiceNumber' to null.");
                } else {
                    // nextInt throws NumberFormatException if the JSON number is not an exact int,
                    // for example 3.5.
                    objProxy.realmSet$InvoiceNumber((int) reader.nextInt());
                }
            } else if (name.equals("Value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Value' to null.");
                } else {
                    // nextDouble is narrowed to float, as in the JSONObject path.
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
            } else if (name.equals("Recived")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Recived' to null.");
                } else {
                    objProxy.realmSet$Recived((float) reader.nextDouble());
                }
            } else if (name.equals("Status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Status(null);
                }
            } else if (name.equals("Products")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Products(null);
                } else {
                    // An empty list is assigned first, then each streamed item is appended in
                    // array order. A JSON null sets Products to null on the unmanaged object.
                    objProxy.realmSet$Products(new RealmList<InvoiceProduct>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        InvoiceProduct item = DataEntities_InvoiceProductRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$Products().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("Signature")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Signature((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Signature(null);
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
                    // Same number rule as Date: only timestamps above -1 are applied.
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
                // Names not matched above are skipped, and skipValue consumes their values whole,
                // including nested objects and arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The missing-key check runs only after endObject, so malformed content fails inside the
        // loop before this error can be raised.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
        }
        // The unmanaged obj is only a staging object. Callers get the managed Invoice returned by
        // copyToRealm.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. It stages the Realm, row and column info in the
     * thread-local context that realm$injectObjectContext reads, constructs the proxy, then clears
     * the context. With defaults off, construction writes nothing into the row.
     */
    private static DataEntities_InvoiceRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Invoice.class), false, Collections.<String> emptyList());
        DataEntities_InvoiceRealmProxy obj = new DataEntities_InvoiceRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying one Invoice into this Realm. A proxy from a Realm on another thread
     * is rejected, and one already in a Realm with the same path is returned unchanged. Otherwise
     * the identity cache is checked. With update true, an existing row with the same Id is
     * wrapped, cached and overwritten by update(); in every other case copy() creates a new row.
     */
    public static Invoice copyOrUpdate(Realm realm, InvoiceColumnInfo columnInfo, Invoice object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file
                // opened on another thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the managed proxies already produced in this operation. A
        // hit means this Invoice was reached earlier through another link and must not get a
        // second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Invoice) cachedRealmObject;
        }

        DataEntities_InvoiceRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Invoice.class);
            long pkColumnIndex = columnInfo.IdIndex;
            String value = ((DataEntities_InvoiceRealmProxyInterface) object).realmGet$Id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No row has this Id, so copy creates one. copy still receives update, so nested
            // objects are updated where they already exist.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new DataEntities_InvoiceRealmProxy();
                    // Cached before update() runs, so links back to this Invoice from nested
                    // objects resolve to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new Invoice row from newObject's values and returns its proxy. Every scalar, Id
     * included, goes into one OsObjectBuilder. Links and Products are set afterwards on the
     * managed proxy, each resolved from the cache or through copyOrUpdate on the linked model with
     * the same update flag and import flags.
     */
    @SuppressWarnings("cast")
    public static Invoice copy(Realm realm, InvoiceColumnInfo columnInfo, Invoice newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats copyOrUpdate's cache check, since this public method can be called on its own.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Invoice) cachedRealmObject;
        }

        final DataEntities_InvoiceRealmProxyInterface unmanagedSource = (DataEntities_InvoiceRealmProxyInterface) newObject;

        Table table = realm.getTable(Invoice.class);
        // The flags go to the builder here and to every nested copyOrUpdate below, so the same
        // import options apply across the whole graph.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.IdIndex, unmanagedSource.realmGet$Id());
        builder.addString(columnInfo.FirmGuidIndex, unmanagedSource.realmGet$FirmGuid());
        builder.addString(columnInfo.FirmNameIndex, unmanagedSource.realmGet$FirmName());
        builder.addString(columnInfo.ClientGuidIndex, unmanagedSource.realmGet$ClientGuid());
        builder.addString(columnInfo.ClientNameIndex, unmanagedSource.realmGet$ClientName());
        builder.addDate(columnInfo.DateIndex, unmanagedSource.realmGet$Date());
        builder.addString(columnInfo.IntocmitDeUserGuidIndex, unmanagedSource.realmGet$IntocmitDeUserGuid());
        builder.addString(columnInfo.IntocmitDeUserNameIndex, unmanagedSource.realmGet$IntocmitDeUserName());
        builder.addString(columnInfo.AvizIndex, unmanagedSource.realmGet$Aviz());
        builder.addString(columnInfo.DelegateNameIndex, unmanagedSource.realmGet$DelegateName());
        builder.addDate(columnInfo.TermenPlataIndex, unmanagedSource.realmGet$TermenPlata());
        builder.addString(columnInfo.MentiuniIndex, unmanagedSource.realmGet$Mentiuni());
        // The Boolean is passed as it is, so a null TvaLaIncasare on the source goes to the
        // builder as null.
        builder.addBoolean(columnInfo.TvaLaIncasareIndex, unmanagedSource.realmGet$TvaLaIncasare());
        builder.addDate(columnInfo.DataLivrariiIndex, unmanagedSource.realmGet$DataLivrarii());
        builder.addDate(columnInfo.DataIncasariiIndex, unmanagedSource.realmGet$DataIncasarii());
        builder.addString(columnInfo.InvoiceTypeIndex, unmanagedSource.realmGet$InvoiceType());
        // Primitive fields are always written with the source's current values.
        builder.addInteger(columnInfo.InvoiceNumberIndex, unmanagedSource.realmGet$InvoiceNumber());
        builder.addFloat(columnInfo.ValueIndex, unmanagedSource.realmGet$Value());
        builder.addFloat(columnInfo.TvaIndex, unmanagedSource.realmGet$Tva());
        builder.addFloat(columnInfo.TotalValueIndex, unmanagedSource.realmGet$TotalValue());
        builder.addFloat(columnInfo.RecivedIndex, unmanagedSource.realmGet$Recived());
        builder.addString(columnInfo.StatusIndex, unmanagedSource.realmGet$Status());
        builder.addString(columnInfo.SignatureIndex, unmanagedSource.realmGet$Signature());
        builder.addString(columnInfo.CumparatorGuidIndex, unmanagedSource.realmGet$CumparatorGuid());
        builder.addDate(columnInfo.AddingModifyingDateIndex, unmanagedSource.realmGet$AddingModifyingDate());
        builder.addString(columnInfo.GuidIndex, unmanagedSource.realmGet$Guid());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The row exists at this point but has no links yet. newProxyInstance binds a proxy to it
        // with defaults off.
        DataEntities_InvoiceRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Firm FirmObj = unmanagedSource.realmGet$Firm();
        if (FirmObj == null) {
            realmObjectCopy.realmSet$Firm(null);
        } else {
            // A Firm already copied in this operation is linked directly. Otherwise copyOrUpdate
            // copies or updates it with the shared cache, so one Firm instance referenced by many
            // invoices in the same operation maps to one row.
            Firm cachedFirm = (Firm) cache.get(FirmObj);
            if (cachedFirm != null) {
                realmObjectCopy.realmSet$Firm(cachedFirm);
            } else {
                realmObjectCopy.realmSet$Firm(DataEntities_FirmRealmProxy.copyOrUpdate(realm, (DataEntities_FirmRealmProxy.FirmColumnInfo) realm.getSchema().getColumnInfo(Firm.class), FirmObj, update, cache, flags));
            }
        }

        Client ClientObj = unmanagedSource.realmGet$Client();
        if (ClientObj == null) {
            realmObjectCopy.realmSet$Client(null);
        } else {
            // Client is resolved the same way as Firm: a cache hit is linked directly, and
            // anything else goes through its own copyOrUpdate.
            Client cachedClient = (Client) cache.get(ClientObj);
            if (cachedClient != null) {
                realmObjectCopy.realmSet$Client(cachedClient);
            } else {
                realmObjectCopy.realmSet$Client(DataEntities_ClientRealmProxy.copyOrUpdate(realm, (DataEntities_ClientRealmProxy.ClientColumnInfo) realm.getSchema().getColumnInfo(Client.class), ClientObj, update, cache, flags));
            }
        }

        Series SeriesObj = unmanagedSource.realmGet$Series();
        if (SeriesObj == null) {
            realmObjectCopy.realmSet$Series(null);
        } else {
            // Series is resolved the same way as Firm: a cache hit is linked directly, and
            // anything else goes through its own copyOrUpdate.
            Series cachedSeries = (Series) cache.get(SeriesObj);
            if (cachedSeries != null) {
                realmObjectCopy.realmSet$Series(cachedSeries);
            } else {
                realmObjectCopy.realmSet$Series(DataEntities_SeriesRealmProxy.copyOrUpdate(realm, (DataEntities_SeriesRealmProxy.SeriesColumnInfo) realm.getSchema().getColumnInfo(Series.class), SeriesObj, update, cache, flags));
            }
        }

        RealmList<InvoiceProduct> ProductsList = unmanagedSource.realmGet$Products();
        // A null source list leaves the new row's Products empty. Otherwise the target is cleared
        // and refilled in source order; a repeated item hits the cache and becomes a duplicate
        // link to the same row.
        if (ProductsList != null) {
            RealmList<InvoiceProduct> ProductsRealmList = realmObjectCopy.realmGet$Products();
            ProductsRealmList.clear();
            for (int i = 0; i < ProductsList.size(); i++) {
                InvoiceProduct ProductsItem = ProductsList.get(i);
                InvoiceProduct cacheInvoiceProduct = (InvoiceProduct) cache.get(ProductsItem);
                if (cacheInvoiceProduct != null) {
                    ProductsRealmList.add(cacheInvoiceProduct);
                } else {
                    ProductsRealmList.add(DataEntities_InvoiceProductRealmProxy.copyOrUpdate(realm, (DataEntities_InvoiceProductRealmProxy.InvoiceProductColumnInfo) realm.getSchema().getColumnInfo(InvoiceProduct.class), ProductsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Fast insert that writes the object's values straight into the table with native setters,
     * creating no proxies, and returns the row index. An object already managed in a Realm with
     * the same path returns its existing index. An existing row with the same Id raises a
     * duplicate-key exception, so insert never overwrites. cache maps source objects to row
     * indexes, so nested objects are inserted only once.
     */
    public static long insert(Realm realm, Invoice object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Invoice.class);
        long tableNativePtr = table.getNativePtr();
        InvoiceColumnInfo columnInfo = (InvoiceColumnInfo) realm.getSchema().getColumnInfo(Invoice.class);
        long pkColumnIndex = columnInfo.IdIndex;
        String primaryKeyValue = ((DataEntities_InvoiceRealmProxyInterface) object).realmGet$Id();
        long rowIndex = Table.NO_MATCH;
        // A null Id is searched with the null-lookup variant, because the key column is nullable.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // This call throws, so a duplicate Id ends the insert before any field is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before links are followed, so a cycle that leads back to this Invoice finds its
        // row index instead of inserting it again.
        cache.put(object, rowIndex);
        Firm FirmObj = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Firm();
        // A null Firm is skipped, which leaves the new row with no Firm link. Otherwise the Firm's
        // row index comes from the cache or from inserting it now.
        if (FirmObj != null) {
            Long cacheFirmObj = cache.get(FirmObj);
            if (cacheFirmObj == null) {
                cacheFirmObj = DataEntities_FirmRealmProxy.insert(realm, FirmObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.FirmIndex, rowIndex, cacheFirmObj, false);
        }
        Client ClientObj = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Client();
        if (ClientObj != null) {
            Long cacheClientObj = cache.get(ClientObj);
            if (cacheClientObj == null) {
                cacheClientObj = DataEntities_ClientRealmProxy.insert(realm, ClientObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ClientIndex, rowIndex, cacheClientObj, false);
        }
        String realmGet$FirmGuid = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$FirmGuid();
        // Null strings are skipped rather than written as null. The row was just created, so
        // skipping leaves the column at its initial value.
        if (realmGet$FirmGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FirmGuidIndex, rowIndex, realmGet$FirmGuid, false);
        }
        String realmGet$FirmName = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$FirmName();
        if (realmGet$FirmName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FirmNameIndex, rowIndex, realmGet$FirmName, false);
        }
        String realmGet$ClientGuid = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$ClientGuid();
        if (realmGet$ClientGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ClientGuidIndex, rowIndex, realmGet$ClientGuid, false);
        }
        String realmGet$ClientName = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$ClientName();
        if (realmGet$ClientName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ClientNameIndex, rowIndex, realmGet$ClientName, false);
        }
        java.util.Date realmGet$Date = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Date();
        if (realmGet$Date != null) {
            // Dates are stored as timestamps from getTime(), in milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.DateIndex, rowIndex, realmGet$Date.getTime(), false);
        }
        Series SeriesObj = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Series();
        if (SeriesObj != null) {
            Long cacheSeriesObj = cache.get(SeriesObj);
            if (cacheSeriesObj == null) {
                cacheSeriesObj = DataEntities_SeriesRealmProxy.insert(realm, SeriesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.SeriesIndex, rowIndex, cacheSeriesObj, false);
        }
        String realmGet$IntocmitDeUserGuid = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$IntocmitDeUserGuid();
        if (realmGet$IntocmitDeUserGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IntocmitDeUserGuidIndex, rowIndex, realmGet$IntocmitDeUserGuid, false);
        }
        String realmGet$IntocmitDeUserName = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$IntocmitDeUserName();
        if (realmGet$IntocmitDeUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IntocmitDeUserNameIndex, rowIndex, realmGet$IntocmitDeUserName, false);
        }
        String realmGet$Aviz = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Aviz();
        if (realmGet$Aviz != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AvizIndex, rowIndex, realmGet$Aviz, false);
        }
        String realmGet$DelegateName = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$DelegateName();
        if (realmGet$DelegateName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DelegateNameIndex, rowIndex, realmGet$DelegateName, false);
        }
        java.util.Date realmGet$TermenPlata = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$TermenPlata();
        if (realmGet$TermenPlata != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.TermenPlataIndex, rowIndex, realmGet$TermenPlata.getTime(), false);
        }
        String realmGet$Mentiuni = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Mentiuni();
        if (realmGet$Mentiuni != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MentiuniIndex, rowIndex, realmGet$Mentiuni, false);
        }
        Boolean realmGet$TvaLaIncasare = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$TvaLaIncasare();
        if (realmGet$TvaLaIncasare != null) {
            // A null Boolean is skipped like the strings. Only TRUE or FALSE is ever written here.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.TvaLaIncasareIndex, rowIndex, realmGet$TvaLaIncasare, false);
        }
        java.util.Date realmGet$DataLivrarii = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$DataLivrarii();
        if (realmGet$DataLivrarii != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.DataLivrariiIndex, rowIndex, realmGet$DataLivrarii.getTime(), false);
        }
        java.util.Date realmGet$DataIncasarii = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$DataIncasarii();
        if (realmGet$DataIncasarii != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.DataIncasariiIndex, rowIndex, realmGet$DataIncasarii.getTime(), false);
        }
        String realmGet$InvoiceType = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$InvoiceType();
        if (realmGet$InvoiceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.InvoiceTypeIndex, rowIndex, realmGet$InvoiceType, false);
        }
        // The required integer and float columns are written unconditionally with the object's
        // current values.
        Table.nativeSetLong(tableNativePtr, columnInfo.InvoiceNumberIndex, rowIndex, ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$InvoiceNumber(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.ValueIndex, rowIndex, ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Value(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.TvaIndex, rowIndex, ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Tva(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.TotalValueIndex, rowIndex, ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$TotalValue(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.RecivedIndex, rowIndex, ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Recived(), false);
        String realmGet$Status = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Status();
        if (realmGet$Status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusIndex, rowIndex, realmGet$Status, false);
        }

        RealmList<InvoiceProduct> ProductsList = ((DataEntities_InvoiceRealmProxyInterface) object).realmGet$Products();
        // Products items are appended in list order, and each is inserted first if the cache does
        // not have it yet. A null list leaves the row's list empty.
        if (ProductsList != null) {
            OsList ProductsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ProductsIndex);
            for (InvoiceProduct ProductsItem : ProductsList) {
                Long cacheItemIndexProducts = cache.get(ProductsItem);
                if (cacheItemIndexProducts == null) {
                    cacheItemIndexProducts = DataEntities_InvoiceProductRealmProxy.insert(realm, ProductsItem, cache);
                }
                ProductsOsList.addRow(cacheItemIndexProducts);
            }
        }

        String realmGet$Signature = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Signature();
        if (realmGet$Signature != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SignatureIndex, rowIndex, realmGet$Signature, false);
        }
        String realmGet$CumparatorGuid = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$CumparatorGuid();
        if (realmGet$CumparatorGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
        }
        java.util.Date realmGet$AddingModifyingDate = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$AddingModifyingDate();
        if (realmGet$AddingModifyingDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
        }
        String realmGet$Guid = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Guid();
        if (realmGet$Guid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are fetched once for the
     * whole iterator. Objects already in cache are skipped, and managed objects from this Realm's
     * file are only recorded with their row index. Every other object goes through the
     * single-insert steps, including the duplicate-Id exception, which stops the batch at that
     * object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Invoice.class);
        long tableNativePtr = table.getNativePtr();
        InvoiceColumnInfo columnInfo = (InvoiceColumnInfo) realm.getSchema().getColumnInfo(Invoice.class);
        long pkColumnIndex = columnInfo.IdIndex;
        Invoice object = null;
        while (objects.hasNext()) {
            object = (Invoice) objects.next();
            // A key already in cache means this object was inserted earlier in the batch or
            // reached as a nested link, so it is not inserted twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object of this file needs no insert; recording its row index
                        // lets later links to it resolve through the cache.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((DataEntities_InvoiceRealmProxyInterface) object).realmGet$Id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // This call throws, so a duplicate Id stops the batch at this object.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Firm FirmObj = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Firm();
                if (FirmObj != null) {
                    Long cacheFirmObj = cache.get(FirmObj);
                    if (cacheFirmObj == null) {
                        cacheFirmObj = DataEntities_FirmRealmProxy.insert(realm, FirmObj, cache);
                    }
                    // The links in this batch form go through the Table wrapper's setLink, with
                    // the default flag false, instead of the static native call used by the single
                    // insert.
                    table.setLink(columnInfo.FirmIndex, rowIndex, cacheFirmObj, false);
                }
                Client ClientObj = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Client();
                if (ClientObj != null) {
                    Long cacheClientObj = cache.get(ClientObj);
                    if (cacheClientObj == null) {
                        cacheClientObj = DataEntities_ClientRealmProxy.insert(realm, ClientObj, cache);
                    }
                    table.setLink(columnInfo.ClientIndex, rowIndex, cacheClientObj, false);
                }
                String realmGet$FirmGuid = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$FirmGuid();
                if (realmGet$FirmGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FirmGuidIndex, rowIndex, realmGet$FirmGuid, false);
                }
                String realmGet$FirmName = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$FirmName();
                if (realmGet$FirmName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FirmNameIndex, rowIndex, realmGet$FirmName, false);
                }
                String realmGet$ClientGuid = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$ClientGuid();
                if (realmGet$ClientGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ClientGuidIndex, rowIndex, realmGet$ClientGuid, false);
                }
                String realmGet$ClientName = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$ClientName();
                if (realmGet$ClientName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ClientNameIndex, rowIndex, realmGet$ClientName, false);
                }
                java.util.Date realmGet$Date = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Date();
                if (realmGet$Date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.DateIndex, rowIndex, realmGet$Date.getTime(), false);
                }
                Series SeriesObj = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Series();
                if (SeriesObj != null) {
                    Long cacheSeriesObj = cache.get(SeriesObj);
                    if (cacheSeriesObj == null) {
                        cacheSeriesObj = DataEntities_SeriesRealmProxy.insert(realm, SeriesObj, cache);
                    }
                    table.setLink(columnInfo.SeriesIndex, rowIndex, cacheSeriesObj, false);
                }
                String realmGet$IntocmitDeUserGuid = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$IntocmitDeUserGuid();
                if (realmGet$IntocmitDeUserGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IntocmitDeUserGuidIndex, rowIndex, realmGet$IntocmitDeUserGuid, false);
                }
                String realmGet$IntocmitDeUserName = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$IntocmitDeUserName();
                if (realmGet$IntocmitDeUserName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IntocmitDeUserNameIndex, rowIndex, realmGet$IntocmitDeUserName, false);
                }
                String realmGet$Aviz = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Aviz();
                if (realmGet$Aviz != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AvizIndex, rowIndex, realmGet$Aviz, false);
                }
                String realmGet$DelegateName = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$DelegateName();
                if (realmGet$DelegateName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DelegateNameIndex, rowIndex, realmGet$DelegateName, false);
                }
                java.util.Date realmGet$TermenPlata = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$TermenPlata();
                if (realmGet$TermenPlata != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.TermenPlataIndex, rowIndex, realmGet$TermenPlata.getTime(), false);
                }
                String realmGet$Mentiuni = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Mentiuni();
                if (realmGet$Mentiuni != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MentiuniIndex, rowIndex, realmGet$Mentiuni, false);
                }
                Boolean realmGet$TvaLaIncasare = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$TvaLaIncasare();
                if (realmGet$TvaLaIncasare != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.TvaLaIncasareIndex, rowIndex, realmGet$TvaLaIncasare, false);
                }
                java.util.Date realmGet$DataLivrarii = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$DataLivrarii();
                if (realmGet$DataLivrarii != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.DataLivrariiIndex, rowIndex, realmGet$DataLivrarii.getTime(), false);
                }
                java.util.Date realmGet$DataIncasarii = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$DataIncasarii();
                if (realmGet$DataIncasarii != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.DataIncasariiIndex, rowIndex, realmGet$DataIncasarii.getTime(), false);
                }
                String realmGet$InvoiceType = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$InvoiceType();
                if (realmGet$InvoiceType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.InvoiceTypeIndex, rowIndex, realmGet$InvoiceType, false);
                }
                // Required numeric columns are always written, as in the single insert.
                Table.nativeSetLong(tableNativePtr, columnInfo.InvoiceNumberIndex, rowIndex, ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$InvoiceNumber(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.ValueIndex, rowIndex, ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Value(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.TvaIndex, rowIndex, ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Tva(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.TotalValueIndex, rowIndex, ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$TotalValue(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.RecivedIndex, rowIndex, ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Recived(), false);
                String realmGet$Status = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Status();
                if (realmGet$Status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StatusIndex, rowIndex, realmGet$Status, false);
                }
                RealmList<InvoiceProduct> ProductsList = ((DataEntities_InvoiceRealmProxyInterface) object).realmGet$Products();
                if (ProductsList != null) {
                    // Products rows are appended to the new row's list in source order, and
                    // missing items are inserted on the way.
                    OsList ProductsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ProductsIndex);
                    for (InvoiceProduct ProductsItem : ProductsList) {
                        Long cacheItemIndexProducts = cache.get(ProductsItem);
                        if (cacheItemIndexProducts == null) {
                            cacheItemIndexProducts = DataEntities_InvoiceProductRealmProxy.insert(realm, ProductsItem, cache);
                        }
                        ProductsOsList.addRow(cacheItemIndexProducts);
                    }
                }
                String realmGet$Signature = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Signature();
                if (realmGet$Signature != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SignatureIndex, rowIndex, realmGet$Signature, false);
                }
                String realmGet$CumparatorGuid = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$CumparatorGuid();
                if (realmGet$CumparatorGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
                }
                java.util.Date realmGet$AddingModifyingDate = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$AddingModifyingDate();
                if (realmGet$AddingModifyingDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
                }
                String realmGet$Guid = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Guid();
                if (realmGet$Guid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
                }
            }
        }
    }

    /**
     * Upsert counterpart of insert. An existing row with the same Id is reused instead of raising
     * an error, and every column is written, nulls included. Example: if the stored invoice has
     * Aviz set and the object's Aviz is null, Aviz is cleared here, whereas insert only ever
     * writes non-null values into a new row.
     */
    public static long insertOrUpdate(Realm realm, Invoice object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Invoice.class);
        long tableNativePtr = table.getNativePtr();
        InvoiceColumnInfo columnInfo = (InvoiceColumnInfo) realm.getSchema().getColumnInfo(Invoice.class);
        long pkColumnIndex = columnInfo.IdIndex;
        String primaryKeyValue = ((DataEntities_InvoiceRealmProxyInterface) object).realmGet$Id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing row is created. A match falls through and is overwritten field by field.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Firm FirmObj = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Firm();
        if (FirmObj != null) {
            Long cacheFirmObj = cache.get(FirmObj);
            if (cacheFirmObj == null) {
                // Nested objects are upserted too, so a linked Firm with an existing key is
                // updated rather than rejected.
                cacheFirmObj = DataEntities_FirmRealmProxy.insertOrUpdate(realm, FirmObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.FirmIndex, rowIndex, cacheFirmObj, false);
        } else {
            // A null Firm removes any earlier link on a reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.FirmIndex, rowIndex);
        }
        Client ClientObj = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Client();
        if (ClientObj != null) {
            Long cacheClientObj = cache.get(ClientObj);
            if (cacheClientObj == null) {
                cacheClientObj = DataEntities_ClientRealmProxy.insertOrUpdate(realm, ClientObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ClientIndex, rowIndex, cacheClientObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.ClientIndex, rowIndex);
        }
        String realmGet$FirmGuid = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$FirmGuid();
        if (realmGet$FirmGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FirmGuidIndex, rowIndex, realmGet$FirmGuid, false);
        } else {
            // Nulls are written explicitly, so an old value on a reused row does not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.FirmGuidIndex, rowIndex, false);
        }
        String realmGet$FirmName = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$FirmName();
        if (realmGet$FirmName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FirmNameIndex, rowIndex, realmGet$FirmName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FirmNameIndex, rowIndex, false);
        }
        String realmGet$ClientGuid = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$ClientGuid();
        if (realmGet$ClientGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ClientGuidIndex, rowIndex, realmGet$ClientGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ClientGuidIndex, rowIndex, false);
        }
        String realmGet$ClientName = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$ClientName();
        if (realmGet$ClientName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ClientNameIndex, rowIndex, realmGet$ClientName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ClientNameIndex, rowIndex, false);
        }
        java.util.Date realmGet$Date = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Date();
        if (realmGet$Date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.DateIndex, rowIndex, realmGet$Date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DateIndex, rowIndex, false);
        }
        Series SeriesObj = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Series();
        if (SeriesObj != null) {
            Long cacheSeriesObj = cache.get(SeriesObj);
            if (cacheSeriesObj == null) {
                cacheSeriesObj = DataEntities_SeriesRealmProxy.insertOrUpdate(realm, SeriesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.SeriesIndex, rowIndex, cacheSeriesObj, false);
        } else {
            // A null Series removes any earlier link, matching the Firm and Client handling.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.SeriesIndex, rowIndex);
        }
        String realmGet$IntocmitDeUserGuid = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$IntocmitDeUserGuid();
        if (realmGet$IntocmitDeUserGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IntocmitDeUserGuidIndex, rowIndex, realmGet$IntocmitDeUserGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IntocmitDeUserGuidIndex, rowIndex, false);
        }
        String realmGet$IntocmitDeUserName = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$IntocmitDeUserName();
        if (realmGet$IntocmitDeUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IntocmitDeUserNameIndex, rowIndex, realmGet$IntocmitDeUserName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IntocmitDeUserNameIndex, rowIndex, false);
        }
        String realmGet$Aviz = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Aviz();
        if (realmGet$Aviz != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AvizIndex, rowIndex, realmGet$Aviz, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AvizIndex, rowIndex, false);
        }
        String realmGet$DelegateName = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$DelegateName();
        if (realmGet$DelegateName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DelegateNameIndex, rowIndex, realmGet$DelegateName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DelegateNameIndex, rowIndex, false);
        }
        java.util.Date realmGet$TermenPlata = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$TermenPlata();
        if (realmGet$TermenPlata != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.TermenPlataIndex, rowIndex, realmGet$TermenPlata.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TermenPlataIndex, rowIndex, false);
        }
        String realmGet$Mentiuni = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Mentiuni();
        if (realmGet$Mentiuni != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MentiuniIndex, rowIndex, realmGet$Mentiuni, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MentiuniIndex, rowIndex, false);
        }
        Boolean realmGet$TvaLaIncasare = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$TvaLaIncasare();
        if (realmGet$TvaLaIncasare != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.TvaLaIncasareIndex, rowIndex, realmGet$TvaLaIncasare, false);
        } else {
            // A null Boolean clears the cell instead of leaving the old TRUE or FALSE in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.TvaLaIncasareIndex, rowIndex, false);
        }
        java.util.Date realmGet$DataLivrarii = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$DataLivrarii();
        if (realmGet$DataLivrarii != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.DataLivrariiIndex, rowIndex, realmGet$DataLivrarii.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DataLivrariiIndex, rowIndex, false);
        }
        java.util.Date realmGet$DataIncasarii = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$DataIncasarii();
        if (realmGet$DataIncasarii != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.DataIncasariiIndex, rowIndex, realmGet$DataIncasarii.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DataIncasariiIndex, rowIndex, false);
        }
        String realmGet$InvoiceType = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$InvoiceType();
        if (realmGet$InvoiceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.InvoiceTypeIndex, rowIndex, realmGet$InvoiceType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.InvoiceTypeIndex, rowIndex, false);
        }
        // Required numeric columns are always overwritten with the object's values.
        Table.nativeSetLong(tableNativePtr, columnInfo.InvoiceNumberIndex, rowIndex, ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$InvoiceNumber(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.ValueIndex, rowIndex, ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Value(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.TvaIndex, rowIndex, ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Tva(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.TotalValueIndex, rowIndex, ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$TotalValue(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.RecivedIndex, rowIndex, ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Recived(), false);
        String realmGet$Status = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Status();
        if (realmGet$Status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusIndex, rowIndex, realmGet$Status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StatusIndex, rowIndex, false);
        }
        // The list is opened unconditionally, because a reused row may already hold links that
        // have to be replaced or cleared.
        OsList ProductsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ProductsIndex);
        RealmList<InvoiceProduct> ProductsList = ((DataEntities_InvoiceRealmProxyInterface) object).realmGet$Products();
        // Equal sizes overwrite positions in place with setRow; for example, stored [a, b] and new
        // [c, d] become [c, d] without a removal. A different size or a null list removes
        // everything first, and a null list then leaves it empty.
        if (ProductsList != null && ProductsList.size() == ProductsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = ProductsList.size();
            for (int i = 0; i < objects; i++) {
                InvoiceProduct ProductsItem = ProductsList.get(i);
                Long cacheItemIndexProducts = cache.get(ProductsItem);
                if (cacheItemIndexProducts == null) {
                    // Items are upserted if the cache does not have them yet, so an InvoiceProduct
                    // with an existing key is updated rather than duplicated.
                    cacheItemIndexProducts = DataEntities_InvoiceProductRealmProxy.insertOrUpdate(realm, ProductsItem, cache);
                }
                ProductsOsList.setRow(i, cacheItemIndexProducts);
            }
        } else {
            ProductsOsList.removeAll();
            if (ProductsList != null) {
                for (InvoiceProduct ProductsItem : ProductsList) {
                    Long cacheItemIndexProducts = cache.get(ProductsItem);
                    if (cacheItemIndexProducts == null) {
                        cacheItemIndexProducts = DataEntities_InvoiceProductRealmProxy.insertOrUpdate(realm, ProductsItem, cache);
                    }
                    ProductsOsList.addRow(cacheItemIndexProducts);
                }
            }
        }

        String realmGet$Signature = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Signature();
        if (realmGet$Signature != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SignatureIndex, rowIndex, realmGet$Signature, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SignatureIndex, rowIndex, false);
        }
        String realmGet$CumparatorGuid = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$CumparatorGuid();
        if (realmGet$CumparatorGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, false);
        }
        java.util.Date realmGet$AddingModifyingDate = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$AddingModifyingDate();
        if (realmGet$AddingModifyingDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, false);
        }
        String realmGet$Guid = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Guid();
        if (realmGet$Guid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.GuidIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch upsert with the same per-object steps as the single insertOrUpdate. One table lookup
     * and one column info are shared across the iterator. Objects already in cache, or managed in
     * this Realm's file, are not rewritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Invoice.class);
        long tableNativePtr = table.getNativePtr();
        InvoiceColumnInfo columnInfo = (InvoiceColumnInfo) realm.getSchema().getColumnInfo(Invoice.class);
        long pkColumnIndex = columnInfo.IdIndex;
        Invoice object = null;
        while (objects.hasNext()) {
            object = (Invoice) objects.next();
            // Keys already in cache were written earlier in this batch or through a nested link,
            // so they are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((DataEntities_InvoiceRealmProxyInterface) object).realmGet$Id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A missing row is created with its key; an existing one is reused and overwritten
                // below.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Firm FirmObj = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Firm();
                if (FirmObj != null) {
                    Long cacheFirmObj = cache.get(FirmObj);
                    if (cacheFirmObj == null) {
                        cacheFirmObj = DataEntities_FirmRealmProxy.insertOrUpdate(realm, FirmObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.FirmIndex, rowIndex, cacheFirmObj, false);
                } else {
                    // A null Firm clears the link on a reused row, as in the single upsert.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.FirmIndex, rowIndex);
                }
                Client ClientObj = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Client();
                if (ClientObj != null) {
                    Long cacheClientObj = cache.get(ClientObj);
                    if (cacheClientObj == null) {
                        cacheClientObj = DataEntities_ClientRealmProxy.insertOrUpdate(realm, ClientObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.ClientIndex, rowIndex, cacheClientObj, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.ClientIndex, rowIndex);
                }
                String realmGet$FirmGuid = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$FirmGuid();
                if (realmGet$FirmGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FirmGuidIndex, rowIndex, realmGet$FirmGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FirmGuidIndex, rowIndex, false);
                }
                String realmGet$FirmName = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$FirmName();
                if (realmGet$FirmName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FirmNameIndex, rowIndex, realmGet$FirmName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FirmNameIndex, rowIndex, false);
                }
                String realmGet$ClientGuid = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$ClientGuid();
                if (realmGet$ClientGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ClientGuidIndex, rowIndex, realmGet$ClientGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ClientGuidIndex, rowIndex, false);
                }
                String realmGet$ClientName = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$ClientName();
                if (realmGet$ClientName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ClientNameIndex, rowIndex, realmGet$ClientName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ClientNameIndex, rowIndex, false);
                }
                java.util.Date realmGet$Date = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Date();
                if (realmGet$Date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.DateIndex, rowIndex, realmGet$Date.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DateIndex, rowIndex, false);
                }
                Series SeriesObj = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Series();
                if (SeriesObj != null) {
                    Long cacheSeriesObj = cache.get(SeriesObj);
                    if (cacheSeriesObj == null) {
                        cacheSeriesObj = DataEntities_SeriesRealmProxy.insertOrUpdate(realm, SeriesObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.SeriesIndex, rowIndex, cacheSeriesObj, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.SeriesIndex, rowIndex);
                }
                String realmGet$IntocmitDeUserGuid = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$IntocmitDeUserGuid();
                if (realmGet$IntocmitDeUserGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IntocmitDeUserGuidIndex, rowIndex, realmGet$IntocmitDeUserGuid, false);
                } else {
                    // Null strings are written as null so reused rows hold no leftovers.
                    Table.nativeSetNull(tableNativePtr, columnInfo.IntocmitDeUserGuidIndex, rowIndex, false);
                }
                String realmGet$IntocmitDeUserName = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$IntocmitDeUserName();
                if (realmGet$IntocmitDeUserName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IntocmitDeUserNameIndex, rowIndex, realmGet$IntocmitDeUserName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.IntocmitDeUserNameIndex, rowIndex, false);
                }
                String realmGet$Aviz = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Aviz();
                if (realmGet$Aviz != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AvizIndex, rowIndex, realmGet$Aviz, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AvizIndex, rowIndex, false);
                }
                String realmGet$DelegateName = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$DelegateName();
                if (realmGet$DelegateName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DelegateNameIndex, rowIndex, realmGet$DelegateName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DelegateNameIndex, rowIndex, false);
                }
                java.util.Date realmGet$TermenPlata = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$TermenPlata();
                if (realmGet$TermenPlata != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.TermenPlataIndex, rowIndex, realmGet$TermenPlata.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TermenPlataIndex, rowIndex, false);
                }
                String realmGet$Mentiuni = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Mentiuni();
                if (realmGet$Mentiuni != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MentiuniIndex, rowIndex, realmGet$Mentiuni, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MentiuniIndex, rowIndex, false);
                }
                Boolean realmGet$TvaLaIncasare = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$TvaLaIncasare();
                if (realmGet$TvaLaIncasare != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.TvaLaIncasareIndex, rowIndex, realmGet$TvaLaIncasare, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TvaLaIncasareIndex, rowIndex, false);
                }
                java.util.Date realmGet$DataLivrarii = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$DataLivrarii();
                if (realmGet$DataLivrarii != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.DataLivrariiIndex, rowIndex, realmGet$DataLivrarii.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DataLivrariiIndex, rowIndex, false);
                }
                java.util.Date realmGet$DataIncasarii = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$DataIncasarii();
                if (realmGet$DataIncasarii != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.DataIncasariiIndex, rowIndex, realmGet$DataIncasarii.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DataIncasariiIndex, rowIndex, false);
                }
                String realmGet$InvoiceType = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$InvoiceType();
                if (realmGet$InvoiceType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.InvoiceTypeIndex, rowIndex, realmGet$InvoiceType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.InvoiceTypeIndex, rowIndex, false);
                }
                // Required columns are overwritten unconditionally.
                Table.nativeSetLong(tableNativePtr, columnInfo.InvoiceNumberIndex, rowIndex, ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$InvoiceNumber(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.ValueIndex, rowIndex, ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Value(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.TvaIndex, rowIndex, ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Tva(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.TotalValueIndex, rowIndex, ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$TotalValue(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.RecivedIndex, rowIndex, ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Recived(), false);
                String realmGet$Status = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Status();
                if (realmGet$Status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StatusIndex, rowIndex, realmGet$Status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StatusIndex, rowIndex, false);
                }
                OsList ProductsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ProductsIndex);
                RealmList<InvoiceProduct> ProductsList = ((DataEntities_InvoiceRealmProxyInterface) object).realmGet$Products();
                // Same equal-size rule as the single upsert: overwrite in place when the sizes
                // match, otherwise clear and append in source order.
                if (ProductsList != null && ProductsList.size() == ProductsOsList.size()) {
                    int objectCount = ProductsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        InvoiceProduct ProductsItem = ProductsList.get(i);
                        Long cacheItemIndexProducts = cache.get(ProductsItem);
                        if (cacheItemIndexProducts == null) {
                            cacheItemIndexProducts = DataEntities_InvoiceProductRealmProxy.insertOrUpdate(realm, ProductsItem, cache);
                        }
                        ProductsOsList.setRow(i, cacheItemIndexProducts);
                    }
                } else {
                    ProductsOsList.removeAll();
                    if (ProductsList != null) {
                        for (InvoiceProduct ProductsItem : ProductsList) {
                            Long cacheItemIndexProducts = cache.get(ProductsItem);
                            if (cacheItemIndexProducts == null) {
                                cacheItemIndexProducts = DataEntities_InvoiceProductRealmProxy.insertOrUpdate(realm, ProductsItem, cache);
                            }
                            ProductsOsList.addRow(cacheItemIndexProducts);
                        }
                    }
                }

                String realmGet$Signature = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Signature();
                if (realmGet$Signature != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SignatureIndex, rowIndex, realmGet$Signature, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SignatureIndex, rowIndex, false);
                }
                String realmGet$CumparatorGuid = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$CumparatorGuid();
                if (realmGet$CumparatorGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, false);
                }
                java.util.Date realmGet$AddingModifyingDate = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$AddingModifyingDate();
                if (realmGet$AddingModifyingDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, false);
                }
                String realmGet$Guid = ((DataEntities_InvoiceRealmProxyInterface)object).realmGet$Guid();
                if (realmGet$Guid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.GuidIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged Invoice that holds the values of a managed one, following links to at
     * most maxDepth levels. cache maps each managed object to its unmanaged copy and to the
     * shallowest depth at which it was filled, so shared and cyclic references resolve to a single
     * copy.
     */
    public static Invoice createDetachedCopy(Invoice realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 1, the Invoice at depth 0 is copied fully, and its Firm, Client,
        // Series and Products items are copied at depth 1. Anything those objects link to would be
        // requested at depth 2 and comes back null from this check.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Invoice unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Invoice();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an item first filled at depth 2 and met again at depth 1 is filled
                // again below with minDepth lowered to 1, so its own links get one more level. Met
                // again at depth 2 or deeper, the existing copy is returned as it is.
                return (Invoice) cachedObject.object;
            }
            unmanagedObject = (Invoice) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        DataEntities_InvoiceRealmProxyInterface unmanagedCopy = (DataEntities_InvoiceRealmProxyInterface) unmanagedObject;
        DataEntities_InvoiceRealmProxyInterface realmSource = (DataEntities_InvoiceRealmProxyInterface) realmObject;
        // unmanagedCopy is a new plain Invoice, not this proxy class, so the proxy's primary-key
        // guard does not apply to this assignment.
        unmanagedCopy.realmSet$Id(realmSource.realmGet$Id());

        // Linked objects are requested one level deeper. The callee returns null once nextDepth
        // exceeds maxDepth.
        int nextDepth = currentDepth + 1;
        unmanagedCopy.realmSet$Firm(DataEntities_FirmRealmProxy.createDetachedCopy(realmSource.realmGet$Firm(), nextDepth, maxDepth, cache));

        unmanagedCopy.realmSet$Client(DataEntities_ClientRealmProxy.createDetachedCopy(realmSource.realmGet$Client(), nextDepth, maxDepth, cache));
        unmanagedCopy.realmSet$FirmGuid(realmSource.realmGet$FirmGuid());
        unmanagedCopy.realmSet$FirmName(realmSource.realmGet$FirmName());
        unmanagedCopy.realmSet$ClientGuid(realmSource.realmGet$ClientGuid());
        unmanagedCopy.realmSet$ClientName(realmSource.realmGet$ClientName());
        unmanagedCopy.realmSet$Date(realmSource.realmGet$Date());

        unmanagedCopy.realmSet$Series(DataEntities_SeriesRealmProxy.createDetachedCopy(realmSource.realmGet$Series(), nextDepth, maxDepth, cache));
        unmanagedCopy.realmSet$IntocmitDeUserGuid(realmSource.realmGet$IntocmitDeUserGuid());
        unmanagedCopy.realmSet$IntocmitDeUserName(realmSource.realmGet$IntocmitDeUserName());
        unmanagedCopy.realmSet$Aviz(realmSource.realmGet$Aviz());
        unmanagedCopy.realmSet$DelegateName(realmSource.realmGet$DelegateName());
        unmanagedCopy.realmSet$TermenPlata(realmSource.realmGet$TermenPlata());
        unmanagedCopy.realmSet$Mentiuni(realmSource.realmGet$Mentiuni());
        unmanagedCopy.realmSet$TvaLaIncasare(realmSource.realmGet$TvaLaIncasare());
        unmanagedCopy.realmSet$DataLivrarii(realmSource.realmGet$DataLivrarii());
        unmanagedCopy.realmSet$DataIncasarii(realmSource.realmGet$DataIncasarii());
        unmanagedCopy.realmSet$InvoiceType(realmSource.realmGet$InvoiceType());
        // Primitive and string values are plain copies read from the managed row at the moment of
        // detaching.
        unmanagedCopy.realmSet$InvoiceNumber(realmSource.realmGet$InvoiceNumber());
        unmanagedCopy.realmSet$Value(realmSource.realmGet$Value());
        unmanagedCopy.realmSet$Tva(realmSource.realmGet$Tva());
        unmanagedCopy.realmSet$TotalValue(realmSource.realmGet$TotalValue());
        unmanagedCopy.realmSet$Recived(realmSource.realmGet$Recived());
        unmanagedCopy.realmSet$Status(realmSource.realmGet$Status());

        // At the depth limit Products is set to null rather than to an empty list. Below the
        // limit, each item is detached one level deeper and appended in the managed list's order.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$Products(null);
        } else {
            RealmList<InvoiceProduct> managedProductsList = realmSource.realmGet$Products();
            RealmList<InvoiceProduct> unmanagedProductsList = new RealmList<InvoiceProduct>();
            // The new list is attached to the copy before it is filled, and the items are added to
            // that same instance.
            unmanagedCopy.realmSet$Products(unmanagedProductsList);
            int size = managedProductsList.size();
            for (int i = 0; i < size; i++) {
                InvoiceProduct item = DataEntities_InvoiceProductRealmProxy.createDetachedCopy(managedProductsList.get(i), nextDepth, maxDepth, cache);
                unmanagedProductsList.add(item);
            }
        }

        unmanagedCopy.realmSet$Signature(realmSource.realmGet$Signature());
        unmanagedCopy.realmSet$CumparatorGuid(realmSource.realmGet$CumparatorGuid());
        unmanagedCopy.realmSet$AddingModifyingDate(realmSource.realmGet$AddingModifyingDate());
        unmanagedCopy.realmSet$Guid(realmSource.realmGet$Guid());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed Invoice with every field of newObject, Id included, through
     * one OsObjectBuilder pass, and returns the same managed object. Links are resolved from the
     * cache or through copyOrUpdate with update forced to true, so linked Firm, Client, Series and
     * InvoiceProduct objects are updated rather than only created.
     */
    static Invoice update(Realm realm, InvoiceColumnInfo columnInfo, Invoice realmObject, Invoice newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        DataEntities_InvoiceRealmProxyInterface realmObjectTarget = (DataEntities_InvoiceRealmProxyInterface) realmObject;
        DataEntities_InvoiceRealmProxyInterface realmObjectSource = (DataEntities_InvoiceRealmProxyInterface) newObject;
        Table table = realm.getTable(Invoice.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        builder.addString(columnInfo.IdIndex, realmObjectSource.realmGet$Id());
        Firm FirmObj = realmObjectSource.realmGet$Firm();
        if (FirmObj == null) {
            // A null source link is written as null, which clears the stored link.
            builder.addNull(columnInfo.FirmIndex);
        } else {
            Firm cacheFirm = (Firm) cache.get(FirmObj);
            if (cacheFirm != null) {
                builder.addObject(columnInfo.FirmIndex, cacheFirm);
            } else {
                DataEntities_FirmRealmProxy.FirmColumnInfo FirmColumnInfo = (DataEntities_FirmRealmProxy.FirmColumnInfo) realm.getSchema().getColumnInfo(Firm.class);
                // The literal true forces an update of the linked Firm even when a different
                // update flag came in through copy's caller chain.
                builder.addObject(columnInfo.FirmIndex, DataEntities_FirmRealmProxy.copyOrUpdate(realm, FirmColumnInfo, FirmObj, true, cache, flags));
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
                DataEntities_ClientRealmProxy.ClientColumnInfo ClientColumnInfo = (DataEntities_ClientRealmProxy.ClientColumnInfo) realm.getSchema().getColumnInfo(Client.class);
                builder.addObject(columnInfo.ClientIndex, DataEntities_ClientRealmProxy.copyOrUpdate(realm, ClientColumnInfo, ClientObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.FirmGuidIndex, realmObjectSource.realmGet$FirmGuid());
        builder.addString(columnInfo.FirmNameIndex, realmObjectSource.realmGet$FirmName());
        builder.addString(columnInfo.ClientGuidIndex, realmObjectSource.realmGet$ClientGuid());
        builder.addString(columnInfo.ClientNameIndex, realmObjectSource.realmGet$ClientName());
        // Scalar fields are queued with their source values, nulls included.
        builder.addDate(columnInfo.DateIndex, realmObjectSource.realmGet$Date());
        Series SeriesObj = realmObjectSource.realmGet$Series();
        if (SeriesObj == null) {
            builder.addNull(columnInfo.SeriesIndex);
        } else {
            Series cacheSeries = (Series) cache.get(SeriesObj);
            if (cacheSeries != null) {
                builder.addObject(columnInfo.SeriesIndex, cacheSeries);
            } else {
                DataEntities_SeriesRealmProxy.SeriesColumnInfo SeriesColumnInfo = (DataEntities_SeriesRealmProxy.SeriesColumnInfo) realm.getSchema().getColumnInfo(Series.class);
                builder.addObject(columnInfo.SeriesIndex, DataEntities_SeriesRealmProxy.copyOrUpdate(realm, SeriesColumnInfo, SeriesObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.IntocmitDeUserGuidIndex, realmObjectSource.realmGet$IntocmitDeUserGuid());
        builder.addString(columnInfo.IntocmitDeUserNameIndex, realmObjectSource.realmGet$IntocmitDeUserName());
        builder.addString(columnInfo.AvizIndex, realmObjectSource.realmGet$Aviz());
        builder.addString(columnInfo.DelegateNameIndex, realmObjectSource.realmGet$DelegateName());
        builder.addDate(columnInfo.TermenPlataIndex, realmObjectSource.realmGet$TermenPlata());
        builder.addString(columnInfo.MentiuniIndex, realmObjectSource.realmGet$Mentiuni());
        builder.addBoolean(columnInfo.TvaLaIncasareIndex, realmObjectSource.realmGet$TvaLaIncasare());
        builder.addDate(columnInfo.DataLivrariiIndex, realmObjectSource.realmGet$DataLivrarii());
        builder.addDate(columnInfo.DataIncasariiIndex, realmObjectSource.realmGet$DataIncasarii());
        builder.addString(columnInfo.InvoiceTypeIndex, realmObjectSource.realmGet$InvoiceType());
        builder.addInteger(columnInfo.InvoiceNumberIndex, realmObjectSource.realmGet$InvoiceNumber());
        builder.addFloat(columnInfo.ValueIndex, realmObjectSource.realmGet$Value());
        builder.addFloat(columnInfo.TvaIndex, realmObjectSource.realmGet$Tva());
        builder.addFloat(columnInfo.TotalValueIndex, realmObjectSource.realmGet$TotalValue());
        builder.addFloat(columnInfo.RecivedIndex, realmObjectSource.realmGet$Recived());
        builder.addString(columnInfo.StatusIndex, realmObjectSource.realmGet$Status());
        RealmList<InvoiceProduct> ProductsList = realmObjectSource.realmGet$Products();
        if (ProductsList != null) {
            // Items are gathered into a new RealmList of managed objects, reusing cache hits and
            // copying or updating the rest. The builder then receives it as the complete new list.
            RealmList<InvoiceProduct> ProductsManagedCopy = new RealmList<InvoiceProduct>();
            for (int i = 0; i < ProductsList.size(); i++) {
                InvoiceProduct ProductsItem = ProductsList.get(i);
                InvoiceProduct cacheInvoiceProduct = (InvoiceProduct) cache.get(ProductsItem);
                if (cacheInvoiceProduct != null) {
                    ProductsManagedCopy.add(cacheInvoiceProduct);
                } else {
                    DataEntities_InvoiceProductRealmProxy.InvoiceProductColumnInfo InvoiceProductColumnInfo = (DataEntities_InvoiceProductRealmProxy.InvoiceProductColumnInfo) realm.getSchema().getColumnInfo(InvoiceProduct.class);
                    ProductsManagedCopy.add(DataEntities_InvoiceProductRealmProxy.copyOrUpdate(realm, InvoiceProductColumnInfo, ProductsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.ProductsIndex, ProductsManagedCopy);
        } else {
            // A null source list is written as an empty list, so the stored Products are cleared
            // in that case.
            builder.addObjectList(columnInfo.ProductsIndex, new RealmList<InvoiceProduct>());
        }
        builder.addString(columnInfo.SignatureIndex, realmObjectSource.realmGet$Signature());
        builder.addString(columnInfo.CumparatorGuidIndex, realmObjectSource.realmGet$CumparatorGuid());
        builder.addDate(columnInfo.AddingModifyingDateIndex, realmObjectSource.realmGet$AddingModifyingDate());
        builder.addString(columnInfo.GuidIndex, realmObjectSource.realmGet$Guid());

        // The queued values are written to the existing object only by this call; the add calls
        // before it just fill the builder.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Invoice = proxy[");
        stringBuilder.append("{Id:");
        stringBuilder.append(realmGet$Id() != null ? realmGet$Id() : "null");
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
        stringBuilder.append("{FirmGuid:");
        stringBuilder.append(realmGet$FirmGuid() != null ? realmGet$FirmGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FirmName:");
        stringBuilder.append(realmGet$FirmName() != null ? realmGet$FirmName() : "null");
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
        stringBuilder.append("{Date:");
        stringBuilder.append(realmGet$Date() != null ? realmGet$Date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Series:");
        stringBuilder.append(realmGet$Series() != null ? "Series" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IntocmitDeUserGuid:");
        stringBuilder.append(realmGet$IntocmitDeUserGuid() != null ? realmGet$IntocmitDeUserGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IntocmitDeUserName:");
        stringBuilder.append(realmGet$IntocmitDeUserName() != null ? realmGet$IntocmitDeUserName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Aviz:");
        stringBuilder.append(realmGet$Aviz() != null ? realmGet$Aviz() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DelegateName:");
        stringBuilder.append(realmGet$DelegateName() != null ? realmGet$DelegateName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TermenPlata:");
        stringBuilder.append(realmGet$TermenPlata() != null ? realmGet$TermenPlata() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Mentiuni:");
        stringBuilder.append(realmGet$Mentiuni() != null ? realmGet$Mentiuni() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TvaLaIncasare:");
        stringBuilder.append(realmGet$TvaLaIncasare() != null ? realmGet$TvaLaIncasare() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DataLivrarii:");
        stringBuilder.append(realmGet$DataLivrarii() != null ? realmGet$DataLivrarii() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DataIncasarii:");
        stringBuilder.append(realmGet$DataIncasarii() != null ? realmGet$DataIncasarii() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{InvoiceType:");
        stringBuilder.append(realmGet$InvoiceType() != null ? realmGet$InvoiceType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{InvoiceNumber:");
        // Primitive fields are appended directly, since they cannot be null.
        stringBuilder.append(realmGet$InvoiceNumber());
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
        stringBuilder.append("{Recived:");
        stringBuilder.append(realmGet$Recived());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Status:");
        stringBuilder.append(realmGet$Status() != null ? realmGet$Status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Products:");
        // Calls realmGet$Products, which creates and caches the list wrapper if this is its first
        // use.
        stringBuilder.append("RealmList<InvoiceProduct>[").append(realmGet$Products().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Signature:");
        stringBuilder.append(realmGet$Signature() != null ? realmGet$Signature() : "null");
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

        // Seed 17 and multiplier 31 combine the three parts in order. A null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared instead of using instanceof, so an unmanaged Invoice never equals a
        // proxy, even with identical data.
        if (o == null || getClass() != o.getClass()) return false;

        DataEntities_InvoiceRealmProxy aInvoice = (DataEntities_InvoiceRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aInvoice.proxyState.getRealm$realm().getPath();
        // Null-tolerant path comparison: two null paths count as equal, and a null matched with a
        // non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aInvoice.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table but a different row index means a different object, even if every
        // field matches.
        if (proxyState.getRow$realm().getIndex() != aInvoice.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
