package com.ralletia.android.ledlight.arch.extensions

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.R
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 添加 [fragment] 到 [containerId]
 * 如果 [tag] mapping 的 fragment 已存在, 则不发生任何事件
 * 默认的 containerId == R.id.fl_fragment_container
 * [tag] 不为 null 时把 Fragment 添加到 返回栈
 *
 * @param fragment Fragment
 * @param tag String? mapping Fragment tag.
 */
fun Fragment.addChildFragment(
  fragment: BaseFragment,
  tag: String? = null,
  @IdRes containerId: Int = R.id.fl_fragment_container,
  t: (FragmentTransaction) -> Unit = {}
) {
  // No-op when a fragment with [tag] already exists.
  if (childFragmentManager.findFragmentByTag(tag) == null) {
    val backStackName: String? = tag
    childFragmentManager.beginTransaction().apply {
      // Runs before add so animations set by [t] apply to this add.
      t(this)
      // The fragment is stored under [tag], or under its class name when [tag] is null.
      val fragmentTag = tag ?: fragment::class.java.name
      add(containerId, fragment, fragmentTag)
      backStackName?.let { name ->
        addToBackStack(name)
      }
    }.commit()
  }
}

fun FragmentTransaction.applySlideInRightAnimation() {
  // Enter and pop-exit slide; exit and pop-enter use 0, meaning no animation.
  setCustomAnimations(
    R.anim.slide_in_right,
    0,
    0,
    R.anim.slide_out_right
  )
}

fun FragmentTransaction.applySlideUpAnimation() {
  setCustomAnimations(
    R.anim.slide_in_up,
    0,
    0,
    R.anim.slide_out_down
  )
}

/**
 * Fragment 创建后, 每当其 viewLifecycleOwner 更新时调用 [block]
 */
inline fun Fragment.safeViewCollect(crossinline block: (LifecycleOwner) -> Unit) {
  lifecycle.addObserver(object : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
      // Observed with the fragment as owner, so every new view lifecycle is delivered until the
      // fragment is destroyed.
      viewLifecycleOwnerLiveData.observe(this@safeViewCollect) { viewLifecycleOwner ->
        viewLifecycleOwner?.let { block(it) }
      }
    }
  })
}

/**
 * 在 [Lifecycle.State.CREATED] 状态下观察 [this] 提供的 [SharedFlow], 只会收集该状态下的数据
 * 事后链接 collect 的线程是当前主线程
 * [Lifecycle.State.DESTROYED] 状态下从订阅者中移除
 */
inline fun <T> Fragment.collectFlow(
  targetFlow: MutableSharedFlow<T> /* 如果有其他实现的子类, 需要先进行判断: is */,
  crossinline collectBlock: (T) -> Unit
) {
  safeViewCollect {
    // Bound to the view's lifecycle scope, so collection is cancelled with the view and restarted
    // for the next one.
    it.lifecycleScope.launchWhenCreated {
      targetFlow.collect { collectBlock(it) }
    }
  }
}

/**
 * 返回最后一个子 Fragment, 没有时返回 null
 */
fun Fragment.findLastChildFragment(): Fragment? {
  return try {
    // last() throws on an empty list; that case returns null.
    childFragmentManager.fragments.last()
  } catch (ignore: Exception) {
    null
  }
}
