/*
 * Shows a loyalty card's points history as a RecyclerView list fed by the view model's Realm query
 * results. onViewCreated builds the view model and the adapter; onResume re-reads the count to
 * toggle the empty-state view and refreshes the list. For each row the adapter binds the
 * transaction to the item layout, then fills the title, date, points and image itself. It finds
 * the title and image by matching the row's store id against the view model's store metafields and
 * looking up the stored product.
 */
package app.prinetec

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.prinetec.offers.LoyaltyPointsViewModel
import app.input.TagUtils.TextUtils
import app.util.DateConverter
import com.bumptech.glide.Glide
import io.realm.RealmResults
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.android.synthetic.main.fragment_loyalty_card_tab_points.*
import kotlinx.android.synthetic.main.item_points.view.*
import tk.misalia.`is`.teogkaffi.BR
import tk.misalia.`is`.teogkaffi.R
import app.ui.binding.ItemPointsBinding
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyProduct
import tk.misalia.`is`.teogkaffi.realmDb.Transactions

class LoyaltyCardTabPointsFragment : BaseFragment() {

    /**
     * Set in onViewCreated, so onResume and the adapter rely on that having run first.
     */
    var viewModel: LoyaltyPointsViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_loyalty_card_tab_points, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = LoyaltyPointsViewModel(context!!)

        // Only hides the empty-state view here; onResume shows it again when the list is empty.
        if (viewModel?.transactions?.get()!!.size > 0) {
            noTransfers.visibility = View.GONE
        }

        // The adapter holds the Realm results themselves, so notifyDataSetChanged in onResume
        // shows later rows without a new adapter.
        val adapter = TransactionsAdapter(viewModel?.transactions?.get()!!)
        gridView.adapter = adapter

    }

    // The page is made with the card tab, before MainActivity.onResume has fetched the
    // transactions; showing the page shows them as they are now.
    override fun onResume() {
        super.onResume()
        noTransfers.visibility = if (viewModel?.transactions?.get()!!.size > 0) View.GONE else View.VISIBLE
        gridView.adapter?.notifyDataSetChanged()
    }

    inner class TransactionsAdapter(var transactions: RealmResults<Transactions>)
        : RecyclerView.Adapter<TransactionsAdapter.TransactionViewHolder>() {

        override fun getItemCount(): Int {
            return transactions.size
        }

        override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
            val item = transactions[position]!!

            // Binds the whole transaction to the layout's obj variable and flushes it at once, so
            // the texts set by hand below are written after the binding and are not overwritten by
            // it.
            holder.binding.setVariable(BR.obj, item)
            holder.binding.executePendingBindings()

            // Title of the product whose metafield lists this store id, otherwise (no such field,
            // or no stored product under its owner id) the app name
            holder.itemView.itemTitle.text = viewModel?.let { model ->
                val id = item.storeId.toString()
                for (field in model.storeMetafields) {
                    // Matches whole comma-separated entries: a value of "3,17" matches store id 17
                    // but not 1 or 7. The first matching field ends the search.
                    if (field.value.split(",").contains(id)) {
                        val product = model.realm.where(TKShopifyProduct::class.java)
                                .equalTo("pKey", "PrineTecProduct")
                                .equalTo("id", field.ownerId)
                                .findFirst()
                        return@let product?.title ?: model.context.getString(R.string.app_name)
                    }
                }
                model.context.getString(R.string.app_name)
            }

            holder.itemView.itemDate.text = viewModel?.let {
                val time = DateConverter.toMillis(item.date)
                var dateString: String
                try {
                    // The second pattern is used only if formatting with the first throws.
                    dateString = SimpleDateFormat("dd/MM/yyyy").format(Date(time))
                } catch (e: Exception) {
                    dateString = SimpleDateFormat("dd/MM/yyyy' ' HH:mm").format(Date(time))
                }
                dateString
            }

            holder.itemView.itemPoints.text = viewModel?.let {
                val points = item.value
                if (points == null) {
                    ""
                } else {
                    // The "#" pattern prints a whole number with no grouping, rounding half-even:
                    // 12.6 gives "13", so the row shows "+13". Negatives keep their minus sign and
                    // zero stays "0".
                    var text = DecimalFormat("#").format(points).toString()
                    if (points > 0) {
                        text = "+$text"
                    }
                    text
                }
            }

            // Local path of the image of the product that lists this store id
            val imagePath = callback?.getImageStore()?.getPath(viewModel?.let { model ->
                val id = item.storeId.toString()
                // Same lookup as the title. With no matching field an empty path is passed, and
                // the blank check below then skips the load.
                for (field in model.storeMetafields) {
                    if (field.value.split(",").contains(id)) {
                        val product = model.realm.where(TKShopifyProduct::class.java)
                                .equalTo("pKey", "PrineTecProduct")
                                .equalTo("id", field.ownerId)
                                .findFirst()
                        return@let product?.image?.id.toString()
                    }
                }
                ""
            })

            if (!TextUtils.isBlank(imagePath)) {
                Glide.with(activity!!)
                        .load(Uri.fromFile(File(imagePath)))
                        .into(holder.itemView.locationIcon)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
            // Inflated through data binding with the fragment's inflater, so the holder keeps the
            // binding for onBindViewHolder.
            val binding = DataBindingUtil.inflate<ItemPointsBinding>(layoutInflater, R.layout.item_points, parent, false)
            return TransactionViewHolder(binding)
        }


        inner class TransactionViewHolder(val binding: ItemPointsBinding) : RecyclerView.ViewHolder(binding.root)
    }

    override fun getFragmentTag(): String {
        return "LoyaltyCardTabPointsFragment"
    }
}
