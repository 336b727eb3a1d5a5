package com.ralletia.android.ledlight.ui.device

import dagger.hilt.android.AndroidEntryPoint

/**
 * "Connecting…" dialog shown by [SearcherFragment] while the picked device is paired; its layout
 * comes from [Hilt_ConnectionDialogFragment] and the searcher dismisses it when pairing ends.
 */
@AndroidEntryPoint
class ConnectionDialogFragment : Hilt_ConnectionDialogFragment()
