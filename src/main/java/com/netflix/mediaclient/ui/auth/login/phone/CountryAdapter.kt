/*
 * RecyclerView adapter that lists phone codes with country names, sorted so that current-location
 * entries come first and the rest follow by name. Each row shows the name and code, marks
 * current-location rows with a label and background, and reports taps to the optional listener.
 * swapData sorts new data the same way and refreshes the whole list.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.netflix.nfgsdk.R

import kotlin.collections.sortedWith
import kotlin.comparisons.compareBy

class CountryAdapter(
    private val listener: CountrySelectorTakeoverDialogFragment.OnCountrySelectedListener?,
    listData: List<PhoneCodeListWrapper>?
) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {
  private var data: List<PhoneCodeListWrapper>? = listData

  init {
    // The list passed in is replaced by a sorted copy at construction. A null list stays null and
    // gives a count of zero.
    this.data = this.sortData(listData)
  }

  override fun onBindViewHolder(
      viewHolder: ViewHolder,
      position: Int
  ) {
    val item = data?.get(position)
    // A row whose item or phoneCode is null is left unbound, so a recycled view keeps whatever it
    // showed before.
    if (item?.phoneCode != null) {
      val countryName = item.phoneCode.name
      val countryCode = item.phoneCode.code
      viewHolder.textView.text =
          viewHolder.itemView.context?.getString(
              R.string.country_name_and_phone_code, countryName, countryCode)
      viewHolder.itemView.setOnClickListener {
        listener?.onCountrySelected(item.phoneCode)
      }
      // Both branches set the label and the background, so a recycled row never keeps another
      // row's highlight.
      if (item.currentLocation) {
        viewHolder.currentLocationLabel.visibility = View.VISIBLE
        viewHolder.itemView.setBackgroundResource(R.drawable.selected_country_background)
      } else {
        viewHolder.currentLocationLabel.visibility = View.GONE
        viewHolder.itemView.background = null
      }
    }
  }

  override fun getItemCount(): Int {
    return data?.size ?: 0
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_country_selector_takeover, parent, false))
  }

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textView: TextView = itemView.findViewById<View>(R.id.text) as TextView
    val currentLocationLabel: TextView = itemView.findViewById<View>(R.id.currentLocationLabel) as TextView
  }

  fun sortData(data: List<PhoneCodeListWrapper>?): List<PhoneCodeListWrapper>? {
    // Because false sorts before true, negating currentLocation puts current-location entries
    // first. For example, [Chile, Brazil(current), Austria] becomes [Brazil, Austria, Chile].
    return data?.sortedWith(
        compareBy({ !it.currentLocation }, { it.phoneCode.getName() })
    )
  }

  fun swapData(newData: List<PhoneCodeListWrapper>?) {
    this.data = sortData(newData)
    // No per-item diff is computed, so every visible row is rebound.
    notifyDataSetChanged()
  }
}
