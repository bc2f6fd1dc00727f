/*
 * Keeps a MotionLayout's animation position across view state save and restore. On save, the base
 * view state is wrapped in a private Parcelable together with the current start and end state ids
 * and targetPosition. On restore, the base state is handed back first, then the transition is
 * selected again and the progress reapplied. The fields are written to and read from the Parcel in
 * one fixed order.
 */
package com.melvonor.planning.utils

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * MotionLayout that saves and restores its current transition and progress
 */
class PersistentMotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr) {

    override fun onSaveInstanceState(): Parcelable {
        // targetPosition is what gets stored in the progress slot, so restoring puts the layout at
        // that position.
        return SaveState(
            super.onSaveInstanceState(),
            startState,
            endState,
            targetPosition
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state of any other type is ignored: neither the superclass state nor the transition is
        // restored.
        val saveState = state as? SaveState
        if (saveState != null) {
            super.onRestoreInstanceState(saveState.superParcel)
            // The transition is set before progress because progress applies to whichever
            // transition is current; in the reverse order it would land on the previous one.
            setTransition(saveState.startState, saveState.endState)
            progress = saveState.progress
        }
    }

    private class SaveState : Parcelable {

        val superParcel: Parcelable?
        val startState: Int
        val endState: Int
        val progress: Float

        constructor(
            superParcel: Parcelable?,
            startState: Int,
            endState: Int,
            progress: Float
        ) {
            this.superParcel = superParcel
            this.startState = startState
            this.endState = endState
            this.progress = progress
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            out: Parcel,
            flags: Int
        ) {
            // The write order is superParcel, startState, endState, progress. createFromParcel
            // must read in exactly this order, since a Parcel holds no field names.
            out.writeParcelable(
                superParcel,
                flags
            )
            out.writeInt(startState)
            out.writeInt(endState)
            out.writeFloat(progress)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SaveState> = Creator()
        }

        class Creator : Parcelable.Creator<SaveState> {
            override fun createFromParcel(parcel: Parcel): SaveState {
                // SaveState's class loader is used to rebuild the nested superclass state.
                val superParcel = parcel.readParcelable<Parcelable>(
                    SaveState::class.java.classLoader
                )
                val startState = parcel.readInt()
                val endState = parcel.readInt()
                val progress = parcel.readFloat()
                return SaveState(
                    superParcel,
                    startState,
                    endState,
                    progress
                )
            }

            override fun newArray(size: Int): Array<SaveState?> {
                return arrayOfNulls(size)
            }
        }
    }

}
