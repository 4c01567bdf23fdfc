/*
 * Shows a paged list of a family's members, lets the user pick one as the new admin, and sends
 * that choice. onCreate binds the layout and wires the buttons, and getFamilyMembers feeds the
 * paging flow from FamilyDetailsViewModel into ChangeAdminAdapter. The adapter calls select to
 * record the picked member in selectedAdmin. Confirming calls updateAdmin, which observes the
 * result; on success it closes this screen and opens FamilyDetailsActivity for the same family.
 * The family id comes from the launching intent's "id" extra and defaults to -1.
 */
package com.midavo.voicechat.ui.activity.family_details

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.midavo.voicechat.base.BaseActivity
import com.midavo.voicechat.databinding.ActivityGroupMembersBinding
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.network.data.MessageResponse
import com.midavo.voicechat.ui.adapter.ChangeAdminAdapter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class GroupMembersActivity : BaseActivity(), ChangeAdminAdapter.AdminInteractions {
    override fun setGiftBannerHelper() {
    }


    override fun onOpenProfile(id: Int) {

    }

    private val viewModel by inject<FamilyDetailsViewModel>()
    private lateinit var binding: ActivityGroupMembersBinding
    /**
     * -1 means no member is picked yet, and select overwrites it.
     */
    var selectedAdmin=-1

    internal val membersAdapter: ChangeAdminAdapter by lazy {
        ChangeAdminAdapter(this)
    } 
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupMembersBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener { finish() }

        binding.confirmButton.setOnClickListener {
            when {
               // With no member picked, pressing confirm does nothing.
               selectedAdmin==-1->{
               }
                else -> {
                    updateAdmin()
                }
            }
        }

        getFamilyMembers()
    }

    private fun getFamilyMembers() {
        binding.recFamily.adapter = membersAdapter
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recFamily.layoutManager = linearLayoutManager
        // An empty PagingData is submitted first, so the list shows no rows until the flow
        // delivers pages.
        membersAdapter.submitData(lifecycle, PagingData.empty())
        lifecycleScope.launch {
            viewModel.getFamilyMembers(
                userToken,intent.getIntExtra("id", -1)
            ).collect {
                membersAdapter.submitData(
                    lifecycle, it
                )
            }
        }
        membersAdapter.addLoadStateListener {
            // Only the refresh state drives the progress bar, so pages that load at the end of the
            // list do not show it.
            if (it.refresh == LoadState.Loading) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    private fun updateAdmin() {
        val id=intent.getIntExtra("id", -1)
        viewModel.updateAdmin(userToken,intent.getIntExtra("id", -1),selectedAdmin)
            .observe(this) {
                // The bar shows only while the status is LOADING and hides for any other status.
                binding.progressBar.visibility = if (it.status == ApiStatus.LOADING) View.VISIBLE else View.GONE
                if (isResponseValid(it)) {
                    (it.data as MessageResponse?)?.let { message ->
                        displayServerMessageError(
                            true,
                            message.meta?.message
                        )
                        // finish only schedules this screen to close, so the startActivity call
                        // below still opens a new FamilyDetailsActivity with the saved id.
                        finish()
                        val intent = Intent(applicationContext,FamilyDetailsActivity::class.java)
                        intent.putExtra("id",id)
                        startActivity(intent)
                    }

                }
            }
    }

    /**
     * The adapter calls this when a member is picked; the latest pick replaces any earlier one.
     */
    override fun select(id:Int) {
        selectedAdmin=id
    }
}
