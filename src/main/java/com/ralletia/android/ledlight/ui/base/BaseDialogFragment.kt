package com.ralletia.android.ledlight.ui.base

import androidx.annotation.LayoutRes
import dagger.hilt.android.AndroidEntryPoint

/**
 * Base of the plain (non bottom-sheet) dialogs; [layoutId] is inflated as the dialog's view.
 */
@AndroidEntryPoint
abstract class BaseDialogFragment(@LayoutRes layoutId: Int = 0) : Hilt_BaseDialogFragment(layoutId)
