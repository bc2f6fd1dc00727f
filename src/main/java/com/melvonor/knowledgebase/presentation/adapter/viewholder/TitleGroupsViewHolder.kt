/*
 * Builds the title and search header of the profile dialog. setTitle and setOnQueryTextListener
 * return the holder so calls can be chained. The listener is attached only when bind runs, so it
 * must be set first. Each bind call adds it again.
 */
package com.melvonor.knowledgebase.presentation.adapter.viewholder

import android.app.Activity
import android.text.TextWatcher
import android.view.View
import androidx.annotation.StringRes
import com.melvonor.knowledgebase.databinding.KnowledgebaseProfileTitleBinding

internal class TitleGroupsViewHolder(private val activity: Activity) {

    val binding = KnowledgebaseProfileTitleBinding.inflate(activity.layoutInflater)
    private var onQueryTextListener: TextWatcher? = null

    fun bind(): View {
        binding.categoriesProfileEdittext.addTextChangedListener(onQueryTextListener)
        return binding.root
    }

    fun setTitle(@StringRes title: Int): TitleGroupsViewHolder {
        binding.categoriesProfileTitle.text = activity.getString(title)
        return this
    }

    fun setOnQueryTextListener(onQueryTextListener: TextWatcher): TitleGroupsViewHolder {
        this.onQueryTextListener = onQueryTextListener
        return this
    }
}
