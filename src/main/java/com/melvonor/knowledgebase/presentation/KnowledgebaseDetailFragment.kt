/*
 * Shows the entry list carried in its navigation arguments and does no loading of its own.
 * onCreateView inflates the layout, sets the activity title from the argument model, and fills a
 * vertical RecyclerView through KnowledgebaseAdapter. The binding lives only between onCreateView
 * and onDestroyView.
 */
package com.melvonor.knowledgebase.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvonor.knowledgebase.databinding.KnowledgebaseDetailLayoutBinding
import com.melvonor.knowledgebase.presentation.adapter.KnowledgebaseAdapter
import com.melvonor.knowledgebase.utils.navargs.KnowledgebaseDetailFragmentArgs

/**
 * An entry opened from the list: the entry as header, then its subcategories, each opening its own
 * detail, web view or link as in the list.
 */
class KnowledgebaseDetailFragment : Fragment() {

    private var _binding: KnowledgebaseDetailLayoutBinding? = null
    /**
     * Throws if read outside that window, such as after onDestroyView.
     */
    private val binding get() = _binding!!

    private val args: KnowledgebaseDetailFragmentArgs by lazy {
        // Read on first use, so the argument bundle is parsed once per fragment instance.
        KnowledgebaseDetailFragmentArgs.fromBundle(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        _binding = KnowledgebaseDetailLayoutBinding.inflate(inflater, container, false)
        requireActivity().title = args.knowledgebaseDetailModel.title
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = KnowledgebaseAdapter(
            requireActivity(),
            args.navFragment,
            false,
            args.webViewActionId,
            args.webViewDetailsActionId,
            true
        ).also { it.submitList(args.knowledgebaseDetailModel.data) }
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is detached while the binding still exists, since binding throws once
        // _binding is null.
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }
}
