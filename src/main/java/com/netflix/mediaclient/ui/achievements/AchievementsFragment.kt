/*
 * Builds the achievements list from two inputs, the repo's flow and the device's connectivity.
 * Each change is copied into one AchievementsState and passed to the Epoxy controller through
 * setData. The controller and the sublist-title controller live only as long as the view, while
 * the state lives as long as the fragment, so a recreated view starts from the last data.
 */
package com.netflix.mediaclient.ui.achievements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.provider.AchievementsRepoProvider
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.AchievementsBinding
import kotlinx.coroutines.launch

/**
 * The achievements screen's content: the current profile's achievements in one horizontal list,
 * the unlocked sublist and then the locked one, each under its title; the recently unlocked ones
 * given by [newInstance] are highlighted, and an offline card leads the list while the device has
 * no connection.
 */
class AchievementsFragment : NetflixFragment() {
    private var binding: AchievementsBinding? = null
    private var controller: AchievementsEpoxyController? = null
    private var sublistTitles: SublistTitlesController? = null
    /**
     * Both inputs update this single value, so a repo emission keeps the offline flag and a
     * network change keeps the achievements.
     */
    private var state = AchievementsState()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AchievementsBinding.bind(inflater.inflate(R.layout.achievements, container, false))
        this.binding = binding
        // A null id list from newInstance reaches the controller as null, not as an empty set.
        val controller = AchievementsEpoxyController(
            requireContext(),
            arguments?.getStringArrayList(ARG_RECENT_ACHIEVEMENT_IDS)?.toSet(),
            showOfflineIfNeeded = true,
        )
        this.controller = controller
        // Both views are nullable in the binding, so the layout may lack them; without the list,
        // the titles controller is never made.
        binding.allAchievementsRecyclerView?.let { list ->
            list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            list.setController(controller)
            binding.sublistTitlesContainer?.let { container ->
                sublistTitles = SublistTitlesController(container, controller).also { it.attach(list) }
            }
        }
        // Back closes the whole activity, not just this fragment.
        binding.backButton.setOnClickListener { activity?.finish() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the offline card at once, before the repo's first emission.
        show(state.copy(offline = !ConnectivityUtils.isNetworkAvailable(requireContext())))
        val repo: AchievementsRepo = AchievementsRepoProvider.getAchievementsRepo()
        viewLifecycleOwner.lifecycleScope.launch {
            // The flow is collected only while the view is started; collection is cancelled on
            // stop and begins again on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                repo.observeAchievements().collect { show(state.copy(achievements = it)) }
            }
        }
    }

    override fun onNetworkChange() {
        // This can be called when the view is gone; without a context nothing is checked and the
        // flag is left as it was.
        val context = context ?: return
        show(state.copy(offline = !ConnectivityUtils.isNetworkAvailable(context)))
    }

    override fun onDestroyView() {
        // Undoes the attach from onCreateView before the view's references are dropped; the state
        // is kept for the next view.
        sublistTitles?.detach()
        sublistTitles = null
        controller = null
        binding = null
        super.onDestroyView()
    }

    private fun show(newState: AchievementsState) {
        // The state is saved even without a controller, so a change that arrives while there is no
        // view shows on the next one.
        state = newState
        controller?.setData(newState)
    }

    companion object {
        private const val ARG_RECENT_ACHIEVEMENT_IDS = "AchievementsFragment_ARG_RECENT_ACHIEVEMENT_IDS"

        /** The screen for the current profile; [recentAchievementIds] are highlighted. */
        fun newInstance(recentAchievementIds: ArrayList<String>?): AchievementsFragment =
            AchievementsFragment().apply {
                // A null list is stored as a null entry and read back as null in onCreateView.
                arguments = Bundle().apply { putStringArrayList(ARG_RECENT_ACHIEVEMENT_IDS, recentAchievementIds) }
            }
    }
}
