package app.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.fragment.app.Fragment
import app.binding.GuideSubtitleItemBinding
import app.binding.SubtitleBinding
import jfmapo.findphone.com.R

/**
 * One guide page. The "position" argument picks the background, the title and the list of step
 * rows.
 */
class GuideFragment : Fragment() {

    var binding: SubtitleBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fmp_guide_fragment, container, false)
        binding = SubtitleBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments fall back to the first page. Any position other than 0 or 1 shows the
        // third page.
        val position = arguments?.getInt("position") ?: 0
        // Non-null here because onCreateView assigns it before this callback runs.
        val bind = binding!!
        when (position) {
            0 -> {
                bind.root.setBackgroundResource(R.drawable.fmp_guide_1)
                bind.titleText.setText(getString(R.string.fmp_guide_page1_title))

                // This local shadows the field. Each row is inflated without a parent, so the
                // layout params given to addView decide its size.
                var binding = GuideSubtitleItemBinding.inflate(LayoutInflater.from(requireContext()))
                // Step 1 leads every page; only the rows after it differ per position.
                binding.ivSubIcon.setImageResource(R.drawable.fmp_guide_step_1)
                binding.tvSub.setText(R.string.fmp_guide_step_1)
                bind.container.addView(
                    binding.rootView,
                    MarginLayoutParams(-1, -2).apply {
                        topMargin = dpToPx(requireContext(), 8)
                    })

                binding = GuideSubtitleItemBinding.inflate(LayoutInflater.from(requireContext()))
                binding.ivSubIcon.setImageResource(R.drawable.fmp_guide_step_2)
                binding.tvSub.setText(R.string.fmp_guide_step_2)
                bind.container.addView(
                    binding.rootView,
                    MarginLayoutParams(-1, -2).apply {
                        topMargin = dpToPx(requireContext(), 8)
                    })

                binding = GuideSubtitleItemBinding.inflate(LayoutInflater.from(requireContext()))
                binding.ivSubIcon.setImageResource(R.drawable.fmp_guide_step_3)
                binding.tvSub.setText(R.string.fmp_guide_step_3)
                bind.container.addView(
                    binding.rootView,
                    MarginLayoutParams(-1, -2).apply {
                        topMargin = dpToPx(requireContext(), 8)
                    })
            }

            // The second page has only two rows: step 1 and step 4.
            1 -> {
                bind.root.setBackgroundResource(R.drawable.fmp_guide_2)
                bind.titleText.setText(getString(R.string.fmp_guide_page2_title))

                var binding = GuideSubtitleItemBinding.inflate(LayoutInflater.from(requireContext()))
                binding.ivSubIcon.setImageResource(R.drawable.fmp_guide_step_1)
                binding.tvSub.setText(R.string.fmp_guide_step_1)
                bind.container.addView(
                    binding.rootView,
                    MarginLayoutParams(-1, -2).apply {
                        topMargin = dpToPx(requireContext(), 8)
                    })

                binding = GuideSubtitleItemBinding.inflate(LayoutInflater.from(requireContext()))
                binding.ivSubIcon.setImageResource(R.drawable.fmp_guide_step_4)
                binding.tvSub.setText(R.string.fmp_guide_step_4)
                bind.container.addView(
                    binding.rootView,
                    MarginLayoutParams(-1, -2).apply {
                        topMargin = dpToPx(requireContext(), 8)
                    })
            }

            else -> {
                // The third page shows steps 1, 5 and 6.
                bind.root.setBackgroundResource(R.drawable.fmp_guide_3)
                bind.titleText.setText(getString(R.string.fmp_guide_page3_title))

                var binding = GuideSubtitleItemBinding.inflate(LayoutInflater.from(requireContext()))
                binding.ivSubIcon.setImageResource(R.drawable.fmp_guide_step_1)
                binding.tvSub.setText(R.string.fmp_guide_step_1)
                bind.container.addView(
                    binding.rootView,
                    MarginLayoutParams(-1, -2).apply {
                        topMargin = dpToPx(requireContext(), 8)
                    })

                binding = GuideSubtitleItemBinding.inflate(LayoutInflater.from(requireContext()))
                binding.ivSubIcon.setImageResource(R.drawable.fmp_guide_step_5)
                binding.tvSub.setText(R.string.fmp_guide_step_5)
                bind.container.addView(
                    binding.rootView,
                    MarginLayoutParams(-1, -2).apply {
                        topMargin = dpToPx(requireContext(), 8)
                    })

                binding = GuideSubtitleItemBinding.inflate(LayoutInflater.from(requireContext()))
                binding.ivSubIcon.setImageResource(R.drawable.fmp_guide_step_6)
                binding.tvSub.setText(R.string.fmp_guide_step_6)
                bind.container.addView(
                    binding.rootView,
                    MarginLayoutParams(-1, -2).apply {
                        topMargin = dpToPx(requireContext(), 8)
                    })
            }
        }
    }
}
