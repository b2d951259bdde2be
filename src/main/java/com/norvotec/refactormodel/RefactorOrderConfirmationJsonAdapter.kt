/*
 * Reads and writes one `RefactorOrderConfirmation` as a JSON object with nine keys, using Moshi.
 * `fromJson` walks the object one key at a time. It matches each key against `options`, reads the
 * value with one of four delegate adapters, and clears that key's bit in an `Int` mask. When the
 * object ends, the mask picks the constructor. If every key arrived, the primary constructor is
 * called directly. Otherwise the constructor that fills in defaults is found by reflection, cached
 * in `cachedConstructor`, and then reused. `toJson` writes all nine keys back in a fixed order.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.norvotec.api.adapter.NullToEmptyString
import com.squareup.moshi.internal.Util as JsonUtil
import com.norvotec.api.adapter.NullToZeroDouble
import java.lang.reflect.Constructor

class RefactorOrderConfirmationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefactorOrderConfirmation>() {
    /**
     * The position of each name here is the index `selectName` returns, so it picks the matching
     * `when` branch and the bit of `mask` that branch clears (index i clears bit i).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
	"AuthorisationCode", "TokenCustomerID",
	"AccessCode", "ResponseMessage",
	"ResponseCode", "InvoiceReference", "TotalAmount",
	"InvoiceNumber", "TransactionStatus"
    )

    /**
     * All six required string properties share this one adapter. A null it returns makes
     * `fromJson` throw.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
	String::class.java,
	setOf(
	    NullToEmptyString()
	),
	"authorisationCode"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
	Double::class.javaPrimitiveType!!,
	setOf(
	    NullToZeroDouble()
	),
	"totalAmount"
    )

    /**
     * This adapter has no qualifier, and its result is never null-checked, so `invoiceNumber` may
     * stay null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
	String::class.java,
	emptySet(), "invoiceNumber"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
	Boolean::class.javaPrimitiveType!!,
	setOf(
	    NullToFalseBoolean()
	),
	"transactionStatus"
    )

    /**
     * The constructor is looked up on the first object that lacks a key, then reused by later
     * calls.
     */
    @Volatile
    private var cachedConstructor: Constructor<RefactorOrderConfirmation>? = null

    override fun fromJson(reader: JsonReader): RefactorOrderConfirmation {
	// These two start at values rather than null because, on the default path, they go into
	// primitive `double` and `boolean` parameter slots. There the value is ignored while the
	// property's bit is still set.
	var totalAmount: Double? = 0.0
	var transactionStatus: Boolean? = false

	reader.beginObject()
	var authorisationCode: String? = null
	var tokenCustomerId: String? = null
	var accessCode: String? = null
	var responseMessage: String? = null
	var responseCode: String? = null
	var invoiceReference: String? = null
	var invoiceNumber: String? = null
	// The mask starts with every bit set. Each key read clears its own bit, for example
	// AuthorisationCode clears 1 and TransactionStatus clears 256. A repeated key overwrites the
	// earlier value and clears the same bit again.
	var mask = -1
	while (reader.hasNext()) {

	    when (reader.selectName(options)) {

		-1 -> {
		    // On -1 the unknown name has not been consumed yet, so both the name and its value are
		    // skipped to keep the reader on the next key.
		    reader.skipName();
		    reader.skipValue()
		}

		0 -> {
		    authorisationCode = stringAdapter.fromJson(reader)
		    if (authorisationCode == null) {
			// An explicit null fails here, naming both the Kotlin property and the JSON key along
			// with the reader's position.
			throw JsonUtil.unexpectedNull(
			    "authorisationCode",
			    "AuthorisationCode", reader
			)
		    }
		    mask = mask and 1.inv()
		}

		1 -> {
		    tokenCustomerId = stringAdapter.fromJson(reader)
		    if (tokenCustomerId == null) {
			throw JsonUtil.unexpectedNull(
			    "tokenCustomerID",
			    "TokenCustomerID", reader
			)
		    }
		    mask = mask and 2.inv()
		}

		2 -> {
		    accessCode = stringAdapter.fromJson(reader)
		    if (accessCode == null) {
			throw JsonUtil.unexpectedNull(
			    "accessCode",
			    "AccessCode", reader
			)
		    }
		    mask = mask and 4.inv()
		}

		3 -> {
		    responseMessage = stringAdapter.fromJson(reader)
		    if (responseMessage == null) {
			throw JsonUtil.unexpectedNull(
			    "responseMessage",
			    "ResponseMessage", reader
			)
		    }
		    mask = mask and 8.inv()
		}

		4 -> {
		    responseCode = stringAdapter.fromJson(reader)
		    if (responseCode == null) {
			throw JsonUtil.unexpectedNull(
			    "responseCode",
			    "ResponseCode", reader
			)
		    }
		    mask = mask and 16.inv()
		}

		5 -> {
		    invoiceReference = stringAdapter.fromJson(reader)
		    if (invoiceReference == null) {
			throw JsonUtil.unexpectedNull(
			    "invoiceReference",
			    "InvoiceReference", reader
			)
		    }
		    mask = mask and 32.inv()
		}

		6 -> {
		    totalAmount = doubleAdapter.fromJson(reader)
		    if (totalAmount == null) {
			throw JsonUtil.unexpectedNull(
			    "totalAmount",
			    "TotalAmount", reader
			)
		    }
		    mask = mask and 64.inv()
		}

		7 -> {
		    invoiceNumber = nullableStringAdapter.fromJson(reader)
		    mask = mask and 128.inv()
		}

		8 -> {
		    transactionStatus = booleanAdapter.fromJson(reader)
		    if (transactionStatus == null) {
			throw JsonUtil.unexpectedNull(
			    "transactionStatus",
			    "TransactionStatus", reader
			)
		    }
		    mask = mask and 256.inv()
		}

		else -> {}
	    }

	}

	reader.endObject()
	// -512 is -1 with its low nine bits cleared (-1 - 511), meaning every key was seen. Each `!!`
	// then holds, because every value except `invoiceNumber` was null-checked when it was read.
	return if (mask == -512) {
	    RefactorOrderConfirmation(
		authorisationCode!!,
		tokenCustomerId!!, accessCode!!, responseMessage!!,
		responseCode!!,
		invoiceReference!!, totalAmount!!, invoiceNumber, transactionStatus!!
	    )
	} else {
	    // This constructor takes the trailing mask and a marker. Each parameter whose bit is still
	    // set gets the class's declared default. For example, if only TotalAmount is missing, mask
	    // = -512 + 64 = -448.
	    val constructor = cachedConstructor
		?: RefactorOrderConfirmation::class.java.getDeclaredConstructor(
		    String::class.java,
		    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
		    Double::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
		).also {
		    cachedConstructor = it
		}
	    constructor.newInstance(
		authorisationCode, tokenCustomerId, accessCode, responseMessage, responseCode,
		invoiceReference, totalAmount, invoiceNumber, transactionStatus, mask, null
	    )
	}
    }

    /**
     * A null value throws instead of writing JSON null, so nullable use needs `nullSafe()`.
     */
    override fun toJson(writer: JsonWriter, value_: RefactorOrderConfirmation?) {
	if (value_ == null) {
	    throw NullPointerException(
		"value_ was null! Wrap in .nullSafe() to write nullable values."
	    )
	}
	writer.beginObject()
	// The keys are written with the same names `options` reads, so this output parses back through
	// `fromJson`.
	writer.name("AuthorisationCode")
	stringAdapter.toJson(writer, value_.authorisationCode)
	writer.name("TokenCustomerID")
	stringAdapter.toJson(writer, value_.tokenCustomerID)
	writer.name("AccessCode")
	stringAdapter.toJson(writer, value_.accessCode)
	writer.name("ResponseMessage")
	stringAdapter.toJson(writer, value_.responseMessage)
	writer.name("ResponseCode")
	stringAdapter.toJson(writer, value_.responseCode)
	writer.name("InvoiceReference")
	stringAdapter.toJson(writer, value_.invoiceReference)
	writer.name("TotalAmount")
	doubleAdapter.toJson(writer, value_.totalAmount)
	writer.name("InvoiceNumber")
	nullableStringAdapter.toJson(writer, value_.invoiceNumber)
	writer.name("TransactionStatus")
	booleanAdapter.toJson(writer, value_.transactionStatus)
	writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"RefactorOrderConfirmation"})"
}
