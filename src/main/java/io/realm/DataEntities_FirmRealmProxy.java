/*
 * Maps a Firm entity onto one row of the "Firm" table in a Realm database. The proxy subclass
 * keeps a ProxyState that holds the realm and the row, and each realmGet$/realmSet$ pair reads or
 * writes one of 23 columns through it. FirmColumnInfo supplies the column indices, looked up once
 * by name from the schema. Static helpers build managed objects from a JSONObject or a JsonReader,
 * copy or update unmanaged instances by the string primary key Id, bulk-insert through native
 * Table calls and make detached copies. Creating a proxy needs the thread-local
 * BaseRealm.objectContext to be set first and cleared afterwards, because
 * realm$injectObjectContext reads the realm, row and flags from it.
 */
package io.realm;

import DataEntities.Firm;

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

public class DataEntities_FirmRealmProxy extends Firm
    implements RealmObjectProxy, DataEntities_FirmRealmProxyInterface {

    /**
     * Caches the column index of each Firm property, resolved by name against the "Firm" object
     * schema, so accessors never look columns up by name at run time. It also keeps
     * maxColumnIndexValue, which OsObjectBuilder needs to size its value buffer.
     */
    static final class FirmColumnInfo extends ColumnInfo {
        long IdIndex;
        long FirmNameIndex;
        long NrRegComIndex;
        long CifIndex;
        long DenumireSediuIndex;
        long TipSediuIndex;
        long LocalitateIndex;
        long JudetIndex;
        long AdresaIndex;
        long CapitalSocialIndex;
        long PlatitorTvaIndex;
        long TvaLaIncasareIndex;
        long PhoneIndex;
        long FaxIndex;
        long EmailIndex;
        long WebIndex;
        long DateAditionaleIndex;
        long BankIndex;
        long IbanIndex;
        long SwiftIndex;
        long CumparatorGuidIndex;
        long AddingModifyingDateIndex;
        long GuidIndex;
        long maxColumnIndexValue;

        FirmColumnInfo(OsSchemaInfo schemaInfo) {
            // The 23 passed here is the number of addColumnDetails calls below and the property
            // count in createExpectedObjectSchemaInfo. Adding or removing a property means
            // changing all three places together.
            super(23);
            // Every index below is read from this one object schema, so the indices follow the
            // actual file layout rather than the declaration order in Firm.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Firm");
            // The first argument is the Java field name and the second is the internal column
            // name. Both are the same for every Firm property, and the call returns the column's
            // index, which the accessors then pass to Row and Table.
            this.IdIndex = addColumnDetails("Id", "Id", objectSchemaInfo);
            this.FirmNameIndex = addColumnDetails("FirmName", "FirmName", objectSchemaInfo);
            this.NrRegComIndex = addColumnDetails("NrRegCom", "NrRegCom", objectSchemaInfo);
            this.CifIndex = addColumnDetails("Cif", "Cif", objectSchemaInfo);
            this.DenumireSediuIndex = addColumnDetails("DenumireSediu", "DenumireSediu", objectSchemaInfo);
            this.TipSediuIndex = addColumnDetails("TipSediu", "TipSediu", objectSchemaInfo);
            this.LocalitateIndex = addColumnDetails("Localitate", "Localitate", objectSchemaInfo);
            this.JudetIndex = addColumnDetails("Judet", "Judet", objectSchemaInfo);
            this.AdresaIndex = addColumnDetails("Adresa", "Adresa", objectSchemaInfo);
            this.CapitalSocialIndex = addColumnDetails("CapitalSocial", "CapitalSocial", objectSchemaInfo);
            this.PlatitorTvaIndex = addColumnDetails("PlatitorTva", "PlatitorTva", objectSchemaInfo);
            this.TvaLaIncasareIndex = addColumnDetails("TvaLaIncasare", "TvaLaIncasare", objectSchemaInfo);
            this.PhoneIndex = addColumnDetails("Phone", "Phone", objectSchemaInfo);
            this.FaxIndex = addColumnDetails("Fax", "Fax", objectSchemaInfo);
            this.EmailIndex = addColumnDetails("Email", "Email", objectSchemaInfo);
            this.WebIndex = addColumnDetails("Web", "Web", objectSchemaInfo);
            this.DateAditionaleIndex = addColumnDetails("DateAditionale", "DateAditionale", objectSchemaInfo);
            this.BankIndex = addColumnDetails("Bank", "Bank", objectSchemaInfo);
            this.IbanIndex = addColumnDetails("Iban", "Iban", objectSchemaInfo);
            this.SwiftIndex = addColumnDetails("Swift", "Swift", objectSchemaInfo);
            this.CumparatorGuidIndex = addColumnDetails("CumparatorGuid", "CumparatorGuid", objectSchemaInfo);
            this.AddingModifyingDateIndex = addColumnDetails("AddingModifyingDate", "AddingModifyingDate", objectSchemaInfo);
            this.GuidIndex = addColumnDetails("Guid", "Guid", objectSchemaInfo);
            // Taken from the schema rather than counted here. copy and update hand it to
            // OsObjectBuilder as the highest column index that a value will be written to.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor behind copy(boolean): the superclass records mutability, and copy(src,
         * this) then transfers every index field from the source.
         */
        FirmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the superclass obtain a Firm-specific copy without knowing its fields. A mutable
         * copy can later be overwritten through copy(ColumnInfo, ColumnInfo).
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FirmColumnInfo(this, mutable);
        }

        /**
         * Overwrites each index field in the destination with the source's value, for example
         * after a schema refresh.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must really be FirmColumnInfo instances. Passing column info for
            // another class fails here with a ClassCastException before any field is touched.
            final FirmColumnInfo src = (FirmColumnInfo) rawSrc;
            final FirmColumnInfo dst = (FirmColumnInfo) rawDst;
            dst.IdIndex = src.IdIndex;
            dst.FirmNameIndex = src.FirmNameIndex;
            dst.NrRegComIndex = src.NrRegComIndex;
            dst.CifIndex = src.CifIndex;
            dst.DenumireSediuIndex = src.DenumireSediuIndex;
            dst.TipSediuIndex = src.TipSediuIndex;
            dst.LocalitateIndex = src.LocalitateIndex;
            dst.JudetIndex = src.JudetIndex;
            dst.AdresaIndex = src.AdresaIndex;
            dst.CapitalSocialIndex = src.CapitalSocialIndex;
            dst.PlatitorTvaIndex = src.PlatitorTvaIndex;
            dst.TvaLaIncasareIndex = src.TvaLaIncasareIndex;
            dst.PhoneIndex = src.PhoneIndex;
            dst.FaxIndex = src.FaxIndex;
            dst.EmailIndex = src.EmailIndex;
            dst.WebIndex = src.WebIndex;
            dst.DateAditionaleIndex = src.DateAditionaleIndex;
            dst.BankIndex = src.BankIndex;
            dst.IbanIndex = src.IbanIndex;
            dst.SwiftIndex = src.SwiftIndex;
            dst.CumparatorGuidIndex = src.CumparatorGuidIndex;
            dst.AddingModifyingDateIndex = src.AddingModifyingDateIndex;
            dst.GuidIndex = src.GuidIndex;
            // maxColumnIndexValue has to travel with the indices. Leaving it stale would size
            // later OsObjectBuilder instances for the old layout.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Set only by realm$injectObjectContext, from the column info the caller placed in the object
     * context. Every accessor dereferences it, so it must be set before any getter or setter runs.
     */
    private FirmColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. Afterwards it carries the realm, row,
     * default-value flag and excluded fields, plus the under-construction flag that the setters
     * check.
     */
    private ProxyState<Firm> proxyState;
    /**
     * Built once when the class is initialised and shared by all callers through
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The constructor only marks construction finished. It dereferences proxyState, so
     * realm$injectObjectContext must already have filled it from the thread-local context. Until
     * this line runs, setters take their under-construction path.
     */
    DataEntities_FirmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the current thread's object context into this proxy, at most once.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call leaves the existing state alone, so a proxy keeps the row it was first
        // bound to.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread: the creator must call objectContext.set on this thread before
        // constructing the proxy and clear it afterwards, as newProxyInstance and copyOrUpdate do.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FirmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Firm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made while the proxy is still under construction reach the
        // row (true) or are dropped (false). Paths that wrap an existing row pass false so its
        // stored values survive.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter follows this pattern: check that the realm is still valid, then read the column
     * straight from the row. Nothing is cached, so each call reflects the current row. For this
     * nullable string column the value may be null.
     */
    @Override
    public String realmGet$Id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.IdIndex);
    }

    /**
     * The primary key can only be supplied when the row is created (createObjectInternal,
     * OsObjectBuilder or createRowWithPrimaryKey). Through this proxy it is read-only.
     */
    @Override
    public void realmSet$Id(String value) {
        // While under construction the call is silently ignored, whatever acceptDefaultValue says,
        // so a default Id value can never replace the key the row was created with.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // After construction the realm is still checked for validity first, so a closed realm
        // raises its own error instead of the primary-key exception below.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'Id' cannot be changed after object was created.");
    }

    /**
     * Reads FirmName from the bound row. A row whose FirmName was never set, or was set to null,
     * yields null.
     */
    @Override
    public String realmGet$FirmName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.FirmNameIndex);
    }

    /**
     * Every nullable setter uses two paths. While under construction it writes through the Table
     * with the default flag set to true, and only when acceptDefaultValue is true. After
     * construction it checks validity and then writes through the Row.
     */
    @Override
    public void realmSet$FirmName(String value) {
        if (proxyState.isUnderConstruction()) {
            // Proxies made over existing rows (createOrUpdateUsingJsonObject, copyOrUpdate,
            // newProxyInstance) set acceptDefaultValue to false, so writes during construction
            // return here and the stored value is kept.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is taken from proxyState directly, with no validity check, because the realm
            // is in the middle of building this object.
            final Row row = proxyState.getRow$realm();
            // A null value stores a null rather than an empty string. This is allowed because the
            // schema marks FirmName as not required.
            if (value == null) {
                row.getTable().setNull(columnInfo.FirmNameIndex, row.getIndex(), true);
                return;
            }
            // The trailing true marks this write as a default value, unlike the plain
            // Row.setString used after construction.
            row.getTable().setString(columnInfo.FirmNameIndex, row.getIndex(), value, true);
            return;
        }

        // Normal path for a fully built proxy: fail fast if the realm is closed or the object
        // invalid, before writing.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FirmNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FirmNameIndex, value);
    }

    /**
     * Reads the NrRegCom string column. It is nullable, so an unset column comes back as null.
     */
    @Override
    public String realmGet$NrRegCom() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.NrRegComIndex);
    }

    /**
     * Same two-path write as realmSet$FirmName, aimed at NrRegComIndex. Null clears the column.
     */
    @Override
    public void realmSet$NrRegCom(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.NrRegComIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.NrRegComIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NrRegComIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.NrRegComIndex, value);
    }

    /**
     * Reads the Cif string column. It is nullable and not indexed in the schema.
     */
    @Override
    public String realmGet$Cif() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.CifIndex);
    }

    /**
     * Writes Cif by the same construction/normal split. A null argument becomes a stored null, not
     * an error.
     */
    @Override
    public void realmSet$Cif(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CifIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.CifIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CifIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CifIndex, value);
    }

    /**
     * Reads the DenumireSediu string column from the bound row.
     */
    @Override
    public String realmGet$DenumireSediu() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.DenumireSediuIndex);
    }

    /**
     * Two-path write for DenumireSediu. During construction, with acceptDefaultValue false, the
     * call is a no-op.
     */
    @Override
    public void realmSet$DenumireSediu(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DenumireSediuIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.DenumireSediuIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DenumireSediuIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DenumireSediuIndex, value);
    }

    /**
     * Reads the TipSediu string column, which may be null.
     */
    @Override
    public String realmGet$TipSediu() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.TipSediuIndex);
    }

    /**
     * Two-path write for TipSediu, as for realmSet$FirmName.
     */
    @Override
    public void realmSet$TipSediu(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TipSediuIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.TipSediuIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TipSediuIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TipSediuIndex, value);
    }

    /**
     * Reads the Localitate string column from the current row.
     */
    @Override
    public String realmGet$Localitate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.LocalitateIndex);
    }

    /**
     * Two-path write for Localitate. A null value clears the column in either path.
     */
    @Override
    public void realmSet$Localitate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LocalitateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.LocalitateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LocalitateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.LocalitateIndex, value);
    }

    /**
     * Reads the Judet string column, which may be null.
     */
    @Override
    public String realmGet$Judet() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.JudetIndex);
    }

    /**
     * Two-path write for Judet, keyed by JudetIndex.
     */
    @Override
    public void realmSet$Judet(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.JudetIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.JudetIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.JudetIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.JudetIndex, value);
    }

    /**
     * Reads the Adresa string column from the bound row.
     */
    @Override
    public String realmGet$Adresa() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.AdresaIndex);
    }

    /**
     * Two-path write for Adresa. After construction it throws from checkIfValid if the object is
     * no longer usable, before the row is touched.
     */
    @Override
    public void realmSet$Adresa(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AdresaIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.AdresaIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AdresaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.AdresaIndex, value);
    }

    /**
     * CapitalSocial is a primitive float and required in the schema, so there is no null check.
     * The row value is returned as is.
     */
    @Override
    public float realmGet$CapitalSocial() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getFloat(columnInfo.CapitalSocialIndex);
    }

    /**
     * There is no null branch because the parameter is a primitive, so the column is always given
     * a number.
     */
    @Override
    public void realmSet$CapitalSocial(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Default-value write for the float column: true marks it as a default, used only when
            // acceptDefaultValue is set.
            row.getTable().setFloat(columnInfo.CapitalSocialIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.CapitalSocialIndex, value);
    }

    /**
     * PlatitorTva is a boxed Boolean over a nullable column. The isNull test is what lets null
     * come back instead of false.
     */
    @Override
    public Boolean realmGet$PlatitorTva() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.PlatitorTvaIndex)) {
            return null;
        }
        // Row.getBoolean yields a primitive, so the value is boxed on return. This line is reached
        // only when the column holds a value.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.PlatitorTvaIndex);
    }

    /**
     * Two-path write for the nullable boolean. Null is routed to setNull before any unboxing
     * happens.
     */
    @Override
    public void realmSet$PlatitorTva(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PlatitorTvaIndex, row.getIndex(), true);
                return;
            }
            // The Boolean is unboxed here, which is reached only after the null case has returned
            // above.
            row.getTable().setBoolean(columnInfo.PlatitorTvaIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PlatitorTvaIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.PlatitorTvaIndex, value);
    }

    /**
     * Same null-aware read as realmGet$PlatitorTva, for TvaLaIncasare: a null column gives null,
     * otherwise the stored boolean boxed.
     */
    @Override
    public Boolean realmGet$TvaLaIncasare() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.TvaLaIncasareIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.TvaLaIncasareIndex);
    }

    /**
     * Two-path write for TvaLaIncasare. The null check comes first so the later setBoolean calls
     * receive a non-null value to unbox.
     */
    @Override
    public void realmSet$TvaLaIncasare(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    /**
     * Reads the Phone string column from the bound row.
     */
    @Override
    public String realmGet$Phone() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.PhoneIndex);
    }

    /**
     * Two-path write for Phone, as for the other nullable strings.
     */
    @Override
    public void realmSet$Phone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PhoneIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.PhoneIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PhoneIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PhoneIndex, value);
    }

    /**
     * Reads the Fax string column, which may be null.
     */
    @Override
    public String realmGet$Fax() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.FaxIndex);
    }

    /**
     * Two-path write for Fax, keyed by FaxIndex.
     */
    @Override
    public void realmSet$Fax(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FaxIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.FaxIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FaxIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FaxIndex, value);
    }

    /**
     * Reads the Email string column from the bound row.
     */
    @Override
    public String realmGet$Email() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.EmailIndex);
    }

    /**
     * Two-path write for Email. No format checking is done here; any string, including an empty
     * one, is stored as given.
     */
    @Override
    public void realmSet$Email(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EmailIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.EmailIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EmailIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.EmailIndex, value);
    }

    /**
     * Reads the Web string column, which may be null.
     */
    @Override
    public String realmGet$Web() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.WebIndex);
    }

    /**
     * Two-path write for Web, as for realmSet$FirmName.
     */
    @Override
    public void realmSet$Web(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.WebIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.WebIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.WebIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.WebIndex, value);
    }

    /**
     * Reads the DateAditionale column. It is a STRING column in the schema, so it is returned as
     * text with no date parsing.
     */
    @Override
    public String realmGet$DateAditionale() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.DateAditionaleIndex);
    }

    /**
     * Two-path write for DateAditionale, stored as a plain string.
     */
    @Override
    public void realmSet$DateAditionale(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DateAditionaleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.DateAditionaleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DateAditionaleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DateAditionaleIndex, value);
    }

    /**
     * Reads the Bank string column from the bound row.
     */
    @Override
    public String realmGet$Bank() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.BankIndex);
    }

    /**
     * Two-path write for Bank, keyed by BankIndex.
     */
    @Override
    public void realmSet$Bank(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BankIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.BankIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BankIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.BankIndex, value);
    }

    /**
     * Reads the Iban string column, which may be null.
     */
    @Override
    public String realmGet$Iban() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.IbanIndex);
    }

    /**
     * Two-path write for Iban. The value is stored without any validation.
     */
    @Override
    public void realmSet$Iban(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.IbanIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.IbanIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IbanIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.IbanIndex, value);
    }

    /**
     * Reads the Swift string column from the bound row.
     */
    @Override
    public String realmGet$Swift() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.SwiftIndex);
    }

    /**
     * Two-path write for Swift, as for the other string columns.
     */
    @Override
    public void realmSet$Swift(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SwiftIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.SwiftIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SwiftIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SwiftIndex, value);
    }

    /**
     * Reads CumparatorGuid as a plain nullable string. Nothing here links it to another table.
     */
    @Override
    public String realmGet$CumparatorGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.CumparatorGuidIndex);
    }

    /**
     * Two-path write for CumparatorGuid. Null clears the column.
     */
    @Override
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

    /**
     * AddingModifyingDate is a nullable DATE column. An unset value gives null rather than a Date
     * object.
     */
    @Override
    public Date realmGet$AddingModifyingDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.AddingModifyingDateIndex)) {
            return null;
        }
        // The cast only restates the declared type of Row.getDate's result.
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.AddingModifyingDateIndex);
    }

    /**
     * Two-path write for the date column: null goes through setNull, otherwise setDate on the
     * Table (during construction) or on the Row (afterwards).
     */
    @Override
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

    /**
     * Reads the Guid string column. It is separate from the Id primary key, with no uniqueness or
     * index in the schema.
     */
    @Override
    public String realmGet$Guid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.GuidIndex);
    }

    /**
     * Two-path write for Guid. Unlike realmSet$Id, it can be changed after the object is created.
     */
    @Override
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
     * Declares the expected shape of the "Firm" table: 23 persisted properties, listed with their
     * type and flags. Realm compares this against the file's schema, and it must agree with
     * FirmColumnInfo and the accessors above.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Firm", 23, 0);
        // arguments after the type: primary key, indexed, required
        builder.addPersistedProperty("Id", RealmFieldType.STRING, true, true, false);
        // Each remaining string property is neither a primary key, nor indexed, nor required,
        // which is why all string setters accept null.
        builder.addPersistedProperty("FirmName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("NrRegCom", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Cif", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("DenumireSediu", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("TipSediu", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Localitate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Judet", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Adresa", RealmFieldType.STRING, false, false, false);
        // CapitalSocial is the only required property. That matches its primitive float accessors
        // and the IllegalArgumentException thrown when JSON gives it null.
        builder.addPersistedProperty("CapitalSocial", RealmFieldType.FLOAT, false, false, true);
        // Both Boolean properties are optional, so their accessors read and write null through
        // isNull and setNull.
        builder.addPersistedProperty("PlatitorTva", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("TvaLaIncasare", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("Phone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Fax", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Web", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("DateAditionale", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Bank", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Iban", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Swift", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("CumparatorGuid", RealmFieldType.STRING, false, false, false);
        // The date property is optional. insert skips it when null, and insertOrUpdate writes null
        // explicitly.
        builder.addPersistedProperty("AddingModifyingDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("Guid", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built during class initialisation. Callers share it rather than
     * rebuilding the schema.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column indices against the given schema. Each call makes a new
     * FirmColumnInfo.
     */
    public static FirmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FirmColumnInfo(schemaInfo);
    }

    /**
     * Builds or updates one managed Firm from a JSONObject. With update true, an existing row
     * whose Id matches is reused. Otherwise a new row is created with the JSON Id. Each later key
     * that is present overwrites its column, and keys that are absent are left untouched. For
     * example, {"Id":"A1","Phone":null} with an existing row A1 only clears Phone.
     */
    public static Firm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        DataEntities_FirmRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Firm.class);
            // The primary key column index comes from the realm's own schema rather than from a
            // cached FirmColumnInfo, so it matches the open file.
            long pkColumnIndex = ((FirmColumnInfo) realm.getSchema().getColumnInfo(Firm.class)).IdIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null Id is looked up with findFirstNull, since the Id column is not required
            // and a row may hold a null key.
            if (json.isNull("Id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // getString throws JSONException when the key is absent, so in update mode a
                // missing Id fails here, before the explicit check further down.
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("Id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The existing row is bound with acceptDefaultValue false, so setter calls
                    // made while the proxy is being built cannot overwrite stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Firm.class), false, Collections.<String> emptyList());
                    obj = new DataEntities_FirmRealmProxy();
                } finally {
                    // Clearing in finally means a failed construction does not leave this thread's
                    // context pointing at the row for the next object.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A new row is created, keyed by the JSON
        // Id.
        if (obj == null) {
            if (json.has("Id")) {
                if (json.isNull("Id")) {
                    // A JSON null Id creates a row with a null primary key. The true argument lets
                    // default values be written during construction.
                    obj = (DataEntities_FirmRealmProxy) realm.createObjectInternal(Firm.class, null, true, excludeFields);
                } else {
                    obj = (DataEntities_FirmRealmProxy) realm.createObjectInternal(Firm.class, json.getString("Id"), true, excludeFields);
                }
            } else {
                // Without an Id key there is nothing to create the row with, so the call fails
                // before any column is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
            }
        }
        // The setters below go through the proxy interface, so each write takes the normal
        // (post-construction) path with its validity check.
        final DataEntities_FirmRealmProxyInterface objProxy = (DataEntities_FirmRealmProxyInterface) obj;
        if (json.has("FirmName")) {
            if (json.isNull("FirmName")) {
                objProxy.realmSet$FirmName(null);
            } else {
                objProxy.realmSet$FirmName((String) json.getString("FirmName"));
            }
        }
        if (json.has("NrRegCom")) {
            if (json.isNull("NrRegCom")) {
                objProxy.realmSet$NrRegCom(null);
            } else {
                objProxy.realmSet$NrRegCom((String) json.getString("NrRegCom"));
            }
        }
        if (json.has("Cif")) {
            if (json.isNull("Cif")) {
                objProxy.realmSet$Cif(null);
            } else {
                objProxy.realmSet$Cif((String) json.getString("Cif"));
            }
        }
        if (json.has("DenumireSediu")) {
            if (json.isNull("DenumireSediu")) {
                objProxy.realmSet$DenumireSediu(null);
            } else {
                objProxy.realmSet$DenumireSediu((String) json.getString("DenumireSediu"));
            }
        }
        if (json.has("TipSediu")) {
            if (json.isNull("TipSediu")) {
                objProxy.realmSet$TipSediu(null);
            } else {
                objProxy.realmSet$TipSediu((String) json.getString("TipSediu"));
            }
        }
        if (json.has("Localitate")) {
            if (json.isNull("Localitate")) {
                objProxy.realmSet$Localitate(null);
            } else {
                objProxy.realmSet$Localitate((String) json.getString("Localitate"));
            }
        }
        if (json.has("Judet")) {
            if (json.isNull("Judet")) {
                objProxy.realmSet$Judet(null);
            } else {
                objProxy.realmSet$Judet((String) json.getString("Judet"));
            }
        }
        if (json.has("Adresa")) {
            if (json.isNull("Adresa")) {
                objProxy.realmSet$Adresa(null);
            } else {
                objProxy.realmSet$Adresa((String) json.getString("Adresa"));
            }
        }
        if (json.has("CapitalSocial")) {
            if (json.isNull("CapitalSocial")) {
                // A null for the required float is rejected. Columns handled earlier in this
                // method have already been written to the row by then.
                throw new IllegalArgumentException("Trying to set non-nullable field 'CapitalSocial' to null.");
            } else {
                // The JSON number is read as a double and narrowed to float, so values such as 0.1
                // are stored as the nearest float and may print with extra digits.
                objProxy.realmSet$CapitalSocial((float) json.getDouble("CapitalSocial"));
            }
        }
        if (json.has("PlatitorTva")) {
            if (json.isNull("PlatitorTva")) {
                objProxy.realmSet$PlatitorTva(null);
            } else {
                // getBoolean also accepts the strings "true" and "false" (case-insensitive) as
                // well as real JSON booleans.
                objProxy.realmSet$PlatitorTva((boolean) json.getBoolean("PlatitorTva"));
            }
        }
        if (json.has("TvaLaIncasare")) {
            if (json.isNull("TvaLaIncasare")) {
                objProxy.realmSet$TvaLaIncasare(null);
            } else {
                objProxy.realmSet$TvaLaIncasare((boolean) json.getBoolean("TvaLaIncasare"));
            }
        }
        if (json.has("Phone")) {
            if (json.isNull("Phone")) {
                objProxy.realmSet$Phone(null);
            } else {
                objProxy.realmSet$Phone((String) json.getString("Phone"));
            }
        }
        if (json.has("Fax")) {
            if (json.isNull("Fax")) {
                objProxy.realmSet$Fax(null);
            } else {
                objProxy.realmSet$Fax((String) json.getString("Fax"));
            }
        }
        if (json.has("Email")) {
            if (json.isNull("Email")) {
                objProxy.realmSet$Email(null);
            } else {
                objProxy.realmSet$Email((String) json.getString("Email"));
            }
        }
        if (json.has("Web")) {
            if (json.isNull("Web")) {
                objProxy.realmSet$Web(null);
            } else {
                objProxy.realmSet$Web((String) json.getString("Web"));
            }
        }
        if (json.has("DateAditionale")) {
            if (json.isNull("DateAditionale")) {
                objProxy.realmSet$DateAditionale(null);
            } else {
                objProxy.realmSet$DateAditionale((String) json.getString("DateAditionale"));
            }
        }
        if (json.has("Bank")) {
            if (json.isNull("Bank")) {
                objProxy.realmSet$Bank(null);
            } else {
                objProxy.realmSet$Bank((String) json.getString("Bank"));
            }
        }
        if (json.has("Iban")) {
            if (json.isNull("Iban")) {
                objProxy.realmSet$Iban(null);
            } else {
                objProxy.realmSet$Iban((String) json.getString("Iban"));
            }
        }
        if (json.has("Swift")) {
            if (json.isNull("Swift")) {
                objProxy.realmSet$Swift(null);
            } else {
                objProxy.realmSet$Swift((String) json.getString("Swift"));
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
                // The raw value decides the format: a String is parsed by JsonUtils.stringToDate,
                // and anything else is read as a long count of milliseconds since the epoch, so 0
                // means 1970-01-01T00:00:00Z.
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
     * Reads one JSON object from the stream into a new unmanaged Firm, then persists it with
     * copyToRealm. Nothing is written to the realm until the whole object has been parsed and the
     * Id key has been seen.
     */
    public static Firm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final Firm obj = new Firm();
        final DataEntities_FirmRealmProxyInterface objProxy = (DataEntities_FirmRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        // The reader must be positioned just before an object. Each loop pass below consumes
        // exactly one name and its value.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Id")) {
                // Peeking first lets a JSON null be consumed with skipValue, so the reader stays
                // in step before the field is set to null.
                if (reader.peek() != JsonToken.NULL) {
                    // The target is a plain Firm, not a proxy, so this call uses Firm's own setter
                    // rather than the proxy override that rejects Id changes.
                    objProxy.realmSet$Id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Id(null);
                }
                // An explicit JSON null still counts as having the key, so an object with "Id":
                // null is accepted and stored with a null key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("FirmName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FirmName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FirmName(null);
                }
            } else if (name.equals("NrRegCom")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$NrRegCom((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$NrRegCom(null);
                }
            } else if (name.equals("Cif")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Cif((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Cif(null);
                }
            } else if (name.equals("DenumireSediu")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DenumireSediu((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DenumireSediu(null);
                }
            } else if (name.equals("TipSediu")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TipSediu((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TipSediu(null);
                }
            } else if (name.equals("Localitate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Localitate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Localitate(null);
                }
            } else if (name.equals("Judet")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Judet((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Judet(null);
                }
            } else if (name.equals("Adresa")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Adresa((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Adresa(null);
                }
            } else if (name.equals("CapitalSocial")) {
                if (reader.peek() != JsonToken.NULL) {
                    // As in the JSONObject path, the number is read as a double and narrowed to
                    // float.
                    objProxy.realmSet$CapitalSocial((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    // The null token is consumed before the required-field error is thrown, though
                    // the object is not persisted in this case.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'CapitalSocial' to null.");
                }
            } else if (name.equals("PlatitorTva")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PlatitorTva((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PlatitorTva(null);
                }
            } else if (name.equals("TvaLaIncasare")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TvaLaIncasare((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TvaLaIncasare(null);
                }
            } else if (name.equals("Phone")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Phone((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Phone(null);
                }
            } else if (name.equals("Fax")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Fax((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Fax(null);
                }
            } else if (name.equals("Email")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Email((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Email(null);
                }
            } else if (name.equals("Web")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Web((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Web(null);
                }
            } else if (name.equals("DateAditionale")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DateAditionale((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DateAditionale(null);
                }
            } else if (name.equals("Bank")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Bank((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Bank(null);
                }
            } else if (name.equals("Iban")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Iban((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Iban(null);
                }
            } else if (name.equals("Swift")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Swift((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Swift(null);
                }
            } else if (name.equals("CumparatorGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CumparatorGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CumparatorGuid(null);
                }
            } else if (name.equals("AddingModifyingDate")) {
                // The date accepts three forms, chosen by the next token: null, a number of epoch
                // milliseconds, or a string that JsonUtils.stringToDate parses.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$AddingModifyingDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps of 0 or more are applied. For example, -5 is read off the
                    // stream but leaves the field as it was, while 0 sets it to the epoch.
                    if (timestamp > -1) {
                        objProxy.realmSet$AddingModifyingDate(new Date(timestamp));
                    }
                } else {
                    // Every other token type is read as a string, so a quoted number reaches
                    // stringToDate rather than the numeric branch.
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
                // Unknown keys are skipped whatever their value type, so extra JSON fields do not
                // break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after the whole object has been read, so the stream has moved past it
        // even when the call fails.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps a row that already exists in a new proxy. It binds the thread-local context with
     * acceptDefaultValue false and no excluded fields, constructs the proxy and clears the context
     * again.
     */
    private static DataEntities_FirmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Firm.class), false, Collections.<String>emptyList());
        DataEntities_FirmRealmProxy obj = new DataEntities_FirmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Brings a Firm into this realm. A managed object from the same file is returned as is. One
     * already handled in this operation comes back from the cache. With update set and a matching
     * Id, the existing row is overwritten through update; otherwise a new row is made through
     * copy.
     */
    public static Firm copyOrUpdate(Realm realm, FirmColumnInfo columnInfo, Firm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies can already belong to a realm. A plain Firm skips straight to the cache
        // check.
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Managed objects are tied to the thread of their realm, so a copy across threads
                // is refused rather than reading from another thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object whose realm has the same path is already in this file.
                // Returning it avoids a second copy of the row.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies made during the current operation, so the same
        // instance seen twice becomes one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Firm) cachedRealmObject;
        }

        DataEntities_FirmRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Firm.class);
            long pkColumnIndex = columnInfo.IdIndex;
            long rowIndex = Table.NO_MATCH;
            // The source's Id is read through the interface. This works for both plain Firm
            // objects and proxies from other realms.
            String value = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The matching row is bound with acceptDefaultValue false, so the proxy's
                    // construction does not change what update is about to overwrite.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new DataEntities_FirmRealmProxy();
                    // Caching before update runs keeps later references to the same source tied to
                    // this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this Id, so the update falls back to creating a new row, and copy
                // receives the original update flag.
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
     * Creates a new row holding all of the source's values. OsObjectBuilder collects them column
     * by column and inserts the row in one step, including the Id primary key.
     */
    public static Firm copy(Realm realm, FirmColumnInfo columnInfo, Firm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy is public and may be reached without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Firm) cachedRealmObject;
        }

        DataEntities_FirmRealmProxyInterface realmObjectSource = (DataEntities_FirmRealmProxyInterface) newObject;
        Table table = realm.getTable(Firm.class);
        // The builder is sized by maxColumnIndexValue and receives the caller's ImportFlag set
        // unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.IdIndex, realmObjectSource.realmGet$Id());
        builder.addString(columnInfo.FirmNameIndex, realmObjectSource.realmGet$FirmName());
        builder.addString(columnInfo.NrRegComIndex, realmObjectSource.realmGet$NrRegCom());
        builder.addString(columnInfo.CifIndex, realmObjectSource.realmGet$Cif());
        builder.addString(columnInfo.DenumireSediuIndex, realmObjectSource.realmGet$DenumireSediu());
        builder.addString(columnInfo.TipSediuIndex, realmObjectSource.realmGet$TipSediu());
        builder.addString(columnInfo.LocalitateIndex, realmObjectSource.realmGet$Localitate());
        builder.addString(columnInfo.JudetIndex, realmObjectSource.realmGet$Judet());
        builder.addString(columnInfo.AdresaIndex, realmObjectSource.realmGet$Adresa());
        // The primitive float is always added, so a source that never set CapitalSocial stores
        // Java's default of 0.0.
        builder.addFloat(columnInfo.CapitalSocialIndex, realmObjectSource.realmGet$CapitalSocial());
        // Boxed Booleans and other nullable values are handed to the builder as they are, null
        // included.
        builder.addBoolean(columnInfo.PlatitorTvaIndex, realmObjectSource.realmGet$PlatitorTva());
        builder.addBoolean(columnInfo.TvaLaIncasareIndex, realmObjectSource.realmGet$TvaLaIncasare());
        builder.addString(columnInfo.PhoneIndex, realmObjectSource.realmGet$Phone());
        builder.addString(columnInfo.FaxIndex, realmObjectSource.realmGet$Fax());
        builder.addString(columnInfo.EmailIndex, realmObjectSource.realmGet$Email());
        builder.addString(columnInfo.WebIndex, realmObjectSource.realmGet$Web());
        builder.addString(columnInfo.DateAditionaleIndex, realmObjectSource.realmGet$DateAditionale());
        builder.addString(columnInfo.BankIndex, realmObjectSource.realmGet$Bank());
        builder.addString(columnInfo.IbanIndex, realmObjectSource.realmGet$Iban());
        builder.addString(columnInfo.SwiftIndex, realmObjectSource.realmGet$Swift());
        builder.addString(columnInfo.CumparatorGuidIndex, realmObjectSource.realmGet$CumparatorGuid());
        builder.addDate(columnInfo.AddingModifyingDateIndex, realmObjectSource.realmGet$AddingModifyingDate());
        builder.addString(columnInfo.GuidIndex, realmObjectSource.realmGet$Guid());

        // Create the underlying object and cache the new proxy for the source object
        Row row = builder.createNewObject();
        // Wrapping happens after the row exists, with default values ignored so the proxy's
        // construction does not change what was just written.
        DataEntities_FirmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The source object maps to the new proxy, so repeated references in the same call reuse
        // it.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one Firm directly through native Table calls without creating a proxy, and returns
     * the new row index. An Id that already exists is rejected instead of overwritten, and fields
     * that are null are simply not written.
     */
    public static long insert(Realm realm, Firm object, Map<RealmModel,Long> cache) {
        // A managed object from the same realm file is already stored, so only its row index is
        // returned and nothing is written.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Firm.class);
        // The raw table pointer is fetched once and reused for every native set call below.
        long tableNativePtr = table.getNativePtr();
        FirmColumnInfo columnInfo = (FirmColumnInfo) realm.getSchema().getColumnInfo(Firm.class);
        long pkColumnIndex = columnInfo.IdIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Id();
        if (primaryKeyValue == null) {
            // A null Id is searched with nativeFindFirstNull, so at most one row with a null key
            // can be inserted.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created together with its primary key value, so the Id column never needs
            // a separate write.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // An existing row with the same Id is passed to throwDuplicatePrimaryKeyException
            // instead of being reused.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is recorded against its row index before the field writes, so the cache holds
        // the row even if a later write fails.
        cache.put(object, rowIndex);
        String realmGet$FirmName = ((DataEntities_FirmRealmProxyInterface) object).realmGet$FirmName();
        // Null fields are skipped rather than cleared, leaving the column as the freshly created
        // row holds it.
        if (realmGet$FirmName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FirmNameIndex, rowIndex, realmGet$FirmName, false);
        }
        String realmGet$NrRegCom = ((DataEntities_FirmRealmProxyInterface) object).realmGet$NrRegCom();
        if (realmGet$NrRegCom != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NrRegComIndex, rowIndex, realmGet$NrRegCom, false);
        }
        String realmGet$Cif = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Cif();
        if (realmGet$Cif != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CifIndex, rowIndex, realmGet$Cif, false);
        }
        String realmGet$DenumireSediu = ((DataEntities_FirmRealmProxyInterface) object).realmGet$DenumireSediu();
        if (realmGet$DenumireSediu != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DenumireSediuIndex, rowIndex, realmGet$DenumireSediu, false);
        }
        String realmGet$TipSediu = ((DataEntities_FirmRealmProxyInterface) object).realmGet$TipSediu();
        if (realmGet$TipSediu != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TipSediuIndex, rowIndex, realmGet$TipSediu, false);
        }
        String realmGet$Localitate = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Localitate();
        if (realmGet$Localitate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LocalitateIndex, rowIndex, realmGet$Localitate, false);
        }
        String realmGet$Judet = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Judet();
        if (realmGet$Judet != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.JudetIndex, rowIndex, realmGet$Judet, false);
        }
        String realmGet$Adresa = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Adresa();
        if (realmGet$Adresa != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AdresaIndex, rowIndex, realmGet$Adresa, false);
        }
        // The required float is written unconditionally because its getter returns a primitive.
        Table.nativeSetFloat(tableNativePtr, columnInfo.CapitalSocialIndex, rowIndex, ((DataEntities_FirmRealmProxyInterface) object).realmGet$CapitalSocial(), false);
        Boolean realmGet$PlatitorTva = ((DataEntities_FirmRealmProxyInterface) object).realmGet$PlatitorTva();
        if (realmGet$PlatitorTva != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.PlatitorTvaIndex, rowIndex, realmGet$PlatitorTva, false);
        }
        Boolean realmGet$TvaLaIncasare = ((DataEntities_FirmRealmProxyInterface) object).realmGet$TvaLaIncasare();
        if (realmGet$TvaLaIncasare != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.TvaLaIncasareIndex, rowIndex, realmGet$TvaLaIncasare, false);
        }
        String realmGet$Phone = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Phone();
        if (realmGet$Phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhoneIndex, rowIndex, realmGet$Phone, false);
        }
        String realmGet$Fax = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Fax();
        if (realmGet$Fax != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FaxIndex, rowIndex, realmGet$Fax, false);
        }
        String realmGet$Email = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Email();
        if (realmGet$Email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EmailIndex, rowIndex, realmGet$Email, false);
        }
        String realmGet$Web = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Web();
        if (realmGet$Web != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WebIndex, rowIndex, realmGet$Web, false);
        }
        String realmGet$DateAditionale = ((DataEntities_FirmRealmProxyInterface) object).realmGet$DateAditionale();
        if (realmGet$DateAditionale != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DateAditionaleIndex, rowIndex, realmGet$DateAditionale, false);
        }
        String realmGet$Bank = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Bank();
        if (realmGet$Bank != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BankIndex, rowIndex, realmGet$Bank, false);
        }
        String realmGet$Iban = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Iban();
        if (realmGet$Iban != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IbanIndex, rowIndex, realmGet$Iban, false);
        }
        String realmGet$Swift = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Swift();
        if (realmGet$Swift != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SwiftIndex, rowIndex, realmGet$Swift, false);
        }
        String realmGet$CumparatorGuid = ((DataEntities_FirmRealmProxyInterface) object).realmGet$CumparatorGuid();
        if (realmGet$CumparatorGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
        }
        java.util.Date realmGet$AddingModifyingDate = ((DataEntities_FirmRealmProxyInterface) object).realmGet$AddingModifyingDate();
        if (realmGet$AddingModifyingDate != null) {
            // Dates are stored as their getTime() value in milliseconds through
            // nativeSetTimestamp.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
        }
        String realmGet$Guid = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Guid();
        if (realmGet$Guid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, pointer and column info are resolved once, then each object
     * gets the same create-and-fill treatment. Objects already in the cache are skipped, so an
     * instance that appears twice is inserted only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Firm.class);
        long tableNativePtr = table.getNativePtr();
        FirmColumnInfo columnInfo = (FirmColumnInfo) realm.getSchema().getColumnInfo(Firm.class);
        long pkColumnIndex = columnInfo.IdIndex;
        Firm object = null;
        while (objects.hasNext()) {
            object = (Firm) objects.next();
            if(!cache.containsKey(object)) {
                // Managed objects from this same file are only recorded with their row index, so
                // later lookups by the caller find them without any write.
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // Two different objects with the same Id fail on the second one. Rows inserted
                    // for earlier objects in the iterator stay in place.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$FirmName = ((DataEntities_FirmRealmProxyInterface) object).realmGet$FirmName();
                if (realmGet$FirmName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FirmNameIndex, rowIndex, realmGet$FirmName, false);
                }
                String realmGet$NrRegCom = ((DataEntities_FirmRealmProxyInterface) object).realmGet$NrRegCom();
                if (realmGet$NrRegCom != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NrRegComIndex, rowIndex, realmGet$NrRegCom, false);
                }
                String realmGet$Cif = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Cif();
                if (realmGet$Cif != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CifIndex, rowIndex, realmGet$Cif, false);
                }
                String realmGet$DenumireSediu = ((DataEntities_FirmRealmProxyInterface) object).realmGet$DenumireSediu();
                if (realmGet$DenumireSediu != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DenumireSediuIndex, rowIndex, realmGet$DenumireSediu, false);
                }
                String realmGet$TipSediu = ((DataEntities_FirmRealmProxyInterface) object).realmGet$TipSediu();
                if (realmGet$TipSediu != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TipSediuIndex, rowIndex, realmGet$TipSediu, false);
                }
                String realmGet$Localitate = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Localitate();
                if (realmGet$Localitate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LocalitateIndex, rowIndex, realmGet$Localitate, false);
                }
                String realmGet$Judet = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Judet();
                if (realmGet$Judet != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.JudetIndex, rowIndex, realmGet$Judet, false);
                }
                String realmGet$Adresa = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Adresa();
                if (realmGet$Adresa != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AdresaIndex, rowIndex, realmGet$Adresa, false);
                }
                // CapitalSocial is written for every object, even when the source left it at 0.0.
                Table.nativeSetFloat(tableNativePtr, columnInfo.CapitalSocialIndex, rowIndex, ((DataEntities_FirmRealmProxyInterface) object).realmGet$CapitalSocial(), false);
                Boolean realmGet$PlatitorTva = ((DataEntities_FirmRealmProxyInterface) object).realmGet$PlatitorTva();
                if (realmGet$PlatitorTva != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.PlatitorTvaIndex, rowIndex, realmGet$PlatitorTva, false);
                }
                Boolean realmGet$TvaLaIncasare = ((DataEntities_FirmRealmProxyInterface) object).realmGet$TvaLaIncasare();
                if (realmGet$TvaLaIncasare != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.TvaLaIncasareIndex, rowIndex, realmGet$TvaLaIncasare, false);
                }
                String realmGet$Phone = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Phone();
                if (realmGet$Phone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhoneIndex, rowIndex, realmGet$Phone, false);
                }
                String realmGet$Fax = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Fax();
                if (realmGet$Fax != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FaxIndex, rowIndex, realmGet$Fax, false);
                }
                String realmGet$Email = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Email();
                if (realmGet$Email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EmailIndex, rowIndex, realmGet$Email, false);
                }
                String realmGet$Web = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Web();
                if (realmGet$Web != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WebIndex, rowIndex, realmGet$Web, false);
                }
                String realmGet$DateAditionale = ((DataEntities_FirmRealmProxyInterface) object).realmGet$DateAditionale();
                if (realmGet$DateAditionale != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DateAditionaleIndex, rowIndex, realmGet$DateAditionale, false);
                }
                String realmGet$Bank = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Bank();
                if (realmGet$Bank != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BankIndex, rowIndex, realmGet$Bank, false);
                }
                String realmGet$Iban = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Iban();
                if (realmGet$Iban != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IbanIndex, rowIndex, realmGet$Iban, false);
                }
                String realmGet$Swift = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Swift();
                if (realmGet$Swift != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SwiftIndex, rowIndex, realmGet$Swift, false);
                }
                String realmGet$CumparatorGuid = ((DataEntities_FirmRealmProxyInterface) object).realmGet$CumparatorGuid();
                if (realmGet$CumparatorGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
                }
                java.util.Date realmGet$AddingModifyingDate = ((DataEntities_FirmRealmProxyInterface) object).realmGet$AddingModifyingDate();
                if (realmGet$AddingModifyingDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
                }
                String realmGet$Guid = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Guid();
                if (realmGet$Guid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row that already has this Id is reused instead of rejected. Every column
     * is then rewritten, with nulls written explicitly, so the row ends up mirroring the object
     * exactly. For example, an object with Phone null clears a Phone value already stored in that
     * row.
     */
    public static long insertOrUpdate(Realm realm, Firm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Firm.class);
        long tableNativePtr = table.getNativePtr();
        FirmColumnInfo columnInfo = (FirmColumnInfo) realm.getSchema().getColumnInfo(Firm.class);
        long pkColumnIndex = columnInfo.IdIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing Id creates a row. A match falls through with rowIndex pointing at the
        // existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$FirmName = ((DataEntities_FirmRealmProxyInterface) object).realmGet$FirmName();
        if (realmGet$FirmName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FirmNameIndex, rowIndex, realmGet$FirmName, false);
        } else {
            // Explicit null writes are what separate this method from insert: stale values in a
            // reused row are cleared rather than kept.
            Table.nativeSetNull(tableNativePtr, columnInfo.FirmNameIndex, rowIndex, false);
        }
        String realmGet$NrRegCom = ((DataEntities_FirmRealmProxyInterface) object).realmGet$NrRegCom();
        if (realmGet$NrRegCom != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NrRegComIndex, rowIndex, realmGet$NrRegCom, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.NrRegComIndex, rowIndex, false);
        }
        String realmGet$Cif = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Cif();
        if (realmGet$Cif != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CifIndex, rowIndex, realmGet$Cif, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CifIndex, rowIndex, false);
        }
        String realmGet$DenumireSediu = ((DataEntities_FirmRealmProxyInterface) object).realmGet$DenumireSediu();
        if (realmGet$DenumireSediu != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DenumireSediuIndex, rowIndex, realmGet$DenumireSediu, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DenumireSediuIndex, rowIndex, false);
        }
        String realmGet$TipSediu = ((DataEntities_FirmRealmProxyInterface) object).realmGet$TipSediu();
        if (realmGet$TipSediu != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TipSediuIndex, rowIndex, realmGet$TipSediu, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TipSediuIndex, rowIndex, false);
        }
        String realmGet$Localitate = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Localitate();
        if (realmGet$Localitate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LocalitateIndex, rowIndex, realmGet$Localitate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LocalitateIndex, rowIndex, false);
        }
        String realmGet$Judet = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Judet();
        if (realmGet$Judet != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.JudetIndex, rowIndex, realmGet$Judet, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.JudetIndex, rowIndex, false);
        }
        String realmGet$Adresa = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Adresa();
        if (realmGet$Adresa != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AdresaIndex, rowIndex, realmGet$Adresa, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AdresaIndex, rowIndex, false);
        }
        // The float is overwritten unconditionally, so an existing row takes the object's
        // CapitalSocial even when that is 0.0.
        Table.nativeSetFloat(tableNativePtr, columnInfo.CapitalSocialIndex, rowIndex, ((DataEntities_FirmRealmProxyInterface) object).realmGet$CapitalSocial(), false);
        Boolean realmGet$PlatitorTva = ((DataEntities_FirmRealmProxyInterface) object).realmGet$PlatitorTva();
        if (realmGet$PlatitorTva != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.PlatitorTvaIndex, rowIndex, realmGet$PlatitorTva, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PlatitorTvaIndex, rowIndex, false);
        }
        Boolean realmGet$TvaLaIncasare = ((DataEntities_FirmRealmProxyInterface) object).realmGet$TvaLaIncasare();
        if (realmGet$TvaLaIncasare != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.TvaLaIncasareIndex, rowIndex, realmGet$TvaLaIncasare, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TvaLaIncasareIndex, rowIndex, false);
        }
        String realmGet$Phone = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Phone();
        if (realmGet$Phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhoneIndex, rowIndex, realmGet$Phone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PhoneIndex, rowIndex, false);
        }
        String realmGet$Fax = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Fax();
        if (realmGet$Fax != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FaxIndex, rowIndex, realmGet$Fax, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FaxIndex, rowIndex, false);
        }
        String realmGet$Email = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Email();
        if (realmGet$Email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EmailIndex, rowIndex, realmGet$Email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EmailIndex, rowIndex, false);
        }
        String realmGet$Web = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Web();
        if (realmGet$Web != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WebIndex, rowIndex, realmGet$Web, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.WebIndex, rowIndex, false);
        }
        String realmGet$DateAditionale = ((DataEntities_FirmRealmProxyInterface) object).realmGet$DateAditionale();
        if (realmGet$DateAditionale != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DateAditionaleIndex, rowIndex, realmGet$DateAditionale, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DateAditionaleIndex, rowIndex, false);
        }
        String realmGet$Bank = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Bank();
        if (realmGet$Bank != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BankIndex, rowIndex, realmGet$Bank, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BankIndex, rowIndex, false);
        }
        String realmGet$Iban = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Iban();
        if (realmGet$Iban != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IbanIndex, rowIndex, realmGet$Iban, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IbanIndex, rowIndex, false);
        }
        String realmGet$Swift = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Swift();
        if (realmGet$Swift != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SwiftIndex, rowIndex, realmGet$Swift, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SwiftIndex, rowIndex, false);
        }
        String realmGet$CumparatorGuid = ((DataEntities_FirmRealmProxyInterface) object).realmGet$CumparatorGuid();
        if (realmGet$CumparatorGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, false);
        }
        java.util.Date realmGet$AddingModifyingDate = ((DataEntities_FirmRealmProxyInterface) object).realmGet$AddingModifyingDate();
        if (realmGet$AddingModifyingDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
        } else {
            // A null date clears any timestamp already stored in the reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, false);
        }
        String realmGet$Guid = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Guid();
        if (realmGet$Guid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.GuidIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Each object not already cached either reuses the row with its
     * Id or gets a new one, and all of its columns are then rewritten, nulls included. The cache
     * skips repeated instances within the same call.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Firm.class);
        long tableNativePtr = table.getNativePtr();
        FirmColumnInfo columnInfo = (FirmColumnInfo) realm.getSchema().getColumnInfo(Firm.class);
        long pkColumnIndex = columnInfo.IdIndex;
        Firm object = null;
        while (objects.hasNext()) {
            object = (Firm) objects.next();
            // An object already in the cache was handled earlier in this call, or by the caller,
            // and is left alone.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A row is created only when no row has this Id. Otherwise the found row index
                    // is reused for the writes below.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$FirmName = ((DataEntities_FirmRealmProxyInterface) object).realmGet$FirmName();
                if (realmGet$FirmName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FirmNameIndex, rowIndex, realmGet$FirmName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FirmNameIndex, rowIndex, false);
                }
                String realmGet$NrRegCom = ((DataEntities_FirmRealmProxyInterface) object).realmGet$NrRegCom();
                if (realmGet$NrRegCom != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NrRegComIndex, rowIndex, realmGet$NrRegCom, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.NrRegComIndex, rowIndex, false);
                }
                String realmGet$Cif = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Cif();
                if (realmGet$Cif != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CifIndex, rowIndex, realmGet$Cif, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CifIndex, rowIndex, false);
                }
                String realmGet$DenumireSediu = ((DataEntities_FirmRealmProxyInterface) object).realmGet$DenumireSediu();
                if (realmGet$DenumireSediu != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DenumireSediuIndex, rowIndex, realmGet$DenumireSediu, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DenumireSediuIndex, rowIndex, false);
                }
                String realmGet$TipSediu = ((DataEntities_FirmRealmProxyInterface) object).realmGet$TipSediu();
                if (realmGet$TipSediu != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TipSediuIndex, rowIndex, realmGet$TipSediu, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TipSediuIndex, rowIndex, false);
                }
                String realmGet$Localitate = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Localitate();
                if (realmGet$Localitate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LocalitateIndex, rowIndex, realmGet$Localitate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LocalitateIndex, rowIndex, false);
                }
                String realmGet$Judet = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Judet();
                if (realmGet$Judet != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.JudetIndex, rowIndex, realmGet$Judet, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.JudetIndex, rowIndex, false);
                }
                String realmGet$Adresa = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Adresa();
                if (realmGet$Adresa != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AdresaIndex, rowIndex, realmGet$Adresa, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AdresaIndex, rowIndex, false);
                }
                // The required float is always overwritten from the object's primitive getter.
                Table.nativeSetFloat(tableNativePtr, columnInfo.CapitalSocialIndex, rowIndex, ((DataEntities_FirmRealmProxyInterface) object).realmGet$CapitalSocial(), false);
                Boolean realmGet$PlatitorTva = ((DataEntities_FirmRealmProxyInterface) object).realmGet$PlatitorTva();
                if (realmGet$PlatitorTva != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.PlatitorTvaIndex, rowIndex, realmGet$PlatitorTva, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PlatitorTvaIndex, rowIndex, false);
                }
                Boolean realmGet$TvaLaIncasare = ((DataEntities_FirmRealmProxyInterface) object).realmGet$TvaLaIncasare();
                if (realmGet$TvaLaIncasare != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.TvaLaIncasareIndex, rowIndex, realmGet$TvaLaIncasare, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TvaLaIncasareIndex, rowIndex, false);
                }
                String realmGet$Phone = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Phone();
                if (realmGet$Phone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhoneIndex, rowIndex, realmGet$Phone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PhoneIndex, rowIndex, false);
                }
                String realmGet$Fax = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Fax();
                if (realmGet$Fax != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FaxIndex, rowIndex, realmGet$Fax, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FaxIndex, rowIndex, false);
                }
                String realmGet$Email = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Email();
                if (realmGet$Email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EmailIndex, rowIndex, realmGet$Email, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.EmailIndex, rowIndex, false);
                }
                String realmGet$Web = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Web();
                if (realmGet$Web != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WebIndex, rowIndex, realmGet$Web, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.WebIndex, rowIndex, false);
                }
                String realmGet$DateAditionale = ((DataEntities_FirmRealmProxyInterface) object).realmGet$DateAditionale();
                if (realmGet$DateAditionale != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DateAditionaleIndex, rowIndex, realmGet$DateAditionale, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DateAditionaleIndex, rowIndex, false);
                }
                String realmGet$Bank = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Bank();
                if (realmGet$Bank != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BankIndex, rowIndex, realmGet$Bank, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BankIndex, rowIndex, false);
                }
                String realmGet$Iban = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Iban();
                if (realmGet$Iban != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IbanIndex, rowIndex, realmGet$Iban, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.IbanIndex, rowIndex, false);
                }
                String realmGet$Swift = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Swift();
                if (realmGet$Swift != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SwiftIndex, rowIndex, realmGet$Swift, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SwiftIndex, rowIndex, false);
                }
                String realmGet$CumparatorGuid = ((DataEntities_FirmRealmProxyInterface) object).realmGet$CumparatorGuid();
                if (realmGet$CumparatorGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, false);
                }
                java.util.Date realmGet$AddingModifyingDate = ((DataEntities_FirmRealmProxyInterface) object).realmGet$AddingModifyingDate();
                if (realmGet$AddingModifyingDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, false);
                }
                String realmGet$Guid = ((DataEntities_FirmRealmProxyInterface) object).realmGet$Guid();
                if (realmGet$Guid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.GuidIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Produces an unmanaged Firm holding the current values of a managed one. The cache of
     * CacheData entries, keyed by source and tracking the shallowest depth seen, stops the same
     * source being copied twice in one detach. Firm has no links, so depth matters only for the
     * cutoff: with maxDepth 0, depth 0 is copied and depth 1 returns null.
     */
    public static Firm createDetachedCopy(Firm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or with no source, null is returned and nothing is cached.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        Firm unmanagedObject;
        // The first visit creates the unmanaged instance and caches it with the current depth
        // before any field is copied.
        if (cachedObject == null) {
            unmanagedObject = new Firm();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (Firm) cachedObject.object;
        } else {
            // Reached at a shallower depth than before: the cached instance is reused, its
            // minDepth lowered, and its fields filled again below.
            unmanagedObject = (Firm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        DataEntities_FirmRealmProxyInterface unmanagedCopy = (DataEntities_FirmRealmProxyInterface) unmanagedObject;
        DataEntities_FirmRealmProxyInterface realmSource = (DataEntities_FirmRealmProxyInterface) realmObject;
        // The copy is a plain Firm, so this goes to Firm's own setter rather than the proxy
        // override that rejects primary key changes.
        unmanagedCopy.realmSet$Id(realmSource.realmGet$Id());
        unmanagedCopy.realmSet$FirmName(realmSource.realmGet$FirmName());
        unmanagedCopy.realmSet$NrRegCom(realmSource.realmGet$NrRegCom());
        unmanagedCopy.realmSet$Cif(realmSource.realmGet$Cif());
        unmanagedCopy.realmSet$DenumireSediu(realmSource.realmGet$DenumireSediu());
        unmanagedCopy.realmSet$TipSediu(realmSource.realmGet$TipSediu());
        unmanagedCopy.realmSet$Localitate(realmSource.realmGet$Localitate());
        unmanagedCopy.realmSet$Judet(realmSource.realmGet$Judet());
        unmanagedCopy.realmSet$Adresa(realmSource.realmGet$Adresa());
        // The float is copied as a primitive. Boxed values and the Date below are assigned as
        // returned by the managed getters.
        unmanagedCopy.realmSet$CapitalSocial(realmSource.realmGet$CapitalSocial());
        unmanagedCopy.realmSet$PlatitorTva(realmSource.realmGet$PlatitorTva());
        unmanagedCopy.realmSet$TvaLaIncasare(realmSource.realmGet$TvaLaIncasare());
        unmanagedCopy.realmSet$Phone(realmSource.realmGet$Phone());
        unmanagedCopy.realmSet$Fax(realmSource.realmGet$Fax());
        unmanagedCopy.realmSet$Email(realmSource.realmGet$Email());
        unmanagedCopy.realmSet$Web(realmSource.realmGet$Web());
        unmanagedCopy.realmSet$DateAditionale(realmSource.realmGet$DateAditionale());
        unmanagedCopy.realmSet$Bank(realmSource.realmGet$Bank());
        unmanagedCopy.realmSet$Iban(realmSource.realmGet$Iban());
        unmanagedCopy.realmSet$Swift(realmSource.realmGet$Swift());
        unmanagedCopy.realmSet$CumparatorGuid(realmSource.realmGet$CumparatorGuid());
        unmanagedCopy.realmSet$AddingModifyingDate(realmSource.realmGet$AddingModifyingDate());
        unmanagedCopy.realmSet$Guid(realmSource.realmGet$Guid());
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with every value from newObject, Id included, through
     * OsObjectBuilder.updateExistingObject. It returns the existing proxy, not newObject.
     * copyOrUpdate calls it only after finding a row whose Id matches newObject's.
     */
    static Firm update(Realm realm, FirmColumnInfo columnInfo, Firm realmObject, Firm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        DataEntities_FirmRealmProxyInterface realmObjectTarget = (DataEntities_FirmRealmProxyInterface) realmObject;
        DataEntities_FirmRealmProxyInterface realmObjectSource = (DataEntities_FirmRealmProxyInterface) newObject;
        Table table = realm.getTable(Firm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The Id is passed along with the other columns even though the row is not re-keyed.
        builder.addString(columnInfo.IdIndex, realmObjectSource.realmGet$Id());
        builder.addString(columnInfo.FirmNameIndex, realmObjectSource.realmGet$FirmName());
        builder.addString(columnInfo.NrRegComIndex, realmObjectSource.realmGet$NrRegCom());
        builder.addString(columnInfo.CifIndex, realmObjectSource.realmGet$Cif());
        builder.addString(columnInfo.DenumireSediuIndex, realmObjectSource.realmGet$DenumireSediu());
        builder.addString(columnInfo.TipSediuIndex, realmObjectSource.realmGet$TipSediu());
        builder.addString(columnInfo.LocalitateIndex, realmObjectSource.realmGet$Localitate());
        builder.addString(columnInfo.JudetIndex, realmObjectSource.realmGet$Judet());
        builder.addString(columnInfo.AdresaIndex, realmObjectSource.realmGet$Adresa());
        builder.addFloat(columnInfo.CapitalSocialIndex, realmObjectSource.realmGet$CapitalSocial());
        builder.addBoolean(columnInfo.PlatitorTvaIndex, realmObjectSource.realmGet$PlatitorTva());
        builder.addBoolean(columnInfo.TvaLaIncasareIndex, realmObjectSource.realmGet$TvaLaIncasare());
        builder.addString(columnInfo.PhoneIndex, realmObjectSource.realmGet$Phone());
        builder.addString(columnInfo.FaxIndex, realmObjectSource.realmGet$Fax());
        builder.addString(columnInfo.EmailIndex, realmObjectSource.realmGet$Email());
        builder.addString(columnInfo.WebIndex, realmObjectSource.realmGet$Web());
        builder.addString(columnInfo.DateAditionaleIndex, realmObjectSource.realmGet$DateAditionale());
        builder.addString(columnInfo.BankIndex, realmObjectSource.realmGet$Bank());
        builder.addString(columnInfo.IbanIndex, realmObjectSource.realmGet$Iban());
        builder.addString(columnInfo.SwiftIndex, realmObjectSource.realmGet$Swift());
        builder.addString(columnInfo.CumparatorGuidIndex, realmObjectSource.realmGet$CumparatorGuid());
        builder.addDate(columnInfo.AddingModifyingDateIndex, realmObjectSource.realmGet$AddingModifyingDate());
        builder.addString(columnInfo.GuidIndex, realmObjectSource.realmGet$Guid());
        // All collected values are applied to the row in one call. Nullable columns given null are
        // cleared, as in insertOrUpdate.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Builds a text form such as "Firm = proxy[{Id:A1},{FirmName:null},...]" from the live row,
     * one {name:value} entry per property, in schema order.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // The validity test comes first so that a deleted object, or one whose realm is closed,
        // yields a fixed text rather than reaching the getters, which call checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Firm = proxy[");
        stringBuilder.append("{Id:");
        // Each nullable getter is called twice, once for the null test and once for the value, so
        // the row is read twice for such fields.
        stringBuilder.append(realmGet$Id() != null ? realmGet$Id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FirmName:");
        stringBuilder.append(realmGet$FirmName() != null ? realmGet$FirmName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{NrRegCom:");
        stringBuilder.append(realmGet$NrRegCom() != null ? realmGet$NrRegCom() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Cif:");
        stringBuilder.append(realmGet$Cif() != null ? realmGet$Cif() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DenumireSediu:");
        stringBuilder.append(realmGet$DenumireSediu() != null ? realmGet$DenumireSediu() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TipSediu:");
        stringBuilder.append(realmGet$TipSediu() != null ? realmGet$TipSediu() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Localitate:");
        stringBuilder.append(realmGet$Localitate() != null ? realmGet$Localitate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Judet:");
        stringBuilder.append(realmGet$Judet() != null ? realmGet$Judet() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Adresa:");
        stringBuilder.append(realmGet$Adresa() != null ? realmGet$Adresa() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CapitalSocial:");
        // The primitive float is appended directly, so an unset value shows as 0.0.
        stringBuilder.append(realmGet$CapitalSocial());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PlatitorTva:");
        stringBuilder.append(realmGet$PlatitorTva() != null ? realmGet$PlatitorTva() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TvaLaIncasare:");
        stringBuilder.append(realmGet$TvaLaIncasare() != null ? realmGet$TvaLaIncasare() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Phone:");
        stringBuilder.append(realmGet$Phone() != null ? realmGet$Phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Fax:");
        stringBuilder.append(realmGet$Fax() != null ? realmGet$Fax() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Email:");
        stringBuilder.append(realmGet$Email() != null ? realmGet$Email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Web:");
        stringBuilder.append(realmGet$Web() != null ? realmGet$Web() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DateAditionale:");
        stringBuilder.append(realmGet$DateAditionale() != null ? realmGet$DateAditionale() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Bank:");
        stringBuilder.append(realmGet$Bank() != null ? realmGet$Bank() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Iban:");
        stringBuilder.append(realmGet$Iban() != null ? realmGet$Iban() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Swift:");
        stringBuilder.append(realmGet$Swift() != null ? realmGet$Swift() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CumparatorGuid:");
        stringBuilder.append(realmGet$CumparatorGuid() != null ? realmGet$CumparatorGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AddingModifyingDate:");
        // Dates are appended through Date.toString, in the default time zone of the JVM.
        stringBuilder.append(realmGet$AddingModifyingDate() != null ? realmGet$AddingModifyingDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Guid:");
        stringBuilder.append(realmGet$Guid() != null ? realmGet$Guid() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the realm and row binding to realm helpers, such as the same-realm checks in
     * copyOrUpdate and insert.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is the storage location: realm path, table name and row index, so it agrees with
     * equals. Field values play no part, which keeps the hash of a row's proxy the same when its
     * columns change.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination. With a null path and table name and row index 5, the result
        // is 31 * (31 * 17) + 5 = 16342.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high 32 bits onto its low 32 bits.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same realm
     * file, even if they are different instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain unmanaged Firm is never equal to a proxy, even
        // with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        DataEntities_FirmRealmProxy aFirm = (DataEntities_FirmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFirm.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal, and one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFirm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name have already matched.
        if (proxyState.getRow$realm().getIndex() != aFirm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the internal class name "Firm", the same string used for the schema and
     * ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "Firm";
    }

    /**
     * Holds the internal table class name as a compile-time constant, usable in places that need a
     * constant expression.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Firm";
    }

}
