/*
 * Stores TKShopifyProduct objects in a Realm table row and copies them in and out, with their
 * linked images, options, variants and metafields. ProductColumnInfo finds the column index of
 * each of the 19 schema fields, and the realmGet$/realmSet$ overrides read and write the bound row
 * through proxyState. copyOrUpdate sends a product to update when update is requested and a row
 * with the same id exists, and otherwise to copy, which creates a new row. insert and
 * insertOrUpdate write through native Table calls and track row values in a cache, while
 * createDetachedCopy turns a product back into a depth-limited unmanaged copy.
 */
package app.realm.proxy;

import app.realm.proxy.internal.ColumnInfo;
import app.realm.proxy.internal.RealmObjectProxy;
import app.realm.proxy.internal.Row;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import tk.misalia.is.teogkaffi.realmDb.TKShopifyImage;
import tk.misalia.is.teogkaffi.realmDb.TKShopifyMetafield;
import tk.misalia.is.teogkaffi.realmDb.TKShopifyOption;
import tk.misalia.is.teogkaffi.realmDb.TKShopifyProduct;
import tk.misalia.is.teogkaffi.realmDb.TKShopifyVariant;

/**
 * Extends the model class so that code typed as TKShopifyProduct can hold this proxy, and
 * overrides each realmGet$/realmSet$ accessor to use the row bound in proxyState.
 */
public class ShopifyProductProxy extends TKShopifyProduct
    implements RealmObjectProxy, ProductRealmInterface {

  /**
   * Holds the column index of each TKShopifyProduct field, found by field name in the current
   * schema, so the accessors and the static writers address columns by number.
   */
  public static final class ProductColumnInfo extends ColumnInfo {
    public long pKeyIndex;
    public long bodyHtmlIndex;
    public long createdAtIndex;
    public long handleIndex;
    public long idIndex;
    public long imageIndex;
    public long imagesIndex;
    public long optionsIndex;
    public long productTypeIndex;
    public long publishedAtIndex;
    public long publishedScopeIndex;
    public long tagsIndex;
    public long templateSuffixIndex;
    public long titleIndex;
    public long updatedAtIndex;
    public long updatedAtLongIndex;
    public long variantsIndex;
    public long vendorIndex;
    public long metafieldsIndex;
    /**
     * Read from objectSchemaInfo.a() after the per-field lookups; copy and update pass it to
     * OsObjectBuilder when they assemble a row.
     */
    public long maxColumnIndex;

    /**
     * Finds every index in the "TKShopifyProduct" entry of schemaInfo. A field added to the model
     * needs a matching line here, in c() and in createExpectedObjectSchemaInfo; an index field
     * that is never assigned stays at Java's default 0.
     */
    public ProductColumnInfo(OsSchemaInfo schemaInfo) {
      // The 19 here equals the number of column lookups below and the number of columns declared
      // in createExpectedObjectSchemaInfo, so the three must change together.
      super(19, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TKShopifyProduct");
      this.pKeyIndex = this.b("pKey", "pKey", objectSchemaInfo);
      this.bodyHtmlIndex = this.b("bodyHtml", "bodyHtml", objectSchemaInfo);
      this.createdAtIndex = this.b("createdAt", "createdAt", objectSchemaInfo);
      this.handleIndex = this.b("handle", "handle", objectSchemaInfo);
      this.idIndex = this.b("id", "id", objectSchemaInfo);
      this.imageIndex = this.b("image", "image", objectSchemaInfo);
      this.imagesIndex = this.b("images", "images", objectSchemaInfo);
      this.optionsIndex = this.b("options", "options", objectSchemaInfo);
      this.productTypeIndex = this.b("productType", "productType", objectSchemaInfo);
      this.publishedAtIndex = this.b("publishedAt", "publishedAt", objectSchemaInfo);
      this.publishedScopeIndex = this.b("publishedScope", "publishedScope", objectSchemaInfo);
      this.tagsIndex = this.b("tags", "tags", objectSchemaInfo);
      this.templateSuffixIndex = this.b("templateSuffix", "templateSuffix", objectSchemaInfo);
      this.titleIndex = this.b("title", "title", objectSchemaInfo);
      this.updatedAtIndex = this.b("updatedAt", "updatedAt", objectSchemaInfo);
      this.updatedAtLongIndex = this.b("updatedAtLong", "updatedAtLong", objectSchemaInfo);
      this.variantsIndex = this.b("variants", "variants", objectSchemaInfo);
      this.vendorIndex = this.b("vendor", "vendor", objectSchemaInfo);
      this.metafieldsIndex = this.b("metafields", "metafields", objectSchemaInfo);
      this.maxColumnIndex = objectSchemaInfo.a();
    }

    /**
     * Copies all 20 index fields from src to dst. Both arguments are cast to ProductColumnInfo, so
     * column info from another model fails here with ClassCastException, and an index field left
     * out of this list keeps its old value in dst.
     */
    @Override
    public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ShopifyProductProxy.ProductColumnInfo src = (ShopifyProductProxy.ProductColumnInfo) rawSrc;
      final ShopifyProductProxy.ProductColumnInfo dst = (ShopifyProductProxy.ProductColumnInfo) rawDst;
      dst.pKeyIndex = src.pKeyIndex;
      dst.bodyHtmlIndex = src.bodyHtmlIndex;
      dst.createdAtIndex = src.createdAtIndex;
      dst.handleIndex = src.handleIndex;
      dst.idIndex = src.idIndex;
      dst.imageIndex = src.imageIndex;
      dst.imagesIndex = src.imagesIndex;
      dst.optionsIndex = src.optionsIndex;
      dst.productTypeIndex = src.productTypeIndex;
      dst.publishedAtIndex = src.publishedAtIndex;
      dst.publishedScopeIndex = src.publishedScopeIndex;
      dst.tagsIndex = src.tagsIndex;
      dst.templateSuffixIndex = src.templateSuffixIndex;
      dst.titleIndex = src.titleIndex;
      dst.updatedAtIndex = src.updatedAtIndex;
      dst.updatedAtLongIndex = src.updatedAtLongIndex;
      dst.variantsIndex = src.variantsIndex;
      dst.vendorIndex = src.vendorIndex;
      dst.metafieldsIndex = src.metafieldsIndex;
      dst.maxColumnIndex = src.maxColumnIndex;
    }
  }

  /**
   * Set by g() from the thread's RealmObjectContext. Every accessor except realmSet$id takes its
   * column numbers from here, so g() must have run before the first get or set.
   */
  public ShopifyProductProxy.ProductColumnInfo columnInfo;
  /**
   * Row binding for this proxy: created in g() and returned by f(). The static helpers reach a
   * linked object's row in the same way, through f().c.
   */
  public ProxyState<TKShopifyProduct> proxyState;
  /**
   * Filled by the matching realmGet$ list getter on its first call and returned unchanged
   * afterwards, so repeated calls share one RealmList wrapper per list column.
   */
  public RealmList<TKShopifyImage> imagesList;
  public RealmList<TKShopifyOption> optionsList;
  public RealmList<TKShopifyVariant> variantsList;
  public RealmList<TKShopifyMetafield> metafieldsList;

  public ShopifyProductProxy() {
    this.proxyState.c();
  }

  /**
   * Writes the tags column along one of two paths chosen by proxyState.b. When b is set, the write
   * is dropped unless f_4 is true, and otherwise goes through the row's table (row.u()) with
   * row.M() and a trailing true. When b is clear, proxyState.e.a() runs first and the row itself
   * is written. On both paths a null value takes its own call (r on the table, C on the row)
   * instead of the string write.
   */
  @Override
  public void realmSet$tags(String value) {
    if (this.proxyState.b) {
      if (!this.proxyState.f_4) {
        return;
      }
      // The table-level calls are made on row.u() rather than on the row, so they take the column
      // index and row.M() as separate arguments.
      Row row = this.proxyState.c;
      if (value == null) {
        row.u().r(this.columnInfo.tagsIndex, row.M(), true);
        return;
      }

      row.u().s(this.columnInfo.tagsIndex, row.M(), value, true);
      return;
    }
    // proxyState.e.a() runs before any row access on this path, the same call that every getter
    // makes first.
    this.proxyState.e.a();
    if (value == null) {
      this.proxyState.c.C(this.columnInfo.tagsIndex);
      return;
    }
    this.proxyState.c.g(this.columnInfo.tagsIndex, value);
  }

  /**
   * Reads the column with h(...) and casts the result to long. Unlike the string getters there is
   * no null case, which fits the column's declaration in createExpectedObjectSchemaInfo.
   */
  @Override
  public long realmGet$updatedAtLong() {
    proxyState.e.a();
    return (long) this.proxyState.c.h(this.columnInfo.updatedAtLongIndex);
  }

  /**
   * On the first call, builds a RealmList over the row's list column p(imagesIndex), tied to
   * proxyState.e, and keeps it in imagesList. Later calls return that same instance without
   * reading the row again.
   */
  @Override
  public RealmList<TKShopifyImage> realmGet$images() {
    this.proxyState.e.a();
    // The cache test comes after proxyState.e.a(), so the check runs even when a cached list is
    // returned.
    if (this.imagesList != null) {
      return this.imagesList;
    }
    Class<TKShopifyImage> clazz = TKShopifyImage.class;
    return this.imagesList = new RealmList(clazz, this.proxyState.c.p(this.columnInfo.imagesIndex), this.proxyState.e);
  }

  /**
   * Same lazy, cached wrapper as realmGet$images, built over the variants column and kept in
   * variantsList.
   */
  @Override
  public RealmList<TKShopifyVariant> realmGet$variants() {
    this.proxyState.e.a();
    if (this.variantsList != null) {
      return this.variantsList;
    }
    Class<TKShopifyVariant> clazz = TKShopifyVariant.class;
    return this.variantsList = new RealmList(clazz, this.proxyState.c.p(this.columnInfo.variantsIndex), this.proxyState.e);
  }

  /**
   * Reads the productType column through the row's j(...) and casts it to String; the cast passes
   * a null result through unchanged.
   */
  @Override
  public String realmGet$productType() {
    this.proxyState.e.a();
    return (String) this.proxyState.c.j(this.columnInfo.productTypeIndex);
  }

  /**
   * Reads templateSuffix the same way as the other string getters; a null result is returned as
   * null.
   */
  @Override
  public String realmGet$templateSuffix() {
    this.proxyState.e.a();
    return (String) this.proxyState.c.j(this.columnInfo.templateSuffixIndex);
  }

  /**
   * Same two-path write as realmSet$tags, aimed at productTypeIndex. A null value is routed to r
   * on the table or to C on the row.
   */
  @Override
  public void realmSet$productType(String value) {
    if (this.proxyState.b) {
      if (!this.proxyState.f_4) {
        return;
      }
      Row row = this.proxyState.c;
      if (value == null) {
        row.u().r(this.columnInfo.productTypeIndex, row.M(), true);
        return;
      }

      row.u().s(this.columnInfo.productTypeIndex, row.M(), value, true);
      return;
    }
    this.proxyState.e.a();
    if (value == null) {
      this.proxyState.c.C(this.columnInfo.productTypeIndex);
      return;
    }
    this.proxyState.c.g(this.columnInfo.productTypeIndex, value);
  }

  /**
   * Lazy metafields wrapper, built once over p(metafieldsIndex) and then served from
   * metafieldsList.
   */
  @Override
  public RealmList<TKShopifyMetafield> realmGet$metafields() {
    this.proxyState.e.a();
    if (this.metafieldsList != null) {
      return this.metafieldsList;
    }
    Class<TKShopifyMetafield> clazz = TKShopifyMetafield.class;
    return this.metafieldsList = new RealmList(clazz, this.proxyState.c.p(this.columnInfo.metafieldsIndex), this.proxyState.e);
  }

  /**
   * Reads bodyHtml from the row as a String.
   */
  @Override
  public String realmGet$bodyHtml() {
    this.proxyState.e.a();
    return (String) this.proxyState.c.j(this.columnInfo.bodyHtmlIndex);
  }

  /**
   * Lazy options wrapper, built once over p(optionsIndex) and then served from optionsList.
   */
  @Override
  public RealmList<TKShopifyOption> realmGet$options() {
    this.proxyState.e.a();
    if (this.optionsList != null) {
      return this.optionsList;
    }
    Class<TKShopifyOption> clazz = TKShopifyOption.class;
    return this.optionsList = new RealmList(clazz, this.proxyState.c.p(this.columnInfo.optionsIndex), this.proxyState.e);
  }

  /**
   * Reads tags from the row as a String.
   */
  @Override
  public String realmGet$tags() {
    this.proxyState.e.a();
    return (String) this.proxyState.c.j(this.columnInfo.tagsIndex);
  }

  /**
   * Returns the id column, the value that the primary-key lookups in copyOrUpdate, insert and
   * insertOrUpdate search for.
   */
  @Override
  public String realmGet$id() {
    this.proxyState.e.a();
    return (String) this.proxyState.c.j(this.columnInfo.idIndex);
  }

  /**
   * Same two-path write as realmSet$tags for the updatedAt string column.
   */
  @Override
  public void realmSet$updatedAt(String value) {
    if (this.proxyState.b) {
      if (!this.proxyState.f_4) {
        return;
      }

      Row row = this.proxyState.c;
      if (value == null) {
        row.u().r(this.columnInfo.updatedAtIndex, row.M(), true);
        return;
      }

      row.u().s(this.columnInfo.updatedAtIndex, row.M(), value, true);
      return;
    }
    this.proxyState.e.a();
    if (value == null) {
      this.proxyState.c.C(this.columnInfo.updatedAtIndex);
      return;
    }
    this.proxyState.c.g(this.columnInfo.updatedAtIndex, value);
  }

  /**
   * The id column cannot be rewritten through the proxy. When proxyState.b is set the call returns
   * with no effect; otherwise it runs proxyState.e.a() and then throws RealmException. New ids are
   * written by copy, update, insert and insertOrUpdate.
   */
  @Override
  public void realmSet$id(String value) {
    if (this.proxyState.b) {
      return;
    }
    this.proxyState.e.a();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  /**
   * Replaces the metafields list. When proxyState.b is set, the call is dropped unless f_4 is true
   * and "metafields" is absent from proxyState.g. On that path, items that RealmObject.isManaged
   * reports as unmanaged are first replaced by the result of realm.A. The native list is then
   * either rebuilt or overwritten position by position, depending on whether its count matches the
   * new size.
   */
  @Override
  public void realmSet$metafields(RealmList<TKShopifyMetafield> value) {
    if (this.proxyState.b) {
      if (!this.proxyState.f_4) {
        return;
      }
      // proxyState.g lists field names whose writes this path skips. copy and copyOrUpdate give it
      // an empty list, so for proxies they build no field is skipped.
      if (this.proxyState.g.contains("metafields")) {
        return;
      }
      // The conversion runs only when value.q() is false. Null items and managed items are carried
      // over as they are, and the result goes into a new RealmList, so the caller's list is not
      // altered.
      if (value != null && !value.q()) {
        Realm realm = (Realm) this.proxyState.e;
        RealmList<TKShopifyMetafield> unmanagedList = new RealmList<>();
        for (TKShopifyMetafield item : value) {
          if (item == null || RealmObject.isManaged(item)) {
            unmanagedList.add(item);
          } else {
            unmanagedList.add(realm.A(item));
          }
        }
        value = unmanagedList;
      }
    }

    // Both paths meet here; everything below writes the native list returned by
    // p(metafieldsIndex).
    this.proxyState.e.a();
    OsList osList = this.proxyState.c.p(this.columnInfo.metafieldsIndex);
    // For example, a new list of 3 against a stored count of 3 takes the in-place branch and
    // overwrites positions 0 to 2. Against a stored count of 2, or when value is null, the stored
    // list is emptied first and then filled by appending.
    if (value == null || value.size() != osList.c()) {
      OsList.nativeRemoveAll(osList.b);
      // A null value therefore leaves the column as an empty list instead of failing.
      if (value == null) {
        return;
      }
      for (int index = 0, size = value.size(); index < size; ++index) {
        TKShopifyMetafield object = value.get(index);
        // proxyState.a is called with each item before its row is read through f(). The cast to
        // RealmObjectProxy means an item that is not a proxy cannot pass this point.
        this.proxyState.a(object);
        OsList.nativeAddRow(osList.b, ((RealmObjectProxy) object).f().c.M());
      }
    } else {
      // Same-size case: nothing is removed, and each slot is set with osList.b(index, row value),
      // so position i of the stored list takes item i of value.
      for (int index = 0, size = value.size(); index < size; index++) {
        RealmModel linkedObject = value.get(index);
        this.proxyState.a(linkedObject);
        osList.b((long) index, ((RealmObjectProxy) linkedObject).f().c.M());
      }
    }
  }

  /**
   * Same two-path write as realmSet$tags for the title column.
   */
  @Override
  public void realmSet$title(String value) {
    if (this.proxyState.b) {
      if (!this.proxyState.f_4) {
        return;
      }
      Row row = this.proxyState.c;
      if (value == null) {
        row.u().r(this.columnInfo.titleIndex, row.M(), true);
        return;
      }

      row.u().s(this.columnInfo.titleIndex, row.M(), value, true);
      return;
    }
    this.proxyState.e.a();
    if (value == null) {
      this.proxyState.c.C(this.columnInfo.titleIndex);
      return;
    }
    this.proxyState.c.g(this.columnInfo.titleIndex, value);
  }

  /**
   * Same two-path write as realmSet$tags for the bodyHtml column.
   */
  @Override
  public void realmSet$bodyHtml(String value) {
    if (this.proxyState.b) {
      if (!this.proxyState.f_4) {
        return;
      }
      Row row = this.proxyState.c;
      if (value == null) {
        row.u().r(this.columnInfo.bodyHtmlIndex, row.M(), true);
        return;
      }

      row.u().s(this.columnInfo.bodyHtmlIndex, row.M(), value, true);
      return;
    }
    this.proxyState.e.a();
    if (value == null) {
      this.proxyState.c.C(this.columnInfo.bodyHtmlIndex);
      return;
    }
    this.proxyState.c.g(this.columnInfo.bodyHtmlIndex, value);
  }

  /**
   * Same two-path write as realmSet$tags for the handle column.
   */
  @Override
  public void realmSet$handle(String value) {
    if (this.proxyState.b) {
      if (!this.proxyState.f_4) {
        return;
      }

      Row row = this.proxyState.c;
      if (value == null) {
        row.u().r(this.columnInfo.handleIndex, row.M(), true);
        return;
      }

      row.u().s(this.columnInfo.handleIndex, row.M(), value, true);
      return;
    }
    this.proxyState.e.a();
    if (value == null) {
      this.proxyState.c.C(this.columnInfo.handleIndex);
      return;
    }
    this.proxyState.c.g(this.columnInfo.handleIndex, value);
  }

  /**
   * The value is a primitive long, so there is no null branch. The b path writes through q on the
   * table with row.M(), and the other path writes through q on the row.
   */
  @Override
  public void realmSet$updatedAtLong(long value) {
    if (this.proxyState.b) {
      if (!this.proxyState.f_4) {
        return;
      }
      Row row = this.proxyState.c;
      row.u().q(this.columnInfo.updatedAtLongIndex, row.M(), value, true);
      return;
    }
    this.proxyState.e.a();
    this.proxyState.c.q(this.columnInfo.updatedAtLongIndex, value);
  }

  /**
   * Returns null when the row's A(imageIndex) test is true. Otherwise asks proxyState.e.f for a
   * TKShopifyImage at the value S(imageIndex) gives, with false and an empty list as the remaining
   * arguments. Unlike the list getters, the result is not kept in a field.
   */
  @Override
  public TKShopifyImage realmGet$image() {
    this.proxyState.e.a();
    if (this.proxyState.c.A(this.columnInfo.imageIndex)) {
      return null;
    }
    return this.proxyState.e.f(TKShopifyImage.class, this.proxyState.c.S(this.columnInfo.imageIndex),
        false, Collections.<String>emptyList());
  }

  /**
   * Reads updatedAt from the row as a String.
   */
  @Override
  public String realmGet$updatedAt() {
    this.proxyState.e.a();
    return (String) this.proxyState.c.j(this.columnInfo.updatedAtIndex);
  }

  /**
   * Reads handle from the row as a String.
   */
  @Override
  public String realmGet$handle() {
    this.proxyState.e.a();
    return (String) this.proxyState.c.j(this.columnInfo.handleIndex);
  }

  /**
   * Same two-path write as realmSet$tags for the publishedScope column.
   */
  @Override
  public void realmSet$publishedScope(String value) {
    if (this.proxyState.b) {
      if (!this.proxyState.f_4) {
        return;
      }
      Row row = this.proxyState.c;
      if (value == null) {
        row.u().r(this.columnInfo.publishedScopeIndex, row.M(), true);
        return;
      }

      row.u().s(this.columnInfo.publishedScopeIndex, row.M(), value, true);
      return;
    }
    this.proxyState.e.a();
    if (value == null) {
      this.proxyState.c.C(this.columnInfo.publishedScopeIndex);
      return;
    }
    this.proxyState.c.g(this.columnInfo.publishedScopeIndex, value);
  }

  /**
   * Same flow as realmSet$metafields for the options column: "options" is the name checked against
   * proxyState.g, and unmanaged items go through realm.A on the b path.
   */
  @Override
  public void realmSet$options(RealmList<TKShopifyOption> value) {
    if (this.proxyState.b) {
      if (!this.proxyState.f_4) {
        return;
      }
      if (this.proxyState.g.contains("options")) {
        return;
      }
      if (value != null && !value.q()) {
        Realm realm = (Realm) this.proxyState.e;
        RealmList<TKShopifyOption> unmanagedList = new RealmList<>();
        for (TKShopifyOption item : value) {
          if (item == null || RealmObject.isManaged(item)) {
            unmanagedList.add(item);
          } else {
            unmanagedList.add(realm.A(item));
          }
        }
        value = unmanagedList;
      }
    }

    this.proxyState.e.a();
    OsList osList = this.proxyState.c.p(this.columnInfo.optionsIndex);
    if (value == null || value.size() != osList.c()) {
      OsList.nativeRemoveAll(osList.b);
      if (value == null) {
        return;
      }
      for (int index = 0, size = value.size(); index < size; ++index) {
        TKShopifyOption object = value.get(index);
        this.proxyState.a(object);
        OsList.nativeAddRow(osList.b, ((RealmObjectProxy) object).f().c.M());
      }
    } else {
      for (int index = 0, size = value.size(); index < size; index++) {
        RealmModel linkedObject = value.get(index);
        this.proxyState.a(linkedObject);
        osList.b((long) index, ((RealmObjectProxy) linkedObject).f().c.M());
      }
    }
  }

  /**
   * Same flow as realmSet$metafields for the variants column, with "variants" as the name checked
   * against proxyState.g.
   */
  @Override
  public void realmSet$variants(RealmList<TKShopifyVariant> value) {
    if (this.proxyState.b) {
      if (!this.proxyState.f_4) {
        return;
      }
      if (this.proxyState.g.contains("variants")) {
        return;
      }
      if (value != null && !value.q()) {
        Realm realm = (Realm) this.proxyState.e;
        RealmList<TKShopifyVariant> unmanagedList = new RealmList<>();
        for (TKShopifyVariant item : value) {
          if (item == null || RealmObject.isManaged(item)) {
            unmanagedList.add(item);
          } else {
            unmanagedList.add(realm.A(item));
          }
        }
        value = unmanagedList;
      }
    }

    this.proxyState.e.a();
    OsList osList = this.proxyState.c.p(this.columnInfo.variantsIndex);
    if (value == null || value.size() != osList.c()) {
      OsList.nativeRemoveAll(osList.b);
      if (value == null) {
        return;
      }
      for (int index = 0, size = value.size(); index < size; ++index) {
        TKShopifyVariant object = value.get(index);
        this.proxyState.a(object);
        OsList.nativeAddRow(osList.b, ((RealmObjectProxy) object).f().c.M());
      }
    } else {
      for (int index = 0, size = value.size(); index < size; index++) {
        RealmModel linkedObject = value.get(index);
        this.proxyState.a(linkedObject);
        osList.b((long) index, ((RealmObjectProxy) linkedObject).f().c.M());
      }
    }
  }

  /**
   * Reads publishedScope from the row as a String.
   */
  @Override
  public String realmGet$publishedScope() {
    this.proxyState.e.a();
    return (String) this.proxyState.c.j(this.columnInfo.publishedScopeIndex);
  }

  /**
   * Sets the single image link. On the b path it honours f_4 and the "image" entry of proxyState.g
   * like the list setters, and replaces an unmanaged image with realm.A's result. It then clears
   * the link with O or sets it with Table.nativeSetLink. On the other path it runs
   * proxyState.e.a() and writes through the row's O or l.
   */
  @Override
  public void realmSet$image(TKShopifyImage value) {
    if (this.proxyState.b) {
      if (!this.proxyState.f_4) {
        return;
      }
      if (this.proxyState.g.contains("image")) {
        return;
      }
      // Only a non-null image that RealmObject.isManaged reports as unmanaged is replaced; a
      // managed image is linked as given.
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.e).A(value);
      }

      ProxyState<TKShopifyProduct> state = this.proxyState;
      Row row = state.c;
      if (value == null) {
        row.O(this.columnInfo.imageIndex);
        return;
      }

      // state.a(value) runs before the target's row is read, the same order the list setters use
      // for their items.
      state.a(value);
      Table table = row.u();
      long columnIndex = this.columnInfo.imageIndex;
      long rowIndex = row.M();
      long targetIndex = ((RealmObjectProxy) value).f().c.M();
      table.a();
      // The last argument is true here, while insert and insertOrUpdate pass false to the same
      // native call.
      Table.nativeSetLink(table.b, columnIndex, rowIndex, targetIndex, true);
      return;
    }
    // Non-b path: the same proxyState.e.a() call first, then a null value clears the link with O
    // and anything else is linked by its row value.
    proxyState.e.a();
    if (value == null) {
      this.proxyState.c.O(this.columnInfo.imageIndex);
      return;
    }
    this.proxyState.a(value);
    this.proxyState.c.l(this.columnInfo.imageIndex,
        ((RealmObjectProxy) value).f().c.M());
  }

  /**
   * Reads vendor from the row as a String.
   */
  @Override
  public String realmGet$vendor() {
    this.proxyState.e.a();
    return (String) this.proxyState.c.j(this.columnInfo.vendorIndex);
  }

  /**
   * Same flow as realmSet$metafields for the images list, with "images" as the name checked
   * against proxyState.g.
   */
  @Override
  public void realmSet$images(RealmList<TKShopifyImage> value) {
    if (this.proxyState.b) {
      if (!this.proxyState.f_4) {
        return;
      }
      if (this.proxyState.g.contains("images")) {
        return;
      }
      if (value != null && !value.q()) {
        Realm realm = (Realm) this.proxyState.e;
        RealmList<TKShopifyImage> unmanagedList = new RealmList<>();
        for (TKShopifyImage item : value) {
          if (item == null || RealmObject.isManaged(item)) {
            unmanagedList.add(item);
          } else {
            unmanagedList.add(realm.A(item));
          }
        }
        value = unmanagedList;
      }
    }

    this.proxyState.e.a();
    OsList osList = this.proxyState.c.p(this.columnInfo.imagesIndex);
    if (value == null || value.size() != osList.c()) {
      OsList.nativeRemoveAll(osList.b);
      if (value == null) {
        return;
      }
      for (int index = 0, size = value.size(); index < size; ++index) {
        TKShopifyImage object = value.get(index);
        this.proxyState.a(object);
        OsList.nativeAddRow(osList.b, ((RealmObjectProxy) object).f().c.M());
      }
    } else {
      for (int index = 0, size = value.size(); index < size; index++) {
        RealmModel linkedObject = value.get(index);
        this.proxyState.a(linkedObject);
        osList.b((long) index, ((RealmObjectProxy) linkedObject).f().c.M());
      }
    }
  }

  /**
   * Same two-path write as realmSet$tags for the vendor column.
   */
  @Override
  public void realmSet$vendor(String value) {
    if (this.proxyState.b) {
      if (!this.proxyState.f_4) {
        return;
      }
      Row row = this.proxyState.c;
      if (value == null) {
        row.u().r(this.columnInfo.vendorIndex, row.M(), true);
        return;
      }

      row.u().s(this.columnInfo.vendorIndex, row.M(), value, true);
      return;
    }
    this.proxyState.e.a();
    if (value == null) {
      this.proxyState.c.C(this.columnInfo.vendorIndex);
      return;
    }
    this.proxyState.c.g(this.columnInfo.vendorIndex, value);
  }

  /**
   * Reads title from the row as a String.
   */
  @Override
  public String realmGet$title() {
    this.proxyState.e.a();
    return (String) this.proxyState.c.j(this.columnInfo.titleIndex);
  }

  /**
   * pKey is an ordinary nullable string column, separate from the id column that the copy and
   * insert paths search by.
   */
  @Override
  public String realmGet$pKey() {
    this.proxyState.e.a();
    return (String) this.proxyState.c.j(this.columnInfo.pKeyIndex);
  }

  /**
   * Unlike realmSet$id, pKey can be changed through the proxy; the same two-path write as
   * realmSet$tags applies.
   */
  @Override
  public void realmSet$pKey(String value) {
    if (this.proxyState.b) {
      if (!this.proxyState.f_4) {
        return;
      }
      Row row = this.proxyState.c;
      if (value == null) {
        row.u().r(this.columnInfo.pKeyIndex, row.M(), true);
        return;
      }

      row.u().s(this.columnInfo.pKeyIndex, row.M(), value, true);
      return;
    }
    this.proxyState.e.a();
    if (value == null) {
      this.proxyState.c.C(this.columnInfo.pKeyIndex);
      return;
    }
    this.proxyState.c.g(this.columnInfo.pKeyIndex, value);
  }

  /**
   * Reads publishedAt from the row as a String.
   */
  @Override
  public String realmGet$publishedAt() {
    this.proxyState.e.a();
    return (String) this.proxyState.c.j(this.columnInfo.publishedAtIndex);
  }

  /**
   * Same two-path write as realmSet$tags for the publishedAt column.
   */
  @Override
  public void realmSet$publishedAt(String value) {
    if (this.proxyState.b) {
      if (!this.proxyState.f_4) {
        return;
      }
      Row row = this.proxyState.c;
      if (value == null) {
        row.u().r(this.columnInfo.publishedAtIndex, row.M(), true);
        return;
      }

      row.u().s(this.columnInfo.publishedAtIndex, row.M(), value, true);
      return;
    }
    this.proxyState.e.a();
    if (value == null) {
      this.proxyState.c.C(this.columnInfo.publishedAtIndex);
      return;
    }
    this.proxyState.c.g(this.columnInfo.publishedAtIndex, value);
  }

  /**
   * Reads createdAt from the row as a String.
   */
  @Override
  public String realmGet$createdAt() {
    this.proxyState.e.a();
    return (String) this.proxyState.c.j(this.columnInfo.createdAtIndex);
  }

  /**
   * Same two-path write as realmSet$tags for the createdAt column.
   */
  @Override
  public void realmSet$createdAt(String value) {
    if (this.proxyState.b) {
      if (!this.proxyState.f_4) {
        return;
      }
      Row row = this.proxyState.c;
      if (value == null) {
        row.u().r(this.columnInfo.createdAtIndex, row.M(), true);
        return;
      }

      row.u().s(this.columnInfo.createdAtIndex, row.M(), value, true);
      return;
    }
    this.proxyState.e.a();
    if (value == null) {
      this.proxyState.c.C(this.columnInfo.createdAtIndex);
      return;
    }
    this.proxyState.c.g(this.columnInfo.createdAtIndex, value);
  }

  /**
   * Same two-path write as realmSet$tags for the templateSuffix column.
   */
  @Override
  public void realmSet$templateSuffix(String value) {
    if (this.proxyState.b) {
      if (!this.proxyState.f_4) {
        return;
      }
      Row row = this.proxyState.c;
      if (value == null) {
        row.u().r(this.columnInfo.templateSuffixIndex, row.M(), true);
        return;
      }

      row.u().s(this.columnInfo.templateSuffixIndex, row.M(), value, true);
      return;
    }
    this.proxyState.e.a();
    if (value == null) {
      this.proxyState.c.C(this.columnInfo.templateSuffixIndex);
      return;
    }
    this.proxyState.c.g(this.columnInfo.templateSuffixIndex, value);
  }

  /**
   * Binds the proxy to the row described by the thread's RealmObjectContext. columnInfo comes from
   * the context's c field, and a new ProxyState takes the realm from a, the row from b, f_4 from d
   * and the list of skipped field names from e. copy and copyOrUpdate fill those context fields
   * just before they construct a proxy.
   */
  @Override
  @SuppressWarnings("all")
  public void g() {
    // Returns at once when proxyState is already set, so a second call keeps the first binding.
    if (this.proxyState != null) {
      return;
    }
    // The context comes from BaseRealm.i.get(). Its ColumnInfo must be a ProductColumnInfo, or the
    // cast on the next line throws ClassCastException.
    BaseRealm.RealmObjectContext threadState = (BaseRealm.RealmObjectContext) BaseRealm.i.get();
    columnInfo = (ShopifyProductProxy.ProductColumnInfo) threadState.c;
    proxyState = new ProxyState(this);
    proxyState.e = threadState.a;
    proxyState.c = threadState.b;
    proxyState.f_4 = threadState.d;
    proxyState.g = threadState.e;
  }

  /**
   * Exposes the ProxyState to RealmObjectProxy callers. The static helpers use f().e and f().c to
   * tell which realm and row a product belongs to.
   */
  @Override
  public ProxyState<?> f() {
    return this.proxyState;
  }

  /**
   * Builds a one-line summary of the form {name:value} for each field, separated by commas and
   * wrapped in "TKShopifyProduct = proxy[" and "]". Lists are shown by type and size, so a product
   * with 3 images gives {images:RealmList<TKShopifyImage>[3]}.
   */
  @Override
  public String toString() {
    // An object that fails RealmObject.isValid gets a fixed text, and none of the getters below
    // are called on it.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("TKShopifyProduct = proxy[");
    stringBuilder.append("{pKey:") ;
    // Each nullable string getter is called twice, once for the null test and once for the value;
    // a null value prints as the text null.
    stringBuilder.append(realmGet$pKey() != null ? realmGet$pKey() : "null") ;
    stringBuilder.append("}") ;
    stringBuilder.append(",") ;
    stringBuilder.append("{bodyHtml:") ;
    stringBuilder.append(realmGet$bodyHtml() != null ? realmGet$bodyHtml() : "null") ;
    stringBuilder.append("}") ;
    stringBuilder.append(",") ;
    stringBuilder.append("{createdAt:") ;
    stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null") ;
    stringBuilder.append("}") ;
    stringBuilder.append(",") ;
    stringBuilder.append("{handle:") ;
    stringBuilder.append(realmGet$handle() != null ? realmGet$handle() : "null") ;
    stringBuilder.append("}") ;
    stringBuilder.append(",") ;
    stringBuilder.append("{id:") ;
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null") ;
    stringBuilder.append("}") ;
    stringBuilder.append(",") ;
    stringBuilder.append("{image:") ;
    // image prints only the type name or null, so the summary does not descend into the linked
    // object.
    stringBuilder.append(realmGet$image() != null ? "TKShopifyImage" : "null") ;
    stringBuilder.append("}") ;
    stringBuilder.append(",") ;
    stringBuilder.append("{images:") ;
    // Calling the list getter here also creates and caches the list wrapper if it did not exist
    // yet.
    stringBuilder.append("RealmList<TKShopifyImage>[").append(realmGet$images().size()).append("]") ;
    stringBuilder.append("}") ;
    stringBuilder.append(",") ;
    stringBuilder.append("{options:") ;
    stringBuilder.append("RealmList<TKShopifyOption>[").append(realmGet$options().size()).append("]") ;
    stringBuilder.append("}") ;
    stringBuilder.append(",") ;
    stringBuilder.append("{productType:") ;
    stringBuilder.append(realmGet$productType() != null ? realmGet$productType() : "null") ;
    stringBuilder.append("}") ;
    stringBuilder.append(",") ;
    stringBuilder.append("{publishedAt:") ;
    stringBuilder.append(realmGet$publishedAt() != null ? realmGet$publishedAt() : "null") ;
    stringBuilder.append("}") ;
    stringBuilder.append(",") ;
    stringBuilder.append("{publishedScope:") ;
    stringBuilder.append(realmGet$publishedScope() != null ? realmGet$publishedScope() : "null") ;
    stringBuilder.append("}") ;
    stringBuilder.append(",") ;
    stringBuilder.append("{tags:") ;
    stringBuilder.append(realmGet$tags() != null ? realmGet$tags() : "null") ;
    stringBuilder.append("}") ;
    stringBuilder.append(",") ;
    stringBuilder.append("{templateSuffix:") ;
    stringBuilder.append(realmGet$templateSuffix() != null ? realmGet$templateSuffix() : "null") ;
    stringBuilder.append("}") ;
    stringBuilder.append(",") ;
    stringBuilder.append("{title:") ;
    stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null") ;
    stringBuilder.append("}") ;
    stringBuilder.append(",") ;
    stringBuilder.append("{updatedAt:") ;
    stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null") ;
    stringBuilder.append("}") ;
    stringBuilder.append(",") ;
    stringBuilder.append("{updatedAtLong:") ;
    // updatedAtLong is a primitive long, so it is appended with no null test.
    stringBuilder.append(realmGet$updatedAtLong()) ;
    stringBuilder.append("}") ;
    stringBuilder.append(",") ;
    stringBuilder.append("{variants:") ;
    stringBuilder.append("RealmList<TKShopifyVariant>[").append(realmGet$variants().size()).append("]") ;
    stringBuilder.append("}") ;
    stringBuilder.append(",") ;
    stringBuilder.append("{vendor:") ;
    stringBuilder.append(realmGet$vendor() != null ? realmGet$vendor() : "null") ;
    stringBuilder.append("}") ;
    stringBuilder.append(",") ;
    stringBuilder.append("{metafields:") ;
    stringBuilder.append("RealmList<TKShopifyMetafield>[").append(realmGet$metafields().size()).append("]") ;
    stringBuilder.append("}") ;
    stringBuilder.append("]") ;
    return stringBuilder.toString();
  }

  /**
   * Combines the realm's path string proxyState.e.c.c, the table name and the row's M() value
   * using the 17/31 scheme. These are the three values equals compares, so equal proxies get equal
   * hashes.
   */
  @Override
  public int hashCode() {
    // This is the same string that copyOrUpdate and insert compare to decide whether two realms
    // are the same.
    String realmName = this.proxyState.e.c.c;
    String tableName = this.proxyState.c.u().j();
    long rowIndex = this.proxyState.c.M();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The long is folded into an int by XOR-ing its high 32 bits into the low ones. For example,
    // with both strings null and a row value of 5, the result goes 17 -> 527 -> 16337 -> 31 *
    // 16337 + 5 = 506452.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they have exactly this class and share the realm path, the table
   * name and the row value. Field contents are not compared, so two different rows holding
   * identical data are unequal.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    // Because getClass() is compared, a subclass instance or a plain TKShopifyProduct is never
    // equal to this proxy.
    if (ShopifyProductProxy.class != obj.getClass()) return false;
    ShopifyProductProxy other = (ShopifyProductProxy) obj;

    String path = proxyState.e.c.c;
    String otherPath = other.proxyState.e.c.c;
    // Null-safe string comparison: two null paths count as equal, and one null with one non-null
    // counts as different.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.c.u().j();
    String otherTableName = other.proxyState.c.u().j();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Last test: the M() value of both rows, the same value hashCode mixes in.
    if (proxyState.c.M() != other.proxyState.c.M()) return false;

    return true;
  }

  /**
   * Returns the managed product for object in realm. A proxy already bound to this realm's path is
   * returned as is, and one whose realm's b differs from this realm's throws
   * IllegalArgumentException. Otherwise a cached result is returned. With update true, a row whose
   * id matches object's id is wrapped in a new proxy and refreshed through update; in the
   * remaining cases copy makes a new row.
   */
  public static TKShopifyProduct copyOrUpdate(Realm realm, ShopifyProductProxy.ProductColumnInfo columnInfo, TKShopifyProduct object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // A proxy whose f().e is null falls through and is handled like an unmanaged object.
      if (proxy.f().e != null) {
        final BaseRealm otherRealm = proxy.f().e;
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Sameness is decided by path equality, so an object from a different Realm file on the
        // same thread is copied instead of returned.
        if (otherRealm.c.c.equals(realm.c.c)) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext threadState = (BaseRealm.RealmObjectContext) BaseRealm.i.get();
    // For one whole copy operation, the cache maps source objects to their managed results, so a
    // product reached twice through nested links is written only once.
    RealmObjectProxy existingRealmObject = cache.get(object);
    if (existingRealmObject != null) {
      return (TKShopifyProduct) existingRealmObject;
    }

    TKShopifyProduct realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.j.g(TKShopifyProduct.class);
      long pkColumnIndex = columnInfo.idIndex;
      String value = object.realmGet$id();
      long rowIndex;
      // A null id is searched with b(pk) and a non-null id with c(pk, value). A result of -1 is
      // treated as no match by the test below.
      if (value == null) {
        rowIndex = table.b(pkColumnIndex);
      } else {
        rowIndex = table.c(pkColumnIndex, value);
      }
      if (rowIndex != -1L) {
        try {
          UncheckedRow row = table.l(rowIndex);
          // The five context fields are set just before the proxy is constructed so that g() can
          // read them, and the finally block calls threadState.a() even if construction throws.
          threadState.a = realm;
          threadState.b = row;
          threadState.c = columnInfo;
          threadState.d = false;
          threadState.e = Collections.<String>emptyList();
          realmObject = new ShopifyProductProxy();
          // Caching the proxy before update runs lets nested objects that link back to this
          // product resolve to it.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          threadState.a();
        }
      } else {
        // No row has this id, so the update request turns into a plain copy.
        canUpdate = false;
      }
    }

    if (canUpdate) {
      return update(realm, columnInfo, realmObject, object, cache, flags);
    } else {
      RealmObjectProxy cachedRealmObject = cache.get(object);
      if (cachedRealmObject != null) {
        return (TKShopifyProduct) cachedRealmObject;
      }
      else {
        // copy receives the original update flag, so nested images, variants and metafields can
        // still be matched by their ids even though this product gets a new row.
        return copy(realm, columnInfo, object, update, cache, flags);
      }
    }
  }

  /**
   * Writes an unmanaged product and its linked objects directly into the table and returns the
   * product's row value. A proxy already in this realm returns its own row value without writing
   * anything. When no row holds the id, a new row is created with it; when one does, the id goes
   * to Table.t instead. Only non-null strings are written, the long column is written in every
   * case, and links are inserted through their own proxy classes unless cache already holds their
   * row.
   */
  public static long insert(Realm realm, TKShopifyProduct object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // Realms are matched by the path string f().e.c.c, the same test copyOrUpdate uses.
      if (proxy.f().e != null && proxy.f().e.c.c.equals(realm.c.c)) {
        return proxy.f().c.M();
      }
    }
    Table table = realm.j.g(TKShopifyProduct.class);
    long tableNativePtr = table.b;
    RealmSchema schema = realm.j;
    // schema.a() is called before schema.f is read for the column info; each schema.f lookup in
    // this class follows the same pairing.
    schema.a();
    ShopifyProductProxy.ProductColumnInfo columnInfo = (ShopifyProductProxy.ProductColumnInfo) schema.f.a(TKShopifyProduct.class);
    long pkColumnIndex = columnInfo.idIndex;
    String primaryKeyValue = object.realmGet$id();
    long rowIndex;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      // Throws for a duplicate primary key
      Table.t(primaryKeyValue);
    }
    // The row is cached before any link is followed. A nested insert that leads back to this
    // product, following the cache.get-then-insert pattern used here, then finds this row instead
    // of inserting again.
    cache.put(object, rowIndex);
    String realmGet$pKey = object.realmGet$pKey();
    // A null string is simply not written. For reused rows, insertOrUpdate adds nativeSetNull
    // calls so that an old value does not survive.
    if (realmGet$pKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.pKeyIndex, rowIndex, realmGet$pKey, false);
    }
    String realmGet$bodyHtml = object.realmGet$bodyHtml();
    if (realmGet$bodyHtml != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.bodyHtmlIndex, rowIndex, realmGet$bodyHtml, false);
    }
    String realmGet$createdAt = object.realmGet$createdAt();
    if (realmGet$createdAt != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
    }
    String realmGet$handle = object.realmGet$handle();
    if (realmGet$handle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.handleIndex, rowIndex, realmGet$handle, false);
    }
    // The image link is written only for a non-null image; otherwise the new row's link column is
    // left as created.
    TKShopifyImage imageObj = object.realmGet$image();
    if (imageObj != null) {
      Long cacheimage = cache.get(imageObj);
      if (cacheimage == null) {
        // Only a cache miss inserts the image; a hit reuses the row already written for that image
        // during this operation.
        cacheimage = ImageProxy.insert(realm, imageObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.imageIndex, rowIndex, cacheimage, false);
    }
    RealmList<TKShopifyImage> imagesList = object.realmGet$images();
    if (imagesList != null) {
      // Items are appended to the list column of the newly created row, with a fresh OsList over
      // table.l(rowIndex); a null list leaves the column as created.
      OsList imagesOsList = new OsList(table.l(rowIndex), columnInfo.imagesIndex);
      for (TKShopifyImage imagesItem : imagesList) {
        Long cacheimages = cache.get(imagesItem);
        if (cacheimages == null) {
          cacheimages = ImageProxy.insert(realm, imagesItem, cache);
        }
        OsList.nativeAddRow(imagesOsList.b, cacheimages);
      }
    }
    RealmList<TKShopifyOption> optionsList = object.realmGet$options();
    if (optionsList != null) {
      OsList optionsOsList = new OsList(table.l(rowIndex), columnInfo.optionsIndex);
      for (TKShopifyOption optionsItem : optionsList) {
        Long cacheoptions = cache.get(optionsItem);
        if (cacheoptions == null) {
          cacheoptions = ShopifyOptionRealmProxy.insert(realm, optionsItem, cache);
        }
        OsList.nativeAddRow(optionsOsList.b, cacheoptions);
      }
    }
    String realmGet$productType = object.realmGet$productType();
    if (realmGet$productType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.productTypeIndex, rowIndex, realmGet$productType, false);
    }
    String realmGet$publishedAt = object.realmGet$publishedAt();
    if (realmGet$publishedAt != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.publishedAtIndex, rowIndex, realmGet$publishedAt, false);
    }
    String realmGet$publishedScope = object.realmGet$publishedScope();
    if (realmGet$publishedScope != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.publishedScopeIndex, rowIndex, realmGet$publishedScope, false);
    }
    String realmGet$tags = object.realmGet$tags();
    if (realmGet$tags != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tagsIndex, rowIndex, realmGet$tags, false);
    }
    String realmGet$templateSuffix = object.realmGet$templateSuffix();
    if (realmGet$templateSuffix != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.templateSuffixIndex, rowIndex, realmGet$templateSuffix, false);
    }
    String realmGet$title = object.realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
    }
    String realmGet$updatedAt = object.realmGet$updatedAt();
    if (realmGet$updatedAt != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
    }
    // updatedAtLong is a primitive, so it is written without a null test.
    Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtLongIndex, rowIndex, object.realmGet$updatedAtLong(), false);
    RealmList<TKShopifyVariant> variantsList = object.realmGet$variants();
    if (variantsList != null) {
      OsList variantsOsList = new OsList(table.l(rowIndex), columnInfo.variantsIndex);
      for (TKShopifyVariant variantsItem : variantsList) {
        Long cachevariants = cache.get(variantsItem);
        if (cachevariants == null) {
          cachevariants = TKShopifyVariantRealmProxy.insert(realm, variantsItem, cache);
        }
        OsList.nativeAddRow(variantsOsList.b, cachevariants);
      }
    }
    String realmGet$vendor = object.realmGet$vendor();
    if (realmGet$vendor != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.vendorIndex, rowIndex, realmGet$vendor, false);
    }
    RealmList<TKShopifyMetafield> metafieldsList = object.realmGet$metafields();
    if (metafieldsList != null) {
      OsList metafieldsOsList = new OsList(table.l(rowIndex), columnInfo.metafieldsIndex);
      for (TKShopifyMetafield metafieldsItem : metafieldsList) {
        Long cachemetafields = cache.get(metafieldsItem);
        if (cachemetafields == null) {
          cachemetafields = TKShopifyMetafieldProxy.insert(realm, metafieldsItem, cache);
        }
        OsList.nativeAddRow(metafieldsOsList.b, cachemetafields);
      }
    }
    // Callers get the same row value that was put into cache for this object.
    return rowIndex;
  }

  /**
   * Like insert, except that an existing row with the same id is reused and overwritten instead of
   * being handed to Table.t. Every column is written: null strings become nativeSetNull, a null
   * image clears the link with nativeNullifyLink, and each list is updated in place when its size
   * matches the stored count or else emptied and refilled. Linked objects go through their own
   * insertOrUpdate unless cache already holds their row.
   */
  public static long insertOrUpdate(Realm realm, TKShopifyProduct object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.f().e != null && proxy.f().e.c.c.equals(realm.c.c)) {
        return proxy.f().c.M();
      }
    }
    Table table = realm.j.g(TKShopifyProduct.class);
    long tableNativePtr = table.b;
    RealmSchema schema = realm.j;
    schema.a();
    ShopifyProductProxy.ProductColumnInfo columnInfo = (ShopifyProductProxy.ProductColumnInfo) schema.f.a(TKShopifyProduct.class);
    long pkColumnIndex = columnInfo.idIndex;
    String primaryKeyValue = object.realmGet$id();
    long rowIndex;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // A missing row is created with the key; an existing row is reused as found.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    // As in insert, the row is cached before links are followed, so a link cycle back to this
    // product finds this row.
    cache.put(object, rowIndex);
    String realmGet$pKey = object.realmGet$pKey();
    if (realmGet$pKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.pKeyIndex, rowIndex, realmGet$pKey, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.pKeyIndex, rowIndex, false);
    }
    String realmGet$bodyHtml = object.realmGet$bodyHtml();
    if (realmGet$bodyHtml != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.bodyHtmlIndex, rowIndex, realmGet$bodyHtml, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.bodyHtmlIndex, rowIndex, false);
    }
    String realmGet$createdAt = object.realmGet$createdAt();
    if (realmGet$createdAt != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
    }
    String realmGet$handle = object.realmGet$handle();
    if (realmGet$handle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.handleIndex, rowIndex, realmGet$handle, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.handleIndex, rowIndex, false);
    }
    TKShopifyImage imageObj = object.realmGet$image();
    if (imageObj != null) {
      Long cacheimage = cache.get(imageObj);
      if (cacheimage == null) {
        cacheimage = ImageProxy.insertOrUpdate(realm, imageObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.imageIndex, rowIndex, cacheimage, false);
    } else {
      // A null image removes an existing link instead of leaving the old target in place.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.imageIndex, rowIndex);
    }
    OsList imagesOsList = new OsList(table.l(rowIndex), columnInfo.imagesIndex);
    RealmList<TKShopifyImage> imagesList = object.realmGet$images();
    // For example, a product with 2 images over a stored list of 2 sets slots 0 and 1 in place.
    // With 3 images the stored list is emptied and the 3 row values are appended, and with a null
    // list it is emptied and left empty.
    if (imagesList != null && imagesList.size() == imagesOsList.c()) {
      int objects = imagesList.size();
      for (int i = 0; i < objects; i++) {
        TKShopifyImage imagesItem = imagesList.get(i);
        Long cacheimages = cache.get(imagesItem);
        if (cacheimages == null) {
          cacheimages = ImageProxy.insertOrUpdate(realm, imagesItem, cache);
        }
        imagesOsList.b(i, cacheimages);
      }
    } else {
      OsList.nativeRemoveAll(imagesOsList.b);
      if (imagesList != null) {
        for (TKShopifyImage imagesItem : imagesList) {
          Long cacheimages = cache.get(imagesItem);
          if (cacheimages == null) {
            cacheimages = ImageProxy.insertOrUpdate(realm, imagesItem, cache);
          }
          OsList.nativeAddRow(imagesOsList.b, cacheimages);
        }
      }
    }
    OsList optionsOsList = new OsList(table.l(rowIndex), columnInfo.optionsIndex);
    RealmList<TKShopifyOption> optionsList = object.realmGet$options();
    if (optionsList != null && optionsList.size() == optionsOsList.c()) {
      int objects = optionsList.size();
      for (int i = 0; i < objects; i++) {
        TKShopifyOption optionsItem = optionsList.get(i);
        Long cacheoptions = cache.get(optionsItem);
        if (cacheoptions == null) {
          cacheoptions = ShopifyOptionRealmProxy.insertOrUpdate(realm, optionsItem, cache);
        }
        optionsOsList.b(i, cacheoptions);
      }
    } else {
      OsList.nativeRemoveAll(optionsOsList.b);
      if (optionsList != null) {
        for (TKShopifyOption optionsItem : optionsList) {
          Long cacheoptions = cache.get(optionsItem);
          if (cacheoptions == null) {
            cacheoptions = ShopifyOptionRealmProxy.insertOrUpdate(realm, optionsItem, cache);
          }
          OsList.nativeAddRow(optionsOsList.b, cacheoptions);
        }
      }
    }
    String realmGet$productType = object.realmGet$productType();
    if (realmGet$productType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.productTypeIndex, rowIndex, realmGet$productType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.productTypeIndex, rowIndex, false);
    }
    String realmGet$publishedAt = object.realmGet$publishedAt();
    if (realmGet$publishedAt != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.publishedAtIndex, rowIndex, realmGet$publishedAt, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.publishedAtIndex, rowIndex, false);
    }
    String realmGet$publishedScope = object.realmGet$publishedScope();
    if (realmGet$publishedScope != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.publishedScopeIndex, rowIndex, realmGet$publishedScope, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.publishedScopeIndex, rowIndex, false);
    }
    String realmGet$tags = object.realmGet$tags();
    if (realmGet$tags != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tagsIndex, rowIndex, realmGet$tags, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.tagsIndex, rowIndex, false);
    }
    String realmGet$templateSuffix = object.realmGet$templateSuffix();
    if (realmGet$templateSuffix != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.templateSuffixIndex, rowIndex, realmGet$templateSuffix, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.templateSuffixIndex, rowIndex, false);
    }
    String realmGet$title = object.realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
    }
    String realmGet$updatedAt = object.realmGet$updatedAt();
    if (realmGet$updatedAt != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtLongIndex, rowIndex, object.realmGet$updatedAtLong(), false);
    OsList variantsOsList = new OsList(table.l(rowIndex), columnInfo.variantsIndex);
    RealmList<TKShopifyVariant> variantsList = object.realmGet$variants();
    if (variantsList != null && variantsList.size() == variantsOsList.c()) {
      int objects = variantsList.size();
      for (int i = 0; i < objects; i++) {
        TKShopifyVariant variantsItem = variantsList.get(i);
        Long cachevariants = cache.get(variantsItem);
        if (cachevariants == null) {
          cachevariants = TKShopifyVariantRealmProxy.insertOrUpdate(realm, variantsItem, cache);
        }
        variantsOsList.b(i, cachevariants);
      }
    } else {
      OsList.nativeRemoveAll(variantsOsList.b);
      if (variantsList != null) {
        for (TKShopifyVariant variantsItem : variantsList) {
          Long cachevariants = cache.get(variantsItem);
          if (cachevariants == null) {
            cachevariants = TKShopifyVariantRealmProxy.insertOrUpdate(realm, variantsItem, cache);
          }
          OsList.nativeAddRow(variantsOsList.b, cachevariants);
        }
      }
    }
    String realmGet$vendor = object.realmGet$vendor();
    if (realmGet$vendor != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.vendorIndex, rowIndex, realmGet$vendor, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.vendorIndex, rowIndex, false);
    }
    OsList metafieldsOsList = new OsList(table.l(rowIndex), columnInfo.metafieldsIndex);
    RealmList<TKShopifyMetafield> metafieldsList = object.realmGet$metafields();
    if (metafieldsList != null && metafieldsList.size() == metafieldsOsList.c()) {
      int objects = metafieldsList.size();
      for (int i = 0; i < objects; i++) {
        TKShopifyMetafield metafieldsItem = metafieldsList.get(i);
        Long cachemetafields = cache.get(metafieldsItem);
        if (cachemetafields == null) {
          cachemetafields = TKShopifyMetafieldProxy.insertOrUpdate(realm, metafieldsItem, cache);
        }
        metafieldsOsList.b(i, cachemetafields);
      }
    } else {
      OsList.nativeRemoveAll(metafieldsOsList.b);
      if (metafieldsList != null) {
        for (TKShopifyMetafield metafieldsItem : metafieldsList) {
          Long cachemetafields = cache.get(metafieldsItem);
          if (cachemetafields == null) {
            cachemetafields = TKShopifyMetafieldProxy.insertOrUpdate(realm, metafieldsItem, cache);
          }
          OsList.nativeAddRow(metafieldsOsList.b, cachemetafields);
        }
      }
    }
    return rowIndex;
  }

  /**
   * Builds the index table for the given schema; each call runs the name lookups again.
   */
  public static ShopifyProductProxy.ProductColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ShopifyProductProxy.ProductColumnInfo(schemaInfo);
  }

  /**
   * Overwrites the existing row behind realmObject with newObject's values in one OsObjectBuilder
   * pass ended by builder.n(), then returns realmObject itself; newObject is left as it was.
   * Linked objects come from cache or from their proxies' copyOrUpdate with update true, and
   * options from ShopifyOptionRealmProxy.copy. A null list is passed as an empty RealmList, so a
   * null list in newObject empties that list in the row.
   */
  private static TKShopifyProduct update(Realm realm, ShopifyProductProxy.ProductColumnInfo columnInfo, TKShopifyProduct realmObject, TKShopifyProduct newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.j.g(TKShopifyProduct.class);
    // The builder is sized by maxColumnIndex and carries the caller's flags through to the write.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

    builder.k(columnInfo.pKeyIndex, newObject.realmGet$pKey());
    builder.k(columnInfo.bodyHtmlIndex, newObject.realmGet$bodyHtml());
    builder.k(columnInfo.createdAtIndex, newObject.realmGet$createdAt());
    builder.k(columnInfo.handleIndex, newObject.realmGet$handle());
    // The id is written as well, the same key copyOrUpdate used to find this row.
    builder.k(columnInfo.idIndex, newObject.realmGet$id());

    // Add "object reference" fields
    TKShopifyImage imageObj = newObject.realmGet$image();
    if (imageObj == null) {
      // A null image is added as an explicit null, so the link on the existing row is cleared
      // instead of kept.
      OsObjectBuilder.nativeAddNull(builder.d, columnInfo.imageIndex);
    } else {
      TKShopifyImage cachedimage = (TKShopifyImage) cache.get(imageObj);
      if (cachedimage != null) {
        builder.h(columnInfo.imageIndex, cachedimage);
      } else {
        // Cache miss: the image's column info is looked up and the image is copied or updated by
        // its own proxy class before being linked.
        RealmSchema schema = realm.j;
        schema.a();
        builder.h(columnInfo.imageIndex, ImageProxy.copyOrUpdate(realm, (ImageProxy.ImageColumnInfo) schema.f.a(TKShopifyImage.class), imageObj, true, cache, flags));
      }
    }

    RealmList<TKShopifyImage> imagesList = newObject.realmGet$images();
    if (imagesList != null) {
      // A new unmanaged RealmList gathers the managed targets, and builder.j receives the whole
      // list in one call.
      RealmList<TKShopifyImage> imagesManagedCopy = new RealmList<>();
      for (int i = 0; i < imagesList.size(); i++) {
        TKShopifyImage imagesItem = imagesList.get(i);
        TKShopifyImage cacheimages = (TKShopifyImage) cache.get(imagesItem);
        if (cacheimages != null) {
          imagesManagedCopy.add(cacheimages);
        } else {
          RealmSchema schema = realm.j;
          schema.a();
          imagesManagedCopy.add(ImageProxy.copyOrUpdate(realm, (ImageProxy.ImageColumnInfo) schema.f.a(TKShopifyImage.class), imagesItem, true, cache, flags));
        }
      }
      builder.j(columnInfo.imagesIndex, imagesManagedCopy);
    } else {
      // A null list is passed as an empty list, which clears the stored images.
      builder.j(columnInfo.imagesIndex, new RealmList<TKShopifyImage>());
    }

    RealmList<TKShopifyOption> optionsList = newObject.realmGet$options();
    if (optionsList != null) {
      RealmList<TKShopifyOption> optionsManagedCopy = new RealmList<>();
      for (int i = 0; i < optionsList.size(); i++) {
        TKShopifyOption optionsItem = optionsList.get(i);
        TKShopifyOption cacheoptions = (TKShopifyOption) cache.get(optionsItem);
        if (cacheoptions != null) {
          optionsManagedCopy.add(cacheoptions);
        } else {
          RealmSchema schema = realm.j;
          schema.a();
          // Options go through ShopifyOptionRealmProxy.copy with update true, not through a
          // copyOrUpdate call.
          optionsManagedCopy.add(ShopifyOptionRealmProxy.copy(realm, (ShopifyOptionRealmProxy.ShopifyOptionColumnInfo) schema.f.a(TKShopifyOption.class), optionsItem, true, cache, flags));
        }
      }
      builder.j(columnInfo.optionsIndex, optionsManagedCopy);
    } else {
      builder.j(columnInfo.optionsIndex, new RealmList<TKShopifyOption>());
    }
    builder.k(columnInfo.productTypeIndex, newObject.realmGet$productType());
    builder.k(columnInfo.publishedAtIndex, newObject.realmGet$publishedAt());
    builder.k(columnInfo.publishedScopeIndex, newObject.realmGet$publishedScope());
    builder.k(columnInfo.tagsIndex, newObject.realmGet$tags());
    builder.k(columnInfo.templateSuffixIndex, newObject.realmGet$templateSuffix());
    builder.k(columnInfo.titleIndex, newObject.realmGet$title());
    builder.k(columnInfo.updatedAtIndex, newObject.realmGet$updatedAt());
    // The long column is added with g, while string columns use k.
    builder.g(columnInfo.updatedAtLongIndex, newObject.realmGet$updatedAtLong());

    RealmList<TKShopifyVariant> variantsList = newObject.realmGet$variants();
    if (variantsList != null) {
      RealmList<TKShopifyVariant> variantsManagedCopy = new RealmList<>();
      for (int i = 0; i < variantsList.size(); i++) {
        TKShopifyVariant variantsItem = variantsList.get(i);
        TKShopifyVariant cachevariants = (TKShopifyVariant) cache.get(variantsItem);
        if (cachevariants != null) {
          variantsManagedCopy.add(cachevariants);
        } else {
          RealmSchema schema = realm.j;
          schema.a();
          variantsManagedCopy.add(TKShopifyVariantRealmProxy.copyOrUpdate(realm, (TKShopifyVariantRealmProxy.VariantColumnInfo) schema.f.a(TKShopifyVariant.class), variantsItem, true, cache, flags));
        }
      }
      builder.j(columnInfo.variantsIndex, variantsManagedCopy);
    } else {
      builder.j(columnInfo.variantsIndex, new RealmList<TKShopifyVariant>());
    }
    builder.k(columnInfo.vendorIndex, newObject.realmGet$vendor());

    RealmList<TKShopifyMetafield> metafieldsList = newObject.realmGet$metafields();
    if (metafieldsList != null) {
      RealmList<TKShopifyMetafield> metafieldsManagedCopy = new RealmList<>();
      for (int i = 0; i < metafieldsList.size(); i++) {
        TKShopifyMetafield metafieldsItem = metafieldsList.get(i);
        TKShopifyMetafield cachemetafields = (TKShopifyMetafield) cache.get(metafieldsItem);
        if (cachemetafields != null) {
          metafieldsManagedCopy.add(cachemetafields);
        } else {
          RealmSchema schema = realm.j;
          schema.a();
          metafieldsManagedCopy.add(TKShopifyMetafieldProxy.copyOrUpdate(realm, (TKShopifyMetafieldProxy.MetafieldColumnInfo) schema.f.a(TKShopifyMetafield.class), metafieldsItem, true, cache, flags));
        }
      }
      builder.j(columnInfo.metafieldsIndex, metafieldsManagedCopy);
    } else {
      builder.j(columnInfo.metafieldsIndex, new RealmList<TKShopifyMetafield>());
    }

    // builder.n() is the last builder call. The proxy returned after it was bound to the row in
    // copyOrUpdate before update ran.
    builder.n();
    return realmObject;
  }

  /**
   * Produces an unmanaged TKShopifyProduct holding realmObject's values, following links down to
   * maxDepth. Scalars are copied directly, and the image and each list item are detached through
   * their own proxy classes at currentDepth + 1. The cache is keyed by source object, so a product
   * reached again at the same or a deeper level reuses the copy already made, which also ends
   * cycles.
   */
  public static TKShopifyProduct createDetachedCopy(TKShopifyProduct realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // For example, with maxDepth 0 the scalars are copied, the four lists are set to null and the
    // image is requested at depth 1, which is beyond the limit. A null realmObject returns null at
    // any depth.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    TKShopifyProduct unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new TKShopifyProduct();
      // A new copy is recorded with the depth it was first reached at, before its fields are
      // filled, so a cycle that reaches it again returns it instead of recursing.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        // Reached at the same or a deeper level than before: the existing copy is returned without
        // being refilled.
        return (TKShopifyProduct)cachedObject.b;
      }
      unmanagedObject = (TKShopifyProduct)cachedObject.b;
      // Reached at a shallower level than before: the existing copy is refilled and the new depth
      // recorded, so links cut off at the deeper level can now be followed further.
      cachedObject.a = currentDepth;
    }
    unmanagedObject.realmSet$pKey(realmObject.realmGet$pKey());
    unmanagedObject.realmSet$bodyHtml(realmObject.realmGet$bodyHtml());
    unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
    unmanagedObject.realmSet$handle(realmObject.realmGet$handle());
    unmanagedObject.realmSet$id(realmObject.realmGet$id());

    // Deep copy of image
    unmanagedObject.realmSet$image(ImageProxy.createDetachedCopy(realmObject.realmGet$image(), currentDepth + 1, maxDepth, cache));

    // Deep copy of images
    if (currentDepth == maxDepth) {
      // At the depth limit the lists are set to null rather than to empty lists, so null marks a
      // list that was not copied, while an empty list means the source had no items.
      unmanagedObject.realmSet$images(null);
    } else {
      RealmList<TKShopifyImage> managedimagesList = realmObject.realmGet$images();
      RealmList<TKShopifyImage> unmanagedimagesList = new RealmList<TKShopifyImage>();
      unmanagedObject.realmSet$images(unmanagedimagesList);
      // Children start one level deeper, so each level of links counts once against maxDepth.
      int nextDepth = currentDepth + 1;
      int size = managedimagesList.size();
      for (int i = 0; i < size; i++) {
        TKShopifyImage item = ImageProxy.createDetachedCopy(managedimagesList.get(i), nextDepth, maxDepth, cache);
        unmanagedimagesList.add(item);
      }
    }

    // Deep copy of options
    if (currentDepth == maxDepth) {
      // Same depth-limit rule as images: at the limit, options become null instead of a list.
      unmanagedObject.realmSet$options(null);
    } else {
      RealmList<TKShopifyOption> managedoptionsList = realmObject.realmGet$options();
      RealmList<TKShopifyOption> unmanagedoptionsList = new RealmList<TKShopifyOption>();
      unmanagedObject.realmSet$options(unmanagedoptionsList);
      int nextDepth = currentDepth + 1;
      int size = managedoptionsList.size();
      for (int i = 0; i < size; i++) {
        TKShopifyOption item = ShopifyOptionRealmProxy.createDetachedCopy(managedoptionsList.get(i), nextDepth, maxDepth, cache);
        unmanagedoptionsList.add(item);
      }
    }
    unmanagedObject.realmSet$productType(realmObject.realmGet$productType());
    unmanagedObject.realmSet$publishedAt(realmObject.realmGet$publishedAt());
    unmanagedObject.realmSet$publishedScope(realmObject.realmGet$publishedScope());
    unmanagedObject.realmSet$tags(realmObject.realmGet$tags());
    unmanagedObject.realmSet$templateSuffix(realmObject.realmGet$templateSuffix());
    unmanagedObject.realmSet$title(realmObject.realmGet$title());
    unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
    unmanagedObject.realmSet$updatedAtLong(realmObject.realmGet$updatedAtLong());

    // Deep copy of variants
    if (currentDepth == maxDepth) {
      // Same depth-limit rule for variants.
      unmanagedObject.realmSet$variants(null);
    } else {
      RealmList<TKShopifyVariant> managedvariantsList = realmObject.realmGet$variants();
      RealmList<TKShopifyVariant> unmanagedvariantsList = new RealmList<TKShopifyVariant>();
      unmanagedObject.realmSet$variants(unmanagedvariantsList);
      int nextDepth = currentDepth + 1;
      int size = managedvariantsList.size();
      for (int i = 0; i < size; i++) {
        TKShopifyVariant item = TKShopifyVariantRealmProxy.createDetachedCopy(managedvariantsList.get(i), nextDepth, maxDepth, cache);
        unmanagedvariantsList.add(item);
      }
    }
    unmanagedObject.realmSet$vendor(realmObject.realmGet$vendor());

    // Deep copy of metafields
    if (currentDepth == maxDepth) {
      // Same depth-limit rule for metafields.
      unmanagedObject.realmSet$metafields(null);
    } else {
      RealmList<TKShopifyMetafield> managedmetafieldsList = realmObject.realmGet$metafields();
      RealmList<TKShopifyMetafield> unmanagedmetafieldsList = new RealmList<TKShopifyMetafield>();
      unmanagedObject.realmSet$metafields(unmanagedmetafieldsList);
      int nextDepth = currentDepth + 1;
      int size = managedmetafieldsList.size();
      for (int i = 0; i < size; i++) {
        TKShopifyMetafield item = TKShopifyMetafieldProxy.copy(managedmetafieldsList.get(i), nextDepth, maxDepth, cache);
        unmanagedmetafieldsList.add(item);
      }
    }
    // The returned object is the one stored in cache, so later visits in the same operation see
    // the filled-in values.
    return unmanagedObject;
  }

  /**
   * Creates a new row for newObject. All scalar columns go into one OsObjectBuilder and
   * builder.l() yields the row; a proxy is then bound to it and cached, and the image and the four
   * lists are set through the proxy's own setters. Linked objects come from cache or from their
   * proxy classes' copyOrUpdate (options through ShopifyOptionRealmProxy.copy), with the same
   * update flag passed on.
   */
  static TKShopifyProduct copy(Realm realm, ShopifyProductProxy.ProductColumnInfo columnInfo, TKShopifyProduct newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.j.g(TKShopifyProduct.class);
    // The same builder setup as update, but the builder is finished with l(), which returns the
    // new row.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

    // Add all non-"object reference" fields
    builder.k(columnInfo.pKeyIndex, newObject.realmGet$pKey());
    builder.k(columnInfo.bodyHtmlIndex, newObject.realmGet$bodyHtml());
    builder.k(columnInfo.createdAtIndex, newObject.realmGet$createdAt());
    builder.k(columnInfo.handleIndex, newObject.realmGet$handle());
    builder.k(columnInfo.idIndex, newObject.realmGet$id());
    builder.k(columnInfo.productTypeIndex, newObject.realmGet$productType());
    builder.k(columnInfo.publishedAtIndex, newObject.realmGet$publishedAt());
    builder.k(columnInfo.publishedScopeIndex, newObject.realmGet$publishedScope());
    builder.k(columnInfo.tagsIndex, newObject.realmGet$tags());
    builder.k(columnInfo.templateSuffixIndex, newObject.realmGet$templateSuffix());
    builder.k(columnInfo.titleIndex, newObject.realmGet$title());
    builder.k(columnInfo.updatedAtIndex, newObject.realmGet$updatedAt());
    builder.g(columnInfo.updatedAtLongIndex, newObject.realmGet$updatedAtLong());
    builder.k(columnInfo.vendorIndex, newObject.realmGet$vendor());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    UncheckedRow row = builder.l();
    // The context fields are filled just before the proxy is constructed, as in copyOrUpdate. Here
    // threadState.a() follows construction directly, with no finally block.
    BaseRealm.RealmObjectContext threadState = (BaseRealm.RealmObjectContext) BaseRealm.i.get();
    RealmSchema schema = realm.j;
    schema.a();
    ColumnInfo rowColumnInfo = schema.f.a(TKShopifyProduct.class);
    threadState.a = realm;
    threadState.b = row;
    threadState.c = rowColumnInfo;
    threadState.d = false;
    threadState.e = Collections.<String>emptyList();
    ShopifyProductProxy managedObject = new ShopifyProductProxy();
    threadState.a();
    // The proxy is cached under the source object, so a nested copy that links back to this
    // product resolves to managedObject.
    cache.put(newObject, managedObject);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    TKShopifyImage imageObj = newObject.realmGet$image();
    if (imageObj == null) {
      // Passing null through the setter takes its clearing branch for the image link.
      managedObject.realmSet$image(null);
    } else {
      TKShopifyImage cachedimage = (TKShopifyImage) cache.get(imageObj);
      if (cachedimage != null) {
        managedObject.realmSet$image(cachedimage);
      } else {
        RealmSchema imageSchema = realm.j;
        imageSchema.a();
        // A cache miss sends the image to ImageProxy.copyOrUpdate with this call's update flag.
        managedObject.realmSet$image(ImageProxy.copyOrUpdate(realm, (ImageProxy.ImageColumnInfo) imageSchema.f.a(TKShopifyImage.class), imageObj, update, cache, flags));
      }
    }

    RealmList<TKShopifyImage> imagesList = newObject.realmGet$images();
    if (imagesList != null) {
      // The proxy's own list is fetched, which creates and caches its wrapper, and is cleared
      // before items are added, so the new row ends up holding exactly newObject's images in
      // order.
      RealmList<TKShopifyImage> imagesManagedCopy = managedObject.realmGet$images();
      imagesManagedCopy.clear();
      for (int i = 0; i < imagesList.size(); i++) {
        TKShopifyImage imagesItem = imagesList.get(i);
        TKShopifyImage cacheimages = (TKShopifyImage) cache.get(imagesItem);
        if (cacheimages != null) {
          imagesManagedCopy.add(cacheimages);
        } else {
          RealmSchema imagesSchema = realm.j;
          imagesSchema.a();
          imagesManagedCopy.add(ImageProxy.copyOrUpdate(realm, (ImageProxy.ImageColumnInfo) imagesSchema.f.a(TKShopifyImage.class), imagesItem, update, cache, flags));
        }
      }
    }

    RealmList<TKShopifyOption> optionsList = newObject.realmGet$options();
    if (optionsList != null) {
      // Same pattern for options: take the proxy's list, clear it, then add cached or newly copied
      // items in source order.
      RealmList<TKShopifyOption> optionsManagedCopy = managedObject.realmGet$options();
      optionsManagedCopy.clear();
      for (int i = 0; i < optionsList.size(); i++) {
        TKShopifyOption optionsItem = optionsList.get(i);
        TKShopifyOption cacheoptions = (TKShopifyOption) cache.get(optionsItem);
        if (cacheoptions != null) {
          optionsManagedCopy.add(cacheoptions);
        } else {
          RealmSchema optionsSchema = realm.j;
          optionsSchema.a();
          optionsManagedCopy.add(ShopifyOptionRealmProxy.copy(realm, (ShopifyOptionRealmProxy.ShopifyOptionColumnInfo) optionsSchema.f.a(TKShopifyOption.class), optionsItem, update, cache, flags));
        }
      }
    }

    RealmList<TKShopifyVariant> variantsList = newObject.realmGet$variants();
    if (variantsList != null) {
      // Same pattern for variants; missing ones go through
      // TKShopifyVariantRealmProxy.copyOrUpdate.
      RealmList<TKShopifyVariant> variantsManagedCopy = managedObject.realmGet$variants();
      variantsManagedCopy.clear();
      for (int i = 0; i < variantsList.size(); i++) {
        TKShopifyVariant variantsItem = variantsList.get(i);
        TKShopifyVariant cachevariants = (TKShopifyVariant) cache.get(variantsItem);
        if (cachevariants != null) {
          variantsManagedCopy.add(cachevariants);
        } else {
          RealmSchema variantsSchema = realm.j;
          variantsSchema.a();
          variantsManagedCopy.add(TKShopifyVariantRealmProxy.copyOrUpdate(realm, (TKShopifyVariantRealmProxy.VariantColumnInfo) variantsSchema.f.a(TKShopifyVariant.class), variantsItem, update, cache, flags));
        }
      }
    }

    RealmList<TKShopifyMetafield> metafieldsList = newObject.realmGet$metafields();
    if (metafieldsList != null) {
      // Same pattern for metafields; missing ones go through TKShopifyMetafieldProxy.copyOrUpdate.
      RealmList<TKShopifyMetafield> metafieldsManagedCopy = managedObject.realmGet$metafields();
      metafieldsManagedCopy.clear();
      for (int i = 0; i < metafieldsList.size(); i++) {
        TKShopifyMetafield metafieldsItem = metafieldsList.get(i);
        TKShopifyMetafield cachemetafields = (TKShopifyMetafield) cache.get(metafieldsItem);
        if (cachemetafields != null) {
          metafieldsManagedCopy.add(cachemetafields);
        } else {
          RealmSchema metafieldsSchema = realm.j;
          metafieldsSchema.a();
          metafieldsManagedCopy.add(TKShopifyMetafieldProxy.copyOrUpdate(realm, (TKShopifyMetafieldProxy.MetafieldColumnInfo) metafieldsSchema.f.a(TKShopifyMetafield.class), metafieldsItem, update, cache, flags));
        }
      }
    }
    // The returned proxy is the same instance that was placed in cache for newObject.
    return managedObject;
  }
  /**
   * Built once when the class is initialised; it describes the table layout this proxy expects, in
   * the same field order as ProductColumnInfo.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Declares the 19 columns of TKShopifyProduct: thirteen string columns, one integer column, one
   * single link to TKShopifyImage and four list links. The link and list columns name their target
   * class, and the value columns carry three boolean flags each.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The 19 equals the number of column declarations that follow.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TKShopifyProduct", 19, 0);
    builder.c("pKey", RealmFieldType.STRING, false, false, false);
    builder.c("bodyHtml", RealmFieldType.STRING, false, false, false);
    builder.c("createdAt", RealmFieldType.STRING, false, false, false);
    builder.c("handle", RealmFieldType.STRING, false, false, false);
    // id is the only column given true for its first two flags, and the exception text in
    // realmSet$id calls it the primary key; it is the column copyOrUpdate, insert and
    // insertOrUpdate search.
    builder.c("id", RealmFieldType.STRING, true, true, false);
    builder.b("image", RealmFieldType.OBJECT, "TKShopifyImage");
    builder.b("images", RealmFieldType.LIST, "TKShopifyImage");
    builder.b("options", RealmFieldType.LIST, "TKShopifyOption");
    builder.c("productType", RealmFieldType.STRING, false, false, false);
    builder.c("publishedAt", RealmFieldType.STRING, false, false, false);
    builder.c("publishedScope", RealmFieldType.STRING, false, false, false);
    builder.c("tags", RealmFieldType.STRING, false, false, false);
    builder.c("templateSuffix", RealmFieldType.STRING, false, false, false);
    builder.c("title", RealmFieldType.STRING, false, false, false);
    builder.c("updatedAt", RealmFieldType.STRING, false, false, false);
    // updatedAtLong is the only column whose last flag is true, and its getter returns a primitive
    // long with no null branch.
    builder.c("updatedAtLong", RealmFieldType.INTEGER, false, false, true);
    builder.b("variants", RealmFieldType.LIST, "TKShopifyVariant");
    builder.c("vendor", RealmFieldType.STRING, false, false, false);
    builder.b("metafields", RealmFieldType.LIST, "TKShopifyMetafield");
    // The finished description comes from builder.d() and is kept in expectedObjectSchemaInfo.
    return builder.d();
  }

}
