/*
 * Applies the first selected zone from a received list by storing it, showing its name and
 * filtering lights to it.
 */
package com.ralletia.android.ledlight.ui.music

import com.ralletia.android.ledlight.data.models.Zone

class MusicFragmentZoneSelectHandler(
    val fragment: MusicFragment
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        (value as List<Zone>?)?.find { it.isSelected }?.let {
            fragment.run {
                selectedZone = it
            }
            fragment.binding.tvZoneName.text = it.name
            fragment.filterLightsByZone(it)
        }
    }
}
