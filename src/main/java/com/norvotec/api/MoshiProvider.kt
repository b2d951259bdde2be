/*
 * Builds a Moshi instance from a chain of custom adapters and factories, ending with
 * reflection-based Kotlin handling for any type that none of them claims. Moshi consults the
 * adapters added here in the order they were added, and ahead of its built-in ones. The order of
 * this list therefore decides which entry wins when several accept the same type.
 */
package com.norvotec.api

import com.melnolor.common.errors.ErrorStringAdapter
import com.melnolor.common.errors.ErrorStringExcludingFormErrorsAdapter
import com.melnolor.common.errors.FormResponseErrorAdapter
import com.norvotec.api.adapter.ISODateFormatAdapter
import com.norvotec.api.adapter.NullToEmptyStringAdapter
import com.norvotec.api.adapter.NullToFalseBooleanAdapter
import com.norvotec.api.adapter.NullToTrueBooleanAdapter
import com.norvotec.api.adapter.NullToZeroDoubleAdapter
import com.norvotec.api.adapter.NullToZeroIntAdapter
import com.norvotec.api.adapter.NullToZeroLongAdapter
import com.norvotec.api.adapter.ParseThenFormatDateAdapter
import com.norvotec.api.adapter.StringOrFirstElementOfStringArrayAdapter
import com.norvotec.model.PromoPillColor
import com.norvotec.model.PromoPillIcon
import com.norvotec.model.QueryParameterValue
import com.norvotec.model.deeplink.DeepLinkDestinationAdapter
import com.norvotec.refactormodel.AffiliateShopStatisticsHistoryItemStatus
import com.norvotec.refactormodel.CardBrand
import com.norvotec.refactormodel.CardType
import com.norvotec.refactormodel.FuzzyHandlingAdapter
import com.norvotec.refactormodel.GatewayTokensAdapter
import com.norvotec.refactormodel.InTheBoxAdapter
import com.norvotec.refactormodel.NotificationDataAdapter
import com.norvotec.refactormodel.PaymentGatewayDataRedirectUrlAdapter
import com.norvotec.refactormodel.PaymentGatewayDataUrlAdapter
import com.norvotec.refactormodel.ProductCategoryAdapter
import com.norvotec.refactormodel.ProductFacetsAdapter
import com.norvotec.refactormodel.RefactorCartMiniAdapter
import com.norvotec.refactormodel.RefactorFacet
import com.norvotec.refactormodel.RefactorProductAutocompleteResponseAdapter
import com.norvotec.refactorresponse.CreateAffiliateShopUsernameErrorAdapter
import com.norvotec.refactorresponse.EmailChangedAdapter
import com.norvotec.refactorresponse.Filter
import com.norvotec.refactorresponse.FilterField
import com.norvotec.refactorresponse.FilterIcon
import com.norvotec.refactorresponse.FilterIconLocation
import com.norvotec.refactorresponse.GiftCardErrorMessageAdapter
import com.norvotec.refactorresponse.LoginType
import com.norvotec.refactorresponse.QffErrorsAdapter
import com.norvotec.refactorresponse.RefactorCreditCardEncryptionResponseAdapter
import com.norvotec.refactorresponse.RefactorHomeResponseAdapter
import com.norvotec.refactorresponse.RefactorOrderResponseAdapter
import com.norvotec.refactorresponse.RefactorWidgetResponseAdapter
import com.norvotec.refactorresponse.StockDeliveryStatus
import com.norvotec.refactorresponse.UserType
import app.adapters.PolymorphicAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date

/**
 * Each call builds a new Moshi, and entries written with () create new adapter instances per call.
 * Date goes through the type-specific add overload, so ISODateFormatAdapter is bound to exactly
 * Date. FilterIcon and FilterIconLocation use EnumJsonAdapter with withUnknownFallback(null), so
 * an unrecognised string decodes to null instead of throwing, while nullSafe lets a JSON null read
 * and write as null. KotlinJsonAdapterFactory sits last, so it only handles classes that no
 * earlier entry matched. An adapter meant to take precedence over it must be added above that
 * line.
 */
fun createMoshi(): Moshi = Moshi.Builder()
    .add(NullToEmptyStringAdapter())
    .add(NullToZeroIntAdapter())
    .add(NullToFalseBooleanAdapter())
    .add(NullToTrueBooleanAdapter())
    .add(NullToZeroDoubleAdapter())
    .add(NullToZeroLongAdapter())
    .add(RefactorCartMiniAdapter())
    .add(RefactorProductAutocompleteResponseAdapter())
    .add(RefactorCreditCardEncryptionResponseAdapter())
    .add(RefactorHomeResponseAdapter.Factory())
    .add(RefactorOrderResponseAdapter.Factory())
    .add(InTheBoxAdapter)
    .add(NotificationDataAdapter)
    .add(Date::class.java, ISODateFormatAdapter())
    .add(StringOrFirstElementOfStringArrayAdapter())
    .add(ErrorStringAdapter)
    .add(ErrorStringExcludingFormErrorsAdapter)
    .add(FormResponseErrorAdapter)
    .add(ProductFacetsAdapter)
    .add(GatewayTokensAdapter)
    .add(ProductCategoryAdapter)
    .add(CreateAffiliateShopUsernameErrorAdapter)
    .add(PaymentGatewayDataRedirectUrlAdapter)
    .add(EmailChangedAdapter)
    .add(PaymentGatewayDataUrlAdapter)
    .add(FuzzyHandlingAdapter)
    .add(QffErrorsAdapter)
    .add(ParseThenFormatDateAdapter())
    .add(CardBrand.CardBrandAdapter)
    .add(PromoPillIcon.PromoPillIconJsonAdapter)
    .add(PromoPillColor.PromoPillColorAdapter)
    .add(RefactorFacet.FacetVisual.FacetVisualAdapter)
    .add(AffiliateShopStatisticsHistoryItemStatus.AffiliateShopStatisticsHistoryItemStatusAdapter)
    .add(RefactorWidgetResponseAdapter.Factory())
    .add(GiftCardErrorMessageAdapter())
    .add(UserType.Adapter())
    .add(LoginType.Adapter())
    .add(StockDeliveryStatus.Adapter())
    .add(FilterField.Adapter())
    .add(FilterIcon::class.java, EnumJsonAdapter.create(FilterIcon::class.java).withUnknownFallback(null).nullSafe())
    .add(FilterIconLocation::class.java, EnumJsonAdapter.create(FilterIconLocation::class.java).withUnknownFallback(null).nullSafe())
    .add(Filter.adapter)
    .add(QueryParameterValue.Adapter())
    .add(CardType.Adapter())
    .add(DeepLinkDestinationAdapter.Factory())
    .add(PolymorphicAdapterFactory(0))
    .add(PolymorphicAdapterFactory(1))
    .add(KotlinJsonAdapterFactory())
    .build()
