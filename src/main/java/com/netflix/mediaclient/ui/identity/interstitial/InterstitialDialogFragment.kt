/*
 * Shows a dialog of swipeable pages that explain game handles, with tabs and back, next, done and
 * close buttons. newInstance stores the avatar URL and profile name in the arguments. onCreateView
 * reads them, builds two page texts, and hands them to a private adapter that draws each page as a
 * vertical layout of an optional avatar and a text. A page-change callback and an initial call
 * keep the three navigation buttons in step with the current page.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.InterstitialBinding

/**
 * The identity screen's "learn more": pages about game handles, the first with the profile's avatar
 * and name. Back and next move between the pages; done (on the last) and close end it.
 */
class InterstitialDialogFragment : NetflixDialogFragment() {
    /**
     * Set in onCreateView before any listener or callback that reads it is registered.
     */
    private lateinit var binding: InterstitialBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InterstitialBinding.bind(inflater.inflate(R.layout.interstitial, container, false))
        // Throws when the fragment was created without arguments, so it must be built through
        // newInstance.
        val args = requireArguments()
        // A missing profile name is formatted as an empty string into the first page's text.
        val pages = listOf(
            getString(R.string.handle_interstitial_page_profile, args.getString(ARG_PROFILE_NAME).orEmpty()),
            getString(R.string.handle_interstitial_page_friends),
        )
        binding.interstitialPager.adapter = PagesAdapter(pages, args.getString(ARG_AVATAR_URL))
        // The empty configuration gives each page a tab with no text; attach keeps the tabs and
        // the pager in step.
        TabLayoutMediator(binding.interstitialTabLayout, binding.interstitialPager) { _, _ -> }.attach()
        binding.closeButton.setOnClickListener { dismiss() }
        binding.doneButton.setOnClickListener { dismiss() }
        // Back and next step the pager by one page. showButtonsFor hides back on the first page
        // and next on the last.
        binding.backButton.setOnClickListener { binding.interstitialPager.currentItem -= 1 }
        binding.primaryButton.setOnClickListener { binding.interstitialPager.currentItem += 1 }
        // Runs on every page change, including swipes, so the buttons follow the page however it
        // was reached.
        binding.interstitialPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showButtonsFor(position, pages.size)
        })
        // Sets the buttons for the first page at once instead of waiting for a page change.
        showButtonsFor(0, pages.size)
        return binding.root
    }

    /**
     * For two pages, position 0 shows only next. Position 1 is the last page, so it shows back and
     * done and hides next.
     */
    private fun showButtonsFor(position: Int, count: Int) {
        val last = position == count - 1
        binding.backButton.visibility = if (position > 0) View.VISIBLE else View.GONE
        binding.primaryButton.visibility = if (last) View.GONE else View.VISIBLE
        binding.doneButton.visibility = if (last) View.VISIBLE else View.GONE
    }

    private class PagesAdapter(private val texts: List<String>, private val avatarUrl: String?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = texts.size

        /**
         * ViewPager2 requires pages that match its size, so each page fills the parent. The page
         * starts empty and is filled in onBindViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val page = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            return object : RecyclerView.ViewHolder(page) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val page = holder.itemView as LinearLayout
            // Holders are reused, so the previous page's views are cleared before the new ones are
            // added.
            page.removeAllViews()
            // Only the first page shows the avatar, and only when a URL was given.
            if (position == 0 && avatarUrl != null) {
                // 48dp in pixels; at density 2.0 the avatar is 96 × 96 px.
                val size = (page.resources.displayMetrics.density * 48).toInt()
                page.addView(NetflixImageView(page.context).apply { showImage(avatarUrl) }, LinearLayout.LayoutParams(size, size))
            }
            page.addView(NetflixTextView(page.context).apply {
                text = texts[position]
                setTextColor(page.resources.getColor(R.color.primary_text_color, null))
            })
        }
    }

    companion object {
        private const val ARG_AVATAR_URL = "avatarUrl"
        private const val ARG_PROFILE_NAME = "profileName"

        /**
         * Both values may be null. A null avatar shows no image, and a null name formats as an
         * empty string.
         */
        fun newInstance(avatarUrl: String?, profileName: String?): InterstitialDialogFragment =
            InterstitialDialogFragment().apply {
                arguments = bundleOf(ARG_AVATAR_URL to avatarUrl, ARG_PROFILE_NAME to profileName)
            }
    }
}
