/*
 * Builds the purchase screen: three expandable cards that fade in one after another, with a
 * horizontal list of groups inside the third card. Dependency injection runs before billing setup
 * and view setup, because the view code reads the injected router and data service. The first two
 * cards send the router to a pre-purchase screen, each with its own product key. Tapping a group
 * copies its URL to the clipboard. Billing callbacks from the parent class report success by
 * closing the screen and notifying an optional callback, or report failure with a toast.
 */
package com.gardenex.ui.purchase

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.listeners.OnClickListener
import com.gardenex.App
import com.gardenex.R
import com.gardenex.Screens
import com.gardenex.photo.GroupPhotoItem
import com.gardenex.databinding.FragmentPurchaseBinding
import com.gardenex.service.api.DataService
import com.gardenex.ui.common.payment.PaymentFragment
import com.gardenex.ui.common.view.expandableCardView.ExpandableCardView
import com.gardenex.utils.FirebaseLogEvent
import com.gardenex.utils.Log
import com.gardenex.utils.TimeUtils
import com.gardenex.utils.postAction
import com.gardenex.utils.rx.fadeIn
import ru.terrakok.cicerone.Router
import java.util.Date
import javax.inject.Inject

class PurchaseFragment2 : PaymentFragment() {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var userService: DataService

    /**
     * Stays null unless assigned elsewhere; then a saved transaction notifies nobody.
     */
    private var purchaseListener: PurchaseCallback? = null

    /**
     * Created in setupGroupList and wrapped by fastAdapter; reading either field before
     * onCreateView throws, since they are lateinit.
     */
    lateinit var itemAdapter: ItemAdapter<GroupPhotoItem>
    lateinit var fastAdapter: FastAdapter<GroupPhotoItem>

    private lateinit var binding: FragmentPurchaseBinding

    interface PurchaseCallback {
        fun onPurchaseSuccess()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        binding = FragmentPurchaseBinding.inflate(inflater, container, false)

        // Must run before setupViews and setupGroupList, which use router and userService.
        App.getAppComponent().inject(this)

        restartPurchase()
        initBilling()

        // Only logs readiness; view setup goes on even if billing is not ready.
        Log.v("isAvailable billing: " + isBillingReady())

        setupViews()
        setupGroupList()

        FirebaseLogEvent.logOpenedWindow(context, this::class.java.simpleName)
        return binding.root
    }

    override fun b() {
        super.b()
        // removeStickyEvent returns the pending sticky String, or null if none, and clears it, so
        // a later call cannot start the same purchase twice.
        val productId = org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(String::class.java)
        Log.w("product id in event: $productId")
        if (productId != null) purchaseOrConsume(productId)
    }

    /**
     * Shows the success message, leaves this screen, then notifies the listener.
     */
    override fun onTransactionSaved(productId: String, purchaseTime: Date) {
        Log.v("onPurchaseCompleted:" +
                "productId - $productId, " +
                "purchaseTime - ${TimeUtils.formatDateWithTime(purchaseTime)}")
        showMessage(getString(R.string.toast_message_success_purchase))
        fragmentManager?.popBackStack()
        purchaseListener?.onPurchaseSuccess()
    }

    /**
     * The error is only logged; the user sees the same toast for every failure.
     */
    override fun handleError(error: Throwable) {
        Log.v("onPurchaseError: $error")
        showToast(R.string.toast_message_error_purchase)
    }

    private fun setupViews() = with(binding) {
        mainActivity.setToolbarTitle(getString(R.string.title_fragment_payment))
        // Each andThen starts only after the previous fade completes, so the image and then cards
        // one to three appear in order.
        cardImage.fadeIn(100L, 200L)
                .andThen(cardOne.fadeIn(duration = 200L))
                .andThen(cardTwo.fadeIn(duration = 200L))
                .andThen(cardThree.fadeIn(duration = 200L))
                .subscribe()

        val cardOneExpandableCardView = cardOne
        val cardTwoExpandableCardView = cardTwo
        val cardThreeExpandableCardView = cardThree

        val cards = arrayOf(
                cardOneExpandableCardView,
                cardTwoExpandableCardView,
                cardThreeExpandableCardView)
        val group = ExpandableCardView.CardGroup(cards.asList())
        group.attachClickListeners()

        // Both paid cards take the same path and differ only in the key, "premium" or
        // "one_time_meeting".
        cardOneExpandableCardView.setOnClickButtonListener {
            postAction(it.context) {
                router.navigateTo(Screens.BeforePurchaseScreen("premium"))
            }
        }

        cardTwoExpandableCardView.setOnClickButtonListener {
            postAction(it.context) {
                router.navigateTo(Screens.BeforePurchaseScreen("one_time_meeting"))
            }
        }

        cardThreeExpandableCardView.setOnClickButtonListener {
            shareOnVk()
        }
    }

    private fun setupGroupList() {
        // The !! throws if card three's inner view has no listGroups recycler.
        val recycler = binding.cardThree.getInnerView()
                .findViewById<RecyclerView>(R.id.listGroups)!!
        val clipBoard = context
                ?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recycler.run {
            setLayoutManager(layoutManager)
        }

        itemAdapter = ItemAdapter()
        fastAdapter = FastAdapter.with(itemAdapter)
        recycler.setAdapter(fastAdapter)

        // Copies the tapped group's URL as a plain-text clip; returning true marks the click as
        // handled.
        fastAdapter.withOnClickListener(object : OnClickListener<GroupPhotoItem> {
            override fun onClick(
                    v: View,
                    adapter: IAdapter<GroupPhotoItem>,
                    item: GroupPhotoItem,
                    position: Int
            ): Boolean {
                val label = "группа вк"
                val clip = ClipData.newPlainText(label, item.groupUrl)
                clipBoard.setPrimaryClip(clip)
                showToast(R.string.toast_message_clip_group)
                return true
            }
        })

        // advertList emits whole lists, and concatMapIterable flattens each one in order. For
        // example, an emitted list of three groups produces three items appended to the end of the
        // adapter. The subscription is handed to addSubscription.
        addSubscription(userService.advertList
                .concatMapIterable { groups: List<com.gardenex.model.data.group.Group> -> groups }
                .subscribe { group: com.gardenex.model.data.group.Group ->
                    itemAdapter.add(GroupPhotoItem(group.groupId, group.photoUrl))
                })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * Takes no arguments; the fragment needs no Bundle state.
         */
        fun newInstance() = PurchaseFragment2()
    }
}
