/*
 * Converts RestProductListResponse to and from a JSON object of fourteen keys, some named
 * differently from their properties: "objects" is products, "department_filters" is
 * departmentFilters and "canonical_url" is canonicalUrl. fromJson dispatches each key by its index
 * in options, decodes it with the matching adapter and clears that key's bit in mask0. After the
 * object ends, products must have been read or decoding fails. If every other key was also
 * present, the plain constructor is used. Otherwise the cached reflective default-argument
 * constructor receives mask0, so absent properties take their defaults. toJson writes all fourteen
 * keys back in the same fixed order.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestBrand
import com.norvotec.refactormodel.RestCategory
import com.norvotec.refactormodel.RestCollection
import com.norvotec.refactormodel.RestDepartment
import com.norvotec.refactormodel.RestListBreadcrumb
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

class RestProductListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RestProductListResponse>() {
  /**
   * A key's position in this list is the index selectName returns, so reordering the list breaks
   * both the when branches and the mask bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("meta", "meta_generated",
      "breadcrumbs", "brand", "category", "collection", "department", "objects",
      "department_filters", "keywords", "extra", "display", "canonical_url", "discount")

  private val metaAdapter: JsonAdapter<RefactorResponseMeta> =
      moshi.adapter(RefactorResponseMeta::class.java, emptySet(), "meta")

  /**
   * Shared by every String property: metaGenerated, extra and canonicalUrl all decode and encode
   * through it.
   */
  private val metaGeneratedAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "metaGenerated")

  private val breadcrumbsAdapter: JsonAdapter<List<RestListBreadcrumb>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RestListBreadcrumb::class.java),
      emptySet(), "breadcrumbs")

  private val brandAdapter: JsonAdapter<RestBrand?> = moshi.adapter(RestBrand::class.java,
      emptySet(), "brand")

  private val categoryAdapter: JsonAdapter<RestCategory?> = moshi.adapter(RestCategory::class.java,
      emptySet(), "category")

  private val collectionAdapter: JsonAdapter<RestCollection?> =
      moshi.adapter(RestCollection::class.java, emptySet(), "collection")

  private val departmentAdapter: JsonAdapter<RestDepartment?> =
      moshi.adapter(RestDepartment::class.java, emptySet(), "department")

  /**
   * Typed non-null, so a JSON null for "objects" is rejected in fromJson rather than stored.
   */
  private val productsAdapter: JsonAdapter<List<RefactorProduct>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RefactorProduct::class.java),
      emptySet(), "products")

  private val filtersAdapter: JsonAdapter<List<Filter>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Filter::class.java),
      emptySet(), "filters")

  /**
   * Non-null like productsAdapter, but keywords still has a mask bit. An absent key therefore
   * falls back to the constructor default, while an explicit null fails.
   */
  private val keywordsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "keywords")

  private val displayAdapter: JsonAdapter<RefactorProductDisplay?> =
      moshi.adapter(RefactorProductDisplay::class.java, emptySet(), "display")

  private val discountAdapter: JsonAdapter<RestHaggleDiscount?> =
      moshi.adapter(RestHaggleDiscount::class.java, emptySet(), "discount")

  @Volatile
  private var constructorRef: Constructor<RestProductListResponse>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RestProductListResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): RestProductListResponse {
    reader.beginObject()
    var meta: RefactorResponseMeta? = null
    var metaGenerated: String? = null
    var breadcrumbs: List<RestListBreadcrumb>? = null
    var brand: RestBrand? = null
    var category: RestCategory? = null
    var collection: RestCollection? = null
    var department: RestDepartment? = null
    var products: List<RefactorProduct>? = null
    var department_filters: List<Filter>? = null
    var keywords: List<String>? = null
    var extra: String? = null
    var display: RefactorProductDisplay? = null
    var canonicalUrl: String? = null
    var discount: RestHaggleDiscount? = null
    // Bit n stands for options index n; all bits start set and each key that is read clears its
    // bit.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          meta = metaAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          metaGenerated = metaGeneratedAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          breadcrumbs = breadcrumbsAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          brand = brandAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          category = categoryAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          collection = collectionAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          department = departmentAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          // products has no mask bit (bit 7, value 128, stays set), so it can never come from a
          // default. A JSON null fails here, with the JSON name "objects" in the message.
          products = productsAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("products",
              "objects", reader)
        }
        8 -> {
          department_filters = filtersAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          keywords = keywordsAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("keywords",
              "keywords", reader)
          mask0 = mask0 and 512.inv()
        }
        10 -> {
          extra = metaGeneratedAdapter.fromJson(reader)
          mask0 = mask0 and 1024.inv()
        }
        11 -> {
          display = displayAdapter.fromJson(reader)
          mask0 = mask0 and 2048.inv()
        }
        12 -> {
          canonicalUrl = metaGeneratedAdapter.fromJson(reader)
          mask0 = mask0 and 4096.inv()
        }
        13 -> {
          discount = discountAdapter.fromJson(reader)
          mask0 = mask0 and 8192.inv()
        }
      }
    }
    reader.endObject()
    // -16256 is every bit set except bits 0 to 13, with bit 7 left set, so every key except
    // "objects" was read. If only "discount" is missing, mask0 is -8064 and the reflective branch
    // runs.
    return if (mask0 == -16256) {
      RestProductListResponse(
        meta = meta,
        metaGenerated = metaGenerated,
        breadcrumbs = breadcrumbs,
        brand = brand,
        category = category,
        collection = collection,
        department = department,
        products = products ?: throw JsonFailures.missingProperty("products", "objects", reader),
        departmentFilters = department_filters,
        keywords = keywords as List<String>,
        extra = extra,
        display = display,
        canonicalUrl = canonicalUrl,
        discount = discount
      )
    } else {
      // The synthetic constructor takes the fourteen properties, then the mask, then a marker
      // argument that keeps its signature apart from any declared constructor.
      val localConstructor: Constructor<RestProductListResponse> =
          this.constructorRef ?:
          RestProductListResponse::class.java.getDeclaredConstructor(
          RefactorResponseMeta::class.java, String::class.java, List::class.java,
          RestBrand::class.java, RestCategory::class.java, RestCollection::class.java,
          RestDepartment::class.java, List::class.java, List::class.java, List::class.java,
          String::class.java, RefactorProductDisplay::class.java, String::class.java,
          RestHaggleDiscount::class.java, Int::class.javaPrimitiveType,
          JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Values for keys that were not seen are still passed, as null; the bits still set in mask0
      // make the constructor ignore them and use defaults.
      localConstructor.newInstance(
          meta,
          metaGenerated,
          breadcrumbs,
          brand,
          category,
          collection,
          department,
          products ?: throw JsonFailures.missingProperty("products", "objects", reader),
          department_filters,
          keywords,
          extra,
          display,
          canonicalUrl,
          discount,
          mask0,
          null
      )
    }
  }

  /**
   * Writing a null response is refused; callers must wrap the adapter with nullSafe to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: RestProductListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable properties go to their adapters as they are, so whether null entries appear in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("meta")
    metaAdapter.toJson(writer, value_.meta)
    writer.name("meta_generated")
    metaGeneratedAdapter.toJson(writer, value_.metaGenerated)
    writer.name("breadcrumbs")
    breadcrumbsAdapter.toJson(writer, value_.breadcrumbs)
    writer.name("brand")
    brandAdapter.toJson(writer, value_.brand)
    writer.name("category")
    categoryAdapter.toJson(writer, value_.category)
    writer.name("collection")
    collectionAdapter.toJson(writer, value_.collection)
    writer.name("department")
    departmentAdapter.toJson(writer, value_.department)
    writer.name("objects")
    productsAdapter.toJson(writer, value_.products)
    writer.name("department_filters")
    filtersAdapter.toJson(writer, value_.departmentFilters)
    writer.name("keywords")
    keywordsAdapter.toJson(writer, value_.keywords)
    writer.name("extra")
    metaGeneratedAdapter.toJson(writer, value_.extra)
    writer.name("display")
    displayAdapter.toJson(writer, value_.display)
    writer.name("canonical_url")
    metaGeneratedAdapter.toJson(writer, value_.canonicalUrl)
    writer.name("discount")
    discountAdapter.toJson(writer, value_.discount)
    writer.endObject()
  }
}
