package com.ralletia.android.ledlight.ui.device

import android.widget.CompoundButton
import com.ralletia.android.ledlight.databinding.FragmentResetDeviceBinding
import com.google.android.material.chip.Chip
import com.google.android.material.internal.MaterialCheckable

// Tag 0 toggles the reset-device button; any other tag forwards a Chip's change to its listeners
class CheckedChangeDispatcher(private val tag:Int, private val target: Any) :CompoundButton.OnCheckedChangeListener{
    /**
     * The target type must match the tag. Tag 0 needs a FragmentResetDeviceBinding and any other
     * tag needs a Chip; a mismatch throws ClassCastException at the cast.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when(tag){
            0-> {
                (target as FragmentResetDeviceBinding).let {
                    // The button's enabled state always follows the checked state.
                    when(isChecked){
                        true->{
                            it.btnNext.isEnabled = true
                        }
                        false->{
                            it.btnNext.isEnabled = false
                        }
                    }
                }
            }
            else->{
                (target as Chip).let { chip ->
                    // Chip keeps both listeners in private fields, read here by their names.
                    @Suppress("UNCHECKED_CAST")
                    val listener = Chip::class.java.getDeclaredField("onCheckedChangeListenerInternal")
                        .apply { isAccessible = true }.get(chip) as MaterialCheckable.OnCheckedChangeListener<Chip>?
                    // Null listeners are skipped. The internal one receives the chip and the
                    // user's one receives the original buttonView, in that order.
                    listener.takeIf { it != null }?. onCheckedChanged(chip, isChecked)
                    val compoundButtonListener = Chip::class.java.getDeclaredField("onCheckedChangeListener")
                        .apply { isAccessible = true }.get(chip) as CompoundButton.OnCheckedChangeListener?
                    compoundButtonListener.takeIf { it != null }?.onCheckedChanged(buttonView, isChecked)
                }
            }
        }
    }
}
