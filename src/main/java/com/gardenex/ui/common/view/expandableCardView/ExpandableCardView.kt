/*
 * A card view that reads its text, icon, optional inner layout, heights and margins from XML
 * attributes, then animates between a collapsed and an expanded state. The init block reads the
 * attributes and inflates a fixed layout into this view. onFinishInflate finds the child views,
 * fills in the content, swaps the stub for the inner layout and sets the collapsed height. expand
 * and collapse return Completables that chain animations one after another; isExpanded and the
 * button listener change only when the chain completes. CardGroup links several cards so that
 * clicking one first collapses the others.
 */
package com.gardenex.ui.common.view.expandableCardView

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.design.widget.FloatingActionButton
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.CardView
import android.support.v7.widget.LinearLayoutCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.gardenex.AppResources
import com.gardenex.R
import com.gardenex.utils.rx.animColor
import com.gardenex.utils.rx.animHeight
import com.gardenex.utils.rx.fadeIn
import com.gardenex.utils.rx.fadeOn
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The AttributeSet is non-null, so the view is built only with attributes, as when inflated from
 * XML.
 */
class ExpandableCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
        FrameLayout(context, attrs) {

    private lateinit var frameLayout: FrameLayout

    private lateinit var cardView: CardView
    private lateinit var icon: AppCompatImageView
    private lateinit var titleView: TextView
    private lateinit var priceView: TextView
    private lateinit var descView: TextView

    private lateinit var innerView: View

    private lateinit var button: FloatingActionButton
    private lateinit var buttonLayout: LinearLayoutCompat

    /**
     * These three are assigned in readAttributes during init, and fall back to an empty string
     * when the attribute is absent.
     */
    private lateinit var title: String
    private lateinit var price: String
    private lateinit var desc: String

    private var iconDrawable: Drawable? = null

    /**
     * -1 means no inner layout was given; setupInnerView then keeps the stub itself as innerView.
     */
    private var innerLayoutId = -1

    /**
     * These two pixel heights are the end points of the height animation in both directions.
     */
    private var expandSize: Int = 0
    private var collapseSize: Int = 0

    private var topMargin: Int = 0
    private var bottomMargin: Int = 0
    private var rightMargin: Int = 0
    private var leftMargin: Int = 0

    /**
     * Changed only when an expand or collapse chain completes; CardGroup reads it to choose which
     * animation to run.
     */
    private var expanded: Boolean = false

    /**
     * Declared above the init block, so it already holds its value when readAttributes uses it as
     * the default margin; below init it would still be 0.
     */
    private val baseMargin = resources.getDimensionPixelOffset(R.dimen.base_margin_low)

    /**
     * Attached to the button only after expansion, and removed again after collapse.
     */
    private var onClickButtonListener: ((View) -> Unit)? = null

    var isExpanded: Boolean
        get() = expanded
        set(b) {
            expanded = b
        }

    init {
        readAttributes(context, attrs)
        inflateLayout(context)
    }

    fun setOnClickButtonListener(listener: (View) -> Unit) {
        onClickButtonListener = listener
    }

    // Styleable indices: 0 marginBottom, 1 marginLeft, 2 marginRight, 3 marginTop, 4 collapse height,
    // 5 description, 6 expand height, 7 icon, 8 inner layout, 9 price, 10 title.
    private fun readAttributes(context: Context, set: AttributeSet) {
        val a = context.obtainStyledAttributes(set, AppResources.Styleables.ExpandableCardView)
        title = a.getString(10) ?: ""
        price = a.getString(9) ?: ""
        desc = a.getString(5) ?: ""

        iconDrawable = a.getDrawable(7)
        innerLayoutId = a.getResourceId(8, -1)

        // When the attribute is missing, the dimension resource gives the default height.
        expandSize = a.getDimensionPixelOffset(6,
                resources.getDimensionPixelOffset(R.dimen.fg_purchase_card_expand_size)
        )
        collapseSize = a.getDimensionPixelOffset(4,
                resources.getDimensionPixelOffset(R.dimen.fg_purchase_card_collapse_size)
        )

        topMargin = a.getDimensionPixelOffset(3, baseMargin)
        bottomMargin = a.getDimensionPixelOffset(0, baseMargin)
        leftMargin = a.getDimensionPixelOffset(1, baseMargin)
        rightMargin = a.getDimensionPixelOffset(2, baseMargin)
        a.recycle()
    }

    private fun inflateLayout(context: Context) {
        val inflater = LayoutInflater.from(context)
        // Passing this as the root adds the inflated views as children of this view, which
        // onFinishInflate then looks up.
        inflater.inflate(R.layout.expandable_card, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // A missing id makes findViewById return null, so !! fails at once rather than later.
        frameLayout = findViewById(R.id.frame)!!
        cardView = findViewById(R.id.card)!!
        icon = findViewById(R.id.iconCard)!!
        titleView = findViewById(R.id.titleCard)!!
        priceView = findViewById(R.id.priceCard)!!
        descView = findViewById(R.id.descCard)!!

        buttonLayout = findViewById(R.id.lrBtnCard)!!
        button = findViewById(R.id.btnCard)!!

        isClickable = true

        bindContent()
        setupInnerView()

        // The card always starts at the collapsed height, which matches expanded defaulting to
        // false.
        cardView.layoutParams.height = collapseSize
        cardView.parent.requestLayout()
    }

    private fun bindContent() {
        icon.background = iconDrawable
        titleView.text = title
        priceView.text = price
        descView.text = desc

        (cardView.layoutParams as FrameLayout.LayoutParams)
                .setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
        cardView.parent.requestLayout()
    }

    private fun setupInnerView() {
        // When an inner layout is given, the stub is replaced by the inflated view, which becomes
        // innerView.
        if (innerLayoutId != -1) {
            val stub: ViewStub = findViewById(R.id.viewStub)!!
            stub.layoutResource = innerLayoutId
            innerView = stub.inflate()
        } else {
            innerView = findViewById(R.id.viewStub)!!
        }
    }

    fun getInnerView() = innerView

    /**
     * Runs the expand steps in reverse order: fade out the button and content, shrink over 300 ms,
     * restore the colours, then reset the margins. The button row is hidden as soon as this is
     * called, not when the chain starts.
     */
    fun collapse(): Completable {
        buttonLayout.visibility = View.GONE
        return button.fadeOn()
                .andThen(buttonLayout.fadeOn())
                .andThen(innerView.fadeOn())
                .andThen(descView.fadeOn())
                .andThen(cardView.animHeight(expandSize, collapseSize, 300))
                .andThen(priceView.animColor(R.color.white, R.color.purpure_800))
                .andThen(titleView.animColor(R.color.white, R.color.grey_800))
                .andThen(cardView.animColor(R.color.purpure_800, R.color.white))
                .andThen(
                        Completable.fromAction {
                            // The margin reset runs last, so the frame loses its bottom margin
                            // only after the card has shrunk.
                            applyCollapsedMargins()
                        }
                )
                .doOnComplete {
                    isExpanded = false
                    button.setOnClickListener(null)
                }
    }

    /**
     * The margins grow first, so the extra bottom space is there before the height animation
     * starts.
     */
    fun expand(): Completable {
        buttonLayout.visibility = View.VISIBLE
        return Completable.fromAction {
            applyExpandedMargins()
        }
                .andThen(cardView.animHeight(collapseSize, expandSize))
                .andThen(cardView.animColor(R.color.white, R.color.purpure_800))
                .andThen(titleView.animColor(R.color.grey_800, R.color.white))
                .andThen(priceView.animColor(R.color.purpure_800, R.color.white))
                .andThen(descView.fadeIn())
                .andThen(innerView.fadeIn())
                .andThen(button.fadeIn().andThen(buttonLayout.fadeIn()))
                .doOnComplete {
                    isExpanded = true
                    // With no listener set, let returns null and the button gets no click
                    // listener.
                    button.setOnClickListener(onClickButtonListener?.let { View.OnClickListener(it) })
                }
    }


    /**
     * The cast needs the frame's parent to be a RelativeLayout; any other parent throws
     * ClassCastException.
     */
    private fun applyCollapsedMargins() {
        (frameLayout.layoutParams as RelativeLayout.LayoutParams).bottomMargin = 0
        (cardView.layoutParams as FrameLayout.LayoutParams).setMargins(
                leftMargin,
                topMargin, rightMargin,
                bottomMargin)
        frameLayout.parent.requestLayout()
        cardView.parent.requestLayout()
    }

    private fun applyExpandedMargins() {
        (frameLayout.layoutParams as RelativeLayout.LayoutParams).bottomMargin =
                resources.getDimensionPixelOffset(R.dimen.base_margin_big)
        (cardView.layoutParams as FrameLayout.LayoutParams).setMargins(leftMargin, topMargin, rightMargin,
                resources.getDimensionPixelOffset(R.dimen.base_margin_big))
        frameLayout.parent.requestLayout()
        cardView.parent.requestLayout()
    }

    class CardGroup(private val views: List<ExpandableCardView>) {

        // On click, collapses every other expanded card, then toggles the clicked one;
        // all cards stay unclickable until the animations are done.
        fun attachClickListeners() {
            // The cast holds because this listener is only attached to the cards at the end of
            // this method.
            val listener: (View) -> Unit = { viewClicked: View ->
                (viewClicked as ExpandableCardView).let { cardView ->
                    Observable.fromIterable(views)
                            .doOnNext { it.isClickable = false }
                            .filter { it != cardView }
                            .flatMapCompletable {
                                // flatMapCompletable merges these completables, so collapses of
                                // other cards run at the same time. For example, if A is expanded
                                // and B is clicked, A collapses and then B expands.
                                if (it.isExpanded) it.collapse()
                                else Completable.complete()
                            }
                            .andThen(Completable.defer {
                                    if (cardView.isExpanded) cardView.collapse()
                                    else cardView.expand()
                            })
                            .subscribe { views.forEach { it.isClickable = true } }
                }
            }

            views.forEach { it.setOnClickListener(View.OnClickListener(listener)) }
        }
    }

}
