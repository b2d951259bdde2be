/*
 * Runs one of many small jobs, chosen by the branch number fixed at construction, as a single
 * one-argument function. Some branches take a Koin Module and fill it with the definitions for one
 * feature area: mostly Factory definitions registered under their own class in the root scope,
 * plus a few Singletons. The other branches are small predicates, key selectors and mappers over
 * filter, list and in-app message data, or Compose callbacks for semantics and drawing. Every
 * branch casts its argument to the type it expects, so the caller must pair each branch number
 * with the matching argument; a mismatch throws ClassCastException. Results are Unit, Booleans,
 * strings, lists or lazy sequences.
 */
package api.adapter

import android.os.Build
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.navigation.NavigationListState
import com.melnolor.CartManagerMarker
import com.melnolor.account.AccountViewModelFactory
import com.melnolor.account.acknowledge.AcknowledgementViewModel
import com.melnolor.account.affiliate.AffiliateEditDetailsViewModel
import com.melnolor.account.affiliate.AffiliateConfirmationViewModel
import com.melnolor.account.affiliate.AffiliateRepository
import com.melnolor.account.affiliate.AffiliateShopStatisticsViewModel
import com.melnolor.account.affiliate.AffiliateShopViewModel
import com.melnolor.account.affiliate.ActivateAffiliateViewModel
import com.melnolor.account.affiliate.CreateAffiliateShopViewModel
import com.melnolor.account.affiliate.PromoteThisItemBottomSheetViewModel
import com.melnolor.account.contactdetails.ContactDetailsViewModel
import com.melnolor.account.contactdetails.GetCustomerDetailsUseCase
import com.melnolor.account.contactdetails.email.EmailEditViewModel
import com.melnolor.account.contactdetails.name.NameEditViewModel
import com.melnolor.account.contactdetails.phone.PhoneEditVerificationViewModel
import com.melnolor.account.contactdetails.phone.PhoneEditViewModel
import com.melnolor.account.deletion.AccountDeletionViewModel
import com.melnolor.account.privacy.PrivacyViewModel
import com.melnolor.menu.AccountViewModel
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.auth.KoinDefinitionDispatcher
import com.melnolor.auth.activity.AuthActivityViewModel
import com.melnolor.auth.emailverification.send.SendEmailVerificationViewModel
import com.melnolor.auth.emailverification.sent.EmailVerificationSentViewModel
import com.melnolor.auth.google.GoogleAuthViewModel
import com.melnolor.auth.loginstart.LoginStartViewModel
import com.melnolor.auth.onetimesignin.OneTimeSignInViewModel
import com.melnolor.auth.sendpasswordreset.SendPasswordResetViewModel
import com.melnolor.auth.setnewpassword.SetNewPasswordViewModel
import com.melnolor.auth.signin.SignInViewModel
import com.melnolor.auth.signup.SignUpViewModel
import com.melnolor.cart.CartPostcodeViewModel
import com.melnolor.cart.CartViewModel
import com.melnolor.cart.CartAnalytics
import com.melnolor.feedback.FeedbackRepository
import com.melnolor.list.ProductListViewModel
import com.melnolor.list.analytics.ProductListAnalytics
import com.melnolor.list.data.FilterQueryParameter
import com.melnolor.list.data.ProductListRepository
import com.melnolor.list.filter.FilterUIState.StaticItem
import com.melnolor.list.filter.FilterUIState.SwitchItem
import com.melnolor.orderhistory.OrderHistoryRepository
import com.melnolor.orderhistory.cancel.confirm.OrderHistoryCancelConfirmViewModel
import com.melnolor.orderhistory.cancel.method.CancelMethodViewModel
import com.melnolor.orderhistory.cancel.reason.CancelReasonViewModel
import com.melnolor.orderhistory.change_address.add_address.OrderHistoryAddAddressViewModel as AddAddressViewModel
import com.melnolor.orderhistory.change_address.add_address.address_view.AddressRepository
import com.melnolor.orderhistory.change_address.confirm.OrderHistoryConfirmAddressViewModel
import com.melnolor.orderhistory.change_address.OrderHistoryChangeAddressAnalytics
import org.koin.android.ext.koin.androidContext
import com.melnolor.orderhistory.change_address.overview.OrderHistoryChangeAddressViewModel as ChangeAddressOverviewState
import com.melnolor.orderhistory.invoice.InvoiceTemplateGenerator
import com.melnolor.orderhistory.invoice.OrderHistoryInvoiceViewModel as InvoiceViewModel
import com.melnolor.orderhistory.list.OrderHistoryListViewModel
import com.melnolor.orderhistory.list.writereview.WriteReviewViewModel
import com.melnolor.orderhistory.track.TrackItemViewModel
import com.melnolor.products.productdetail.ProductDetailModuleDefinition
import com.melnolor.products.productdetail.analytics.ProductDetailAnalytics
import com.melnolor.products.productdetail.buybox.BuyBoxViewModel
import com.melnolor.products.productdetail.k1modal.K1ModalViewModel
import com.melnolor.products.productdetail.product.ProductDetailViewModel
import com.melnolor.products.productdetail.shippingdetail.ShippingDetailViewModel
import com.melnolor.widget.DailyDealPreferences
import com.melnolor.widget.DailyDealRepository
import com.melnolor.widget.DailyDealTimeParser
import com.melnolor.widget.DailyDealWorker
import com.norvotec.managers.MessagesManager
import com.norvotec.managers.ProductManager
import com.norvotec.model.message.AppArrivalMessage
import com.norvotec.refactormodel.AppArrivalMessagePlatform
import com.norvotec.refactorresponse.Filter
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.definition.indexKey
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import java.util.Date
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.InstanceFactory
import com.norvotec.model.QueryParameterValue
import settings.AnalyticsSettings

/**
 * Module definitions and small list/filter lambdas, selected by [branch].
 */
@OptIn(KoinInternalApi::class, ExperimentalComposeUiApi::class)
class BranchFunction(@JvmField val branch: Int) : (Any?) -> Any? {

    /**
     * Dispatches on branch alone, and only the chosen arm reads p1. A number outside 0 to 25 falls
     * to the last arm, which treats p1 as a nullable String and returns whether it is non-null.
     */
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            // Returns the link item's title unchanged; the argument must be a Filter.Links.Item.
            0 -> (p1 as Filter.Links.Item).title
            1 -> {
                // account module
                val module = p1 as Module
                // Every definition in this arm is keyed to the root scope, so it resolves from the
                // global container rather than from a nested scope.
                val scopeQualifier = StringQualifier("_root_")
                // Factory kind means Koin runs the definition again on each request, so callers
                // never share these instances.
                val kind = Kind.Factory
                // With no secondary types, each definition is found only by its exact class, not
                // by a supertype or interface.
                val noSecondaryTypes = emptyList<KClass<*>>()
                // indexPrimaryType stores the instance factory under a key built from the class,
                // the null qualifier and the root scope, so a plain get of that class finds it.
                // Each class is paired with its own definition object, and that pairing, not the
                // order of these lines, decides what a request builds.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AccountViewModel::class, null, AccountViewModelFactory(4), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, GetCustomerDetailsUseCase::class, null, AccountViewModelFactory(8), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContactDetailsViewModel::class, null, AccountViewModelFactory(9), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, EmailEditViewModel::class, null, AccountViewModelFactory(10), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, NameEditViewModel::class, null, AccountViewModelFactory(11), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PhoneEditViewModel::class, null, AccountViewModelFactory(0), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PhoneEditVerificationViewModel::class, null, AccountViewModelFactory(1), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AcknowledgementViewModel::class, null, AccountViewModelFactory(2), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, WriteReviewViewModel::class, null, AccountViewModelFactory(3), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AccountDeletionViewModel::class, null, AccountViewModelFactory(5), kind, noSecondaryTypes)))
                // The last definition of each module is indexed the same way as the lines above.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PrivacyViewModel::class, null, AccountViewModelFactory(6), kind, noSecondaryTypes)))
                // Returns Unit, since the work of this arm is the registration done on the module.
                Unit
            }
            2 -> {
                // affiliate module
                val module = p1 as Module
                val scopeQualifier = StringQualifier("_root_")
                val kind = Kind.Factory
                val noSecondaryTypes = emptyList<KClass<*>>()
                // Same shape as the account arm: root scope, Factory kind, no qualifier and no
                // secondary types. The repository here is also a Factory, so each request gets its
                // own instance.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AffiliateRepository::class, null, AccountViewModelFactory(12), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ActivateAffiliateViewModel::class, null, AccountViewModelFactory(13), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CreateAffiliateShopViewModel::class, null, AccountViewModelFactory(14), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AffiliateConfirmationViewModel::class, null, AccountViewModelFactory(15), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AffiliateShopViewModel::class, null, AccountViewModelFactory(16), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AffiliateShopStatisticsViewModel::class, null, AccountViewModelFactory(17), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PromoteThisItemBottomSheetViewModel::class, null, AccountViewModelFactory(18), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AffiliateEditDetailsViewModel::class, null, AccountViewModelFactory(19), kind, noSecondaryTypes)))
                Unit
            }
            3 -> {
                // analytics module
                val module = p1 as Module
                val scopeQualifier = StringQualifier("_root_")
                // There is no kind local here, because single sets its own Singleton kind and the
                // Factory kind is passed inline below.
                val noSecondaryTypes = emptyList<KClass<*>>()
                // The repository is the only Singleton in this module, and single queues it for
                // eager creation only when the module is created at start. AnalyticsSettings stays
                // a Factory.
                module.single<AnalyticEventRepository> { AccountViewModelFactory(20)(this, it) as AnalyticEventRepository }
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AnalyticsSettings::class, null, AccountViewModelFactory(21), Kind.Factory, noSecondaryTypes)))
                Unit
            }
            4 -> {
                // Keeps an in-app message only when the running device meets its minimum OS level.
                val minOs = (p1 as AppArrivalMessage).minOS
                // A null minOS means there is no lower limit. Otherwise the device level must be
                // at least minOS: with minOS 33, level 33 passes and level 32 does not.
                minOs == null || Build.VERSION.SDK_INT >= minOs
            }
            5 -> {
                val platform = (p1 as AppArrivalMessage).platform
                // A message with no platform applies everywhere. Otherwise only ANDROID passes, so
                // a message tagged with any other platform is dropped.
                platform == null || platform == AppArrivalMessagePlatform.ANDROID
            }
            6 -> {
                val message = p1 as AppArrivalMessage
                // Now is read once, so both bounds are compared against the same instant.
                val now = Date()
                val endDate = message.endDate
                val startDate = message.startDate
                // With both bounds, the message is outside when now is after the end or before the
                // start. Example: start on day 1, end on day 10 and now on day 5 gives false, so
                // the arm returns true. Both bounds count as inside, because now equal to endDate
                // is not after it.
                val outsideWindow = if (startDate != null && endDate != null) {
                    now > endDate || now < startDate
                } else if (endDate != null) {
                    // With only an end bound, the message stays open until that instant and is
                    // never held back at the start.
                    now > endDate
                } else {
                    // With only a start bound, the message is outside only before it; with neither
                    // bound it is always inside.
                    startDate != null && now < startDate
                }
                // True means the message falls within its window.
                !outsideWindow
            }
            7 -> {
                // auth module
                val module = p1 as Module
                val scopeQualifier = StringQualifier("_root_")
                val kind = Kind.Factory
                val noSecondaryTypes = emptyList<KClass<*>>()
                // The dispatcher class changes partway through this list. AuthActivityViewModel uses
                // index 22 of the first class even though it is registered last.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, LoginStartViewModel::class, null, AccountViewModelFactory(23), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SignUpViewModel::class, null, AccountViewModelFactory(24), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SignInViewModel::class, null, AccountViewModelFactory(25), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, GoogleAuthViewModel::class, null, AccountViewModelFactory(26), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SendPasswordResetViewModel::class, null, AccountViewModelFactory(27), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SetNewPasswordViewModel::class, null, AccountViewModelFactory(28), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SendEmailVerificationViewModel::class, null, AccountViewModelFactory(29), kind, noSecondaryTypes)))
                // From here the definitions come from KoinDefinitionDispatcher, so
                // KoinDefinitionDispatcher(0) is a different object from
                // AccountViewModelFactory(0) even though the number matches.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, EmailVerificationSentViewModel::class, null, KoinDefinitionDispatcher(0), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, OneTimeSignInViewModel::class, null, KoinDefinitionDispatcher(1), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AuthActivityViewModel::class, null, AccountViewModelFactory(22), kind, noSecondaryTypes)))
                Unit
            }
            8 -> {
                // cart module
                val module = p1 as Module
                val scopeQualifier = StringQualifier("_root_")
                val noSecondaryTypes = emptyList<KClass<*>>()
                // CartManagerMarker is the only Singleton in the cart arm, so every resolver gets
                // one shared instance. It is registered before kind is declared because single
                // does not use that local.
                module.single<CartManagerMarker> { KoinDefinitionDispatcher(4)(this, it) as CartManagerMarker }
                val kind = Kind.Factory
                // The analytics and both cart view models are Factories and are built fresh on
                // each request.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CartAnalytics::class, null, KoinDefinitionDispatcher(5), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CartPostcodeViewModel::class, null, KoinDefinitionDispatcher(6), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CartViewModel::class, null, KoinDefinitionDispatcher(7), kind, noSecondaryTypes)))
                Unit
            }
            9 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Exposes Compose test tags in this semantics subtree as resource ids, so UI
                // automation tools that look views up by resource id can find them. The arm
                // returns Unit because it only mutates the receiver.
                receiver.testTagsAsResourceId = true
                Unit
            }
            10 -> {
                // The Int is cast only to check its type and is otherwise ignored, so every index
                // maps to the same string.
                p1 as Int
                "grid"
            }
            11 -> {
                // Same shape as arm 10 with a different constant, so items keyed by the two arms
                // never share a value.
                p1 as Int
                "tile"
            }
            12 -> {
                // product list module
                val module = p1 as Module
                val scopeQualifier = StringQualifier("_root_")
                val kind = Kind.Factory
                val noSecondaryTypes = emptyList<KClass<*>>()
                // Repository, analytics and view model are all Factories, so no instance is shared
                // between product list screens.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ProductListRepository::class, null, KoinDefinitionDispatcher(10), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ProductListAnalytics::class, null, KoinDefinitionDispatcher(11), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ProductListViewModel::class, null, KoinDefinitionDispatcher(12), kind, noSecondaryTypes)))
                Unit
            }
            // True when no NavigationListState is given. The nullable cast lets null through
            // instead of throwing, while a non-null value of another type still throws.
            13 -> (p1 as NavigationListState?) == null
            14 -> {
                // one FilterQueryParameter per selected value of a filter
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                // The value's type decides how many parameters come out: a List gives one
                // FilterQueryParameter per element, using each element's value, and a String gives
                // exactly one. Example: key colour with a list of two values yields two
                // parameters, both keyed colour, and an empty list yields none. The sequence is
                // lazy, so parameters are built only as the caller iterates it.
                when (val value = entry.value as QueryParameterValue) {
                    is QueryParameterValue.List -> value.value.asSequence().map { FilterQueryParameter(key, it.value) }
                    is QueryParameterValue.String -> sequenceOf(FilterQueryParameter(key, value.value))
                }
            }
            // Returns the switch item's uiKey; arm 16 does the same for static items.
            15 -> (p1 as SwitchItem).uiKey
            16 -> (p1 as StaticItem).uiKey
            // Reads whether the checkbox option is active.
            17 -> (p1 as Filter.Checkboxes.Option<*>).active
            // The option's value must be a List at run time, or the cast throws. asSequence wraps
            // the list lazily rather than copying it.
            18 -> ((p1 as Filter.Checkboxes.Option<*>).value as List<*>).asSequence()
            // This is the same result as the Option active branch above. Each branch is still
            // selected separately by its own number.
            19 -> (p1 as Filter.Checkboxes.Option<*>).active
            20 -> {
                val scope = p1 as DrawScope
                // Given only a colour, drawRect starts at the top-left corner and takes the
                // scope's full size, so this fills the whole draw area with light grey.
                scope.drawRect(color = Color.LightGray)
                Unit
            }
            21 -> {
                // order history module
                val module = p1 as Module
                val scopeQualifier = StringQualifier("_root_")
                val kind = Kind.Factory
                val noSecondaryTypes = emptyList<KClass<*>>()
                // The dispatcher numbers here do not follow line order (17, then 21 to 25, then 13
                // to 16), because each class keeps its own number wherever it is registered.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, OrderHistoryListViewModel::class, null, KoinDefinitionDispatcher(17), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, InvoiceViewModel::class, null, KoinDefinitionDispatcher(21), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, TrackItemViewModel::class, null, KoinDefinitionDispatcher(22), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ChangeAddressOverviewState::class, null, KoinDefinitionDispatcher(23), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AddAddressViewModel::class, null, KoinDefinitionDispatcher(24), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, OrderHistoryConfirmAddressViewModel::class, null, KoinDefinitionDispatcher(25), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CancelMethodViewModel::class, null, KoinDefinitionDispatcher(13), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CancelReasonViewModel::class, null, KoinDefinitionDispatcher(14), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, OrderHistoryCancelConfirmViewModel::class, null, KoinDefinitionDispatcher(15), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, InvoiceTemplateGenerator::class, null, KoinDefinitionDispatcher(16), kind, noSecondaryTypes)))
                // Unlike its neighbours, this repository is a Singleton, so one instance is shared
                // by every screen that requests it. single queues it eagerly only when the module
                // is created at start.
                module.single<OrderHistoryRepository> { KoinDefinitionDispatcher(18)(this, it) as OrderHistoryRepository }
                // The feedback and address repositories stay Factories, unlike the order history
                // repository above, so each request builds a new one.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, FeedbackRepository::class, null, KoinDefinitionDispatcher(19), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AddressRepository::class, null, KoinDefinitionDispatcher(20), kind, noSecondaryTypes)))
                // The confirm step's analytics (OrderHistoryConfirmAddressViewModel gets it by type).
                module.factory { OrderHistoryChangeAddressAnalytics(androidContext()) }
                Unit
            }
            22 -> {
                // product detail module
                val module = p1 as Module
                val scopeQualifier = StringQualifier("_root_")
                val kind = Kind.Factory
                val noSecondaryTypes = emptyList<KClass<*>>()
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ProductDetailViewModel::class, null, KoinDefinitionDispatcher(26), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ShippingDetailViewModel::class, null, KoinDefinitionDispatcher(27), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ProductDetailAnalytics::class, null, KoinDefinitionDispatcher(28), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, K1ModalViewModel::class, null, KoinDefinitionDispatcher(29), kind, noSecondaryTypes)))
                // MessagesManager is a Singleton, so one instance is shared by every resolver,
                // while ProductManager below is a Factory built on each request. Both come from
                // ProductDetailModuleDefinition objects.
                module.single<MessagesManager> { ProductDetailModuleDefinition(1)(this, it) as MessagesManager }
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ProductManager::class, null, ProductDetailModuleDefinition(0), kind, noSecondaryTypes)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, BuyBoxViewModel::class, null, ProductDetailModuleDefinition(2), kind, noSecondaryTypes)))
                Unit
            }
            // Splits at each colon, and a string without a colon gives a single-element list.
            23 -> (p1 as String).split(':')
            // True only for exactly two elements. Example: 10:30 splits into two parts and passes,
            // while 10:30:00 gives three and fails.
            24 -> (p1 as List<*>).size == 2
            25 -> {
                // daily deal widget module
                val module = p1 as Module
                val scopeQualifier = StringQualifier("_root_")
                val noSecondaryTypes = emptyList<KClass<*>>()
                // Each single, like the others in this module, is queued for eager creation only
                // when the module is created at start. Otherwise the instance is built on first
                // request.
                module.single<DailyDealPreferences> { ProductDetailModuleDefinition(8)(this, it) as DailyDealPreferences }
                val factoryKind = Kind.Factory
                // DailyDealRepository is a Factory set among the Singletons, so each request
                // builds a new repository.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, DailyDealRepository::class, null, ProductDetailModuleDefinition(9), factoryKind, noSecondaryTypes)))
                module.single<WorkManager> { ProductDetailModuleDefinition(10)(this, it) as WorkManager }
                module.single<DailyDealTimeParser> { ProductDetailModuleDefinition(11)(this, it) as DailyDealTimeParser }
                // the worker is qualified by its own type and also bound to ListenableWorker
                val workerQualifier = TypeQualifier(DailyDealWorker::class)
                // Unlike the other definitions here, the worker carries a qualifier, so its key
                // includes the DailyDealWorker type qualifier. A get of DailyDealWorker without
                // that qualifier does not find it.
                val workerFactory: InstanceFactory<*> = FactoryInstanceFactory(BeanDefinition(scopeQualifier, DailyDealWorker::class, workerQualifier, ProductDetailModuleDefinition(12), factoryKind, noSecondaryTypes))
                // This indexes the primary key first. The binding below reuses the same factory
                // object, so both keys build workers the same way.
                module.indexPrimaryType(workerFactory)
                val boundType = ListenableWorker::class
                val definition = workerFactory.beanDefinition
                // Replaces secondaryTypes with a new list that adds ListenableWorker, so the
                // definition the factory holds records the extra type.
                definition.secondaryTypes = definition.secondaryTypes + boundType
                // The mapping key is built from ListenableWorker, the worker's qualifier and the root scope
                // qualifier. A lookup of ListenableWorker with that same qualifier therefore resolves to this
                // worker factory, while a lookup with a different qualifier does not.
                val mappingKey = indexKey(boundType, definition.qualifier, definition.scopeQualifier)
                // Writing into mappings directly adds the second key without another
                // indexPrimaryType call, which would only index under DailyDealWorker again.
                module.mappings[mappingKey] = workerFactory
                Unit
            }
            else -> (p1 as String?) != null
        }
    }
}
