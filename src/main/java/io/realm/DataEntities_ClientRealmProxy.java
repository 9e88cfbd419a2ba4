/*
 * Maps one persisted Client record to a single row of the "Client" table and moves its 18 columns
 * in and out of the database. A ClientColumnInfo resolves each column's index from the schema
 * once. Each proxy keeps that column info and a ProxyState that holds the realm and row; every
 * getter and setter goes through these two. The static methods bring data in from an org.json
 * object, from a streaming JsonReader, or from an unmanaged Client. They do this by building a new
 * row, updating the row whose "Id" matches, or writing to native tables directly.
 * createDetachedCopy moves data back out into a plain Client. equals and hashCode identify a proxy
 * by realm path, table name and row index.
 */
package io.realm;

import DataEntities.Client;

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
 * Realm proxy for {@link Client}. Field accessors read from and write to the backing row
 * through the proxy state and the column indices held in {@link ClientColumnInfo}.
 */
public class DataEntities_ClientRealmProxy extends Client
    implements RealmObjectProxy, DataEntities_ClientRealmProxyInterface {

    /**
     * Holds the column index for each Client property, keyed by the names in the "Client" object
     * schema. Accessors, copy and update read an index from here instead of looking columns up by
     * name on every call.
     */
    static final class ClientColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key; createOrUpdateUsingJsonObject, copyOrUpdate, insert and
         * insertOrUpdate search this column to find an existing row.
         */
        long IdIndex;
        long CifIndex;
        long DenumireIndex;
        long RegComIndex;
        long CodClientIndex;
        long LocalitateIndex;
        long JudetIndex;
        long AdresaIndex;
        long TaraIndex;
        long EmailIndex;
        long PersContactIndex;
        long PhoneIndex;
        long BancaIndex;
        long IbanIndex;
        long PlatitorTVAIndex;
        long CumparatorGuidIndex;
        long AddingModifyingDateIndex;
        long GuidIndex;
        /**
         * Largest column index in the schema, read once in the constructor; copy and update pass
         * it to OsObjectBuilder to size the row being built.
         */
        long maxColumnIndexValue;

        /**
         * Resolves all 18 indices against the live schema. The 18 given to super matches the
         * number of addColumnDetails calls below. A new property needs a new call here, a new line
         * in copy(ColumnInfo, ColumnInfo), and a new count in both this constructor and
         * createExpectedObjectSchemaInfo.
         */
        ClientColumnInfo(OsSchemaInfo schemaInfo) {
            super(18);
            // Must name the same class as getSimpleClassName and
            // ClassNameHelper.INTERNAL_CLASS_NAME, or the lookup will not match this proxy's
            // table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Client");
            // Each call passes the same string twice: the Java field name and the stored column
            // name are identical for every Client property.
            this.IdIndex = addColumnDetails("Id", "Id", objectSchemaInfo);
            this.CifIndex = addColumnDetails("Cif", "Cif", objectSchemaInfo);
            this.DenumireIndex = addColumnDetails("Denumire", "Denumire", objectSchemaInfo);
            this.RegComIndex = addColumnDetails("RegCom", "RegCom", objectSchemaInfo);
            this.CodClientIndex = addColumnDetails("CodClient", "CodClient", objectSchemaInfo);
            this.LocalitateIndex = addColumnDetails("Localitate", "Localitate", objectSchemaInfo);
            this.JudetIndex = addColumnDetails("Judet", "Judet", objectSchemaInfo);
            this.AdresaIndex = addColumnDetails("Adresa", "Adresa", objectSchemaInfo);
            this.TaraIndex = addColumnDetails("Tara", "Tara", objectSchemaInfo);
            this.EmailIndex = addColumnDetails("Email", "Email", objectSchemaInfo);
            this.PersContactIndex = addColumnDetails("PersContact", "PersContact", objectSchemaInfo);
            this.PhoneIndex = addColumnDetails("Phone", "Phone", objectSchemaInfo);
            this.BancaIndex = addColumnDetails("Banca", "Banca", objectSchemaInfo);
            this.IbanIndex = addColumnDetails("Iban", "Iban", objectSchemaInfo);
            this.PlatitorTVAIndex = addColumnDetails("PlatitorTVA", "PlatitorTVA", objectSchemaInfo);
            this.CumparatorGuidIndex = addColumnDetails("CumparatorGuid", "CumparatorGuid", objectSchemaInfo);
            this.AddingModifyingDateIndex = addColumnDetails("AddingModifyingDate", "AddingModifyingDate", objectSchemaInfo);
            this.GuidIndex = addColumnDetails("Guid", "Guid", objectSchemaInfo);
            // Read after all columns are registered; builders created from this info use it as
            // their upper bound.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). super records the mutability flag, then every
         * index is taken from src.
         */
        ClientColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would have all indices at zero and would address
            // the wrong columns.
            copy(src, this);
        }

        /**
         * Returns a separate ClientColumnInfo with the same indices, so a caller can get a mutable
         * or immutable copy without touching this one.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ClientColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ClientColumnInfo src = (ClientColumnInfo) rawSrc;
            final ClientColumnInfo dst = (ClientColumnInfo) rawDst;
            dst.IdIndex = src.IdIndex;
            dst.CifIndex = src.CifIndex;
            dst.DenumireIndex = src.DenumireIndex;
            dst.RegComIndex = src.RegComIndex;
            dst.CodClientIndex = src.CodClientIndex;
            dst.LocalitateIndex = src.LocalitateIndex;
            dst.JudetIndex = src.JudetIndex;
            dst.AdresaIndex = src.AdresaIndex;
            dst.TaraIndex = src.TaraIndex;
            dst.EmailIndex = src.EmailIndex;
            dst.PersContactIndex = src.PersContactIndex;
            dst.PhoneIndex = src.PhoneIndex;
            dst.BancaIndex = src.BancaIndex;
            dst.IbanIndex = src.IbanIndex;
            dst.PlatitorTVAIndex = src.PlatitorTVAIndex;
            dst.CumparatorGuidIndex = src.CumparatorGuidIndex;
            dst.AddingModifyingDateIndex = src.AddingModifyingDateIndex;
            dst.GuidIndex = src.GuidIndex;
            // Copied as well, so builders created from a copied info are sized the same as those
            // from the original.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Set only by realm$injectObjectContext; every accessor dereferences it, so it must be
     * assigned before the first getter or setter call.
     */
    private ClientColumnInfo columnInfo;
    /**
     * Ties this proxy to its realm and row. realmGet$proxyState exposes it to other proxies and to
     * the static import methods, which read its realm path and row index.
     */
    private ProxyState<Client> proxyState;

    /**
     * Precondition: proxyState is already non-null when this body runs, which requires
     * realm$injectObjectContext to have run earlier in construction. The field has no initializer,
     * so a value assigned while the superclass constructor runs is kept.
     */
    DataEntities_ClientRealmProxy() {
        // Ends the construction phase. From here on the setters take their normal path, and
        // realmSet$Id always throws.
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from the shared object context that newProxyInstance,
     * copyOrUpdate and createOrUpdateUsingJsonObject set just before calling the constructor. It
     * may be called more than once; only the first call has any effect.
     */
    @Override
    public void realm$injectObjectContext() {
        // A proxy that is already wired to a row is never rebound to another one.
        if (this.proxyState != null) {
            return;
        }

        // The context must have been filled by objectContext.set before this point; callers clear
        // it right after the constructor returns, so it is only valid during construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds column info for Client, which every caller in this
        // class ensures by passing realm.getSchema().getColumnInfo(Client.class).
        this.columnInfo = (ClientColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Client>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called during construction write to the row. Every caller in
        // this class passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the bound row. checkIfValid runs first so that a closed realm is
     * reported before any row access.
     */
    @SuppressWarnings("cast")
    public String realmGet$Id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.IdIndex);
    }

    /**
     * The key can never be changed through this setter. While under construction the call is
     * silently dropped, so a default assigned in the model's constructor does not touch the row
     * whose key is already set.
     */
    public void realmSet$Id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check comes before the throw, so a caller on a closed realm sees that error
        // rather than the primary key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'Id' cannot be changed after object was created.");
    }

    /**
     * Same pattern for every String column: check that the realm is valid, then read by cached
     * index. The Boolean and Date getters below add an explicit null check; this one does not.
     */
    @SuppressWarnings("cast")
    public String realmGet$Cif() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CifIndex);
    }

    /**
     * Two paths. During construction a value is written only if acceptDefaultValue is set, and it
     * goes through the Table with the row index and a final true argument. After construction it
     * goes through the Row. In both paths null becomes setNull, since the column is nullable
     * (required is false in the schema).
     */
    public void realmSet$Cif(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, assignments from the model's field initializers or
            // constructor are dropped, and the row keeps whatever was already stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is fetched once and used for both its table and its index.
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                // The null check comes first because setString is never handed a null value by
                // this method; null is stored through setNull instead.
                row$realm.getTable().setNull(columnInfo.CifIndex, row$realm.getIndex(), true);
                return;
            }
            // Construction-time writes pass true as the last argument; the post-construction path
            // below uses the Row methods, which take no such flag.
            row$realm.getTable().setString(columnInfo.CifIndex, row$realm.getIndex(), value, true);
            return;
        }

        // Writes outside construction require a valid realm; the check throws before anything is
        // changed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Nulls are stored explicitly, so Cif can go back to null after holding a value.
            proxyState.getRow$realm().setNull(columnInfo.CifIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CifIndex, value);
    }

    /**
     * Reads Denumire with the same validity check and cached index as the other String getters.
     */
    @SuppressWarnings("cast")
    public String realmGet$Denumire() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DenumireIndex);
    }

    /**
     * Same two-phase write as realmSet$Cif, addressed by DenumireIndex; null is stored through
     * setNull on either path.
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

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DenumireIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DenumireIndex, value);
    }

    /**
     * Reads RegCom from the bound row after checking that the realm is valid.
     */
    @SuppressWarnings("cast")
    public String realmGet$RegCom() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.RegComIndex);
    }

    /**
     * Writes RegCom through the construction-time Table path or the normal Row path. During
     * construction it is dropped when acceptDefaultValue is false.
     */
    public void realmSet$RegCom(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.RegComIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.RegComIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RegComIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.RegComIndex, value);
    }

    /**
     * Reads CodClient by its cached column index.
     */
    @SuppressWarnings("cast")
    public String realmGet$CodClient() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CodClientIndex);
    }

    /**
     * Two-phase write of CodClient; a null value clears the nullable column instead of calling
     * setString.
     */
    public void realmSet$CodClient(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.CodClientIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.CodClientIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CodClientIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CodClientIndex, value);
    }

    /**
     * Reads Localitate; checkIfValid throws on a closed or invalid realm before the row is
     * touched.
     */
    @SuppressWarnings("cast")
    public String realmGet$Localitate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LocalitateIndex);
    }

    /**
     * Same construction and post-construction branches as the other String setters, using
     * LocalitateIndex.
     */
    public void realmSet$Localitate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.LocalitateIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.LocalitateIndex, row$realm.getIndex(), value, true);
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
     * Reads Judet from the current row.
     */
    @SuppressWarnings("cast")
    public String realmGet$Judet() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.JudetIndex);
    }

    /**
     * Writes Judet. While under construction this has no effect unless the object context allowed
     * default values.
     */
    public void realmSet$Judet(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.JudetIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.JudetIndex, row$realm.getIndex(), value, true);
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
     * Reads Adresa by AdresaIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$Adresa() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AdresaIndex);
    }

    /**
     * Two-phase write of Adresa with explicit null handling on both branches.
     */
    public void realmSet$Adresa(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.AdresaIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.AdresaIndex, row$realm.getIndex(), value, true);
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
     * Reads Tara from the bound row.
     */
    @SuppressWarnings("cast")
    public String realmGet$Tara() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TaraIndex);
    }

    /**
     * Writes Tara; with acceptDefaultValue false, construction-time writes are ignored.
     */
    public void realmSet$Tara(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.TaraIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.TaraIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TaraIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TaraIndex, value);
    }

    /**
     * Reads Email after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$Email() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.EmailIndex);
    }

    /**
     * Same write rules as the other String setters, addressed by EmailIndex.
     */
    public void realmSet$Email(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.EmailIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.EmailIndex, row$realm.getIndex(), value, true);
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
     * Reads PersContact by its cached column index.
     */
    @SuppressWarnings("cast")
    public String realmGet$PersContact() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PersContactIndex);
    }

    /**
     * Two-phase write of PersContact; null clears the column.
     */
    public void realmSet$PersContact(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.PersContactIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.PersContactIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PersContactIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PersContactIndex, value);
    }

    /**
     * Reads Phone from the current row.
     */
    @SuppressWarnings("cast")
    public String realmGet$Phone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PhoneIndex);
    }

    /**
     * Writes Phone through the Table during construction or through the Row afterwards.
     */
    public void realmSet$Phone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.PhoneIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.PhoneIndex, row$realm.getIndex(), value, true);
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
     * Reads Banca after checking that the realm is valid.
     */
    @SuppressWarnings("cast")
    public String realmGet$Banca() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.BancaIndex);
    }

    /**
     * Writes Banca; null values are stored through setNull on either path.
     */
    public void realmSet$Banca(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.BancaIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.BancaIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BancaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.BancaIndex, value);
    }

    /**
     * Reads Iban by IbanIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$Iban() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.IbanIndex);
    }

    /**
     * Two-phase write of Iban, following the same construction and null rules as realmSet$Cif.
     */
    public void realmSet$Iban(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.IbanIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.IbanIndex, row$realm.getIndex(), value, true);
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
     * The nullable Boolean column needs an isNull test first, because getBoolean yields a
     * primitive that cannot represent a stored null.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$PlatitorTVA() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.PlatitorTVAIndex)) {
            return null;
        }
        // The primitive result is boxed into a Boolean; callers get null only from the branch
        // above.
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.PlatitorTVAIndex);
    }

    /**
     * The null test must come before setBoolean, since passing a null Boolean where a primitive is
     * expected would unbox it and throw NullPointerException.
     */
    public void realmSet$PlatitorTVA(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.PlatitorTVAIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setBoolean(columnInfo.PlatitorTVAIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PlatitorTVAIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.PlatitorTVAIndex, value);
    }

    /**
     * Reads CumparatorGuid with the usual String getter pattern.
     */
    @SuppressWarnings("cast")
    public String realmGet$CumparatorGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CumparatorGuidIndex);
    }

    /**
     * Writes CumparatorGuid following the same two-phase rules as the other String columns.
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
     * A Date column may hold null, so isNull is checked before getDate, and the getter returns
     * null for an empty cell.
     */
    @SuppressWarnings("cast")
    public Date realmGet$AddingModifyingDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.AddingModifyingDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.AddingModifyingDateIndex);
    }

    /**
     * Writes a Date, or null through setNull; during construction this happens only when
     * acceptDefaultValue is set.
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

    /**
     * Reads Guid, a plain nullable String column distinct from the primary key Id.
     */
    @SuppressWarnings("cast")
    public String realmGet$Guid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.GuidIndex);
    }

    /**
     * Writes Guid. Unlike realmSet$Id, this setter can change the value after the object is
     * created.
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
     * Builds the schema this proxy expects for "Client": 18 persisted properties and no computed
     * ones. Id is a STRING primary key and indexed; every property has required set to false, so
     * each can hold null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The counts must agree with the addPersistedProperty calls below (18) and with the
        // computed property count (0).
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Client", 18, 0);
        // Arguments: primary key, indexed, required
        builder.addPersistedProperty("Id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("Cif", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Denumire", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("RegCom", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("CodClient", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Localitate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Judet", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Adresa", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Tara", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PersContact", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Phone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Banca", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Iban", RealmFieldType.STRING, false, false, false);
        // The only BOOLEAN column; getters and setters for it use getBoolean and setBoolean with
        // explicit null handling.
        builder.addPersistedProperty("PlatitorTVA", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("CumparatorGuid", RealmFieldType.STRING, false, false, false);
        // The only DATE column; the insert methods store it through nativeSetTimestamp using
        // Date.getTime().
        builder.addPersistedProperty("AddingModifyingDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("Guid", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Built once when the class is initialized, so getExpectedObjectSchemaInfo always returns the
     * same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Entry point for resolving column indices against an opened schema; it delegates to the
     * ClientColumnInfo constructor.
     */
    public static ClientColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ClientColumnInfo(schemaInfo);
    }

    /**
     * Name used to look up the "Client" table; it must match the name given to the schema builder
     * and ClientColumnInfo.
     */
    public static String getSimpleClassName() {
        return "Client";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Client";
    }

    /**
     * Creates or updates a managed Client from a JSONObject. With update set it first looks for a
     * row whose Id matches and wraps it. Otherwise it creates a new object keyed by "Id" and
     * throws IllegalArgumentException if the key is absent. It then copies every other field
     * present in the JSON.
     */
    @SuppressWarnings("cast")
    public static Client createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Passed to createObjectInternal so that no field is excluded during creation.
        final List<String> excludeFields = Collections.<String> emptyList();
        Client obj = null;
        // The lookup by key only happens on update; with update false a new object is always
        // created below.
        if (update) {
            Table table = realm.getTable(Client.class);
            ClientColumnInfo columnInfo = (ClientColumnInfo) realm.getSchema().getColumnInfo(Client.class);
            long pkColumnIndex = columnInfo.IdIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when "Id" is missing, so on update a JSON without
            // "Id" searches for a row whose key is null.
            if (json.isNull("Id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("Id"));
            }
            // No match leaves obj null, and the code falls through to creation. A JSON update
            // therefore inserts the record when the key is not yet stored.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false disables default values, so field initializers run by the constructor
                    // do not overwrite the stored row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Client.class), false, Collections.<String> emptyList());
                    obj = new io.realm.DataEntities_ClientRealmProxy();
                } finally {
                    // The context is cleared in finally, so a failing constructor does not leave
                    // stale realm and row data for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; the key must be present as a JSON field,
        // even if its value is null.
        if (obj == null) {
            if (json.has("Id")) {
                if (json.isNull("Id")) {
                    // A JSON null key creates an object whose primary key is null, which the
                    // nullable Id column allows.
                    obj = (io.realm.DataEntities_ClientRealmProxy) realm.createObjectInternal(Client.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.DataEntities_ClientRealmProxy) realm.createObjectInternal(Client.class, json.getString("Id"), true, excludeFields);
                }
            } else {
                // Example: {"Cif":"X"} with update false has no "Id" key and ends here before any
                // field is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
            }
        }
        // All further writes go through the proxy interface, so they reach the row rather than
        // plain Java fields.
        final DataEntities_ClientRealmProxyInterface objProxy = (DataEntities_ClientRealmProxyInterface) obj;
        // Absent and null are handled differently: a missing key leaves the column untouched,
        // while an explicit null clears it. Example: {"Id":"A1","Cif":null} sets Cif to null and
        // leaves Denumire as created or as previously stored.
        if (json.has("Cif")) {
            if (json.isNull("Cif")) {
                objProxy.realmSet$Cif(null);
            } else {
                objProxy.realmSet$Cif((String) json.getString("Cif"));
            }
        }
        if (json.has("Denumire")) {
            if (json.isNull("Denumire")) {
                objProxy.realmSet$Denumire(null);
            } else {
                objProxy.realmSet$Denumire((String) json.getString("Denumire"));
            }
        }
        if (json.has("RegCom")) {
            if (json.isNull("RegCom")) {
                objProxy.realmSet$RegCom(null);
            } else {
                objProxy.realmSet$RegCom((String) json.getString("RegCom"));
            }
        }
        if (json.has("CodClient")) {
            if (json.isNull("CodClient")) {
                objProxy.realmSet$CodClient(null);
            } else {
                objProxy.realmSet$CodClient((String) json.getString("CodClient"));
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
        if (json.has("Tara")) {
            if (json.isNull("Tara")) {
                objProxy.realmSet$Tara(null);
            } else {
                objProxy.realmSet$Tara((String) json.getString("Tara"));
            }
        }
        if (json.has("Email")) {
            if (json.isNull("Email")) {
                objProxy.realmSet$Email(null);
            } else {
                objProxy.realmSet$Email((String) json.getString("Email"));
            }
        }
        if (json.has("PersContact")) {
            if (json.isNull("PersContact")) {
                objProxy.realmSet$PersContact(null);
            } else {
                objProxy.realmSet$PersContact((String) json.getString("PersContact"));
            }
        }
        if (json.has("Phone")) {
            if (json.isNull("Phone")) {
                objProxy.realmSet$Phone(null);
            } else {
                objProxy.realmSet$Phone((String) json.getString("Phone"));
            }
        }
        if (json.has("Banca")) {
            if (json.isNull("Banca")) {
                objProxy.realmSet$Banca(null);
            } else {
                objProxy.realmSet$Banca((String) json.getString("Banca"));
            }
        }
        if (json.has("Iban")) {
            if (json.isNull("Iban")) {
                objProxy.realmSet$Iban(null);
            } else {
                objProxy.realmSet$Iban((String) json.getString("Iban"));
            }
        }
        if (json.has("PlatitorTVA")) {
            if (json.isNull("PlatitorTVA")) {
                objProxy.realmSet$PlatitorTVA(null);
            } else {
                // org.json's getBoolean also accepts the strings "true" and "false" in any case,
                // and throws JSONException for any other value.
                objProxy.realmSet$PlatitorTVA((boolean) json.getBoolean("PlatitorTVA"));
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
                // The raw value is inspected so that both string and numeric timestamps are
                // accepted.
                Object timestamp = json.get("AddingModifyingDate");
                // String values are converted by JsonUtils.stringToDate.
                if (timestamp instanceof String) {
                    objProxy.realmSet$AddingModifyingDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // Any non-string value is read with getLong as milliseconds since the epoch.
                    // Example: 86400000 becomes a Date one day after the epoch; a value that is
                    // not numeric makes getLong throw JSONException.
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
        // Returns the managed proxy; by this point every field present in the JSON has been
        // written to its row.
        return obj;
    }

    /**
     * Reads a single JSON object token by token into an unmanaged Client, then copies it into the
     * realm. Fields may arrive in any order; unknown names are skipped. The primary key must
     * appear, even as null, or IllegalArgumentException is thrown after the whole object has been
     * read.
     */
    @SuppressWarnings("cast")
    public static Client createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain Client collects the values first; nothing touches the database until copyToRealm
        // at the end.
        final Client obj = new Client();
        final DataEntities_ClientRealmProxyInterface objProxy = (DataEntities_ClientRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject and endObject
        // consume its braces.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Id")) {
                // A JSON null must be consumed with skipValue; nextString on a NULL token would
                // throw.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Id(null);
                }
                // Set even when the value is null, so a null key counts as present and passes the
                // check after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("Cif")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Cif((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Cif(null);
                }
            } else if (name.equals("Denumire")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Denumire((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Denumire(null);
                }
            } else if (name.equals("RegCom")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$RegCom((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$RegCom(null);
                }
            } else if (name.equals("CodClient")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CodClient((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CodClient(null);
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
            } else if (name.equals("Tara")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Tara((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Tara(null);
                }
            } else if (name.equals("Email")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Email((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Email(null);
                }
            } else if (name.equals("PersContact")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PersContact((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PersContact(null);
                }
            } else if (name.equals("Phone")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Phone((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Phone(null);
                }
            } else if (name.equals("Banca")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Banca((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Banca(null);
                }
            } else if (name.equals("Iban")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Iban((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Iban(null);
                }
            } else if (name.equals("PlatitorTVA")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean is used only when the token is not NULL; a string such as "true"
                    // here makes the reader throw.
                    objProxy.realmSet$PlatitorTVA((Boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PlatitorTVA(null);
                }
            } else if (name.equals("CumparatorGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CumparatorGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CumparatorGuid(null);
                }
            } else if (name.equals("AddingModifyingDate")) {
                // Three shapes are accepted for the date: null, a number of milliseconds, or a
                // string handed to JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$AddingModifyingDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A numeric timestamp is read as a long of milliseconds since the epoch.
                    long timestamp = reader.nextLong();
                    // Only values above -1 are stored. Example: 0 sets the epoch date, while -1 or
                    // -5 leaves the field as the new Client had it.
                    if (timestamp > -1) {
                        objProxy.realmSet$AddingModifyingDate(new Date(timestamp));
                    }
                } else {
                    // Any token that is neither NULL nor NUMBER is read with nextString, so a
                    // non-string token here makes the reader throw.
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
                // Unknown property names are skipped together with their whole value, nested
                // objects and arrays included.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so that the caller's reader stays positioned after this
        // object.
        reader.endObject();
        // The check runs only after the object has been fully consumed, so the reader is still
        // left in a consistent position when it throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
        }
        // The unmanaged object is copied into the realm, and the managed copy is returned, not obj
        // itself.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by filling the shared object context for the duration
     * of the constructor.
     */
    private static DataEntities_ClientRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false for acceptDefaultValue, so the constructor's default assignments do not overwrite
        // the values just written to the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Client.class), false, Collections.<String>emptyList());
        DataEntities_ClientRealmProxy obj = new DataEntities_ClientRealmProxy();
        // Cleared straight after construction, so a later proxy on this thread cannot pick up this
        // row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Client for object. It returns object itself if it already belongs to this
     * realm, returns the cached result if object was handled earlier in this operation, and
     * updates the row with the same Id when update is set and such a row exists. In every other
     * case it creates a new row through copy.
     */
    public static Client copyOrUpdate(Realm realm, ClientColumnInfo columnInfo, Client object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // An unmanaged object has no realm and skips these checks.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // Managed objects may only be copied from a Realm instance on the same thread;
                // otherwise IllegalArgumentException is thrown.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this realm, so no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results within one operation, so the same
        // source is converted at most once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Client) cachedRealmObject;
        } else {
            Client realmObject = null;
            // Local flag: it starts as update and drops to false when no row with a matching key
            // is found.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Client.class);
                long pkColumnIndex = columnInfo.IdIndex;
                String value = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Id();
                long rowIndex = Table.NO_MATCH;
                // A null Id is searched with findFirstNull; any other value with findFirstString
                // on the key column.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                // A match means this key is already stored; that row is wrapped so update can
                // overwrite its columns.
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.DataEntities_ClientRealmProxy();
                        // Cached before update runs, so a repeated reference to the same source
                        // within this operation resolves to this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No stored row has this key, so a new one is created instead of an update.
                    canUpdate = false;
                }
            }

            // Example: update true and Id "A1" already stored goes to update; update true and "B2"
            // not stored falls through to copy.
            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row holding every field of newObject, wraps it in a proxy and records that
     * proxy in the cache. If the cache already has an entry for newObject, that entry is returned
     * and no row is created.
     */
    public static Client copy(Realm realm, ClientColumnInfo columnInfo, Client newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can also be reached without passing through
        // copyOrUpdate's cache check.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Client) cachedRealmObject;
        } else {
            DataEntities_ClientRealmProxyInterface realmObjectSource = (DataEntities_ClientRealmProxyInterface) newObject;
            Table table = realm.getTable(Client.class);
            // All 18 values are collected into the builder first, and the row is then created in
            // one call with createNewObject.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // The key is added like any other column; the builder creates the row with the key
            // already in it.
            builder.addString(columnInfo.IdIndex, realmObjectSource.realmGet$Id());
            builder.addString(columnInfo.CifIndex, realmObjectSource.realmGet$Cif());
            builder.addString(columnInfo.DenumireIndex, realmObjectSource.realmGet$Denumire());
            builder.addString(columnInfo.RegComIndex, realmObjectSource.realmGet$RegCom());
            builder.addString(columnInfo.CodClientIndex, realmObjectSource.realmGet$CodClient());
            builder.addString(columnInfo.LocalitateIndex, realmObjectSource.realmGet$Localitate());
            builder.addString(columnInfo.JudetIndex, realmObjectSource.realmGet$Judet());
            builder.addString(columnInfo.AdresaIndex, realmObjectSource.realmGet$Adresa());
            builder.addString(columnInfo.TaraIndex, realmObjectSource.realmGet$Tara());
            builder.addString(columnInfo.EmailIndex, realmObjectSource.realmGet$Email());
            builder.addString(columnInfo.PersContactIndex, realmObjectSource.realmGet$PersContact());
            builder.addString(columnInfo.PhoneIndex, realmObjectSource.realmGet$Phone());
            builder.addString(columnInfo.BancaIndex, realmObjectSource.realmGet$Banca());
            builder.addString(columnInfo.IbanIndex, realmObjectSource.realmGet$Iban());
            // The Boolean is passed as an object, so a null PlatitorTVA reaches the builder
            // unchanged.
            builder.addBoolean(columnInfo.PlatitorTVAIndex, realmObjectSource.realmGet$PlatitorTVA());
            builder.addString(columnInfo.CumparatorGuidIndex, realmObjectSource.realmGet$CumparatorGuid());
            // Date values, null included, are handed to the builder as they are.
            builder.addDate(columnInfo.AddingModifyingDateIndex, realmObjectSource.realmGet$AddingModifyingDate());
            builder.addString(columnInfo.GuidIndex, realmObjectSource.realmGet$Guid());

            // The row created by the builder is wrapped through newProxyInstance, which sets and
            // clears the object context around the constructor.
            DataEntities_ClientRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
            // Caching the result lets later references to newObject in the same operation reuse
            // this row.
            cache.put(newObject, realmObject);
            return realmObject;
        }
    }

    /**
     * Writes a single Client straight to the native table and returns its row index, without
     * creating a proxy. A duplicate key is reported through throwDuplicatePrimaryKeyException.
     * Only non-null fields are written.
     */
    public static long insert(Realm realm, Client object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // An object that already lives in this realm file is not copied; its existing row
            // index is returned.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null
                    && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Client.class);
        // The native table pointer is read once and reused for every native call below.
        long tableNativePtr = table.getNativePtr();
        ClientColumnInfo columnInfo = (ClientColumnInfo) realm.getSchema().getColumnInfo(Client.class);
        long pkColumnIndex = columnInfo.IdIndex;
        String primaryKeyValue = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Id();
        long rowIndex = Table.NO_MATCH;
        // The key lookup handles null explicitly, since the Id column is nullable.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row is created only when no row already has this key.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Reached when the key already exists; the duplicate is passed to
            // throwDuplicatePrimaryKeyException.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is recorded for the source object, so callers can map the object to its
        // row.
        cache.put(object, rowIndex);
        String realmGet$Cif = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Cif();
        // A null value is skipped rather than written, so the column keeps what the new row
        // started with.
        if (realmGet$Cif != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CifIndex, rowIndex, realmGet$Cif, false);
        }
        String realmGet$Denumire = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Denumire();
        if (realmGet$Denumire != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DenumireIndex, rowIndex, realmGet$Denumire, false);
        }
        String realmGet$RegCom = ((DataEntities_ClientRealmProxyInterface) object).realmGet$RegCom();
        if (realmGet$RegCom != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RegComIndex, rowIndex, realmGet$RegCom, false);
        }
        String realmGet$CodClient = ((DataEntities_ClientRealmProxyInterface) object).realmGet$CodClient();
        if (realmGet$CodClient != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CodClientIndex, rowIndex, realmGet$CodClient, false);
        }
        String realmGet$Localitate = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Localitate();
        if (realmGet$Localitate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LocalitateIndex, rowIndex, realmGet$Localitate, false);
        }
        String realmGet$Judet = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Judet();
        if (realmGet$Judet != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.JudetIndex, rowIndex, realmGet$Judet, false);
        }
        String realmGet$Adresa = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Adresa();
        if (realmGet$Adresa != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AdresaIndex, rowIndex, realmGet$Adresa, false);
        }
        String realmGet$Tara = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Tara();
        if (realmGet$Tara != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TaraIndex, rowIndex, realmGet$Tara, false);
        }
        String realmGet$Email = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Email();
        if (realmGet$Email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EmailIndex, rowIndex, realmGet$Email, false);
        }
        String realmGet$PersContact = ((DataEntities_ClientRealmProxyInterface) object).realmGet$PersContact();
        if (realmGet$PersContact != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersContactIndex, rowIndex, realmGet$PersContact, false);
        }
        String realmGet$Phone = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Phone();
        if (realmGet$Phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhoneIndex, rowIndex, realmGet$Phone, false);
        }
        String realmGet$Banca = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Banca();
        if (realmGet$Banca != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BancaIndex, rowIndex, realmGet$Banca, false);
        }
        String realmGet$Iban = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Iban();
        if (realmGet$Iban != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IbanIndex, rowIndex, realmGet$Iban, false);
        }
        Boolean realmGet$PlatitorTVA = ((DataEntities_ClientRealmProxyInterface) object).realmGet$PlatitorTVA();
        if (realmGet$PlatitorTVA != null) {
            // The Boolean is unboxed only after the null check above.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.PlatitorTVAIndex, rowIndex, realmGet$PlatitorTVA, false);
        }
        String realmGet$CumparatorGuid = ((DataEntities_ClientRealmProxyInterface) object).realmGet$CumparatorGuid();
        if (realmGet$CumparatorGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
        }
        java.util.Date realmGet$AddingModifyingDate = ((DataEntities_ClientRealmProxyInterface) object).realmGet$AddingModifyingDate();
        if (realmGet$AddingModifyingDate != null) {
            // A Date is stored as a timestamp through getTime(), in milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
        }
        String realmGet$Guid = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Guid();
        if (realmGet$Guid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
        }
        // Returns the row index of the new row.
        return rowIndex;
    }

    /**
     * Bulk form of insert. Table, pointer, column info and key index are resolved once for the
     * whole iterator. Objects already in the cache are skipped, and each remaining object follows
     * the same steps as the single insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Client.class);
        long tableNativePtr = table.getNativePtr();
        ClientColumnInfo columnInfo = (ClientColumnInfo) realm.getSchema().getColumnInfo(Client.class);
        long pkColumnIndex = columnInfo.IdIndex;
        Client object = null;
        while (objects.hasNext()) {
            object = (Client) objects.next();
            // An object seen earlier in this batch, or already in the cache, is not inserted a
            // second time.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    // Objects that already belong to this realm get their existing row index
                    // cached instead of a new row.
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null
                            && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        // continue moves on to the next object without writing any column of the
                        // current one.
                        continue;
                    }
                }
                // Each object's key is checked against the table, so rows created earlier in the
                // same batch count as duplicates.
                String primaryKeyValue = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Example: two unmanaged objects with Id "A1" in one batch. The first creates a
                // row; the second finds it and reaches throwDuplicatePrimaryKeyException.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the columns are written; the index then stays associated with the
                // object for the rest of the batch.
                cache.put(object, rowIndex);
                String realmGet$Cif = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Cif();
                if (realmGet$Cif != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CifIndex, rowIndex, realmGet$Cif, false);
                }
                String realmGet$Denumire = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Denumire();
                if (realmGet$Denumire != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DenumireIndex, rowIndex, realmGet$Denumire, false);
                }
                String realmGet$RegCom = ((DataEntities_ClientRealmProxyInterface) object).realmGet$RegCom();
                if (realmGet$RegCom != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RegComIndex, rowIndex, realmGet$RegCom, false);
                }
                String realmGet$CodClient = ((DataEntities_ClientRealmProxyInterface) object).realmGet$CodClient();
                if (realmGet$CodClient != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CodClientIndex, rowIndex, realmGet$CodClient, false);
                }
                String realmGet$Localitate = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Localitate();
                if (realmGet$Localitate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LocalitateIndex, rowIndex, realmGet$Localitate, false);
                }
                String realmGet$Judet = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Judet();
                if (realmGet$Judet != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.JudetIndex, rowIndex, realmGet$Judet, false);
                }
                String realmGet$Adresa = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Adresa();
                if (realmGet$Adresa != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AdresaIndex, rowIndex, realmGet$Adresa, false);
                }
                String realmGet$Tara = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Tara();
                if (realmGet$Tara != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TaraIndex, rowIndex, realmGet$Tara, false);
                }
                String realmGet$Email = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Email();
                if (realmGet$Email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EmailIndex, rowIndex, realmGet$Email, false);
                }
                String realmGet$PersContact = ((DataEntities_ClientRealmProxyInterface) object).realmGet$PersContact();
                if (realmGet$PersContact != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersContactIndex, rowIndex, realmGet$PersContact, false);
                }
                String realmGet$Phone = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Phone();
                if (realmGet$Phone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhoneIndex, rowIndex, realmGet$Phone, false);
                }
                String realmGet$Banca = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Banca();
                if (realmGet$Banca != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BancaIndex, rowIndex, realmGet$Banca, false);
                }
                String realmGet$Iban = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Iban();
                if (realmGet$Iban != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IbanIndex, rowIndex, realmGet$Iban, false);
                }
                Boolean realmGet$PlatitorTVA = ((DataEntities_ClientRealmProxyInterface) object).realmGet$PlatitorTVA();
                if (realmGet$PlatitorTVA != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.PlatitorTVAIndex, rowIndex, realmGet$PlatitorTVA, false);
                }
                String realmGet$CumparatorGuid = ((DataEntities_ClientRealmProxyInterface) object).realmGet$CumparatorGuid();
                if (realmGet$CumparatorGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
                }
                java.util.Date realmGet$AddingModifyingDate = ((DataEntities_ClientRealmProxyInterface) object).realmGet$AddingModifyingDate();
                if (realmGet$AddingModifyingDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
                }
                String realmGet$Guid = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Guid();
                if (realmGet$Guid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row whose key matches is reused instead of rejected. Every column is then
     * written, and nulls are stored explicitly, so the row ends up matching the object exactly.
     */
    public static long insertOrUpdate(Realm realm, Client object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null
                    && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Client.class);
        long tableNativePtr = table.getNativePtr();
        ClientColumnInfo columnInfo = (ClientColumnInfo) realm.getSchema().getColumnInfo(Client.class);
        long pkColumnIndex = columnInfo.IdIndex;
        String primaryKeyValue = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates a new row; an existing one is reused, and no duplicate error is
        // raised.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$Cif = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Cif();
        if (realmGet$Cif != null) {
            // Unlike insert, both branches write, because a reused row may still hold a value that
            // must be replaced.
            Table.nativeSetString(tableNativePtr, columnInfo.CifIndex, rowIndex, realmGet$Cif, false);
        } else {
            // Example: stored Cif "X" and object Cif null; this line clears the stored "X".
            Table.nativeSetNull(tableNativePtr, columnInfo.CifIndex, rowIndex, false);
        }
        String realmGet$Denumire = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Denumire();
        if (realmGet$Denumire != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DenumireIndex, rowIndex, realmGet$Denumire, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DenumireIndex, rowIndex, false);
        }
        String realmGet$RegCom = ((DataEntities_ClientRealmProxyInterface) object).realmGet$RegCom();
        if (realmGet$RegCom != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RegComIndex, rowIndex, realmGet$RegCom, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RegComIndex, rowIndex, false);
        }
        String realmGet$CodClient = ((DataEntities_ClientRealmProxyInterface) object).realmGet$CodClient();
        if (realmGet$CodClient != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CodClientIndex, rowIndex, realmGet$CodClient, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CodClientIndex, rowIndex, false);
        }
        String realmGet$Localitate = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Localitate();
        if (realmGet$Localitate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LocalitateIndex, rowIndex, realmGet$Localitate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LocalitateIndex, rowIndex, false);
        }
        String realmGet$Judet = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Judet();
        if (realmGet$Judet != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.JudetIndex, rowIndex, realmGet$Judet, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.JudetIndex, rowIndex, false);
        }
        String realmGet$Adresa = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Adresa();
        if (realmGet$Adresa != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AdresaIndex, rowIndex, realmGet$Adresa, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AdresaIndex, rowIndex, false);
        }
        String realmGet$Tara = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Tara();
        if (realmGet$Tara != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TaraIndex, rowIndex, realmGet$Tara, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TaraIndex, rowIndex, false);
        }
        String realmGet$Email = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Email();
        if (realmGet$Email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EmailIndex, rowIndex, realmGet$Email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EmailIndex, rowIndex, false);
        }
        String realmGet$PersContact = ((DataEntities_ClientRealmProxyInterface) object).realmGet$PersContact();
        if (realmGet$PersContact != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersContactIndex, rowIndex, realmGet$PersContact, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PersContactIndex, rowIndex, false);
        }
        String realmGet$Phone = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Phone();
        if (realmGet$Phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhoneIndex, rowIndex, realmGet$Phone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PhoneIndex, rowIndex, false);
        }
        String realmGet$Banca = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Banca();
        if (realmGet$Banca != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BancaIndex, rowIndex, realmGet$Banca, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BancaIndex, rowIndex, false);
        }
        String realmGet$Iban = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Iban();
        if (realmGet$Iban != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IbanIndex, rowIndex, realmGet$Iban, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IbanIndex, rowIndex, false);
        }
        Boolean realmGet$PlatitorTVA = ((DataEntities_ClientRealmProxyInterface) object).realmGet$PlatitorTVA();
        if (realmGet$PlatitorTVA != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.PlatitorTVAIndex, rowIndex, realmGet$PlatitorTVA, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PlatitorTVAIndex, rowIndex, false);
        }
        String realmGet$CumparatorGuid = ((DataEntities_ClientRealmProxyInterface) object).realmGet$CumparatorGuid();
        if (realmGet$CumparatorGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, false);
        }
        java.util.Date realmGet$AddingModifyingDate = ((DataEntities_ClientRealmProxyInterface) object).realmGet$AddingModifyingDate();
        if (realmGet$AddingModifyingDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, false);
        }
        String realmGet$Guid = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Guid();
        if (realmGet$Guid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.GuidIndex, rowIndex, false);
        }
        // Returns the index of the row that was either reused or newly created.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: it resolves the table and column info once, skips objects
     * already cached, and overwrites or creates one row per remaining object.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Client.class);
        long tableNativePtr = table.getNativePtr();
        ClientColumnInfo columnInfo = (ClientColumnInfo) realm.getSchema().getColumnInfo(Client.class);
        long pkColumnIndex = columnInfo.IdIndex;
        Client object = null;
        while (objects.hasNext()) {
            object = (Client) objects.next();
            // An object already mapped in the cache is left alone, so repeated entries in the
            // iterator are written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null
                            && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // As in the single form, an existing key is reused; a second object with the same
                // Id in the batch overwrites the first one's columns.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$Cif = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Cif();
                if (realmGet$Cif != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CifIndex, rowIndex, realmGet$Cif, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CifIndex, rowIndex, false);
                }
                String realmGet$Denumire = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Denumire();
                if (realmGet$Denumire != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DenumireIndex, rowIndex, realmGet$Denumire, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DenumireIndex, rowIndex, false);
                }
                String realmGet$RegCom = ((DataEntities_ClientRealmProxyInterface) object).realmGet$RegCom();
                if (realmGet$RegCom != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RegComIndex, rowIndex, realmGet$RegCom, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.RegComIndex, rowIndex, false);
                }
                String realmGet$CodClient = ((DataEntities_ClientRealmProxyInterface) object).realmGet$CodClient();
                if (realmGet$CodClient != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CodClientIndex, rowIndex, realmGet$CodClient, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CodClientIndex, rowIndex, false);
                }
                String realmGet$Localitate = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Localitate();
                if (realmGet$Localitate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LocalitateIndex, rowIndex, realmGet$Localitate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LocalitateIndex, rowIndex, false);
                }
                String realmGet$Judet = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Judet();
                if (realmGet$Judet != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.JudetIndex, rowIndex, realmGet$Judet, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.JudetIndex, rowIndex, false);
                }
                String realmGet$Adresa = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Adresa();
                if (realmGet$Adresa != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AdresaIndex, rowIndex, realmGet$Adresa, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AdresaIndex, rowIndex, false);
                }
                String realmGet$Tara = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Tara();
                if (realmGet$Tara != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TaraIndex, rowIndex, realmGet$Tara, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TaraIndex, rowIndex, false);
                }
                String realmGet$Email = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Email();
                if (realmGet$Email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EmailIndex, rowIndex, realmGet$Email, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.EmailIndex, rowIndex, false);
                }
                String realmGet$PersContact = ((DataEntities_ClientRealmProxyInterface) object).realmGet$PersContact();
                if (realmGet$PersContact != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersContactIndex, rowIndex, realmGet$PersContact, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PersContactIndex, rowIndex, false);
                }
                String realmGet$Phone = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Phone();
                if (realmGet$Phone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhoneIndex, rowIndex, realmGet$Phone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PhoneIndex, rowIndex, false);
                }
                String realmGet$Banca = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Banca();
                if (realmGet$Banca != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BancaIndex, rowIndex, realmGet$Banca, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BancaIndex, rowIndex, false);
                }
                String realmGet$Iban = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Iban();
                if (realmGet$Iban != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IbanIndex, rowIndex, realmGet$Iban, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.IbanIndex, rowIndex, false);
                }
                Boolean realmGet$PlatitorTVA = ((DataEntities_ClientRealmProxyInterface) object).realmGet$PlatitorTVA();
                if (realmGet$PlatitorTVA != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.PlatitorTVAIndex, rowIndex, realmGet$PlatitorTVA, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PlatitorTVAIndex, rowIndex, false);
                }
                String realmGet$CumparatorGuid = ((DataEntities_ClientRealmProxyInterface) object).realmGet$CumparatorGuid();
                if (realmGet$CumparatorGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, realmGet$CumparatorGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CumparatorGuidIndex, rowIndex, false);
                }
                java.util.Date realmGet$AddingModifyingDate = ((DataEntities_ClientRealmProxyInterface) object).realmGet$AddingModifyingDate();
                if (realmGet$AddingModifyingDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, realmGet$AddingModifyingDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AddingModifyingDateIndex, rowIndex, false);
                }
                String realmGet$Guid = ((DataEntities_ClientRealmProxyInterface) object).realmGet$Guid();
                if (realmGet$Guid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.GuidIndex, rowIndex, realmGet$Guid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.GuidIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed Client into an unmanaged one, up to maxDepth. Client has no link fields, so
     * depth only decides whether a copy is made at all. The cache lets repeated sources share one
     * copy.
     */
    public static Client createDetachedCopy(Client realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: currentDepth 1 with maxDepth 0 returns null, and so does a null source at any
        // depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Client unmanagedObject;
        // First time this source is seen: a new Client is created and recorded with currentDepth.
        if (cachedObject == null) {
            unmanagedObject = new Client();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so the existing copy is
                // returned without reading the source again.
                return (Client)cachedObject.object;
            } else {
                unmanagedObject = (Client)cachedObject.object;
                // Seen again at a shallower depth: the same unmanaged object is kept, its recorded
                // depth is lowered, and its fields are copied again below.
                cachedObject.minDepth = currentDepth;
            }
        }
        // Both sides are accessed through the proxy interface: the source reads from its row, and
        // the copy stores into plain fields.
        DataEntities_ClientRealmProxyInterface unmanagedCopy = (DataEntities_ClientRealmProxyInterface) unmanagedObject;
        DataEntities_ClientRealmProxyInterface realmSource = (DataEntities_ClientRealmProxyInterface) realmObject;

        // Deep copy of Id
        unmanagedCopy.realmSet$Id(realmSource.realmGet$Id());

        // Deep copy of Cif
        unmanagedCopy.realmSet$Cif(realmSource.realmGet$Cif());

        // Deep copy of Denumire
        unmanagedCopy.realmSet$Denumire(realmSource.realmGet$Denumire());

        // Deep copy of RegCom
        unmanagedCopy.realmSet$RegCom(realmSource.realmGet$RegCom());

        // Deep copy of CodClient
        unmanagedCopy.realmSet$CodClient(realmSource.realmGet$CodClient());

        // Deep copy of Localitate
        unmanagedCopy.realmSet$Localitate(realmSource.realmGet$Localitate());

        // Deep copy of Judet
        unmanagedCopy.realmSet$Judet(realmSource.realmGet$Judet());

        // Deep copy of Adresa
        unmanagedCopy.realmSet$Adresa(realmSource.realmGet$Adresa());

        // Deep copy of Tara
        unmanagedCopy.realmSet$Tara(realmSource.realmGet$Tara());

        // Deep copy of Email
        unmanagedCopy.realmSet$Email(realmSource.realmGet$Email());

        // Deep copy of PersContact
        unmanagedCopy.realmSet$PersContact(realmSource.realmGet$PersContact());

        // Deep copy of Phone
        unmanagedCopy.realmSet$Phone(realmSource.realmGet$Phone());

        // Deep copy of Banca
        unmanagedCopy.realmSet$Banca(realmSource.realmGet$Banca());

        // Deep copy of Iban
        unmanagedCopy.realmSet$Iban(realmSource.realmGet$Iban());

        // Deep copy of PlatitorTVA
        unmanagedCopy.realmSet$PlatitorTVA(realmSource.realmGet$PlatitorTVA());

        // Deep copy of CumparatorGuid
        unmanagedCopy.realmSet$CumparatorGuid(realmSource.realmGet$CumparatorGuid());

        // Deep copy of AddingModifyingDate
        unmanagedCopy.realmSet$AddingModifyingDate(realmSource.realmGet$AddingModifyingDate());

        // Deep copy of Guid
        unmanagedCopy.realmSet$Guid(realmSource.realmGet$Guid());

        // Returns the new copy or the re-filled cached one; cached returns happen earlier.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject, the key
     * included, and returns realmObject itself.
     */
    static Client update(Realm realm, ClientColumnInfo columnInfo, Client realmObject, Client newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        DataEntities_ClientRealmProxyInterface realmObjectTarget = (DataEntities_ClientRealmProxyInterface) realmObject;
        DataEntities_ClientRealmProxyInterface realmObjectSource = (DataEntities_ClientRealmProxyInterface) newObject;
        Table table = realm.getTable(Client.class);
        // Builder sized by maxColumnIndexValue, as in copy, but it is applied to an existing
        // object instead of creating a new row.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Id is written too, but it is the value copyOrUpdate found in this row, so the key does
        // not change.
        builder.addString(columnInfo.IdIndex, realmObjectSource.realmGet$Id());
        builder.addString(columnInfo.CifIndex, realmObjectSource.realmGet$Cif());
        builder.addString(columnInfo.DenumireIndex, realmObjectSource.realmGet$Denumire());
        builder.addString(columnInfo.RegComIndex, realmObjectSource.realmGet$RegCom());
        builder.addString(columnInfo.CodClientIndex, realmObjectSource.realmGet$CodClient());
        builder.addString(columnInfo.LocalitateIndex, realmObjectSource.realmGet$Localitate());
        builder.addString(columnInfo.JudetIndex, realmObjectSource.realmGet$Judet());
        builder.addString(columnInfo.AdresaIndex, realmObjectSource.realmGet$Adresa());
        builder.addString(columnInfo.TaraIndex, realmObjectSource.realmGet$Tara());
        builder.addString(columnInfo.EmailIndex, realmObjectSource.realmGet$Email());
        builder.addString(columnInfo.PersContactIndex, realmObjectSource.realmGet$PersContact());
        builder.addString(columnInfo.PhoneIndex, realmObjectSource.realmGet$Phone());
        builder.addString(columnInfo.BancaIndex, realmObjectSource.realmGet$Banca());
        builder.addString(columnInfo.IbanIndex, realmObjectSource.realmGet$Iban());
        builder.addBoolean(columnInfo.PlatitorTVAIndex, realmObjectSource.realmGet$PlatitorTVA());
        builder.addString(columnInfo.CumparatorGuidIndex, realmObjectSource.realmGet$CumparatorGuid());
        builder.addDate(columnInfo.AddingModifyingDateIndex, realmObjectSource.realmGet$AddingModifyingDate());
        builder.addString(columnInfo.GuidIndex, realmObjectSource.realmGet$Guid());

        // Sends all 18 collected values to the stored object in a single update.
        builder.updateExistingObject();
        // The caller receives the managed proxy, not newObject.
        return realmObject;
    }

    /**
     * Lists all 18 fields in a fixed order with the literal "null" for empty values. An object
     * that is not valid yields "Invalid object" and no field is read.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because the getters below call checkIfValid and would otherwise throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Client = proxy[");
        stringBuilder.append("{Id:");
        // Each getter is called twice, once for the null test and once for the value, so each
        // column is read twice.
        stringBuilder.append(realmGet$Id() != null ? realmGet$Id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Cif:");
        stringBuilder.append(realmGet$Cif() != null ? realmGet$Cif() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Denumire:");
        stringBuilder.append(realmGet$Denumire() != null ? realmGet$Denumire() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{RegCom:");
        stringBuilder.append(realmGet$RegCom() != null ? realmGet$RegCom() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CodClient:");
        stringBuilder.append(realmGet$CodClient() != null ? realmGet$CodClient() : "null");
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
        stringBuilder.append("{Tara:");
        stringBuilder.append(realmGet$Tara() != null ? realmGet$Tara() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Email:");
        stringBuilder.append(realmGet$Email() != null ? realmGet$Email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PersContact:");
        stringBuilder.append(realmGet$PersContact() != null ? realmGet$PersContact() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Phone:");
        stringBuilder.append(realmGet$Phone() != null ? realmGet$Phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Banca:");
        stringBuilder.append(realmGet$Banca() != null ? realmGet$Banca() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Iban:");
        stringBuilder.append(realmGet$Iban() != null ? realmGet$Iban() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PlatitorTVA:");
        // A non-null Boolean is appended as true or false.
        stringBuilder.append(realmGet$PlatitorTVA() != null ? realmGet$PlatitorTVA() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CumparatorGuid:");
        stringBuilder.append(realmGet$CumparatorGuid() != null ? realmGet$CumparatorGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AddingModifyingDate:");
        // A Date is appended using its own toString.
        stringBuilder.append(realmGet$AddingModifyingDate() != null ? realmGet$AddingModifyingDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Guid:");
        stringBuilder.append(realmGet$Guid() != null ? realmGet$Guid() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        // Example result for a row holding only Id "A1": Client = proxy[{Id:A1},{Cif:null},...
        // ending in {Guid:null}].
        return stringBuilder.toString();
    }

    /**
     * Lets other proxies and the static methods reach this object's realm and row, for example to
     * compare realm paths or read the row index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares: realm path, table name and row index. Two
     * proxies for the same row therefore share a hash code. A null path or name adds 0 at its
     * step.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // With path and name both null, result goes 17, then 527, then 16337, and the row index is
        // added to 506447.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. Example: index 5 adds 5. Index 4294967297 (2^32+1)
        // becomes 2^32 after the XOR, and the int cast turns that into 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and point at the same row: same realm
     * path, same table name and same row index. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a plain Client never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        DataEntities_ClientRealmProxy aClient = (DataEntities_ClientRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aClient.proxyState.getRealm$realm().getPath();
        // Comparison that handles null: two null paths match, while null and non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aClient.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name, the other two values the hash
        // is built from.
        if (proxyState.getRow$realm().getIndex() != aClient.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
