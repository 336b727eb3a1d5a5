/*
 * Shows scenarios as fixed-width cards in a RecyclerView and reports taps back through three
 * callback properties. Each holder computes its card width once from the screen width, and each
 * bind applies it. A scenario whose isPlay flag is set shows a Lottie animation in place of its
 * status image. When that animation ends, the holder's current position is passed to
 * onFinishedScenario.
 */
package com.ralletia.android.ledlight.ui.automation.scenario

import android.animation.Animator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.getScreenWidth
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.models.Scenario
import com.ralletia.android.ledlight.databinding.ItemScenarioBinding

/**
 * The list is held by reference, so changes made by the owner show up only after the matching
 * notify call.
 */
class ScenarioAdapter(private val scenarios: ArrayList<Scenario>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each callback defaults to a no-op and receives the holder's adapter position.
     */
    var onItemClicked: (Int) -> Unit = {}
    var onToggleClicked: (Int) -> Unit = {}
    var onFinishedScenario: (Int) -> Unit = {}

    override fun getItemCount() = scenarios.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ScenarioItemViewHolder(
            ItemScenarioBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_scenario, parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds only ScenarioItemViewHolder.
        val item = holder as ScenarioItemViewHolder
        scenarios[position].let { scenario ->
            item.binding.container.layoutParams.width = item.itemWidth
            item.binding.title.text = scenario.name
            item.binding.title.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    scenario.iconResource
                ), null, null, null
            )

            // Holders are recycled, so listeners from an earlier bind are cleared first; otherwise
            // a stale listener could report the end of another scenario's animation.
            item.binding.lottieAnimationView.removeAllAnimatorListeners()
            if (scenario.isPlay) {
                item.binding.imgStatus.hide()
                item.binding.lottieAnimationView.show()
                item.binding.lottieAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The position is read when the animation ends, not when it was bound; it
                        // can be RecyclerView.NO_POSITION if the item has been removed by then.
                        onFinishedScenario.invoke(item.adapterPosition)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                })
                // Every bind of a playing scenario starts the animation again.
                item.binding.lottieAnimationView.playAnimation()

            } else {
                item.binding.imgStatus.show()
                item.binding.lottieAnimationView.hide()
            }
        }
    }

    inner class ScenarioItemViewHolder(val binding: ItemScenarioBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * This is computed once per holder in init and reused on every bind.
         */
        var itemWidth = 0

        init {
            val itemPadding = itemView.context.resources.getDimension(R.dimen._25sdp)
            val containerPadding = itemView.context.resources.getDimension(R.dimen._21sdp)

            // For example, with a 1080 px screen and paddings of 60 and 50 px, the width is (1080
            // - 60 - 50) / 2.1 ≈ 461.9, which truncates to 461 px.
            itemWidth =
                ((itemView.context.getScreenWidth() - itemPadding - containerPadding) / 2.1).toInt()

            // The position is read at click time, so it follows moves made after the bind.
            itemView.onClick {
                onItemClicked.invoke(adapterPosition)
            }

            // Tapping the status area fires onToggleClicked instead of onItemClicked.
            binding.viewStatus.onClick {
                onToggleClicked.invoke(adapterPosition)
            }
        }
    }
}
