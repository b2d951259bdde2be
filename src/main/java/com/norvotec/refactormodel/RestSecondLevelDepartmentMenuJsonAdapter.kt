/*
 * Converts RestSecondLevelDepartmentMenu to and from JSON through delegate adapters taken from the
 * Moshi instance once, at construction. fromJson matches each key against a fixed name table by
 * index, keeps the decoded value in a local and then builds the model. toJson writes the seven
 * keys back in table order. The name table, the when branches and the written names must stay
 * aligned, because a key is identified only by its position in the table.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class RestSecondLevelDepartmentMenuJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RestSecondLevelDepartmentMenu>() {
  /**
   * Index order here is what the when branches in fromJson rely on: "slug" is 0 and "top_brands"
   * is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "group", "href", "title",
      "icon", "categories", "top_brands")

  /**
   * Shared by every String? property, so href, title and icon are also read and written through
   * it.
   */
  private val slugAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "slug")

  /**
   * javaObjectType gives the boxed Integer class, so the property can hold null.
   */
  private val groupAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "group")

  /**
   * Built from a parameterized List<DepartmentMenuCategory> type, so each element is handled by
   * whatever adapter Moshi supplies for that class.
   */
  private val departmentMenuCategoriesAdapter: JsonAdapter<List<DepartmentMenuCategory>?> =
      moshi.adapter<List<DepartmentMenuCategory>?>(Types.newParameterizedType(List::class.java,
      DepartmentMenuCategory::class.java), emptySet(), "departmentMenuCategories")

  private val topBrandsAdapter: JsonAdapter<List<TopBrand>?> =
      moshi.adapter<List<TopBrand>?>(Types.newParameterizedType(List::class.java,
      TopBrand::class.java), emptySet(), "topBrands")

  /**
   * A key missing from the JSON leaves its local null, and a key that appears twice keeps the last
   * value read.
   */
  public override fun fromJson(reader: JsonReader): RestSecondLevelDepartmentMenu {
    var slug: String? = null
    var group: Int? = null
    var href: String? = null
    var title: String? = null
    var icon: String? = null
    var departmentMenuCategories: List<DepartmentMenuCategory>? = null
    var topBrands: List<TopBrand>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> slug = slugAdapter.fromJson(reader)
        1 -> group = groupAdapter.fromJson(reader)
        2 -> href = slugAdapter.fromJson(reader)
        3 -> title = slugAdapter.fromJson(reader)
        4 -> icon = slugAdapter.fromJson(reader)
        5 -> departmentMenuCategories = departmentMenuCategoriesAdapter.fromJson(reader)
        6 -> topBrands = topBrandsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader on the next key, so the loop
          // stays in step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required, so an object with none of the known keys still yields a model with all
    // properties null.
    return RestSecondLevelDepartmentMenu(
      slug = slug,
      group = group,
      href = href,
      title = title,
      icon = icon,
      departmentMenuCategories = departmentMenuCategories,
      topBrands = topBrands
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RestSecondLevelDepartmentMenu?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written on every call, in the same order as the options table, whatever the
    // property values are.
    writer.beginObject()
    writer.name("slug")
    slugAdapter.toJson(writer, value_.slug)
    writer.name("group")
    groupAdapter.toJson(writer, value_.group)
    writer.name("href")
    slugAdapter.toJson(writer, value_.href)
    writer.name("title")
    slugAdapter.toJson(writer, value_.title)
    writer.name("icon")
    slugAdapter.toJson(writer, value_.icon)
    writer.name("categories")
    departmentMenuCategoriesAdapter.toJson(writer, value_.departmentMenuCategories)
    writer.name("top_brands")
    topBrandsAdapter.toJson(writer, value_.topBrands)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RestSecondLevelDepartmentMenu)"
}
