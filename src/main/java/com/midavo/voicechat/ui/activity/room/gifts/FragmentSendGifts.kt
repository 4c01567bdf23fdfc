/*
 * Shows a bottom sheet where the user picks a gift from a paged slider, picks recipients from the
 * occupied room chairs, picks a quantity from a popup and sends. Tab taps set viewType to "store",
 * "returnable" or "bag", and the send button dispatches on that value. For "store" it first asks
 * canSendDecorations and then emits a socket gift with buy true. For "bag" it calls
 * sendDecorations, updates the adapter's quantity and emits with buy false. For "returnable" it
 * passes the choice to a callback and closes. The callbacks and the preselected user are stored in
 * companion statics by newInstance before the sheet is built.
 */
package com.midavo.voicechat.ui.activity.room.gifts

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseBottomSheet
import com.midavo.voicechat.databinding.BottomSheetSendGiftBinding
import com.midavo.voicechat.databinding.PopupGifstCounterBinding
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.helper.cancelLoading
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.network.data.User
import com.midavo.voicechat.services.RoomService
import com.midavo.voicechat.ui.activity.home.UserProfileViewModel
import com.midavo.voicechat.ui.adapter.SelectSpeakersAdapter
import com.midavo.voicechat.ui.adapter.SliderGiftsAdapter
import org.koin.android.ext.android.inject

/**
 * The constructor takes no arguments, so every external input comes from the companion fields that
 * newInstance fills in.
 */
class FragmentSendGifts() :
    BaseBottomSheet<BottomSheetSendGiftBinding>(BottomSheetSendGiftBinding::inflate),
    View.OnClickListener {
    /**
     * Supplies the account data used for the coin label and the paged "bag" decoration list
     * observed in showBag.
     */
    private val viewModel: UserProfileViewModel by inject()
    private var popupWindow: PopupWindow? = null
    /**
     * Selects the send path in the tvSend handler. It starts as "store", which matches the "gift"
     * list loaded at the end of setup.
     */
    private var viewType = "store"
    private val giftsViewModel: GiftsViewModel by inject()
    /**
     * page, lastPage and isLoading are reset when the bag tab opens and are then overwritten from
     * each bag response's meta.
     */
    private var page: Int = 1
    private var lastPage: Int = 1
    private var isLoading: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)


        binding?.let { binding ->
            binding.root.post {
                // Shows the cached diamond count right away, until the getMyAccount response
                // reaches the observer further down.
                binding.tvMyCoins.set(
                    SharedHelper.getString(
                        binding.root.context,
                        SharedHelper.WALLET_DIAMONDS_COUNT
                    )
                )
                val galleryAdapter = SliderGiftsAdapter()
                // selectedUser is the companion value last set by newInstance.
                val selectSpeakersAdapter = SelectSpeakersAdapter(selectedUser)

                binding.recyclerViewMembers.adapter = selectSpeakersAdapter
                // setGiftTypeClickListener greys every tab first, so the white color must be set
                // after that call or it would be overwritten.
                binding.tvGifts.setOnClickListener {
                    setGiftTypeClickListener("gift", binding.viewGifts, galleryAdapter)
                    binding.tvGifts.setTextColor(Color.WHITE)

                }
                binding.tvReturnable.setOnClickListener {
                    viewType = "returnable"
                    setGiftTypeClickListener("returnable", binding.viewGifts, galleryAdapter)
                    binding.tvReturnable.setTextColor(Color.WHITE)
                }
                binding.famous.setOnClickListener {
                    setGiftTypeClickListener("famous", binding.viewfam, galleryAdapter)
                    binding.famous.setTextColor(Color.WHITE)

                }
                binding.CP.setOnClickListener {
                    setGiftTypeClickListener("cp", binding.viewcp, galleryAdapter)
                    binding.CP.setTextColor(Color.WHITE)
                }
                binding.country.setOnClickListener {
                    setGiftTypeClickListener("country", binding.viewBag, galleryAdapter)
                    binding.country.setTextColor(Color.WHITE)
                }
                // The bag tab skips setGiftTypeClickListener, so it sets viewType, the tab colors
                // and the indicators itself. It then requests page 1 before showBag attaches the
                // observer.
                binding.tvBag.setOnClickListener {
                    viewType = "bag"
                    binding.tvGifts.setTextColor(Color.parseColor("#89898F"))
                    binding.famous.setTextColor(Color.parseColor("#89898F"))
                    binding.country.setTextColor(Color.parseColor("#89898F"))
                    binding.CP.setTextColor(Color.parseColor("#89898F"))
                    binding.tvReturnable.setTextColor(Color.parseColor("#89898F"))
                    binding.tvBag.setTextColor(Color.WHITE)

                    page = 1
                    isLoading = true
                    viewModel.getUserDecorations(getUserToken(), getUserID(), "gift", "bag", page)
                    showBag(galleryAdapter)
                    binding.viewBag.visibility = View.VISIBLE
                    binding.viewfam.visibility = View.GONE
                    binding.viewGifts.visibility = View.GONE
                    binding.viewcp.visibility = View.GONE
                    binding.viewReturnable.visibility = View.GONE
                    binding.viewCountry.visibility = View.GONE

                }
                // Runs on every valid account response, from the call below and from
                // updateMyBalance after a store send. It re-caches the user and refreshes the coin
                // label.
                viewModel.myAccountLivedata.observe(viewLifecycleOwner) {
                    if (isResponseValid(it)) {
                        it.data?.data?.let { user ->
                            SharedHelper.saveUser(view.context, user)
                            binding.tvMyCoins.set(user.wallet?.diamond)
                        }
                        SharedHelper.saveUser(binding.root.context, it.data?.data)
                    }
                }
                viewModel.getMyAccount(getUserToken(), getUserID())
                // This is a local flag captured by the click lambda, so it only drives the icon
                // swap. The adapter's getAll does the actual selection.
                var selectAllChecked = false
                binding.ivSelectAll.setOnClickListener {
                    selectAllChecked = !selectAllChecked
                    binding.ivSelectAll.setImageResource(
                        if (selectAllChecked) R.drawable.ic_all_send else R.drawable.ic_all_send_un
                    )
                    selectSpeakersAdapter.getAll()
                }
                binding.tvGiftsCount.setOnClickListener {
                    showPopUp(binding.viewCenter)
                }
                binding.tvSend.setOnClickListener {
                    // The gift id is captured before validation. A negative value from getSelected
                    // means no gift is chosen.
                    val giftIdSelected = galleryAdapter.getSelected()
                    val selectMembers = selectSpeakersAdapter.getSelected()
                    // Recipients are checked before the gift, so with neither chosen only the
                    // "select members" message appears.
                    if (selectMembers.isNullOrEmpty()) {
                        displayServerMessageError(
                            true,
                            getString(R.string.select_members)
                        )
                        return@setOnClickListener
                    } else if (galleryAdapter.getSelected() < 0) {
                        displayServerMessageError(
                            true,
                            getString(R.string.select_gift)
                        )
                        return@setOnClickListener
                    }
                    Log.d("tester ", "viewType :  $viewType")
                    if (this@FragmentSendGifts.viewType == "returnable") {
                        // The quantity is read from the tvGiftsCount text, which onClick sets from
                        // the tapped popup label. No network call is made here; the caller handles
                        // returnable gifts.
                        onReturnableClick?.invoke(
                            galleryAdapter.getSelected(),
                            binding.tvGiftsCount.text.toString().toInt(),
                            selectMembers,
                            true
                        )
                        dismiss()
                    } else if (this@FragmentSendGifts.viewType == "bag") {
                        // A fresh LiveData is created for each tap, so this observer only sees the
                        // outcome of this one send.
                        val apiResult = MutableLiveData<ApiResult<com.midavo.voicechat.network.data.MessageResponse>>()
                        giftsViewModel.sendDecorations(
                            token = getUserToken(),
                            userIDs = selectMembers,
                            quantity = binding.tvGiftsCount.text.toString().toInt(),
                            decoration_id = giftIdSelected,
                            id = getUserID(), sendLivedata = apiResult
                        )
                        apiResult.observe(viewLifecycleOwner) {
                            if (it.status != ApiStatus.LOADING) cancelLoading()
                            if (isResponseValid(it)) {
                                // The adapter receives recipients times quantity. For example, 3
                                // members with a count of 10 pass 30 for the selected gift.
                                galleryAdapter.updateQuantityForGift(
                                    galleryAdapter.getSelected(),
                                    selectMembers.size * binding.tvGiftsCount.text.toString().trim()
                                        .toInt()
                                )
                                // buy is false because these gifts come from the user's bag rather
                                // than a purchase.
                                sendGift(
                                    giftIdSelected,
                                    selectMembers,
                                    binding.tvGiftsCount.text.toString().toInt(),
                                    false
                                )
                            }
                        }
                    } else if (this@FragmentSendGifts.viewType == "store") {
                        // The server check must pass before the socket gift is emitted with buy
                        // true. The balance is refetched first so the coin label reflects the
                        // spend.
                        giftsViewModel.canSendDecorations(
                            token = getUserToken(),
                            giftID = galleryAdapter.getSelected(),
                            quantity = binding.tvGiftsCount.text.toString().toInt(),
                            userIDs = selectMembers,
                            myID = getUserID()
                        ).observe(viewLifecycleOwner) {
                            if (it.status != ApiStatus.LOADING) cancelLoading()
                            if (isResponseValid(it)) {
                                updateMyBalance()
                                sendGift(
                                    giftIdSelected,
                                    selectMembers,
                                    binding.tvGiftsCount.text.toString().toInt(),
                                    true
                                )
                            }
                        }
                    }

                }
                // The recipient list is rebuilt on every chair update. Chairs with an empty id or
                // the literal string "null" are skipped. A lookup that finds no user still adds
                // null to the list.
                RoomService.chairsLiveData.observe(viewLifecycleOwner) {
                    if (it == null) return@observe
                    selectSpeakersAdapter.setAll(ArrayList<User?>().apply {
                        it.forEach { chair ->
                            if (!chair.user_id.isNullOrEmpty() && chair.user_id != "null") add(
                                RoomService.usersHashmap?.get(chair.user_id)
                            )
                        }
                    })
                }
                binding.viewPager2.adapter = galleryAdapter
                // The initial load asks for "gift", which agrees with viewType starting as
                // "store".
                showAllGifts(galleryAdapter, "gift")
                // The indicator is attached only after the pager has its adapter.
                binding.dotIndicator.setViewPager2(binding.viewPager2)
            }
            // Invokes the payment callback stored by newInstance, then closes the sheet.
            binding.tvCharge.setOnClickListener {
                onPayClick?.invoke()
                dismiss()
            }
        }
    }

    /**
     * The result arrives through the myAccountLivedata observer set up in onViewCreated.
     */
    private fun updateMyBalance() {
        viewModel.getMyAccount(getUserToken(), getUserID())
    }

    /**
     * Clears only when a list is present. Assigning LiveData.value always notifies observers, so
     * this skips a redundant null emission.
     */
    private fun clearGifits() {
        if (giftsViewModel.decorationList.value != null) {
            giftsViewModel.decorationList.value = null
        }
    }


    /**
     * A one-shot, one-second timer started by sendGift. onTick does nothing; onFinish re-enables
     * sending.
     */
    private val timer = object : CountDownTimer(1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            // Enable button and hide progress bar
            binding?.tvSend?.isEnabled = true
            binding?.progress?.visibility = View.GONE
        }
    }

    /**
     * Only "returnable" keeps its own viewType; every other tab becomes "store". For example,
     * "famous" sets viewType to "store", greys all tabs, shows only viewfam, and reloads the list
     * with type "famous".
     */
    private fun setGiftTypeClickListener(
        type: String,
        targetView: View,
        galleryAdapter: SliderGiftsAdapter
    ) {
        if (type == "returnable") {
            viewType = "returnable"
        } else {
            viewType = "store"

        }
        binding?.let { binding ->
            binding.tvBag.setTextColor(Color.parseColor("#89898F"))
            binding.famous.setTextColor(Color.parseColor("#89898F"))
            binding.country.setTextColor(Color.parseColor("#89898F"))
            binding.CP.setTextColor(Color.parseColor("#89898F"))
            binding.tvReturnable.setTextColor(Color.parseColor("#89898F"))
            binding.arosto.setTextColor(Color.parseColor("#89898F"))
            binding.tvGifts.setTextColor(Color.parseColor("#89898F"))

            binding.viewfam.visibility = if (type == "famous") View.VISIBLE else View.GONE
            binding.viewArosto.visibility = if (type == "arosto") View.VISIBLE else View.GONE
            binding.viewcp.visibility = if (type == "cp") View.VISIBLE else View.GONE
            binding.viewBag.visibility = if (type == "bag") View.VISIBLE else View.GONE
            binding.viewGifts.visibility = if (type == "gift") View.VISIBLE else View.GONE
            binding.viewCountry.visibility = if (type == "country") View.VISIBLE else View.GONE
            binding.viewReturnable.visibility = if (type == "returnable") View.VISIBLE else View.GONE
            // The old list is cleared before showAllGifts requests the new type, so the previous
            // tab's gifts are not shown meanwhile.
            clearGifits()
            showAllGifts(galleryAdapter, type)
            targetView.animate().scaleX(1f).setDuration(500).start()
            binding.viewGifts.animate().scaleX(0.5f).setDuration(500).start()
        }
    }

    /**
     * Empties the slider and then fills it from the paged bag response. A valid response that
     * arrives after the user has left the bag tab removes this observer instead of changing the
     * slider.
     */
    private fun showBag(galleryAdapter: SliderGiftsAdapter) {
        galleryAdapter.set(null, false)
        viewModel.decorationLivedata.observe(viewLifecycleOwner) {
            if (isResponseValid(it)) {
                if (viewType != "bag") {
                    viewModel.decorationLivedata.removeObservers(viewLifecycleOwner)
                    return@observe
                }
                it.data?.let { data ->
                    page = data.meta?.currentPage ?: 1
                    lastPage = data.meta?.lastPage ?: 1
                    isLoading = false
                    // Page 1 replaces the slider contents, while any later page is appended.
                    if (page == 1)
                        galleryAdapter.set(data.data, false)
                    else
                        galleryAdapter.add(data.data)
                }

            }
        }
    }

    /**
     * Clears both the adapter and the view model's list, requests gifts of the given type, and
     * pushes every later decorationList value into the slider.
     */
    private fun showAllGifts(galleryAdapter: SliderGiftsAdapter, type: String) {
        galleryAdapter.set(null, true)

        galleryAdapter.clearData()
        giftsViewModel.clearDecoration()
        giftsViewModel.getAllGifts(getUserToken(), type)
        giftsViewModel.decorationList.observe(viewLifecycleOwner) {
            galleryAdapter.set(it, true)
        }
    }


    /**
     * Inflates the quantity popup below the anchor. The fourth PopupWindow argument makes it
     * focusable, so touches outside the popup dismiss it.
     */
    private fun showPopUp(targetView: View) {
        val inflater =
            targetView.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = PopupGifstCounterBinding.inflate(inflater)
        popupWindow =
            PopupWindow(
                binding.root,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
            )


        popupWindow?.showAsDropDown(targetView)
        val fadeOut: Animation = AnimationUtils.loadAnimation(targetView.context, android.R.anim.fade_out)
        fadeOut.start()
        // Touching the popup background closes it, while the labels below route their taps to
        // onClick.
        binding.root.setOnTouchListener { v, event ->
            popupWindow?.dismiss()
            return@setOnTouchListener true
        }
        binding.tv1.setOnClickListener(this)
        binding.tv10.setOnClickListener(this)
        binding.tv20.setOnClickListener(this)
        binding.tv80.setOnClickListener(this)
        binding.tv100.setOnClickListener(this)
        binding.tv200.setOnClickListener(this)
        binding.tv300.setOnClickListener(this)
    }

    /**
     * Any tapped TextView's text becomes the quantity that the send handler later parses with
     * toInt.
     */
    override fun onClick(p0: View?) {
        if (p0 is TextView) {
            binding?.tvGiftsCount?.set(p0.text.toString())
            popupWindow?.dismiss()
        }
    }

    /**
     * The socket event is emitted only while a context is attached. The send button is then
     * disabled and the progress bar shown until the timer finishes.
     */
    private fun sendGift(
        selectedGiftId: Int,
        selectMembers: ArrayList<Int>,
        giftsCount: Int,
        buy: Boolean
    ) {

        context?.let { SocketEventsHelper.sendGift(it, selectedGiftId, selectMembers, giftsCount, buy) }
        // Cancelling before starting makes a repeated send restart the full second rather than
        // keep the earlier countdown.
        timer.cancel()
        timer.start()
        binding?.tvSend?.isEnabled = false
        binding?.progress?.visibility = View.VISIBLE
    }

    /**
     * These statics are shared by every instance, and the last newInstance call wins. A sheet
     * built through the empty constructor reads whatever values were stored last.
     */
    companion object {

        private var onPayClick: (() -> Unit)? = null
        /**
         * This callback is invoked only on the returnable path, with isReturnable passed as true.
         */
        var onReturnableClick: ((
            selectedGiftId: Int?,
            giftsCount: Int?,
            selectedUserId: ArrayList<Int>?,
            isReturnable: Boolean?
        ) -> Unit)? =
            null

        /**
         * This value is read once, when the speakers adapter is created in onViewCreated.
         */
        private var selectedUser: Int? = null
        /**
         * Stores the callbacks and the preselected user in the statics before returning a new
         * sheet, so it must be called for each sheet shown.
         */
        fun newInstance(
            selectedUser: Int? = null,
            onPayClick: () -> Unit,
            onReturnableClick: (
                selectedGiftId: Int?,
                giftsCount: Int?,
                selectedUserId: ArrayList<Int>?,
                isReturnable: Boolean?
            ) -> Unit
        ): FragmentSendGifts {
            this.onPayClick = onPayClick
            this.onReturnableClick = onReturnableClick
            this.selectedUser = selectedUser
            return FragmentSendGifts()
        }

    }
}
