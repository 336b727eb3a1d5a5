package com.ralletia.android.ledlight.ui.device

import android.widget.CompoundButton
import com.ralletia.android.ledlight.databinding.FragmentResetDeviceBinding
import com.google.android.material.chip.Chip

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
                    val listener= chip.f
                    // Null listeners are skipped. f receives the chip and e receives the original
                    // buttonView, in that order.
                    listener.takeIf { it != null }?. onCheckedChanged(chip, isChecked)
                    val compoundButtonListener = chip.e
                    compoundButtonListener.takeIf { it != null }?.onCheckedChanged(buttonView, isChecked)
                }
            }
        }
    }
}
