/*
 * Maps ReceiptInvoice model objects onto rows of a Realm table named "ReceiptInvoice" with ten
 * persisted columns, where the string column Id is the primary key. A proxy is bound to its row
 * through the per-thread BaseRealm.objectContext: the static helpers fill that context, construct
 * the proxy and clear the context again, and realm$injectObjectContext moves what it holds into
 * columnInfo and proxyState. The accessors then read and write the row through the column indexes
 * held in ReceiptInvoiceColumnInfo, checking that the Realm is still usable before each access.
 * Static import paths build or update rows from a JSONObject, from a streamed JsonReader, from
 * unmanaged objects (copy and update through OsObjectBuilder) or directly through native table
 * calls (insert and insertOrUpdate). createDetachedCopy goes the other way and produces a plain,
 * unmanaged ReceiptInvoice.
 */
package io.realm;

import DataEntities.ReceiptInvoice;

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
 * Managed form of ReceiptInvoice: every realmGet$ and realmSet$ override reaches the bound table
 * row instead of a Java field, so a proxy only works after realm$injectObjectContext has filled
 * columnInfo and proxyState.
 */
public class DataEntities_ReceiptInvoiceRealmProxy
  extends ReceiptInvoice
  implements RealmObjectProxy, DataEntities_ReceiptInvoiceRealmProxyInterface
{
  /**
   * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo, so
   * the schema described here is shared by every caller.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Column indexes for this Realm's table, set only in realm$injectObjectContext; every accessor
   * reads its index from here, so none of them work before injection.
   */
  private ReceiptInvoiceColumnInfo columnInfo;
  /**
   * Holds the Realm, the row, the accept-default flag and the excluded fields for this proxy; it
   * stays null until injection, and realm$injectObjectContext uses that null to tell whether it
   * has already run.
   */
  private ProxyState<ReceiptInvoice> proxyState;
  
  /**
   * The body relies on proxyState already being set from the thread's object context; each creator
   * in this class fills that context before calling this constructor.
   */
  DataEntities_ReceiptInvoiceRealmProxy()
  {
    // Ends the construction phase, so from here on the setters write through the row directly and
    // realmSet$Id throws instead of being ignored.
    proxyState.setConstructionFinished();
  }
  
  /**
   * Copies the current thread's object context into this proxy. The context must have been set
   * with a realm, a row and column info beforehand, which is why every creator here calls
   * objectContext.set before constructing a proxy.
   */
  public void realm$injectObjectContext()
  {
    // A second call leaves the existing binding in place, so a proxy is never moved to another row
    // by repeated injection.
    if (proxyState != null) {
      return;
    }
    BaseRealm.RealmObjectContext localRealmObjectContext = BaseRealm.objectContext.get();
    columnInfo = ((ReceiptInvoiceColumnInfo)localRealmObjectContext.getColumnInfo());
    proxyState = new ProxyState<ReceiptInvoice>(this);
    proxyState.setRealm$realm(localRealmObjectContext.getRealm());
    proxyState.setRow$realm(localRealmObjectContext.getRow());
    proxyState.setAcceptDefaultValue$realm(localRealmObjectContext.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(localRealmObjectContext.getExcludeFields());
  }
  
  @SuppressWarnings("cast")
  public String realmGet$Id()
  {
    // checkIfValid throws when the Realm can no longer be used, so a read never reaches a row of a
    // closed Realm.
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.IdIndex);
  }
  
  /**
   * Id is the primary key, so its value is fixed when the row is created, for example by
   * createObjectInternal or createRowWithPrimaryKey, and not through this setter.
   */
  public void realmSet$Id(String paramString)
  {
    // During construction the call is ignored and the key already stored in the row stays as it
    // is.
    if (proxyState.isUnderConstruction()) {
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // After construction any call fails, even when the value passed equals the current key.
    throw new RealmException("Primary key field 'Id' cannot be changed after object was created.");
  }
  
  @SuppressWarnings("cast")
  public String realmGet$InvoiceText()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.InvoiceTextIndex);
  }
  
  public void realmSet$InvoiceText(String paramString)
  {
    // While under construction, values count as defaults: they are written only when the context
    // accepts default values, and the Table setters get true as their last argument to mark the
    // write as a default.
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row localRow = proxyState.getRow$realm();
      // InvoiceText is declared nullable in the schema, so null is stored as a real null cell
      // rather than as an empty string.
      if (paramString == null)
      {
        localRow.getTable().setNull(columnInfo.InvoiceTextIndex, localRow.getIndex(), true);
        return;
      }
      localRow.getTable().setString(columnInfo.InvoiceTextIndex, localRow.getIndex(), paramString, true);
      return;
    }
    // Outside construction the Realm is checked first, then the value is written through the Row
    // at the index held in columnInfo.
    proxyState.getRealm$realm().checkIfValid();
    if (paramString == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.InvoiceTextIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.InvoiceTextIndex, paramString);
  }
  
  @SuppressWarnings("cast")
  public float realmGet$InvoiceTotalValue()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getFloat(columnInfo.InvoiceTotalValueIndex);
  }
  
  /**
   * InvoiceTotalValue is a primitive float column marked required, so there is no null branch; the
   * two paths differ only in using the Table default-write form or the Row setter.
   */
  public void realmSet$InvoiceTotalValue(float paramFloat)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row localRow = proxyState.getRow$realm();
      localRow.getTable().setFloat(columnInfo.InvoiceTotalValueIndex, localRow.getIndex(), paramFloat, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setFloat(columnInfo.InvoiceTotalValueIndex, paramFloat);
  }
  
  @SuppressWarnings("cast")
  public float realmGet$SoldInvoice()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getFloat(columnInfo.SoldInvoiceIndex);
  }
  
  /**
   * Same two-phase rule as the other float setters: during construction write only when defaults
   * are accepted, afterwards check the Realm and write through the row.
   */
  public void realmSet$SoldInvoice(float paramFloat)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row localRow = proxyState.getRow$realm();
      localRow.getTable().setFloat(columnInfo.SoldInvoiceIndex, localRow.getIndex(), paramFloat, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setFloat(columnInfo.SoldInvoiceIndex, paramFloat);
  }
  
  @SuppressWarnings("cast")
  public String realmGet$ReceiptGuid()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.ReceiptGuidIndex);
  }
  
  /**
   * ReceiptGuid follows the nullable string pattern: null clears the cell, any other value is
   * stored as given.
   */
  public void realmSet$ReceiptGuid(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row localRow = proxyState.getRow$realm();
      if (paramString == null)
      {
        localRow.getTable().setNull(columnInfo.ReceiptGuidIndex, localRow.getIndex(), true);
        return;
      }
      localRow.getTable().setString(columnInfo.ReceiptGuidIndex, localRow.getIndex(), paramString, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (paramString == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.ReceiptGuidIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.ReceiptGuidIndex, paramString);
  }
  
  @SuppressWarnings("cast")
  public String realmGet$InvoiceGuid()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.InvoiceGuidIndex);
  }
  
  /**
   * InvoiceGuid uses the same nullable string handling as ReceiptGuid.
   */
  public void realmSet$InvoiceGuid(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row localRow = proxyState.getRow$realm();
      if (paramString == null)
      {
        localRow.getTable().setNull(columnInfo.InvoiceGuidIndex, localRow.getIndex(), true);
        return;
      }
      localRow.getTable().setString(columnInfo.InvoiceGuidIndex, localRow.getIndex(), paramString, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (paramString == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.InvoiceGuidIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.InvoiceGuidIndex, paramString);
  }
  
  @SuppressWarnings("cast")
  public float realmGet$Value()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getFloat(columnInfo.ValueIndex);
  }
  
  /**
   * Value is a required float, written as a default during construction and through the row
   * afterwards.
   */
  public void realmSet$Value(float paramFloat)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row localRow = proxyState.getRow$realm();
      localRow.getTable().setFloat(columnInfo.ValueIndex, localRow.getIndex(), paramFloat, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setFloat(columnInfo.ValueIndex, paramFloat);
  }
  
  @SuppressWarnings("cast")
  public String realmGet$CumparatorGuid()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.CumparatorGuidIndex);
  }
  
  /**
   * CumparatorGuid is a nullable string column handled like the other string setters.
   */
  public void realmSet$CumparatorGuid(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row localRow = proxyState.getRow$realm();
      if (paramString == null)
      {
        localRow.getTable().setNull(columnInfo.CumparatorGuidIndex, localRow.getIndex(), true);
        return;
      }
      localRow.getTable().setString(columnInfo.CumparatorGuidIndex, localRow.getIndex(), paramString, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (paramString == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.CumparatorGuidIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.CumparatorGuidIndex, paramString);
  }
  
  @SuppressWarnings("cast")
  public Date realmGet$AddingModifyingDate()
  {
    proxyState.getRealm$realm().checkIfValid();
    // The null test comes before getDate, so an unset date comes back as null rather than as a
    // Date object.
    if (proxyState.getRow$realm().isNull(columnInfo.AddingModifyingDateIndex)) {
      return null;
    }
    return proxyState.getRow$realm().getDate(columnInfo.AddingModifyingDateIndex);
  }
  
  /**
   * Date setter: null maps to setNull, otherwise setDate stores the value; during construction
   * both go through the Table default-write form.
   */
  public void realmSet$AddingModifyingDate(Date paramDate)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row localRow = proxyState.getRow$realm();
      if (paramDate == null)
      {
        localRow.getTable().setNull(columnInfo.AddingModifyingDateIndex, localRow.getIndex(), true);
        return;
      }
      localRow.getTable().setDate(columnInfo.AddingModifyingDateIndex, localRow.getIndex(), paramDate, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (paramDate == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.AddingModifyingDateIndex);
      return;
    }
    proxyState.getRow$realm().setDate(columnInfo.AddingModifyingDateIndex, paramDate);
  }
  
  @SuppressWarnings("cast")
  public String realmGet$Guid()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.GuidIndex);
  }
  
  /**
   * Guid is a nullable string column, separate from the Id primary key, and it can be changed
   * freely after creation.
   */
  public void realmSet$Guid(String paramString)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row localRow = proxyState.getRow$realm();
      if (paramString == null)
      {
        localRow.getTable().setNull(columnInfo.GuidIndex, localRow.getIndex(), true);
        return;
      }
      localRow.getTable().setString(columnInfo.GuidIndex, localRow.getIndex(), paramString, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (paramString == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.GuidIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.GuidIndex, paramString);
  }
  
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    // Describes ten persisted properties and no computed ones. The flags after the type are
    // primary key, indexed and required: Id is primary key and indexed but may be null, the three
    // floats are required, and every string and the date are nullable.
    OsObjectSchemaInfo.Builder localBuilder = new OsObjectSchemaInfo.Builder("ReceiptInvoice", 10, 0);
    localBuilder.addPersistedProperty("Id", RealmFieldType.STRING, true, true, false);
    localBuilder.addPersistedProperty("InvoiceText", RealmFieldType.STRING, false, false, false);
    localBuilder.addPersistedProperty("InvoiceTotalValue", RealmFieldType.FLOAT, false, false, true);
    localBuilder.addPersistedProperty("SoldInvoice", RealmFieldType.FLOAT, false, false, true);
    localBuilder.addPersistedProperty("ReceiptGuid", RealmFieldType.STRING, false, false, false);
    localBuilder.addPersistedProperty("InvoiceGuid", RealmFieldType.STRING, false, false, false);
    localBuilder.addPersistedProperty("Value", RealmFieldType.FLOAT, false, false, true);
    localBuilder.addPersistedProperty("CumparatorGuid", RealmFieldType.STRING, false, false, false);
    localBuilder.addPersistedProperty("AddingModifyingDate", RealmFieldType.DATE, false, false, false);
    localBuilder.addPersistedProperty("Guid", RealmFieldType.STRING, false, false, false);
    return localBuilder.build();
  }
  
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
  {
    return expectedObjectSchemaInfo;
  }
  
  /**
   * Resolves the actual column indexes from the schema of an opened Realm, which may differ from
   * the order used in the expected schema.
   */
  public static ReceiptInvoiceColumnInfo createColumnInfo(OsSchemaInfo paramOsSchemaInfo)
  {
    return new ReceiptInvoiceColumnInfo(paramOsSchemaInfo);
  }
  
  /**
   * paramBoolean selects update mode: an existing row with the same Id is reused, otherwise a new
   * row is created with that key. Only keys present in the JSON are then written. For example,
   * {"Id":"A","Value":2.5} in update mode against an existing row "A" changes Value only and
   * leaves the other columns as they were.
   */
  public static ReceiptInvoice createOrUpdateUsingJsonObject(Realm paramRealm, JSONObject paramJSONObject, boolean paramBoolean)
    throws JSONException
  {
    List<String> excludeFields = Collections.emptyList();
    DataEntities_ReceiptInvoiceRealmProxy proxy = null;
    if (paramBoolean)
    {
      Table table = paramRealm.getTable(ReceiptInvoice.class);
      long pkColumnIndex = ((ReceiptInvoiceColumnInfo)paramRealm.getSchema().getColumnInfo(ReceiptInvoice.class)).IdIndex;
      long rowIndex;
      // isNull is also true when the key is absent, so a JSON object without Id looks for the row
      // whose key is null; if none is found, the has check below rejects the object.
      if (paramJSONObject.isNull("Id")) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, paramJSONObject.getString("Id"));
      }
      // The find calls return -1 when no row matches, and in that case the code falls through to
      // creating a new row.
      if (rowIndex != -1L)
      {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The finally block clears the thread's context even if construction throws, so a later
        // proxy on this thread cannot pick up this row by mistake.
        try
        {
          objectContext.set(paramRealm, table.getUncheckedRow(rowIndex), paramRealm.getSchema().getColumnInfo(ReceiptInvoice.class), false, Collections.<String>emptyList());
          proxy = new DataEntities_ReceiptInvoiceRealmProxy();
        }
        finally
        {
          objectContext.clear();
        }
      }
    }
    if (proxy == null)
    {
      // The Id key must be present to create a row, even when its value is JSON null.
      if (!paramJSONObject.has("Id")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
      }
      if (paramJSONObject.isNull("Id")) {
        // A null primary key is allowed here because the Id column is nullable; passing true lets
        // values set during construction be stored as defaults.
        proxy = (DataEntities_ReceiptInvoiceRealmProxy)paramRealm.createObjectInternal(ReceiptInvoice.class, null, true, excludeFields);
      } else {
        proxy = (DataEntities_ReceiptInvoiceRealmProxy)paramRealm.createObjectInternal(ReceiptInvoice.class, paramJSONObject.getString("Id"), true, excludeFields);
      }
    }
    DataEntities_ReceiptInvoiceRealmProxyInterface proxyInterface = (DataEntities_ReceiptInvoiceRealmProxyInterface)proxy;
    // Each optional key is handled the same way: absent means untouched, JSON null means null,
    // anything else is read as a string.
    if (paramJSONObject.has("InvoiceText")) {
      if (paramJSONObject.isNull("InvoiceText")) {
        proxyInterface.realmSet$InvoiceText(null);
      } else {
        proxyInterface.realmSet$InvoiceText(paramJSONObject.getString("InvoiceText"));
      }
    }
    // Required float fields reject JSON null with IllegalArgumentException. Numbers are read as
    // double and narrowed to float, so 0.1 is stored as the nearest float, about 0.100000001.
    if (paramJSONObject.has("InvoiceTotalValue"))
    {
      if (paramJSONObject.isNull("InvoiceTotalValue")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'InvoiceTotalValue' to null.");
      }
      proxyInterface.realmSet$InvoiceTotalValue((float)paramJSONObject.getDouble("InvoiceTotalValue"));
    }
    if (paramJSONObject.has("SoldInvoice"))
    {
      if (paramJSONObject.isNull("SoldInvoice")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'SoldInvoice' to null.");
      }
      proxyInterface.realmSet$SoldInvoice((float)paramJSONObject.getDouble("SoldInvoice"));
    }
    if (paramJSONObject.has("ReceiptGuid")) {
      if (paramJSONObject.isNull("ReceiptGuid")) {
        proxyInterface.realmSet$ReceiptGuid(null);
      } else {
        proxyInterface.realmSet$ReceiptGuid(paramJSONObject.getString("ReceiptGuid"));
      }
    }
    if (paramJSONObject.has("InvoiceGuid")) {
      if (paramJSONObject.isNull("InvoiceGuid")) {
        proxyInterface.realmSet$InvoiceGuid(null);
      } else {
        proxyInterface.realmSet$InvoiceGuid(paramJSONObject.getString("InvoiceGuid"));
      }
    }
    if (paramJSONObject.has("Value"))
    {
      if (paramJSONObject.isNull("Value")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'Value' to null.");
      }
      proxyInterface.realmSet$Value((float)paramJSONObject.getDouble("Value"));
    }
    if (paramJSONObject.has("CumparatorGuid")) {
      if (paramJSONObject.isNull("CumparatorGuid")) {
        proxyInterface.realmSet$CumparatorGuid(null);
      } else {
        proxyInterface.realmSet$CumparatorGuid(paramJSONObject.getString("CumparatorGuid"));
      }
    }
    // Dates accept either a string, which JsonUtils.stringToDate parses, or a number, which is
    // taken as milliseconds since the epoch.
    if (paramJSONObject.has("AddingModifyingDate")) {
      if (paramJSONObject.isNull("AddingModifyingDate"))
      {
        proxyInterface.realmSet$AddingModifyingDate(null);
      }
      else
      {
        Object dateValue = paramJSONObject.get("AddingModifyingDate");
        if ((dateValue instanceof String)) {
          proxyInterface.realmSet$AddingModifyingDate(JsonUtils.stringToDate((String)dateValue));
        } else {
          proxyInterface.realmSet$AddingModifyingDate(new Date(paramJSONObject.getLong("AddingModifyingDate")));
        }
      }
    }
    if (paramJSONObject.has("Guid")) {
      if (paramJSONObject.isNull("Guid")) {
        proxyInterface.realmSet$Guid(null);
      } else {
        proxyInterface.realmSet$Guid(paramJSONObject.getString("Guid"));
      }
    }
    return proxy;
  }
  
  /**
   * Reads one JSON object into a new unmanaged ReceiptInvoice and then copies it into the Realm
   * with copyToRealm. The fields may come in any order, and names that are not columns are
   * skipped, which keeps the reader in step for the next property.
   */
  public static ReceiptInvoice createUsingJsonStream(Realm paramRealm, JsonReader paramJsonReader)
    throws IOException
  {
    ReceiptInvoice invoice = new ReceiptInvoice();
    DataEntities_ReceiptInvoiceRealmProxyInterface localDataEntities_ReceiptInvoiceRealmProxyInterface = (DataEntities_ReceiptInvoiceRealmProxyInterface)invoice;
    paramJsonReader.beginObject();
    // Set as soon as the Id name is seen, null value included; the check after the loop relies on
    // it.
    boolean hasPrimaryKey = false;
    while (paramJsonReader.hasNext())
    {
      String name = paramJsonReader.nextName();
      if (name.equals("Id"))
      {
        if (paramJsonReader.peek() != JsonToken.NULL)
        {
          localDataEntities_ReceiptInvoiceRealmProxyInterface.realmSet$Id(paramJsonReader.nextString());
        }
        else
        {
          // The null token has to be consumed before moving on, or the next nextName call would
          // find a value instead of a name.
          paramJsonReader.skipValue();
          localDataEntities_ReceiptInvoiceRealmProxyInterface.realmSet$Id(null);
        }
        hasPrimaryKey = true;
      }
      else if (name.equals("InvoiceText"))
      {
        if (paramJsonReader.peek() != JsonToken.NULL)
        {
          localDataEntities_ReceiptInvoiceRealmProxyInterface.realmSet$InvoiceText(paramJsonReader.nextString());
        }
        else
        {
          paramJsonReader.skipValue();
          localDataEntities_ReceiptInvoiceRealmProxyInterface.realmSet$InvoiceText(null);
        }
      }
      else if (name.equals("InvoiceTotalValue"))
      {
        // For required floats a null value is consumed and then rejected, so the whole import
        // stops with IllegalArgumentException.
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'InvoiceTotalValue' to null.");
        }
        localDataEntities_ReceiptInvoiceRealmProxyInterface.realmSet$InvoiceTotalValue((float)paramJsonReader.nextDouble());
      }
      else if (name.equals("SoldInvoice"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'SoldInvoice' to null.");
        }
        localDataEntities_ReceiptInvoiceRealmProxyInterface.realmSet$SoldInvoice((float)paramJsonReader.nextDouble());
      }
      else if (name.equals("ReceiptGuid"))
      {
        if (paramJsonReader.peek() != JsonToken.NULL)
        {
          localDataEntities_ReceiptInvoiceRealmProxyInterface.realmSet$ReceiptGuid(paramJsonReader.nextString());
        }
        else
        {
          paramJsonReader.skipValue();
          localDataEntities_ReceiptInvoiceRealmProxyInterface.realmSet$ReceiptGuid(null);
        }
      }
      else if (name.equals("InvoiceGuid"))
      {
        if (paramJsonReader.peek() != JsonToken.NULL)
        {
          localDataEntities_ReceiptInvoiceRealmProxyInterface.realmSet$InvoiceGuid(paramJsonReader.nextString());
        }
        else
        {
          paramJsonReader.skipValue();
          localDataEntities_ReceiptInvoiceRealmProxyInterface.realmSet$InvoiceGuid(null);
        }
      }
      else if (name.equals("Value"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'Value' to null.");
        }
        localDataEntities_ReceiptInvoiceRealmProxyInterface.realmSet$Value((float)paramJsonReader.nextDouble());
      }
      else if (name.equals("CumparatorGuid"))
      {
        if (paramJsonReader.peek() != JsonToken.NULL)
        {
          localDataEntities_ReceiptInvoiceRealmProxyInterface.realmSet$CumparatorGuid(paramJsonReader.nextString());
        }
        else
        {
          paramJsonReader.skipValue();
          localDataEntities_ReceiptInvoiceRealmProxyInterface.realmSet$CumparatorGuid(null);
        }
      }
      else if (name.equals("AddingModifyingDate"))
      {
        if (paramJsonReader.peek() == JsonToken.NULL)
        {
          paramJsonReader.skipValue();
          localDataEntities_ReceiptInvoiceRealmProxyInterface.realmSet$AddingModifyingDate(null);
        }
        else if (paramJsonReader.peek() == JsonToken.NUMBER)
        {
          // A numeric date is taken as milliseconds since the epoch; a value of -1 or below is
          // read and dropped, leaving the date as it was.
          long timestamp = paramJsonReader.nextLong();
          if (timestamp > -1L) {
            localDataEntities_ReceiptInvoiceRealmProxyInterface.realmSet$AddingModifyingDate(new Date(timestamp));
          }
        }
        else
        {
          // Any other token is read as a string and handed to JsonUtils.stringToDate for parsing.
          localDataEntities_ReceiptInvoiceRealmProxyInterface.realmSet$AddingModifyingDate(JsonUtils.stringToDate(paramJsonReader.nextString()));
        }
      }
      else if (name.equals("Guid"))
      {
        if (paramJsonReader.peek() != JsonToken.NULL)
        {
          localDataEntities_ReceiptInvoiceRealmProxyInterface.realmSet$Guid(paramJsonReader.nextString());
        }
        else
        {
          paramJsonReader.skipValue();
          localDataEntities_ReceiptInvoiceRealmProxyInterface.realmSet$Guid(null);
        }
      }
      else
      {
        // Consumes the value of an unknown property so that parsing continues with the next name.
        paramJsonReader.skipValue();
      }
    }
    paramJsonReader.endObject();
    // Checked only after the whole object has been read, so a missing Id is reported after the
    // reader has reached the end of the object.
    if (!hasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
    }
    // The managed object returned by copyToRealm is what the caller gets, not the unmanaged
    // invoice built above.
    return paramRealm.copyToRealm(invoice);
  }
  
  /**
   * Wraps an existing row in a new proxy by filling the thread's context, constructing the proxy
   * and clearing the context again, so the next proxy created on this thread starts from a clean
   * context.
   */
  private static DataEntities_ReceiptInvoiceRealmProxy newProxyInstance(BaseRealm paramBaseRealm, Row paramRow)
  {
    BaseRealm.RealmObjectContext localRealmObjectContext = BaseRealm.objectContext.get();
    localRealmObjectContext.set(paramBaseRealm, paramRow, paramBaseRealm.getSchema().getColumnInfo(ReceiptInvoice.class), false, Collections.<String>emptyList());
    DataEntities_ReceiptInvoiceRealmProxy proxy = new DataEntities_ReceiptInvoiceRealmProxy();
    localRealmObjectContext.clear();
    return proxy;
  }
  
  /**
   * Returns a managed ReceiptInvoice for paramReceiptInvoice. An object already managed by a Realm
   * at the same path is returned as it is. With paramBoolean set, a row with the same Id is
   * updated in place; in every other case a new row is created by copy. paramMap remembers each
   * source that has already been handled, so the same source is handled only once.
   */
  public static ReceiptInvoice copyOrUpdate(Realm paramRealm, ReceiptInvoiceColumnInfo paramReceiptInvoiceColumnInfo, ReceiptInvoice paramReceiptInvoice, boolean paramBoolean, Map<RealmModel, RealmObjectProxy> paramMap, Set<ImportFlag> paramSet)
  {
    if ((paramReceiptInvoice instanceof RealmObjectProxy))
    {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy)paramReceiptInvoice;
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null)
      {
        BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
        // Objects tied to another thread's Realm are rejected before any of their fields are read.
        if (otherRealm.threadId != paramRealm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path means the object already lives in this Realm, so no copy is needed.
        if (otherRealm.getPath().equals(paramRealm.getPath())) {
          return paramReceiptInvoice;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A source already handled in this run gets the proxy made for it earlier instead of a second
    // row.
    RealmObjectProxy localRealmObjectProxy = paramMap.get(paramReceiptInvoice);
    if (localRealmObjectProxy != null) {
      return (ReceiptInvoice)localRealmObjectProxy;
    }
    DataEntities_ReceiptInvoiceRealmProxy realmObject = null;
    boolean canUpdate = paramBoolean;
    if (canUpdate)
    {
      Table localTable = paramRealm.getTable(ReceiptInvoice.class);
      long pkColumnIndex = paramReceiptInvoiceColumnInfo.IdIndex;
      String primaryKey = ((DataEntities_ReceiptInvoiceRealmProxyInterface)paramReceiptInvoice).realmGet$Id();
      long rowIndex;
      // A null key looks for the row whose Id is null, because the primary key column is nullable.
      if (primaryKey == null) {
        rowIndex = localTable.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = localTable.findFirstString(pkColumnIndex, primaryKey);
      }
      if (rowIndex == -1L)
      {
        // No row has this key, so the code falls back to copy, which creates one.
        canUpdate = false;
      }
      else
      {
        try
        {
          objectContext.set(paramRealm, localTable.getUncheckedRow(rowIndex), paramReceiptInvoiceColumnInfo, false, Collections.<String>emptyList());
          realmObject = new DataEntities_ReceiptInvoiceRealmProxy();
          // The mapping is stored before update runs, so later references to the same source
          // inside this import get this proxy.
          paramMap.put(paramReceiptInvoice, realmObject);
        }
        finally
        {
          objectContext.clear();
        }
      }
    }
    if (canUpdate) {
      return update(paramRealm, paramReceiptInvoiceColumnInfo, realmObject, paramReceiptInvoice, paramMap, paramSet);
    }
    return copy(paramRealm, paramReceiptInvoiceColumnInfo, paramReceiptInvoice, paramBoolean, paramMap, paramSet);
  }
  
  /**
   * Creates a new row holding all ten values read from the source and returns a proxy for it. A
   * source already in paramMap gets its earlier copy back, so it is copied only once.
   */
  public static ReceiptInvoice copy(Realm paramRealm, ReceiptInvoiceColumnInfo paramReceiptInvoiceColumnInfo, ReceiptInvoice paramReceiptInvoice, boolean paramBoolean, Map<RealmModel, RealmObjectProxy> paramMap, Set<ImportFlag> paramSet)
  {
    RealmObjectProxy localRealmObjectProxy = paramMap.get(paramReceiptInvoice);
    if (localRealmObjectProxy != null) {
      return (ReceiptInvoice)localRealmObjectProxy;
    }
    DataEntities_ReceiptInvoiceRealmProxyInterface source = (DataEntities_ReceiptInvoiceRealmProxyInterface)paramReceiptInvoice;
    // maxColumnIndexValue sizes the builder to cover every column index; paramSet passes the
    // import flags on to the builder.
    OsObjectBuilder localOsObjectBuilder = new OsObjectBuilder(paramRealm.getTable(ReceiptInvoice.class), paramReceiptInvoiceColumnInfo.maxColumnIndexValue, paramSet);
    
    localOsObjectBuilder.addString(paramReceiptInvoiceColumnInfo.IdIndex, source.realmGet$Id());
    localOsObjectBuilder.addString(paramReceiptInvoiceColumnInfo.InvoiceTextIndex, source.realmGet$InvoiceText());
    localOsObjectBuilder.addFloat(paramReceiptInvoiceColumnInfo.InvoiceTotalValueIndex, source.realmGet$InvoiceTotalValue());
    localOsObjectBuilder.addFloat(paramReceiptInvoiceColumnInfo.SoldInvoiceIndex, source.realmGet$SoldInvoice());
    localOsObjectBuilder.addString(paramReceiptInvoiceColumnInfo.ReceiptGuidIndex, source.realmGet$ReceiptGuid());
    localOsObjectBuilder.addString(paramReceiptInvoiceColumnInfo.InvoiceGuidIndex, source.realmGet$InvoiceGuid());
    localOsObjectBuilder.addFloat(paramReceiptInvoiceColumnInfo.ValueIndex, source.realmGet$Value());
    localOsObjectBuilder.addString(paramReceiptInvoiceColumnInfo.CumparatorGuidIndex, source.realmGet$CumparatorGuid());
    localOsObjectBuilder.addDate(paramReceiptInvoiceColumnInfo.AddingModifyingDateIndex, source.realmGet$AddingModifyingDate());
    localOsObjectBuilder.addString(paramReceiptInvoiceColumnInfo.GuidIndex, source.realmGet$Guid());
    
    // createNewObject writes the row in one step, and newProxyInstance then wraps that row.
    DataEntities_ReceiptInvoiceRealmProxy proxy = newProxyInstance(paramRealm, localOsObjectBuilder.createNewObject());
    paramMap.put(paramReceiptInvoice, proxy);
    return proxy;
  }
  
  /**
   * Writes the object straight into the table through native calls without creating a proxy, and
   * returns the row index. An object already managed in this Realm just reports its own row index.
   * A key that already exists throws, and null strings or dates are skipped, leaving the new row's
   * default.
   */
  public static long insert(Realm paramRealm, ReceiptInvoice paramReceiptInvoice, Map<RealmModel, Long> paramMap)
  {
    if (((paramReceiptInvoice instanceof RealmObjectProxy)) && (((RealmObjectProxy)paramReceiptInvoice).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)paramReceiptInvoice).realmGet$proxyState().getRealm$realm().getPath().equals(paramRealm.getPath()))) {
      return ((RealmObjectProxy)paramReceiptInvoice).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table localTable = paramRealm.getTable(ReceiptInvoice.class);
    long nativePtr = localTable.getNativePtr();
    ReceiptInvoiceColumnInfo localReceiptInvoiceColumnInfo = (ReceiptInvoiceColumnInfo)paramRealm.getSchema().getColumnInfo(ReceiptInvoice.class);
    long pkColumnIndex = localReceiptInvoiceColumnInfo.IdIndex;
    DataEntities_ReceiptInvoiceRealmProxyInterface source = (DataEntities_ReceiptInvoiceRealmProxyInterface)paramReceiptInvoice;
    String primaryKey = source.realmGet$Id();
    long rowIndex;
    if (primaryKey == null) {
      rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnIndex, primaryKey);
    }
    if (rowIndex == -1L) {
      // createRowWithPrimaryKey creates the row with the key already stored, which is why no
      // setter for Id is called afterwards.
      rowIndex = OsObject.createRowWithPrimaryKey(localTable, pkColumnIndex, primaryKey);
    } else {
      // An existing row with the same key, null included, makes insert fail rather than overwrite.
      Table.throwDuplicatePrimaryKeyException(primaryKey);
    }
    // Recorded before the columns are filled, so the caller can see which row this object went to.
    paramMap.put(paramReceiptInvoice, rowIndex);
    String invoiceText = source.realmGet$InvoiceText();
    if (invoiceText != null) {
      Table.nativeSetString(nativePtr, localReceiptInvoiceColumnInfo.InvoiceTextIndex, rowIndex, invoiceText, false);
    }
    // Required floats are always written; a source that never set them passes Java's default of
    // 0.0.
    Table.nativeSetFloat(nativePtr, localReceiptInvoiceColumnInfo.InvoiceTotalValueIndex, rowIndex, source.realmGet$InvoiceTotalValue(), false);
    Table.nativeSetFloat(nativePtr, localReceiptInvoiceColumnInfo.SoldInvoiceIndex, rowIndex, source.realmGet$SoldInvoice(), false);
    String receiptGuid = source.realmGet$ReceiptGuid();
    if (receiptGuid != null) {
      Table.nativeSetString(nativePtr, localReceiptInvoiceColumnInfo.ReceiptGuidIndex, rowIndex, receiptGuid, false);
    }
    String invoiceGuid = source.realmGet$InvoiceGuid();
    if (invoiceGuid != null) {
      Table.nativeSetString(nativePtr, localReceiptInvoiceColumnInfo.InvoiceGuidIndex, rowIndex, invoiceGuid, false);
    }
    Table.nativeSetFloat(nativePtr, localReceiptInvoiceColumnInfo.ValueIndex, rowIndex, source.realmGet$Value(), false);
    String cumparatorGuid = source.realmGet$CumparatorGuid();
    if (cumparatorGuid != null) {
      Table.nativeSetString(nativePtr, localReceiptInvoiceColumnInfo.CumparatorGuidIndex, rowIndex, cumparatorGuid, false);
    }
    Date addingModifyingDate = source.realmGet$AddingModifyingDate();
    if (addingModifyingDate != null) {
      // Stored as a timestamp from Date.getTime, in milliseconds since the epoch.
      Table.nativeSetTimestamp(nativePtr, localReceiptInvoiceColumnInfo.AddingModifyingDateIndex, rowIndex, addingModifyingDate.getTime(), false);
    }
    String guid = source.realmGet$Guid();
    if (guid != null) {
      Table.nativeSetString(nativePtr, localReceiptInvoiceColumnInfo.GuidIndex, rowIndex, guid, false);
    }
    return rowIndex;
  }
  
  /**
   * Bulk form of insert: the table, native pointer and column indexes are looked up once for the
   * whole iterator. Objects already in paramMap are skipped, and objects already managed in this
   * Realm are only mapped to their existing row.
   */
  public static void insert(Realm paramRealm, Iterator<? extends RealmModel> paramIterator, Map<RealmModel, Long> paramMap)
  {
    Table localTable = paramRealm.getTable(ReceiptInvoice.class);
    long nativePtr = localTable.getNativePtr();
    ReceiptInvoiceColumnInfo localReceiptInvoiceColumnInfo = (ReceiptInvoiceColumnInfo)paramRealm.getSchema().getColumnInfo(ReceiptInvoice.class);
    long pkColumnIndex = localReceiptInvoiceColumnInfo.IdIndex;
    while (paramIterator.hasNext())
    {
      ReceiptInvoice localReceiptInvoice = (ReceiptInvoice)paramIterator.next();
      // Makes a repeated object in the iterator a no-op after its first insertion.
      if (paramMap.containsKey(localReceiptInvoice)) {
        continue;
      }
      if (((localReceiptInvoice instanceof RealmObjectProxy)) && (((RealmObjectProxy)localReceiptInvoice).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)localReceiptInvoice).realmGet$proxyState().getRealm$realm().getPath().equals(paramRealm.getPath())))
      {
        paramMap.put(localReceiptInvoice, ((RealmObjectProxy)localReceiptInvoice).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      DataEntities_ReceiptInvoiceRealmProxyInterface source = (DataEntities_ReceiptInvoiceRealmProxyInterface)localReceiptInvoice;
      String primaryKey = source.realmGet$Id();
      long rowIndex;
      if (primaryKey == null) {
        rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnIndex);
      } else {
        rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnIndex, primaryKey);
      }
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(localTable, pkColumnIndex, primaryKey);
      } else {
        // Any duplicate key ends the whole batch; rows written earlier in this loop stay written.
        Table.throwDuplicatePrimaryKeyException(primaryKey);
      }
      paramMap.put(localReceiptInvoice, rowIndex);
      String invoiceText = source.realmGet$InvoiceText();
      if (invoiceText != null) {
        Table.nativeSetString(nativePtr, localReceiptInvoiceColumnInfo.InvoiceTextIndex, rowIndex, invoiceText, false);
      }
      Table.nativeSetFloat(nativePtr, localReceiptInvoiceColumnInfo.InvoiceTotalValueIndex, rowIndex, source.realmGet$InvoiceTotalValue(), false);
      Table.nativeSetFloat(nativePtr, localReceiptInvoiceColumnInfo.SoldInvoiceIndex, rowIndex, source.realmGet$SoldInvoice(), false);
      String receiptGuid = source.realmGet$ReceiptGuid();
      if (receiptGuid != null) {
        Table.nativeSetString(nativePtr, localReceiptInvoiceColumnInfo.ReceiptGuidIndex, rowIndex, receiptGuid, false);
      }
      String invoiceGuid = source.realmGet$InvoiceGuid();
      if (invoiceGuid != null) {
        Table.nativeSetString(nativePtr, localReceiptInvoiceColumnInfo.InvoiceGuidIndex, rowIndex, invoiceGuid, false);
      }
      Table.nativeSetFloat(nativePtr, localReceiptInvoiceColumnInfo.ValueIndex, rowIndex, source.realmGet$Value(), false);
      String cumparatorGuid = source.realmGet$CumparatorGuid();
      if (cumparatorGuid != null) {
        Table.nativeSetString(nativePtr, localReceiptInvoiceColumnInfo.CumparatorGuidIndex, rowIndex, cumparatorGuid, false);
      }
      Date addingModifyingDate = source.realmGet$AddingModifyingDate();
      if (addingModifyingDate != null) {
        Table.nativeSetTimestamp(nativePtr, localReceiptInvoiceColumnInfo.AddingModifyingDateIndex, rowIndex, addingModifyingDate.getTime(), false);
      }
      String guid = source.realmGet$Guid();
      if (guid != null) {
        Table.nativeSetString(nativePtr, localReceiptInvoiceColumnInfo.GuidIndex, rowIndex, guid, false);
      }
    }
  }
  
  /**
   * Like insert, but an existing row with the same key is reused instead of being an error. Every
   * nullable column is also written when null, so old values are cleared: an existing row with
   * InvoiceText "x" and a source whose InvoiceText is null ends up with null.
   */
  public static long insertOrUpdate(Realm paramRealm, ReceiptInvoice paramReceiptInvoice, Map<RealmModel, Long> paramMap)
  {
    if (((paramReceiptInvoice instanceof RealmObjectProxy)) && (((RealmObjectProxy)paramReceiptInvoice).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)paramReceiptInvoice).realmGet$proxyState().getRealm$realm().getPath().equals(paramRealm.getPath()))) {
      return ((RealmObjectProxy)paramReceiptInvoice).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table localTable = paramRealm.getTable(ReceiptInvoice.class);
    long nativePtr = localTable.getNativePtr();
    ReceiptInvoiceColumnInfo localReceiptInvoiceColumnInfo = (ReceiptInvoiceColumnInfo)paramRealm.getSchema().getColumnInfo(ReceiptInvoice.class);
    long pkColumnIndex = localReceiptInvoiceColumnInfo.IdIndex;
    DataEntities_ReceiptInvoiceRealmProxyInterface localDataEntities_ReceiptInvoiceRealmProxyInterface = (DataEntities_ReceiptInvoiceRealmProxyInterface)paramReceiptInvoice;
    String primaryKey = localDataEntities_ReceiptInvoiceRealmProxyInterface.realmGet$Id();
    long foundIndex;
    if (primaryKey == null) {
      foundIndex = Table.nativeFindFirstNull(nativePtr, pkColumnIndex);
    } else {
      foundIndex = Table.nativeFindFirstString(nativePtr, pkColumnIndex, primaryKey);
    }
    long rowIndex;
    // -1 means no row has this key yet, so a new row is created; otherwise the row that was found
    // is overwritten.
    if (foundIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(localTable, pkColumnIndex, primaryKey);
    } else {
      rowIndex = foundIndex;
    }
    paramMap.put(paramReceiptInvoice, rowIndex);
    String invoiceText = localDataEntities_ReceiptInvoiceRealmProxyInterface.realmGet$InvoiceText();
    if (invoiceText != null) {
      Table.nativeSetString(nativePtr, localReceiptInvoiceColumnInfo.InvoiceTextIndex, rowIndex, invoiceText, false);
    } else {
      Table.nativeSetNull(nativePtr, localReceiptInvoiceColumnInfo.InvoiceTextIndex, rowIndex, false);
    }
    Table.nativeSetFloat(nativePtr, localReceiptInvoiceColumnInfo.InvoiceTotalValueIndex, rowIndex, localDataEntities_ReceiptInvoiceRealmProxyInterface.realmGet$InvoiceTotalValue(), false);
    Table.nativeSetFloat(nativePtr, localReceiptInvoiceColumnInfo.SoldInvoiceIndex, rowIndex, localDataEntities_ReceiptInvoiceRealmProxyInterface.realmGet$SoldInvoice(), false);
    String receiptGuid = localDataEntities_ReceiptInvoiceRealmProxyInterface.realmGet$ReceiptGuid();
    if (receiptGuid != null) {
      Table.nativeSetString(nativePtr, localReceiptInvoiceColumnInfo.ReceiptGuidIndex, rowIndex, receiptGuid, false);
    } else {
      Table.nativeSetNull(nativePtr, localReceiptInvoiceColumnInfo.ReceiptGuidIndex, rowIndex, false);
    }
    String invoiceGuid = localDataEntities_ReceiptInvoiceRealmProxyInterface.realmGet$InvoiceGuid();
    if (invoiceGuid != null) {
      Table.nativeSetString(nativePtr, localReceiptInvoiceColumnInfo.InvoiceGuidIndex, rowIndex, invoiceGuid, false);
    } else {
      Table.nativeSetNull(nativePtr, localReceiptInvoiceColumnInfo.InvoiceGuidIndex, rowIndex, false);
    }
    Table.nativeSetFloat(nativePtr, localReceiptInvoiceColumnInfo.ValueIndex, rowIndex, localDataEntities_ReceiptInvoiceRealmProxyInterface.realmGet$Value(), false);
    String cumparatorGuid = localDataEntities_ReceiptInvoiceRealmProxyInterface.realmGet$CumparatorGuid();
    if (cumparatorGuid != null) {
      Table.nativeSetString(nativePtr, localReceiptInvoiceColumnInfo.CumparatorGuidIndex, rowIndex, cumparatorGuid, false);
    } else {
      Table.nativeSetNull(nativePtr, localReceiptInvoiceColumnInfo.CumparatorGuidIndex, rowIndex, false);
    }
    Date addingModifyingDate = localDataEntities_ReceiptInvoiceRealmProxyInterface.realmGet$AddingModifyingDate();
    if (addingModifyingDate != null) {
      Table.nativeSetTimestamp(nativePtr, localReceiptInvoiceColumnInfo.AddingModifyingDateIndex, rowIndex, addingModifyingDate.getTime(), false);
    } else {
      Table.nativeSetNull(nativePtr, localReceiptInvoiceColumnInfo.AddingModifyingDateIndex, rowIndex, false);
    }
    String guid = localDataEntities_ReceiptInvoiceRealmProxyInterface.realmGet$Guid();
    if (guid != null) {
      Table.nativeSetString(nativePtr, localReceiptInvoiceColumnInfo.GuidIndex, rowIndex, guid, false);
    } else {
      Table.nativeSetNull(nativePtr, localReceiptInvoiceColumnInfo.GuidIndex, rowIndex, false);
    }
    return rowIndex;
  }
  
  /**
   * Bulk form of insertOrUpdate with the same per-object rules; objects already mapped are skipped
   * and objects managed in this Realm are mapped to their own rows.
   */
  public static void insertOrUpdate(Realm paramRealm, Iterator<? extends RealmModel> paramIterator, Map<RealmModel, Long> paramMap)
  {
    Table localTable = paramRealm.getTable(ReceiptInvoice.class);
    long nativePtr = localTable.getNativePtr();
    ReceiptInvoiceColumnInfo localReceiptInvoiceColumnInfo = (ReceiptInvoiceColumnInfo)paramRealm.getSchema().getColumnInfo(ReceiptInvoice.class);
    long pkColumnIndex = localReceiptInvoiceColumnInfo.IdIndex;
    while (paramIterator.hasNext())
    {
      ReceiptInvoice localReceiptInvoice = (ReceiptInvoice)paramIterator.next();
      if (paramMap.containsKey(localReceiptInvoice)) {
        continue;
      }
      if (((localReceiptInvoice instanceof RealmObjectProxy)) && (((RealmObjectProxy)localReceiptInvoice).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)localReceiptInvoice).realmGet$proxyState().getRealm$realm().getPath().equals(paramRealm.getPath())))
      {
        paramMap.put(localReceiptInvoice, ((RealmObjectProxy)localReceiptInvoice).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      DataEntities_ReceiptInvoiceRealmProxyInterface localDataEntities_ReceiptInvoiceRealmProxyInterface = (DataEntities_ReceiptInvoiceRealmProxyInterface)localReceiptInvoice;
      String primaryKey = localDataEntities_ReceiptInvoiceRealmProxyInterface.realmGet$Id();
      long rowIndex;
      if (primaryKey == null) {
        rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnIndex);
      } else {
        rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnIndex, primaryKey);
      }
      // Unlike the bulk insert, an existing key is not an error here; the found row is simply
      // overwritten below.
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(localTable, pkColumnIndex, primaryKey);
      }
      paramMap.put(localReceiptInvoice, rowIndex);
      String invoiceText = localDataEntities_ReceiptInvoiceRealmProxyInterface.realmGet$InvoiceText();
      if (invoiceText != null) {
        Table.nativeSetString(nativePtr, localReceiptInvoiceColumnInfo.InvoiceTextIndex, rowIndex, invoiceText, false);
      } else {
        Table.nativeSetNull(nativePtr, localReceiptInvoiceColumnInfo.InvoiceTextIndex, rowIndex, false);
      }
      Table.nativeSetFloat(nativePtr, localReceiptInvoiceColumnInfo.InvoiceTotalValueIndex, rowIndex, localDataEntities_ReceiptInvoiceRealmProxyInterface.realmGet$InvoiceTotalValue(), false);
      Table.nativeSetFloat(nativePtr, localReceiptInvoiceColumnInfo.SoldInvoiceIndex, rowIndex, localDataEntities_ReceiptInvoiceRealmProxyInterface.realmGet$SoldInvoice(), false);
      String receiptGuid = localDataEntities_ReceiptInvoiceRealmProxyInterface.realmGet$ReceiptGuid();
      if (receiptGuid != null) {
        Table.nativeSetString(nativePtr, localReceiptInvoiceColumnInfo.ReceiptGuidIndex, rowIndex, receiptGuid, false);
      } else {
        Table.nativeSetNull(nativePtr, localReceiptInvoiceColumnInfo.ReceiptGuidIndex, rowIndex, false);
      }
      String invoiceGuid = localDataEntities_ReceiptInvoiceRealmProxyInterface.realmGet$InvoiceGuid();
      if (invoiceGuid != null) {
        Table.nativeSetString(nativePtr, localReceiptInvoiceColumnInfo.InvoiceGuidIndex, rowIndex, invoiceGuid, false);
      } else {
        Table.nativeSetNull(nativePtr, localReceiptInvoiceColumnInfo.InvoiceGuidIndex, rowIndex, false);
      }
      Table.nativeSetFloat(nativePtr, localReceiptInvoiceColumnInfo.ValueIndex, rowIndex, localDataEntities_ReceiptInvoiceRealmProxyInterface.realmGet$Value(), false);
      String cumparatorGuid = localDataEntities_ReceiptInvoiceRealmProxyInterface.realmGet$CumparatorGuid();
      if (cumparatorGuid != null) {
        Table.nativeSetString(nativePtr, localReceiptInvoiceColumnInfo.CumparatorGuidIndex, rowIndex, cumparatorGuid, false);
      } else {
        Table.nativeSetNull(nativePtr, localReceiptInvoiceColumnInfo.CumparatorGuidIndex, rowIndex, false);
      }
      Date addingModifyingDate = localDataEntities_ReceiptInvoiceRealmProxyInterface.realmGet$AddingModifyingDate();
      if (addingModifyingDate != null) {
        Table.nativeSetTimestamp(nativePtr, localReceiptInvoiceColumnInfo.AddingModifyingDateIndex, rowIndex, addingModifyingDate.getTime(), false);
      } else {
        Table.nativeSetNull(nativePtr, localReceiptInvoiceColumnInfo.AddingModifyingDateIndex, rowIndex, false);
      }
      String guid = localDataEntities_ReceiptInvoiceRealmProxyInterface.realmGet$Guid();
      if (guid != null) {
        Table.nativeSetString(nativePtr, localReceiptInvoiceColumnInfo.GuidIndex, rowIndex, guid, false);
      } else {
        Table.nativeSetNull(nativePtr, localReceiptInvoiceColumnInfo.GuidIndex, rowIndex, false);
      }
    }
  }
  
  /**
   * Copies a managed object into a plain ReceiptInvoice. paramInt1 is the current depth and
   * paramInt2 the maximum; going past the maximum or passing null returns null. The cache in
   * paramMap returns an object already copied at the same or a shallower depth without copying
   * again.
   */
  public static ReceiptInvoice createDetachedCopy(ReceiptInvoice paramReceiptInvoice, int paramInt1, int paramInt2, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> paramMap)
  {
    if ((paramInt1 <= paramInt2) && (paramReceiptInvoice != null))
    {
      RealmObjectProxy.CacheData<RealmModel> localCacheData = paramMap.get(paramReceiptInvoice);
      ReceiptInvoice localReceiptInvoice;
      if (localCacheData == null)
      {
        localReceiptInvoice = new ReceiptInvoice();
        paramMap.put(paramReceiptInvoice, new RealmObjectProxy.CacheData<RealmModel>(paramInt1, localReceiptInvoice));
      }
      else
      {
        // Reached again at a shallower depth, for example first copied at depth 3 and now met at
        // depth 1: 1 is below 3, so the fields are copied again into the same object and minDepth
        // becomes 1.
        if (paramInt1 >= localCacheData.minDepth) {
          return (ReceiptInvoice)localCacheData.object;
        }
        localReceiptInvoice = (ReceiptInvoice)localCacheData.object;
        localCacheData.minDepth = paramInt1;
      }
      DataEntities_ReceiptInvoiceRealmProxyInterface localDataEntities_ReceiptInvoiceRealmProxyInterface1 = (DataEntities_ReceiptInvoiceRealmProxyInterface)localReceiptInvoice;
      DataEntities_ReceiptInvoiceRealmProxyInterface localDataEntities_ReceiptInvoiceRealmProxyInterface2 = (DataEntities_ReceiptInvoiceRealmProxyInterface)paramReceiptInvoice;
      // Every field is copied, the primary key included, since the target here is the unmanaged
      // object and not a proxy.
      localDataEntities_ReceiptInvoiceRealmProxyInterface1.realmSet$Id(localDataEntities_ReceiptInvoiceRealmProxyInterface2.realmGet$Id());
      localDataEntities_ReceiptInvoiceRealmProxyInterface1.realmSet$InvoiceText(localDataEntities_ReceiptInvoiceRealmProxyInterface2.realmGet$InvoiceText());
      localDataEntities_ReceiptInvoiceRealmProxyInterface1.realmSet$InvoiceTotalValue(localDataEntities_ReceiptInvoiceRealmProxyInterface2.realmGet$InvoiceTotalValue());
      localDataEntities_ReceiptInvoiceRealmProxyInterface1.realmSet$SoldInvoice(localDataEntities_ReceiptInvoiceRealmProxyInterface2.realmGet$SoldInvoice());
      localDataEntities_ReceiptInvoiceRealmProxyInterface1.realmSet$ReceiptGuid(localDataEntities_ReceiptInvoiceRealmProxyInterface2.realmGet$ReceiptGuid());
      localDataEntities_ReceiptInvoiceRealmProxyInterface1.realmSet$InvoiceGuid(localDataEntities_ReceiptInvoiceRealmProxyInterface2.realmGet$InvoiceGuid());
      localDataEntities_ReceiptInvoiceRealmProxyInterface1.realmSet$Value(localDataEntities_ReceiptInvoiceRealmProxyInterface2.realmGet$Value());
      localDataEntities_ReceiptInvoiceRealmProxyInterface1.realmSet$CumparatorGuid(localDataEntities_ReceiptInvoiceRealmProxyInterface2.realmGet$CumparatorGuid());
      localDataEntities_ReceiptInvoiceRealmProxyInterface1.realmSet$AddingModifyingDate(localDataEntities_ReceiptInvoiceRealmProxyInterface2.realmGet$AddingModifyingDate());
      localDataEntities_ReceiptInvoiceRealmProxyInterface1.realmSet$Guid(localDataEntities_ReceiptInvoiceRealmProxyInterface2.realmGet$Guid());
      return localReceiptInvoice;
    }
    return null;
  }
  
  /**
   * Writes all ten values from paramReceiptInvoice2 into the existing row and returns
   * paramReceiptInvoice1, the proxy copyOrUpdate already made for that row, so no new object is
   * created.
   */
  static ReceiptInvoice update(Realm paramRealm, ReceiptInvoiceColumnInfo paramReceiptInvoiceColumnInfo, ReceiptInvoice paramReceiptInvoice1, ReceiptInvoice paramReceiptInvoice2, Map<RealmModel, RealmObjectProxy> paramMap, Set<ImportFlag> paramSet)
  {
    DataEntities_ReceiptInvoiceRealmProxyInterface source = (DataEntities_ReceiptInvoiceRealmProxyInterface)paramReceiptInvoice2;
    OsObjectBuilder localOsObjectBuilder = new OsObjectBuilder(paramRealm.getTable(ReceiptInvoice.class), paramReceiptInvoiceColumnInfo.maxColumnIndexValue, paramSet);
    
    localOsObjectBuilder.addString(paramReceiptInvoiceColumnInfo.IdIndex, source.realmGet$Id());
    localOsObjectBuilder.addString(paramReceiptInvoiceColumnInfo.InvoiceTextIndex, source.realmGet$InvoiceText());
    localOsObjectBuilder.addFloat(paramReceiptInvoiceColumnInfo.InvoiceTotalValueIndex, source.realmGet$InvoiceTotalValue());
    localOsObjectBuilder.addFloat(paramReceiptInvoiceColumnInfo.SoldInvoiceIndex, source.realmGet$SoldInvoice());
    localOsObjectBuilder.addString(paramReceiptInvoiceColumnInfo.ReceiptGuidIndex, source.realmGet$ReceiptGuid());
    localOsObjectBuilder.addString(paramReceiptInvoiceColumnInfo.InvoiceGuidIndex, source.realmGet$InvoiceGuid());
    localOsObjectBuilder.addFloat(paramReceiptInvoiceColumnInfo.ValueIndex, source.realmGet$Value());
    localOsObjectBuilder.addString(paramReceiptInvoiceColumnInfo.CumparatorGuidIndex, source.realmGet$CumparatorGuid());
    localOsObjectBuilder.addDate(paramReceiptInvoiceColumnInfo.AddingModifyingDateIndex, source.realmGet$AddingModifyingDate());
    localOsObjectBuilder.addString(paramReceiptInvoiceColumnInfo.GuidIndex, source.realmGet$Guid());
    
    // Applies the collected values to the existing row instead of creating a new one as copy does.
    localOsObjectBuilder.updateExistingObject();
    return paramReceiptInvoice1;
  }
  
  public String toString()
  {
    // A deleted object or one from a closed Realm prints as "Invalid object" instead of having its
    // columns read.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // The result looks like ReceiptInvoice =
    // proxy[{Id:A},{InvoiceText:null},{InvoiceTotalValue:1.5},...], with each column in braces and
    // null strings shown as the word null.
    StringBuilder localStringBuilder = new StringBuilder("ReceiptInvoice = proxy[");
    localStringBuilder.append("{Id:");
    String nullText = "null";
    String value;
    if (realmGet$Id() != null) {
      value = realmGet$Id();
    } else {
      value = "null";
    }
    localStringBuilder.append(value);
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{InvoiceText:");
    if (realmGet$InvoiceText() != null) {
      value = realmGet$InvoiceText();
    } else {
      value = "null";
    }
    localStringBuilder.append(value);
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{InvoiceTotalValue:");
    // Floats are appended with StringBuilder's float form, so 2 prints as 2.0.
    localStringBuilder.append(realmGet$InvoiceTotalValue());
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{SoldInvoice:");
    localStringBuilder.append(realmGet$SoldInvoice());
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{ReceiptGuid:");
    if (realmGet$ReceiptGuid() != null) {
      value = realmGet$ReceiptGuid();
    } else {
      value = "null";
    }
    localStringBuilder.append(value);
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{InvoiceGuid:");
    if (realmGet$InvoiceGuid() != null) {
      value = realmGet$InvoiceGuid();
    } else {
      value = "null";
    }
    localStringBuilder.append(value);
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{Value:");
    localStringBuilder.append(realmGet$Value());
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{CumparatorGuid:");
    if (realmGet$CumparatorGuid() != null) {
      value = realmGet$CumparatorGuid();
    } else {
      value = "null";
    }
    localStringBuilder.append(value);
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{AddingModifyingDate:");
    Object dateValue;
    // A present date is appended through Date.toString, and a missing one as the text null.
    if (realmGet$AddingModifyingDate() != null) {
      dateValue = realmGet$AddingModifyingDate();
    } else {
      dateValue = "null";
    }
    localStringBuilder.append(dateValue);
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{Guid:");
    // Starts from the null text and replaces it only when Guid is set, which gives the same result
    // as the branches used for the other strings.
    value = nullText;
    if (realmGet$Guid() != null) {
      value = realmGet$Guid();
    }
    localStringBuilder.append(value);
    localStringBuilder.append("}");
    localStringBuilder.append("]");
    return localStringBuilder.toString();
  }
  
  public ProxyState<?> realmGet$proxyState()
  {
    return proxyState;
  }
  
  /**
   * Built from the Realm path, the table name and the row index, the same three values equals
   * compares, so equal proxies hash alike. For row index 5, indexHash is 5; for row index
   * 4294967296, the upper half 1 is XORed in and the cast keeps 1.
   */
  public int hashCode()
  {
    String realmPath = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();
    int pathHash;
    if (realmPath != null) {
      pathHash = realmPath.hashCode();
    } else {
      pathHash = 0;
    }
    int nameHash;
    if (tableName != null) {
      nameHash = tableName.hashCode();
    } else {
      nameHash = 0;
    }
    int indexHash = 0;
    if (rowIndex != 0L) {
      indexHash = (int)(rowIndex ^ rowIndex >>> 32);
    }
    // Uses the usual 17-and-31 combination: 527 is 17 times 31, and each later part is multiplied
    // by 31 before the next is added.
    return ((527 + pathHash) * 31 + nameHash) * 31 + indexHash;
  }
  
  /**
   * Two proxies are equal when they point at the same row of the same table in a Realm at the same
   * path, even if they were created separately.
   */
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if ((paramObject != null) && (getClass() == paramObject.getClass()))
    {
      DataEntities_ReceiptInvoiceRealmProxy proxy = (DataEntities_ReceiptInvoiceRealmProxy)paramObject;
      String path = proxyState.getRealm$realm().getPath();
      String otherPath = proxy.proxyState.getRealm$realm().getPath();
      // Compares paths in a null-safe way: two null paths count as equal, and null against a value
      // does not.
      if (path != null ? !path.equals(otherPath) : otherPath != null) {
        return false;
      }
      String tableName = proxyState.getRow$realm().getTable().getName();
      String otherTableName = proxy.proxyState.getRow$realm().getTable().getName();
      if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
        return false;
      }
      return proxyState.getRow$realm().getIndex() == proxy.proxyState.getRow$realm().getIndex();
    }
    return false;
  }
  
  public static String getSimpleClassName()
  {
    return "ReceiptInvoice";
  }
  
  /**
   * Holds the index of each column as found in the opened Realm's schema, plus the highest column
   * index, which sizes OsObjectBuilder in copy and update.
   */
  static final class ReceiptInvoiceColumnInfo
    extends ColumnInfo
  {
    long AddingModifyingDateIndex;
    long CumparatorGuidIndex;
    long GuidIndex;
    long IdIndex;
    long InvoiceGuidIndex;
    long InvoiceTextIndex;
    long InvoiceTotalValueIndex;
    long ReceiptGuidIndex;
    long SoldInvoiceIndex;
    long ValueIndex;
    long maxColumnIndexValue;
    
    ReceiptInvoiceColumnInfo(OsSchemaInfo paramOsSchemaInfo)
    {
      // The base class is told to expect ten columns, one for each persisted property.
      super(10);
      OsObjectSchemaInfo objectSchemaInfo = paramOsSchemaInfo.getObjectSchemaInfo("ReceiptInvoice");
      // addColumnDetails records the column under its Java name and its internal name (the same
      // here) and returns the index stored in the field.
      IdIndex = addColumnDetails("Id", "Id", objectSchemaInfo);
      InvoiceTextIndex = addColumnDetails("InvoiceText", "InvoiceText", objectSchemaInfo);
      InvoiceTotalValueIndex = addColumnDetails("InvoiceTotalValue", "InvoiceTotalValue", objectSchemaInfo);
      SoldInvoiceIndex = addColumnDetails("SoldInvoice", "SoldInvoice", objectSchemaInfo);
      ReceiptGuidIndex = addColumnDetails("ReceiptGuid", "ReceiptGuid", objectSchemaInfo);
      InvoiceGuidIndex = addColumnDetails("InvoiceGuid", "InvoiceGuid", objectSchemaInfo);
      ValueIndex = addColumnDetails("Value", "Value", objectSchemaInfo);
      CumparatorGuidIndex = addColumnDetails("CumparatorGuid", "CumparatorGuid", objectSchemaInfo);
      AddingModifyingDateIndex = addColumnDetails("AddingModifyingDate", "AddingModifyingDate", objectSchemaInfo);
      GuidIndex = addColumnDetails("Guid", "Guid", objectSchemaInfo);
      // Read from the schema rather than counted, so it follows the real table even if it holds
      // more columns than this model.
      maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }
    
    ReceiptInvoiceColumnInfo(ColumnInfo paramColumnInfo, boolean paramBoolean)
    {
      super(paramColumnInfo, paramBoolean);
      // Fills the new instance's index fields from paramColumnInfo, so the copy starts with the
      // same indexes.
      copy(paramColumnInfo, this);
    }
    
    protected final ColumnInfo copy(boolean paramBoolean)
    {
      return new ReceiptInvoiceColumnInfo(this, paramBoolean);
    }
    
    /**
     * Copies every index field one by one; a column added to this model must also be added here,
     * or copies would keep an index of 0 for it.
     */
    protected final void copy(ColumnInfo paramColumnInfo1, ColumnInfo paramColumnInfo2)
    {
      ReceiptInvoiceColumnInfo source = (ReceiptInvoiceColumnInfo)paramColumnInfo1;
      ReceiptInvoiceColumnInfo target = (ReceiptInvoiceColumnInfo)paramColumnInfo2;
      target.IdIndex = source.IdIndex;
      target.InvoiceTextIndex = source.InvoiceTextIndex;
      target.InvoiceTotalValueIndex = source.InvoiceTotalValueIndex;
      target.SoldInvoiceIndex = source.SoldInvoiceIndex;
      target.ReceiptGuidIndex = source.ReceiptGuidIndex;
      target.InvoiceGuidIndex = source.InvoiceGuidIndex;
      target.ValueIndex = source.ValueIndex;
      target.CumparatorGuidIndex = source.CumparatorGuidIndex;
      target.AddingModifyingDateIndex = source.AddingModifyingDateIndex;
      target.GuidIndex = source.GuidIndex;
      target.maxColumnIndexValue = source.maxColumnIndexValue;
    }
  }
  
  /**
   * Holds the internal table name, the same name used in the schema builder and returned by
   * getSimpleClassName.
   */
  public static final class ClassNameHelper
  {
    public static final String INTERNAL_CLASS_NAME = "ReceiptInvoice";
    
    public ClassNameHelper() {}
  }
}
