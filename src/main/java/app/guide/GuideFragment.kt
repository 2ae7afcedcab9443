/*
 * Builds one page of the onboarding guide, chosen by the integer "position" argument. onCreateView
 * inflates the page layout and keeps its binding. onViewCreated then reads that binding to set the
 * page background and title, and appends a list of step rows to its container. Position 0 shows
 * steps 1, 2 and 3, position 1 shows steps 1 and 4, and any other value shows steps 1, 5 and 6.
 * Every row is built the same way: inflate the row layout, set its icon and text, and add it with
 * full width and a top margin.
 */
package app.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import androidx.fragment.app.Fragment
import app.binding.GuideSubtitleItemBinding
import app.binding.SubtitleBinding
import app.util.dpToPx
import jfmapo.findphone.com.R

class GuideFragment : Fragment() {

    /**
     * Set in onCreateView and read with !! in onViewCreated, which the fragment lifecycle calls
     * afterwards, so it is non-null there.
     */
    var binding: SubtitleBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A fresh view is inflated each time, so the container holds only its layout-defined
        // children and the rows are not added twice when the view is recreated.
        val view = inflater.inflate(R.layout.fmp_guide_fragment, container, false)
        binding = SubtitleBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bundle.getInt yields 0 when the key is absent, and the elvis operator covers a missing
        // Bundle, so a fragment built without arguments shows the first page.
        val position = arguments?.getInt("position") ?: 0
        val page = binding!!
        // Any position other than 0 or 1, including 2 and negative values, falls to the else
        // branch.
        when (position) {
            0 -> {
                page.root.setBackgroundResource(R.drawable.fmp_guide_1)
                page.titleText.setText(getString(R.string.fmp_guide_page1_title))

                // Each row is inflated without a parent, so the layout params given to addView
                // decide its size.
                var step = GuideSubtitleItemBinding.inflate(LayoutInflater.from(requireContext()))
                step.ivSubIcon.setImageResource(R.drawable.fmp_guide_step_1)
                step.tvSub.setText(R.string.fmp_guide_step_1)
                // addView appends, so rows appear in the order they are added, after any children
                // the layout already defines.
                page.container.addView(
                    step.root,
                    MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        // Every row, including the first, gets the same top margin; requireContext
                        // is valid here because the fragment is attached while its view is being
                        // created.
                        topMargin = requireContext().dpToPx(8)
                    })

                step = GuideSubtitleItemBinding.inflate(LayoutInflater.from(requireContext()))
                step.ivSubIcon.setImageResource(R.drawable.fmp_guide_step_2)
                step.tvSub.setText(R.string.fmp_guide_step_2)
                page.container.addView(
                    step.root,
                    MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        topMargin = requireContext().dpToPx(8)
                    })

                step = GuideSubtitleItemBinding.inflate(LayoutInflater.from(requireContext()))
                step.ivSubIcon.setImageResource(R.drawable.fmp_guide_step_3)
                step.tvSub.setText(R.string.fmp_guide_step_3)
                page.container.addView(
                    step.root,
                    MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        topMargin = requireContext().dpToPx(8)
                    })
            }

            1 -> {
                page.root.setBackgroundResource(R.drawable.fmp_guide_2)
                page.titleText.setText(getString(R.string.fmp_guide_page2_title))

                // The first row on every page repeats step 1; only the rows after it differ
                // between pages.
                var step = GuideSubtitleItemBinding.inflate(LayoutInflater.from(requireContext()))
                step.ivSubIcon.setImageResource(R.drawable.fmp_guide_step_1)
                step.tvSub.setText(R.string.fmp_guide_step_1)
                page.container.addView(
                    step.root,
                    MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        topMargin = requireContext().dpToPx(8)
                    })

                step = GuideSubtitleItemBinding.inflate(LayoutInflater.from(requireContext()))
                step.ivSubIcon.setImageResource(R.drawable.fmp_guide_step_4)
                step.tvSub.setText(R.string.fmp_guide_step_4)
                page.container.addView(
                    step.root,
                    MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        topMargin = requireContext().dpToPx(8)
                    })
            }

            else -> {
                // Reached for position 2 as well as for any unexpected value, so such values show
                // this third page rather than failing.
                page.root.setBackgroundResource(R.drawable.fmp_guide_3)
                page.titleText.setText(getString(R.string.fmp_guide_page3_title))

                var step = GuideSubtitleItemBinding.inflate(LayoutInflater.from(requireContext()))
                step.ivSubIcon.setImageResource(R.drawable.fmp_guide_step_1)
                step.tvSub.setText(R.string.fmp_guide_step_1)
                page.container.addView(
                    step.root,
                    MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        topMargin = requireContext().dpToPx(8)
                    })

                step = GuideSubtitleItemBinding.inflate(LayoutInflater.from(requireContext()))
                step.ivSubIcon.setImageResource(R.drawable.fmp_guide_step_5)
                step.tvSub.setText(R.string.fmp_guide_step_5)
                page.container.addView(
                    step.root,
                    MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        topMargin = requireContext().dpToPx(8)
                    })

                step = GuideSubtitleItemBinding.inflate(LayoutInflater.from(requireContext()))
                step.ivSubIcon.setImageResource(R.drawable.fmp_guide_step_6)
                step.tvSub.setText(R.string.fmp_guide_step_6)
                page.container.addView(
                    step.root,
                    MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        topMargin = requireContext().dpToPx(8)
                    })
            }
        }
    }
}
