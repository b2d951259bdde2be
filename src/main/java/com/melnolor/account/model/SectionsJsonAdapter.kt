/*
 * Reads and writes Sections as a JSON object with a single required list property, sections. Each
 * list element goes through the Section adapter that Moshi supplies. fromJson rejects both a null
 * value and an absent key, and toJson always writes the key and refuses a null Sections.
 */
package com.melnolor.account.model

import androidx.work.impl.model.b_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonFailures

class SectionsJsonAdapter(moshi: Moshi) : JsonAdapter<Sections>() {
    public override fun toString():
            String = "GeneratedJsonAdapter(Sections)"

    private val options: b_2 = b_2.q("sections")

    /**
     * Looked up once for each adapter instance for List<Section>, so reading and writing both
     * reuse it.
     */
    private val sectionsAdapter: JsonAdapter<List<Section>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Section::class.java,
            ),
            emptySet(),
            "sections",
        )

    override fun fromJson(reader: JsonReader): Sections {
        // Stays null until the sections key is read. A repeated key overwrites the earlier list,
        // so the last one wins.
        var sections: List<Section>? = null
        reader.b()
        while (reader.f()) {
            when (reader.P(options)) {
                -1 -> {
                    reader.S()
                    reader.T()
                }

                0 ->
                    sections =
                        sectionsAdapter.fromJson(reader)
                            ?: throw JsonFailures.unexpectedNull(
                                "sections",
                                "sections",
                                reader,
                            )
            }
        }
        reader.e()
        // Null here can only mean the key never appeared, because an explicit null already threw
        // inside the loop, so this reports a missing property.
        return sections?.let {
            Sections(
                sections = it,
            )
        } ?: throw JsonFailures.missingProperty("sections", "sections", reader)
    }

    override fun toJson(
        writer: JsonWriter,
        value: Sections?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.g("sections")
        sectionsAdapter.toJson(writer, value.sections)
        writer.f()
    }
}
