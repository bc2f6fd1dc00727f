/*
 * Backs a RecyclerView of chosen pictures, each kept as a Uri paired with its base64 text. Callers
 * add pictures through addItem and read the base64 strings in insertion order through getBase64.
 * Each row shows its Uri, and its remove button deletes that entry and reports the new count
 * through onRemoved.
 */
package com.melvonor.problemreport.presentation.adapter

import android.graphics.ImageDecoder
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.problemreport.R
import com.melvonor.problemreport.databinding.FormPictureItemBinding

internal class PictureAdapter(private val maxSize: Int, private val onRemoved: (Int) -> Unit = {}) :
    RecyclerView.Adapter<PictureAdapter.ViewHolder>() {

    // first is the Uri used for display and removal; second is the text returned by getBase64.
    private val list = ArrayList<Pair<Uri, String>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateLayout(R.layout.form_picture_item))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position].first)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun getBase64() = list.map { it.second }

    /** Adds a picture; when the list is full, the last picture is replaced. Returns the new count. */
    fun addItem(uri: Uri, base64: String): Int {
        // With maxSize 3: adding to three items replaces index 2 and returns 3, while adding to
        // two items appends at index 2 and also returns 3.
        if (list.size == maxSize) {
            list[list.size - 1] = Pair(uri, base64)
            notifyItemChanged(list.size - 1)
        } else {
            list.add(Pair(uri, base64))
            notifyItemInserted(list.size - 1)
        }
        return list.size
    }

    private fun removeItem(uri: Uri) {
        // Matches by Uri string, so if a picture was added twice only its first entry is removed;
        // onRemoved then gets the remaining count, and clearItems never calls it.
        val position = list.indexOfFirst { it.first.toString() == uri.toString() }
        if (position != -1) {
            list.removeAt(position)
            notifyItemRemoved(position)
            onRemoved(list.size)
        }
    }

    fun clearItems() {
        list.clear()
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder<Uri>(itemView) {
        private val binding = FormPictureItemBinding.bind(itemView)

        override fun bind(item: Uri) = with(binding) {
            // The full bitmap is decoded only to compare width and height; the chosen image view
            // then loads the Uri itself.
            val bitmap =
                ImageDecoder.decodeBitmap(
                    ImageDecoder.createSource(
                        formButtonRemovePhotos.context.contentResolver,
                        item
                    )
                )

            // Show the picture in the view matching its orientation
            if (bitmap.width > bitmap.height) {
                formShapeableImageviewPhotosHorizontal.visibility = View.VISIBLE
                formShapeableImageviewPhotosHorizontal.setImageURI(item)
                formShapeableImageviewPhotosVertical.visibility = View.GONE
            } else {
                formShapeableImageviewPhotosVertical.visibility = View.VISIBLE
                formShapeableImageviewPhotosVertical.setImageURI(item)
                formShapeableImageviewPhotosHorizontal.visibility = View.GONE
            }

            // Captures the Uri rather than the position, so the right entry is removed even after
            // earlier rows shift.
            formButtonRemovePhotos.setOnClickListener {
                removeItem(item)
            }
        }
    }
}
